package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.transaction.annotation.Transactional;

/**
 * findByPhone returns null for an unregistered phone and the first user if several share it. save
 * does no duplicate check, so callers test findByPhone first.
 */
public interface UserRegMapper {
    //数据插入
    @Insert("insert into `user`(`Phone`,`UserName`,`PassWord`,`IdCard`,`DriverLicense`)" + " VALUES(#{Phone},#{UserName},#{PassWord},#{IdCard},#{DriverLicense})")
    @Transactional
    void save(User user);

    //验证码判断
    @Select("select `code` from  `user` where `phone`=#{phone}")
    List<String> findByCode(@Param("phone") String phone);

    //验证是否注册
    @Select("select * from  `user` where `phone`=#{phone} limit 1")
    User findByPhone(@Param("phone") String phone);

    void deleteCode(String phone);
}
