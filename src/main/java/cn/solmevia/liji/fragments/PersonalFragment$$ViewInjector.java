/*
 * Binds each of the eleven views in PersonalFragment's layout to the matching field on the
 * fragment, and later clears them. inject looks each id up under source through the ButterKnife
 * finder and casts the view to the field's declared type. reset nulls the same fields, so the
 * fragment no longer holds those views.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.MyGridView;

import com.makeramen.roundedimageview.RoundedImageView;

import loadingview.LoadingLayout;

import view.RefreshLayout;

public class PersonalFragment$$ViewInjector<T extends PersonalFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required. If an id is absent under source, the finder fails and the quoted
   * text names the field in that error. A view of another class makes the cast throw
   * ClassCastException. Fields are bound in the order listed, so a failure part-way leaves the
   * earlier fields set and the later ones untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = (ImageView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
    target.ivUserSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so a binding added above needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    target.ivMessage = null;
    target.ivTitle = null;
    target.ivSetting = null;
    target.topbar = null;
    target.ivImage = null;
    target.username = null;
    target.ivUserSex = null;
    target.gridview = null;
    target.refreshlayout = null;
    target.loadingLayout = null;
    target.scrollView = null;
  }
}
