/*
 * One row of an approval list: kind, business code, process and task ids, avatar, title, two time
 * strings, amount and status, all read-only.
 */
package com.example.dingdongoa.mvp.model.work;

/**
 * 审批事项：type 1 项目、2 合同、3 付款；approveStatus 0 审批中、1 已通过、2 已拒绝、3 已撤回
 */
public class MobileProcessInstanceModel {

    private int type;
    private String businessCode;
    private String processId;
    private String taskId;
    private String head;
    private String title;
    private String createTime;
    /**
     * createTime and dateTime are two separate time strings; nothing in this class relates them.
     */
    private String dateTime;
    private String header;
    private double amount;
    private String approveStatusStr;
    /**
     * The status appears both as display text and as the numeric code listed in the class comment.
     */
    private int approveStatus;

    public int getType() {
        return type;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getProcessId() {
        return processId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHeader() {
        return header;
    }

    public double getAmount() {
        return amount;
    }

    public String getApproveStatusStr() {
        return approveStatusStr;
    }

    public int getApproveStatus() {
        return approveStatus;
    }
}
