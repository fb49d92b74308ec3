/*
 * Turns push notifications into updated badge counts, system notifications and broadcasts. The SDK
 * calls onNotification, which passes the extras as text to message. message reads the numeric type
 * field and stores counts and ids in the static fields of BaseParams, then calls sendMessage so
 * the right screens can refresh. The other callbacks only log. Types 1 and 2 carry a bare number
 * as body. Types 3 and 4 carry a NoticeBodyModel with a subtype, an item id in content and a total
 * count.
 */
package com.example.dingdongoa.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.receiver.bean.NoticeBodyModel;
import com.example.dingdongoa.receiver.bean.PushModel;
import com.example.dingdongoa.receiver.utils.NotifyCationUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // extraMap is turned into its toString text and parsed again as JSON in message; a null
        // map throws NullPointerException here.
        LogUtil.i("MyMessageReceiver --- Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        message(context, title, summary, extraMap.toString());
    }

    /**
     * Pass-through messages are only logged, so they never reach message and never change any
     * count or send any broadcast.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtil.i("MyMessageReceiver --- onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtil.i("MyMessageReceiver --- onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.i("MyMessageReceiver --- onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtil.i("MyMessageReceiver --- onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtil.i("MyMessageReceiver --- onNotificationRemoved");
    }

    /**
     * 推送消息处理
     *
     * @param extra 透传内容
     */
    private static void message(Context context, String title, String summary, String extra) {
        Gson gsonObject = new Gson();
        //解析成对象
        Type t = new TypeToken<PushModel<NoticeBodyModel<String>>>() {
        }.getType();

        // This first parse only reads the type field; each case below parses extra again in the
        // form its body needs.
        PushModel pushModel = gsonObject.fromJson(extra, PushModel.class);
        switch (pushModel.getType()) {
            case 1:
                //新闻
                BaseParams.newsCount = ((Double) gsonObject.fromJson(extra, PushModel.class).getBody()).intValue();
                break;
            case 2:
                BaseParams.myTaskCount = ((Double) gsonObject.fromJson(extra, PushModel.class).getBody()).intValue();
                break;
            case 3:
                NoticeBodyModel<String> messageNoticeModel = new Gson().<PushModel<NoticeBodyModel<String>>>fromJson(extra, t).getBody();
                // An empty content skips the id bookkeeping, but the count below is still taken
                // from the message.
                if (!StringUtil.isEmpty(messageNoticeModel.getContent())) {
                    // Subtype 1 adds the id and posts a notification, subtype 2 removes it, and
                    // any other subtype leaves the id set and notifications alone.
                    if (1 == messageNoticeModel.getType()) {
                        NotifyCationUtil.showNotifyCation(context, "您有一个新通知", title);
                        BaseParams.getNoticeCountIdss().add(messageNoticeModel.getContent());
                    } else if (2 == messageNoticeModel.getType()) {
                        BaseParams.getNoticeCountIdss().remove(messageNoticeModel.getContent());
                    }
                }
                // The server's count replaces the local one instead of being derived from the id
                // set.
                BaseParams.noticeCount = messageNoticeModel.getCount();
                break;
            case 4:
                // The text stays empty unless the subtype is 1 or 2 with non-empty content, and
                // the notification at the end of this case is posted in every case.
                String strTaxt = "";
                NoticeBodyModel<String> todoNoticeModel = new Gson().<PushModel<NoticeBodyModel<String>>>fromJson(extra, t).getBody();
                if (!StringUtil.isEmpty(todoNoticeModel.getContent())) {
                    if (1 == todoNoticeModel.getType()) {
                        strTaxt = "有一个新事项需要处理";
                        BaseParams.getTodoCountIds().add(todoNoticeModel.getContent());
                    } else if (2 == todoNoticeModel.getType()) {
                        strTaxt = "有一个事项已被处理";
                        BaseParams.getTodoCountIds().remove(todoNoticeModel.getContent());
                    }
                }
                BaseParams.todoCount = todoNoticeModel.getCount();
                NotifyCationUtil.showNotifyCation(context, strTaxt, title);
                break;
            default:
                break;
        }
        // Runs for every type, unknown ones included, after the switch has stored its counts.
        sendMessage(context, pushModel.getType());

    }

    /**
     * 发送广播
     *
     * @param type 类型
     */
    private static void sendMessage(Context context, int type) {
        // Types 3 and 4 also signal the main activity before the per-type fragment broadcasts;
        // types 1 and 2 send the same pair of broadcasts, and unknown types send nothing.
        if (3 == type || 4 == type)
            SendBroadcastUtil.sendMainActivity(context);
        switch (type) {
            case 1:
                SendBroadcastUtil.sendWorkFragment(context);
                SendBroadcastUtil.sendInformFragment(context, "InformFragment_newMessage");
                break;
            case 2:
                SendBroadcastUtil.sendWorkFragment(context);
                SendBroadcastUtil.sendInformFragment(context, "InformFragment_newMessage");
                break;
            case 3:
                SendBroadcastUtil.sendInformFragment(context, "InformFragment_newMessage");
                break;
            case 4:
                SendBroadcastUtil.sendMatterFragment(context, "MatterFragment_newMessage");
                break;
            default:
                break;
        }
    }
}
