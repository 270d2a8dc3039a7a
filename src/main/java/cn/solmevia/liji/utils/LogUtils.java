/*
 * Forwards info-level messages to Android's Log, but only while Config.DEBUG is true.
 */
package cn.solmevia.liji.utils;

import android.util.Log;

/**
 * 日志工具, 只在Config.DEBUG为true时输出
 */
public class LogUtils {
    public static void i(String tag, String msg) {
        if (Config.DEBUG) {
            Log.i(tag, msg);
        }
    }
}
