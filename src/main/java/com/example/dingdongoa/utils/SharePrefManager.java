/*
 * Opens the app's private preferences file under a fixed name from the context given when
 * injection creates this object.
 */
package com.example.dingdongoa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The app's preferences file, for the app component.
 */
public class SharePrefManager {
    private final SharedPreferences sharedPreferences;

    @Inject
    public SharePrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences("SmartVillage_SP", Context.MODE_PRIVATE);
    }
}
