package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Thumbnails for the picture strip. Each item is a square ImageView with a small padding, so a
 * background colour set on it shows as a frame around the picture.
 */
public class HorizontalScrollViewAdapter extends MyBaseAdapter {

    public HorizontalScrollViewAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            float density = getCurrentContext.getResources().getDisplayMetrics().density;
            int size = (int) (80 * density);
            int padding = (int) (2 * density);
            imageView = new ImageView(getCurrentContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.getInstance().displayImage((String) getCurrentData.get(position), imageView, MyApplication.DISPLAY_IMAGE_OPTIONS());
        return imageView;
    }
}
