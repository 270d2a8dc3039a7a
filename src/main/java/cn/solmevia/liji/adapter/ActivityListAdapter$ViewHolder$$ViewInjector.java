/*
 * Looks up the image and title views of an ActivityListAdapter.ViewHolder by id in the given
 * source and assigns them to its fields after casting; reset sets both back to null.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class ActivityListAdapter$ViewHolder$$ViewInjector<T extends ActivityListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  @Override public void reset(T target) {
    target.image = null;
    target.tvTitle = null;
  }
}
