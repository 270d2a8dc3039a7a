/*
 * Binds Commodity items to history rows and sends a row tap to the commodity screen. getView
 * reuses convertView when one is given, fills in the title, the formatted creation date and the
 * main picture, then sets a new click listener that holds this row's commodity.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.utils.TimeUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists past recommendations (Commodity rows: picture, title, date). A tap opens
 * CommodityActivity for the commodity.
 */
public class HistoryAdapter extends MyBaseAdapter {

    public HistoryAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled row keeps its old views and has each
        // field overwritten below, so every field shown must be set for every position.
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_history, parent, false);
        }
        // The cast assumes every item in the shared list is a Commodity; any other type throws
        // ClassCastException here.
        final Commodity commodity = (Commodity) getCurrentData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_history_title)).setText(commodity.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_history_date)).setText(TimeUtils.getDateByTimeStamp(commodity.getCreateTime()));
        ImageLoader.getInstance().displayImage(commodity.getMainPic(), (ImageView) convertView.findViewById(R.id.iv_history_image), MyApplication.DISPLAY_IMAGE_OPTIONS());

        // The listener is replaced on each bind, so a recycled row opens the commodity now at this
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "commodity" is the only extra CommodityActivity reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("commodity", commodity);
                Intent intent = new Intent(getCurrentContext, CommodityActivity.class);
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
