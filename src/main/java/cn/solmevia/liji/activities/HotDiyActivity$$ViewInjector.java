/*
 * Binds HotDiyActivity's top bar and pull-to-refresh grid by resource id, failing with the quoted
 * field name when either is missing from the layout. reset nulls both fields.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class HotDiyActivity$$ViewInjector<T extends cn.solmevia.liji.activities.HotDiyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void reset(T target) {
    target.topbar = null;
    target.gridview = null;
  }
}
