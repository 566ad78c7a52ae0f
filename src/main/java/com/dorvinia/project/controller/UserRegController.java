/*
 * Registers a user from form parameters after two checks run in order. First, the phone must not
 * already belong to a user. Second, the code sent in the User's code field must equal the first
 * code stored for that phone. Only when both pass is the user saved and the phone's stored code
 * deleted. Each outcome returns an ApiResponse with 200 or 400.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.User;
import com.dorvinia.project.mapper.PhoneMapper;
import com.dorvinia.project.mapper.UserRegMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class UserRegController {

    @Resource
    UserRegMapper userRegMapper;

    @Resource
    PhoneMapper phoneMapper;

    @CrossOrigin
    @PostMapping("/user_register")
    public ApiResponse UserReg(User user, String code, @RequestHeader(name="Content-Type", required=false) String contentType) {
        // 检查手机号是否已被注册
        if(isPhoneRegistered(user.getPhone())){
            return new ApiResponse(null, 400, "该手机号已被注册");
        }
        // 检查验证码是否匹配
        List<String> codes = phoneMapper.findByCode(user.getPhone());
        // A null or empty list means no code was stored for this phone, which yields the generic
        // 400 failure.
        if (codes != null && !codes.isEmpty()) {
            String storedCode = codes.get(0);
            String userInputCode = user.getCode(); // 获取用户输入的验证码
            if (codeMatches(userInputCode, storedCode)) {
                // 验证码匹配成功
                userRegMapper.save(user);
                deleteCode(user.getPhone());
                return new ApiResponse(null, 200, "注册成功");
            } else {
                // 验证码不匹配
                return new ApiResponse(null, 400, "验证码不匹配");
            }
        } else {
            // 验证码为空或不存在
            return new ApiResponse(null, 400, "注册失败");
        }
    }

    /**
     * A null on either side counts as a mismatch; a request without a code gets the 400 mismatch
     * response.
     */
    private boolean codeMatches(String userInputCode, String storedCode) {
        // 检查用户输入的验证码和存储的验证码是否匹配
        if (userInputCode != null && storedCode != null) {
            return userInputCode.equals(storedCode);
        }
        return false;
    }

    /**
     * Relies on findByPhone returning null when no user has the phone.
     */
    private boolean isPhoneRegistered(String phone) {
        // 检查手机号是否为null
        if (phone == null) {
            return false; // 返回未注册状态
        }

        // 执行数据库查询以检查手机号是否已被注册
        User existingUser = userRegMapper.findByPhone(phone);
        return existingUser != null;
    }

    private void deleteCode(String phone) {
        if (phone == null) {
            return; // 如果手机号为null，直接返回，避免空指针异常
        }
        phoneMapper.deleteCode(phone);
    }

}
