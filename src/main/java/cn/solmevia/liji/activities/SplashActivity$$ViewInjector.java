/*
 * Binds SplashActivity's background image field to the view with id iv_image, failing if it is
 * absent, and reset sets that field back to null.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SplashActivity$$ViewInjector<T extends cn.solmevia.liji.activities.SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
