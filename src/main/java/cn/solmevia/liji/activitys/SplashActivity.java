/*
 * Launch screen that shows a full-screen splash for two seconds and then opens either MainActivity
 * or GuideActivity, while separately trying to log the saved user back in. initLayoutAndView reads
 * the stored flag into isFirstUser and posts a delayed message. mHandler's callback then calls
 * jumpIntent unless the activity is finishing. onCreate runs HasUser, which starts an asynchronous
 * request for the saved user. The jump does not wait for that request, so MainActivity may open
 * before MyApplication.user is set.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.jpush.PushAliasUtils;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	/**
	 * Starts as true, so GuideActivity is chosen unless the value read in initLayoutAndView is
	 * false.
	 */
	private boolean isFirstUser = true;
	private static final long DELAY_TIME = 2000L;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HasUser();
	}

	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Skips the jump when the activity is already finishing, for example if the user left
			// during the two-second delay, so no screen is started from a closed splash.
			if (!isFinishing()) {
				jumpIntent();
			}
			return false;
		}
	});

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initLayoutAndView() {
		setFullScreen();
		setContentView(R.layout.activity_splash);
		/**
		 * 使用SplashActivity跳转到各个Activity
		 */
		isFirstUser = SharePrefrenceUtil.getInstance().getUseValue();

		// 延迟2s执行，切换界面
		mHandler.sendEmptyMessageDelayed(1, DELAY_TIME);
	}

	@Override
	protected void addListener() {

	}

	// 设置为全屏
	private void setFullScreen() {
		// requestWindowFeature has to run before setContentView, which is why initLayoutAndView
		// calls setFullScreen first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 跳转至相应的页面
	 */
	private void jumpIntent() {
		if (!isFirstUser) {
			//跳转到主Activity
			startActivity(new Intent(SplashActivity.this, MainActivity.class));
			finish();
		} else {
			//跳转到引导页
			startActivity(new Intent(SplashActivity.this, GuideActivity.class));
			finish();
		}
	}

	/**
	 * 判断该用户是否登陆过.
	 */
	private void HasUser(){
		String UserId =SharePrefrenceUtil.getInstance().getUserInfo();
		if(UserId.equals("")||TextUtils.isEmpty(UserId) ){
			Log.i("TAG","该用户登没有录过");
		}else {
			Log.i("TAG","该用户登录过");
			LoginOnLiJi(UserId);
		}

	}

	/**
	 * 自动登陆到服务器.
	 */
	private void LoginOnLiJi(String UserId){
		HttpEngine httpEngine =  new HttpEngine() ;
		httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/User/findById");
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("userId",UserId);
		httpEngine.setRequestParams(hashMap);
		httpEngine.doPostForStringResult(new OnHttpResultListener() {
			@Override
			public void onHttpResult(String result) {
				if (result != null){
					try {
						// On these failures the server answers with a bare response code, so the
						// text is compared against the codes before it is parsed as JSON. Either
						// code logs a message and leaves the user logged out.
						if(result.equals(ResponseCode.FAILURE)){
							Log.i("","当前自动登陆失败 101 ");
							return;
						}else if(result.equals(ResponseCode.NO_EXIST)){
							Log.i("","当前自动登陆失败 103 ");
							return;
						}
						JSONObject jsonObject= new JSONObject(result);
						String Id = jsonObject.getString("id");
						// Writes the id from the response back as the saved user info. It then
						// builds the full User from the same text with fastjson and uses its id as
						// the JPush alias. A response without an id field throws JSONException,
						// which is caught below, so nothing is stored.
						SharePrefrenceUtil.getInstance().setUerInfo(Id);
						MyApplication.user = JSON.parseObject(result, User.class);
						Log.i("TAG","自动登陆成功,当前用户:"+ MyApplication.user.getNickName());
						// 设置极光推送别名
						new PushAliasUtils(getApplicationContext(), MyApplication.user.getId()).setAlias();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// JPush's onResume and onPause calls are paired with the activity's own lifecycle
		// callbacks.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

}
