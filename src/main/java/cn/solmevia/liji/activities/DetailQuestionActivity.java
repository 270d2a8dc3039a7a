/*
 * Shows a question with its comment list and lets a logged-in user post a comment. The question
 * comes from the intent either as a full object or only as an id, in which case it is fetched from
 * the server before the header views are filled. The comment list is loaded by BaseListActivity
 * from getUrlForList, getRequestParams, getClazz and the adapter, and this class supplies the
 * refresh and failure hooks and a newest-first compare. A single loadingDialog covers both the
 * question fetch and the comment post, and the list is reloaded on each resume and after each
 * successful post.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.CommentsAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpObjectResultListener;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.model.Question;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.view.NoScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 问题详情
 */
public class DetailQuestionActivity extends BaseListActivity<Comment> {
    /**
     * The two extras are alternatives: a full Question is used directly, and QUESTION_ID is read
     * only when that extra is missing.
     */
    public static final String QUESTION = "question";
    public static final String QUESTION_ID = "questionId";

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.NoscrollListview)
    NoScrollListView noScrollListView;
    @InjectView(R.id.tv_contens)
    TextView tv_contens;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @InjectView(R.id.iv_user_icon)
    RoundedImageView ivUserIcon;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.tv_object)
    TextView tvObject;
    @InjectView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @InjectView(R.id.btn_comments)
    TextView btnComments;
    @InjectView(R.id.ed_comments)
    EditText ed_comments;
    @InjectView(R.id.tv_comments_num)
    TextView tv_comments_num;


    /**
     * Null until it comes from the intent or from findQuestionById; questionId is set only on the
     * id path.
     */
    private Question question;
    private String questionId;


    //请求过程的进度条
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists if a hook that the base class runs
        // during onCreate reaches findQuestionById, which shows it.
        loadingDialog = new LoadingDialog(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Built in initVariable, attached to the list in setAttribute and handed to the base class
     * through getAdapter.
     */
    CommentsAdapter adapter;

    @Override
    protected void getBundle() {
        question = (Question) getIntent().getSerializableExtra(QUESTION);
        if (question == null) {
            questionId = getIntent().getStringExtra(QUESTION_ID);
            // The fetch is asynchronous, so the header views stay empty until the response
            // arrives.
            findQuestionById(questionId);
        } else {
            updateViewData();
        }
    }

    private void findQuestionById(String questionId) {
        loadingDialog.show();
        HttpEngine<Question> httpEngine = new HttpEngine<Question>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Question/findById");

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("questionId", questionId);

        httpEngine.setRequestParams(params);

        httpEngine.doPostForObjectResult(Question.class, new OnHttpObjectResultListener<Question>() {
            @Override
            public void onHttpResult(Question question) {
                // A null result means the fetch failed; the dialog is closed and the header is
                // left unfilled.
                if (null == question) {
                    loadingDialog.dismiss();
                    PromptManager.showToast(DetailQuestionActivity.this, "获取数据失败！");
                } else {
                    // The parameter hides the field, so the outer instance is named explicitly;
                    // after that the header is filled and comments are reloaded with the real
                    // question id.
                    DetailQuestionActivity.this.question = question;
                    updateViewData();
                    initDataFromServer();
                    loadingDialog.dismiss();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comments reload on every resume, so the list also refreshes after returning from the
        // login screen or another activity.
        initDataFromServer();
    }

    private void updateViewData() {
        ImageLoader.getInstance().displayImage(question.getUser().getPhoto(), ivUserIcon, ImageLoaderOptions.options());
        tvUsername.setText(question.getUser().getNickName());
        tv_contens.setText(EmojiMapUtil.replaceCheatSheetEmojis(question.getContent()));
        tvObject.setText(CommonUtils.getObjectType(question.getObjectType()));
        // A sex value of 0 selects the woman icon, and any other value selects the man icon.
        ivUserSex.setImageResource(question.getUser().getSex() == 0 ?  R.mipmap.woman : R.mipmap.man);
        tv_comments_num.setText("(" + question.getCommentNum() + ")");
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_question_details);
    }

    @Override
    protected void addListener() {
        // BOTH allows pull-down refresh and pull-up loading, and both go to this activity as the
        // refresh listener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(this);
        btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine is created on every tap, including taps that end on the login screen
                // without sending a request.
                HttpEngine httpEngine = new HttpEngine();
                httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Comment/publish");
                if (MyApplication.user == null) {
                    PromptManager.showToast(DetailQuestionActivity.this, "请登录后评论");
                    Intent intent = new Intent(DetailQuestionActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String content = ed_comments.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        PromptManager.showToast(DetailQuestionActivity.this, "评论内容不能为空");
                    } else {
                        // Unicode emojis are turned into cheat-sheet codes before sending;
                        // updateViewData turns such codes back when it displays the question text.
                        content=	EmojiMapUtil.replaceUnicodeEmojis(content);
                        loadingDialog.show();
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("ownerId", question.getId());
                        params.put("userId", MyApplication.user.getId());
                        params.put("content", content);
                        // The value 5 is the same one passed to CommentsAdapter in initVariable.
                        params.put("dataType", 5);
                        httpEngine.setRequestParams(params);
                        httpEngine.doPostForStringResult(new OnHttpResultListener() {
                            @Override
                            public void onHttpResult(String result) {
                                loadingDialog.dismiss();
                                if (result.equals(ResponseCode.SUCCESS)) {
                                    // The count is read back from the label that updateViewData
                                    // writes: "(12)" is stripped to "12", and the label becomes
                                    // "(13)".
                                    String comment_num_str = tv_comments_num.getText().toString().trim().replace("(", "").replace(")", "");
                                    tv_comments_num.setText("(" + (Integer.valueOf(comment_num_str) + 1) + ")");
                                    ed_comments.setText("");
                                    initDataFromServer();
                                } else if (result.equals(ResponseCode.FAILURE)) {
                                    PromptManager.showToast(DetailQuestionActivity.this, "评论失败,请检查网络设置");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void setAttribute() {
        noScrollListView.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // data is the list owned by BaseListActivity, and the adapter shows it.
        adapter = new CommentsAdapter(this, data, 5);
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Comment/findAll";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Before the question is loaded, the id from the intent is used as the owner, so the
        // comment request works on either path; paging values are the same in both branches.
        if (question == null) {
            hashMap.put("ownerId", questionId);
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.comments);
        } else {
            hashMap.put("ownerId", question.getId());
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.comments);
        }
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
        // A pull-up that returns zero new comments tells the user that the list is complete.
        if (num == 0) {
            PromptManager.showToast(DetailQuestionActivity.this, "没有更多的评论了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The scroll view can already be null after the views are reset, so the refresh indicator
        // is stopped only while it exists.
        if (scrollView != null) {
            scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int errorCode, String errorStr) {
        PromptManager.showToast(this, "获取评论列表失败，请检查网络设置");
    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    public void noData() {

    }

    // 按时间倒序
    @Override
    public int compare(Comment lhs, Comment rhs) {
        // Comparing rhs before lhs sorts in descending order, so a comment with time 200 comes
        // before one with time 100; Long.compare avoids the overflow that subtraction could cause.
        return Long.compare(rhs.getTime(), lhs.getTime());
    }

}
