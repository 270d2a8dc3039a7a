/*
 * Signs a user in through QQ or Sina Weibo. Tapping an icon shows a loading dialog and asks the
 * ShareSDK platform for the user's profile, and the platform listener turns nickname, gender,
 * avatar and open id into request parameters. Login posts them to the server, stores the returned
 * id in preferences, parses the response into the shared MyApplication.user, registers a push
 * alias and closes the screen. Cancel only dismisses the dialog, while platform errors, HTTP
 * failures and responses without an id go through loginFailed. The WeChat icon only shows a
 * notice.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.jpush.PushAliasUtils;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.solmevia.liji.utils.ShowMsg;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.solmevia.liji.http.HttpEngine;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
    @InjectView(R.id.login_qq)
    ImageView loginQq;
    @InjectView(R.id.login_sina)
    ImageView loginSina;
    @InjectView(R.id.login_wechat)
    ImageView loginWechat;

    /**
     * Created in onCreate; shown when a QQ or Weibo login starts and dismissed on cancel, failure,
     * success or destroy.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case a login was still running when the activity is destroyed.
        loadingDialog.dismiss();
    }

    @Override
    protected void initLayoutAndView() {
        // Window features must be requested before setContentView, so the no-title and full-screen
        // setup comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void addListener() {
        loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the platform request starts; the QQ listener's cancel, error and
                // login paths dismiss it again.
                loadingDialog.show();
                getQQUser();
            }
        });
        loginSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                getSinaUser();
            }
        });
        loginWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMsg.showToast(LoginActivity.this, "该功能暂未开放");
            }
        });
    }

    /**
     * 获取QQ登录用户信息
     */
    private void getQQUser() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> qq) {
                //qq用户返回参数：nickname: qq昵称 gender: 性别,男 or 女   figureurl_qq_2：用户头像
                Log.i("TAG", "成功了" + qq.toString());
                String nickname = (String) qq.get("nickname");
                int sex = 0;
                // Maps the gender text to the sex code sent to the server: 男 gives 1, 女 gives 2,
                // and any other value keeps 0.
                if (qq.get("gender").equals("男")) {
                    sex = 1;
                } else if (qq.get("gender").equals("女")) {
                    sex = 2;
                }
                String photo = (String) qq.get("figureurl_qq_2");
                // The open id comes from the platform's stored account rather than from the
                // returned map.
                String openid = platform.getDb().getUserId();
                Login(nickname, sex, photo, openid);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                loginFailed();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                loadingDialog.dismiss();
            }
        });
        // Passing null requests the profile of the account being authorized; the result arrives in
        // the listener set just above, so that listener has to be registered first.
        qq.showUser(null);
    }

    /**
     * 获取新浪微博登录用户信息
     */
    private void getSinaUser() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> weibo) {
                //微博用户返回参数：id: 用户id name: 昵称 gender: 性别,m or f    profile_image_url：用户头像
                Log.i("TAG", "新浪微博" + weibo.toString());
                // Weibo returns the id in the map itself, so it is read here with toString, unlike
                // the QQ path.
                String openid = weibo.get("id").toString();
                String nickname = weibo.get("name").toString();
                String photo = weibo.get("profile_image_url").toString();
                int sex = 0;
                // Uses the same codes as QQ: m gives 1, f gives 2, and anything else stays 0.
                if (weibo.get("gender").equals("m")) {
                    sex = 1;
                } else if (weibo.get("gender").equals("f")) {
                    sex = 2;
                }
                Login(nickname, sex, photo, openid);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                loginFailed();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                loadingDialog.dismiss();
            }
        });
        weibo.showUser(null);
    }

    /**
     * 登录
     */
    private void Login(String nickName, int sex, String pohto,String openid) {
        Log.i("TAG", "正在登录" +openid+ nickName + sex + pohto);
        HttpEngine httpEngine = new HttpEngine<User>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/User/login");
        HashMap<String, Object> entity = new HashMap<>();
        entity.put("nickName", nickName);
        entity.put("sex", sex);
        entity.put("photo", pohto);
        entity.put("openId",openid);
        httpEngine.setRequestParams(entity);
        httpEngine.SynPost(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = HttpEngine.getResultFromHttp(responseBody);
                // Gives the callback's current thread a Looper, paired with Looper.loop at the
                // end; prepare throws if that thread already has one.
                Looper.prepare();
                Log.i("TAG", "回调了" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A response without an id string makes getString throw, which lands in the
                    // catch and reports failure. With an id such as 12, that id is saved to
                    // preferences before the full User is parsed.
                    String id = json.getString("id");
                    SharePrefrenceUtil.getInstance().setUerInfo(id);
                    // fastjson maps the same JSON text onto a User and stores it in the global
                    // field that other screens read.
                    MyApplication.user = JSON.parseObject(result, User.class);
                    loadingDialog.dismiss();
                    // Only a non-null parsed user gets a push alias keyed by its id and closes the
                    // login screen; otherwise the dialog is gone but the screen stays open.
                    if (MyApplication.user != null) {
                        new PushAliasUtils(LoginActivity.this, MyApplication.user.getId()).setAlias();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginFailed();
                }

                // Runs this thread's message queue; the call does not return until the Looper is
                // quit, so nothing after it in the callback would run before then.
                Looper.loop();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loginFailed();
            }
        });
    }

    /**
     * 登录失败: 关闭加载框并提示(回调在后台线程)
     */
    private void loginFailed() {
        // runOnUiThread posts the work when called from another thread and runs it at once on the
        // UI thread, so either kind of caller can use this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                ShowMsg.showToast(LoginActivity.this, "登录失败，请检查网络设置");
            }
        });
    }
}
