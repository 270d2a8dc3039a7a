/*
 * A dialog for one Activity model object: the two-argument constructor stores the model and
 * context and loads the model's image into the rounded picture. The into button passes the model
 * to ActivityCommdofdityes and closes the dialog; the close button only closes it. addListener
 * dereferences the buttons, so the lookups in initView must have run first.
 */
package cn.solmevia.liji.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.solmevia.liji.base.BaseDialog;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.ActivityCommdofdityes;
import cn.solmevia.liji.modles.Activity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActivityDialog extends BaseDialog {

	private ImageView btn_into;

	private ImageView btn_close;

	private RoundedImageView picActivity;

	private Context context;

	private Activity activity;

	/**
	 * With this constructor the stored context and model stay null, so the into button's handler
	 * has nothing to pass or start from.
	 */
	public ActivityDialog(Context context) {
		super(context);
	}

	public ActivityDialog(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		this.context = context;
		// The image is loaded asynchronously into picActivity, so that field must already be bound
		// to the layout's view when the constructor runs.
		ImageLoader.getInstance().displayImage(activity.getImage(), picActivity,
				MyApplication.DISPLAY_IMAGE_OPTIONS());
	}

	@Override
	protected void initData() {
		// A touch outside the dialog does not dismiss it; the buttons close it.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void addListener() {
		btn_into.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// The model travels as a Serializable extra under the key "ACTIVITY".
				bundle.putSerializable("ACTIVITY", activity);
				Intent intent = new Intent(context, ActivityCommdofdityes.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
				dismiss();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	protected void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.activity_dialog, null);
		setContentView(view);
		btn_into = (ImageView) view.findViewById(R.id.iv_into);
		btn_close = (ImageView) view.findViewById(R.id.iv_close);
		picActivity = (RoundedImageView) view.findViewById(R.id.pic_activity);
	}

}
