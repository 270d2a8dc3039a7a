/*
 * Binds the six views of GiftListForThemeActivity from the inflated layout into the activity's
 * fields by resource id, and clears them again. inject looks up each id with findRequiredView,
 * which fails with the quoted field description if the id is absent. castView then converts the
 * found view to the type of the receiving field. reset nulls the same fields, so the activity no
 * longer holds the views through them.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class GiftListForThemeActivity$$ViewInjector<T extends cn.solmevia.liji.activities.GiftListForThemeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mscrollview, "field 'mscrollview'");
    target.mscrollview = finder.castView(view, R.id.mscrollview, "field 'mscrollview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.theme_image, "field 'theme_image'");
    target.theme_image = finder.castView(view, R.id.theme_image, "field 'theme_image'");
    view = finder.findRequiredView(source, R.id.theme_introduce, "field 'theme_introduce'");
    target.theme_introduce = finder.castView(view, R.id.theme_introduce, "field 'theme_introduce'");
    view = finder.findRequiredView(source, R.id.theme_title, "field 'theme_title'");
    target.theme_title = finder.castView(view, R.id.theme_title, "field 'theme_title'");
  }

  /**
   * This must cover exactly the fields that inject sets, so adding a binding above also means
   * adding its null here.
   */
  @Override public void reset(T target) {
    target.mscrollview = null;
    target.listview = null;
    target.topbar = null;
    target.theme_image = null;
    target.theme_introduce = null;
    target.theme_title = null;
  }
}
