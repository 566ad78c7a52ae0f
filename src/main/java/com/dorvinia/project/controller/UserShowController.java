/*
 * Lists, looks up, batch-deletes and adds users under /api through UserShowMapper. Deletion takes
 * a comma-separated id string and reports full, partial or no success. Adding refuses a user whose
 * userName the mapper already finds. Every handler catches exceptions and returns a 500 code
 * inside ApiResponse.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.User;
import com.dorvinia.project.mapper.UserShowMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class UserShowController {

    @Resource
    UserShowMapper userShowMapper;

    @CrossOrigin
    @PostMapping("/AllUser")
    public ApiResponse AllUser() {
        try {
            List<User> user = userShowMapper.FindAllUser();
            // An empty list still counts as success; only null yields 404.
            if (user != null) {
                return new ApiResponse( user, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }


    @CrossOrigin
    @PostMapping("/FindUserById")
    public ApiResponse FindUserById(User user) {
        try {
            List<User> users = userShowMapper.FindUserById(user.getUserId());

            if (users != null && !users.isEmpty()) {
                return new ApiResponse(users, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到用户信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse( null, 500, "服务器内部错误");
        }
    }


    @CrossOrigin
    @PostMapping("/delete_user")
    public ApiResponse delete_user(@RequestBody Map<String, Object> requestBody) {
        try {
            // Expects "userIds" as a comma-separated string such as "2,8". Parsing and failure
            // handling match the other batch deletes.
            String userIdsParam = (String) requestBody.get("userIds");
            List<String> userIdStrings = Arrays.asList(userIdsParam.split(","));
            List<Long> userIds = userIdStrings.stream().map(Long::parseLong).collect(Collectors.toList());
            int deletedCount = 0;
            for (Long userId : userIds) {
                boolean isDeleted = userShowMapper.DeleteUserById(String.valueOf(userId));
                if (isDeleted) {
                    deletedCount++;
                }
            }
            // For "2,8": both deleted gives 200, neither gives 404, one gives 207.
            if (deletedCount == userIds.size()) {
                return new ApiResponse(null, 200, "删除成功");
            } else if (deletedCount == 0) {
                return new ApiResponse(null, 404, "未找到用户信息");
            } else {
                return new ApiResponse(null, 207, "部分用户删除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    /**
     * Adding takes three steps in order. A null body gives 400, a taken userName gives 409, and
     * otherwise the user is inserted. Any exception becomes a 500 with no stack trace.
     */
    @CrossOrigin
    @PostMapping("/add_user")
    public ApiResponse addUser(@RequestBody User user) {
        try {
            // 验证用户数据是否有效
            if (user == null || !isValidUser(user)) {
                // 用户数据无效
                return new ApiResponse(null, 400, "无效的用户数据");
            }

            // 检查用户是否已经存在
            if (isUserExists(user)) {
                // 用户已存在
                return new ApiResponse(null, 409, "用户已存在");
            }

            // 添加用户
            userShowMapper.adduser(user);
            // 添加用户成功
            return new ApiResponse(null, 200, "用户添加成功");
        } catch (Exception e) {
            // 处理异常情况
            return new ApiResponse(null, 500, "内部服务器错误");
        }
    }

    /**
     * Accepts any non-null user; no field is checked.
     */
    private boolean isValidUser(User user) {
        // 仅检查用户数据是否为 null
        if (user == null) {
            return false;
        }
        return true;
    }

    /**
     * A user counts as existing when the mapper returns any row for the same userName. A lookup
     * error returns false, so the add goes ahead to the insert.
     */
    private boolean isUserExists(User user) {
        try {
            // 查询用户是否存在
            List<User> existingUser = userShowMapper.FindUserByuserName(user.getUserName());
            // 如果找到用户，则返回true，否则返回false
            return !existingUser.isEmpty();
        } catch (Exception e) {
            // 处理异常情况
            return false;
        }
    }
}
