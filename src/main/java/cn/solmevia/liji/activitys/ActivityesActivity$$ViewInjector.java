/*
 * Butter Knife injector for ActivityesActivity. inject looks up each view by id and casts it into
 * the target's package-visible field, and reset sets those fields back to null. The refresh layout
 * and loading layout found here are what BaseListActivity reaches through getRefreshLayout and
 * getLoadingLayout, so a missing id fails the screen before any list load. Each description string
 * names the field in the error that findRequiredView raises.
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

public class ActivityesActivity$$ViewInjector<T extends cn.solmevia.liji.activitys.ActivityesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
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
    // Must be the project's RefreshLayout, because the base class calls its setRefreshing and
    // setLoading.
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) view;
  }

  /**
   * Nulls each field that inject assigned, in the same set.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivLeft = null;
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
