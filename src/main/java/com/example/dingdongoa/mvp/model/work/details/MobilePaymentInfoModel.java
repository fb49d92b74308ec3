/*
 * Serves both directions of a payment request. The form sets project, amount, payee, bank data,
 * remark and detail rows through setters. The detail page reads those fields plus applicant,
 * status, company, department, time and the approval steps, which have getters only.
 */
package com.example.dingdongoa.mvp.model.work.details;

import java.util.List;

/**
 * 报销（付款）申请：所属项目、总金额、收款信息、备注、报销明细，以及详情页显示的申请人、状态和审批流程
 */
public class MobilePaymentInfoModel {

    private String paymentCode;
    /**
     * projectId has only a setter, so it is written for sending and never read here.
     */
    private int projectId;
    private String projectName;
    /**
     * The total is set on its own; nothing here sums paymentDetailList into it.
     */
    private double amount;
    private String payee;
    private String bank;
    private String bankAccount;
    private String remark;
    /**
     * The setter stores the given list itself and the getter returns it, with no null check.
     */
    private List<PaymentDetailModel> paymentDetailList;

    /**
     * From here on the fields have getters only.
     */
    private String applyName;
    private int approveStatus;
    private String approveStatusStr;
    private String companyName;
    private String departmentName;
    private String createTime;
    /**
     * May be null; getProcessList returns it unchanged.
     */
    private List<ApproveProcessModel> processList;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * projectName is both set and read, so a chosen name can be shown again.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<PaymentDetailModel> getPaymentDetailList() {
        return paymentDetailList;
    }

    public void setPaymentDetailList(List<PaymentDetailModel> paymentDetailList) {
        this.paymentDetailList = paymentDetailList;
    }

    public String getApplyName() {
        return applyName;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getApproveStatusStr() {
        return approveStatusStr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ApproveProcessModel> getProcessList() {
        return processList;
    }
}
