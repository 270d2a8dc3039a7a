/*
 * Binds the three child views of a saved-strategy row to the ViewHolder's fields by resource id,
 * and clears them again. inject must run before the adapter touches any holder field, and reset
 * returns the holder to an all-null state.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class PersonalStrategyAdapter$ViewHolder$$ViewInjector<T extends PersonalStrategyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up in the row view and then cast to the field's widget type. A missing id or
   * a wrong widget type fails here with the quoted field name, instead of failing later when the
   * adapter uses the field.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_strategy_title, "field 'collection_strategy_title'");
    target.collection_strategy_title = (TextView) finder.castView(view, R.id.collection_strategy_title, "field 'collection_strategy_title'");
    view = finder.findRequiredView(source, R.id.collection_strategy_image, "field 'collection_strategy_image'");
    target.collection_strategy_image = (ImageView) finder.castView(view, R.id.collection_strategy_image, "field 'collection_strategy_image'");
    view = finder.findRequiredView(source, R.id.uncollection, "field 'uncollection'");
    target.uncollection = (TextView) finder.castView(view, R.id.uncollection, "field 'uncollection'");
  }

  /**
   * Drops the view references so the holder keeps no widgets alive; the adapter would hit null
   * fields if it used the holder after this.
   */
  public void reset(T target) {
    target.collection_strategy_title = null;
    target.collection_strategy_image = null;
    target.uncollection = null;
  }
}
