/*
 * Base fragment for pull-to-refresh and load-more lists. Subclasses supply the request params,
 * URL, element class, adapter and layouts through OnHttpListener, and the item ordering through
 * compare. Activity creation, pull-down, pull-up and retry all go through loadData. loadData posts
 * the request, parses the JSON array, merges it into the shared data list, sorts it and notifies
 * the adapter. The start field counts the items added so far and becomes the offset of the next
 * load-more request.
 */
package fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;

import cn.solmevia.liji.base.BaseFragment;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import listener.OnHttpListener;

import view.RefreshLayout;

/**
 * 此类是所有使用下拉刷新上拉加载更多的Fragment的基类
 */
public abstract class BaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, Comparator<T>,OnHttpListener<T> {
    /**
     * Holds items accumulated across all loads. removeAll relies on T.equals to decide which items
     * are repeats.
     */
    public List<T> data = new ArrayList<>();
    // 下拉刷新
    private static final int PULL_DOWN = 0;
    // 上拉加载
    private static final int PULL_UP = 1;
    // 起始位置
    private int start = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 获取请求参数的对象
        final HashMap<String, Object> params = getRequestParams();
        // A first load sends DataConfig.start rather than the running start field. It also passes
        // true as the first-load flag so the full loading view appears.
        params.put("start", DataConfig.start);
        // 每当Fragment的Activity创建完毕之后立刻执行刷新操作
        loadData(params, PULL_DOWN, true);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // 获取请求参数的对象
        final HashMap<String, Object> params = getRequestParams();
        params.put("start", DataConfig.start);
        loadData(params, PULL_DOWN, false);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        // 获取请求参数的对象
        final HashMap<String, Object> params = getRequestParams();
        // Load-more sends the running offset, so it asks for the items after everything merged so
        // far.
        params.put("start", start);
        loadData(params, PULL_UP, false);

    }

    /**
     * 加载数据
     */
    protected void loadData(HashMap<String, Object> requestParams, final int actionType, final Boolean isFisrt) {
        // The full-screen loading view is shown only on the first pull-down; later refreshes show
        // just the refresh spinner.
        if (isFisrt==true&&actionType == PULL_DOWN) {
            getLoadingLayout().showLoading();
        }
        HttpEngine<T> httpEngine = new HttpEngine<>();
        // A new HttpEngine is built for each request, and the URL is fetched from the subclass
        // each time.
        httpEngine.setUrl(getUrlForList());
        httpEngine.setRequestParams(requestParams);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (isFisrt==true&&actionType == PULL_DOWN && getLoadingLayout()!=null) {
                    if (getLoadingLayout() != null) {
                        getLoadingLayout().showContent();
                    }
                }
                // A null or "101" result is treated as a failed request. Retry restarts from offset 0 as a
                // first load.
                if (result == null || ResponseCode.FAILURE.equals(result)) {
                    // 访问网络失败且没有已显示的数据，执行错误布局
                    if (getLoadingLayout()!=null && data.isEmpty()) {
                        Log.d("TAG", "访问网络失败，->错误布局");
                        getLoadingLayout().showError();
                        getLoadingLayout().setOnRetryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 获取请求参数的对象
                                final HashMap<String, Object> params = getRequestParams();
                                params.put("start", DataConfig.start);
                                loadData(params, PULL_DOWN, true);
                            }
                        });
                    }
                } else {

                    // The raw string is parsed with fastjson into instances of the class the
                    // subclass returns from getClazz.
                    List<T> results = JSON.parseArray(result, getClazz());

                    // 加载成功但是数据为空,执行空布局
                    if (actionType == PULL_DOWN && results.size() == 0) {
                        // 执行空布局
                        Log.d("TAG", "访问网络成功，但是数据为空，->空布局");
                        // After the empty view is shown, control still falls through to the merge,
                        // which adds nothing, and then the spinner is stopped.
                        if (getLoadingLayout()!=null) {
                            getLoadingLayout().showEmpty();
                            getLoadingLayout().setOnRetryClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 获取请求参数的对象
                                    final HashMap<String, Object> params = getRequestParams();
                                    params.put("start", DataConfig.start);
                                    loadData(params, PULL_DOWN, true);
                                }
                            });
                        }
                    }
                    // 在加入之前先记录data.size()
                    int pre_num = data.size();
                    // Removing and then re-adding means an item that is already present is
                    // replaced by the fresh copy instead of being duplicated. Example: data holds
                    // 10 items and results holds 4, one of which is already present; 10 - 1 + 4 =
                    // 13, so update_num is 3 and start grows by 3.
                    data.removeAll(results);
                    data.addAll(results);
                    // Sorting with this fragment's compare makes the list order independent of
                    // which page each item arrived on.
                    Collections.sort(data,BaseListFragment.this);
                    // 记录加入了多少个元素
                    int update_num = data.size() - pre_num;
                    // start要跟新update_num个元素
                    start += update_num;
                    // The adapter is told only after the merge and sort, so the list redraws once
                    // with the final order.
                    getAdapter().notifyDataSetChanged();
                }
                // Both indicators are reset after failure as well as after success, so the list is
                // never left stuck in a refreshing or loading state.
                if (actionType == PULL_DOWN) {
                    getRefreshLayout().setRefreshing(false);
                }
                if (actionType == PULL_UP) {
                    getRefreshLayout().setLoading(false);
                }
            }
        });
    }
}
