/*
 * Settings screen whose five tappable rows share one click handler: clear the image cache, open
 * the about or feedback page, check for updates, or log out. The size of the image loader's disk
 * cache directory is summed recursively and shown in tvCache at creation and again after each
 * clear. Logout clears MyApplication.user and ends the LoginActivity.mTencent session when it is
 * valid. It then opens LoginActivity and blanks the stored user info through SharePrefrenceUtil.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.rl_cache)
    LinearLayout rlCache;

    @InjectView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @InjectView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @InjectView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @InjectView(R.id.tv_logout)
    TextView tvLogout;
    @InjectView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvCache is read straight after super.onCreate, so it must already be bound by the time
        // that call returns.
        tvCache.setText(getRubblishSize());
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_system_setting);
    }

    /**
     * Every row gets this activity as its listener, so onClick has to tell the rows apart by view
     * id.
     */
    @Override
    protected void addListener() {
        llFeedback.setOnClickListener(this);
        llAboutus.setOnClickListener(this);
        rlCache.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llCheckUpdate.setOnClickListener(this);
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cache://清除缓存
                // The label is recomputed only after clearDiskCache has run, so it shows the size
                // of the emptied directory.
                ImageLoader.getInstance().clearDiskCache();
                tvCache.setText(getRubblishSize());
                PromptManager.showToast(SystemSettingActivity.this, "清除缓存成功");
                break;

            case R.id.ll_aboutus:
                Intent aboutUsIntent = new Intent(SystemSettingActivity.this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.ll_feedback:
                Intent intent = new Intent(SystemSettingActivity.this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_check_update://检测更新
                CommonUtils.checkUpdate(SystemSettingActivity.this, true);
                break;
            case R.id.tv_logout://退出登录
                // With no logged-in user there is nothing to sign out of. The handler prompts,
                // opens LoginActivity and breaks out before any state is cleared.
                if (MyApplication.user == null) {
                    PromptManager.showToast(SystemSettingActivity.this, "您还没登录呢！");
                    startActivity(new Intent(SystemSettingActivity.this, LoginActivity.class));
                    break;
                }
                MyApplication.user = null;
                // 退出登录
                if (LoginActivity.mTencent != null) {
                    // logout runs only when mTencent exists and reports a valid session, so a null
                    // object or an expired session is skipped.
                    if (LoginActivity.mTencent.isSessionValid()) {
                        LoginActivity.mTencent.logout(this);
                    }
                }
                // 跳转到登录界面
                Intent loginIntent = new Intent(SystemSettingActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                // 清除保存的用户信息
                SharePrefrenceUtil.getInstance().setUerInfo("");
                PromptManager.showToast(SystemSettingActivity.this, "退出成功");
                break;
            default:
                break;
        }
    }

    /**
     * Formats the cache size using integer division by 1024: under 1024 bytes gives "0" with no
     * unit, under 1024 KB gives whole KB, and anything larger gives whole M. For 5,000,000 bytes:
     * 5,000,000/1024 = 4882, which is not under 1024, so 4882/1024 = 4 and the label is "4M". 3000
     * bytes gives "2KB".
     */
    private String getRubblishSize() {
        String cacheSize;
        File file = ImageLoader.getInstance().getDiskCache().getDirectory();
        long size = getDirSize(file);
        if (size < 1024) {
            cacheSize = "0";
        } else {
            size = size / 1024;
            if (size < 1024) {
                cacheSize = size + "KB";
            } else {
                size = size / 1024;
                cacheSize = size + "M";
            }
        }
        return cacheSize;
    }

    //递归方法计算文件的大小
    private long getDirSize(File dir) {
        // Adds the lengths of plain files and goes into each subdirectory through the same method.
        // listFiles returns null when dir is not a directory or cannot be read, and the method
        // then contributes 0 instead of failing.
        long result = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    result += getDirSize(child);
                } else {
                    result += child.length();
                }
            }
        }
        return result;
    }

}
