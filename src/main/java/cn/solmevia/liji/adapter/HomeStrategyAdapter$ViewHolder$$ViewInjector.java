/*
 * Binds the strategy row's title and picture onto a HomeStrategyAdapter holder, and clears both
 * fields in reset.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class HomeStrategyAdapter$ViewHolder$$ViewInjector<T extends HomeStrategyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is required and cast to its field's type. The quoted camel-case field names appear in
   * the failure message when a layout lacks an id or holds the wrong view type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_startegy_tv_title, "field 'homeStartegyTvTitle'");
    target.homeStartegyTvTitle = finder.castView(view, R.id.home_startegy_tv_title, "field 'homeStartegyTvTitle'");
    view = finder.findRequiredView(source, R.id.home_startegy_iv_pic, "field 'homeStartegyIvPic'");
    target.homeStartegyIvPic = finder.castView(view, R.id.home_startegy_iv_pic, "field 'homeStartegyIvPic'");
  }

  @Override public void reset(T target) {
    target.homeStartegyTvTitle = null;
    target.homeStartegyIvPic = null;
  }
}
