package com.solmevia.mvc;

import android.view.View;

/**
 * The refresh view which can show refresh info or update info to user.
 * Such as a ProgressBar,a TextView.etc.It also contain a swichView to show or hide.
 */
public interface IRefreshView {
    interface OnRefreshListener{
        void onRefresh();
    }
    void setOnRefreshListener(OnRefreshListener onRefreshListener);
    void showRefreshing();
    void showRefreshComplete();
    View getContentView();
    View getSwitchView();
}
