/*
 * Binds the views of the DetilsActivity layout to that activity's fields, and clears them again,
 * as its ButterKnife injector. inject looks up each id through the Finder against the given
 * source, casts the view to the field's declared type and stores it on the target. reset writes
 * null into the same fields. inject must run after the layout is in place, because every lookup is
 * required and a missing id stops injection.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.NoScrollListView;

import view.RefreshLayout;

/**
 * The type is generic over T, so the same injector serves DetilsActivity and any subclass. It
 * writes the inherited package-visible fields directly.
 */
public class DetilsActivity$$ViewInjector<T extends DetilsActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup. Each value is cast right after it is found, so a
   * view of the wrong class under an id fails with a ClassCastException at that step.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field. The Finder uses it in its error when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = (RelativeLayout) view;
    // The view field is declared as plain View, so this is the only assignment that needs no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.price_logo, "field 'priceLogo'");
    target.priceLogo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) view;
    // noscrolllistView and, further down, histryListView share the NoScrollListView type but come
    // from different ids. Swapping the ids would swap which list gets module rows and which gets
    // history rows.
    view = finder.findRequiredView(source, R.id.noscrolllistView, "field 'noscrolllistView'");
    target.noscrolllistView = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
    target.ivComments = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
    target.tvComments = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
    target.llComments = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_love, "field 'ivLove'");
    target.ivLove = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_love, "field 'llLove'");
    target.llLove = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
    target.tvFav = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'llFav'");
    target.llFav = (LinearLayout) view;
    // RefreshLayout comes from the view package, not android.widget. The cast needs the layout to
    // declare that exact class, or a subclass, under this id.
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.histrylistview, "field 'histryListView'");
    target.histryListView = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
  }

  /**
   * Nulls each of the 30 fields that inject set, in the same order, so after reset the target no
   * longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivLeft = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.topbar = null;
    target.tvDays = null;
    target.tvTitle2 = null;
    target.ivGift = null;
    target.relative = null;
    target.view = null;
    target.priceLogo = null;
    target.tvPrice = null;
    target.stock = null;
    target.tvStock = null;
    target.tvBuy = null;
    target.noscrolllistView = null;
    target.ivComments = null;
    target.tvComments = null;
    target.llComments = null;
    target.ivLove = null;
    target.tvLove = null;
    target.llLove = null;
    target.ivFav = null;
    target.tvFav = null;
    target.llFav = null;
    target.refreshlayout = null;
    target.histryListView = null;
    target.scrollView = null;
  }
}
