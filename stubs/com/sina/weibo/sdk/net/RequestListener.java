/*
 * Plain stand-in of the Sina Weibo sign-in SDK: the listener of an open-API request (not the real
 * SDK).
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    /** @param response 接口返回的 JSON */
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
