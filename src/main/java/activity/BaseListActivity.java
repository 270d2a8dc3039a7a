/*
 * Base for paged list screens: a subclass supplies the request parameters, URL, element class,
 * adapter, refresh and loading layouts, and the sort order. The first display, pull-to-refresh and
 * load-more all call loadData. loadData posts the parameters through HttpEngine, parses the JSON
 * array into T, merges it into the shared data list, sorts it with the subclass's compare, moves
 * the start offset forward by the net number of new items, and then notifies the adapter. The
 * loading overlay switches between loading, error and empty states, and each callback stops the
 * refresh or load-more indicator.
 */
package activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;

import cn.solmevia.liji.base.BaseActivity;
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

public abstract  class BaseListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener,Comparator<T>, OnHttpListener<T> {

    /**
     * Action types: PULL_DOWN asks from DataConfig.start and drives the overlay states, while
     * PULL_UP asks from the running start offset.
     */
    private static final int PULL_DOWN = 0;
    private static final int PULL_UP = 1;

    /**
     * Subclasses give this same list object to their adapter, so the in-place merge below plus
     * notifyDataSetChanged updates the screen; assigning a new list here would leave the adapter
     * showing the old one.
     */
    protected List<T> data = new ArrayList<T>();
    /**
     * Count of items merged so far, sent as "start" by onLoad; it grows only by the net growth of
     * data after each merge.
     */
    private int start = 0;
    private  Boolean isFisrt = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadData calls getLoadingLayout() right away when its flag is true, so the layout must
        // exist once super.onCreate returns.
        super.onCreate(savedInstanceState);

        HashMap<String, Object> params = getRequestParams();
        // put replaces any "start" that getRequestParams already set, so the first load always
        // asks from DataConfig.start.
        params.put("start", DataConfig.start);
        loadData(params, PULL_DOWN, true);
    }


    // 下拉加载最新数据
    @Override
    public void onRefresh() {
        HashMap<String, Object> params = getRequestParams();
        params.put("start", DataConfig.start);
        // A false flag skips the full-screen loading overlay, because the swipe spinner already
        // shows progress here.
        loadData(params, PULL_DOWN, false);
    }

    //  加载更多
    @Override
    public void onLoad() {
        HashMap<String, Object> params = getRequestParams();
        // Example: start is 0 and the first load merges 10 distinct items, so start becomes 10 and
        // load-more asks from 10.
        params.put("start", start);
        loadData(params, PULL_UP, false);
    }


    //加载网络数据
    protected void loadData(final HashMap<String, Object> requestParams, final int actionType,final Boolean isFisrt) {
        // The full-screen loading view appears only for a first pull-down; later loads keep the
        // current list visible.
        if (isFisrt && actionType == PULL_DOWN) getLoadingLayout().showLoading();
        // Each request gets its own engine, with the URL and parameters set before the post.
        HttpEngine<T> httpEngine = new HttpEngine<>();
        httpEngine.setUrl(getUrlForList());
        httpEngine.setRequestParams(requestParams);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                // Every pull-down result clears the overlay: a refresh after an empty or failed
                // load (e.g. the first comment written) must show the list again.
                if (actionType == PULL_DOWN
                        && getLoadingLayout() != null
                        && getLoadingLayout() != null)
                    getLoadingLayout().showContent();

                // A null result or the FAILURE code both count as a failed request.
                if (result == null || ResponseCode.FAILURE.equals(result)) {
                    // 如果返回空且没有已显示的数据就显示 --错误--布局
                    if (getLoadingLayout() != null && data.isEmpty()) {
                        Log.d("TAG", "访问网络失败，->错误布局");
                        // The error layout replaces the screen only when nothing is shown; with
                        // data present the list stays and only the spinner is stopped below.
                        getLoadingLayout().showError();
                        getLoadingLayout().setOnRetryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 点击 --错误布局-- 重试按钮时的事件处理
                                HashMap<String, Object> params = getRequestParams();
                                params.put("start", DataConfig.start);
                                // Retry starts again from DataConfig.start and shows the loading
                                // overlay, like the first load.
                                loadData(params, PULL_DOWN, true);
                            }
                        });
                    }

                } else {
                    //如果获取到数据就解析

                    List<T> results = JSON.parseArray(result, getClazz());
                    // Only a pull-down with zero items shows the empty layout; an empty load-more
                    // falls through, adds nothing and leaves start unchanged.
                    if (actionType == PULL_DOWN && results.size() == 0) {
                        // 如果没有数据就显示 -空布局- 布局

                        Log.d("TAG", "访问网络成功，但是数据为空，->空布局");
                        if (getLoadingLayout() != null) {
                            getLoadingLayout().showEmpty();
                            getLoadingLayout().setOnRetryClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 点击 -空布局- 重试按钮时的事件处理
                                    HashMap<String, Object> params = getRequestParams();
                                    params.put("start", DataConfig.start);
                                    loadData(params, PULL_DOWN, true);
                                }
                            });
                        }
                    }

                    // Merge: removeAll drops entries equal to incoming ones (by T's equals) and
                    // addAll appends the new copies, so repeats are replaced rather than doubled.
                    // Example: data has 10, a refresh returns 10 of which 3 are new, 7 are
                    // removed, size becomes 13, update_num is 3 and start goes up by 3.
                    int pre_num = data.size();
                    data.removeAll(results);
                    data.addAll(results);
                    // This class is the Comparator, so the order comes from the subclass's
                    // compare.
                    Collections.sort(data,BaseListActivity.this);
                    int update_num = data.size()-pre_num;
                    start += update_num;


                    // Works only because getAdapter() wraps the same data list that was just
                    // changed.
                    getAdapter().notifyDataSetChanged();

                }
                // These calls run after both success and failure, so the matching indicator always
                // stops.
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
