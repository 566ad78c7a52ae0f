/*
 * Reply body for login. It carries the issued token and the user id alongside a status code and
 * message, and all four values are fixed at construction and only read through getters.
 */
package com.dorvinia.project.common;

//登录接口返回
public class LoginResponse {
    private String token;
    private String userId;
    private int code;
    private String message;

    public LoginResponse(String token, String userId, int code, String message) {
        this.token = token;
        this.userId = userId;
        this.code = code;
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
