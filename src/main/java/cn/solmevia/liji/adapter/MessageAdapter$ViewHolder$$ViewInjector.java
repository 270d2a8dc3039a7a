/*
 * Binds the five views of a message row (sender avatar, name, sex icon, content and time) onto
 * MessageAdapter.ViewHolder by id, casting each found view; reset clears every one of those
 * fields.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) view;
    // iv_user_sex only receives a man or woman drawable from MessageAdapter, so it is typed as a
    // plain ImageView.
    view = finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
    target.ivUserSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  @Override public void reset(T target) {
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.ivUserSex = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
