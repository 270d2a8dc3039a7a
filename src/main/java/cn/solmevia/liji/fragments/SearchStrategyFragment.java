/*
 * Shows strategy search results in a pull-to-refresh grid and acts as the list source for
 * BaseListFragment. At setup it hides the grid and registers a search callback with the hosting
 * SearchActivity. A non-empty query clears the list, writes the title and paging values into the
 * shared parameter map, shows a loading dialog and calls initDataFromServer. That call gets its
 * URL, parameters, element class and adapter back through this class's overrides. Results come
 * back through noData, updateNumForPullUp, finishRefreshList and finishRequest, which switch
 * between the grid and the no-data layout and close the dialog.
 */
package cn.solmevia.liji.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.SearchActivity;
import cn.solmevia.liji.adapter.SearchStrategyAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.HashMap;

public class SearchStrategyFragment extends BaseListFragment<Strategy> {
    SearchStrategyAdapter adapter;
    @InjectView(R.id.pullTorefreshgridview)
    PullToRefreshGridView pullTorefreshgridview;
    @InjectView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * The same map instance is returned by getRequestParams, so the values a search puts here are
     * the parameters of the next request.
     */
    private HashMap<String, Object> hashMap = new HashMap<String, Object>();
    LoadingDialog loadingDialog;

    @Override
    protected void setAttribute() {
    }

    @Override
    protected void initVariable() {
        // The adapter is given the inherited data list; the grid is dereferenced here, so the
        // views must already be bound when this runs.
        adapter = new SearchStrategyAdapter(getActivity(), data);
        pullTorefreshgridview.setAdapter(adapter);
        pullTorefreshgridview.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {
    }

    @Override
    protected void addListener() {
        ((SearchActivity) getActivity()).setOnSearchStrategyClickLisener(new SearchActivity.OnSearchStrategyClickLisener() {
            @Override
            public void getSearchTitle(String content) {
                rl_nodata.setVisibility(View.GONE);
                // Empty or null content only shows a toast and sends no request; the no-data
                // layout has already been hidden either way.
                if (!TextUtils.isEmpty(content)) {
                    data.clear();
                    hashMap.put("strategyTitle", content);
                    hashMap.put("start", DataConfig.start);
                    hashMap.put("max", DataConfig.num);
                    loadingDialog.show();
                    initDataFromServer();
                    pullTorefreshgridview.setVisibility(View.VISIBLE);
                } else {
                    PromptManager.showToast(getActivity(), "搜索内容不能为空");
                }
            }
        });
        // BOTH enables pull-down refresh and pull-up load-more, with this fragment as the refresh
        // listener.
        pullTorefreshgridview.setMode(PullToRefreshBase.Mode.BOTH);
        pullTorefreshgridview.setOnRefreshListener(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_strategy, container, false);
    }

    @Override
    public int compare(Strategy lhs, Strategy rhs) {
        // Sorts ascending by createTime, so an older strategy comes before a newer one.
        return Long.compare(lhs.getCreateTime(), rhs.getCreateTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Strategy/findStrategyByTitle";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return hashMap;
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
    public void updateNumForPullDown(int length) {
    }

    @Override
    public void updateNumForPullUp(int length) {
        // A zero-length page means there is nothing more to load: after a toast the grid stays
        // shown rather than switching to the no-data layout.
        if (length == 0 && pullTorefreshgridview != null) {
            PromptManager.showToast(getActivity(), "没有更多的攻略了");
            rl_nodata.setVisibility(View.GONE);
            pullTorefreshgridview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishRefreshList() {
        if (pullTorefreshgridview != null) {
            pullTorefreshgridview.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        PromptManager.showToast(getActivity(), "搜索失败，请检查网络设置");
    }

    @Override
    public void onPullDownRefresh() {
    }

    /**
     * 没有搜索结果时显示无数据布局
     */
    @Override
    public void noData() {
        // The grid is null after the injector's reset, so a late callback does nothing; otherwise
        // the no-data layout replaces the grid.
        if (pullTorefreshgridview != null) {
            rl_nodata.setVisibility(View.VISIBLE);
            pullTorefreshgridview.setVisibility(View.GONE);
        }
    }

    /**
     * loadingDialog消失
     */
    @Override
    protected void finishRequest() {
        // Closes the dialog opened when a search was submitted.
        loadingDialog.dismiss();
    }
}
