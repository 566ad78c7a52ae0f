/*
 * Holds one administrator's account name and password as plain properties. The setters do no
 * checks and store any value, null included, as given.
 */
package com.dorvinia.project.entity;

//管理员
public class Admin {
    private String AdminUser;//管理员账号
    private String AdminPassWord;//管理员密码

    public String getAdminUser() {
        return AdminUser;
    }

    public void setAdminUser(String adminUser) {
        AdminUser = adminUser;
    }

    public String getAdminPassWord() {
        return AdminPassWord;
    }

    public void setAdminPassWord(String adminPassWord) {
        AdminPassWord = adminPassWord;
    }
}
