/*
 * Builds broadcast Intents whose action string is the fully qualified class name of a receiving
 * activity or fragment, so a receiver registered under that same name picks them up, and sends
 * each one through the given Context. Some senders add a "Token" extra that tells the receiver
 * which update to perform. WorkFragment gets two fixed tokens, while the inform, message and
 * matter senders pass through a token supplied by the caller. No state is kept; every method
 * builds a fresh Intent and sends it at once.
 */
package com.example.dingdongoa.utils;

import android.content.Context;
import android.content.Intent;

import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.fragment.InformFragment;
import com.example.dingdongoa.fragment.MatterFragment;
import com.example.dingdongoa.fragment.WorkFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeNoReadMatterFragment;

public class SendBroadcastUtil {

    //发送广播到MainActivity
    public static void sendMainActivity(Context context){
        Intent i = new Intent();
        // The action is the class's full name, including its package, so renaming or moving the
        // target class changes the action string and the receiver must register under the new
        // name.
        i.setAction(MainActivity.class.getName());
        context.sendBroadcast(i);
    }


    //发送广播到WorkFragment
    public static void sendWorkFragment(Context context){
        Intent i = new Intent();
        i.setAction(WorkFragment.class.getName());
        // Both WorkFragment senders use the same action, so only this Token value tells the two
        // broadcasts apart on the receiving side.
        i.putExtra("Token", "WorkFragment_UpdateCount");
        context.sendBroadcast(i);
    }

    //发送广播到WorkFragment
    public static void sendWorkFragment(Context context, String onWorkTime,String offWorkTime){
        Intent i = new Intent();
        i.setAction(WorkFragment.class.getName());
        i.putExtra("Token", "WorkFragment_UpdateSign");
        i.putExtra("onWorkTime", onWorkTime);
        i.putExtra("offWorkTime", offWorkTime);
        context.sendBroadcast(i);
    }

    //发送广播到InformFragment
    public static void sendInformFragment(Context context, String Token){
        Intent i = new Intent();
        i.setAction(InformFragment.class.getName());
        // A null or empty token is left out entirely, so the receiver sees no "Token" extra rather
        // than an empty one.
        if (!StringUtil.isEmpty(Token))
            i.putExtra("Token",Token);
        context.sendBroadcast(i);
    }

    //发送广播到MessageActivity
    public static void sendMessageActivity(Context context, String Token){
        Intent i = new Intent();
        i.setAction(MessageActivity.class.getName());
        if (!StringUtil.isEmpty(Token))
            i.putExtra("Token",Token);
        context.sendBroadcast(i);
    }

    //发送广播到MatterFragment
    public static void sendMatterFragment(Context context, String Token){
        Intent i = new Intent();
        i.setAction(MatterFragment.class.getName());
        if (!StringUtil.isEmpty(Token))
            i.putExtra("Token",Token);
        context.sendBroadcast(i);
    }

    //发送广播到CcMeNoReadMatterFragment
    public static void sendCcMeNoReadMatterFragment(Context context){
        Intent i = new Intent();
        i.setAction(CcMeNoReadMatterFragment.class.getName());
        context.sendBroadcast(i);
    }

    //发送广播到MatterListActivity
    public static void sendMatterListActivity(Context context){
        Intent i = new Intent();
        i.setAction(MatterListActivity.class.getName());
        context.sendBroadcast(i);
    }
}
