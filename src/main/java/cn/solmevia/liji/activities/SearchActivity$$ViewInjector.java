/*
 * Binds SearchActivity's top bar, search field, tab strip, pager, search icon and search label to
 * the views with matching ids, failing when any of them is absent or of a different type. reset
 * sets all six fields back to null, so the activity must not use them afterwards.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SearchActivity$$ViewInjector<T extends cn.solmevia.liji.activities.SearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    // The label is looked up by the id tv_search but stored in the field tvSearch, so the id and
    // field names differ here.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
  }

  @Override public void reset(T target) {
    target.topbar = null;
    target.editText = null;
    target.tabs = null;
    target.pager = null;
    target.btn_search = null;
    target.tvSearch = null;
  }
}
