// Stand-in for AMap's MarkerOptions: where a marker stands, whether it shows, and its icon.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private boolean visible = true;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
