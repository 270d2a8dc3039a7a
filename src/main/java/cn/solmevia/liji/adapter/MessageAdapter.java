/*
 * Shows Message objects as rows with the sender's avatar, nickname, sex icon, text and local time,
 * and opens CommentsActivity for the message's owner when a row is tapped. getView gets a holder,
 * reads the element at position and binds it. The sender user object supplies the name, photo and
 * sex.
 */
package cn.solmevia.liji.adapter;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.CommentsActivity;
import cn.solmevia.liji.model.Message;
import cn.solmevia.liji.utils.TimeUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter {

    View currentView;

    public MessageAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new item_message row is inflated unless convertView carries a keyed tag for this
        // position, where the key is the fixed base plus the position.
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_message, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }

        final Message message = (Message) getCurrentData.get(position);
        // getFromUser must be non-null, because this method reads it three times: for the name,
        // the photo and the sex.
        mHolder.tvUsername.setText(message.getFromUser().getNickName());
        mHolder.tvContent.setText(message.getContent());
        // The creation time is converted for display by TimeUtils.getLocalTime.
        mHolder.tvTime.setText(TimeUtils.getLocalTime(message.getCreateTime()));
        ImageLoader.getInstance().displayImage(message.getFromUser().getPhoto(), mHolder.ivUserIcon, MyApplication.DISPLAY_IMAGE_OPTIONS());

        // A sex value of 1 selects the man icon; every other value, such as 0 or 2, selects the
        // woman icon.
        if (message.getFromUser().getSex() == 1) {
            mHolder.ivUserSex.setImageResource(R.mipmap.man);
        } else {
            mHolder.ivUserSex.setImageResource(R.mipmap.woman);
        }

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getCurrentContext, CommentsActivity.class);
                Bundle bundle = new Bundle();
                // Only the message's owner id is passed, under the key id, and CommentsActivity
                // must read that key.
                bundle.putString("id", message.getOwnerId());
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });

        return currentView;
    }

    static class ViewHolder {

        @InjectView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
