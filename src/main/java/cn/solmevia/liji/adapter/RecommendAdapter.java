/*
 * Shows recommended gifts as rows with a picture, name, intro, price, save count, time and a save
 * icon. getView reuses a tagged ViewHolder, fills it from the Gift at that position, and wires two
 * separate click areas. rl_detail opens GiftWebActivity with the Gift. rl_collection passes the
 * Gift to a listener the host registers. The save icon is chosen each time from
 * CollectionUtils.containsId, so it reflects that shared saved-id state only when the row is drawn
 * again.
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
import cn.solmevia.liji.utils.CommonUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecommendAdapter extends MyBaseAdapter {
    public RecommendAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    /**
     * Package-private and null until set; save taps do nothing while it is null.
     */
    OnListClickLisenter mListener;

    public void setOnListClickListener(OnListClickLisenter listener) {
        this.mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_recommend, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
            // A reused row would show the previous gift's picture until the new load finishes, so
            // the placeholder is set first.
            mHolder.recos_iamge.setImageResource(R.mipmap.default_loading);
        }
        final Gift gift = (Gift) getCurrentData.get(position);
        ImageLoader.getInstance().displayImage(gift.getImage(), mHolder.recos_iamge, ImageLoaderOptions.options());
        // The "" turns the count into text, so setText does not read an int as a resource id.
        mHolder.collectionnum.setText(gift.getCollectionNum() + "");
        mHolder.recos_contens.setText(gift.getIntroduce());
        // The price is shown after a yuan sign and a space, for example "¥ 99" when getPrice gives
        // 99.
        mHolder.recos_price.setText("¥ " + gift.getPrice());
        mHolder.recos_title.setText(gift.getName());
        // The raw creation time is formatted by CommonUtils.getTime before display.
        mHolder.recos_time.setText(CommonUtils.getTime(gift.getCreateTime()));
        // Only the detail area opens the web page. The rest of the row has no click handler here,
        // so a tap on rl_collection does not also open it.
        mHolder.rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurrentContext, GiftWebActivity.class);
                intent.putExtra("gift", gift);
                getCurrentContext.startActivity(intent);
            }
        });
        // The save handler only reports the Gift. Any change to the saved state, and to the icon,
        // is up to the listener.
        mHolder.rl_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getCollection(gift);
                }
            }
        });

        // Both branches set an icon on every bind, so a recycled row never keeps the saved state
        // of the gift it showed before. The icon changes only when getView runs again, for example
        // after the adapter is notified.
        if (CollectionUtils.containsId(gift.getId())) {
            mHolder.iv_collection.setImageResource(R.mipmap.collection);
        } else {
            mHolder.iv_collection.setImageResource(R.mipmap.uncollection);
        }

        return convertView;
    }

    public interface OnListClickLisenter {
        /**
         * Gets the Gift of the row whose save area was tapped.
         */
        public void getCollection(Gift gift);
    }

    /**
     * Its nine fields are filled from the annotated ids when the holder is built, and the adapter
     * uses them on every bind.
     */
    static class ViewHolder {
        @InjectView(R.id.recos_iamge)
        ImageView recos_iamge;
        @InjectView(R.id.recos_title)
        TextView recos_title;
        @InjectView(R.id.recos_contens)
        TextView recos_contens;
        @InjectView(R.id.recos_price)
        TextView recos_price;
        @InjectView(R.id.collectionnum)
        TextView collectionnum;
        @InjectView(R.id.recos_time)
        TextView recos_time;
        @InjectView(R.id.rl_detail)
        RelativeLayout rl_detail;
        @InjectView(R.id.rl_collection)
        RelativeLayout rl_collection;
        @InjectView(R.id.iv_collection)
        ImageView iv_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
