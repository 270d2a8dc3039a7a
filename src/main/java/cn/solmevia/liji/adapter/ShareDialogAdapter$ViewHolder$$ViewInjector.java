/*
 * Binds the two child views of a share-list row into a ShareDialogAdapter.ViewHolder: inject looks
 * each one up by id and casts it into its field, and reset clears both fields.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class ShareDialogAdapter$ViewHolder$$ViewInjector<T extends ShareDialogAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure message when the id is not found.
    view = finder.findRequiredView(source, R.id.shareicon, "field 'shareicon'");
    target.shareicon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_sharename, "field 'tvSharename'");
    target.tvSharename = (TextView) view;
  }

  @Override public void reset(T target) {
    target.shareicon = null;
    target.tvSharename = null;
  }
}
