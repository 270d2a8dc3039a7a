/*
 * Starts activities: either by handing the target class to ActivityUtils, or by building an Intent
 * that carries a Bundle's extras.
 */
package elrono;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.solmevia.liji.utils.ActivityUtils;

/**
 * 页面跳转
 */
public class Direct {
    public static void directTo(Context context, Class<?> cls) {
        ActivityUtils.JumpTo(context, cls);
    }

    /**
     * 带数据跳转, bundle中的数据放入Intent的extras(getIntent().getExtras()读取)
     */
    public static void directTo(Context context, Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // context should be an Activity. Android refuses startActivity from a non-Activity context
        // unless FLAG_ACTIVITY_NEW_TASK is set, and this Intent does not set it.
        context.startActivity(intent);
    }
}
