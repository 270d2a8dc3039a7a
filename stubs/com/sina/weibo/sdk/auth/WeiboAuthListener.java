/*
 * Plain stand-in of the Sina Weibo sign-in SDK: the authorisation listener (not the real SDK).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    /** @param values uid、access_token、expires_in，交给 Oauth2AccessToken.parseAccessToken */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
