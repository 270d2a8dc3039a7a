/*
 * Small working replacement of the Umeng update service SDK (not the real SDK): the latest published
 * version code is the one the system property "update.versionCode" names (unset: nothing newer is
 * published), compared with the app's own versionCode.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 友盟自动更新.
 */
public class UmengUpdateAgent {
    /** 检查结果：有更新、没有更新 */
    private static final int HAS_UPDATE = 0, NO_UPDATE = 1;

    private static UmengUpdateListener sListener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    /** 立即检查更新，结果交给 setUpdateListener 设置的监听. */
    public static void forceUpdate(Context context) {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int latest = Integer.getInteger("update.versionCode", current);
        if (sListener != null) {
            if (latest > current) {
                sListener.onUpdateReturned(HAS_UPDATE, new UpdateResponse(latest));
            } else {
                sListener.onUpdateReturned(NO_UPDATE, null);
            }
        }
    }

    /** 显示更新对话框. */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context).setTitle("发现新版本")
                .setMessage("新版本 " + updateInfo.versionCode + " 已经发布")
                .setPositiveButton("知道了", null).show();
    }
}
