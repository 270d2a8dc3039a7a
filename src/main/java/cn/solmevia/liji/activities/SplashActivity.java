/*
 * Runs the full-screen launch screen. It sets up shared preferences, starts a background
 * auto-login when a user id is stored, and plays a two-second animation on the image. When the
 * animation ends, a delayed message reaches the handler, which opens the guide screen or the main
 * screen according to the stored first-use flag and then closes this screen.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.jpush.PushAliasUtils;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.LogUtils;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.jpush.android.api.InstrumentedActivity;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏界面
 */
public class SplashActivity extends InstrumentedActivity {

  /**
   * This delay is added after the 2000 ms animation, so the next screen opens about 2100 ms after
   * the animation starts.
   */
  private static final long DELAY_TIME = 100; // 动画结束后延迟跳转的时间(ms)

  @InjectView(R.id.iv_image) ImageView image; // 背景图片

  private boolean isFirstUser = true;       // 是否是第一次使用
  private Handler mHandler = new Handler(new MyHandlerCallback());

  /**
   * 当前activity被销毁的时候调用
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    ButterKnife.reset(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView, because window features such as hiding the title cannot be
    // requested once content is set.
    setFullScreen(); // 设置全屏模式
    setContentView(R.layout.activity_splash);
    ButterKnife.inject(this); // 注解
    SharePrefrenceUtil.init(getApplicationContext());//初始化SharedPreferences
    HasUser();    //判断用户是否登录
    // The flag is read before the animation starts, so the value is ready when the handler chooses
    // which screen to open.
    isFirstUser = SharePrefrenceUtil.getInstance().getUseValue();
    setLoaddingAnimation(); // 设置动画

  }

  /**
   * 设置全屏模式
   */
  private void setFullScreen() {
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏模式
  }

  /**
   * 跳转到MainActivity 或 GuideActivity
   */
  private void jumpIntent() {
    if (isFirstUser) {      // 第一次使用跳引导页
      startActivity(new Intent(this, GuideActivity.class));
      finish();
    }else {                 // 不是第一次使用直接进行首页选择界面
      startActivity(new Intent(this, MainActivity.class));
      finish();                    
    }
  }

  /**
   * 设置动画并在动画结束的时候跳转页面
   */
  private void setLoaddingAnimation() {
    // Alpha stays at 1 from start to end, so nothing changes on screen and the animation only acts
    // as a 2000 ms timer for the listener below.
    AlphaAnimation aa = new AlphaAnimation(1f, 1f);
    aa.setDuration(2000);
    aa.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }
      @Override
      public void onAnimationRepeat(Animation animation) {

      }
      @Override
      public void onAnimationEnd(Animation animation) {
        mHandler.sendEmptyMessageDelayed(1, DELAY_TIME); // 向 handler 发送一个延迟 信息
      }
    });
    image.startAnimation(aa);     // 开始动画
  }

  //判断用户是否登录过，登录过则自动登录
  private void HasUser() {

    String UserId = SharePrefrenceUtil.getInstance().getUserInfo();
    // An auto-login request is sent only when a stored user id is present; otherwise the user
    // stays logged out.
    if(!UserId.equals("") && !TextUtils.isEmpty(UserId)){
      LogUtils.i("TAG", "该用户登录过");
      LoginOnLiJi(UserId);
    }else{
      LogUtils.i("TAG", "该用户登没有录过");
    }
  }

  private void LoginOnLiJi(String UserId) {
    final HttpEngine<String> httpEngine = new HttpEngine<String>();
    httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/User/login");
    HashMap<String, Object> map = new HashMap<String, Object>();
    map.put("userId", UserId);
    httpEngine.setRequestParams(map);
    httpEngine.doPostForStringResult(new OnHttpResultListener() {
      @Override
      public void onHttpResult(String result) {
        try {
          // Failure and not-found replies are only logged. Any other reply is treated as the user
          // JSON: it sets MyApplication.user, stores the user's id again and registers the push
          // alias for that id.
          if (result.equals(ResponseCode.FAILURE)) {
            LogUtils.i("", "当前自动登陆失败 101 ");
          }else if (result.equals(ResponseCode.NO_EXIST)) {
            LogUtils.i("", "当前自动登陆失败 103 ");
          }else {
            MyApplication.user = JSON.parseObject(result, User.class);
            JSONObject	json = new JSONObject(result);
            String Id = json.getString("id");

            SharePrefrenceUtil.getInstance().setUerInfo(Id);
            MyApplication.user = JSON.parseObject(result, User.class);
            LogUtils.i("TAG", "自动登陆成功,当前用户:"+MyApplication.user.getNickName());
            new PushAliasUtils(getApplicationContext(), MyApplication.user.getId()).setAlias();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }


  /**
   * 收到延迟消息后跳转页面
   */
  private class MyHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
      // Skips the jump if the screen is already finishing, for example after the user pressed back
      // during the animation, so no new screen opens.
      if (!isFinishing()) {
        jumpIntent();
      }
      return false;
    }
  }


}
