/*
 * Holds the access token and numeric user id returned after login; both are exposed through
 * getters only.
 */
package com.example.dingdongoa.mvp.model;

/**
 * 登录/自动登录返回的账号凭证
 */
public class MobileCountModel {
    private String accessToken;//登录凭证
    private int userId;//用户id

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }
}
