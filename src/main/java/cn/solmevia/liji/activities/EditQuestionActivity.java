/*
 * Screen for writing a question, picking who it is aimed at, and posting both to the server. The
 * type selector opens a popup of eleven items; picking one stores its index in objectType and
 * relabels the selector. doPublish checks the trimmed text and the chosen type, then replaces
 * Unicode emojis. It posts the user id, content and type, showing a loading dialog until the reply
 * arrives. The screen closes unless the reply is the failure code.
 */
package cn.solmevia.liji.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.constant.ObjectCode;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.PromptManager;

import java.util.HashMap;

/**
 * 编辑提问内容的界面
 */
public class EditQuestionActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.topbar)
	RelativeLayout topbar;
	@InjectView(R.id.tv_publish)
	TextView tvPublish;
	@InjectView(R.id.et_content)
	EditText etContent;
	@InjectView(R.id.tv_select)
	TextView tv_select;

	/**
	 * Zero means no type has been chosen yet. Only a popup item click sets it, and doPublish
	 * refuses to post while it is still zero.
	 */
	private int objectType;
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayoutAndView() {
		setContentView(R.layout.activity_edit_question);
	}

	@Override
	protected void addListener() {
		tvPublish.setOnClickListener(this);
		tv_select.setOnClickListener(this);
	}

	@Override
	protected void initVariable() {
		initSystemBar(topbar);
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_publish:
			doPublish();
			break;
		case R.id.tv_select:
			initPopWindow();
		}
	}

	/**
	 * Builds a new popup on every click of the selector, so each opening inflates the layout
	 * again.
	 */
	private void initPopWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_window_editquestion, null);
		// Width and height are passed in pixels. setFocusable lets the popup take focus while it
		// is shown.
		final PopupWindow window = new PopupWindow(view, 300, 1600);
		window.setFocusable(true);
		// Partly transparent black background drawn behind the items.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		window.setBackgroundDrawable(dw);
		window.showAsDropDown(tv_select, 0, 0);
		// Looks the items up by name, item1 to item11, so the popup layout must define each of
		// these ids or findViewById returns null.
		for (int i = 1; i < 12; i++) {
			// Copies i into a final local so each listener keeps its own index.
			final int index = i;
			int id = getResources().getIdentifier("item" + i, "id",
					getPackageName());
			view.findViewById(id).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					objectType = index;
					window.dismiss();
					// Relabels the selector; an index matching no ObjectCode case leaves the old
					// label in place.
					wichObjectType(objectType);
				}
			});
		}
	}

	private void wichObjectType(int objectType) {
		switch (objectType) {
		case ObjectCode.BOY_FRIEND:
			tv_select.setText("男票");
			break;
		case ObjectCode.GAY_FRIEND:
			tv_select.setText("基友");
			break;
		case ObjectCode.GIRL_FRIEND:
			tv_select.setText("女盆友");
			break;
		case ObjectCode.BESTIE:
			tv_select.setText("闺蜜");
			break;
		case ObjectCode.FRIEND:
			tv_select.setText("朋友");
			break;
		case ObjectCode.COLLEAGUE:
			tv_select.setText("同事");
			break;
		case ObjectCode.CLASSMATE:
			tv_select.setText("同学");
			break;
		case ObjectCode.TEACHER:
			tv_select.setText("老师");
			break;
		case ObjectCode.LEADERSHIP:
			tv_select.setText("领导");
			break;
		case ObjectCode.FAMILY:
			tv_select.setText("长辈");
			break;
		case ObjectCode.SPOOF:
			tv_select.setText("恶搞");
			break;
		}
	}

	private void doPublish() {
		// Trimmed, so whitespace-only text counts as empty and the 1500 cap is measured without
		// outer spaces.
		String content = etContent.getText().toString().trim();

		if (content.isEmpty()) {
			PromptManager.showToast(this, "亲，您还没有填写内容！");
		} else if (content.length() > 1500) {
			PromptManager.showToast(this, "亲，内容长度不能多于1500字哦！");
		} else if (objectType == 0) {
			PromptManager.showToast(this, "亲，您还未选择对象类别哦");
		} else {
			// Emojis are mapped after the length check, so the 1500 limit applies to the text as
			// typed, not to its converted form.
			content = EmojiMapUtil.replaceUnicodeEmojis(content);
			loadingDialog.show();
			// Uses the shared HttpEngine instance, setting its URL and parameters right before the
			// post.
			HttpEngine httpEngine = HttpEngine.getInstance();
			httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Question/publish");
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("userId", MyApplication.user.getId());
			hashMap.put("content", content);
			hashMap.put("objectType", objectType);
			httpEngine.setRequestParams(hashMap);
			httpEngine.doPostForStringResult(new OnHttpResultListener() {

				@Override
				public void onHttpResult(String result) {
					loadingDialog.dismiss();
					// Any reply other than the failure code counts as success and closes the
					// screen.
					if (result.equals(ResponseCode.FAILURE)) {
						PromptManager.showToast(EditQuestionActivity.this,
								"提交失败啦!");
					} else {
						PromptManager.showToast(EditQuestionActivity.this,
								"提交成功啦！");
						finish();
					}
				}
			});
		}
	}
}
