/*
 * Administrative access to the `user` table: list all users, look up by id or userName, delete by
 * id, and insert. Lookups return lists that are empty when nothing matches.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.springframework.transaction.annotation.Transactional;

public interface UserShowMapper {


    @Select("select * from  `user`")
    List<User> FindAllUser();

    @Select("select * from  `user` where `UserId`=#{UserId}")
    List<User> FindUserById(String userId);

    @Select("select * from  `user` where `userName`=#{userName}")
    List<User> FindUserByuserName(String userName);

    /**
     * True when at least one row was deleted.
     */
    @Delete("delete  from  `user` where `UserId`=#{UserId}")
    boolean DeleteUserById(String userId);


    /**
     * Inserts the same five columns as registration. No duplicate-phone check is made here.
     */
    @Insert("insert into `user`(`Phone`,`UserName`,`PassWord`,`IdCard`,`DriverLicense`)" + " VALUES(#{Phone},#{UserName},#{PassWord},#{IdCard},#{DriverLicense})")
    @Transactional
    void adduser(User user);


}
