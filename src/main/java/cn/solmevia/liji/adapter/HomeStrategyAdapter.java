/*
 * Shows Theme items as strategy rows with a title and a picture, reusing row views through a
 * ViewHolder stored as the tag. Pictures load with the shared ImageLoaderOptions. A tap anywhere
 * on the row passes that row's Theme to the listener set through setOnListClickListener.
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
import cn.solmevia.liji.model.Theme;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeStrategyAdapter extends MyBaseAdapter {

    private OnListClickLisenter mListener;

    public HomeStrategyAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        if (convertView == null) {
            // 引用布局文件
            convertView = getCurrentInflater.inflate(R.layout.item_home_startegy, parent, false);
            // 实例化内容
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Only recycled rows get the placeholder here. It hides the previous theme's picture
            // until the async load for this position finishes.
            mHolder.homeStartegyIvPic.setImageResource(R.mipmap.default_loading);
        }
        final Theme theme = (Theme) getCurrentData.get(position);
        mHolder.homeStartegyTvTitle.setText(theme.getTitle());
        ImageLoader.getInstance().displayImage(theme.getThemePic(), mHolder.homeStartegyIvPic, ImageLoaderOptions.options());
        // Replaced on every bind because it captures this position's theme; a null listener makes
        // the tap a no-op.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getTheme(theme);
                }
            }
        });
        return convertView;
    }

    public interface OnListClickLisenter {
        void getTheme(Theme theme);
    }

    public void setOnListClickListener(OnListClickLisenter listener) {
        this.mListener = listener;
    }

    /**
     * Holds the two row views. Its constructor fills them through ButterKnife, so the fields are
     * set before getView reads them.
     */
    class ViewHolder {
        @InjectView(R.id.home_startegy_tv_title)
        TextView homeStartegyTvTitle;
        @InjectView(R.id.home_startegy_iv_pic)
        ImageView homeStartegyIvPic;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
