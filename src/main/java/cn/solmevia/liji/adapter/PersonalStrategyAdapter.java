/*
 * Shows a user's saved strategies as list rows, each with a title, a theme picture and a
 * cancel-save button. getView inflates or reuses a row, binds it through the ViewHolder and
 * attaches two click handlers. A tap on the row opens the detail screen with the Strategy passed
 * as an extra. A tap on the cancel button is handed to a listener the host screen registers, so
 * removing the item is left to that caller.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PersonalStrategyAdapter extends MyBaseAdapter {

    /**
     * Stays null until setOnListClickListener is called; cancel taps are silently ignored while it
     * is null.
     */
    private OnListClickLisenter mListener;

    public void setOnListClickListener(OnListClickLisenter listener){
        this.mListener=listener;
    }

    public PersonalStrategyAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder mHolder;
        if (convertView == null) {
            // The row is inflated with attachToRoot false because the list itself adds the
            // returned view to parent.
            convertView = getCurrentInflater.inflate(R.layout.item_person_strategy, parent, false);
            mHolder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so a recycled row can skip the id lookups the
            // next time.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // A recycled row still shows the previous item's picture, so it is set back to the
            // placeholder before the new picture loads.
            mHolder.collection_strategy_image.setImageResource(R.mipmap.default_loading);
        }
        // The list items are cast to Strategy here, so any other element type fails with a
        // ClassCastException when its row is drawn.
        final Strategy strategy = (Strategy) getCurrentData.get(position);
        mHolder.collection_strategy_title.setText(strategy.getTitle());
        ImageLoader.getInstance().displayImage(strategy.getThemePic(), mHolder.collection_strategy_image, ImageLoaderOptions.options());

        // A new listener is attached on every bind, replacing the old one, so a recycled row
        // always acts on the Strategy it now shows.
        mHolder.uncollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(mListener != null){
                  mListener.CancelCollection(strategy);
              }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The whole Strategy is put in the Intent as an extra, so it must be a type
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("strategy",strategy);
                intent.setClass(getCurrentContext, DetailStrategyActivity.class);
                getCurrentContext.startActivity(intent);
            }
        });


        return convertView;
    }

    public interface OnListClickLisenter{
        /**
         * Called with the Strategy of the row whose cancel button was tapped.
         */
        public void CancelCollection(Strategy plans);
    }

    /**
     * The three fields are filled by ButterKnife from the annotated ids when the holder is built.
     */
    static class ViewHolder {
        @InjectView(R.id.collection_strategy_title)
        TextView collection_strategy_title;
        @InjectView(R.id.collection_strategy_image)
        ImageView collection_strategy_image;
        @InjectView(R.id.uncollection)
        TextView uncollection;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
