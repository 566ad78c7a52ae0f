/*
 * Reads one user by id and offers two updates. update rewrites name, phone, password, id card,
 * driver licence and avatar. shiming writes the same fields except password and avatar, leaving
 * those columns untouched.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.User;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface UserInfoMapper {

    /**
     * With a single simple parameter, #{user_id} binds that argument whatever the placeholder is
     * named.
     */
    @Select("SELECT * FROM `user` WHERE UserId = #{user_id}")
    User findById(Integer user_id);

    @Update("UPDATE user SET UserName = #{UserName},Phone = #{Phone}, PassWord = #{PassWord}, IdCard = #{IdCard},DriverLicense=#{DriverLicense},avatar=#{avatar} where UserId = #{UserId}")
    void update(User user);

    @Update("UPDATE user SET UserName = #{UserName},Phone = #{Phone},  IdCard = #{IdCard},DriverLicense=#{DriverLicense} where UserId = #{UserId}")
    void shiming(User user);
}
