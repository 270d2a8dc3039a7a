/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: the result listener of a platform action
 * (not the real SDK).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
