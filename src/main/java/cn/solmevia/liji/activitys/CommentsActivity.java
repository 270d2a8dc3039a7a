/*
 * Shows the comments attached to one owner id, taken from the launching Intent, and lets a
 * logged-in user post a new comment. The overrides give the base list class the layout, title,
 * listeners, adapter, request URL and parameters, result class and sort order. getRequestParams
 * and pushComment both read id, which only getBundle sets. pushComment checks the input, sends it
 * as a POST and, on success, clears the box and calls onRefresh so the list is loaded again.
 */
package cn.solmevia.liji.activitys;

import activity.BaseListActivity;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.CommentAdapter;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.utils.ShowMsg;
import cn.solmevia.liji.view.NoScrollListView;

import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.HashMap;

import loadingview.LoadingLayout;

import view.RefreshLayout;

/**
 * 评论页面
 */
public class CommentsActivity extends BaseListActivity<Comment> {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @InjectView(R.id.loading_layout)
    LoadingLayout loading_layout;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.edit_text)
    EditText editText;
    @InjectView(R.id.tv_send)
    TextView tvSend;
    @InjectView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Owner whose comments are listed and to which new ones are posted; it stays null until
     * getBundle runs.
     */
    private String id;

    /**
     * Extra key that a launching Intent must use to pass the owner id.
     */
    public static final String ID = "id";
    // 评论数据适配器
    private CommentAdapter commentAdapter;

    @Override
    protected void initTitle() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("评论");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getBundle() {
        // Bundle.get returns Object, so the cast fails at runtime if the caller put anything other
        // than a String under this key.
        id = (String) getIntent().getExtras().get(ID);
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_comments);
    }

    @Override
    protected void addListener() {
        // The activity itself handles both pull-to-refresh and load-more, through the base class's
        // listener methods.
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadListener(this);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushComment();
            }
        });
    }

    @Override
    protected void initVariable() {
        // The adapter wraps the inherited data list, so comments added to that list appear once
        // the adapter is notified.
        commentAdapter = new CommentAdapter(this, data);
        noscrolllistView.setAdapter(commentAdapter);
    }

    @Override
    public int compare(Comment comment, Comment t1) {
        // Arguments are swapped to sort newest first: with createTime 100 for comment and 200 for
        // t1, the result is 200 compared to 100, which is positive, so the older comment sorts
        // after the newer one.
        return Long.valueOf(t1.getCreateTime()).compareTo(Long.valueOf(comment.getCreateTime()));
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer2/Comment/findByOwnerId";
    }

    @Override
    public Class<Comment> getClazz() {
        return Comment.class;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ownerId", id);
        // Paging start and page size both come from DataConfig rather than being computed here.
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.comments);
        return hashMap;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return refreshlayout;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return commentAdapter;
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return loading_layout;
    }

    /**
     * 发送评论
     */
    private void pushComment() {
        // With no owner id the send tap does nothing, not even a toast.
        if (!TextUtils.isEmpty(id)) {
            // Trimming makes input that is only spaces count as empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ShowMsg.showToast(this, "评论不能为空");
                return;
            }
            // A user who is not logged in is sent to LoginActivity and the typed text stays in the
            // box.
            if (MyApplication.user == null) {
                ShowMsg.showToast(this, "请先登录再评论");
                Intent intent = new Intent(CommentsActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ownerId", id);
                // The same trimmed text that passed the emptiness check is what gets sent.
                hashMap.put("content", editText.getText().toString().trim());
                hashMap.put("userId", MyApplication.user.getId());
                HttpEngine httpEngine = new HttpEngine();
                httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Comment/publish");
                httpEngine.setRequestParams(hashMap);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        // Only an exact match with ResponseCode.SUCCESS counts as success; any
                        // other reply shows the network failure toast.
                        if (result.equals(ResponseCode.SUCCESS)) {
                            ShowMsg.showToast(CommentsActivity.this, "评论成功");
                            editText.setText("");
                            // Reloading from the start makes the new comment show up, since
                            // nothing adds it to the list directly.
                            onRefresh();
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            ShowMsg.showToast(CommentsActivity.this, "评论失败，请检查网络设置");
                        }
                    }
                });
            }
        }
    }
}
