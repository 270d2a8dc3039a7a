/*
 * Callback that receives a single parsed T from a request.
 */
package http;

public interface OnHttpObjectResultListener<T> {
    public void onHttpResult(T result);
}
