/*
 * History list of commodities for one category, built on BaseListActivity. This class supplies the
 * base with the list URL, item class, request parameters, sort order, adapter, refresh layout and
 * loading layout. The category comes from the TYPE extra and picks the DataType sent with each
 * request. The activity registers itself on the refresh layout for both refresh and load-more.
 */
package cn.solmevia.liji.activitys;

import activity.BaseListActivity;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HistoryAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.DataType;
import cn.solmevia.liji.constant.UrlConstant;
import cn.solmevia.liji.modles.Commodity;

import java.util.HashMap;

import loadingview.LoadingLayout;

import view.RefreshLayout;

/**
 * @Description:历史推荐列表界面
 */
public class HistoryActivity extends BaseListActivity<Commodity> {
    /**
     * TYPE is the extra key. The other four constants are the category values it may hold, and
     * getRequestParams compares against them case-sensitively.
     */
    public static final String TYPE = "type";
    public static final String NICE_GOODS = "nice_goods";
    public static final String CHAOFU = "CLOTHES";
    public static final String BAIWEI = "FOOD";
    public static final String JIKE = "GEEK";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    private String type;
    HistoryAdapter adapter;

    @Override
    protected void initLayoutAndView() {
        this.setContentView(R.layout.activity_history);
    }

    @Override
    protected void addListener() {
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadListener(this);
    }

    @Override
    protected void initTitle() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("历史");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariable() {
        // The adapter is built over the inherited data list. This must run before setAttribute,
        // which attaches the adapter to the list view.
        adapter = new HistoryAdapter(this, data);
    }

    @Override
    protected void setAttribute() {
        listview.setAdapter(adapter);
    }

    @Override
    protected void getBundle() {
        Bundle bundle = this.getIntent().getExtras();
        this.type = bundle.getString(TYPE);
    }

    @Override
    public int compare(Commodity commodity, Commodity t1) {
        // Sorts newest first by comparing the second item's creation time with the first's. For
        // example, with times 100 and 200, compare(100, 200) is positive, so the item with 200
        // comes first.
        return Long.valueOf(t1.getCreateTime()).compareTo(Long.valueOf(commodity.getCreateTime()));
    }

    @Override
    public String getUrlForList() {
        return UrlConstant.Commodity.GETHISTORY;
    }

    @Override
    public Class<Commodity> getClazz() {
        return Commodity.class;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Each known category maps to its DataType, with the same start and max from DataConfig. A
        // type that matches none of the four yields an empty map. type is set in getBundle, which
        // must have run first.
        if (type.equals(NICE_GOODS)) {//捡到
            hashMap.put("type", DataType.NICE_GOODS);
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
        } else if (type.equals(CHAOFU)) {//穿搭
            hashMap.put("type", DataType.CLOTHES);
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
        } else if (type.equals(BAIWEI)) {//美食
            hashMap.put("type", DataType.FOOD);
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
        } else if (type.equals(JIKE)) {//极客
            hashMap.put("type", DataType.GEEK);
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
        }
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
}
