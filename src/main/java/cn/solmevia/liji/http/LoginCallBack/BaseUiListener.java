/*
 * Handles the result of a Tencent QQ login, and every outcome shows a toast. A non-empty JSON
 * response is passed to doComplete, which by default copies the access token, expiry and openid
 * into the Tencent instance. That instance is held in a static field, so the static
 * initOpenidAndToken writes to the one set by the most recently constructed listener.
 */
package cn.solmevia.liji.http.LoginCallBack;

import android.content.Context;
import android.text.TextUtils;

import cn.solmevia.liji.utils.PromptManager;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 腾讯登录 的回调类.
 */
public class BaseUiListener implements IUiListener {
    Context mContext;

    static Tencent mTencent;

    public BaseUiListener(Tencent tencent, Context context) {
        this.mContext = context;
        this.mTencent = tencent;
    }

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            PromptManager.showToast(mContext, "登录失败");
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // An empty JSON object counts as failure, so doComplete only sees a response with at least
        // one key.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            PromptManager.showToast(mContext, "登录失败");
            return;
        }
        PromptManager.showToast(mContext, "登录成功");
        doComplete((JSONObject) response);
    }

    @Override
    public void onError(UiError uiError) {
        PromptManager.showToast(mContext, "出错了");
    }

    @Override
    public void onCancel() {
        PromptManager.showToast(mContext, "取消了QQ登录");
    }

    /**
     * 登录成功且返回内容不为空时的回调,保存openid和token
     *
     * @param response 登录返回的数据
     */
    protected void doComplete(JSONObject response) {
        initOpenidAndToken(response);
    }

    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // All three values must be present and non-empty. A missing key throws JSONException,
            // which is caught, so the session is left unchanged.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }
}
