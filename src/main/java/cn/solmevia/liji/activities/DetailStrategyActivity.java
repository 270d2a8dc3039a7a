/*
 * Shows one strategy as a web page, with its comments listed underneath, and lets the user collect
 * it or post a comment. The strategy either comes whole from the intent or is fetched by id in
 * getStrategyById. Every later request uses strategy's id when it is set and the intent's
 * strategyId otherwise. The comment list is filled through the overridden list hooks:
 * getUrlForList, getRequestParams, getClazz, compare and getAdapter feed the base list activity,
 * and initDataFromServer reloads it. After a successful comment the shown count is bumped and the
 * list reloaded. loadingDialog is shared by comment posting and page loading.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.CommentsAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpObjectResultListener;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.view.NoScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.HashMap;

/**
 * 攻略详情
 *
 * @Title: DetailStrategyActivity.java
 */
public class DetailStrategyActivity extends BaseListActivity<Comment> {

    @InjectView(R.id.topbar)
    RelativeLayout topbar;

    @InjectView(R.id.NoscrollListview)
    NoScrollListView noscrollListview;//listview
    @InjectView(R.id.webview)
    WebView webView;//webview
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView scrollView;//scrollview
    @InjectView(R.id.iv_collection)
    ImageView ivCollection;
    @InjectView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @InjectView(R.id.tv_comments)
    EditText tvComments;
    @InjectView(R.id.btn_comments)
    TextView btnComments;

