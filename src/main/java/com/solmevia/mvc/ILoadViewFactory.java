/*
 * Factory contract for two state views: ILoadView switches the whole content among loading, empty,
 * failure and restored states. ILoadMoreView drives a list footer, which it adds through
 * FootViewAdder. Both receive a click listener for their error view at init.
 */
package com.solmevia.mvc;

import android.view.View;

/**
 * ILoadViewFactory is used to made sure  what kind of ILoadView and ILoadMoreView can be made.
 */
public interface ILoadViewFactory  {

    interface ILoadView{
        void init(View switchView, View.OnClickListener onErrorViewClickListener);
        void restore();
        void showFail(Exception e);
        void tipFail(Exception e);
        void showLoading();

        void showEmpty();
    }

    interface ILoadMoreView {
        void init(FootViewAdder footViewAdder, View.OnClickListener onErrorViewClickListener);
        void showNormal();
        void showFail(Exception e);
        void showLoading();
        void showNomore();
    }


    interface FootViewAdder {
        View addFootView(int id);

        View addFootView(View view);
    }


    ILoadView madeLoadView();


    ILoadMoreView madeLoadMoreView();
}
