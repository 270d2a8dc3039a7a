/*
 * Fills the nine view fields of a MessageActivity (the title bar parts, the message list, its
 * refresh wrapper and the loading layout) by finding each required view in the source and casting
 * it to the field's type; reset clears all nine to null.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import loadingview.LoadingLayout;

import view.RefreshLayout;

public class MessageActivity$$ViewInjector<T extends MessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    // RefreshLayout and LoadingLayout are custom view classes, so the layout must use those types
    // at these ids or the cast fails.
    target.refreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) view;
  }

  @Override public void reset(T target) {
    target.back = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.topbar = null;
    target.listview = null;
    target.refreshlayout = null;
    target.loadingLayout = null;
  }
}
