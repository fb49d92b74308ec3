// Stand-in for Aliyun push's MessageReceiver: turns the push channel's broadcasts into calls. ACTION_NOTIFICATION (extras "title", "summary", "extraMap" = a JSON object whose entries become the extra map as strings) calls onNotification; ACTION_MESSAGE (extras "messageId", "title", "content") calls onMessage.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Calls onNotification for a notification broadcast and onMessage for a message broadcast; other
 * actions are ignored, and this stub never calls the opened, clicked, in-app or removed callbacks.
 * A missing or malformed extraMap gives an empty map, with the malformed one logged.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE = "com.alibaba.push2.action.MESSAGE_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    extraMap(intent.getStringExtra("extraMap")));
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"),
                    intent.getStringExtra("title"), intent.getStringExtra("content")));
        }
    }

    private static Map<String, String> extraMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            Log.w("MessageReceiver", "bad extraMap: " + json, e);
        }
        return map;
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
