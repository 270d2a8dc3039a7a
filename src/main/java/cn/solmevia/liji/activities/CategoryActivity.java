/*
 * Shows a grid of categories and lets the user choose, through a dropdown popup, whether a tapped
 * category opens gift themes or strategy themes. The type field carries that choice. The popup's
 * two entries set it to 1 or 2 and retitle the page, and the grid's item listener reads it to pick
 * the target activity, passing the tapped item's code as an extra. The adapter is built in
 * initVariable and attached in setAttribute.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.CategoryAdapter;
import cn.solmevia.liji.base.BaseActivity;

public class CategoryActivity extends BaseActivity {
	@InjectView(R.id.gridview_category)
	GridView gridview_category;
	@InjectView(R.id.topbar)
	RelativeLayout topbar;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.ll_popwindow)
	LinearLayout llPopwindow;
	private CategoryAdapter adapter;
	/**
	 * A value of 1 opens CategoryGiftThemeActivity and 2 opens CategoryStrategyThemeActivity; any
	 * other value makes a tap do nothing. It starts at 1, so a tap before any popup choice opens
	 * gift themes.
	 */
	private int type = 1;

	@Override
	protected void initLayoutAndView() {
		setContentView(R.layout.activity_category);
	}

	@Override
	protected void addListener() {
		// This call needs the adapter already created by initVariable; otherwise it throws a
		// NullPointerException.
		adapter.setOnClickItemListener(new CategoryAdapter.OnClickItemListener() {
			@Override
			public void onclick(int objectCode) {
				switch (type) {
					case 1:
						Intent intent = new Intent(CategoryActivity.this,CategoryGiftThemeActivity.class);
						intent.putExtra(CategoryGiftThemeActivity.OBJECTCODE, objectCode);
						startActivity(intent);
						break;
					case 2:
						Intent  in = new Intent(CategoryActivity.this, CategoryStrategyThemeActivity.class);
						in.putExtra(CategoryStrategyThemeActivity.OBJECTCODE, objectCode);
						startActivity(in);
						break;
					default:
						break;
				}
			}
		});

		llPopwindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initPopWindow();
			}
		});
	}

	/**
	 * 初始化popWindow
	 */
	private void initPopWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_category, null);
		// Each tap inflates and shows a new 400 by 400 pixel popup below llPopwindow. pw is final
		// so that the two entry listeners can dismiss it.
		final PopupWindow pw = new PopupWindow(view, 400, 400);
		// 设置焦点
		pw.setFocusable(true);

		// The background is an ARGB colour: black with alpha 0xb0, about 69% opaque.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		pw.setBackgroundDrawable(dw);
		pw.showAsDropDown(llPopwindow, 0, 0);

		view.findViewById(R.id.tv_gift).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 1;
				tv_title.setText("DIY礼物");
				pw.dismiss();
			}
		});

		view.findViewById(R.id.tv_strategy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 2;
				tv_title.setText("手工攻略");
				pw.dismiss();
			}
		});

	}

	@Override
	protected void initVariable() {
		initSystemBar(topbar);
		adapter = new CategoryAdapter(this);
		super.initVariable();
	}

	@Override
	protected void setAttribute() {
		gridview_category.setAdapter(adapter);
		super.setAttribute();
	}

	@Override
	public void back(View view) {
		finish();
		super.back(view);
	}
}
