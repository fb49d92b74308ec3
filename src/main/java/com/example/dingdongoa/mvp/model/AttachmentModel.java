/*
 * A file attachment that can be carried inside a Parcel; the Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.example.dingdongoa.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件：地址、文件名、大小（字节）
 */
public class AttachmentModel implements Parcelable {

    private String url;
    private String name;
    private long size;

    /**
     * Empty attachment, to be filled through the setters.
     */
    public AttachmentModel() {
    }

    /**
     * Passing null gives an empty attachment (the add-button placeholder of AddFileAdapter).
     */
    public AttachmentModel(Parcel in) {
        if (in == null) {
            return;
        }
        // Order must mirror writeToParcel: url, name, then size as a long; reading size with
        // another type would misalign it.
        url = in.readString();
        name = in.readString();
        size = in.readLong();
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays, for example for a list written
     * with writeTypedList.
     */
    public static final Creator<AttachmentModel> CREATOR = new Creator<AttachmentModel>() {
        @Override
        public AttachmentModel createFromParcel(Parcel in) {
            return new AttachmentModel(in);
        }

        @Override
        public AttachmentModel[] newArray(int size) {
            return new AttachmentModel[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(size);
    }
}
