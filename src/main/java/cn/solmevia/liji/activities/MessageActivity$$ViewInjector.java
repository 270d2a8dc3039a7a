/*
 * Assigns the message screen's pull-to-refresh list and top bar from the layout into the target
 * activity's fields. If either id is missing, findRequiredView fails at injection time, and reset
 * clears both references.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MessageActivity$$ViewInjector<T extends cn.solmevia.liji.activities.MessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  /**
   * Drops both view references held by the activity.
   */
  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.topbar = null;
  }
}
