package cn.solmevia.liji.listener;

import cn.solmevia.liji.base.MyBaseAdapter;

import java.util.HashMap;

/**
 * 用于http请求list结果时需要实现的接口
 */
public interface OnHttpBaseListListener<T> {
    /**
     * 下拉刷新后返回的条目数
     */
    public void updateNumForPullDown(int expect);

    /**
     * 上拉加载更多后返回的条目数
     */
    public void updateNumForPullUp(int expect);

    /**
     * 下拉刷新时的操作
     */
    public void onPullDownRefresh();

    /**
     * 返回请求url
     *
     * @return url
     */
    public String getUrlForList();

    /**
     * 返回请求参数
     *
     * @return HashMap
     */
    public HashMap<String, Object> getRequestParams();

    /**
     * 返回列表的adapter
     *
     * @return listAdapter
     */
    public MyBaseAdapter getAdapter();

    /**
     * 返回请求list中元素的类型
     *
     * @return clazz
     */
    public Class<T> getClazz();

    /**
     * 请求错误时的操作
     *
     * @param errorNo 错误号
     * @param strMsg  错误信息
     */
    public void onHttpFailureResult(int errorNo, String strMsg);

    /**
     * 刷新结束时应该做的操作
     */
    public void finishRefreshList();

    /**
     * 没有数据时应该做的操作
     */
    public void noData();
}
