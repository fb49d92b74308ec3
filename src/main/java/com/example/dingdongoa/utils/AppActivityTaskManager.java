/*
 * Eager singleton holding strong references to activities in the order of addActivity;
 * removeAllActivity finishes each one and then empties the list.
 */
package com.example.dingdongoa.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that the app can close them all at once.
 */
public class AppActivityTaskManager {
    private static final AppActivityTaskManager instance = new AppActivityTaskManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityTaskManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void removeAllActivity() {
        // A copy is looped over, so the loop is unaffected if finish leads to removeActivity
        // changing the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
