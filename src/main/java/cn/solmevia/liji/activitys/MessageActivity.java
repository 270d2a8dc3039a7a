/*
 * Shows the current user's messages as a list. It supplies the hooks BaseListActivity asks for:
 * the endpoint, the request parameters, the Message class to parse into, an ordering, and the
 * refresh layout, adapter and loading layout that the base class drives. initVariable binds a
 * MessageAdapter over the inherited data list. addListener registers this activity for both
 * refresh and load-more.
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

import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.MessageAdapter;
import cn.solmevia.liji.model.Message;

import java.util.HashMap;

import loadingview.LoadingLayout;

import view.RefreshLayout;

/**
 * 消息
 */
public class MessageActivity extends BaseListActivity<Message> {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private MessageAdapter adapter;
    @Override
    protected void initTitle() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("消息");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariable() {
        // Hides the view with id pullToRefreshListView; messages are shown in listview inside
        // refreshlayout instead.
        findViewById(R.id.pullToRefreshListView).setVisibility(View.GONE);
        adapter = new MessageAdapter(this,data);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void addListener() {
        // This activity serves as both listeners, so the refresh and load handlers come from
        // BaseListActivity.
        refreshlayout.setOnLoadListener(this);
        refreshlayout.setOnRefreshListener(this);
    }

    @Override
    public int compare(Message entity1, Message entity2) {
        // Sorts newest first. With create times 100 and 200, compare returns a positive value, so
        // the message with time 200 comes before the one with 100.
        return Long.valueOf(entity2.getCreateTime()).compareTo(Long.valueOf(entity1.getCreateTime()));
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer2/Message/findByUserId";
    }

    @Override
    public Class<Message> getClazz() {
        return Message.class;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String,Object> map = new HashMap<>();
        // Without a signed-in user, no userId, start or max is sent and the map is empty;
        // otherwise paging comes from DataConfig.start and DataConfig.num.
        if(MyApplication.user != null){
            map.put("userId",MyApplication.user.getId());
            map.put("start",DataConfig.start);
            map.put("max",DataConfig.num);
        }else{
            map = new HashMap<>();
        }
        return map;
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
