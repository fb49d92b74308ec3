/*
 * Describes one place where clock-in is allowed, by coordinates, an int offset distance and a
 * label, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.example.dingdongoa.mvp.model.sign;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkGroupPlaceModel implements Parcelable {

    private int id;
    private double latitude;
    private double longitude;
    private int offsetDistance;
    private String place;
    private int workGroupId;

    /**
     * Reads id, latitude, longitude, offsetDistance, place and workGroupId in exactly the order
     * writeToParcel writes them; reordering either side makes later values land in the wrong
     * fields. A null Parcel returns early, leaving the fields at 0, 0.0 and null.
     */
    public WorkGroupPlaceModel(Parcel in) {
        if (in == null) {
            return;
        }
        id = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        offsetDistance = in.readInt();
        place = in.readString();
        workGroupId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and typed arrays; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<WorkGroupPlaceModel> CREATOR = new Creator<WorkGroupPlaceModel>() {
        @Override
        public WorkGroupPlaceModel createFromParcel(Parcel in) {
            return new WorkGroupPlaceModel(in);
        }

        @Override
        public WorkGroupPlaceModel[] newArray(int size) {
            return new WorkGroupPlaceModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getOffsetDistance() {
        return offsetDistance;
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getWorkGroupId() {
        return workGroupId;
    }

    public void setWorkGroupId(int workGroupId) {
        this.workGroupId = workGroupId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(offsetDistance);
        dest.writeString(place);
        dest.writeInt(workGroupId);
    }
}
