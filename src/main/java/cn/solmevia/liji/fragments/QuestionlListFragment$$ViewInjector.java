/*
 * Binds the pull-to-refresh list view of a QuestionlListFragment from its layout by id, failing if
 * the id is absent, and clears the reference on reset so the fragment no longer holds the
 * destroyed view.
 */
package cn.solmevia.liji.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QuestionlListFragment$$ViewInjector<T extends QuestionlListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
  }
}
