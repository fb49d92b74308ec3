/*
 * Wraps android.util.Log, either with a fixed app tag or with a caller's tag. Every method first
 * replaces a null message with an empty string, since Log throws on a null message.
 */
package com.example.dingdongoa.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Tag used by each one-argument method.
     */
    public static final String TAG = "叮咚办公--";


    public static void i(String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.i(tag, msg);
    }

    public static void d(String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.d(tag, msg);
    }

    public static void e(String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.e(tag, msg);
    }

    public static void w(String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.w(tag, msg);
    }

    public static void v(String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg)
    {
        if (msg == null)
        {
            msg = "";
        }
        Log.v(tag, msg);
    }
}
