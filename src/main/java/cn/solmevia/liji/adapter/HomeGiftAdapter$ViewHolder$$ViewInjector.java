/*
 * Binds a theme row's rounded picture and title onto a HomeGiftAdapter holder, each by a required
 * lookup and then a typed cast; reset nulls both fields.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGiftAdapter$ViewHolder$$ViewInjector<T extends HomeGiftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id, or a view that is not a RoundedImageView or TextView, fails the bind with the
   * quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_theme, "field 'iv_theme'");
    target.iv_theme = finder.castView(view, R.id.iv_theme, "field 'iv_theme'");
    view = finder.findRequiredView(source, R.id.home_gift_tv_title, "field 'home_gift_tv_title'");
    target.home_gift_tv_title = finder.castView(view, R.id.home_gift_tv_title, "field 'home_gift_tv_title'");
  }

  @Override public void reset(T target) {
    target.iv_theme = null;
    target.home_gift_tv_title = null;
  }
}
