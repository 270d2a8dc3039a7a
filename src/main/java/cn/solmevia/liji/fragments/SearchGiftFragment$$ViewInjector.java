/*
 * Binds the gift grid and the no-result panel of a SearchGiftFragment from the inflated layout,
 * and nulls both on reset.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class SearchGiftFragment$$ViewInjector<T extends SearchGiftFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required and then cast, so a layout missing either id fails when the
   * fragment's views are injected.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullTorefreshgridview, "field 'pullTorefreshgridview'");
    target.pullTorefreshgridview = finder.castView(view, R.id.pullTorefreshgridview, "field 'pullTorefreshgridview'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override public void reset(T target) {
    target.pullTorefreshgridview = null;
    target.rl_nodata = null;
  }
}
