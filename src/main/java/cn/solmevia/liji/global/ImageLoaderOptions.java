/*
 * Builds one DisplayImageOptions the first time it is asked for and returns that same object
 * afterwards. The default picture covers loading, failure and an empty address, and images are
 * cached both in memory and on disk.
 */
package cn.solmevia.liji.global;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cn.solmevia.liji.R;

/**
 * 共用的ImageLoader显示配置
 */
public class ImageLoaderOptions {
    private static DisplayImageOptions options;

    /**
     * 加载中/失败/地址为空时显示默认图片, 缓存到内存和磁盘
     */
    public static DisplayImageOptions options() {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.default_loading)
                    .showImageOnFail(R.mipmap.default_loading)
                    .showImageForEmptyUri(R.mipmap.default_loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return options;
    }
}
