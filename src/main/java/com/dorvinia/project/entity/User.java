/*
 * Holds one user's login and identity details, an avatar and the code used at registration. All
 * fields pass through their accessors unchanged except the id.
 */
package com.dorvinia.project.entity;

//用户
public class User {
    private Integer UserId;
    private String Phone;//手机号
    private String UserName;//用户名
    private String PassWord;//密码
    private String IdCard;//身份证号
    private String DriverLicense;//驾驶证
    private String avatar;//头像
    private String code;//注册验证码

    /**
     * The id is stored as an Integer but handed out as text, for example 42 becomes "42". An unset
     * id yields the string "null" rather than a null reference, because String.valueOf falls to
     * its Object overload.
     */
    public String getUserId() {
        return String.valueOf(UserId);
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getDriverLicense() {
        return DriverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        DriverLicense = driverLicense;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
