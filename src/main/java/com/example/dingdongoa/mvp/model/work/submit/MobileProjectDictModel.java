/*
 * Describes one project that a form can be linked to, and lets it move between Android components
 * as a Parcelable. The protected parcel constructor, reached through CREATOR, reads id, name,
 * code, start time and end time in exactly the order writeToParcel writes them. Changing the order
 * on one side only would shift every later field. With no setters, an instance keeps what the
 * parcel or deserialisation gave it.
 */
package com.example.dingdongoa.mvp.model.work.submit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可关联的项目：id、名称、编号、起止时间（yyyy-MM-dd HH:mm:ss）
 */
public class MobileProjectDictModel implements Parcelable {

    private int id;
    private String name;
    private String code;
    private String startTime;
    private String endTime;

    /**
     * in must not be null here, unlike in PaymentDetailModel's constructor, because readInt is
     * called on it at once.
     */
    protected MobileProjectDictModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<MobileProjectDictModel> CREATOR = new Creator<MobileProjectDictModel>() {
        @Override
        public MobileProjectDictModel createFromParcel(Parcel in) {
            return new MobileProjectDictModel(in);
        }

        @Override
        public MobileProjectDictModel[] newArray(int size) {
            return new MobileProjectDictModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
