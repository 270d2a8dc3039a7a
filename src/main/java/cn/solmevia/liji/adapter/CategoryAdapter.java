/*
 * Supplies a fixed set of eleven categories to an adapter view. Each row shows a name, an English
 * name and an icon read from three parallel arrays at the same index. Rows are recycled through a
 * ViewHolder kept in the view's tag, and taps go to an optional OnClickItemListener as a 1-based
 * number.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class CategoryAdapter extends BaseAdapter {


    /**
     * categoryName, categoryEnglishName and icons are read with the same position, so all three
     * must keep the same length and order. getCount uses only categoryName.length.
     */
    private String[] categoryName = {"男 票", "基 友", "女盆友", "闺 蜜", "朋 友", "同 事", "同 学", "老 师", "领 导", "长 辈", "恶 搞"};
    private String[] categoryEnglishName = {"Boy friend", "Gay friend", "Girl friend", "Bestie", "Friend", "Colleague", "Classmate", "Teacher", "Leadrship", "Family", "Spoot"};
    private int[] icons = {R.mipmap.category_boyfriend, R.mipmap.category_gayfriend, R.mipmap.category_girlfriend, R.mipmap.category_bestie, R.mipmap.category_friend, R.mipmap.category_colleague, R.mipmap.category_classmate, R.mipmap.category_teacher, R.mipmap.category_leadership, R.mipmap.category_family, R.mipmap.category_spoof};
    LayoutInflater layoutInflater;
    Context context;
    private OnClickItemListener listener;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categoryName.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the category text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            // Only new rows are inflated and bound. Recycled rows take the holder from their tag,
            // so binding runs once per row view.
            layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_category, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tv_category.setText(categoryName[position]);
        mHolder.tv_category_english.setText(categoryEnglishName[position]);
        mHolder.category_icon.setImageResource(icons[position]);

        // Visibility is set both ways on every call because a recycled row may carry the old
        // state. Positions 0, 2 and 4 show right_line; positions 1, 3 and 5 hide it.
        if (position % 2 != 0) {
            mHolder.right_line.setVisibility(View.GONE);
        } else {
            mHolder.right_line.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind so it captures this row's position. The
        // listener field is read at tap time, so one set later still takes effect. Position 0
        // reports 1 and position 10 reports 11.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(position + 1);
                }
            }
        });
        return convertView;
    }

    /**
     * 内部类封装item中的控件
     */
    static class ViewHolder {
        @InjectView(R.id.tv_category)
        TextView tv_category;
        @InjectView(R.id.tv_category_english)
        TextView tv_category_english;
        @InjectView(R.id.category_icon)
        RoundedImageView category_icon;
        @InjectView(R.id.right_line)
        ImageView right_line;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onclick(int position);
    }

}
