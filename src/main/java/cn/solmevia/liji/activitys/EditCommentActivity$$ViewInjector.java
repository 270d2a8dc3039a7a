package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = (EditText) view;
  }

  public static void reset(EditCommentActivity target) {
    target.tvCommit = null;
    target.topbar = null;
    target.edContent = null;
  }
}
