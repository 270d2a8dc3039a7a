package cn.solmevia.liji.http;

/**
 * http请求返回Object结果监听器
 */
public interface OnHttpObjectResultListener<T> {
    /**
     * @param resultObject 反射类型结果
     */
    public void onHttpResult(T resultObject);
}
