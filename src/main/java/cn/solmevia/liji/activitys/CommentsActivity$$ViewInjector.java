/*
 * Binds each view of the comments screen to its matching field on a CommentsActivity. inject looks
 * up every id through the ButterKnife Finder on the given source, casts the view to the field's
 * type and stores it on the target. reset sets the same thirteen fields back to null. inject needs
 * the layout to be set on the source first, because each lookup asks for a view that must already
 * exist.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.NoScrollListView;

import loadingview.LoadingLayout;

import view.RefreshLayout;

/**
 * The type parameter lets the same binder fill fields on CommentsActivity or on any subclass of
 * it.
 */
public class CommentsActivity$$ViewInjector<T extends cn.solmevia.liji.activitys.CommentsActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, and each result is cast at once to the type
   * of the field it fills.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each id names the target field, so a missing view is reported by field
    // rather than by raw id.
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
    view = finder.findRequiredView(source, R.id.noscrolllistView, "field 'noscrolllistView'");
    target.noscrolllistView = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = (LoadingLayout) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) view;
  }

  /**
   * Dropping every reference lets the views be freed even while the activity object itself is
   * still held.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.noscrolllistView = null;
    target.scrollView = null;
    target.refreshlayout = null;
    target.loading_layout = null;
    target.topbar = null;
    target.editText = null;
    target.tvSend = null;
    target.relativeLayout = null;
  }
}
