/*
 * Persists replies to forum posts: listing a post's visible replies with author name and avatar,
 * inserting, editing content and deleting by id. Listing keeps only status = 1 and orders by
 * createTime ascending, oldest first. Update and delete act on any id regardless of status.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Reply;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * The LEFT JOIN keeps replies whose user row is missing, with userName and avatar null. The int
 * results are affected-row counts.
 */
@Mapper
public interface ReplyMapper {

    // 根据帖子ID查询回复列表（只查询正常状态的回复）
    @Select("SELECT r.*, u.userName , u.avatar  " +
            "FROM reply r " +
            "LEFT JOIN user u ON r.userId = u.UserId " +
            "WHERE r.postId = #{postId} AND r.status = 1 " +
            "ORDER BY r.createTime")
    List<Reply> selectRepliesByPostId(Long postId);

    // 插入回复
    @Insert("INSERT INTO reply (content, postId, userId, parentId, status, createTime, updateTime) " +
            "VALUES (#{content}, #{postId}, #{userId}, #{parentId}, #{status}, NOW(), NOW())")
    int insertReply(Reply reply);

    // 更新回复内容
    @Update("UPDATE reply SET content = #{content}, updateTime = NOW() WHERE id = #{id}")
    int updateReply(Reply reply);

    // 删除回复
    @Delete("DELETE FROM reply WHERE id = #{id}")
    int deleteReply(@Param("id") Long id);


}
