/*
 * Binds the views of ArtFragment's inflated layout to its fields, and clears them again. inject
 * takes a ButterKnife Finder and a source object whose view hierarchy is searched. It looks up
 * each resource id, casts the view it finds to the field's declared type and stores it on the
 * target. reset sets the same fields back to null. inject must run before the fragment touches any
 * of these fields, and reset drops the fragment's references to those views.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.view.NoScrollListView;

public class ArtFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with an error carrying the quoted field
   * description when the id is absent. A missing layout id is therefore reported at injection, not
   * later as a null field. The cast after each lookup throws ClassCastException if the layout
   * element has another type, for example if tv_buy were not a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final cn.solmevia.liji.fragments.ArtFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = (RelativeLayout) view;
    // The view field keeps the plain View type, so no cast is applied here.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.price_logo, "field 'priceLogo'");
    target.priceLogo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) view;
    view = finder.findRequiredView(source, R.id.noscrolllistView, "field 'noscrolllistView'");
    target.noscrolllistView = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
    target.ivComments = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
    target.tvComments = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_love, "field 'ivLove'");
    target.ivLove = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
    target.tvFav = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
    target.llComments = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_love, "field 'llLove'");
    target.llLove = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'llFav'");
    target.llFav = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) view;
  }

  /**
   * Nulls every field that inject assigns, one for one. A field added to inject but not here would
   * keep its old view reachable after reset.
   */
  public static void reset(cn.solmevia.liji.fragments.ArtFragment target) {
    target.ivTitle = null;
    target.ivRight = null;
    target.topbar = null;
    target.tvDays = null;
    target.tvTitle = null;
    target.ivGift = null;
    target.tvStock = null;
    target.relative = null;
    target.view = null;
    target.priceLogo = null;
    target.tvPrice = null;
    target.stock = null;
    target.tvEndtime = null;
    target.tvBuy = null;
    target.noscrolllistView = null;
    target.ivComments = null;
    target.tvComments = null;
    target.ivLove = null;
    target.tvLove = null;
    target.ivFav = null;
    target.tvFav = null;
    target.llComments = null;
    target.llLove = null;
    target.llFav = null;
    target.scrollView = null;
  }
}
