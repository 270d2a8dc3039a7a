/*
 * Binds the strategy grid and the no-data image from an inflated layout into a
 * PersonalStrategyFragment, and clears both references again on reset.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class PersonalStrategyFragment$$ViewInjector<T extends PersonalStrategyFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id as required, so a layout lacking either id fails here; the view
   * is then cast to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_person_strategy, "field 'gridview_person_strategy'");
    target.gridview_person_strategy = finder.castView(view, R.id.gridview_person_strategy, "field 'gridview_person_strategy'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
  }

  @Override public void reset(T target) {
    target.gridview_person_strategy = null;
    target.iv_nodata = null;
  }
}
