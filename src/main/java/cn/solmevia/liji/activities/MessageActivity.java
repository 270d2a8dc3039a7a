/*
 * Shows the signed-in user's messages in a pull-to-refresh list by filling in BaseListActivity's
 * hooks: request URL, paging parameters, adapter, model class, sort order and refresh callbacks.
 * The data is requested again on every onResume. The list accepts pulls from both ends, and an
 * empty pull-up result produces a "no more" toast.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.MessageAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.model.Message;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class MessageActivity extends BaseListActivity<Message> {

    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    @InjectView(R.id.topbar)
    RelativeLayout topbar;

    MessageAdapter adapter;

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The loading layout is hidden right away, so no loading view is shown while data is
        // requested.
        findViewById(R.id.loading_layout).setVisibility(View.GONE);
        // The adapter wraps the inherited data list, so items the base class adds to data are what
        // the list displays.
        adapter = new MessageAdapter(this, data);
        pullToRefreshListView.setAdapter(adapter);
    }


    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Message/findMsg";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        // MyApplication.user must already be set by login; a null user throws here when the
        // request is built.
        params.put("userId", MyApplication.user.getId());
        // Paging values come from shared DataConfig fields rather than from this activity.
        params.put("start", DataConfig.start);
        params.put("max", DataConfig.num);
        return params;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Message> getClazz() {
        return Message.class;
    }

    @Override
    public void updateNumForPullDown(int num) {
    }

    @Override
    public void updateNumForPullUp(int num) {
        // A pull-up that returns zero items means nothing older remains, so the user gets a toast.
        if (num == 0) {
            PromptManager.showToast(this, "没有更多的消息了");
        }
    }

    @Override
    public void finishRefreshList() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {
    }

    @Override
    public void onHttpFailureResult(int status, String result) {
        //如果没有网络
        PromptManager.showToast(this, "没有网络了@@");
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the server on every resume, not only the first one, so returning to the
        // screen refreshes the list.
        initDataFromServer();
    }

    // 按时间倒序排列
    @Override
    public int compare(Message lhs, Message rhs) {
        // Example: rhs time 200 and lhs time 100 return 1, so lhs is ordered after rhs. Comparing
        // instead of subtracting avoids overflow for large values.
        return rhs.getTime() > lhs.getTime() ? 1 : (rhs.getTime() < lhs.getTime() ? -1 : 0);
    }

    @Override
    protected void addListener() {

        // BOTH enables pull-down and pull-up, and the activity receives both refresh callbacks.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);
    }
}
