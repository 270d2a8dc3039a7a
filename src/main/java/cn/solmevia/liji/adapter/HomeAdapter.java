/*
 * Lays out Module entries for the home list, each with an optional title, an indented introduction
 * and an image. getView resolves a holder, sizes the image through ImageUtils.adjustImage, and
 * then sets or hides each part depending on whether the module supplies it. The rows have no click
 * handling.
 */
package cn.solmevia.liji.adapter;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import elrono.ImageUtils;

public class HomeAdapter extends MyBaseAdapter {

    View currentView;

    public HomeAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_home, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }

        // The image view is adjusted before any content is bound, whether or not the module has an
        // image.
        ImageUtils.adjustImage(getCurrentContext, mHolder.ivImage);
        cn.solmevia.liji.modles.Module module = (cn.solmevia.liji.modles.Module) getCurrentData.get(position);

        // TextUtils.isEmpty treats null and an empty string alike, so a module without a title
        // hides the title view.
        if (!TextUtils.isEmpty(module.getTitle())) {
            mHolder.tvTitle.setText(module.getTitle());
        } else {
            mHolder.tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(module.getContent())) {
            // Four tab characters indent the introduction, so content Hello is shown as four tabs
            // followed by Hello.
            mHolder.tvIntroduce.setText("\t\t\t\t" + module.getContent());
        } else {
            mHolder.tvIntroduce.setVisibility(View.GONE);
        }

        // Only a null image URL hides the picture; an empty string is still passed to ImageLoader.
        if (module.getImage() != null) {
            ImageLoader.getInstance().displayImage(module.getImage(), mHolder.ivImage, MyApplication.DISPLAY_IMAGE_OPTIONS());
        } else {
            mHolder.ivImage.setVisibility(View.GONE);
        }
        mHolder.tvIntroduce.setText("\t\t\t\t" + module.getContent());
        return currentView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_introduce)
        TextView tvIntroduce;
        @InjectView(R.id.iv_image)
        ImageView ivImage;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
