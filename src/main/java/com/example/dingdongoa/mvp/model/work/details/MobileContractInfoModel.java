/*
 * Holds the full details of one contract (parties, amount, dates, status codes with display
 * strings, images, attachments and approvers) and can travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a matched pair: each handles the same
 * 41 values in the same order, so any field added, removed or moved must change both. The list
 * getters other than getProcessList return a new empty list when the field is null. Built with the
 * no-arg constructor or from a null Parcel, every field keeps its Java default.
 */
package com.example.dingdongoa.mvp.model.work.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.dingdongoa.mvp.model.AttachmentModel;

import java.util.ArrayList;
import java.util.List;

public class MobileContractInfoModel implements Parcelable {

    private String applyHead;
    private int applyId;
    private String applyName;
    /**
     * Status, state, type and payment category each pair an int code with a display string; the
     * setters are independent, so updating a code leaves its string as it was.
     */
    private int approveStatus;
    private String approveStatusStr;
    private int companyId;
    private String companyName;
    private String content;
    /**
     * A double amount is binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so
     * sums of amounts need rounding before display or comparison.
     */
    private double contractAmount;
    private String contractCode;
    private String contractName;
    private int contractState;
    private String contractStateStr;
    private int contractType;
    private String contractTypeStr;
    private int createId;
    /**
     * Time fields are Strings kept in whatever form they were set; nothing here parses or orders
     * them.
     */
    private String createTime;
    private String dealTime;
    private int delFlag;
    private int departmentId;
    private String departmentName;
    private String endTime;
    private int id;
    private int nullifyId;
    private String nullifyTime;
    private String partyA;
    private String partyAContact;
    private String partyATel;
    private String partyB;
    private String partyBContact;
    private String partyBTel;
    private int paymentCategory;
    private String paymentCategoryStr;
    private int projectId;
    private String projectName;
    private String startTime;
    private int updateId;
    private String updateTime;

    /**
     * imageUrl, attachment and approveUserId are parcelled at fixed positions; a null list is
     * written as a marker and read back as null, which the getters then show as empty.
     */
    private List<String> imageUrl;
    private List<AttachmentModel> attachment;
    private List<Integer> approveUserId;
    private List<ApproveProcessModel> processList;

    /**
     * Leaves every field at its default, so all four lists start null.
     */
    public MobileContractInfoModel() {
    }


