/*
 * Binds the ten views of TypeFragment's layout to its fields and clears them again. inject finds
 * each id under source through the ButterKnife finder and casts the view to the field's type.
 * reset nulls the same ten fields.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class TypeFragment$$ViewInjector<T extends TypeFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id makes the finder fail with the quoted field name. A
   * view of another class throws ClassCastException at its cast. Fields bound before a failure
   * stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.iv_chaofu, "field 'ivChaofu'");
    target.ivChaofu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_baiwei, "field 'ivBaiwei'");
    target.ivBaiwei = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_jike, "field 'ivJike'");
    target.ivJike = (ImageView) view;
  }

  /**
   * Clears exactly the fields that inject sets, so any new binding above needs a matching null
   * here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivLeft = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.topbar = null;
    target.ivChaofu = null;
    target.ivBaiwei = null;
    target.ivJike = null;
  }
}
