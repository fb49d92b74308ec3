/*
 * Carries one page of clock-in data: user details, the day's clock records, leave and overtime
 * entries, and the allowed places and Wi-Fi entries. It is a plain holder whose only behaviour is
 * in the list getters, which turn a null field into an empty list so callers can iterate without
 * null checks.
 */
package com.example.dingdongoa.mvp.model.sign;

import java.util.ArrayList;
import java.util.List;

public class MobileClockPageModel {
    private int countryId;
    private String date;
    private String head;
    private List<MobileLeaveOvertimeInfo> leaveOvertimeInfos;
    private List<MobileClockInfoModel> mobileClockModels;
    private String name;
    private List<WorkGroupPlaceModel> places;
    private String userName;
    private List<WorkGroupWifiModel> wifis;
    private String workTime;
    /**
     * serviceTime is a long kept apart from the String date and work-time fields; nothing here
     * converts between them.
     */
    private long serviceTime;
    private String offWorkTime;
    private String onWorkTime;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and that list is not stored back, so
     * items added to it are lost and the next call returns another empty list; once a list is set,
     * that same list is returned and edits to it persist.
     */
    public List<MobileLeaveOvertimeInfo> getLeaveOvertimeInfos() {
        return leaveOvertimeInfos == null ? new ArrayList<>() : leaveOvertimeInfos;
    }

    public void setLeaveOvertimeInfos(List<MobileLeaveOvertimeInfo> leaveOvertimeInfos) {
        this.leaveOvertimeInfos = leaveOvertimeInfos;
    }

    /**
     * Same null-to-empty rule as getLeaveOvertimeInfos.
     */
    public List<MobileClockInfoModel> getMobileClockModels() {
        return mobileClockModels == null ? new ArrayList<>() : mobileClockModels;
    }

    public void setMobileClockModels(List<MobileClockInfoModel> mobileClockModels) {
        this.mobileClockModels = mobileClockModels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same null-to-empty rule; after setPlaces(null) this returns an empty list again.
     */
    public List<WorkGroupPlaceModel> getPlaces() {
        return places == null ? new ArrayList<>() : places;
    }

    public void setPlaces(List<WorkGroupPlaceModel> places) {
        this.places = places;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Same null-to-empty rule as the other list getters.
     */
    public List<WorkGroupWifiModel> getWifis() {
        return wifis == null ? new ArrayList<>() : wifis;
    }

    public void setWifis(List<WorkGroupWifiModel> wifis) {
        this.wifis = wifis;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getOnWorkTime() {
        return onWorkTime;
    }

    public void setOnWorkTime(String onWorkTime) {
        this.onWorkTime = onWorkTime;
    }
}
