/*
 * Binds the three row views of an ActivityCommodityesAdapter.ViewHolder by resource id: inject
 * finds each view in the source, casts it and stores it in the matching field, and reset clears
 * those fields again.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityCommodityesAdapter$ViewHolder$$ViewInjector<T extends ActivityCommodityesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so if the layout lacks one of these ids, the lookup fails and reports
   * the quoted field name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_activity, "field 'picActivity'");
    target.picActivity = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
  }

  @Override public void reset(T target) {
    target.picActivity = null;
    target.tvTitle = null;
    target.tv_price = null;
  }
}
