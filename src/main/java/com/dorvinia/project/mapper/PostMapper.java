/*
 * Persists forum posts: a paged listing with optional category and title filters, a matching
 * count, a detail lookup, a counter update, an insert with a generated key, and a delete.
 * selectPostList and countPosts share the same status and filter conditions, so a caller can
 * combine them for paging. Listing and detail only see rows with status = 1, while update and
 * delete act on any id.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Post;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * A null categoryId or searchText turns that filter off through its IS NULL branch. searchText
 * matches anywhere in the title. With offset 20 and pageSize 10, LIMIT returns rows 21 to 30,
 * newest first.
 */
@Mapper
public interface PostMapper {

    // 分页查询帖子列表
    @Select("SELECT p.*, u.UserName, c.name AS categoryName " +
            "FROM post p " +
            " JOIN user u ON p.userId = u.UserId " +
            "LEFT JOIN category c ON p.categoryId = c.id " +
            "WHERE p.status = 1 " +  // 只查询正常状态的帖子
            "AND (#{categoryId} IS NULL OR p.categoryId = #{categoryId}) " +
            "AND (#{searchText} IS NULL OR p.title LIKE CONCAT('%', #{searchText}, '%')) " +
            "ORDER BY p.createTime DESC " +
            "LIMIT #{offset}, #{pageSize}")
    List<Post> selectPostList(@Param("categoryId") Long categoryId,
                              @Param("searchText") String searchText,
                              @Param("offset") int offset,
                              @Param("pageSize") int pageSize);

    // 查询总数（用于分页）
    @Select("SELECT COUNT(*) " +
            "FROM post p " +
            " WHERE p.status = 1 " +
            " AND (#{categoryId} IS NULL OR p.categoryId = #{categoryId}) " +
            "AND (#{searchText} IS NULL OR p.title LIKE CONCAT('%', #{searchText}, '%'))")
    int countPosts(@Param("categoryId") Long categoryId,
                   @Param("searchText") String searchText);

    // 根据ID查询帖子详情
    @Select("SELECT p.*, c.name AS categoryName, u.userName " +
            "FROM post p " +
            "LEFT JOIN category c ON p.categoryId = c.id " +
            "JOIN user u ON p.userId = u.UserId " +
            "WHERE p.id = #{id} AND p.status = 1")
    Post selectById(@Param("id") Long id);

    // 更新浏览量、点赞数等
    @Update(" UPDATE post " +
            "SET viewCount = #{viewCount}, likeCount = #{likeCount}, " +
            "replyCount = #{replyCount}, updateTime = NOW() " +
            "WHERE id = #{id}")
    int updateById(Post post);

    /**
     * useGeneratedKeys writes the new row's key into post.id, so the caller reads it from the same
     * object. The int result is the inserted-row count. createTime and updateTime come from NOW(),
     * not from the bean.
     */
    @Insert(" INSERT INTO post (title, content, userId, categoryId, status," +
            "viewCount, likeCount, replyCount, createTime, updateTime)" +
            "VALUES (#{title}, #{content}, #{userId}, #{categoryId}, #{status}," +
            "#{viewCount}, #{likeCount}, #{replyCount}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(Post post);

    // 删除帖子
    @Delete("DELETE FROM post WHERE id = #{id}")
    int deletePost(@Param("id") Long id);
}
