/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: the stored account of a platform (not the
 * real SDK).
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private final String mUserId;

    PlatformDb(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
