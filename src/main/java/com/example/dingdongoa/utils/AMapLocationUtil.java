/*
 * Gets the device location from the AMap SDK and checks it against attendance places. One instance
 * owns at most one location client, which initAMapLocation starts and destroyAMapLocation stops.
 * The static methods measure the distance between two coordinates, and inTheRange uses one of them
 * to test whether a point lies within the allowed offset of any place.
 */
package com.example.dingdongoa.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.example.dingdongoa.mvp.model.sign.WorkGroupPlaceModel;

import java.util.List;

public class AMapLocationUtil {
    /**
     * Null before the first start and after destroyAMapLocation.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Starts continuous high-accuracy updates every 2000 ms with address info, delivered to
     * listener. A client this object started before is released first.
     */
    public void initAMapLocation(Context context, AMapLocationListener listener) {
        // Releasing first means a second call replaces the earlier client instead of leaving it
        // running.
        destroyAMapLocation();
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(listener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Stops and releases the client, for the screen that started it to call when it is destroyed.
     */
    public void destroyAMapLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 返回是否在考勤范围内，没有考勤点时视为在范围内
     */
    public static boolean inTheRange(double myLatitude, double myLongitude, List<WorkGroupPlaceModel> list) {
        // Null or empty place lists count as in range.
        if(list==null||list.size()==0){
           return true;
        }
        for (WorkGroupPlaceModel place : list) {
            //判断是否在考勤点上班范围之内
            double distance = calculateLineDistance(new LatLng(myLatitude, myLongitude), new LatLng(place.getLatitude(), place.getLongitude()));
            // The distance is cut to an int before the strict comparison, so against an offset of
            // 150, a distance of 149.9 (149) passes and 150.2 (150) fails; one matching place is
            // enough.
            if ((int) distance < place.getOffsetDistance()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns both points into unit vectors, takes the straight chord between them and turns it back
     * into an arc through the arcsine of half the chord, scaled by the final constant. Null points
     * throw IllegalArgumentException.
     */
    public static double calculateLineDistance(LatLng start, LatLng end) {
        if (start != null && end != null) {
            double startLng = start.longitude;
            double startLat = start.latitude;
            double endLng = end.longitude;
            double endLat = end.latitude;
            // The factor equals pi divided by 180, turning degrees into radians.
            startLng *= 0.01745329251994329D;
            startLat *= 0.01745329251994329D;
            endLng *= 0.01745329251994329D;
            endLat *= 0.01745329251994329D;
            double sinStartLng = Math.sin(startLng);
            double sinStartLat = Math.sin(startLat);
            double cosStartLng = Math.cos(startLng);
            double cosStartLat = Math.cos(startLat);
            double sinEndLng = Math.sin(endLng);
            double sinEndLat = Math.sin(endLat);
            double cosEndLng = Math.cos(endLng);
            double cosEndLat = Math.cos(endLat);
            double[] startVector = new double[3];
            double[] endVector = new double[3];
            startVector[0] = cosStartLng * cosStartLat;
            startVector[1] = cosStartLat * sinStartLng;
            startVector[2] = sinStartLat;
            endVector[0] = cosEndLng * cosEndLat;
            endVector[1] = cosEndLat * sinEndLng;
            endVector[2] = sinEndLat;
            // Identical points give a chord of 0 and so a distance of 0.
            double chord = Math.sqrt((startVector[0] - endVector[0]) * (startVector[0] - endVector[0]) + (startVector[1] - endVector[1]) * (startVector[1] - endVector[1]) + (startVector[2] - endVector[2]) * (startVector[2] - endVector[2]));
            return Math.asin(chord / 2.0D) * 1.27420015798544E7D;
        } else {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
    }

    /**
     * In kilometres; DistanceOfTwoPoints multiplies by 1000 to return metres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double degree) {
        return degree * Math.PI / 180.0D;
    }

    /**
     * 根据两点经纬度计算距离
     */
    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double lngDiff = rad(lng1) - rad(lng2);
        double distance = Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0D), 2.0D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2.0D), 2.0D))) * 2.0D * EARTH_RADIUS * 1000.0D);
        LogUtil.i("距离: " + distance);
        return distance;
    }
}
