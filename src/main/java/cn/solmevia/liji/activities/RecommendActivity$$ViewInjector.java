/*
 * Binds RecommendActivity's top bar and pull-to-refresh list to the views with matching ids in the
 * source, failing when either view is missing or of another type; reset sets both fields back to
 * null.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class RecommendActivity$$ViewInjector<T extends cn.solmevia.liji.activities.RecommendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.topbar = null;
    target.listview = null;
  }
}
