/*
 * Binds StrategyListForThemeActivity's pull-to-refresh scroll view, inner list, header image,
 * title, introduction text and top bar to the views with matching ids, failing when a view is
 * absent or of another type. reset sets all six fields back to null, after which the activity must
 * not use them.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class StrategyListForThemeActivity$$ViewInjector<T extends cn.solmevia.liji.activities.StrategyListForThemeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view and then casts it to the declared type of the field it is stored
    // in.
    view = finder.findRequiredView(source, R.id.mscrollview, "field 'mscrollview'");
    target.mscrollview = finder.castView(view, R.id.mscrollview, "field 'mscrollview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.strategy_image, "field 'strategy_image'");
    target.strategy_image = finder.castView(view, R.id.strategy_image, "field 'strategy_image'");
    view = finder.findRequiredView(source, R.id.strategy_title, "field 'strategy_title'");
    target.strategy_title = finder.castView(view, R.id.strategy_title, "field 'strategy_title'");
    view = finder.findRequiredView(source, R.id.strategy_introduce, "field 'strategy_introduce'");
    target.strategy_introduce = finder.castView(view, R.id.strategy_introduce, "field 'strategy_introduce'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override public void reset(T target) {
    target.mscrollview = null;
    target.listview = null;
    target.strategy_image = null;
    target.strategy_title = null;
    target.strategy_introduce = null;
    target.topbar = null;
  }
}
