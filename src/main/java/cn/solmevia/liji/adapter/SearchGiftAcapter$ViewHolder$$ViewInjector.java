/*
 * Binds the five views of a gift search-result row (title, price, picture, save-count text and
 * save icon) to the ViewHolder's fields, and clears them again. SearchGiftAcapter uses those
 * fields only after inject has filled them all.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SearchGiftAcapter$ViewHolder$$ViewInjector<T extends SearchGiftAcapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a missing id or a widget of the wrong type fails here and names
   * the field.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_gift_title, "field 'search_gift_title'");
    target.search_gift_title = (TextView) finder.castView(view, R.id.search_gift_title, "field 'search_gift_title'");
    view = finder.findRequiredView(source, R.id.search_gift_price, "field 'search_gift_price'");
    target.search_gift_price = (TextView) finder.castView(view, R.id.search_gift_price, "field 'search_gift_price'");
    view = finder.findRequiredView(source, R.id.search_gift_image, "field 'search_gift_image'");
    target.search_gift_image = (ImageView) finder.castView(view, R.id.search_gift_image, "field 'search_gift_image'");
    view = finder.findRequiredView(source, R.id.search_gift_collection, "field 'search_gift_collection'");
    target.search_gift_collection = (TextView) finder.castView(view, R.id.search_gift_collection, "field 'search_gift_collection'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = (ImageView) finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  /**
   * Nulls every reference so the holder no longer keeps the row's widgets alive.
   */
  public void reset(T target) {
    target.search_gift_title = null;
    target.search_gift_price = null;
    target.search_gift_image = null;
    target.search_gift_collection = null;
    target.iv_collection = null;
  }
}
