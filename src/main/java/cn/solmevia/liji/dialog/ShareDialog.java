/*
 * An activity that shows the share targets as a list and posts the Commodity it was started with
 * to the chosen one through ShareSDK. getBundle reads the Commodity from the intent extras,
 * initVariable attaches a ShareDialogAdapter to the injected list, and addListener maps the
 * clicked row position to one of three share methods. Each share method fills that platform's
 * ShareParams from the commodity and hands them to the platform obtained from ShareSDK, with a
 * listener whose callbacks take no action.
 */
package cn.solmevia.liji.dialog;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.ShareDialogAdapter;
import cn.solmevia.liji.constant.UrlConstant;
import cn.solmevia.liji.modles.Commodity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

public class ShareDialog extends BaseActivity {
	@InjectView(R.id.umeng_socialize_platforms_lv)
	ListView umengSocializePlatformsLv;
	private ShareDialogAdapter adapter;
	private Commodity commodity;
	/**
	 * Extras key the starting intent must use for the Commodity; getBundle reads it with
	 * getSerializable.
	 */
	public final static String COMMODITY = "commodity";
	/**
	 * These positions must match the row order of ShareDialogAdapter's arrays, where row 0 is the
	 * first label, so clicking row 1 calls shareToQQ.
	 */
	private static final int SHARE_BY_QQ = 1;
	private static final int SHARE_BY_QZONE = 2;
	private static final int SHARE_BY_SINA = 0;

	@Override
	protected void initTitle() {

	}

	@Override
	protected void getBundle() {
		Intent intent = getIntent();
		commodity = (Commodity) intent.getExtras().getSerializable(COMMODITY);
	}

	@Override
	protected void initVariable() {
		adapter = new ShareDialogAdapter(this);
		umengSocializePlatformsLv.setAdapter(adapter);
	}

	@Override
	protected void addListener() {
		// Uses the adapter field, so initVariable must have run before this; a position outside 0
		// to 2 matches no case and does nothing.
		adapter.setOnClickItemListener(new ShareDialogAdapter.OnClickItemListener() {
			@Override
			public void onclick(int position) {
				switch (position) {
					case SHARE_BY_SINA:
						shareToSina();
						break;
					case SHARE_BY_QQ:
						shareToQQ();
						break;
					case SHARE_BY_QZONE:
						shareToQZone();
						break;
				}
			}
		});
	}

	@Override
	protected void initLayoutAndView() {
		setContentView(R.layout.umeng_share_dialog);
	}

	private void shareToQQ() {
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(commodity.getTitle());// 标题
		// The title link is the server's web page for this item; for example, id 42 gives BASE_URL
		// followed by Commodity/webpage?id=42.
		sp.setTitleUrl(UrlConstant.BASE_URL + "Commodity/webpage?id=" + commodity.getId());// 标题链接url
		// The body text is the content of the commodity's first module.
		sp.setText(commodity.getModules().get(0).getContent());// 内容
		sp.setImageUrl(commodity.getMainPic());
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(
				new PlatformActionListener() {
					@Override
					public void onComplete(Platform platform,
										   int i,
										   HashMap<String, Object> stringObjectHashMap) {

					}

					@Override
					public void onError(Platform platform, int i, Throwable throwable) {

					}

					@Override
					public void onCancel(Platform platform, int i) {

					}
				});// 设置分享事件回调
		qq.share(sp);
	}

	private void shareToQZone() {
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.setTitle(commodity.getTitle());// 标题
		sp.setTitleUrl(UrlConstant.BASE_URL + "Commodity/webpage?id=" + commodity.getId());// 标题链接url
		sp.setText(commodity.getModules().get(0).getContent());// 内容
		sp.setImageUrl(commodity.getMainPic());
		// Unlike the QQ share, the QZone share also names the originating site and its address.
		sp.setSite("礼记APP");
		sp.setSiteUrl("www.share-site.example");

		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		qzone.setPlatformActionListener(
				new PlatformActionListener() {
					@Override
					public void onComplete(Platform platform,
										   int i,
										   HashMap<String, Object> stringObjectHashMap) {
					}

					@Override
					public void onError(Platform platform, int i, Throwable throwable) {

					}

					@Override
					public void onCancel(Platform platform, int i) {

					}
				});// 设置分享事件回调
		qzone.share(sp);
	}

	private void shareToSina() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		// Weibo takes no separate title, so the title becomes the post text and the page link goes
		// in setUrl.
		sp.setText(commodity.getTitle());

		sp.setUrl(UrlConstant.BASE_URL + "Commodity/webpage?id=" + commodity.getId());
		sp.setImageUrl(commodity.getMainPic());

		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(
				new PlatformActionListener() {
					@Override
					public void onComplete(Platform platform,
										   int i,
										   HashMap<String, Object> stringObjectHashMap) {
					}

					@Override
					public void onError(Platform platform, int i, Throwable throwable) {

					}

					@Override
					public void onCancel(Platform platform, int i) {

					}
				});// 设置分享事件回调
		weibo.share(sp);
	}
}
