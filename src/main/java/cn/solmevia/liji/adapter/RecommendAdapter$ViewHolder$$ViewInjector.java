/*
 * Binds the nine views of a recommended-gift row to the ViewHolder's fields: the picture, title,
 * intro, price, save count, time, two tappable layouts and the save icon. It also clears them
 * again. inject fills every field before RecommendAdapter binds data, and reset undoes it. Each
 * lookup is required, so the item_recommend layout must contain all nine ids with matching widget
 * types.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class RecommendAdapter$ViewHolder$$ViewInjector<T extends RecommendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds the view by id, then casts it to the field's type. The quoted name
   * goes into the error if either step fails.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recos_iamge, "field 'recos_iamge'");
    target.recos_iamge = (ImageView) finder.castView(view, R.id.recos_iamge, "field 'recos_iamge'");
    view = finder.findRequiredView(source, R.id.recos_title, "field 'recos_title'");
    target.recos_title = (TextView) finder.castView(view, R.id.recos_title, "field 'recos_title'");
    view = finder.findRequiredView(source, R.id.recos_contens, "field 'recos_contens'");
    target.recos_contens = (TextView) finder.castView(view, R.id.recos_contens, "field 'recos_contens'");
    view = finder.findRequiredView(source, R.id.recos_price, "field 'recos_price'");
    target.recos_price = (TextView) finder.castView(view, R.id.recos_price, "field 'recos_price'");
    view = finder.findRequiredView(source, R.id.collectionnum, "field 'collectionnum'");
    target.collectionnum = (TextView) finder.castView(view, R.id.collectionnum, "field 'collectionnum'");
    view = finder.findRequiredView(source, R.id.recos_time, "field 'recos_time'");
    target.recos_time = (TextView) finder.castView(view, R.id.recos_time, "field 'recos_time'");
    // The two RelativeLayouts are found like the other views. The adapter uses them as the
    // separate click areas for opening a gift and for saving it.
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rl_detail'");
    target.rl_detail = (RelativeLayout) finder.castView(view, R.id.rl_detail, "field 'rl_detail'");
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection'");
    target.rl_collection = (RelativeLayout) finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
    // iv_collection is the icon that the adapter switches between its saved and unsaved pictures.
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = (ImageView) finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  /**
   * All nine fields go back to null. Binding a row through this holder afterwards would throw a
   * NullPointerException.
   */
  public void reset(T target) {
    target.recos_iamge = null;
    target.recos_title = null;
    target.recos_contens = null;
    target.recos_price = null;
    target.collectionnum = null;
    target.recos_time = null;
    target.rl_detail = null;
    target.rl_collection = null;
    target.iv_collection = null;
  }
}
