/*
 * Renders Feedback items as rows showing the author's photo, nickname and sex icon, the support
 * count, the emoji-converted content, and an optional official reply. The support icon is filled
 * or empty depending on whether CollectionUtils.containsId reports the feedback id. Tapping the
 * support area passes that id to the OnListClickLisenter given to setOnListClickListener. Row
 * views are recycled through a ViewHolder kept in the view tag.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Feedback;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.EmojiMapUtil;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FeedBackAdapter extends MyBaseAdapter {

    OnListClickLisenter mListener;

    public FeedBackAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_feedback, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Only recycled rows are reset to the placeholder, so the previous item's photo does
            // not stay visible while displayImage loads the new one.
            mHolder.ivUserIcon.setImageResource(R.mipmap.default_loading);
        }
        final Feedback feedback = (Feedback) getCurrentData.get(position);
        // 用户头像
        ImageLoader.getInstance().displayImage(feedback.getUser().getPhoto(), mHolder.ivUserIcon, ImageLoaderOptions.options());
        // 用户昵称
        mHolder.tvUsername.setText(feedback.getUser().getNickName());
        // 喜欢的数量
        mHolder.tvSuppornum.setText(feedback.getSupportNum() + "");
        // 用户性别
        mHolder.ivSex.setImageResource(feedback.getUser().getSex() == 0 ? R.mipmap.woman : R.mipmap.man);
        // 反馈内容
        mHolder.tvContents.setText(EmojiMapUtil.replaceCheatSheetEmojis(feedback.getContent()));
        // 喜爱的按钮样式
        mHolder.ivSupport.setImageResource(CollectionUtils.containsId(feedback.getId()) ? R.mipmap.loved : R.mipmap.love);
        // The reply line is shown only for a non-null reply, with a fixed label in front.
        // Otherwise it is hidden, so a recycled row does not keep an old reply.
        if (feedback.getReply() != null) {
            mHolder.reply.setVisibility(View.VISIBLE);
            mHolder.reply.setText("礼记官方：" + feedback.getReply());
        } else {
            mHolder.reply.setVisibility(View.GONE);
        }
        // 监听喜欢的按钮
        mHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getFeedbackId(feedback.getId());
                }
            }
        });
        return convertView;
    }

    /**
     * 内部类封装item中的控件
     */
    static class ViewHolder {
        @InjectView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.iv_sex)
        ImageView ivSex;
        @InjectView(R.id.tv_suppornum)
        TextView tvSuppornum;
        @InjectView(R.id.tv_contents)
        TextView tvContents;
        @InjectView(R.id.reply)
        TextView reply;
        @InjectView(R.id.ll_support)
        LinearLayout ll_support;
        @InjectView(R.id.iv_support)
        ImageView ivSupport;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setOnListClickListener(OnListClickLisenter listener) {
        mListener = listener;
    }

    public interface OnListClickLisenter {
        void getFeedbackId(String id);
    }
}
