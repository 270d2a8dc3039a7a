/*
 * Logs the user in with QQ or Sina Weibo through the Umeng social SDK, then registers that
 * identity on the app's own server. Each path first runs OAuth and takes the platform user id from
 * the returned bundle. It then fetches the profile and maps gender to 0 (unknown), 1 or 2 before
 * calling LoginOnServser. That method posts the profile and stores the returned id in preferences.
 * It parses the response into MyApplication.user, sets the push alias and finishes the calling
 * activity. Both paths share the static controller.
 */
package cn.solmevia.liji.http;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.solmevia.liji.MyApplication;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.jpush.PushAliasUtils;
import cn.solmevia.liji.modles.User;
import cn.solmevia.liji.utils.ShowMsg;

import com.alibaba.fastjson.JSON;
import com.http.HttpEngine;
import com.http.OnHttpResultListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.utils.SharePrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {
	private LoadingDialog dialog;
	/**
	 * Static, so every LoginHelper instance works through the same Umeng service, keyed
	 * "com.umeng.login".
	 */
	public static UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.login");

	private Activity activity;

	public LoginHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 获取QQ信息
	 */
	public void getQQuserInfo(String QQAPPID, String QQKEY) {
		// 添加QQ支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, QQAPPID,
				QQKEY);
		// The QQ handler is registered with the SDK before doOauthVerify, which needs it to
		// authorize against QQ.
		qqSsoHandler.addToSocialSDK();
		mController.doOauthVerify(activity, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// The QQ openid comes from the auth bundle, not the profile, and is captured as
				// final for the nested profile listener.
				final String openId = value.getString("openid");
				mController.getPlatformInfo(activity, SHARE_MEDIA.QQ,
						new SocializeListeners.UMDataListener() {
							@Override
							public void onStart() {
							}

							@Override
							public void onComplete(int status,
									Map<String, Object> info) {
								// Only status 200 with a profile map proceeds; any other result
								// ends the QQ login silently.
								if (status == 200 && info != null) {
									final String username = (String) info
											.get("screen_name");
									final String HeadIcon = (String) info
											.get("profile_image_url");
									int sexnum = 0;
									// QQ reports gender as a string: "男" maps to 1, "女" to 2 and
									// anything else keeps 0.
									if (info.get("gender").equals("男")) {
										sexnum = 1;
									} else if (info.get("gender").equals("女")) {
										sexnum = 2;
									}
									final int sex = sexnum;
									LoginOnServser("http://203.0.113.10:8181/LiJiServer2/User/login",
											username, sex, HeadIcon, openId);
								}
							}
						});
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}

	/**
	 * 获取新浪微博信息
	 */

	public void getSinaWeiboInfo() {
		mController.doOauthVerify(activity, SHARE_MEDIA.SINA,
				new SocializeListeners.UMAuthListener() {
					@Override
					public void onError(SocializeException e,
							SHARE_MEDIA platform) {
					}

					@Override
					public void onComplete(Bundle value, SHARE_MEDIA platform) {
						// The Sina path continues only when the bundle carries a non-empty uid,
						// which then serves as the openId.
						if (value != null
								&& !TextUtils.isEmpty(value.getString("uid"))) {
							final String openId = value.getString("uid");
							mController.getPlatformInfo(activity, SHARE_MEDIA.SINA,
									new SocializeListeners.UMDataListener() {
										@Override
										public void onStart() {
										}

										@Override
										public void onComplete(int status,
												Map<String, Object> info) {
											if (status == 200 && info != null) {
												final String username = (String) info
														.get("screen_name");
												final String HeadIcon = (String) info
														.get("profile_image_url");
												int sexnum = 0;
												// This is a reference comparison. It matches when
												// the stored value is the cached Integer instance
												// for 1 or 2, as autoboxed small ints are; a string
												// or other numeric type leaves sex at 0.
												if (info.get("gender") == Integer
														.valueOf(1)) {
													sexnum = 1;
												} else if (info.get("gender") == Integer
														.valueOf(2)) {
													sexnum = 2;
												}
												final int sex = sexnum;
												LoginOnServser("http://203.0.113.10:8181/LiJiServer2/User/login",
														username, sex, HeadIcon,
														openId);
											} else {
												Log.i("TestData", "发生错误：" + status);
											}
										}
									});
						}
					}

					@Override
					public void onCancel(SHARE_MEDIA platform) {
					}

					@Override
					public void onStart(SHARE_MEDIA platform) {
					}
				});
	}

	/**
	 * Posts nickName, sex, photo and openId to the given URL and handles the string reply.
	 */
	private void LoginOnServser(String url, String nickName, int sex,
			String pohto, String openid) {
		// A new loading dialog replaces the field on each call. It is dismissed on success or on a
		// JSON error.
		dialog = new LoadingDialog(activity);
		dialog.show();
		HttpEngine httpEngine = new HttpEngine();
		httpEngine.setUrl(url);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("nickName", nickName);
		map.put("sex", sex);
		map.put("photo", pohto);
		map.put("openId", openid);
		httpEngine.setRequestParams(map);
		httpEngine.doPostForStringResult(new OnHttpResultListener() {

			@Override
			public void onHttpResult(String result) {
				ShowMsg.showMsg("自己的登录接口返回的值" + result);
				JSONObject object = null;
				try {
					object = new JSONObject(result);
					// getString throws JSONException when the reply has no "id", which leads to
					// the catch block and a login-failed toast.
					String id = object.getString("id");
					SharePrefrenceUtil.getInstance().setUerInfo(id);
					// 登录成功之后直接解析个人详情
					MyApplication.user = JSON.parseObject(
							result, User.class);
					// 把用户ID设置为别名
					if (MyApplication.user != null) {
						// The user id becomes the push alias, so pushes can target this account.
						PushAliasUtils push = new PushAliasUtils(
								activity.getApplicationContext(),
								MyApplication.user.getId());
						push.setAlias();
						dialog.dismiss();
						// The login activity closes only when the reply parsed into a non-null
						// User. Otherwise the loading dialog stays on screen.
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					dialog.dismiss();
					ShowMsg.showToast(activity, "登录失败");
				}
			}
		});
	}
}
