/*
 * Shows the app's about screen. The layout is set, the top bar is passed to initSystemBar, and the
 * installed package's version name is read from PackageManager and shown in a text view. Views are
 * bound by ButterKnife.inject in onCreate, after the base class's onCreate has run.
 */
package cn.solmevia.liji.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_version)
    TextView tvVersion;
    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            tvVersion.setText("当前版本："+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
