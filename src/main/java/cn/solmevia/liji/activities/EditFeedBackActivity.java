/*
 * Collects feedback text and posts it with the current user's id. Tapping publish shows a loading
 * dialog and sends the trimmed, emoji-replaced text. The screen closes only when the server
 * answers with the success code.
 */
package cn.solmevia.liji.activities;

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

/**
 * 提交反馈意见页
 */
public class EditFeedBackActivity extends BaseActivity {

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_publish)
    TextView tvPublish;
    @InjectView(R.id.tv_comment)
    EditText tvComment;
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_edit_feedback);
    }

    @Override
    protected void addListener() {

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is sent without an emptiness check, even when it is blank.
                HttpEngine simpleResultHttpEngine = new HttpEngine<>();
                simpleResultHttpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Feedback/publish");
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                // Reads the id from MyApplication.user, which has to be set for this call to work.
                hashMap.put("userId", MyApplication.user.getId());
                hashMap.put("content", EmojiMapUtil.replaceUnicodeEmojis(tvComment.getText().toString().trim()));
                simpleResultHttpEngine.setRequestParams(hashMap);
                loadingDialog.show();
                simpleResultHttpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        // The dialog is dismissed first for every result. Results other than
                        // SUCCESS and FAILURE show no toast and keep the screen open.
                        loadingDialog.dismiss();
                        if (result.equals(ResponseCode.SUCCESS)) {
                            PromptManager.showToast(EditFeedBackActivity.this, "评论成功");
                            finish();
                        } else if (result.equals(ResponseCode.FAILURE)) {
                            PromptManager.showToast(EditFeedBackActivity.this, "评论失败");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The dialog must exist before publish is tapped, because the click handler calls show on
        // it.
        loadingDialog = new LoadingDialog(this);
    }
}
