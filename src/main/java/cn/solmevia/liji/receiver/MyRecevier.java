/*
 * Handles JPush broadcasts: it reads the JSON extra of any broadcast that carries extras into a
 * Message, and when a notification has been opened it brings up MessageActivity.
 */
package cn.solmevia.liji.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.solmevia.liji.activitys.MessageActivity;
import cn.solmevia.liji.model.Message;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

public class MyRecevier extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            String res = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Message message = JSON.parseObject(res, Message.class);
        }

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            /**通知的打开回调，跳转到消息列表 */
            Intent in = new Intent();
            // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
            // clears any activities above an existing MessageActivity in the task.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.setClass(context, MessageActivity.class);
            context.startActivity(in);
        }
    }


}
