// Stand-in for the AMap SDK's internal error reporter that the app's com.amap.api.col.l3.ll calls: logs the error with the class and method it came from.
package com.amap.api.col.l3;

import android.util.Log;

public class lt {
    public static void a(Throwable throwable, String className, String methodName) {
        Log.e("AMap", className + "." + methodName, throwable);
    }
}
