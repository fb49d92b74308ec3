/*
 * Stores the signed-in user's account, token and id, plus a first-launch flag, in the preferences
 * file held by SPUtils. Every method calls SPUtils.init first because the static accessors of
 * SPUtils need its preferences set up. Missing values read back as null for account and token, 0
 * for the user id and true for the first-launch flag.
 */
package com.example.dingdongoa.utils.sp;

import android.content.Context;

import com.google.gson.Gson;

public class Manager {
    private static Gson gson = new Gson();
    private static String USER_ACCOUNT = "USER_ACCOUNT";
    private static String USER_TOKEN = "USER_TOKEN";
    private static String USER_ID = "USER_ID";
    /**
     * The stored key is the literal string ISFIST, so changing it would lose the flag saved by
     * earlier runs.
     */
    private static String ISFIST = "ISFIST";

    public static void setUserAccount(Context ctx, String account) {
        SPUtils.init(ctx);
        SPUtils.putString(USER_ACCOUNT, account);
    }

    public static String getUserAccount(Context ctx) {
        SPUtils.init(ctx);
        return SPUtils.getString(USER_ACCOUNT, null);
    }

    public static void setUserToken(Context ctx, String token) {
        SPUtils.init(ctx);
        SPUtils.putString(USER_TOKEN, token);
    }

    public static String getUserToken(Context ctx) {
        SPUtils.init(ctx);
        return SPUtils.getString(USER_TOKEN, null);
    }


    public static void setUserId(Context ctx, int userId) {
        SPUtils.init(ctx);
        SPUtils.putInt(USER_ID, userId);
    }

    public static int getUserId(Context ctx) {
        SPUtils.init(ctx);
        return SPUtils.getInt(USER_ID, 0);
    }


    public static void setFirst(Context ctx, boolean isFirst) {
        SPUtils.init(ctx);
        SPUtils.putBoolean(ISFIST, isFirst);
    }

    public static boolean isFirst(Context ctx) {
        SPUtils.init(ctx);
        return SPUtils.getBoolean(ISFIST, true);
    }
}
