/*
 * Screen for replying to a comment. The caller passes a title, comment id, owner id and data type
 * as extras, and getBundle stores them and shows the title. The commit button runs two checks on
 * the text. If it passes, it posts the text with the current user's id to the server behind a
 * loading dialog, closing the screen only on the success code.
 */
package cn.solmevia.liji.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.PromptManager;

import java.util.HashMap;

public class EditReplyCommentsActivity extends BaseActivity {

	/**
	 * Extra keys the starting intent should fill. A missing DATATYPE reads as 0, and missing ids
	 * go into the request map as null.
	 */
	public static final String TITLE = "title";
	public static final String COMMENTID = "commentId";
	public static final String OWERID = "ownerId";
	public static final String DATATYPE = "dataType";

	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_commit)
	TextView tvCommit;
	@InjectView(R.id.topbar)
	RelativeLayout topbar;
	@InjectView(R.id.edit_comments)
	EditText editComments;

	LoadingDialog loadingDialog;
	String title;
	String commentId;
	String ownerId;
	int dataType;

	@Override
	protected void getBundle() {
		super.getBundle();
		title = getIntent().getStringExtra(TITLE);
		commentId = getIntent().getStringExtra(COMMENTID);
		ownerId = getIntent().getStringExtra(OWERID);
		dataType = getIntent().getIntExtra(DATATYPE, 0);
		// Runs after the extras are read and needs tvTitle already injected.
		doBundle();
	}

	private void doBundle() {
		tvTitle.setText(title);
	}

	@Override
	protected void initVariable() {
		initSystemBar(topbar);
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	protected void initLayoutAndView() {
		setContentView(R.layout.edit_comments);
	}

	@Override
	protected void addListener() {
		tvCommit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This check sees the raw text, so whitespace-only input passes it. pubLishComment
				// then trims and catches that case with its own toast.
				if (TextUtils.isEmpty(editComments.getText())) {
					PromptManager.showToast(EditReplyCommentsActivity.this,
							"评论不能为空");
				} else {
					pubLishComment();
				}
			}
		});
	}

	private void pubLishComment() {
		String content = editComments.getText().toString().trim();
		if (content.length() == 0) {
			PromptManager.showToast(this, "您还未填写回复内容呢！");
		} else {
			content = EmojiMapUtil.replaceUnicodeEmojis(content);
			loadingDialog.show();
			// Creates a fresh HttpEngine for this request rather than using a shared one.
			HttpEngine httpEngine = new HttpEngine();
			httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Comment/reply");
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("ownerId", ownerId);
			hashMap.put("userId", MyApplication.user.getId());
			hashMap.put("commentId", commentId);
			hashMap.put("content", content);
			hashMap.put("dataType", dataType);
			httpEngine.setRequestParams(hashMap);
			httpEngine.doPostForStringResult(new OnHttpResultListener() {

				@Override
				public void onHttpResult(String result) {
					loadingDialog.dismiss();
					// A reply that is neither code only dismisses the dialog and leaves the screen
					// open with no message.
					if (result.equals(ResponseCode.SUCCESS)) {
						PromptManager.showToast(EditReplyCommentsActivity.this,
								"回复成功");
						finish();
					} else if (result.equals(ResponseCode.FAILURE)) {
						PromptManager.showToast(EditReplyCommentsActivity.this,
								"回复失败，请检查网络设置");

					}
				}
			});
		}
	}
}
