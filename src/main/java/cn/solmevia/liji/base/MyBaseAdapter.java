/*
 * Base list adapter over a list the caller keeps. The count and the items are read from that list
 * on each call, and the position doubles as the item id. Subclasses supply only getView, using the
 * stored context and inflater.
 */
package cn.solmevia.liji.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配器基类, 持有调用者自己的数据集合(不复制), 子类只需实现getView.
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    /**
     * 传入的上下文
     */
    protected Context getCurrentContext;
    /**
     * 由上下文得到的布局填充器
     */
    protected LayoutInflater getCurrentInflater;
    /**
     * 调用者的数据集合, 修改后调用notifyDataSetChanged
     */
    protected List<?> getCurrentData;

    public MyBaseAdapter(Context context, List<?> data) {
        this.getCurrentContext = context;
        this.getCurrentInflater = LayoutInflater.from(context);
        this.getCurrentData = data;
    }

    @Override
    public int getCount() {
        return getCurrentData.size();
    }

    @Override
    public Object getItem(int position) {
        return getCurrentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return position;
    }
}
