package cn.solmevia.liji.http;

/**
 * http请求返回结果监听器
 */
public interface OnHttpResultListener {
    /**
     * 处理http返回的回调接口
     *
     * @param resultStr 返回结果
     */
    public void onHttpResult(String resultStr);
}
