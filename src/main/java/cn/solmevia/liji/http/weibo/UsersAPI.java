/*
 * Answers a user-info query for a uid by passing the uid and the stored token's string to
 * SsoHandler.getLocalUser, then delivers the outcome on the main thread.
 */
package cn.solmevia.liji.http.weibo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博用户信息接口（users/show）.
 * 这一版微博 SDK 是本地替身，没有外部服务器：请求由替身 SDK 的本地账号回答.
 */
public class UsersAPI {
    private final Oauth2AccessToken mAccessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.mAccessToken = accessToken;
    }

    /**
     * 根据用户 ID 获取用户信息，在主线程回调.
     *
     * @param uid      需要查询的用户 ID
     * @param listener onComplete 得到用户 JSON（id、screen_name、gender、avatar_hd）
     */
    public void show(long uid, final RequestListener listener) {
        // The lookup runs on the calling thread; only the callback is posted to the main looper.
        final String user = SsoHandler.getLocalUser(uid, mAccessToken.getToken());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null lookup result is reported through onWeiboException instead of onComplete,
                // so the listener gets exactly one of the two per call.
                if (user != null) {
                    listener.onComplete(user);
                } else {
                    listener.onWeiboException(new WeiboException("users/show: 用户不存在"));
                }
            }
        });
    }
}
