/*
 * Binds the eight views of the strategy detail screen into the matching package-visible fields of
 * a DetailStrategyActivity, and clears them again. inject looks up each view by its resource id
 * through the finder and casts it to the field's type. reset sets the same eight fields back to
 * null, so both methods must be changed together when a bound field is added or removed.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.NoScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class DetailStrategyActivity$$ViewInjector<T extends DetailStrategyActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is fetched with findRequiredView, so a layout that lacks one of these ids makes the
   * finder fail instead of leaving a field null. The quoted field name is the label the finder
   * reports in that case. Each castView call must name the same type as the target field, or the
   * cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.<RelativeLayout>castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.NoscrollListview, "field 'noscrollListview'");
    target.noscrollListview = finder.<NoScrollListView>castView(view, R.id.NoscrollListview, "field 'noscrollListview'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.<PullToRefreshScrollView>castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.<ImageView>castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.<TextView>castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
    target.tvComments = finder.<EditText>castView(view, R.id.tv_comments, "field 'tvComments'");
    view = finder.findRequiredView(source, R.id.btn_comments, "field 'btnComments'");
    target.btnComments = finder.<TextView>castView(view, R.id.btn_comments, "field 'btnComments'");
  }

  /**
   * Clears, in the same order as inject, every reference that inject set, so the target no longer
   * holds onto the views.
   */
  @Override public void reset(T target) {
    target.topbar = null;
    target.noscrollListview = null;
    target.webView = null;
    target.scrollView = null;
    target.ivCollection = null;
    target.tvCommentNum = null;
    target.tvComments = null;
    target.btnComments = null;
  }
}
