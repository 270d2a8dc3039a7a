/*
 * Binds each view field of a CommodityActivity to its widget in the layout, and clears those
 * bindings again. inject looks up each resource id through the ButterKnife Finder on the given
 * source, casts the view to the field's declared type and stores it on the target. reset sets the
 * same fields back to null. inject has to run after the layout holding these ids is in place,
 * because every lookup is required.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.NoScrollListView;

import view.RefreshLayout;

/**
 * The fields carry no access modifier, so they are package-visible, and that is what lets this
 * class in the same package assign them directly. The bound T extends CommodityActivity, so the
 * same field writes also work for a subclass.
 */
public class CommodityActivity$$ViewInjector<T extends CommodityActivity> implements ButterKnife.Injector<T>
{

    /**
     * Lookups run in field declaration order. The first id that cannot be found stops the method
     * with an exception, leaving earlier fields set and later ones untouched.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // A single local is reused for every lookup, and each result is cast only when it is
        // assigned to its field.
        View view;
        // The quoted description names the field, and ButterKnife puts it into the error it raises
        // when the id is missing from the source.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = (RelativeLayout) view;
        view = (View) finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
        target.tvDays = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = (RelativeLayout) view;
        // The cast is to plain View, so any widget under this id is accepted. Every other cast
        // here throws ClassCastException if the layout puts a different widget type under that id.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = (View) view;
        view = (View) finder.findRequiredView(source, R.id.price_logo, "field 'priceLogo'");
        target.priceLogo = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.stock, "field 'stock'");
        target.stock = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
        target.tvStock = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.noscrolllistView, "field 'noscrolllistView'");
        target.noscrolllistView = (NoScrollListView) view;
        view = (View) finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
        target.ivComments = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
        target.tvComments = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
        target.llComments = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.iv_love, "field 'ivLove'");
        target.ivLove = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
        target.tvLove = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_love, "field 'llLove'");
        target.llLove = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
        target.ivFav = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
        target.tvFav = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_fav, "field 'llFav'");
        target.llFav = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
        target.refreshlayout = (RefreshLayout) view;
    }

    /**
     * Nulls every field that inject assigned, in the same order. It changes only the target's
     * references and does nothing to the views themselves.
     */
    @Override public void reset(T target)
    {
        target.back = null;
        target.tvTitle = null;
        target.ivRight = null;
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
    }
}
