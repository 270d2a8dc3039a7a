/*
 * Fills search result rows, one per Strategy in the adapter's data, with a picture, title,
 * collector count and a collected or uncollected marker, and opens DetailStrategyActivity for the
 * tapped row. getView recycles rows by keeping a ViewHolder in each view's tag, and ButterKnife
 * binds the holder's fields from the item layout.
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
import cn.solmevia.liji.activities.DetailStrategyActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.utils.CollectionUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchStrategyAdapter extends MyBaseAdapter {
    public SearchStrategyAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;

        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_search_strategy, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // A recycled row still shows the previous item's picture, so it is set back to the
            // loading image before the new one is requested.
            mHolder.searchStategyImage.setImageResource(R.mipmap.default_loading);
        }


        // Every element of the data list must be a Strategy, or this cast throws.
        final Strategy strategy = (Strategy) getCurrentData.get(position);


        mHolder.searchStategyTitle.setText(strategy.getTitle());
        // A count of 12 shows as 12人已收藏.
        mHolder.searchStategyCollection.setText(strategy.getCollectionNum() + "人已收藏");

        ImageLoader.getInstance().displayImage(strategy.getThemePic(), mHolder.searchStategyImage, ImageLoaderOptions.options());

        // The marker shows whether CollectionUtils currently holds this id, and it is checked
        // again on each bind.
        if (CollectionUtils.containsId(strategy.getId())) {
            mHolder.iv_collection.setImageResource(R.mipmap.collection);
        } else {
            mHolder.iv_collection.setImageResource(R.mipmap.uncollection);
        }


        // The listener is replaced on every bind, so it carries this position's strategy rather
        // than the one the recycled row showed last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurrentContext, DetailStrategyActivity.class);
                intent.putExtra("strategy", strategy);
                getCurrentContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.search_stategy_image)
        ImageView searchStategyImage;
        @InjectView(R.id.search_stategy_title)
        TextView searchStategyTitle;
        @InjectView(R.id.search_stategy_collection)
        TextView searchStategyCollection;
        @InjectView(R.id.iv_collection)
        ImageView iv_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
