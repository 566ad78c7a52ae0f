/*
 * Two form-bound endpoints that load a user by id through UserInfoMapper, overwrite chosen fields
 * from the request and save the record back. /upuserinfo replaces phone, name, password, ID card
 * and driver licence. /RealUser replaces the same fields except the password and also sets the
 * avatar. Neither handler catches exceptions, so a bad id or a mapper failure escapes to Spring
 * instead of becoming a 500 ApiResponse.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.User;
import com.dorvinia.project.mapper.UserInfoMapper;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class UserInfoController {

    @Resource
    UserInfoMapper userInfoMapper;

    /**
     * The User argument has no annotation, so Spring fills it from request parameters.
     * Integer.valueOf throws if userId is absent or not numeric.
     */
    @PostMapping("/upuserinfo")
    public ApiResponse updateUser(User user) {
        // 根据用户ID查找现有用户信息
        User existingUserinfo = userInfoMapper.findById(Integer.valueOf(user.getUserId()));
        // 如果找到了用户信息，则进行更新
        if (existingUserinfo != null) {
            // 更新用户信息
            existingUserinfo.setPhone(user.getPhone());

            // Each value is copied as bound, so a parameter left out of the request overwrites the
            // stored field with whatever the binding produced.
            existingUserinfo.setUserName(user.getUserName());
            existingUserinfo.setPassWord(user.getPassWord());
            existingUserinfo.setIdCard(user.getIdCard());
            existingUserinfo.setDriverLicense(user.getDriverLicense());

            // 保存更新后的用户信息
            userInfoMapper.update(existingUserinfo);

            return new ApiResponse(null, 200, "用户信息更新成功");
        } else {
            return new ApiResponse(null, 404, "用户不存在");
        }
    }

    @PostMapping("/RealUser")
    public ApiResponse RealUser(User user) {
        // 根据用户ID查找现有用户信息
        User existingUserinfo = userInfoMapper.findById(Integer.valueOf(user.getUserId()));
        // 如果找到了用户信息，则进行更新
        if (existingUserinfo != null) {
            // 更新用户信息
            existingUserinfo.setPhone(user.getPhone());
            // The password is not touched here; the avatar is, which /upuserinfo never sets.
            existingUserinfo.setUserName(user.getUserName());
            existingUserinfo.setIdCard(user.getIdCard());
            existingUserinfo.setDriverLicense(user.getDriverLicense());
            existingUserinfo.setAvatar(user.getAvatar());

            // 保存更新后的用户信息
            userInfoMapper.update(existingUserinfo);

            return new ApiResponse(null, 200, "用户实名成功");
        } else {
            return new ApiResponse(null, 404, "用户不存在");
        }
    }
}
