/*
 * Declares what a list screen supplies for loading: request parameters, the list URL, the JSON
 * element class and a widget Adapter. None of the methods use the type parameter T.
 */
package http;

import android.support.annotation.CheckResult;
import android.widget.Adapter;

import java.util.HashMap;

public interface OnHttpBaseListListener<T> {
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
    Class getClazz();
    public
    @CheckResult
    Adapter getAdapter();
}
