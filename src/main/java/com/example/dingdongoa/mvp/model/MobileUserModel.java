/*
 * Read-only profile of the signed-in user: name, username, company, department and avatar address,
 * each with a getter.
 */
package com.example.dingdongoa.mvp.model;

/**
 * 当前用户信息
 */
public class MobileUserModel {
    private String name;//姓名
    private String username;//用户名
    private String companyName;//公司名称
    private String departmentName;//部门名称
    /**
     * A string address, not image data.
     */
    private String head;//头像地址

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHead() {
        return head;
    }
}
