package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SubmitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubmitActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
  }

  public static void reset(SubmitActivity target) {
    target.ivBack = null;
    target.ivTitle = null;
    target.topbar = null;
  }
}
