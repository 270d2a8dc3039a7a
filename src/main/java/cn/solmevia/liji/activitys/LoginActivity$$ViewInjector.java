/*
 * Fills the three login icon fields of a LoginActivity by finding each required view in the source
 * and casting it to ImageView; reset sets the same three fields back to null so the target no
 * longer holds the views.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_qq, "field 'loginQq'");
    target.loginQq = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_sina, "field 'loginSina'");
    target.loginSina = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_wechat, "field 'loginWechat'");
    target.loginWechat = (ImageView) view;
  }

  @Override public void reset(T target) {
    target.loginQq = null;
    target.loginSina = null;
    target.loginWechat = null;
  }
}
