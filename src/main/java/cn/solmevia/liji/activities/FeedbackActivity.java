/*
 * Shows feedback in three swipeable tabs and leads to writing new feedback. initVariable builds
 * one FeedbackFragment per category code and puts them, with the titles array, into a pager
 * adapter. It then styles the tab strip and attaches it to the pager. The top-bar TextView opens
 * EditFeedBackActivity for a logged-in user, or otherwise shows a prompt and opens LoginActivity.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.TitlesFragmentPagerAdapter;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.fragments.FeedbackFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    List<Fragment> fragments;

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager viewPager;
    @InjectView(R.id.iv_right)
    TextView iv_right;

    private TitlesFragmentPagerAdapter feedBackAdapter;

    /**
     * Titles are matched to fragments by index, so this order must follow the HOT, LATEST, ADOPT
     * order in initFragment.
     */
    private String[] titles = new String[]{"最热", "最新", "已采纳"};

    /**
     * Category codes passed to FeedbackFragment.getInstance, one per tab.
     */
    public static final int HOT = 1;
    public static final int LATEST = 2;
    public static final int ADOPT = 3;


    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_feedback);

    }

    @Override
    protected void addListener() {
        iv_right.setOnClickListener(this);
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // initFragment must run first: setViewPager in initTabs reads the pager's adapter to build
        // the tabs and fails if there is none yet.
        initFragment();
        initTabs();
    }

    @Override
    protected void setAttribute() {
    }



    private void initFragment() {

        fragments = new ArrayList<>();
        fragments.add(FeedbackFragment.getInstance(HOT));
        fragments.add(FeedbackFragment.getInstance(LATEST));
        fragments.add(FeedbackFragment.getInstance(ADOPT));
        feedBackAdapter = new TitlesFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(feedBackAdapter);
    }


    private void initTabs() {
        //底部指示器颜色
        tabs.setIndicatorColor(Color.parseColor("#fa5842"));
        //底部游标的高度
        tabs.setUnderlineHeight(CommonUtils.dip2px(this, 1));
        //设置底部导航的高度
        tabs.setIndicatorHeight(CommonUtils.dip2px(this, 2));
        //设置字体大小
        tabs.setTextSize(CommonUtils.dip2px(this, 15));

        tabs.setTabBackground(R.mipmap.indicator_bg);
        tabs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);

        // Attached last, so the tabs are built with the styling set above and the titles from the
        // adapter.
        tabs.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // A null MyApplication.user means nobody is logged in. In that case feedback
                // editing is replaced by a toast and the login screen.
                if (MyApplication.user!=null){
                    Intent intent =new Intent(this,EditFeedBackActivity.class);
                    startActivity(intent);
                }else{
                    PromptManager.showToast(this,"请登录后再反馈意见");
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
