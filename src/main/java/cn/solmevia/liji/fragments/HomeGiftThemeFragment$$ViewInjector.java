/*
 * Binds the six views HomeGiftThemeFragment uses and clears them again: two image buttons, the
 * theme list, the pull-to-refresh scroll view, the carousel pager and its indicator.
 */
package cn.solmevia.liji.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class HomeGiftThemeFragment$$ViewInjector<T extends HomeGiftThemeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required, so a layout lacking any of these ids fails here. The field
        // iv_recomend keeps its own spelling, the same as its layout id.
        view = finder.findRequiredView(source, R.id.iv_recomend, "field 'iv_recomend'");
        target.iv_recomend = finder.castView(view, R.id.iv_recomend, "field 'iv_recomend'");
        view = finder.findRequiredView(source, R.id.iv_hot, "field 'ivHot'");
        target.ivHot = finder.castView(view, R.id.iv_hot, "field 'ivHot'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_gift, "field 'pullToRefreshScrollView'");
        target.pullToRefreshScrollView = finder.castView(view, R.id.pull_to_refresh_gift, "field 'pullToRefreshScrollView'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override
    public void reset(T target) {
        // After reset, the null check in finishRefreshList on pullToRefreshScrollView skips late
        // refresh callbacks.
        target.iv_recomend = null;
        target.ivHot = null;
        target.list = null;
        target.pullToRefreshScrollView = null;
        target.viewPager = null;
        target.indicator = null;
    }
}
