/*
 * Callback that receives a request's raw response body as a string.
 */
package http;

public interface OnHttpResultListener {
    void onHttpResult(String result);
}
