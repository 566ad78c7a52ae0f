package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Admin;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

//管理员个人管理
public interface AdminLoginMapper {

    /** 验证数据库中是否有该管理员 */
    @Select("select  * from  `admin` where `AdminUser`=#{AdminUser}")
    List<Admin> findByAdminUser(@Param("AdminUser") String AdminUser);
}
