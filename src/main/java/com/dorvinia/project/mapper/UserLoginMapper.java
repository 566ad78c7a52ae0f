/*
 * Looks up users by phone or by id and returns lists, so several matching rows all reach the
 * caller. An unknown phone or id gives an empty list.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UserLoginMapper {

    @Select("select  * from  `user` where `phone`=#{phone}")
    List<User> findByPhone(@Param("phone") String phone);

    @Select("select * from  `user` where `UserId`=#{UserId}")
    List<User> FindUserById(Integer userId);

}
