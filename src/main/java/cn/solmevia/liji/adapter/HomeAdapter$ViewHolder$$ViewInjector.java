/*
 * Fills the title, introduction and image fields of a HomeAdapter.ViewHolder with views found by
 * id in the source, casting each one; reset sets the three fields to null.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class HomeAdapter$ViewHolder$$ViewInjector<T extends HomeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) view;
    // iv_image is cast to a plain ImageView, so the view in the layout must be an ImageView or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = (ImageView) view;
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.ivImage = null;
  }
}
