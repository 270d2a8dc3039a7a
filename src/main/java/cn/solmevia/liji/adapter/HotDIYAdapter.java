/*
 * Fills hot DIY gift rows from Gift objects: the picture, collector count, price and name, plus a
 * liked or unliked icon chosen by CollectionUtils. Row views are reused through a ViewHolder
 * stored as the tag. A tap on a row opens DetailGiftActivity with that row's Gift. There is no
 * listener, so all row behaviour is handled here.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.DetailGiftActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.CollectionUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotDIYAdapter extends MyBaseAdapter { // HotDIY list adapter

    public HotDIYAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_hotdiy, parent, false);
            // 实例化控制
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // The placeholder is set only on recycled rows, so the old gift's picture does not
            // show while this one loads.
            mHolder.hot_gift_image.setImageResource(R.mipmap.default_loading);
        }
        final Gift gift = (Gift) getCurrentData.get(position);
        ImageLoader.getInstance().displayImage(gift.getImage(), mHolder.hot_gift_image, ImageLoaderOptions.options());
        // The count is followed by a fixed suffix; for example, a collection count of 12 gives
        // "12人已收藏".
        mHolder.hot_gift_collectionnum.setText(gift.getCollectionNum() + "人已收藏"); // 收藏数
        mHolder.hot_gift_price.setText("¥ " + gift.getPrice()); // 价格
        mHolder.hot_gift_title.setText(gift.getName()); // 文字标题

        // 点击条目，跳转到详情页
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift travels under the key "gift"; putExtra takes it because Gift is
                // Serializable or Parcelable.
                Intent i = new Intent(getCurrentContext, DetailGiftActivity.class);
                // 将当前位置上的数据，传递给下个页面
                i.putExtra("gift", gift);
                getCurrentContext.startActivity(i);

            }
        });
        // 点赞过图片标识
        if (CollectionUtils.containsId(gift.getId())) {
            mHolder.iv_collection.setImageResource(R.mipmap.collection);
        } else {
            mHolder.iv_collection.setImageResource(R.mipmap.uncollection);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.hot_gift_image)
        ImageView hot_gift_image;
        @InjectView(R.id.hot_gift_title)
        TextView hot_gift_title;
        @InjectView(R.id.hot_gift_collectionnum)
        TextView hot_gift_collectionnum;
        @InjectView(R.id.hot_gift_price)
        TextView hot_gift_price;
        @InjectView(R.id.iv_collection)
        ImageView iv_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
