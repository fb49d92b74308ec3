// Stand-in for AMap's MyLocationStyle: how the map would show the device's own position.
package com.amap.api.maps.model;

/**
 * Only stores the style; the stub's map draws no position, so none of these settings shows.
 */
public class MyLocationStyle {
    private int myLocationType;
    private long interval;
    private int strokeColor;
    private float strokeWidth;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