    /**
     * Null until it is read from the intent or filled in by a successful getStrategyById.
     */
    private Strategy strategy;//攻略详情
    public static final String STRATEGY = "strategy";
    public static final String STRATEGYID = "strategyId";
    /**
     * Set only in getStrategyById, so it stays null when a whole strategy was passed in.
     */
    private String strategyId;
    private CommentsAdapter adapter;

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_strategy_details);
    }

    @Override
    protected void addListener() {

        // BOTH enables pull-down and pull-up, and both gestures report to this activity as the
        // refresh listener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);// 设置模式
        scrollView.setOnRefreshListener(this);// 设置刷新接口

        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fetched strategy's id once available, and falls back to the intent id
                // while the fetch is pending or after it fails.
                if (strategy == null) {
                    collectionStrategy(strategyId);
                } else {
                    collectionStrategy(strategy.getId());
                }
            }
        });

        btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strategy == null) {
                    commitComment(strategyId);
                } else {
                    commitComment(strategy.getId());
                }
            }
        });
    }

    /**
     * 评论攻略
     *
     * @param strategyId
     */
    private void commitComment(String strategyId) {
        // Login is checked first: a logged-out user gets a toast and the login screen, and nothing
        // is sent.
        if (MyApplication.user == null) {
            PromptManager.showToast(this, "请登陆之后再评论");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            String content = tvComments.getText().toString().trim();
            // The text is trimmed before the check, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(content)) {
                PromptManager.showToast(this, "评论内容不能为空");
            } else {
                HttpEngine httpEngine = new HttpEngine<>();
                httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Comment/publish");
                // Emojis are replaced after the emptiness check, so an emoji-only comment passes
                // the check and is still sent.
                content = EmojiMapUtil.replaceUnicodeEmojis(content);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("ownerId", strategyId);
                hashMap.put("userId", MyApplication.user.getId());
                hashMap.put("content", content);
                // The same 2 is passed to CommentsAdapter in initVariable.
                hashMap.put("dataType", 2);
                httpEngine.setRequestParams(hashMap);
                // The dialog is dismissed at the end of the callback for every result string.
                // Results other than FAILURE and SUCCESS show nothing and keep the typed text.
                loadingDialog.show();
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        if (result.equals(ResponseCode.FAILURE)) {
                            PromptManager.showToast(DetailStrategyActivity.this, "评论失败，请检查网络设置");
                        } else if (result.equals(ResponseCode.SUCCESS)) {
                            // The count is parsed back from the label: "(5)" loses its parentheses
                            // to give "5", then becomes 6 and is shown as "(6)".
                            String comment_num_str = tvCommentNum.getText().toString().trim().replace("(", "").replace(")", "");
                            tvCommentNum.setText("(" + (Integer.valueOf(comment_num_str) + 1) + ")");
                            // Reloads the list so the new comment appears. The input is cleared
                            // only on success, so failed text stays for a retry.
                            initDataFromServer();
                            tvComments.setText("");
                        }
                        loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 收藏攻略
     *
     * @param strategyId
     */
    private void collectionStrategy(final String strategyId) {
        // The local collected-id check runs before the login check, so an id that is already
        // recorded gets this toast even when logged out.
        if (CollectionUtils.containsId(strategyId)) {
            PromptManager.showToast(this, "您已经收藏过了，不能再收藏了！");
        } else {
            HttpEngine httpEngine = new HttpEngine<>();
            httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Strategy/collect");
            if (MyApplication.user == null) {
                PromptManager.showToast(this, "请登陆之后再收藏");
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("strategyId", strategyId);
                hashMap.put("userId", MyApplication.user.getId());
                httpEngine.setRequestParams(hashMap);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        // Recording the id makes later taps stop at the already-collected toast,
                        // and makes setAttribute show the filled icon on the next visit.
                        if (result.equals(ResponseCode.SUCCESS)) {
                            ivCollection.setImageResource(R.mipmap.collection_on);
                            CollectionUtils.putId(strategy == null ? strategyId : strategy.getId());
                        } else {
                            PromptManager.showToast(DetailStrategyActivity.this, "收藏失败了呢！");
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void getBundle() {
        // Without a serialized strategy in the intent, the screen falls back to loading it by id.
        strategy = (Strategy) getIntent().getSerializableExtra(STRATEGY);
        if (strategy == null) {
            getStrategyById();
        }
    }

    @Override
    protected void setAttribute() {
        // adapter is the one created in initVariable.
        noscrollListview.setAdapter(adapter);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setJavaScriptEnabled(true); //支持JavaScript
        // 设置出现缩放工具 是否使用内置缩放机制
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);  //设置不可访问本地文件
        webView.getSettings().setAppCacheEnabled(true); //设置缓存
        webView.getSettings().setSaveFormData(true);
        // While strategy is still null, both the icon check and the page address fall back to
        // strategyId.
        if (CollectionUtils.containsId(strategy == null ? strategyId : strategy.getId())) {
            ivCollection.setImageResource(R.mipmap.collection_on);
        }
        // A strategy with its own web URL shows that page; otherwise the server page for the id is
        // loaded. When fetching by id, getStrategyById's callback loads the page again once the
        // strategy arrives.
        if (strategy != null && strategy.getWebUrl() != null) {
            webView.loadUrl(strategy.getWebUrl());
        } else {
            webView.loadUrl("http://203.0.113.1:8181/LiJiServer/Strategy/loadStrategyDetailtWebPage?strategyId=" + (strategy == null ? strategyId : strategy.getId()));
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the dialog, and onPageFinished below hides it.
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Guarded so a finish event with no showing dialog does nothing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The adapter wraps the base class's data list, which the comment requests fill.
        adapter = new CommentsAdapter(this, data, 2);
        loadingDialog = new LoadingDialog(this);
        // The user can dismiss the loading dialog by touching outside it.
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public int compare(Comment o1, Comment o2) {
        // 按时间倒序
        return Long.compare(o2.getTime(), o1.getTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Comment/findAll";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Uses the same ownerId key that commitComment sends, so the list holds the comments
        // posted for this strategy.
        hashMap.put("ownerId", strategy == null ? strategyId : strategy.getId());
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Comment> getClazz() {
        return Comment.class;
    }

    @Override
    public void updateNumForPullDown(int num) {
    }

    @Override
    public void updateNumForPullUp(int num) {
        // A pull-up that adds zero comments means there are no more to fetch.
        if (num == 0) {
            PromptManager.showToast(this, "没有更多的评论了");
        }
    }

    @Override
    public void finishRefreshList() {
        // Guarded because the view field can be null.
        if (scrollView != null) {
            scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int status, String result) {
        PromptManager.showToast(this, "获取评论失败了呢~");
    }

    @Override
    public void onPullDownRefresh() {
    }

    @Override
    public void noData() {
    }

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a strategy from the intent, comments and the count load right away. The by-id path
        // does both in its callback instead.
        if (strategy != null) {
            initDataFromServer();
            tvCommentNum.setText("(" + strategy.getCommentNum() + ")");
        }
    }

    /**
     * 根据Id 获取攻略
     */
    private void getStrategyById() {
        // Kept in the field so later requests can use it until the strategy arrives.
        strategyId = getIntent().getStringExtra(STRATEGYID);
        HttpEngine<Strategy> httpEngine = new HttpEngine<Strategy>();
        httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Strategy/findById");
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("strategyId", strategyId);
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForObjectResult(Strategy.class, new OnHttpObjectResultListener<Strategy>() {
            @Override
            public void onHttpResult(Strategy result) {
                // On a null result only a toast appears: strategy stays null and the count label
                // is not set.
                if (result != null) {
                    strategy = result;
                    tvCommentNum.setText("(" + strategy.getCommentNum() + ")");
                    if (strategy != null && strategy.getWebUrl() != null) {
                        webView.loadUrl(strategy.getWebUrl());
                    } else {
                        webView.loadUrl("http://203.0.113.1:8181/LiJiServer/Strategy/loadStrategyDetailtWebPage?strategyId=" + (strategy == null ? strategyId : strategy.getId()));
                    }
                    initDataFromServer();
                } else {
                    PromptManager.showToast(DetailStrategyActivity.this, "获取数据失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Comments reload on every resume, for example after coming back from the login screen.
        initDataFromServer();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity itself.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed, which avoids a
        // leaked window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
