/*
 * Shows the app's own Activity model records as rows with a picture and a title, and opens
 * ActivityCommdofdityes for the tapped record. Each getView call picks a holder, binds the element
 * at position into it, and attaches a click listener that carries that element as a Serializable
 * extra. The inflater, context and data list are inherited from MyBaseAdapter.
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
import cn.solmevia.liji.activitys.ActivityCommdofdityes;
import cn.solmevia.liji.modles.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityListAdapter extends MyBaseAdapter {

    private View currentView;

    public ActivityListAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // Inflates item_activity_list unless convertView holds a keyed tag for this position; the
        // key is the fixed base plus the position, so each position uses its own key.
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_activity_list, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }
        // Every element must be a cn.solmevia.liji.modles.Activity, which shadows
        // android.app.Activity in this file.
        final Activity activity = (Activity) getCurrentData.get(position);

        // The image is loaded asynchronously by the shared ImageLoader with the app-wide display
        // options.
        ImageLoader.getInstance().displayImage(activity.getImage(), mHolder.image, MyApplication.DISPLAY_IMAGE_OPTIONS());
        mHolder.tvTitle.setText(activity.getTitle());

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The key here is uppercase ACTIVITY, unlike the commodity key the other adapters
                // use, and ActivityCommdofdityes must read exactly this key.
                bundle.putSerializable("ACTIVITY", activity);
                Intent intent = new Intent(getCurrentContext, ActivityCommdofdityes.class);
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });

        return currentView;
    }

    static class ViewHolder {

        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
