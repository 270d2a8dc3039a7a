/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: hands out the three platforms the app
 * uses, each signed in to one local account (not the real SDK).
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

public class ShareSDK {
    /**
     * @param name QQ.NAME、QZone.NAME 或 SinaWeibo.NAME；其他名字为 null
     */
    public static Platform getPlatform(String name) {
        switch (name) {
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case SinaWeibo.NAME:
                return new SinaWeibo();
            default:
                return null;
        }
    }
}
