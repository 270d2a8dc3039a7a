/*
 * Callback that receives a parsed list of T from a request.
 */
package http;

import java.util.List;

public interface OnHttpListResultListener<T> {
    public void onHttpResult(List<T> result);
}
