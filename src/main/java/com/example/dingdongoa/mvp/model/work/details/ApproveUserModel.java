/*
 * A person in an approval step that can be put into a Parcel; the reading constructor and
 * writeToParcel share the order head, userName, isRead.
 */
package com.example.dingdongoa.mvp.model.work.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批流程中的一个人：头像、姓名、是否已读（0未读）
 */
public class ApproveUserModel implements Parcelable {

    private String head;
    private String userName;
    private int isRead;

    /**
     * Passing null gives an empty person (a blank padding cell).
     */
    public ApproveUserModel(Parcel in) {
        if (in == null) {
            return;
        }
        // Same order as writeToParcel; changing one side alone shifts every value read after it,
        // for example putting the name into head.
        head = in.readString();
        userName = in.readString();
        isRead = in.readInt();
    }

    /**
     * Parcel uses CREATOR to rebuild instances and arrays of this class.
     */
    public static final Creator<ApproveUserModel> CREATOR = new Creator<ApproveUserModel>() {
        @Override
        public ApproveUserModel createFromParcel(Parcel in) {
            return new ApproveUserModel(in);
        }

        @Override
        public ApproveUserModel[] newArray(int size) {
            return new ApproveUserModel[size];
        }
    };

    public String getHead() {
        return head;
    }

    public String getUserName() {
        return userName;
    }

    public int getIsRead() {
        return isRead;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head);
        dest.writeString(userName);
        dest.writeInt(isRead);
    }
}
