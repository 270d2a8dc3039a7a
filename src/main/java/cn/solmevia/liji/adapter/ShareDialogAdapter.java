/*
 * Supplies the rows of the share list. Three parallel arrays give each row's label and icon,
 * getView inflates or recycles a row and fills it through a ViewHolder, and a click on a row is
 * passed with its position to the single registered OnClickItemListener. The row count comes from
 * the label array, so both arrays must keep the same length and order, and ShareDialog's position
 * constants depend on that order.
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

public class ShareDialogAdapter extends BaseAdapter{

	Context context;

	private OnClickItemListener listener;

	LayoutInflater layoutInflater;
	
	 /**
	  * Index i here and in shareIcons describe the same row.
	  */
	 private String[] shareName = {"新浪微博","QQ好友","QQ空间"};
		/**图标*/
	 private int[] shareIcons={R.mipmap.sina,R.mipmap.qq,R.mipmap.kongjian};
	public ShareDialogAdapter(Context context){
		this.context=context;
	}
	@Override
	public int getCount() {
		return shareName.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data object.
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
			layoutInflater = LayoutInflater.from(context);
			convertView = layoutInflater.inflate(R.layout.umeng_item_share,
					parent, false);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);

		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
			mHolder.tvSharename.setText(shareName[position]);
			mHolder.shareicon.setImageResource(shareIcons[position]);
		   // Set on every bind, so a recycled row reports its current position, not the one it was
		   // first built for.
		   convertView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                if(listener != null) {
	                    listener.onclick(position);
	                }
	            }
	        });
		return convertView;
	}
	
	public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
	public interface OnClickItemListener {
        void onclick(int position);
    }
	static class ViewHolder {
		@InjectView(R.id.shareicon)
		ImageView shareicon;
		@InjectView(R.id.tv_sharename)
		TextView tvSharename;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
