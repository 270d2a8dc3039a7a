/*
 * Callback that hands a request's reply to the caller as a raw string.
 */
package cn.solmevia.liji.http;

public interface OnHttpResultListener2 {
    public void getData(String result);
}
