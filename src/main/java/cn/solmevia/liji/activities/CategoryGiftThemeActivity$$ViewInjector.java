/*
 * Binds the pull-to-refresh list, top bar and title text of a CategoryGiftThemeActivity by
 * resource id. On reset it nulls all three, so the activity no longer holds those views.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CategoryGiftThemeActivity$$ViewInjector<T extends CategoryGiftThemeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes injection fail, with the
   * quoted string naming the field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.topbar = null;
    target.tv_title = null;
  }
}
