/*
 * Binds the about screen's top bar and version text view into an AboutUsActivity by resource id.
 * Each view is looked up as required, so a layout missing either id makes injection fail, and the
 * quoted text names the field in that failure.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  /**
   * Nulling both fields drops the activity's hold on the views.
   */
  @Override public void reset(T target) {
    target.topbar = null;
    target.tvVersion = null;
  }
}
