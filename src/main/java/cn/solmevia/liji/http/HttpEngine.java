/*
 * Sends form POST requests through one shared client and turns responses into strings, parsed
 * objects or parsed lists. Callers set state on an instance in order: setUrl, then
 * setRequestParams, then any putUploadFile, then one of the post methods. The url and params are
 * read only when the post starts, and the shared instance from getInstance carries that state
 * between callers. Each result method maps failure to a fixed value (ResponseCode.FAILURE, null or
 * an empty list), so a listener is always called exactly once per request.
 */
package cn.solmevia.liji.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.solmevia.liji.constant.ResponseCode;

/**
 * Http请求引擎: 以表单POST请求url, 回调在主线程.
 * 失败时: 字符串结果为"101", 对象结果为null, 列表结果为空集合.
 *
 * @param <T> 解析结果的类型
 */
public class HttpEngine<T> {
    /**
     * 系统属性: 设置后发往本应用服务端(/LiJiServer...)的请求和网页都改发该服务器(如 "http://127.0.0.1:8181"),
     * 只替换url的 scheme://host:port 部分
     */
    private static final String SERVER_PROPERTY = "liji.server";
    /**
     * Matches the scheme and authority of a url only when the path that follows starts with
     * /LiJiServer. The lookahead leaves that path out of the match, so m.end() falls just before
     * it.
     */
    private static final Pattern SERVER = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*(?=/LiJiServer)");
    /**
     * 每个请求用自己的HttpContext(父为共享的): 并发的请求共用一个上下文时, 会读到别的请求已释放的连接
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                            String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // Wraps the shared context in a child for each request. Attributes the request writes
            // stay in its own child, and reads fall back to the parent.
            return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };
    /**
     * Typed as Object so that one instance serves every caller. Its url and params are shared by
     * all of them, so two callers that set them between calls overwrite each other's values.
     */
    private static HttpEngine<Object> instance;

    private String url;
    /**
     * Starts empty, so a post made before setRequestParams sends no fields.
     */
    private RequestParams params = new RequestParams();

    /**
     * 共享的实例
     */
    public static HttpEngine<Object> getInstance() {
        if (instance == null) {
            instance = new HttpEngine<Object>();
        }
        return instance;
    }

    /**
     * 设置了系统属性liji.server时, 把本应用服务端url的 scheme://host:port 换成该服务器, 其余不变
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // Without the property, or for a null url, the url is returned unchanged.
        if (server == null || url == null) {
            return url;
        }
        Matcher m = SERVER.matcher(url);
        return m.find() ? server + url.substring(m.end()) : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置请求参数, 值以String.valueOf发送
     */
    public void setRequestParams(HashMap<String, Object> requestParams) {
        // Replaces any earlier params, files included, so files must be added after this call.
        params = new RequestParams();
        for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * 添加上传文件(请求变为multipart), 须在setRequestParams之后调用
     */
    public void putUploadFile(String key, File file) {
        // A missing file is only logged, and the request is then sent without it.
        try {
            params.put(key, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步POST, 回调在主线程
     */
    public void doPost(AsyncHttpResponseHandler handler) {
        // The server rewrite happens here at send time, so a property changed after setUrl still
        // takes effect.
        client.post(toServer(url), params, handler);
    }

    /**
     * 同步POST, 在新的工作线程中执行, 回调也在该线程
     */
    public void SynPost(final AsyncHttpResponseHandler handler) {
        // Captures the url and params before the thread starts, so a later setUrl or
        // setRequestParams does not change this request.
        final String target = toServer(url);
        final RequestParams requestParams = params;
        new Thread(new Runnable() {
            @Override
            public void run() {
                new SyncHttpClient().post(target, requestParams, handler);
            }
        }).start();
    }

    /**
     * @return 响应体的UTF-8字符串, 响应体为空时返回null
     */
    public static String getResultFromHttp(byte[] responseBody) {
        // Both a null body and a zero-length body give null, which the callers below treat as
        // failure or as nothing to parse.
        if (responseBody == null || responseBody.length == 0) {
            return null;
        }
        return new String(responseBody, StandardCharsets.UTF_8);
    }

    /**
     * 返回字符串结果, 失败时为"101"
     */
    public void doPostForStringResult(final OnHttpResultListener listener) {
        doPost(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = getResultFromHttp(responseBody);
                // An empty successful response counts as failure too, so listeners never receive
                // null.
                listener.onHttpResult(result == null ? ResponseCode.FAILURE : result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listener.onHttpResult(ResponseCode.FAILURE);
            }
        });
    }

    /**
     * 返回解析后的对象, 失败或解析出错时为null
     */
    public void doPostForObjectResult(final Class<T> clazz, final OnHttpObjectResultListener<T> listener) {
        doPost(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                T result = null;
                try {
                    // Any parse exception, including a body that does not match clazz, is caught
                    // and leaves result null.
                    result = JSON.parseObject(getResultFromHttp(responseBody), clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onHttpResult(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listener.onHttpResult(null);
            }
        });
    }

    /**
     * 返回解析后的集合, 失败或解析出错时为空集合(不为null)
     */
    public void doPostForListResult(final Class<T> clazz, final OnHttpListResultListener<T> listener) {
        doPost(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                List<T> results = null;
                try {
                    results = JSON.parseArray(getResultFromHttp(responseBody), clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both a null parse result and a parse error become a new empty list, so listeners
                // can iterate without a null check.
                listener.onHttpResult(results == null ? new ArrayList<T>() : results);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listener.onHttpResult(new ArrayList<T>());
            }
        });
    }
}
