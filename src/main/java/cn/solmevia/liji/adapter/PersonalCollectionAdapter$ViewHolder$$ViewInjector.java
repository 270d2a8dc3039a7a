/*
 * Finds the image, title and price views of a collection row by id in the source and assigns them,
 * after casting, to PersonalCollectionAdapter.ViewHolder; reset sets all three fields to null.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class PersonalCollectionAdapter$ViewHolder$$ViewInjector<T extends PersonalCollectionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and reports the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.collection_gift_image, "field 'collectionGiftImage'");
    target.collectionGiftImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.collection_gift_title, "field 'collectionGiftTitle'");
    target.collectionGiftTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.collection_gift_price, "field 'collectionGiftPrice'");
    target.collectionGiftPrice = (TextView) view;
  }

  @Override public void reset(T target) {
    target.collectionGiftImage = null;
    target.collectionGiftTitle = null;
    target.collectionGiftPrice = null;
  }
}
