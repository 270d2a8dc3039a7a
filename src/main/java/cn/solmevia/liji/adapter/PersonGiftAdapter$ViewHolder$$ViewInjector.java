/*
 * Binds the title, price, picture and cancel control of a gift row onto a PersonGiftAdapter
 * holder, and reset nulls those four fields.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class PersonGiftAdapter$ViewHolder$$ViewInjector<T extends PersonGiftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required and cast to its field's type. A layout that lacks one of
   * these ids, or holds something other than a TextView for cancel_collection, fails with the
   * quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_gift_title, "field 'collection_gift_title'");
    target.collection_gift_title = finder.castView(view, R.id.collection_gift_title, "field 'collection_gift_title'");
    view = finder.findRequiredView(source, R.id.collection_gift_price, "field 'collection_gift_price'");
    target.collection_gift_price = finder.castView(view, R.id.collection_gift_price, "field 'collection_gift_price'");
    view = finder.findRequiredView(source, R.id.collection_gift_image, "field 'collection_gift_image'");
    target.collection_gift_image = finder.castView(view, R.id.collection_gift_image, "field 'collection_gift_image'");
    view = finder.findRequiredView(source, R.id.cancel_collection, "field 'cancel_collection'");
    target.cancel_collection = finder.castView(view, R.id.cancel_collection, "field 'cancel_collection'");
  }

  /**
   * Leaves the holder without view references, so inject must run again before the fields are
   * used.
   */
  @Override public void reset(T target) {
    target.collection_gift_title = null;
    target.collection_gift_price = null;
    target.collection_gift_image = null;
    target.cancel_collection = null;
  }
}
