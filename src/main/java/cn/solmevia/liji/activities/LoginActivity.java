/*
 * Offers QQ and Weibo sign-in and turns either result into a registration on the app's own server.
 * A tap on a login image starts the matching SDK flow. The QQ path reads the openid from the login
 * response and then fetches the profile, while the Weibo path parses an access token and queries
 * the user by uid. Both paths turn the profile into nickname, a 0/1 sex, photo URL and open id for
 * RegisterOnLiJi, which posts them, stores the returned id and User globally, sets the push alias
 * and closes the screen. The Weibo flow only completes because onActivityResult forwards results
 * to the SSO handler.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoginDialog;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.LoginCallBack.BaseUiListener;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.http.weibo.UsersAPI;
import cn.solmevia.liji.jpush.PushAliasUtils;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.LogUtils;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login on QQ, WeiBo
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    //QQ登录
    @InjectView(R.id.login_qq)
    ImageView login_qq;

    //微博登录
    @InjectView(R.id.login_sina)
    ImageView login_sina;

    /**
     * Replaced on every getUserInfo call and holds the profile request built from the current QQ
     * token.
     */
    private UserInfo TencentUserInfo;

    /**
     * Created in initVariable, shown while the register request is in flight, and dismissed first
     * in its response callback.
     */
    LoginDialog loginDialog;

    // 腾讯QQ
    public static Tencent mTencent;

    @Override
    protected void initLayoutAndView() {
        // Has to run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        // QQ登录sdk

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // The scope string lists the Weibo permissions to request. authInfo and ssoHandler are
        // kept as fields so onActivityResult can reach the same handler later.
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(LoginActivity.this, authInfo);
    }

    @Override
    protected void setAttribute() {


    }

    /**
     * Both images share this activity as listener, and onClick tells them apart by view id.
     */
    @Override
    protected void addListener() {

        login_qq.setOnClickListener(this);

        login_sina.setOnClickListener(this);

    }

    @Override
    protected void initVariable() {

        loginDialog = new LoginDialog(LoginActivity.this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login_qq:
                // A still-valid session skips the login call, so tapping QQ again while logged in
                // does nothing here.
                if (!mTencent.isSessionValid()) {
                    // Requests the "all" scope, and the flow continues in
                    // loginListener.doComplete.
                    mTencent.login(this, "all", loginListener);
                }
                break;

            case R.id.login_sina:
                //sina login

                loginOnWeiBo();


                break;
            default:


                break;
        }
    }

    //微博登录
    AuthInfo authInfo;

    /**
     * 微博 Token。
     */
    Oauth2AccessToken mAccessToken;

    /**
     * 微博 SSO 接口实例。
     */
    SsoHandler ssoHandler;

    /**
     * 用户信息接口
     */
    private UsersAPI mUsersAPI;


    /**
     * Runs SSO authorization, then a profile query keyed by the token's uid, then registration.
     * Auth errors, cancellation and profile errors are only logged, so the screen stays as it was.
     */
    private void loginOnWeiBo() {


        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {

                // Builds the token from the bundle the SSO callback delivers, and the same token
                // authorizes the UsersAPI calls below.
                mAccessToken = Oauth2AccessToken.parseAccessToken(values);

                mUsersAPI = new UsersAPI(LoginActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);

                // The uid arrives as a string; a non-numeric value makes parseLong throw
                // NumberFormatException, which this callback does not catch.
                uid = Long.parseLong(mAccessToken.getUid());

                mUsersAPI.show(uid, new RequestListener() {
                    @Override
                    public void onComplete(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            String nickName = jsonObject.getString("screen_name");

                            //gender: 性别，m - 男性，f - 女性，n - 未知
                            String weibosex = jsonObject.getString("gender");

                            // Example: "m" gives 1, "f" gives 0, and "n" or any other value keeps
                            // the default 0.
                            int sex = 0;

                            if (weibosex.equals("m")) {
                                sex = 1;
                            } else if (weibosex.equals("f")) {
                                sex = 0;
                            }


                            String photo = jsonObject.getString("avatar_hd");

                            // The Weibo user id is sent to the server as the openId, in the same
                            // slot the QQ path fills with its openid.
                            String openId = jsonObject.getString("id");


                            RegisterOnLiJi(nickName, sex, photo, openId);


                        } catch (JSONException e) {
                            // A missing key in the profile ends the flow here, so no registration
                            // request is sent.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onWeiboException(WeiboException e) {
                        LogUtils.i("", "获取用户信息出错了");
                    }
                });


            }

            @Override
            public void onWeiboException(WeiboException e) {

                LogUtils.i("xx", "微博登录错误" + e);
            }

            @Override
            public void onCancel() {

                LogUtils.i("xx", "取消了微博登录");
            }
        });

    }

    long uid;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResults
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    IUiListener loginListener = new BaseUiListener(mTencent, this) {
        @Override
        protected void doComplete(JSONObject values) {
            // Base handling runs before the openid is read from the same values.
            super.doComplete(values);

            try {
                // The openid only comes from the login response. It is passed through getUserInfo
                // so registration can send it alongside the profile fields.
                String openId = values.getString("openid");
                getUserInfo(openId);
                LogUtils.i("TAG", "QQ返回的openid" + openId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Fetches the QQ profile with the token mTencent holds after login and registers with the
     * given OpenId. Errors and cancellation are ignored, so the flow just stops.
     */
    public void getUserInfo(final String OpenId) {


        TencentUserInfo = new UserInfo(this, mTencent.getQQToken());
        TencentUserInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {


                LogUtils.i("TAG", o.toString());

                try {

                    // The callback hands back an Object, which is reparsed as JSON through its
                    // string form.
                    JSONObject jsonObject = new JSONObject(o.toString());

                    String nickname = jsonObject.getString("nickname");

                    String gender = jsonObject.getString("gender");
                    String pohto = jsonObject.getString("figureurl_qq_2");

                    int sex = 0;
                    // Example: "男" gives 1, "女" gives 0, and any other gender text keeps 0.
                    if (gender.equals("男")) {
                        sex = 1;
                    } else if (gender.equals("女")) {
                        sex = 0;
                    }

                    RegisterOnLiJi(nickname, sex, pohto, OpenId);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });


    }

    /**
     * Shows the progress dialog, posts the four profile values and handles the server's reply on
     * the callback.
     */
    private void RegisterOnLiJi(String nickName, int sex, String pohto, String openid) {

        loginDialog.show();

        //在服务器上注册
        HttpEngine<String> httpEngine = new HttpEngine<String>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/User/register");

        // These keys are the parameter names the register endpoint receives, and sex is sent as
        // the 0/1 int mapped by the callers.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("photo", pohto);
        params.put("openId", openid);

        httpEngine.setRequestParams(params);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {

                // Dismissed before any branching so the dialog closes whatever the result is.
                loginDialog.dismiss();

                if (result.equals(ResponseCode.FAILURE)) {

                    PromptManager.showToast(LoginActivity.this, "失败，请检查网络设置");

                }


                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply must carry "id". Without it a JSONException skips both saving the
                    // id and setting MyApplication.user.
                    String userId = jsonObject.getString("id");

                    // 保存user id
                    SharePrefrenceUtil.getInstance().setUerInfo(userId);

                    // fastjson maps the whole reply onto User, the same string the id was read
                    // from.
                    MyApplication.user = JSON.parseObject(result, User.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // When MyApplication.user is non-null, the push alias is keyed to its id and the
                // screen closes; otherwise the activity stays open.
                if (MyApplication.user != null) {


                    //设置推送的别名
                    new PushAliasUtils(LoginActivity.this.getApplicationContext(), MyApplication.user.getId()).setAlias();

                    LoginActivity.this.finish();

                    PromptManager.showToast(LoginActivity.this, "恭喜，注册成功");


                }


            }
        });

    }

}
