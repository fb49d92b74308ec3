/*
 * Groups device queries: the app's version name, whether a permission is declared or actually
 * granted, whether Wi-Fi is connected, and the BSSID of the connected access point. Each method
 * reads system services or PackageManager directly and keeps no state. In the package-based
 * methods, lookup failures are printed and turned into a default result instead of being thrown.
 */
package com.example.dingdongoa.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class SystemUtil {

    // 获取当前软件版本号
    public static String getVersionName(Context ct) {
        // This is returned unchanged if the package lookup throws, so callers get an empty string
        // rather than an exception.
        String versionName = "";
        try {
            versionName = ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 使用PackageManager获取授权
     */
    public static boolean hasPermission(Context context, String permission) {
        // Only checks that the permission is listed among the manifest's requested permissions,
        // not that it was granted; checkPermission does the runtime check.
        try {
            //检查所有已申请的权限中是否包含该权限
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                for (String p : packageInfo.requestedPermissions) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查权限
     *
     * @param permissions
     * @return 返回0为被授权, -1没被授权
     */
    public static int checkPermission(Context context, String[] permissions) {
        // 验证是否许可权限
        for (String str : permissions) {
            // Stops at the first permission not granted, so a single denied entry makes the whole
            // array return -1; an empty array returns 0.
            if (ContextCompat.checkSelfPermission(context, str) != PackageManager.PERMISSION_GRANTED) {
                return -1;
            }
        }
        return 0;
    }

    // 当前是否在使用WIFI上网
    public static boolean isWifiConnect(Context ct) {
        ConnectivityManager conMan = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    //获取手机连接的WiFi MAC地址 (安卓 8.1 及以上需要定位权限)
    public static String getWifiMac(Activity activity) {
        String wifiMac;
        //安卓 8.1 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            //需要定位权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without fine location permission on 8.1 and up, the result is treated like no
                // connection and becomes an empty string below.
                wifiMac = null;
            } else {
                wifiMac = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getBSSID();
            }
        } else {//低于 8.1
            wifiMac = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getBSSID();
        }
        if (wifiMac == null) {
            return "";
        }
        LogUtil.i("-------> WIFI : " + wifiMac.toUpperCase());
        // The BSSID is returned in upper case, and the same value is logged first.
        return wifiMac.toUpperCase();
    }
}
