/*
 * Shows short toasts and does nothing when no context is available.
 */
package cn.solmevia.liji.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示管理
 */
public class PromptManager {
    /**
     * 显示短Toast; context为null(如Fragment已分离)时不显示
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // Toast.makeText must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
