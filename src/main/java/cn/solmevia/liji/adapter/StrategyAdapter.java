/*
 * Fills strategy rows with a title, picture and collector count, and reports taps on the picture
 * to a single registered OnImageclickListener. getView recycles rows through a ViewHolder that is
 * kept in the view's tag and bound by ButterKnife. The listener is read only when a tap happens,
 * so a listener set after the rows are built still receives taps.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Strategy;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 美事适配器
 */
public class StrategyAdapter extends MyBaseAdapter {

    /**
     * Null until setOnlickListener is called, and picture taps are ignored while it is null.
     */
    OnImageclickListener listener;


    public StrategyAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_strategy_derails, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Clears the previous item's picture from a recycled row before the new image is
            // loaded into it.
            mHolder.iv_strategy_image.setImageResource(R.mipmap.default_loading);
        }
        final Strategy strategy = (Strategy) getCurrentData.get(position);
        mHolder.tv_strate_title.setText(strategy.getTitle());
        ImageLoader.getInstance().displayImage(strategy.getThemePic(), mHolder.iv_strategy_image, ImageLoaderOptions.options());
        // Joining with an empty string turns the count into text, so setText receives a
        // CharSequence rather than an int resource id.
        mHolder.tv_strategy_collectionnum.setText(strategy.getCollectionNum() + "");
        // Only the picture is clickable, and the listener is replaced on each bind so it passes
        // the strategy for this position.
        mHolder.iv_strategy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.getStrategyId(strategy);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_strate_title)
        TextView tv_strate_title;
        @InjectView(R.id.iv_strategy_image)
        ImageView iv_strategy_image;
        @InjectView(R.id.tv_strategy_collectionnum)
        TextView tv_strategy_collectionnum;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setOnlickListener(OnImageclickListener mlistener) {
        this.listener = mlistener;
    }

    public interface OnImageclickListener {
        /**
         * 点击图片时回调当前美事
         *
         * @param strategy
         */
        void getStrategyId(Strategy strategy);
    }
}
