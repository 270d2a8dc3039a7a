/*
 * List screen of Activity models built on BaseListActivity. It supplies the endpoint, the element
 * class for JSON parsing, the paging parameters, and an order that puts the latest start time
 * first. The base class fills the inherited data list. This class wraps that list in its adapter
 * and registers itself for pull-to-refresh and load-more, so both gestures reach the base class's
 * loadData.
 */
package cn.solmevia.liji.activitys;

import activity.BaseListActivity;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.ActivityListAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.modles.Activity;

import java.util.HashMap;

import loadingview.LoadingLayout;

import view.RefreshLayout;

public class ActivityesActivity extends BaseListActivity<Activity> {

    @InjectView(R.id.back)
    ImageView    back;
    @InjectView(R.id.iv_left)
    ImageView    ivLeft;
    @InjectView(R.id.iv_title)
    ImageView    ivTitle;
    @InjectView(R.id.tv_title)
    TextView     tvTitle;
    @InjectView(R.id.iv_right)
    ImageView    ivRight;
    @InjectView(R.id.tv_right)
    TextView     tvRight;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.listview)
    ListView     listview;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private ActivityListAdapter adapter;


    @Override
    protected void initTitle() {
        tvTitle.setText("活动");
        tvTitle.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_activity);
    }

    @Override
    protected void setAttribute() {}

    @Override
    protected void initVariable() {

        // Wraps the inherited data list, so the base class's in-place merges show after
        // notifyDataSetChanged.
        adapter = new ActivityListAdapter(this, data);

        // Divider height is in pixels.
        listview.setDividerHeight(10);
        listview.setAdapter(adapter);
    }

    @Override
    protected void addListener() {
        // This activity is both listener: a pull-down calls the base onRefresh and a load-more
        // calls the base onLoad.
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadListener(this);
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer2/Activity/findRecents";
    }

    @Override
    public Class<Activity> getClazz() {
        // Used by JSON.parseArray to build each element.
        return Activity.class;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The base class replaces this start on every request; max is the page size,
        // DataConfig.num.
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        return hashMap;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return refreshlayout;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public int compare(Activity activity, Activity t1) {
        // Arguments are compared in reverse for descending order. Example: start times 100 and 200
        // give compare(100, 200) = 1, so 200 sorts first.
        return Long.valueOf(t1.getStartTime()).compareTo(Long.valueOf(activity.getStartTime()));
    }
}
