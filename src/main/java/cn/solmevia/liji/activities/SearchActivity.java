/*
 * Hosts a search box over two tabbed pages, one for gifts and one for strategies. The pages are
 * fragments placed in a ViewPager through SearchAdapter, and the tab strip is tied to that pager.
 * Tapping either the search icon or the search label reads the trimmed text and passes it to each
 * listener registered through the two setters, so each page can run its own search.
 */
package cn.solmevia.liji.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.SearchAdapter;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.fragments.SearchGiftFragment;
import cn.solmevia.liji.fragments.SearchStrategyFragment;
import cn.solmevia.liji.utils.CommonUtils;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

  @InjectView(R.id.topbar) RelativeLayout topbar;
  @InjectView(R.id.editText) EditText editText;
  @InjectView(R.id.tabs) PagerSlidingTabStrip tabs;
  @InjectView(R.id.pager) ViewPager pager;
  @InjectView(R.id.btn_search) ImageView btn_search;
  @InjectView(R.id.tv_search) TextView tvSearch;
  // fragment
  List<Fragment> fragments;
  // adapter
  SearchAdapter searchAdapter;

  OnSearchGiftClickLisener mLisener;
  OnSearchStrategyClickLisener nLisener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated view fields to this activity's views.
    ButterKnife.inject(this);
  }

  @Override
  protected void initLayoutAndView() {
    setContentView(R.layout.activity_search);

  }

  @Override
  protected void addListener() {
    tvSearch.setOnClickListener(new MyOnclickListener());
    btn_search.setOnClickListener(new MyOnclickListener());
  }

  @Override
  protected void setAttribute() {

  }

  @Override
  protected void initVariable() {
    initSystemBar(topbar);
    // The fragment list must exist before SearchAdapter is built from it, and the pager must hold
    // that adapter before initTabs links the tab strip to it.
    initFragment();
    //ViewPager
    searchAdapter = new SearchAdapter(getSupportFragmentManager(), fragments);
    pager.setAdapter(searchAdapter);
    //tab初始化
    initTabs();
  }

  private void initFragment() {
    fragments = new ArrayList<Fragment>();
    // The order sets page positions: the gift page is at index 0 and the strategy page at index 1.
    fragments.add(new SearchGiftFragment());
    fragments.add(new SearchStrategyFragment());
  }

  private void initTabs() {
    tabs.setIndicatorColor(Color.parseColor("#fa5842"));
    tabs.setUnderlineHeight(CommonUtils.dip2px(this, 1));
    tabs.setIndicatorHeight(CommonUtils.dip2px(this, 2));
    // The text size is converted from dp to pixels, so tab labels keep the same physical size
    // across screen densities.
    tabs.setTextSize(CommonUtils.dip2px(this, 15));
    tabs.setTabBackground(R.mipmap.indicator_bg);
    tabs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
    tabs.setDividerColorResource(R.color.divider_color);
    tabs.setViewPager(pager);
  }

  private class MyOnclickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // 点击搜索
         if (mLisener != null) {
           mLisener.getSearchTitle(editText.getText().toString().trim());
         }
         if (nLisener != null) {
           nLisener.getSearchTitle(editText.getText().toString().trim());
         }
    }
  }

  public interface OnSearchGiftClickLisener {
    void getSearchTitle(String title);
  }
  public interface OnSearchStrategyClickLisener {
    void getSearchTitle(String title);
  }

  public void setOnSearchClickLisener(OnSearchGiftClickLisener lisener) {
    mLisener = lisener;
  }
  public void setOnSearchStrategyClickLisener(OnSearchStrategyClickLisener lisener) {
    nLisener = lisener;
  }
}
