/*
 * One leave or overtime entry for the day, with name, duration, start and end time and the linked
 * process id; every field is a string with a getter only.
 */
package com.example.dingdongoa.mvp.model.sign;

/**
 * 当天的请假、加班信息
 */
public class MobileLeaveOvertimeInfo {

    private String name; //名称
    private String duration; //时长
    private String startTime;
    private String endTime;
    private String processId; //对应流程的id
    /**
     * type is a String, so compare it with "1" or "2", not with ints.
     */
    private String type; //1-加班 2-请假

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProcessId() {
        return processId;
    }

    public String getType() {
        return type;
    }
}
