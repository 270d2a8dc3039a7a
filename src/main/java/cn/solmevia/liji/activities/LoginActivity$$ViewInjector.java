/*
 * Binds the login screen's two image views from the inflated layout into the target activity's
 * fields. If either id is missing, findRequiredView fails at injection time, and reset nulls both
 * references again.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class LoginActivity$$ViewInjector<T extends cn.solmevia.liji.activities.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_qq, "field 'login_qq'");
    target.login_qq = finder.castView(view, R.id.login_qq, "field 'login_qq'");
    view = finder.findRequiredView(source, R.id.login_sina, "field 'login_sina'");
    target.login_sina = finder.castView(view, R.id.login_sina, "field 'login_sina'");
  }

  /**
   * Drops both view references so the activity no longer holds them.
   */
  @Override public void reset(T target) {
    target.login_qq = null;
    target.login_sina = null;
  }
}
