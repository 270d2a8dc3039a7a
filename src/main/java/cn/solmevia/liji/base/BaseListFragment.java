/*
 * Loads a server list into a fragment's data list in response to pull-to-refresh gestures. The
 * initial load and pull-down ask for offset 0, and pull-up asks from the current list size. doPost
 * sends the request through HttpEngine, merges the parsed rows into data, sorts them with this
 * class's compare and reports the count of new rows. finishRequest is an empty hook that runs
 * first on every reply, success or failure, and subclasses supply the parameters, URL, element
 * class, adapter and callbacks.
 */
package cn.solmevia.liji.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.listener.OnHttpBaseListListener;
import cn.solmevia.liji.utils.PromptManager;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 包含列表的fragment的基类
 */
public abstract class BaseListFragment<T> extends BaseFragment implements

        PullToRefreshBase.OnRefreshListener2, Comparator<T>,

        OnHttpBaseListListener<T> {

    protected List<T> data = new ArrayList<>();// 用来装载数据的集合

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * 从服务器中获取数据
     */
    protected void initDataFromServer() {

        HashMap<String, Object> params = getRequestParams();

        params.put("start", 0);

        doPost(params, 1);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新,刷新第一页的数据,从第0条开始查询
        HashMap<String, Object> params = getRequestParams();

        params.put("start", 0);

        doPost(params, 1);

        onPullDownRefresh();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 上拉刷新,刷新其他数据; the offset is the count of rows held, so a list cleared for a new
        // search pages from its own rows.
        HashMap<String, Object> params = getRequestParams();

        params.put("start", data.size());

        doPost(params, 2);
    }

    /**
     * 从服务器获取列表数据
     *
     * @param requestParams 请求参数
     * @param mode          1:下拉刷新 2:上拉刷新
     */
    private void doPost(HashMap<String, Object> requestParams, final int mode) {

        final HttpEngine<T> httpEngine = new HttpEngine<>();

        httpEngine.setUrl(getUrlForList());

        httpEngine.setRequestParams(requestParams);

        httpEngine.doPost(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Runs before the body is parsed, so a subclass sees the request as finished even
                // when the reply then turns out to be a failure result.
                finishRequest();

                String result = httpEngine.getResultFromHttp(responseBody);

                if (result != null && !result.equals(ResponseCode.FAILURE)) {

                    // 解析返回的数据
                    List<T> results = JSON.parseArray(result, getClazz());

                    int pre_num = data.size();

                    // An empty reply calls noData in either mode, yet the merge below still runs
                    // and reports zero new rows.
                    if (results.size() == 0) {

                        noData();
                    }

                    // Dropping rows equal to a returned one before adding means a returned row
                    // replaces an equal one already held rather than repeating it.
                    data.removeAll(results);

                    data.addAll(results);
                    // 按排序规则排序
                    Collections.sort(data, BaseListFragment.this);

                    // For example, with 20 rows held and 10 returned, 3 of them already held, 27
                    // rows remain, so update_num is 7 and the next pull-up asks from 27.
                    int update_num = data.size() - pre_num;

                    if (mode == 1) {
                        updateNumForPullDown(update_num);
                    }

                    if (mode == 2) {
                        updateNumForPullUp(update_num);
                    }

                    finishRefreshList();

                    // Notified on every reply, so replaced equal entries (a new support count) are
                    // redrawn too.
                    getAdapter().notifyDataSetChanged();

                } else {

                    onHttpFailureResult(statusCode, ResponseCode.FAILURE);
                }

                // Runs on every success path, including a failure result, so the refresh indicator
                // is stopped there too.
                finishRefreshList();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                finishRequest();

                finishRefreshList();

                // A status of 0 means no HTTP response arrived, so the user gets a no-network
                // toast instead of the failure callback.
                if (statusCode == 0) {

                    PromptManager.showToast(getActivity(), "没有网络啦");

                } else {
                    onHttpFailureResult(statusCode, ResponseCode.FAILURE);
                }
            }
        });


    }

    /**
     * 设置为完成状态
     */
    protected void finishRequest() {

    }


}
