/*
 * Keeps a static application context so showMsg can show toasts from code that holds no Context.
 * All display is delegated to PromptManager.
 */
package cn.solmevia.liji.utils;

import android.content.Context;

/**
 * Toast提示; showMsg使用MyApplication设置的应用上下文
 */
public class ShowMsg {
    private static Context appContext;

    /**
     * 保存应用上下文(MyApplication.onCreate中调用)
     */
    public static void init(Context context) {
        // Until this runs, showMsg passes null and PromptManager silently shows nothing.
        appContext = context;
    }

    public static void showToast(Context context, String msg) {
        PromptManager.showToast(context, msg);
    }

    /**
     * 不需要上下文的提示
     */
    public static void showMsg(String msg) {
        showToast(appContext, msg);
    }
}
