/*
 * Callbacks fired when a load-more starts and when it ends.
 */
package com.solmevia.mvc;

public interface OnLoadMoreStateChangeListener<DATA> {
    void onStartLoadMore(IDataAdapter<DATA> adapter);

    void onEndLoadMore(IDataAdapter<DATA> adapter, DATA data);
}
