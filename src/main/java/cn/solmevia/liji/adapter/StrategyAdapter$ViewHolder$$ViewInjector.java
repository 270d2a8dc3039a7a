/*
 * Binds the title text, picture and collector count views of a StrategyAdapter row holder, and
 * clears them again. inject finds each id as a required view in source and casts it into its
 * holder field, and reset nulls the same three fields.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class StrategyAdapter$ViewHolder$$ViewInjector<T extends StrategyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_strate_title, "field 'tv_strate_title'");
    target.tv_strate_title = finder.castView(view, R.id.tv_strate_title, "field 'tv_strate_title'");
    view = finder.findRequiredView(source, R.id.iv_strategy_image, "field 'iv_strategy_image'");
    target.iv_strategy_image = finder.castView(view, R.id.iv_strategy_image, "field 'iv_strategy_image'");
    view = finder.findRequiredView(source, R.id.tv_strategy_collectionnum, "field 'tv_strategy_collectionnum'");
    target.tv_strategy_collectionnum = finder.castView(view, R.id.tv_strategy_collectionnum, "field 'tv_strategy_collectionnum'");
  }

  /**
   * After this the three fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.tv_strate_title = null;
    target.iv_strategy_image = null;
    target.tv_strategy_collectionnum = null;
  }
}
