/*
 * Binds and clears the single pull-to-refresh list of FeedbackFragment; a layout without
 * pullToRefreshListView fails at binding instead of leaving the field null.
 */
package cn.solmevia.liji.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FeedbackFragment$$ViewInjector<T extends FeedbackFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    }

    @Override
    public void reset(T target) {
        // With the reference dropped, the null check in finishRefreshList skips later callbacks.
        target.pullToRefreshListView = null;
    }
}
