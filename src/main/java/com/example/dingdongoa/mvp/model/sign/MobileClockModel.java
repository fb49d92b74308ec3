/*
 * Request body for a clock-in or a clock update. Callers set the fields they need and send the
 * whole object, so unset fields keep Java defaults: null strings, 0 ints and false.
 */
package com.example.dingdongoa.mvp.model.sign;

/**
 * 打卡/更新打卡提交的数据（以JSON作为请求体发送）
 */
public class MobileClockModel {

    private String clockDate; //班次的打卡日期标识，原样回传
    /**
     * Stays 0 for a new clock when setId is not called.
     */
    private int id; //打卡记录id，更新打卡时使用
    /**
     * Defaults to false, meaning not outside, unless setOutside is called.
     */
    private boolean outside; //是否外勤
    private int type; //1-上班 2-下班
    private String latitude;
    private String longitude;
    private String place; //打卡地点
    private String reason; //早退、外勤的原因

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutside(boolean outside) {
        this.outside = outside;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
