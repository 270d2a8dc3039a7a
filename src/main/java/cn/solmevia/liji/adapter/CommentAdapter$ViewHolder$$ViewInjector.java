/*
 * Wires the five views of a comment row into CommentAdapter.ViewHolder: inject finds the avatar,
 * user name, content, time and replied-to name views by id in the source and casts each one, and
 * reset drops all five references.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter$ViewHolder$$ViewInjector<T extends CommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // The tv_bename view backs the beName field, which CommentAdapter uses for the line naming the
    // comment being replied to.
    view = finder.findRequiredView(source, R.id.tv_bename, "field 'beName'");
    target.beName = (TextView) view;
  }

  @Override public void reset(T target) {
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.tvTime = null;
    target.beName = null;
  }
}
