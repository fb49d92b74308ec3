// Stand-in for RxPermissions: the app only builds it around its Activity (BaseActivityModule), so it only keeps that Activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }
}
