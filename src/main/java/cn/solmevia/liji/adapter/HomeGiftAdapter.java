/*
 * Shows Theme items as rows with a rounded picture and a title, reusing row views through a
 * ViewHolder stored as the tag. Every bind resets the picture to a placeholder and loads the theme
 * image with this adapter's own options. It also wraps the whole row in a click handler that
 * passes the row's Theme to the listener, if one is set.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.model.Theme;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeGiftAdapter extends MyBaseAdapter {

    private OnListClickLisenter mListener;

    /**
     * Built once per adapter. It keeps loaded pictures in memory and on disk, so a theme scrolled
     * back into view can be served from cache.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public HomeGiftAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        if (convertView == null) {
            // 引入布局
            convertView = getCurrentInflater.inflate(R.layout.item_home_gift, parent, false);
            // 实例化控件
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The placeholder is set on every bind, fresh or recycled, before the async load replaces
        // it.
        mHolder.iv_theme.setImageResource(R.mipmap.default_loading);
        final Theme theme = (Theme) getCurrentData.get(position);
        // 文字 图片的加载
        mHolder.home_gift_tv_title.setText(theme.getTitle());
        ImageLoader.getInstance().displayImage(theme.getThemePic(), mHolder.iv_theme,options);
        // A new handler is set on each bind because it captures this position's theme. With no
        // listener set, a tap does nothing.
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

    static class ViewHolder {
        @InjectView(R.id.iv_theme)
        RoundedImageView iv_theme;
        @InjectView(R.id.home_gift_tv_title)
        TextView home_gift_tv_title; // Text

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
