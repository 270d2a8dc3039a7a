/*
 * Callback that hands a single parsed Commodity to the caller.
 */
package cn.solmevia.liji.http;

import cn.solmevia.liji.modles.Commodity;

public interface OnHttpResultListener3 {
    public void getData(Commodity object);
}
