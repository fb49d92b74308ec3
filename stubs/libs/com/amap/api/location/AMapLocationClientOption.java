// Stand-in for AMap's AMapLocationClientOption: whether reports carry an address, the location mode and the report interval.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Hight_Accuracy: fixes from both GPS and the network provider. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
