package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UserLoginMapper {

    /**
     * An empty list means no account uses that phone.
     */
    @Select("select  * from  `user` where `phone`=#{phone}")
    List<User> findByPhone(@Param("phone") String phone);

    @Select("select * from  `car` where `CarId`=#{CarId}")
    List<User> FindUserById(Integer carId);

}
