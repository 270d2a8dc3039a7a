/*
 * Hooks that a list fragment implements so BaseListFragment can run its requests. The parameters,
 * URL and element class shape each request, and the adapter, RefreshLayout and LoadingLayout
 * receive the results and the view-state changes.
 */
package listener;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.support.annotation.CheckResult;

import java.util.HashMap;

import loadingview.LoadingLayout;

import view.RefreshLayout;

public interface OnHttpListener<T> {
    /**
     * 获取当前Fragment对应的请求参数对象
     */
    public
    @CheckResult
    HashMap<String, Object> getRequestParams();

    /**
     * 获取当前Fragment对应的请求地址
     */
    public
    @CheckResult
    String getUrlForList();

    /**
     * 获取当前Fragment对应的JSON解析需要的类对象
     */
    public
    @CheckResult
    Class<T> getClazz();
    /**
     * 获取当前Fragment对应的Adapter适配器对象
     */
    public
    @CheckResult
    MyBaseAdapter getAdapter();
    /**
     * 获取当前Fragment对应的RefreshLayout对象
     */
    public
    @CheckResult
    RefreshLayout getRefreshLayout();
    /**
     * 获取当前Fragment对应的LoadingLayout对象
     */
    public
    @CheckResult
    LoadingLayout getLoadingLayout();

}
