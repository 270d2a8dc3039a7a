/*
 * Screen that lets the user edit one piece of text and hands it back to the calling activity as a
 * result. The caller supplies a title, a hint and a character limit as intent extras, and
 * getBundle shows them. A TextWatcher keeps a live "count / limit" counter on the trimmed text.
 * The commit button returns the trimmed text under CONTENT with RESULT_OK unless it exceeds the
 * limit. The back button finishes without setting a result.
 */
package cn.solmevia.liji.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.utils.PromptManager;

/**
 * 编辑后返回结果的界面
 */
public class EditForResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys: callers put TITLE, LIMIT and HINT in the starting intent, and read the
     * edited text from CONTENT in the returned intent.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String LIMIT = "limit";
    public static final String HINT = "hint";

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.iv_return)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_limit)
    TextView tvLimit;

    private int limit;
    private String title;
    private String hint;

    @Override
    protected void getBundle() {
        // Reads the extras and writes them straight into views, so it depends on the views already
        // being injected. A missing title or hint arrives as null.
        title = getIntent().getStringExtra(TITLE);
        // A missing LIMIT reads as 0, so any non-blank text counts as over the limit.
        limit = getIntent().getIntExtra(LIMIT, 0);
        hint = getIntent().getStringExtra(HINT);

        tvTitle.setText(title);
        etContent.setHint(hint);
        // The counter starts at zero whatever the field holds, and the watcher replaces it on the
        // first edit.
        tvLimit.setText("0" + " / " + limit + " ");
    }

    @Override
    protected void initVariable() {
        // initSystemBar is handed the injected top bar, so this also needs the views bound first.
        initSystemBar(topbar);
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_edit_for_result);
    }

    @Override
    protected void addListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        etContent.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View v) {
        // Built on every click but only filled and returned on commit.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_return:
                // Finishing without setResult leaves the caller with the default cancelled result.
                finish();
                break;
            case R.id.tv_commit:
                // This check measures the trimmed text, as the counter and the returned text do.
                if (etContent.getText().toString().trim().length() > limit) {
                    PromptManager.showToast(EditForResultActivity.this, "字数超出限制啦！");
                    // Leaving the switch here keeps the screen open so the user can shorten the
                    // text.
                    break;
                }
                intent.putExtra(CONTENT, etContent.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so leading and trailing spaces never
            // count. For example, with a limit of 10, "  hello world " counts 11 and turns the
            // counter the theme colour, which is the same case commit rejects.
            String content = etContent.getText().toString().trim();
            int current_num = content.length();
            if (current_num <= limit) {
                tvLimit.setTextColor(getResources().getColor(R.color.text_gray_color));
            } else {
                tvLimit.setTextColor(getResources().getColor(R.color.theme_color));
            }
            // Unlike the initial text, this form has no trailing space.
            tvLimit.setText(current_num + " / " + limit);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
