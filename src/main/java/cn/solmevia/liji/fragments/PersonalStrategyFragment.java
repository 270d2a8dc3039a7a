/*
 * Shows the signed-in user's collected strategies in a pull-to-refresh grid, newest first, and
 * lets each one be uncollected. initView inflates the layout, initVariable binds an adapter over
 * the inherited data list, and addListener, which needs that adapter, wires the scroll event, the
 * pull refresh and the uncollect callback. The list hooks supply the collection endpoint, a
 * userId/start/max map, Strategy as the element class and the ordering. onResume reloads the list
 * each time and shows the placeholder image instead of the grid when nobody is signed in.
 */
package cn.solmevia.liji.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.PersonalStrategyAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import java.util.HashMap;

/**
 * 个人中心关于个人攻略
 */
public class PersonalStrategyFragment extends BaseListFragment<Strategy> {
    @InjectView(R.id.gridview_person_strategy)
    PullToRefreshGridView gridview_person_strategy;
    @InjectView(R.id.iv_nodata)
    ImageView iv_nodata;

    PersonalStrategyAdapter adapter;

    @Override
    protected void setAttribute() {

    }


    @Override
    protected void initVariable() {
        // The adapter shares the inherited data list, so removing an item from data and calling
        // notifyDataSetChanged is enough to update the grid.
        adapter = new PersonalStrategyAdapter(getActivity(), data);
        gridview_person_strategy.setAdapter(adapter);
        adapter.notifyDataSetChanged();      //------------刷新数据---------
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        // Installs the scroll listener that publishes the at-top flag; both this and the callback
        // below use the views and the adapter, so initVariable must have run first.
        SendMessageToPerson();
        gridview_person_strategy.setMode(PullToRefreshBase.Mode.BOTH);
        gridview_person_strategy.setOnRefreshListener(this);
        adapter.setOnListClickListener(new PersonalStrategyAdapter.OnListClickLisenter() {
            @Override
            public void CancelCollection(final Strategy strategy) {
                HttpEngine<Object> httpEngine = new HttpEngine<Object>();
                httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Strategy/unCollect");
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("strategyId", strategy.getId());
                httpEngine.setRequestParams(hashMap);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        // Only the exact SUCCESS or FAILURE strings are handled; any other reply
                        // changes nothing and shows no message.
                        if (result.equals(ResponseCode.SUCCESS)) {
                            CollectionUtils.removeId(strategy.getId());//移除已收藏的id
                            PromptManager.showToast(getActivity(), "取消收藏成功");
                            // The strategy is dropped from the shared list and the list is also
                            // requested again from the server; notifyDataSetChanged then redraws
                            // the grid from the shortened list.
                            data.remove(strategy);
                            initDataFromServer();
                            adapter.notifyDataSetChanged();
                        } else if (result.equals(ResponseCode.FAILURE)) {
                            PromptManager.showToast(getActivity(), "取消收藏失败，请检查网络设置");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personal_strategy, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs on every resume, signed in or not; only the visibility below depends on
        // MyApplication.user, with the image shown instead of the grid when it is null.
        initDataFromServer();
        if(MyApplication.user==null)
        {
            gridview_person_strategy.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }
        else
        {
            gridview_person_strategy.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);

        }

    }

    /**
     * 滚动时通过EventBus发送列表是否处于顶部的消息
     */
    private void SendMessageToPerson() {
        gridview_person_strategy.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Posts on every onScroll callback, not only when the scroll state changes, so the
                // default bus receives a Boolean from AttachUtil each time the grid moves.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });
    }

    @Override
    public int compare(Strategy lhs, Strategy rhs) {
        // Arguments are swapped to sort newest first: lhs created at 100 and rhs at 200 gives
        // Long.compare(200, 100) = 1, so lhs goes after rhs.
        return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Strategy/collectionList";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        // Without a signed-in user the request still goes out, with userId set to an empty string;
        // start and max come from DataConfig in both branches.
        if (MyApplication.user == null) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("userId", "");
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
            return hashMap;
        } else {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("userId", MyApplication.user.getId());
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
            return hashMap;
        }
    }


    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Strategy> getClazz() {
        return Strategy.class;
    }

    @Override
    public void updateNumForPullDown(int size) {

    }

    @Override
    public void updateNumForPullUp(int size) {

    }

    @Override
    public void finishRefreshList() {
        // The grid is null once reset has cleared it, so a refresh that finishes after the view is
        // gone is skipped.
        if (gridview_person_strategy != null) {
            gridview_person_strategy.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int statusCode, String content) {
        PromptManager.showToast(getActivity(), "获取失败了呢(@.@)");
    }

    @Override
    public void onPullDownRefresh() {
    }

    @Override
    public void noData() {
    }
}
