/*
 * Comment editor: posts the typed text as a comment for the ids passed in the launching intent,
 * then closes on success. getBundle stores commodityId and beId from the extras. pushComment runs
 * from the commit button; it checks the ids, then the text, then login, in that order, before
 * posting to the comment URL.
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
import cn.solmevia.liji.utils.ShowMsg;

import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.constant.UrlConstant;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.HashMap;

import elrono.Direct;

/**
 * @Description: 评论编辑界面
 */
public class EditCommentActivity extends BaseActivity {
    /**
     * Extra keys; getBundle reads both from the launching intent's extras bundle, so the intent
     * must supply extras under these keys.
     */
    public static final String COMMODITYID = "commodityId";
    public static final String BEID = "beId";

    private String commodityId;
    private String beId;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.ed_content)
    EditText edContent;

    @Override
    protected void initLayoutAndView() {
        this.setContentView(R.layout.activity_edit_comment);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void getBundle() {
        Bundle bundle = this.getIntent().getExtras();
        this.commodityId =
                bundle.getString(COMMODITYID);
        this.beId = bundle.getString(BEID);
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void addListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushComment();
            }
        });
    }

    /**
     * @Description:评论商品
     */
    private void pushComment() {
        // If either id is missing, the click does nothing and shows no message.
        if (!TextUtils.isEmpty(beId) && !TextUtils.isEmpty(commodityId)) {//判断，评论的id
            // Text is trimmed before this check, so whitespace-only input counts as empty. Because
            // this check comes before the login check, a logged-out user sees this message first.
            if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                ShowMsg.showToast(this, "评论不能为空哦");
                return;
            }
            if (MyApplication.user == null) {
                ShowMsg.showToast(this, "请登录后评论");
                Direct.directTo(this, LoginActivity.class);
            } else {
                // commodityId is sent as ownerId and beId as beCommentedId. MyApplication.user is
                // known to be non-null in this branch.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ownerId", commodityId);//被评论的id
                hashMap.put("content", edContent.getText().toString().trim());
                hashMap.put("userId", MyApplication.user.getId());
                hashMap.put("beCommentedId", beId);

                HttpEngine<String> httpEngine = new HttpEngine<>();
                httpEngine.setUrl(UrlConstant.Comment.PUSHCOMMENT);
                httpEngine.setRequestParams(hashMap);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String s) {
                        // Only a response equal to ResponseCode.SUCCESS clears the field and
                        // closes the screen. Any other string shows the failure toast and keeps
                        // the text.
                        if (s.equals(ResponseCode.SUCCESS)) {
                            ShowMsg.showToast(EditCommentActivity.this, "回复成功");
                            edContent.setText("");
                            finish();
                        } else {
                            ShowMsg.showToast(EditCommentActivity.this,
                                    "回复失败，请检查网络设置");
                        }
                    }
                });
            }
        }
    }
}
