/*
 * Lists Gift rows with a name, a price, a picture and a cancel control, reusing row views through
 * a ViewHolder stored as the tag. Each row carries two handlers bound to its own Gift. The cancel
 * control passes the gift to the listener set through setOnListClickListener. A tap elsewhere on
 * the row opens DetailGiftActivity with the gift attached. The adapter never changes its data list
 * itself; it only reports the cancel tap.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PersonGiftAdapter extends MyBaseAdapter {

    /**
     * Receives cancel taps. It is null until setOnListClickListener is called, and while it is
     * null a cancel tap does nothing.
     */
    private OnListClickLisenter mListener;

    public PersonGiftAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_person_gift, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Recycled rows get the placeholder, so the previous gift's picture is not shown while
            // this one loads.
            mHolder.collection_gift_image.setImageResource(R.mipmap.default_loading);
        }
        final Gift gift = (Gift) getCurrentData.get(position);
        mHolder.collection_gift_title.setText(gift.getName());
        // There is no space after the yuan sign here, unlike the other gift rows.
        mHolder.collection_gift_price.setText("¥" + gift.getPrice());
        ImageLoader.getInstance().displayImage(gift.getImage(), mHolder.collection_gift_image, ImageLoaderOptions.options());
        // Set on every bind because the closure captures this position's gift. Without this, a
        // recycled row would cancel the gift it showed before.
        mHolder.cancel_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.CancelCollection(gift);
                }
            }
        });
        // Taps on the cancel control go to its own handler, so only taps elsewhere on the row open
        // the detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将当前item对象通过intent传递至下一个页面
                Intent i = new Intent(getCurrentContext, DetailGiftActivity.class);
                i.putExtra("gift", gift);
                getCurrentContext.startActivity(i);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.collection_gift_title)
        TextView collection_gift_title;
        @InjectView(R.id.collection_gift_price)
        TextView collection_gift_price;
        @InjectView(R.id.collection_gift_image)
        ImageView collection_gift_image;
        @InjectView(R.id.cancel_collection)
        TextView cancel_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    // 定义接口
    public interface OnListClickLisenter {
        void CancelCollection(Gift gift);
    }

    public void setOnListClickListener(OnListClickLisenter listener) {
        this.mListener = listener;
    }
}
