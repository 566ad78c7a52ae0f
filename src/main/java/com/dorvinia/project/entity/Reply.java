/*
 * Carries one reply to a forum post with its author, text, status and timestamps, plus the
 * author's name and avatar for display. Replies are added under a post, listed per post, edited by
 * id from a JSON body holding only the new content, and deleted by id.
 */
package com.dorvinia.project.entity;

import java.time.LocalDateTime;

//论坛回复
public class Reply {
    private Long id;
    /**
     * Links the reply to its post, and the reply list for a post selects on it.
     */
    private Long postId;//帖子ID
    /**
     * Numeric here, whereas a post keeps its author id as text.
     */
    private Long userId;//回复用户ID
    private String content;//内容
    private Long parentId;
    private String status;//状态
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    /**
     * Not a reply column; the reply list fills it from the user who wrote the reply, as the forum
     * test checks.
     */
    private String userName;//回复用户名
    private String avatar;//头像

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
