/*
 * Carries one forum post with its counters and timestamps, plus two display names that are not
 * post columns. The author name and category name come from the user and category tables when
 * posts are listed or shown, while the other fields follow the post row. The author and category
 * ids are held as text even though the post id is a number.
 */
package com.dorvinia.project.entity;

import java.time.LocalDateTime;

//论坛帖子
public class Post {
    private Long id;
    private String title;//标题
    private String content;//内容
    private String userId;//发帖用户ID
    private String categoryId;//分类ID
    /**
     * Held as text. The forum test inserts 1 here for a post added directly to the table.
     */
    private String status;//状态
    /**
     * Each fetch of the post detail raises this by one before answering, so the first read already
     * shows 1, both in the reply and in the row.
     */
    private Integer viewCount;//浏览量
    private Integer likeCount;//点赞数
    private Integer replyCount;//回复数
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    private String UserName;//发帖用户名
    /**
     * Filled from the category table when posts are listed. The detail request still answers code
     * 200 for a post whose category id matches no category.
     */
    private String categoryName;//分类名称

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
