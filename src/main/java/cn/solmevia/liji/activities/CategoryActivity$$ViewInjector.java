/*
 * Binds the category screen's grid, top bar, title text and the clickable area that opens the
 * popup into a CategoryActivity by resource id. Reset sets all four fields back to null.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class CategoryActivity$$ViewInjector<T extends CategoryActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are fetched as required, one after another, so a missing id stops injection at that
   * view; the quoted string names the field in the resulting error.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_category, "field 'gridview_category'");
    target.gridview_category = finder.castView(view, R.id.gridview_category, "field 'gridview_category'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_popwindow, "field 'llPopwindow'");
    target.llPopwindow = finder.castView(view, R.id.ll_popwindow, "field 'llPopwindow'");
  }

  @Override public void reset(T target) {
    target.gridview_category = null;
    target.topbar = null;
    target.tv_title = null;
    target.llPopwindow = null;
  }
}
