/*
 * Sets up the shared ImageLoader, JPush and the preference-based helpers when the process starts,
 * before any component runs. It also keeps the logged-in user in a static field for the whole
 * process.
 */
package cn.solmevia.liji.global;

import android.app.Application;

import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.SharePrefrenceUtil;
import cn.solmevia.liji.utils.ShowMsg;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 自定义Application类,初始化ImageLoader、极光推送和收藏工具
 */
public class MyApplication extends Application {
    /**
     * 全局保存的用户数据
     */
    public static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        // CollectionUtils uses its preferences without checks, so initSupportUtils has to run here
        // before any of them is used.
        initImageLoader();
        initJpush();
        initSupportUtils();

    }

    /**
     * 初始化收藏工具类、SharedPreferences工具类和ShowMsg的上下文
     */
    private void initSupportUtils() {
        CollectionUtils.init(getApplicationContext());
        SharePrefrenceUtil.init(getApplicationContext());
        ShowMsg.init(getApplicationContext());
    }

    /**
     * 共用的图片显示配置
     */
    public static DisplayImageOptions DISPLAY_IMAGE_OPTIONS() {
        return ImageLoaderOptions.options();
    }

    /**
     * 初始化极光推送
     */
    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        // The LRU memory cache holds 3 * 1024 * 1024 = 3,145,728 bytes. The loader also runs five
        // threads, keeps at most 500 disk files, and keeps only one decoded size per image in
        // memory.
        int memoryCacheSize = 3 * 1024 * 1024;
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5)
                .memoryCache(new LruMemoryCache(memoryCacheSize))
                .memoryCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(500)
                .denyCacheImageMultipleSizesInMemory()
                .build();
        ImageLoader.getInstance().init(configuration);
    }
}
