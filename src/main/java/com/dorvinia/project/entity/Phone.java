/*
 * Pairs a phone number with a verification code. The phone table may hold several codes for the
 * same number.
 */
package com.dorvinia.project.entity;

//手机验证码
public class Phone {
    private String phone;//手机号
    private String code;//验证码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
