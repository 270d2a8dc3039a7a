/*
 * Starts an activity of the given class through an explicit Intent, optionally with extras. These
 * are a string under "id", "id" plus "title", or a Theme under "theme". The target activity must
 * read its extras with the same keys.
 */
package cn.solmevia.liji.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.solmevia.liji.model.Theme;

/**
 * 利用Intent实现页面跳转
 */
public class ActivityUtils {
    public static void JumpTo(Context context, Class obejctClass) {
        Intent intent = new Intent();
        intent.setClass(context, obejctClass);
        context.startActivity(intent);
    }

    public static void JumpTo(Context context, Class obejctClass, String id) {
        Intent intent = new Intent();
        intent.setClass(context, obejctClass);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void JumpTo(Context context, Class obejctClass, String id,String title) {
        Intent intent = new Intent();
        intent.setClass(context, obejctClass);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void JumpTo(Context context, Class obejctClass, Theme theme) {
        Intent intent = new Intent();
        intent.setClass(context, obejctClass);

        Bundle bundle = new Bundle();

        // putSerializable compiles only because Theme is Serializable; the receiver reads it with
        // getSerializable under the same key.
        bundle.putSerializable("theme", theme);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
