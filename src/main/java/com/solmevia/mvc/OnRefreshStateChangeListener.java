/*
 * Callbacks fired when a refresh starts and when it ends.
 */
package com.solmevia.mvc;

public interface OnRefreshStateChangeListener<DATA>  {

    void onStartRefresh(IDataAdapter<DATA> adapter);

    void onEndRefresh(IDataAdapter<DATA> adapter, DATA data);
}
