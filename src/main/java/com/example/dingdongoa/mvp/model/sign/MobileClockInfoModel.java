/*
 * Holds one clock-in record for display in a list: each field has a plain getter and setter, with
 * no logic or validation, and every field keeps its Java default (null, 0 or false) until a setter
 * assigns it.
 */
package com.example.dingdongoa.mvp.model.sign;

/**
 * 移动签到列表数据
 */
public class MobileClockInfoModel {

    private String clockDate;
    private int clockId;
    private boolean clockIsOutside;
    private String clockPlace;
    /**
     * clockState, type, conductState and dateType are bare int codes; nothing here restricts their
     * range, so any int is accepted.
     */
    private int clockState;
    private int type;
    /**
     * clockTime and clockTimeFormatted are stored separately and neither is derived from the other
     * here, so code that changes one must set the other too.
     */
    private long clockTime;
    private String clockTimeFormatted;
    /**
     * Stays null until setLeaveAdditionalInfo is called, and the getter returns it unchanged, so
     * callers must null-check it before reading its fields.
     */
    private MoibleLeaveAdditionalInfo leaveAdditionalInfo;
    private int conductState;
    private String workTime;
    private int countryId;
    private int dateType;
    /**
     * workLimitBegin and workLimitEnd are raw longs with no check that begin is not after end.
     */
    private long workLimitBegin;
    private long workLimitEnd;


    public String getClockDate() {
        return clockDate;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public int getClockId() {
        return clockId;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    /**
     * This boolean getter uses the bean is-prefix form, which is why the field clockIsOutside is
     * read through isClockIsOutside.
     */
    public boolean isClockIsOutside() {
        return clockIsOutside;
    }

    public void setClockIsOutside(boolean clockIsOutside) {
        this.clockIsOutside = clockIsOutside;
    }

    public String getClockPlace() {
        return clockPlace;
    }

    public void setClockPlace(String clockPlace) {
        this.clockPlace = clockPlace;
    }

    public int getClockState() {
        return clockState;
    }

    public void setClockState(int clockState) {
        this.clockState = clockState;
    }

    public long getClockTime() {
        return clockTime;
    }

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public String getClockTimeFormatted() {
        return clockTimeFormatted;
    }

    public void setClockTimeFormatted(String clockTimeFormatted) {
        this.clockTimeFormatted = clockTimeFormatted;
    }

    public int getConductState() {
        return conductState;
    }

    public void setConductState(int conductState) {
        this.conductState = conductState;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public MoibleLeaveAdditionalInfo getLeaveAdditionalInfo() {
        return leaveAdditionalInfo;
    }

    public void setLeaveAdditionalInfo(MoibleLeaveAdditionalInfo leaveAdditionalInfo) {
        this.leaveAdditionalInfo = leaveAdditionalInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWorkLimitBegin() {
        return workLimitBegin;
    }

    public void setWorkLimitBegin(long workLimitBegin) {
        this.workLimitBegin = workLimitBegin;
    }

    public long getWorkLimitEnd() {
        return workLimitEnd;
    }

    public void setWorkLimitEnd(long workLimitEnd) {
        this.workLimitEnd = workLimitEnd;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
