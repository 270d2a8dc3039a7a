/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: the QQ Zone platform, signed in to the
 * local QQ account (not the real SDK).
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

public class QZone extends QQ {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
