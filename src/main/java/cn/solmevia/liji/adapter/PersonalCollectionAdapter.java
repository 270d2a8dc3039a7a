/*
 * Lists Collection entries as rows showing the collected commodity's picture, title and price;
 * tapping a row opens CommodityActivity with that commodity. getView resolves a holder, reads the
 * Collection at position and binds the row from its nested Commodity. It then installs a listener
 * that captures the collection.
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
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.modles.Collection;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PersonalCollectionAdapter extends MyBaseAdapter {

    /**
     * Holds the row view last returned by getView; each call overwrites it.
     */
    View currentView;

    public PersonalCollectionAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new item_collection row is inflated unless convertView carries a keyed tag for this
        // position, where the key is the fixed base plus the position.
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_collection, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }

        // Every element must be a Collection whose getCommodity is non-null, because all three
        // bindings and the click handler read it.
        final Collection collection = (Collection) getCurrentData.get(position);
        mHolder.collectionGiftTitle.setText(collection.getCommodity().getTitle());
        ImageLoader.getInstance().displayImage(collection.getCommodity().getMainPic(), mHolder.collectionGiftImage, MyApplication.DISPLAY_IMAGE_OPTIONS());
        // Uses the same yuan-prefixed format as ActivityCommodityesAdapter, so a price of 8 shows
        // as ￥8.
        mHolder.collectionGiftPrice.setText("￥" + collection.getCommodity().getPrice());

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The commodity is read again at click time and stored under the same commodity
                // key that ActivityCommodityesAdapter uses, so CommodityActivity opens the same
                // way from both lists.
                bundle.putSerializable("commodity", collection.getCommodity());
                Intent intent = new Intent(getCurrentContext, CommodityActivity.class);
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });

        return currentView;
    }

    static class ViewHolder {
        @InjectView(R.id.collection_gift_image)
        ImageView collectionGiftImage;
        @InjectView(R.id.collection_gift_title)
        TextView collectionGiftTitle;
        @InjectView(R.id.collection_gift_price)
        TextView collectionGiftPrice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
