/*
 * A modal loading dialog: initView inflates the dialog_loading layout as its content, initData
 * stops a touch outside from dismissing it, and it registers no listeners.
 */
package cn.solmevia.liji.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void initData() {
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void addListener() {

	}

	@Override
	protected void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
		setContentView(view);
	}
}
