/*
 * Full-screen overlay that sets up its window and layout directly in onCreate, leaving
 * initLayoutAndView empty, and closes itself when the wozhidaole image is tapped.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.solmevia.liji.R;

public class TeachActivity extends BaseActivity {

	private ImageView wozhidaole;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_teach);
		wozhidaole = (ImageView) findViewById(R.id.wozhidaole);
		// Tapping the image ends the activity without setting a result, so the screen beneath it
		// simply resumes.
		wozhidaole.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initLayoutAndView() {

	}

	@Override
	protected void addListener() {

	}

}
