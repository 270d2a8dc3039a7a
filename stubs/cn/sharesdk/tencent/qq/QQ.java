/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: the QQ platform and its local account
 * (not the real SDK).
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";
    /** 本地账号的 openid */
    private static final String LOCAL_OPENID = "local-1";

    public QQ() {
        super(LOCAL_OPENID);
    }

    /** nickname、gender（男/女）、figureurl_qq_2（空：不取外部图片） */
    @Override
    protected HashMap<String, Object> getLocalUser() {
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("nickname", "本地用户");
        user.put("gender", "男");
        user.put("figureurl_qq_2", "");
        return user;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
