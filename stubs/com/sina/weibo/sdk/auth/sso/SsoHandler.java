/*
 * Plain stand-in of the Sina Weibo sign-in SDK: authorize signs in the one local account below
 * without any Weibo client or server (not the real SDK).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博 SSO 授权.
 */
public class SsoHandler {
    /** 本地账号：uid（数字）、昵称、性别（m/f/n）、大头像（空：不取外部图片） */
    private static final long LOCAL_UID = 1;
    private static final String LOCAL_SCREEN_NAME = "本地用户";
    private static final String LOCAL_GENDER = "m";
    private static final String LOCAL_AVATAR_HD = "";
    private static final String LOCAL_ACCESS_TOKEN = "local-weibo-token";
    /** 有效期（秒）：90 天 */
    private static final String LOCAL_EXPIRES_IN = "7776000";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /**
     * 授权本地账号；像真的 SDK 一样在主线程把 uid、access_token、expires_in 交给 listener.
     */
    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", String.valueOf(LOCAL_UID));
        values.putString("access_token", LOCAL_ACCESS_TOKEN);
        values.putString("expires_in", LOCAL_EXPIRES_IN);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /**
     * 授权 Activity 的结果；替身不启动微博客户端，所以没有要处理的结果.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 本地账号的资料，即 users/show 对 uid 的回答（id、screen_name、gender、avatar_hd）；
     * uid 或 token 不属于本地账号时为 null.
     */
    public static String getLocalUser(long uid, String accessToken) {
        if (uid != LOCAL_UID || !LOCAL_ACCESS_TOKEN.equals(accessToken)) {
            return null;
        }
        try {
            JSONObject user = new JSONObject();
            user.put("id", LOCAL_UID);
            user.put("screen_name", LOCAL_SCREEN_NAME);
            user.put("gender", LOCAL_GENDER);
            user.put("avatar_hd", LOCAL_AVATAR_HD);
            return user.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
