/*
 * Feedback screen: the user types feedback and optional contact text, and it is posted to the
 * feedback URL with their user id. The typed text is kept between visits as a draft in
 * SharePrefrenceUtil: onCreate restores it, onDestroy saves it, and a successful post clears it.
 * Title and hint come from intent extras under TITLE and HINT, with fixed feedback text as the
 * fallback. The views must be bound before onCreate's restore and before getBundle, since both
 * write to them.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.solmevia.liji.utils.ShowMsg;

import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.constant.UrlConstant;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.HashMap;

import elrono.Direct;

/**
 * @Description:留言板界面
 */
public class EditActivity extends BaseActivity {

    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.ed_content)
    EditText edContent;
    /**
     * Extra keys read in getBundle; their values are used only when both are non-empty.
     */
    public static final String HINT = "hint";
    public static final String TITLE = "title";
    private String hint;
    private String title;
    @InjectView(R.id.ed_number)
    EditText edNumber;
    @InjectView(R.id.iv_title)
    TextView ivTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // edContent is written right after this call, so layout and view binding must be finished
        // by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        String feedback = SharePrefrenceUtil.getInstance().getFeedBackContent();
        if (feedback != null) {
            edContent.setText(feedback);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void getBundle() {
        title = getIntent().getStringExtra(TITLE);
        hint = getIntent().getStringExtra(HINT);
        doBundle();
    }

    private void doBundle() {
        // Both extras must be non-empty to be used. If either is missing, for example a title with
        // no hint, both fall back to the defaults below.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(hint)) {
            ivTitle.setText(title);
            edContent.setHint(hint);
        } else {
            ivTitle.setText("意见反馈");
            edContent.setHint("骚年有什么吐槽的尽管来吧，产品经理boss明给你跪了");
        }
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initLayoutAndView() {
        this.setContentView(R.layout.activity_edit);
    }

    @Override
    protected void addListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colseEditActivity();
            }
        });
    }

    /**
     * 反馈并关闭
     */
    private void colseEditActivity() {
        // Login is checked before content, so a logged-out user gets the login toast and
        // LoginActivity is handed to Direct.directTo whatever the field holds.
        if (MyApplication.user == null) {
            ShowMsg.showToast(this, "请登录后再反馈");
            Direct.directTo(this, LoginActivity.class);
        } else if (!TextUtils.isEmpty(edContent.getText().toString())) {
            pushFeedBack(edContent.getText().toString().trim(), edNumber.getText().toString().trim());
        } else {
            ShowMsg.showToast(this, "反馈内容不能为空");
        }
    }

    @Override
    protected void onDestroy() {
        // Saved before super.onDestroy as the draft that onCreate restores. After a successful
        // post the field has already been emptied, so empty text is stored instead of the sent
        // content.
        SharePrefrenceUtil.getInstance().setFeedBackContent(edContent.getText().toString().trim());
        super.onDestroy();
    }


    /**
     * 提交反馈
     *
     * @param content
     * @param way
     */
    private void pushFeedBack(String content, String way) {

        // linkWay is the trimmed contact field and may be empty. MyApplication.user must be
        // non-null here, which colseEditActivity checks before calling.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.user.getId());
        params.put("content", content);
        params.put("linkWay", way);

        HttpEngine<String> engine = new HttpEngine();
        engine.setUrl(UrlConstant.FeedBack.PUSHFEEDBACK);
        engine.setRequestParams(params);
        engine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String s) {
                // On success the sent text becomes the hint, the field and the stored draft are
                // cleared, and the screen closes. Any other response keeps the text so the user
                // can try again.
                if (s.equals(ResponseCode.SUCCESS)) {
                    ShowMsg.showToast(EditActivity.this, "反馈成功");
                    edContent.setHint(edContent.getText().toString().trim());
                    edContent.setText(null);
                    SharePrefrenceUtil.getInstance().setFeedBackContent(null);
                    finish();
                } else {
                    ShowMsg.showToast(EditActivity.this, "反馈失败，请检查网络设置");
                }

            }
        });
    }
}
