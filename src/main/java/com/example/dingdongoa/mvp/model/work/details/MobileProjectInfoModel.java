/*
 * One project record used both for submitting and for viewing. Setters cover the form fields, and
 * getters cover the form plus the code, applicant, status and approval steps shown on the detail
 * page. It is Parcelable: the protected constructor reads the nineteen values that writeToParcel
 * writes, in the same order. Both list getters replace null with a new empty list.
 */
package com.example.dingdongoa.mvp.model.work.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.dingdongoa.mvp.model.AttachmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目信息：提交项目时填写的内容，以及详情页显示的编号、申请人、状态和审批流程。
 * processList is not parcelled, as in MobileContractInfoModel.
 */
public class MobileProjectInfoModel implements Parcelable {

    /**
     * id has neither getter nor setter; only the parcel constructor sets it, and writeToParcel
     * copies it on.
     */
    private int id;
    private String projectCode;
    /**
     * projectType can be set but not read here; projectTypeStr has both a setter and a getter.
     */
    private String projectType;
    private String projectTypeStr;
    private String projectName;
    private String projectBudget;
    private String header;
    private String startTime;
    private String endTime;
    private String projectIntroduction;
    private List<String> imageUrl;
    private List<AttachmentModel> attachment;

    /**
     * applyId is read-only and travels through the parcel like the fields above it.
     */
    private int applyId;
    private String applyName;
    private int approveStatus;
    private String approveStatusStr;
    private String companyName;
    private String departmentName;
    private String createTime;
    private List<ApproveProcessModel> processList;

    /**
     * Starts empty, for a record built through the setters.
     */
    public MobileProjectInfoModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping projectType and projectTypeStr on
     * one side only would swap their values after a round trip, with no error.
     */
    protected MobileProjectInfoModel(Parcel in) {
        id = in.readInt();
        projectCode = in.readString();
        projectType = in.readString();
        projectTypeStr = in.readString();
        projectName = in.readString();
        projectBudget = in.readString();
        header = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        projectIntroduction = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null
        // imageUrl stays null across the parcel.
        imageUrl = in.createStringArrayList();
        // Each element is rebuilt through AttachmentModel.CREATOR, that is, the AttachmentModel
        // Parcel constructor.
        attachment = in.createTypedArrayList(AttachmentModel.CREATOR);
        applyId = in.readInt();
        applyName = in.readString();
        approveStatus = in.readInt();
        approveStatusStr = in.readString();
        companyName = in.readString();
        departmentName = in.readString();
        // processList is not read, so it is null on any copy rebuilt from a parcel.
        createTime = in.readString();
    }

    public static final Creator<MobileProjectInfoModel> CREATOR = new Creator<MobileProjectInfoModel>() {
        @Override
        public MobileProjectInfoModel createFromParcel(Parcel in) {
            return new MobileProjectInfoModel(in);
        }

        @Override
        public MobileProjectInfoModel[] newArray(int size) {
            return new MobileProjectInfoModel[size];
        }
    };

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectTypeStr() {
        return projectTypeStr;
    }

    public void setProjectTypeStr(String projectTypeStr) {
        this.projectTypeStr = projectTypeStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectBudget() {
        return projectBudget;
    }

    public void setProjectBudget(String projectBudget) {
        this.projectBudget = projectBudget;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public List<String> getImageUrl() {
        // A null list yields a new empty list that is not stored, so getImageUrl().add(x) on an
        // unset record is lost; call setImageUrl to keep images.
        return imageUrl == null ? new ArrayList<String>() : imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<AttachmentModel> getAttachment() {
        // Same null rule as getImageUrl: with attachment null, getAttachment().size() is 0 and
        // anything added to the result is dropped.
        return attachment == null ? new ArrayList<AttachmentModel>() : attachment;
    }

    public void setAttachment(List<AttachmentModel> attachment) {
        this.attachment = attachment;
    }

    public int getApplyId() {
        return applyId;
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
        // No null guard here, unlike the two list getters above.
        return processList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nineteen writes below must match the constructor's reads one for one.
        dest.writeInt(id);
        dest.writeString(projectCode);
        dest.writeString(projectType);
        dest.writeString(projectTypeStr);
        dest.writeString(projectName);
        dest.writeString(projectBudget);
        dest.writeString(header);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(projectIntroduction);
        // writeStringList also accepts a null list, which the reading side turns back into null.
        dest.writeStringList(imageUrl);
        // Writes each attachment with AttachmentModel.writeToParcel; a null list is written as a
        // marker and read back as null.
        dest.writeTypedList(attachment);
        dest.writeInt(applyId);
        dest.writeString(applyName);
        dest.writeInt(approveStatus);
        dest.writeString(approveStatusStr);
        dest.writeString(companyName);
        dest.writeString(departmentName);
        dest.writeString(createTime);
    }
}
