/*
 * Binds the five views of a hot DIY gift row, including the liked icon, onto a HotDIYAdapter
 * holder. reset clears all five back to null, so the holder drops its view references.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class HotDIYAdapter$ViewHolder$$ViewInjector<T extends HotDIYAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fields are filled in alphabetical order of field name rather than declaration order, which
   * makes no difference because each lookup and cast pair is independent. A missing id or a wrong
   * view type stops the bind with the quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_gift_collectionnum, "field 'hot_gift_collectionnum'");
    target.hot_gift_collectionnum = finder.castView(view, R.id.hot_gift_collectionnum, "field 'hot_gift_collectionnum'");
    view = finder.findRequiredView(source, R.id.hot_gift_image, "field 'hot_gift_image'");
    target.hot_gift_image = finder.castView(view, R.id.hot_gift_image, "field 'hot_gift_image'");
    view = finder.findRequiredView(source, R.id.hot_gift_price, "field 'hot_gift_price'");
    target.hot_gift_price = finder.castView(view, R.id.hot_gift_price, "field 'hot_gift_price'");
    view = finder.findRequiredView(source, R.id.hot_gift_title, "field 'hot_gift_title'");
    target.hot_gift_title = finder.castView(view, R.id.hot_gift_title, "field 'hot_gift_title'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  @Override public void reset(T target) {
    target.hot_gift_collectionnum = null;
    target.hot_gift_image = null;
    target.hot_gift_price = null;
    target.hot_gift_title = null;
    target.iv_collection = null;
  }
}
