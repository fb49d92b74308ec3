/*
 * Wraps one SharedPreferences file opened with the application context, exposing static typed put
 * and get methods that all share a single static editor. The first init call creates the one
 * instance and sets the static fields; the typed accessors throw NullPointerException if called
 * before it. Each put commits synchronously and reports false only when an exception is raised.
 * The two named-preference methods instead open any preferences file by name through the stored
 * context.
 */
package com.example.dingdongoa.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static Context mContext;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * Set once, so later init calls return this instance and ignore their Context argument.
     */
    private static SPUtils spUtils = null;
    private static final String name = "SmartVillage_SP";

    SPUtils(Context context) {
        mContext = context;
        // Opening through the application context ties the preferences to the application rather
        // than to whichever activity was passed to init.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static SPUtils init(Context context) {
        if (spUtils == null) {
            spUtils = new SPUtils(context);
        }
        return spUtils;
    }

    public static boolean putString(String key, String value) {
        try {
            editor.putString(key, value);
            // commit writes to storage before it returns, so the value is already saved when this
            // method returns true.
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        try {
            editor.putBoolean(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static boolean putFloat(String key, float value) {
        try {
            editor.putFloat(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static boolean putInt(String key, int value) {
        try {
            editor.putInt(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 存储Long型变量
     */
    public static boolean putLong(String key, Long value) {
        try {
            // A null Long fails on unboxing here, and the catch turns that into a false return.
            editor.putLong(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static long getLong(String key, Long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }


    /**
     * 写入String
     */
    public static void setStringPreferences(String preferences,
                                            String key, String value) {
        synchronized (key) {
            SharedPreferences.Editor preferencesEditor;
            // Uses the context stored by the first init call, so init must run before this method.
            preferencesEditor = mContext.getSharedPreferences(preferences,
                    Context.MODE_PRIVATE).edit();
            preferencesEditor.putString(key, value);
            preferencesEditor.commit();
        }
    }

    /**
     * 获取String
     */
    public static String getStringPreference(String preferences, String key,
                                             String DefaultValue) {

        synchronized (key) {
            SharedPreferences sp = mContext.getSharedPreferences(preferences,
                    Context.MODE_PRIVATE);
            String res = sp.getString(key, DefaultValue);
            return res;
        }
    }
}
