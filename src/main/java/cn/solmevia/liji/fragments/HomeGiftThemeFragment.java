/*
 * Builds the home gift screen: an auto-scrolling carousel of up to four hot gifts above a list of
 * gift themes, plus two image buttons that open other screens. The theme list loads through the
 * base list fragment from the URL, parameters, model class and adapter given here, and is fetched
 * once when the activity is created. The carousel is filled by its own request in initLunboData,
 * sent when attributes are set and on each pull-down refresh. Tapping a carousel image opens that
 * gift, and tapping a theme opens that theme's gift list.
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
import cn.solmevia.liji.activities.DetailGiftActivity;
import cn.solmevia.liji.activities.GiftListForThemeActivity;
import cn.solmevia.liji.activities.HotDiyActivity;
import cn.solmevia.liji.activities.RecommendActivity;
import cn.solmevia.liji.adapter.HomeCarouselPagerAdapter;
import cn.solmevia.liji.adapter.HomeGiftAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpListResultListener;
import cn.solmevia.liji.model.Gift;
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

public class HomeGiftThemeFragment extends BaseListFragment<Theme> implements View.OnClickListener{

    @InjectView(R.id.iv_recomend)
    ImageView iv_recomend;
    @InjectView(R.id.iv_hot)
    ImageView ivHot;
    @InjectView(R.id.list)
    NoScrollListView list;
    @InjectView(R.id.pull_to_refresh_gift)
    PullToRefreshScrollView pullToRefreshScrollView;
    @InjectView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;

    private List<View> lunbo_list;
    private HomeGiftAdapter homeGiftAdapter;
    private HomeCarouselPagerAdapter pageradapter;

    @Override // onStart() 之前执行
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the theme list once per activity creation, not on every resume.
        initDataFromServer();
    }

    @Override
    protected void setAttribute() {
        // This uses lunbo_list and pageradapter, so initVariable must have run before it.
        initLunboData();

        viewPager.setAdapter(pageradapter);
        // Pages advance every 4000 ms, and a duration factor of 4 makes each slide animation four
        // times as long as normal.
        viewPager.setInterval(4000);
        viewPager.setScrollDurationFactor(4);
        viewPager.startAutoScroll();
    }

    @Override
    protected void initVariable() {
        homeGiftAdapter = new HomeGiftAdapter(getActivity(), data);
        list.setAdapter(homeGiftAdapter);

        lunbo_list = new ArrayList<>();
        // Makes four placeholder views, the same as the max of 4 that initLunboData asks for. The
        // response callback indexes this list by result position, so the two counts must stay
        // equal.
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(R.mipmap.default_loading);
            lunbo_list.add(iv);
        }
        pageradapter = new HomeCarouselPagerAdapter(getActivity(), lunbo_list);
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        ListItemOnclickLisener();
        iv_recomend.setOnClickListener(this);
        ivHot.setOnClickListener(this);
        pullToRefreshScrollView.setOnRefreshListener(this);
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_gift, container, false);
    }

    /**
     * 获取热点礼物
     */
    private void initLunboData(){
        HttpEngine<Gift> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Gift/findHots");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", 4);
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForListResult(Gift.class, new OnHttpListResultListener<Gift>() {
            @Override
            public void onHttpResult(List<Gift> results) {
                // With fewer than four results, the remaining views keep the loading image and get
                // no click listener.
                for (int i = 0; i < results.size(); i++) {
                    ImageLoader.getInstance().displayImage(results.get(i).getImage(), ((ImageView) lunbo_list.get(i)), ImageLoaderOptions.options());
                    lunbo_list.get(i).setOnClickListener(new MyOnclickListener(results.get(i)));
                }
                // The indicator is attached only once results arrive, and the adapter is then told
                // to redraw the pages with the loaded images.
                indicator.setViewPager(viewPager);
                pageradapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击礼物按主题分类item处理方法
     */
    private void ListItemOnclickLisener(){
        homeGiftAdapter.setOnListClickListener(new HomeGiftAdapter.OnListClickLisenter() {
            @Override
            public void getTheme(Theme theme) {
                ActivityUtils.JumpTo(getActivity(), GiftListForThemeActivity.class, theme);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the recommend and hot image views register this handler, so any other id falls to
        // the empty default.
        switch (v.getId()) {
            case R.id.iv_recomend:
                Intent intent = new Intent(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_hot:
                Intent intent1 = new Intent(getActivity(), HotDiyActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Theme/findAll";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Every load asks for the same first page of DataConfig.num rows.
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        //dataType 1：主题类型
        hashMap.put("dataType", 1);
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return homeGiftAdapter;
    }

    @Override
    public Class getClazz() {
        return Theme.class;
    }

    @Override
    public void updateNumForPullDown(int count) {

    }

    @Override
    public void updateNumForPullUp(int count) {
        // A pull-up that brings back zero rows shows a no-more-data toast.
        if (count == 0) {
            PromptManager.showToast(getActivity(), "暂无更多数据了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The field is null after the injector's reset, so a late completion is skipped.
        if (null != pullToRefreshScrollView) {
            pullToRefreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        PromptManager.showToast(getActivity(), "获取失败了呢(@.@)");
    }

    @Override
    public void onPullDownRefresh() {
        // A pull-down also fetches the carousel images again.
        initLunboData();
    }

    @Override
    public int compare(Theme lhs, Theme rhs) {
        // Newest createTime first: times 300 and 100 give Long.compare(100, 300) = -1, so 300
        // sorts ahead.
        return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
    }

    /**
     * Holds one carousel gift, so a tap on its image opens DetailGiftActivity with that gift under
     * the extra key gift. Because putExtra accepts it, Gift must be Serializable or Parcelable.
     */
    private class MyOnclickListener implements View.OnClickListener {
        private Gift gift;
        public MyOnclickListener(Gift gift) {
            this.gift = gift;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), DetailGiftActivity.class);
            intent.putExtra("gift", gift);
            startActivity(intent);
        }
    }

}
