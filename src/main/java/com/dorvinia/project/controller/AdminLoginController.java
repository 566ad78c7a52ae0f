/*
 * Authenticates an administrator by user name and password sent as form parameters, and on success
 * issues a JWT built from the stored user name. The mapper lookup leads either to an unknown-user
 * reply or to a password check. Both failures return code 500 with different messages, and success
 * returns 200 with the token.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.LoginResponse;
import com.dorvinia.project.entity.Admin;
import com.dorvinia.project.mapper.AdminLoginMapper;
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
public class AdminLoginController {
    @Resource
    AdminLoginMapper adminLoginMapper;

    @PostMapping("/admin_login")
    public LoginResponse login(@RequestParam("AdminUser") String AdminUser, @RequestParam("AdminPassWord") String AdminPassWord) {
        List<Admin> adminList = adminLoginMapper.findByAdminUser(AdminUser);
        System.out.println(adminList);
        if (adminList.isEmpty()){
            return new LoginResponse(null, null, 500, "用户不存在");
        }else {
            // When several rows share the user name, only the first one is checked.
            Admin admin = adminList.get(0);
            // Both strings are encoded as UTF-8 and compared with MessageDigest.isEqual, which
            // does not stop at the first differing byte.
            if(MessageDigest.isEqual(admin.getAdminPassWord().getBytes(StandardCharsets.UTF_8), AdminPassWord.getBytes(StandardCharsets.UTF_8))){
                String token = JwtUtil.createToken(adminList.get(0).getAdminUser());
                return new LoginResponse(token,null, 200, "登录成功");
            }else {
                return new LoginResponse(null, null, 500, "密码错误");
            }
        }
    }
}
