/*
 * Fills gift rows from the Gift objects held by the base adapter, reusing row views through a
 * ViewHolder stored as the view's tag. Each bind writes the text, starts an async image load,
 * numbers the row, and picks the liked or unliked icon from CollectionUtils. It also attaches
 * fresh click handlers for that row's gift. A tap on the like area either shows a toast when the
 * gift's id is already recorded, or hands the gift to the listener. A tap on the detail area opens
 * GiftWebActivity with the gift attached.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.GiftWebActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GiftListAdapter extends MyBaseAdapter {//list 页面 adapter ，继承自MyBaseAdapter

    /**
     * Receives like taps. It stays null until setOnListClickListener is called, and while it is
     * null a tap on an unliked gift does nothing.
     */
    private OnListClickLisenter mListener; // 接口

    public GiftListAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            // 引入布局文件
            convertView = getCurrentInflater.inflate(R.layout.item_gift_details, parent, false);
            // 对控件 进行实例化其内容
            mHolder = new ViewHolder(convertView);
            // The holder rides on the row view as its tag, so a recycled row skips the id lookups
            // and reuses the bound fields.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // A recycled row still shows the previous gift's picture. Swapping in the placeholder
            // first keeps that picture from showing until the new image arrives.
            mHolder.iv_gift_image.setImageResource(R.mipmap.default_loading);
        }
        // 得到当前Gift对象
        final Gift gift = (Gift) getCurrentData.get(position);
        mHolder.tv_gift_contens.setText(gift.getIntroduce()); // 简介
        ImageLoader.getInstance().displayImage(gift.getImage(), mHolder.iv_gift_image, ImageLoaderOptions.options()); // 图片
        mHolder.tv_gift_title.setText(gift.getName()); // 名称
        // The row number is 1-based: position 0 shows "1" and position 9 shows "10".
        mHolder.title_number.setText((position + 1) + ""); // gift position
        mHolder.gift_collectionnum.setText(gift.getCollectionNum() + ""); // gift collectionNum
        mHolder.gift_price.setText("¥ " + gift.getPrice());
        // 点赞
        mHolder.rl_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已经点赞过
                if (CollectionUtils.containsId(gift.getId())) {
                    PromptManager.showToast(getCurrentContext, "已经赞过啦");
                    return;
                }
                // 还没有点赞过 点赞
                if (mListener != null) {
                    mListener.getCollection(gift);
                    return;
                }
            }
        });
        // 点击进入详情页
        mHolder.rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传递当前点击的 Gift 对此
                Intent intent = new Intent(getCurrentContext, GiftWebActivity.class);
                // The gift goes out under the key "gift"; putExtra accepts it because Gift is
                // Serializable or Parcelable.
                intent.putExtra("gift", gift);
                getCurrentContext.startActivity(intent);
            }
        });
        // 点赞过了设置一个点赞过的图案，未点赞偶就是另外一个图片了
        if (CollectionUtils.containsId(gift.getId())) {
            mHolder.iv_collection.setImageResource(R.mipmap.collection);
        } else {
            mHolder.iv_collection.setImageResource(R.mipmap.uncollection);
        }
        return convertView;
    }

    // 定义接口
    public interface OnListClickLisenter {
        void getCollection(Gift gift);
    }

    public void setOnListClickListener(OnListClickLisenter listener) {
        this.mListener = listener;
    }

    // 实例化 从一个已存在的控件中读取出来各个控件
    static class ViewHolder {
        @InjectView(R.id.tv_gift_contens)
        TextView tv_gift_contens;
        @InjectView(R.id.rl_detail)
        RelativeLayout rl_detail;
        @InjectView(R.id.iv_gift_image)
        ImageView iv_gift_image;
        @InjectView(R.id.tv_gift_title)
        TextView tv_gift_title;
        @InjectView(R.id.title_number)
        TextView title_number;
        @InjectView(R.id.gift_collectionnum)
        TextView gift_collectionnum;
        @InjectView(R.id.gift_price)
        TextView gift_price;

        @InjectView(R.id.rl_collection)
        RelativeLayout rl_collection;
        @InjectView(R.id.iv_collection)
        ImageView iv_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
