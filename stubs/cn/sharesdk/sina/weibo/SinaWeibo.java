/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: the Sina Weibo platform and its local
 * account (not the real SDK).
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";
    /** 本地账号的 uid */
    private static final String LOCAL_UID = "1";

    public SinaWeibo() {
        super(LOCAL_UID);
    }

    /** id、name、gender（m/f/n）、profile_image_url（空：不取外部图片） */
    @Override
    protected HashMap<String, Object> getLocalUser() {
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("id", LOCAL_UID);
        user.put("name", "本地用户");
        user.put("gender", "m");
        user.put("profile_image_url", "");
        return user;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
