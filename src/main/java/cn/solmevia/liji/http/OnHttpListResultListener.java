package cn.solmevia.liji.http;

import java.util.List;

/**
 * http请求返回list结果监听器
 */
public interface OnHttpListResultListener<T> {
    /**
     * @param resultList 返回结果集(反射类型结果集)
     */
    public void onHttpResult(List<T> resultList);
}
