// Stand-in for AMap's UiSettings: keeps which map controls and gestures are on.
package com.amap.api.maps;

/**
 * Only stores each control and gesture setting; the stub's map draws no controls.
 */
public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;
    private int zoomPosition;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
