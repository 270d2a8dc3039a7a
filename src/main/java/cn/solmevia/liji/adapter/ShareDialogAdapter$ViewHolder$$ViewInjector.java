package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class ShareDialogAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing, so the item layout must contain both shareicon
   * and tv_sharename.
   */
  public static void inject(ButterKnife.Finder finder, final ShareDialogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shareicon, "field 'shareicon'");
    target.shareicon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_sharename, "field 'tvSharename'");
    target.tvSharename = (TextView) view;
  }

  /**
   * Drops both view references from the holder.
   */
  public static void reset(ShareDialogAdapter.ViewHolder target) {
    target.shareicon = null;
    target.tvSharename = null;
  }
}
