/*
 * Stores the user id, the first-use flag and the feedback draft in one private preferences file.
 * init must run once before getInstance is used. Each setter commits synchronously.
 */
package cn.solmevia.liji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具: 用户id、是否第一次使用、反馈草稿.
 * MyApplication.onCreate中已调用init, 之后可直接getInstance.
 */
public class SharePrefrenceUtil {
    private static final String NAME = "liji_config";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_FIRST_USE = "isFirstUse";
    private static final String KEY_FEEDBACK = "feedBackContent";
    /**
     * Stays null until init is called. Calling getInstance before then and using the result throws
     * NullPointerException.
     */
    private static SharePrefrenceUtil instance;
    private final SharedPreferences sharedPreferences;

    private SharePrefrenceUtil(Context context) {
        // Uses the application context so the singleton does not keep the calling Activity alive.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance. Both instances read the same named file, so
        // the stored values are unchanged.
        instance = new SharePrefrenceUtil(context);
    }

    public static SharePrefrenceUtil getInstance() {
        return instance;
    }

    /**
     * @return 保存的用户id, 没有时为""
     */
    public String getUserInfo() {
        return sharedPreferences.getString(KEY_USER_ID, "");
    }

    /**
     * 保存用户id, 注销时传""
     */
    public void setUerInfo(String userId) {
        // commit writes to disk on the calling thread before it returns, so a read made right
        // after sees the new id.
        sharedPreferences.edit().putString(KEY_USER_ID, userId).commit();
    }

    /**
     * @return 是否第一次使用(引导页未完成前为true)
     */
    public boolean getUseValue() {
        // The default true applies only until setIsFirstUser has stored a value.
        return sharedPreferences.getBoolean(KEY_FIRST_USE, true);
    }

    public void setIsFirstUser(boolean isFirstUse) {
        sharedPreferences.edit().putBoolean(KEY_FIRST_USE, isFirstUse).commit();
    }

    /**
     * @return 反馈草稿, 没有时为null
     */
    public String getFeedBackContent() {
        return sharedPreferences.getString(KEY_FEEDBACK, null);
    }

    /**
     * 保存反馈草稿, null清除
     */
    public void setFeedBackContent(String content) {
        // Passing null to putString removes the key, so the getter then returns its default of
        // null.
        sharedPreferences.edit().putString(KEY_FEEDBACK, content).commit();
    }
}
