/*
 * Common reply body for the API. It holds a payload, a numeric status code and a message, all set
 * once in the constructor and only read afterwards.
 */
package com.dorvinia.project.common;

//接口统一返回
public class ApiResponse {
    private Object data;
    private int code;
    private String message;

    public ApiResponse(Object data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
