/*
 * Binds the nine views of a gift list row onto the fields of a GiftListAdapter holder, and clears
 * them again. inject looks up each id in the source with findRequiredView, then casts the view to
 * the field's type with castView. reset sets the same nine fields back to null. The holder's
 * constructor calls ButterKnife.inject, which reaches this class, so every field is filled before
 * getView reads it.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class GiftListAdapter$ViewHolder$$ViewInjector<T extends GiftListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is bound in two steps. findRequiredView fails with the quoted field name if the id
   * is absent from the source. castView then fails with the same name if the found view is not of
   * the field's type. So a layout that lacks any of these ids, or holds the wrong view type, stops
   * the bind at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gift_contens, "field 'tv_gift_contens'");
    target.tv_gift_contens = finder.castView(view, R.id.tv_gift_contens, "field 'tv_gift_contens'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rl_detail'");
    target.rl_detail = finder.castView(view, R.id.rl_detail, "field 'rl_detail'");
    view = finder.findRequiredView(source, R.id.iv_gift_image, "field 'iv_gift_image'");
    target.iv_gift_image = finder.castView(view, R.id.iv_gift_image, "field 'iv_gift_image'");
    view = finder.findRequiredView(source, R.id.tv_gift_title, "field 'tv_gift_title'");
    target.tv_gift_title = finder.castView(view, R.id.tv_gift_title, "field 'tv_gift_title'");
    view = finder.findRequiredView(source, R.id.title_number, "field 'title_number'");
    target.title_number = finder.castView(view, R.id.title_number, "field 'title_number'");
    view = finder.findRequiredView(source, R.id.gift_collectionnum, "field 'gift_collectionnum'");
    target.gift_collectionnum = finder.castView(view, R.id.gift_collectionnum, "field 'gift_collectionnum'");
    view = finder.findRequiredView(source, R.id.gift_price, "field 'gift_price'");
    target.gift_price = finder.castView(view, R.id.gift_price, "field 'gift_price'");
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection'");
    target.rl_collection = finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  @Override public void reset(T target) {
    target.tv_gift_contens = null;
    target.rl_detail = null;
    target.iv_gift_image = null;
    target.tv_gift_title = null;
    target.title_number = null;
    target.gift_collectionnum = null;
    target.gift_price = null;
    target.rl_collection = null;
    target.iv_collection = null;
  }
}
