/*
 * Plain stand-in of the Tencent QQ sign-in SDK: the session token, and the one local account the
 * stand-in signs in (not the real SDK).
 */
package com.tencent.connect.auth;

/**
 * QQ 登录的会话（access token、openid）.
 */
public class QQToken {
    /** 本地账号：openid、昵称、性别、头像（空：不取外部图片） */
    public static final String LOCAL_OPENID = "local-1";
    public static final String LOCAL_NICKNAME = "本地用户";
    public static final String LOCAL_GENDER = "男";
    public static final String LOCAL_FIGURE_URL = "";
    public static final String LOCAL_ACCESS_TOKEN = "local-qq-token";
    /** 有效期（秒）：90 天 */
    public static final String LOCAL_EXPIRES_IN = "7776000";

    private String mAccessToken;
    private String mOpenId;
    private long mExpireTime;

    public QQToken(String appId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpireTime;
    }
}
