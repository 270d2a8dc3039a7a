/*
 * Loads a server list page by page into an activity's data list, driven by pull-to-refresh
 * gestures. initDataFromServer and pull-down both request from offset 0, while pull-up requests
 * from the running offset start. doPost sends the request through HttpEngine, merges the parsed
 * rows into data, sorts them with this class's own compare and reports how many rows were new.
 * Subclasses supply the request parameters, URL, element class, adapter and the update and failure
 * callbacks.
 */
package cn.solmevia.liji.base;

import android.os.Bundle;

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
 * 列表的基类,用来设置列表的适配器
 */
public abstract class BaseListActivity<T> extends BaseActivity implements

        PullToRefreshBase.OnRefreshListener2, Comparator<T>,

        OnHttpBaseListListener<T> {

    protected List<T> data = new ArrayList<>();// 用来装载数据的集合
    /**
     * Offset sent with pull-up requests. It grows by the number of new rows from every successful
     * reply, pull-down replies included, and nothing here resets it.
     */
    private int start = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // 上拉刷新,刷新其他数据
        HashMap<String, Object> params = getRequestParams();

        params.put("start", start);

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

                finishRefreshList();

                String result = httpEngine.getResultFromHttp(responseBody);

                if (result != null && !result.equals(ResponseCode.FAILURE)) {

                    // 解析返回的数据
                    List<T> results = JSON.parseArray(result, getClazz());

                    int pre_num = data.size();

                    // Removing before adding lets a returned row replace an equal one already
                    // held, as judged by the element's equals, instead of duplicating it.
                    data.removeAll(results);

                    data.addAll(results);
                    // 按排序规则排序
                    Collections.sort(data, BaseListActivity.this);

                    // For example, with 10 rows held and a reply of 10 rows of which 4 are already
                    // held, 4 are removed and 10 added, leaving 16, so update_num is 6 and start
                    // moves from 0 to 6.
                    int update_num = data.size() - pre_num;

                    if (mode == 1) {
                        updateNumForPullDown(update_num);
                    }

                    if (mode == 2) {
                        updateNumForPullUp(update_num);
                    }

                    start = start + update_num;

                    finishRefreshList();

                    // The adapter is only told to redraw when the row count changed, so a reply
                    // that only replaced equal rows is not redrawn.
                    if (update_num != 0) {

                        getAdapter().notifyDataSetChanged();
                    }

                } else {

                    onHttpFailureResult(statusCode, ResponseCode.FAILURE);
                }

                finishRequest();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                finishRefreshList();

                // A status of 0 means no HTTP response came back, so a no-network toast is shown
                // instead of the failure callback.
                if (statusCode == 0) {

                    PromptManager.showToast(BaseListActivity.this, "没有网络啦");

                } else {
                    onHttpFailureResult(statusCode, ResponseCode.FAILURE);
                }
            }
        });


    }

    /**
     * 结束现在的请求
     */
    protected void finishRequest() {

    }


}
