/*
 * One reminder message; source gives its kind, and approval reminders also carry status,
 * applicant, amount, code, process and task fields. Every field has a getter; isRead alone has a
 * setter.
 */
package com.example.dingdongoa.mvp.model.work;

/**
 * 消息提醒：source 1、2 为普通消息，3 合同、4 付款、5 项目审批
 */
public class MobileNewsModel {

    private int id;
    private int isRead;//0 未读
    private String title;
    private int source;
    private String remindTime;
    private String content;
    /**
     * The status is carried twice: as text here and as the numeric code below.
     */
    private String approveStatusStr;
    private int approveStatus;
    private String applyName;
    /**
     * The amount arrives as a string, unlike the double amount of MobileProcessInstanceModel.
     */
    private String applyAmount;
    private String header;
    private String applyCode;
    private String processId;
    /**
     * newsId is a string, separate from the int id above.
     */
    private String newsId;
    private String taskId;

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Sole setter: the read state is the only value that can change after the message is loaded.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public int getSource() {
        return source;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getContent() {
        return content;
    }

    public String getApproveStatusStr() {
        return approveStatusStr;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getHeader() {
        return header;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getProcessId() {
        return processId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getTaskId() {
        return taskId;
    }
}
