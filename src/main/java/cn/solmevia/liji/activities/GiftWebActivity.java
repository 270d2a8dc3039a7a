/*
 * Shows a gift's detail page in a WebView under a title bar holding the gift's name. initVariable
 * shows a loading dialog. getBundle reads the Gift from the GIFT extra and starts loading its web
 * URL. The WebViewClient dismisses the dialog when a page finishes, and onDestroy dismisses it
 * again and destroys the WebView. getBundle needs the views bound and loadingDialog already
 * created.
 */
package cn.solmevia.liji.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.model.Gift;

/**
 * 礼物详情页
 */
public class GiftWebActivity extends BaseActivity {
    public static final String GIFT = "gift";
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.webview)
    WebView webview;

    private Gift gift;
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_gift_web);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    protected void getBundle() {
        gift = (Gift) getIntent().getSerializableExtra(GIFT);
        doBundle();
    }

    private void doBundle() {
        tvTopTitle.setText(gift.getName());
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.loadUrl(gift.getWebUrl());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every page that finishes, including later navigations inside the
                // view, so it may dismiss a dialog that is already closed.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here too in case no page ever finished, so it is not left
        // attached to a destroyed activity.
        loadingDialog.dismiss();
        webview.destroy();
        super.onDestroy();
    }
}
