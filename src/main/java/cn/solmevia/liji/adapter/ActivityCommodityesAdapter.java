/*
 * Turns a list of Commodity objects into list rows that show a picture, a title and a price, and
 * opens CommodityActivity for the tapped item. getView either inflates item_activitys_commoditis
 * or takes the holder back from the recycled view, fills the ViewHolder fields that ButterKnife
 * injected, and passes the image URL to the shared ImageLoader. The inflater, context and data
 * list are inherited from MyBaseAdapter.
 */
package cn.solmevia.liji.adapter;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.modles.Commodity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityCommodityesAdapter extends MyBaseAdapter {

    /**
     * Holds the last row view built or reused by getView; each call overwrites it, so it keeps no
     * per-row state between calls.
     */
    private View currentView;

    public ActivityCommodityesAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated when there is no convertView or it has no keyed tag for this
        // position; the key is the fixed base plus the position, so each position looks up its own
        // key.
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_activitys_commoditis, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }

        // The cast requires the element at this position to be a Commodity; the variable is final
        // so the click listener below can capture it.
        final Commodity commodity = (Commodity) getCurrentData.get(position);

        mHolder.tvTitle.setText(commodity.getTitle());
        // The price is shown behind a yuan sign by string concatenation, so a price of 12 reads
        // ￥12.
        mHolder.tv_price.setText("￥" + commodity.getPrice());
        ImageLoader.getInstance().displayImage(commodity.getMainPic(), mHolder.picActivity, MyApplication.DISPLAY_IMAGE_OPTIONS());

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The commodity travels as a Serializable extra under the key commodity, so
                // Commodity must be Serializable and CommodityActivity must read that same key.
                bundle.putSerializable("commodity", commodity);
                Intent intent = new Intent(getCurrentContext, CommodityActivity.class);
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });

        return currentView;
    }

    /**
     * ButterKnife fills these package-private fields through the generated injector, so every id
     * must exist in item_activitys_commoditis.
     */
    static class ViewHolder {

        @InjectView(R.id.pic_activity)
        RoundedImageView picActivity;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_price)
        TextView tv_price;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
