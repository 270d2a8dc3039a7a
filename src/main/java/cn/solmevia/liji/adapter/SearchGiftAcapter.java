/*
 * Shows gift search results as rows with a name, price, picture, save count and a saved/unsaved
 * icon. getView reuses rows through a tagged ViewHolder and fills them from the Gift at that
 * position. A tap anywhere on the row opens DetailGiftActivity with the Gift as the "gift" extra.
 * Unlike RecommendAdapter, it has no save handler, so the icon only shows the state from
 * CollectionUtils.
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

public class SearchGiftAcapter extends MyBaseAdapter {

    public SearchGiftAcapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_search_gift, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
            // Reset to the placeholder so a reused row does not keep the previous result's picture
            // while the new one loads.
            mHolder.search_gift_image.setImageResource(R.mipmap.default_loading);
        }
        // A list element of any type other than Gift fails this cast when its row is drawn.
        final Gift gift = (Gift) getCurrentData.get(position);
        mHolder.search_gift_title.setText(gift.getName());
        mHolder.search_gift_price.setText("¥ " + gift.getPrice());
        // The count is followed by a fixed Chinese suffix, so a count of 12 shows as "12" then
        // that suffix.
        mHolder.search_gift_collection.setText(gift.getCollectionNum() + "人已收藏");
        ImageLoader.getInstance().displayImage(gift.getImage(), mHolder.search_gift_image, ImageLoaderOptions.options());

        // The icon is chosen again on each bind from the shared saved-id lookup, so reused rows
        // always match their current gift.
        if (CollectionUtils.containsId(gift.getId())) {
            mHolder.iv_collection.setImageResource(R.mipmap.collection);
        } else {
            mHolder.iv_collection.setImageResource(R.mipmap.uncollection);
        }

        // Replaced on every bind, so the row opens the gift it now shows rather than the one it
        // first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurrentContext, DetailGiftActivity.class);
                intent.putExtra("gift", gift);
                getCurrentContext.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Holds the five widget fields that the matching ViewInjector fills and that getView writes
     * to.
     */
    static class ViewHolder {
        @InjectView(R.id.search_gift_title)
        TextView search_gift_title;
        @InjectView(R.id.search_gift_price)
        TextView search_gift_price;
        @InjectView(R.id.search_gift_image)
        ImageView search_gift_image;
        @InjectView(R.id.search_gift_collection)
        TextView search_gift_collection;
        @InjectView(R.id.iv_collection)
        ImageView iv_collection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }


}
