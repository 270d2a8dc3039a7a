package cn.solmevia.liji.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.http.HttpEngine;

/**
 * Shows a web page. The starter puts the page title under "title" and its address under "url".
 */
public class WebviewActivity extends BaseActivity {

    private TextView tvTitle;
    private WebView webview;

    @Override
    protected void initLayoutAndView() {
        // The back text in the top bar calls back(View) through android:onClick.
        setContentView(R.layout.activity_webview);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webview = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText(bundle.getString("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view, not in a browser.
        webview.setWebViewClient(new WebViewClient());
        // The app's own server pages follow the server setting; other addresses load as given.
        webview.loadUrl(HttpEngine.toServer(bundle.getString("url")));
    }

    @Override
    protected void addListener() {

    }
}
