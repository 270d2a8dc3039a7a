/*
 * Shows the home strategy screen: an auto-scrolling carousel of recommended strategies sits above
 * a non-scrolling list of themes, and both live inside one pull-to-refresh scroll view. The base
 * list fragment drives the theme list through the hooks here: URL, request params, adapter, model
 * class, sort order and the refresh callbacks. The carousel is filled by its own request in
 * initLunBoData. setAttribute and addListener use the adapters that initVariable creates, so
 * initVariable has to run before them.
 */
package cn.solmevia.liji.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.DetailStrategyActivity;
import cn.solmevia.liji.activities.StrategyListForThemeActivity;
import cn.solmevia.liji.adapter.HomeCarouselPagerAdapter;
import cn.solmevia.liji.adapter.HomeStrategyAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpListResultListener;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.utils.ActivityUtils;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.view.NoScrollListView;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeStrategyThemeFragment extends BaseListFragment<Theme> {

    @InjectView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    @InjectView(R.id.indicator)
    CircleIndicator indicator;

    @InjectView(R.id.list)
    NoScrollListView listView;

    @InjectView(R.id.pull_to_refresh_strategy)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Holds the four placeholder image views the carousel pages show. initLunBoData changes their
     * images and click handlers in place, so the list itself is never replaced.
     */
    private List<View> lunbo_list;

    HomeCarouselPagerAdapter pageradapter;

    HomeStrategyAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first theme list load through the base class once the activity exists.
        initDataFromServer();
    }

    @Override
    protected void setAttribute() {
        // 首页轮播的图片(Pager)
        initLunBoData();
        // The carousel request has already been sent, so the pager shows the four placeholders
        // until the response arrives.
        viewPager.setAdapter(pageradapter);
        // Advances one page every 4000 ms, and a duration factor of 4 makes each slide animation
        // four times longer than the pager's default.
        viewPager.setInterval(4000);
        viewPager.setScrollDurationFactor(4);
        viewPager.startAutoScroll();
        // 首页Adapter
        listView.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        lunbo_list = new ArrayList<>();
        // Makes exactly four slots, which matches the max of 4 sent in initLunBoData. Each slot
        // starts with the loading image, cropped to fill the page.
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(R.mipmap.default_loading);
            lunbo_list.add(iv);
        }
        // 首页轮播的图片(Pager)
        pageradapter = new HomeCarouselPagerAdapter(getActivity(), lunbo_list);
        // 首页Adapter
        adapter = new HomeStrategyAdapter(getActivity(), data);
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {

        // Registers the theme click handler on the adapter, so adapter must already exist at this
        // point.
        setPullToRefreshScrollViewLisenter();

        // BOTH enables pull-down and pull-up, and the fragment itself receives the refresh events.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshScrollView.setOnRefreshListener(this);

    }

    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the returned
        // view is added by the caller.
        return mInflater.inflate(R.layout.fragment_home_strategy, container, false);
    }


    /**
     * PagerView 监听事件
     */
    private class MyOnclickListener implements View.OnClickListener {

        /**
         * This is the strategy bound to one carousel page. It is put in the intent under the extra
         * name strategy, so it must be Serializable or Parcelable.
         */
        private Strategy strategy;

        public MyOnclickListener(Strategy strategy) {
            this.strategy = strategy;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), DetailStrategyActivity.class);
            intent.putExtra("strategy", strategy);
            startActivity(intent);
        }
    }

    /**
     * 首页轮播的图片(Pager)的数据加载(网络请求获取图片)
     */
    private void initLunBoData() {
        HttpEngine<Strategy> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Strategy/findRecos");
        HashMap<String, Object> hasmap = new HashMap<>();
        // Asks for up to four recommended strategies, starting at the shared start offset.
        hasmap.put("start", DataConfig.start);
        hasmap.put("max", 4);
        httpEngine.setRequestParams(hasmap);
        httpEngine.doPostForListResult(Strategy.class, new OnHttpListResultListener<Strategy>() {
            @Override
            public void onHttpResult(List<Strategy> list) {
                // The loop runs over the response size, not the slot count. With two results,
                // slots 2 and 3 keep the placeholder image and get no click handler.
                for (int i = 0; i < list.size(); i++) {
                    // The cast holds because initVariable created every slot as an ImageView.
                    ImageLoader.getInstance().displayImage(list.get(i).getThemePic(), (ImageView) lunbo_list.get(i));
                    lunbo_list.get(i).setOnClickListener(new MyOnclickListener(list.get(i)));
                }
                // The indicator is bound only after data arrives. The adapter is then told to
                // redraw the pages with the new images.
                indicator.setViewPager(viewPager);
                pageradapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * PullToRefreshScrollView 整体的内部的点击事件
     */
    private void setPullToRefreshScrollViewLisenter() {
        adapter.setOnListClickListener(new HomeStrategyAdapter.OnListClickLisenter() {

            @Override
            public void getTheme(Theme theme) {
                // Opens the strategy list for the tapped theme and hands that theme to the new
                // screen.
                ActivityUtils.JumpTo(getActivity(), StrategyListForThemeActivity.class, theme);
            }
        });
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Theme/findAll";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> map = new HashMap<>();
        // The paging window comes from DataConfig, and dataType 2 is sent as it is.
        map.put("start", DataConfig.start);
        map.put("max", DataConfig.num);
        map.put("dataType", 2);
        return map;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        // Gives the base class the theme adapter, which was built over data.
        return adapter;
    }

    @Override
    public Class<Theme> getClazz() {
        return Theme.class;
    }

    @Override
    public void updateNumForPullDown(int num) {

    }

    @Override
    public void updateNumForPullUp(int num) {

        // A pull-up that returns zero items ends the theme list and shows a toast. Any other count
        // shows nothing.
        if (num == 0) {
            PromptManager.showToast(getActivity(), "没有更多的手工攻略了哦！");
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void finishRefreshList() {
        // reset nulls the injected view, so this check avoids a crash if the refresh finishes
        // after teardown.
        if (pullToRefreshScrollView != null)
            pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        // Every failure shows the same toast, whatever errorNo or strMsg say.
        PromptManager.showToast(getActivity(), "获取失败了呢(@.@)");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownRefresh() {
        // A pull-down reloads the carousel images and click handlers into the same four slots.
        initLunBoData();
    }


    @Override
    public int compare(Theme p1, Theme p2) {
        // Newest first: a larger createTime sorts earlier. Example: p1 at 1000 and p2 at 2000
        // gives 1, so p1 goes after p2.
        return Long.compare(p2.getCreateTime(), p1.getCreateTime());
    }
}
