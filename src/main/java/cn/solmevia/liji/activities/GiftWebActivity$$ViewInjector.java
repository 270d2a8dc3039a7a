/*
 * Binds GiftWebActivity's title text, top bar and web view by resource id, failing with the quoted
 * field name if one is missing from the layout. reset nulls the same three fields.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class GiftWebActivity$$ViewInjector<T extends cn.solmevia.liji.activities.GiftWebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void reset(T target) {
    target.tvTopTitle = null;
    target.topbar = null;
    target.webview = null;
  }
}
