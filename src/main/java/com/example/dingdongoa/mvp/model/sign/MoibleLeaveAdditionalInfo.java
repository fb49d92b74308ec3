/*
 * Small holder for the leave or overtime request tied to a clock record, with plain getters and
 * setters and no validation.
 */
package com.example.dingdongoa.mvp.model.sign;

public class MoibleLeaveAdditionalInfo {

    //请假或者加班的processid
    private String  addProcessId;
    //请假状态
    private int addStatus;
    //请假   true  加班 false
    private boolean leaveFlag;

    public String getAddProcessId() {
        return addProcessId;
    }

    public void setAddProcessId(String addProcessId) {
        this.addProcessId = addProcessId;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    /**
     * Defaults to false, so an instance whose flag was never set reads as overtime under the
     * field's own convention.
     */
    public boolean isLeaveFlag() {
        return leaveFlag;
    }

    public void setLeaveFlag(boolean leaveFlag) {
        this.leaveFlag = leaveFlag;
    }
}
