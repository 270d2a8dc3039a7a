/*
 * Plain stand-in of the Tencent QQ sign-in SDK: login signs in the one local account of QQToken
 * without any QQ client or server (not the real SDK).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ 登录入口.
 */
public class Tencent {
    private final QQToken mQQToken;

    private Tencent(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return mQQToken.isSessionValid();
    }

    /**
     * 登录本地账号；像真的 SDK 一样在主线程把 access_token、expires_in、openid 交给 listener.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        // The real SDK sends the user to QQ or a web page to authorize, which may fail or be
        // cancelled; this stub ignores activity and scope and always completes with the local
        // account.
        final JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put("access_token", QQToken.LOCAL_ACCESS_TOKEN);
            values.put("expires_in", QQToken.LOCAL_EXPIRES_IN);
            values.put("openid", QQToken.LOCAL_OPENID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setAccessToken(QQToken.LOCAL_ACCESS_TOKEN, QQToken.LOCAL_EXPIRES_IN);
        setOpenId(QQToken.LOCAL_OPENID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mQQToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mQQToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mQQToken;
    }

    public void logout(Context context) {
        mQQToken.setAccessToken(null, "0");
        mQQToken.setOpenId(null);
    }
}
