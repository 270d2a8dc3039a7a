package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_qq, "field 'loginQq'");
    target.loginQq = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_sina, "field 'loginSina'");
    target.loginSina = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_wechat, "field 'loginWechat'");
    target.loginWechat = (ImageView) view;
  }

  public static void reset(LoginActivity target) {
    target.loginQq = null;
    target.loginSina = null;
    target.loginWechat = null;
  }
}
