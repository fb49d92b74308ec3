package com.example.dingdongoa.mvp.model.sign;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An allowed clocking WiFi: its BSSID (upper case, colon separated) and the name shown for it.
 * It is Parcelable, so the list can be handed to the field clock screen.
 */
public class WorkGroupWifiModel implements Parcelable {

    private String mac;
    private String name;

    /**
     * Reads must follow writeToParcel exactly: String, String.
     */
    public WorkGroupWifiModel(Parcel in) {
        if (in == null) {
            return;
        }
        mac = in.readString();
        name = in.readString();
    }

    public static final Creator<WorkGroupWifiModel> CREATOR = new Creator<WorkGroupWifiModel>() {
        @Override
        public WorkGroupWifiModel createFromParcel(Parcel in) {
            return new WorkGroupWifiModel(in);
        }

        @Override
        public WorkGroupWifiModel[] newArray(int size) {
            return new WorkGroupWifiModel[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(name);
    }
}
