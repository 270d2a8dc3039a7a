/*
 * Plain stand-in of the JPush push service SDK: no push server is reached, setting an alias
 * always succeeds (not the real SDK).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * 推送服务入口：初始化、页面统计与设置别名/标签.
 */
public class JPushInterface {
    /** 推送消息附带的 JSON 在 Intent 里的键. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** 用户点开通知时发出的广播 action（清单里的接收器注册了它）. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** 最近一次设置的别名（替身记下它，测试据此查看）. */
    public static String lastAlias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * 设置别名和标签；结果以成功码 0 交给回调.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        lastAlias = alias;
        callback.gotResult(0, alias, tags);
    }
}
