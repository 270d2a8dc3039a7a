/*
 * Screen that only sets the activity_submit layout. Its three view fields are filled by
 * SubmitActivity$$ViewInjector. No listener, title or variable setup is done, so none of its views
 * respond to taps here.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;

public class SubmitActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_title)
    TextView ivTitle;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_submit);

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initVariable() {

    }
}
