/*
 * Checks a phone and password against the stored user and, on a match, returns a token made by
 * JwtUtil from the user's phone plus the user id. Only the first user the mapper returns for the
 * phone is checked. Both failure cases report code 500 in the LoginResponse.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.LoginResponse;
import com.dorvinia.project.entity.User;
import com.dorvinia.project.mapper.UserLoginMapper;
import com.dorvinia.project.util.JwtUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class UserLoginController {

    @Resource
    UserLoginMapper userLoginMapper;

    @PostMapping("/login")
    public LoginResponse login(@RequestParam("Phone") String Phone, @RequestParam("PassWord") String PassWord){
        // Both request parameters are required, so Spring answers a request lacking either one
        // before this method runs.
        List<User> userList = userLoginMapper.findByPhone(Phone);
        System.out.println(userList);
        // 检查用户是否存在
        if (userList.isEmpty()) {
            // An unknown phone gives a 500 code and a different message from a wrong password.
            return new LoginResponse(null, null, 500, "用户不存在");
        }
        // 获取用户对象
        User user = userList.get(0);
        // 检查密码是否匹配
        if (MessageDigest.isEqual(user.getPassWord().getBytes(StandardCharsets.UTF_8), PassWord.getBytes(StandardCharsets.UTF_8))) {
            // 密码匹配成功
            String token = JwtUtil.createToken(userList.get(0).getPhone());
            // The passwords are compared as UTF-8 bytes with MessageDigest.isEqual. On a match,
            // the caller gets the token and the user id for later requests.
            return new LoginResponse(token, user.getUserId(), 200, "登录成功");
        } else {
            // 密码错误
            return new LoginResponse(null, null, 500, "账号或密码错误");
        }
    }


}