    /**
     * Rebuilds an instance field by field in the exact order writeToParcel used; any mismatch
     * shifts every later read, e.g. reading applyName before applyId would take the int as string
     * data and misalign everything after it.
     */
    public MobileContractInfoModel(Parcel in) {
        if (in == null) {
            // Returning here leaves the object in the same state as the no-arg constructor.
            return;
        }
        applyHead = in.readString();
        applyId = in.readInt();
        applyName = in.readString();
        approveStatus = in.readInt();
        approveStatusStr = in.readString();
        companyId = in.readInt();
        companyName = in.readString();
        content = in.readString();
        contractAmount = in.readDouble();
        contractCode = in.readString();
        contractName = in.readString();
        contractState = in.readInt();
        contractStateStr = in.readString();
        contractType = in.readInt();
        contractTypeStr = in.readString();
        createId = in.readInt();
        createTime = in.readString();
        dealTime = in.readString();
        delFlag = in.readInt();
        departmentId = in.readInt();
        departmentName = in.readString();
        endTime = in.readString();
        id = in.readInt();
        // imageUrl sits between id and nullifyId on both sides; createStringArrayList returns null
        // when writeStringList was given null.
        imageUrl = in.createStringArrayList();
        // Each element is rebuilt with AttachmentModel.CREATOR, matching writeTypedList on the
        // write side.
        attachment = in.createTypedArrayList(AttachmentModel.CREATOR);
        nullifyId = in.readInt();
        nullifyTime = in.readString();
        partyA = in.readString();
        partyAContact = in.readString();
        partyATel = in.readString();
        partyB = in.readString();
        partyBContact = in.readString();
        partyBTel = in.readString();
        paymentCategory = in.readInt();
        paymentCategoryStr = in.readString();
        projectId = in.readInt();
        projectName = in.readString();
        startTime = in.readString();
        updateId = in.readInt();
        updateTime = in.readString();
        // Read last because writeList wrote it last; readArrayList takes the Integer class loader
        // to unmarshal the boxed elements and returns null if a null list was written.
        approveUserId = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<MobileContractInfoModel> CREATOR = new Creator<MobileContractInfoModel>() {
        @Override
        public MobileContractInfoModel createFromParcel(Parcel in) {
            return new MobileContractInfoModel(in);
        }

        @Override
        public MobileContractInfoModel[] newArray(int size) {
            return new MobileContractInfoModel[size];
        }
    };

    public String getApplyHead() {
        return applyHead;
    }

    public void setApplyHead(String applyHead) {
        this.applyHead = applyHead;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatusStr() {
        return approveStatusStr;
    }

    public void setApproveStatusStr(String approveStatusStr) {
        this.approveStatusStr = approveStatusStr;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and that list is not stored, so e.g.
     * getApproveUserId().add(5) on an unset model is lost and the next call is empty again; a set
     * list is returned itself, so edits to it persist.
     */
    public List<Integer> getApproveUserId() {
        return approveUserId == null ? new ArrayList<>() : approveUserId;
    }

    /**
     * Accepts null; getApproveUserId then returns an empty list again.
     */
    public void setApproveUserId(List<Integer> approveUserId) {
        this.approveUserId = approveUserId;
    }

    /**
     * Same null-to-empty rule as getApproveUserId.
     */
    public List<AttachmentModel> getAttachment() {
        return attachment == null ? new ArrayList<>() : attachment;
    }

    public void setAttachment(List<AttachmentModel> attachment) {
        this.attachment = attachment;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public int getContractState() {
        return contractState;
    }

    public void setContractState(int contractState) {
        this.contractState = contractState;
    }

    public String getContractStateStr() {
        return contractStateStr;
    }

    public void setContractStateStr(String contractStateStr) {
        this.contractStateStr = contractStateStr;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getContractTypeStr() {
        return contractTypeStr;
    }

    public void setContractTypeStr(String contractTypeStr) {
        this.contractTypeStr = contractTypeStr;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same null-to-empty rule as getApproveUserId.
     */
    public List<String> getImageUrl() {
        return imageUrl == null ? new ArrayList<>() : imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNullifyId() {
        return nullifyId;
    }

    public void setNullifyId(int nullifyId) {
        this.nullifyId = nullifyId;
    }

    public String getNullifyTime() {
        return nullifyTime;
    }

    public void setNullifyTime(String nullifyTime) {
        this.nullifyTime = nullifyTime;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getPartyAContact() {
        return partyAContact;
    }

    public void setPartyAContact(String partyAContact) {
        this.partyAContact = partyAContact;
    }

    public String getPartyATel() {
        return partyATel;
    }

    public void setPartyATel(String partyATel) {
        this.partyATel = partyATel;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getPartyBContact() {
        return partyBContact;
    }

    public void setPartyBContact(String partyBContact) {
        this.partyBContact = partyBContact;
    }

    public String getPartyBTel() {
        return partyBTel;
    }

    public void setPartyBTel(String partyBTel) {
        this.partyBTel = partyBTel;
    }

    public int getPaymentCategory() {
        return paymentCategory;
    }

    public void setPaymentCategory(int paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public String getPaymentCategoryStr() {
        return paymentCategoryStr;
    }

    public void setPaymentCategoryStr(String paymentCategoryStr) {
        this.paymentCategoryStr = paymentCategoryStr;
    }

    /**
     * Returns the field unchanged, so it is null until setProcessList is called; callers must
     * null-check it before iterating.
     */
    public List<ApproveProcessModel> getProcessList() {
        return processList;
    }

    /**
     * Stores the reference it is given, so later changes to that list show through this model.
     */
    public void setProcessList(List<ApproveProcessModel> processList) {
        this.processList = processList;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes the 41 values in the order the Parcel constructor reads them: ints, doubles and
     * strings in field order, with imageUrl and attachment right after id and approveUserId at the
     * very end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyHead);
        dest.writeInt(applyId);
        dest.writeString(applyName);
        dest.writeInt(approveStatus);
        dest.writeString(approveStatusStr);
        dest.writeInt(companyId);
        dest.writeString(companyName);
        dest.writeString(content);
        // contractAmount travels through writeDouble and readDouble, keeping its full double
        // precision.
        dest.writeDouble(contractAmount);
        dest.writeString(contractCode);
        dest.writeString(contractName);
        dest.writeInt(contractState);
        dest.writeString(contractStateStr);
        dest.writeInt(contractType);
        dest.writeString(contractTypeStr);
        dest.writeInt(createId);
        dest.writeString(createTime);
        dest.writeString(dealTime);
        dest.writeInt(delFlag);
        dest.writeInt(departmentId);
        dest.writeString(departmentName);
        dest.writeString(endTime);
        dest.writeInt(id);
        // writeStringList and writeTypedList write a length first, or a null marker for a null
        // list, so the reader can tell null from empty.
        dest.writeStringList(imageUrl);
        dest.writeTypedList(attachment);
        dest.writeInt(nullifyId);
        dest.writeString(nullifyTime);
        dest.writeString(partyA);
        dest.writeString(partyAContact);
        dest.writeString(partyATel);
        dest.writeString(partyB);
        dest.writeString(partyBContact);
        dest.writeString(partyBTel);
        dest.writeInt(paymentCategory);
        dest.writeString(paymentCategoryStr);
        dest.writeInt(projectId);
        dest.writeString(projectName);
        dest.writeString(startTime);
        dest.writeInt(updateId);
        dest.writeString(updateTime);
        // writeList writes each Integer as a tagged value, which readArrayList decodes at the end
        // of the Parcel constructor.
        dest.writeList(approveUserId);
    }
}
