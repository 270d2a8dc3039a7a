/*
 * Plain stand-in of the Umeng update service SDK: there is no update server, so every check
 * answers "no update" (not the real SDK).
 */
package com.umeng.update;

import android.content.Context;

/**
 * 友盟自动更新.
 */
public class UmengUpdateAgent {
    /** 检查结果：没有更新 */
    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener sListener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    /** 立即检查更新，结果交给 setUpdateListener 设置的监听. */
    public static void forceUpdate(Context context) {
        if (sListener != null) {
            sListener.onUpdateReturned(NO_UPDATE, null);
        }
    }

    /** 显示更新对话框；替身从不报告有更新，所以没有可显示的. */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
