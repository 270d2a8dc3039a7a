/*
 * Settings screen that shows the image disk cache size and the installed version name, and routes
 * taps on its rows to other screens or actions. The view fields are filled by
 * SettingActivity$$ViewInjector, and addListener makes this activity the click handler for eight
 * views. onClick dispatches on the view id: it opens the submit, web, share or feedback screens,
 * clears the image cache and refreshes its label, runs a manual update check, or logs the user
 * out. Logging out clears both the shared user in MyApplication and the stored user info, then
 * opens LoginActivity.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.solmevia.liji.utils.ShowMsg;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

import elrono.Direct;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_title)
    TextView ivTitle;
    @InjectView(R.id.tv_add_gift)
    TextView tvAddGift;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.logo_share)
    ImageView logoShare;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    @InjectView(R.id.logo_clear)
    ImageView logoClear;
    @InjectView(R.id.clear_into)
    ImageView clearInto;
    @InjectView(R.id.rl_clear)
    RelativeLayout rlClear;
    @InjectView(R.id.logo_update)
    ImageView logoUpdate;
    @InjectView(R.id.update_into)
    ImageView updateInto;
    @InjectView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @InjectView(R.id.logo_join)
    ImageView logoJoin;
    @InjectView(R.id.join_into)
    ImageView joinInto;
    @InjectView(R.id.rl_join)
    RelativeLayout rlJoin;
    @InjectView(R.id.logo_feedback)
    ImageView logoFeedback;
    @InjectView(R.id.feedback_into)
    ImageView feedbackInto;
    @InjectView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @InjectView(R.id.rl_logoff)
    RelativeLayout rlLogoff;
    @InjectView(R.id.tv_cache)
    TextView tvCache;
    @InjectView(R.id.rl_find)
    RelativeLayout rl_find;
    @InjectView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two labels are set right after super.onCreate, so the layout and the injected fields
        // must already be in place when that call returns.
        super.onCreate(savedInstanceState);
        // 图片缓存的大小
        tvCache.setText(getRubblishSize());
        // 获取版本
        tv_version.setText(getVersion());
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Reads versionName for this app's own package. If the lookup throws, the stack trace is
     * printed and null is returned to the caller.
     */
    public String getVersion()
    {
        try
        {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registers only the views that have a case in onClick. tvCache, tv_version and the logo and
     * arrow images get no listener here.
     */
    @Override
    protected void addListener() {
        rlFeedback.setOnClickListener(this);
        rlJoin.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlLogoff.setOnClickListener(this);
        tvAddGift.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rl_find.setOnClickListener(this);
    }

    @Override
    protected void initVariable() {

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_add_gift:
                intent = new Intent(this, SubmitActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_find:
                // WebviewActivity receives its page through a Bundle with the keys title and url,
                // the same keys that the about-us case below uses.
                intent = new Intent(this, WebviewActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "订单详情");
                bundle1.putString("url", "http://h5.m.taobao.com/mlapp/olist.html");
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
            case R.id.rl_share:
                intent = new Intent(this, ShareApp.class);
                startActivity(intent);
                break;
            case R.id.rl_clear:
                // Clears the disk cache first and only then recomputes the label, so tvCache
                // reflects the emptied directory, which shows as 0 once its files total under 1024
                // bytes.
                ImageLoader.getInstance().clearDiskCache();
                tvCache.setText(getRubblishSize());
                ShowMsg.showToast(this, "清理缓存成功");
                break;
            case R.id.rl_update:
                // 友盟手动检查更新
                // 不自动弹窗，由监听处理结果
                UmengUpdateAgent.setUpdateAutoPopup(false);
                // The listener is registered before forceUpdate starts the check, so the result
                // arrives here. Because automatic popup is turned off, a dialog appears only
                // through showUpdateDialog in status 0. Any status without a case, such as 2,
                // shows nothing.
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                        switch (updateStatus) {
                            case 0: // has update
                                UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
                                break;
                            case 1: // has no update
                                Toast.makeText(SettingActivity.this, "已经是最新版本啦", Toast.LENGTH_SHORT).show();
                                break;
                            case 3: // time out
                                Toast.makeText(SettingActivity.this, "检测更新超时", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
                UmengUpdateAgent.forceUpdate(this);
                break;
            case R.id.rl_join:
                intent = new Intent(this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "关于我们");
                bundle.putString("url", "http://203.0.113.10:8181/LiJiServer2/User/aboutUs");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                Direct.directTo(this, EditActivity.class);
                break;
            case R.id.rl_logoff:
                // MyApplication.user holds the in-memory login. When it is null, the tap only
                // sends the user to LoginActivity, and this screen stays open.
                if (MyApplication.user == null) {
                    ShowMsg.showToast(this, "您还没登录呢！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Clears both the in-memory user and the stored user info. SplashActivity
                    // reads the stored value on the next launch to log in automatically, so
                    // clearing only one would leave the two out of step.
                    MyApplication.user = null;
                    SharePrefrenceUtil.getInstance().setUerInfo("");
                    ShowMsg.showToast(this, "注销成功");
                    Intent in = new Intent(this,LoginActivity.class);
                    startActivity(in);
                    // finish removes the settings screen, so it is not left behind the login
                    // screen in a logged-out state.
                    finish();
                }
                break;
        }
    }

    /**
     * 得到缓存的大小
     */
    private String getRubblishSize() {
        // Converts the byte total into a label using integer division by 1024. Under 1024 bytes
        // the label is "0" with no unit. For example, 5,000 bytes gives 4KB, and 3,000,000 bytes
        // becomes 2929 KB and then 2M; the remainder is dropped at each step.
        String size = "0";
        // Measures the same image-loader disk cache directory that the clear action empties.
        File file = ImageLoader.getInstance().getDiskCache().getDirectory();
        long length = getDirSize(file);
        if (length < 1024) {
            size = "0";
        } else {
            length = length / 1024;
            if (length < 1024) {
                size = "" + length + "KB";
            } else {
                length = length / 1024;
                size = "" + length + "M";
            }
        }
        return size;
    }

    /**
     * 获取文件夹大小
     *
     * @param dir 文件夹
     * @return long 单位为字节
     */
    private long getDirSize(File dir) {
        // Sums file lengths recursively through subdirectories. listFiles returns null for a path
        // that is not a readable directory, so such a path adds 0 instead of failing.
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                boolean isDir = file.isDirectory();
                if (isDir) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }
}
