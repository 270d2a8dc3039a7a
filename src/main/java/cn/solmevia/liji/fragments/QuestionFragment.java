/*
 * Hosts the question board: a tab strip over a ViewPager whose pages are QuestionlListFragment
 * instances, one per title, plus a button that opens the question editor or, when no one is signed
 * in, the login screen. initVariable builds the page list and the pager adapter, and setAttribute
 * styles the tabs and attaches them to the pager.
 */
package cn.solmevia.liji.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.EditQuestionActivity;
import cn.solmevia.liji.activities.LoginActivity;
import cn.solmevia.liji.adapter.TitlesFragmentPagerAdapter;
import cn.solmevia.liji.base.BaseFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.add_question)
    TextView add_question;


    private List<Fragment> fragments;
    /**
     * Thirteen titles; page i gets type i - 1, so the first two titles map to types -1 and 0 and
     * the rest to types 1 to 11.
     */
    private String[] titles = {"最热", "最新", "男票", "基友", "女盆友", "闺蜜", "朋友", "同事", "同学", "老师", "领导", "长辈","恶搞"};
    QuestionlListFragment questionAllFragment;
    private TitlesFragmentPagerAdapter adapter;

    @Override
    protected void setAttribute() {

        // setViewPager builds the tabs from the pager's adapter, so this needs initVariable to
        // have set that adapter first.
        initTabs();

    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        fragments = new ArrayList<>();
        // The adapter is handed the list while it is still empty; controDataType fills it
        // afterwards, one page per title.
        adapter = new TitlesFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        controDataType();           //-----------控制数据类型(即请求的网络地址)-------------//
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        add_question.setOnClickListener(this);
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    private void controDataType() {
        SharePrefrenceUtil.init(getActivity());
        for (int i = 0; i < titles.length; i++) {
            // Only the last page created stays in questionAllFragment; all pages are held in
            // fragments. For example, i = 0 yields type -1 and i = 1 yields type 0.
            questionAllFragment = QuestionlListFragment.getInstance(i - 1);
            fragments.add(questionAllFragment);
        }
    }

    private void initTabs() {
        tabs.setIndicatorColor(Color.parseColor("#fa5842"));
        tabs.setUnderlineHeight(CommonUtils.dip2px(getActivity(), 1.0F));
        tabs.setIndicatorHeight(CommonUtils.dip2px(getActivity(), 2.0F));
        // All sizes pass through dip2px, so the tab text size is given in pixels rather than sp.
        tabs.setTextSize(CommonUtils.dip2px(getActivity(), 15.0F));
        tabs.setTabBackground(R.mipmap.indicator_bg);
        tabs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
        tabs.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_question://发表问吧
                Intent intent = new Intent();
                // One intent serves both cases; only its target class depends on whether
                // MyApplication.user is set, and a toast asks for login first.
                if(MyApplication.user==null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    PromptManager.showToast(getActivity(),"请先登录！");
                }
                else {
                    intent.setClass(getActivity(), EditQuestionActivity.class);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
