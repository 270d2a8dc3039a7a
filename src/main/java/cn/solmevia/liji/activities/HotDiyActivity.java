/*
 * Shows a grid of popular gifts that can be refreshed by pulling down or up, built on the shared
 * list screen base class. It supplies the hot-gifts endpoint, start and max paging values from
 * DataConfig, the Gift class, an ordering and the adapter. An empty pull-up result is answered
 * with a toast. initVariable must create the adapter before setAttribute attaches it to the grid.
 */
package cn.solmevia.liji.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HotDIYAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.HashMap;

/**
 * 热门DIY页
 */
public class HotDiyActivity extends BaseListActivity<Gift> {
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.gridview)
    PullToRefreshGridView gridview;

    HotDIYAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataFromServer();
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_hotdiy);
    }

    @Override
    protected void addListener() {
        // BOTH enables pulling down and pulling up, and both gestures are routed to this activity
        // as the refresh listener.
        gridview.setMode(PullToRefreshBase.Mode.BOTH);
        gridview.setOnRefreshListener(this);
    }

    @Override
    protected void setAttribute() {
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        adapter = new HotDIYAdapter(this, data);
    }

    @Override
    public int compare(Gift lhs, Gift rhs) {
        // Sorts by descending comment count. For example, 12 against 30 gives 18, so the gift with
        // 30 comments comes first.
        return rhs.getCommentNum() - lhs.getCommentNum();
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Gift/findHots";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // start and max are read from DataConfig on each call, so the values it holds when the
        // request is built select the page.
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Gift> getClazz() {
        return Gift.class;
    }

    @Override
    public void updateNumForPullDown(int num) {
    }

    @Override
    public void updateNumForPullUp(int num) {
        // Zero items from a pull-up means there is nothing more to load, and the user is told so.
        if (num == 0) {
            PromptManager.showToast(HotDiyActivity.this, "暂无更多数据了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The null check skips the call when the grid field is no longer bound, for instance after
        // reset.
        if (gridview != null) {
            gridview.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int which, String message) {
    }

    @Override
    public void onPullDownRefresh() {
    }

    @Override
    public void noData() {
    }
}
