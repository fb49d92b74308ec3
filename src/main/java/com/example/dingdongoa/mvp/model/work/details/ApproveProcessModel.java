/*
 * One step of an approval flow: who acts and how, the opinion and its time, a read count and the
 * people involved in that step.
 */
package com.example.dingdongoa.mvp.model.work.details;

import java.util.List;

/**
 * 审批流程的一步。type：1发起 2审批结果 3待审批 4抄送；processType：1会签 2或签 3依次审批；
 * isAgree：1同意 2拒绝 3撤回
 */
public class ApproveProcessModel {

    private String processName;
    private int type;
    private int processType;
    private String userName;
    private String head;
    private int isAgree;
    private String opinion;
    private String processTime;
    /**
     * A long kept beside the text processTime; nothing here converts one into the other.
     */
    private long processTimeL;
    private int readNum;
    private List<ApproveUserModel> users;

    public String getProcessName() {
        return processName;
    }

    public int getType() {
        return type;
    }

    public int getProcessType() {
        return processType;
    }

    public String getUserName() {
        return userName;
    }

    public String getHead() {
        return head;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getProcessTime() {
        return processTime;
    }

    public long getProcessTimeL() {
        return processTimeL;
    }

    public int getReadNum() {
        return readNum;
    }

    public List<ApproveUserModel> getUsers() {
        // Returned as stored, so it can be null, unlike the list getters of
        // MobileProjectInfoModel, which return an empty list.
        return users;
    }
}
