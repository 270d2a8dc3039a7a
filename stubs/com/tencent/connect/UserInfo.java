/*
 * Plain stand-in of the Tencent QQ sign-in SDK: answers the profile of the local account of
 * QQToken (not the real SDK).
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取 QQ 用户资料.
 */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /**
     * 在主线程把 nickname、gender（男/女）、figureurl_qq_2 交给 listener.
     */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", QQToken.LOCAL_NICKNAME);
            info.put("gender", QQToken.LOCAL_GENDER);
            info.put("figureurl_qq_2", QQToken.LOCAL_FIGURE_URL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(info);
            }
        });
    }
}
