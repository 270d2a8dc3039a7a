/*
 * Plain stand-in of the Sina Weibo sign-in SDK: the app key, redirect URL and scope of the
 * authorisation; the stand-in needs none of them (not the real SDK).
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
