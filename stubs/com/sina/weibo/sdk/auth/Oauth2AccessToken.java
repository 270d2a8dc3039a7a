/*
 * Plain stand-in of the Sina Weibo sign-in SDK: the access token of a signed-in account (not the
 * real SDK).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * 微博授权得到的 token 与用户 uid.
 */
public class Oauth2AccessToken {
    private final String mUid;
    private final String mToken;

    private Oauth2AccessToken(String uid, String token) {
        mUid = uid;
        mToken = token;
    }

    /** 从授权回调的 Bundle（uid、access_token）读出 token. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        return new Oauth2AccessToken(values.getString("uid"), values.getString("access_token"));
    }

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }
}
