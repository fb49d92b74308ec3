/*
 * Holds one reimbursement line (a category code with its display text, an amount, a description,
 * image URLs and attachments) and carries it between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must handle the six fields in the same order: int, string,
 * double, string, string list, then a typed AttachmentModel list. CREATOR rebuilds instances
 * through that constructor. The two list getters create an empty list when the field is null, so a
 * line built from null, or one unparcelled with null lists, still gives callers a list.
 */
package com.example.dingdongoa.mvp.model.work.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.dingdongoa.mvp.model.AttachmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销明细：类别、金额、说明、图片、附件
 */
public class PaymentDetailModel implements Parcelable {

    private int type;
    private String typeStr;
    private double amount;
    private String paymentDetail;
    private List<String> imageUrl;
    private List<AttachmentModel> attachment;

    /**
     * Passing null gives an empty line.
     */
    public PaymentDetailModel(Parcel in) {
        // With a null parcel every field keeps its Java default: type 0, amount 0.0, and null
        // strings and lists.
        if (in == null) {
            return;
        }
        type = in.readInt();
        typeStr = in.readString();
        amount = in.readDouble();
        paymentDetail = in.readString();
        // Reads in the order writeToParcel wrote. A list written as null comes back as null, and
        // the getters below then replace it with an empty list.
        imageUrl = in.createStringArrayList();
        attachment = in.createTypedArrayList(AttachmentModel.CREATOR);
    }

    public static final Creator<PaymentDetailModel> CREATOR = new Creator<PaymentDetailModel>() {
        @Override
        public PaymentDetailModel createFromParcel(Parcel in) {
            return new PaymentDetailModel(in);
        }

        @Override
        public PaymentDetailModel[] newArray(int size) {
            return new PaymentDetailModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    /**
     * Never null: an absent list is created and kept, so callers can add to it.
     */
    public List<String> getImageUrl() {
        if (imageUrl == null) {
            imageUrl = new ArrayList<>();
        }
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Never null: an absent list is created and kept, so callers can add to it.
     */
    public List<AttachmentModel> getAttachment() {
        if (attachment == null) {
            attachment = new ArrayList<>();
        }
        return attachment;
    }

    public void setAttachment(List<AttachmentModel> attachment) {
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(typeStr);
        dest.writeDouble(amount);
        dest.writeString(paymentDetail);
        // The fields are written directly, not through the getters. A list that was never fetched
        // is still null here and is written as a null list.
        dest.writeStringList(imageUrl);
        dest.writeTypedList(attachment);
    }
}
