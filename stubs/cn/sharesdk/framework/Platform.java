/*
 * Plain stand-in of the ShareSDK sign-in and share SDK: a platform signed in to its one local
 * account; showUser answers that account and share succeeds, without any client or server (not
 * the real SDK).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 一个分享/登录平台。像真的 SDK 一样，结果在一个后台线程上交给 PlatformActionListener.
 */
public abstract class Platform {
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final PlatformDb mDb;
    private PlatformActionListener mListener;
    /** 最近一次分享的平台名（类名）和内容，供查看 */
    public static String lastSharePlatform;
    public static HashMap<String, Object> lastShare;

    protected Platform(String userId) {
        mDb = new PlatformDb(userId);
    }

    /** 本地账号的资料，字段名与该平台的接口相同. */
    protected abstract HashMap<String, Object> getLocalUser();

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** @param account null 表示当前登录的账号 */
    public void showUser(String account) {
        // The account argument is ignored; any request answers with the local account's data.
        complete(ACTION_USER_INFOR, getLocalUser());
    }

    public void share(ShareParams params) {
        lastSharePlatform = getClass().getSimpleName();
        lastShare = new HashMap<String, Object>(params.mParams);
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * Unlike the real SDK, which reaches the platform's app or server and can report onError or
     * onCancel, this stub only ever calls onComplete. It does so on a new daemon thread, and drops
     * the result when no listener is set.
     */
    private void complete(final int action, final HashMap<String, Object> res) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onComplete(Platform.this, action, res);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 分享的内容.
     */
    public static class ShareParams {
        private final HashMap<String, Object> mParams = new HashMap<String, Object>();

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setSite(String site) {
            mParams.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mParams.put("siteUrl", siteUrl);
        }
    }
}
