/*
 * Plain stand-in of the Tencent QQ sign-in SDK: the result listener (not the real SDK).
 */
package com.tencent.tauth;

public interface IUiListener {
    /** @param response 一个 org.json.JSONObject */
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
