/*
 * End-to-end checks of the user and admin HTTP endpoints, driven through the request and database
 * helpers of ApiTestBase: each test seeds rows with SQL or the user helper, posts form or JSON
 * requests, then asserts on the response status and JSON body and re-reads the tables to confirm
 * what was written or deleted. Rows use a "t-" prefix, and the tests share no state with one
 * another.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.auth0.jwt.JWT;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

class UserApiTest extends ApiTestBase {

    @Test
    void adminLoginGivesToken() throws Exception {
        insert("INSERT INTO `admin` (AdminUser, AdminPassWord) VALUES ('t-admin', 'pw')");
        String body = form("/api/admin_login", "AdminUser", "t-admin", "AdminPassWord", "pw")
                .andExpect(code(200))
                .andReturn().getResponse().getContentAsString();
        // The token's subject must equal the admin user name that was sent, so the signed token
        // identifies the admin by name.
        assertEquals("t-admin", JWT.decode(JsonPath.read(body, "$.token")).getSubject());
    }

    @Test
    void userLoginGivesTokenAndId() throws Exception {
        int id = user("t-13900000001", "t-zhang", "pw");
        form("/api/login", "Phone", "t-13900000001", "PassWord", "pw")
                .andExpect(code(200))
                .andExpect(jsonPath("$.token").isNotEmpty())
                .andExpect(jsonPath("$.userId").value(String.valueOf(id)));
    }

    @Test
    void loginsRefuseWrongPasswordAndUnknownAccount() throws Exception {
        insert("INSERT INTO `admin` (AdminUser, AdminPassWord) VALUES ('t-admin', 'pw')");
        user("t-13900000001", "t-zhang", "pw");
        form("/api/admin_login", "AdminUser", "t-admin", "AdminPassWord", "bad")
                .andExpect(code(500)).andExpect(jsonPath("$.message").value("密码错误")).andExpect(jsonPath("$.token").doesNotExist());
        form("/api/admin_login", "AdminUser", "t-nobody", "AdminPassWord", "pw")
                .andExpect(code(500)).andExpect(jsonPath("$.message").value("用户不存在"));
        form("/api/login", "Phone", "t-13900000001", "PassWord", "bad")
                .andExpect(code(500)).andExpect(jsonPath("$.message").value("账号或密码错误")).andExpect(jsonPath("$.token").doesNotExist());
        form("/api/login", "Phone", "t-nobody", "PassWord", "pw")
                .andExpect(code(500)).andExpect(jsonPath("$.message").value("用户不存在"));
    }

    @Test
    void registerWithStoredCodeSavesUserAndDeletesCode() throws Exception {
        jdbc.update("INSERT INTO `phone` (phone, code) VALUES ('t-139', '4321')");
        form("/api/user_register", "Phone", "t-139", "UserName", "t-li", "PassWord", "pw",
                "IdCard", "t-id", "DriverLicense", "t-dl", "code", "4321")
                .andExpect(code(200));
        assertEquals("t-li", value(String.class, "SELECT UserName FROM `user` WHERE Phone = 't-139'"));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `phone` WHERE phone = 't-139'"));
    }

    @Test
    void registerRefusesTakenPhoneAndWrongCode() throws Exception {
        user("t-137", "t-wang", "pw");
        jdbc.update("INSERT INTO `phone` (phone, code) VALUES ('t-137', '1111'), ('t-138', '2222')");
        // Two users share phone t-140, so the taken-phone check must still answer 400 when the
        // lookup matches more than one row, and it must answer even though no code is sent.
        user("t-140", "t-zhou", "pw");
        user("t-140", "t-zhou2", "pw");
        form("/api/user_register", "Phone", "t-140", "UserName", "t-zhou3", "PassWord", "pw")
                .andExpect(code(400)).andExpect(jsonPath("$.message").value("该手机号已被注册"));
        // The code 1111 matches the stored one, yet the taken phone still wins. The phone check
        // therefore runs before the code check.
        form("/api/user_register", "Phone", "t-137", "UserName", "t-wang2", "PassWord", "pw", "code", "1111")
                .andExpect(code(400)).andExpect(jsonPath("$.message").value("该手机号已被注册"));
        form("/api/user_register", "Phone", "t-138", "UserName", "t-wu", "PassWord", "pw", "code", "9999")
                .andExpect(code(400)).andExpect(jsonPath("$.message").value("验证码不匹配"));
        // A mismatched code must neither create the user nor consume the stored code, so the phone
        // row stays and the user can retry.
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `user` WHERE Phone = 't-138'"));
        assertEquals(1, value(Integer.class, "SELECT COUNT(*) FROM `phone` WHERE phone = 't-138'"));
    }

    @Test
    void updateProfileThenRealName() throws Exception {
        int id = user("t-136", "t-zhao", "pw");
        form("/api/upuserinfo", "UserId", id, "Phone", "t-135", "UserName", "t-zhao2", "PassWord", "pw2",
                "IdCard", "t-id2", "DriverLicense", "t-dl2")
                .andExpect(code(200));
        assertEquals("t-135", value(String.class, "SELECT Phone FROM `user` WHERE UserId = ?", id));
        // The profile update rewrites the phone and the password, checked by UserId because the
        // phone itself has changed.
        assertEquals("pw2", value(String.class, "SELECT PassWord FROM `user` WHERE UserId = ?", id));
        form("/api/RealUser", "UserId", id, "Phone", "t-135", "UserName", "t-zhao2", "IdCard", "t-id3",
                "DriverLicense", "t-dl3", "avatar", "t-a.png")
                .andExpect(code(200));
        assertEquals("t-a.png", value(String.class, "SELECT avatar FROM `user` WHERE UserId = ?", id));
        assertEquals("t-id3", value(String.class, "SELECT IdCard FROM `user` WHERE UserId = ?", id));
        assertEquals("pw2", value(String.class, "SELECT PassWord FROM `user` WHERE UserId = ?", id));
    }

    @Test
    void manageUsers() throws Exception {
        int id = user("t-133", "t-qian", "pw");
        form("/api/AllUser").andExpect(code(200))
                .andExpect(jsonPath("$.data[?(@.userId == '" + id + "')].userName").value("t-qian"));
        form("/api/FindUserById", "UserId", id).andExpect(jsonPath("$.data[0].phone").value("t-133"));
        json("/api/add_user", "phone", "t-134", "userName", "t-sun", "passWord", "pw").andExpect(code(200));
        assertEquals("t-134", value(String.class, "SELECT Phone FROM `user` WHERE UserName = 't-sun'"));
        json("/api/add_user", "phone", "t-132", "userName", "t-sun", "passWord", "pw").andExpect(code(409));
        assertEquals(1, value(Integer.class, "SELECT COUNT(*) FROM `user` WHERE UserName = 't-sun'"));
        json("/api/delete_user", "userIds", id + ",999999999").andExpect(code(207));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `user` WHERE UserId = ?", id));
        int added = value(Integer.class, "SELECT UserId FROM `user` WHERE UserName = 't-sun'");
        // When every listed id exists, the delete returns plain 200.
        json("/api/delete_user", "userIds", String.valueOf(added)).andExpect(code(200));
    }
}
