/*
 * Registers an alias with JPush for this device and retries on one failure code. setAlias checks
 * the alias, then posts it to mHandler, whose callback calls JPushInterface.setAliasAndTags. The
 * result comes back to mAliasCallback, which for code 6002 posts the stored alias again after a
 * delay. This forms a retry loop that ends once another code arrives.
 */
package cn.solmevia.liji.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class PushAliasUtils {
    private static final int DELAYED = 5;

    private String alias;
    private Context context;
    public PushAliasUtils(Context context, String alias) {
        this.context = context;
        this.alias = alias;
    }
    public void setAlias() {
        if (!JpushUtils.isValidTagAndAlias(alias)) {
            throw new RuntimeException("alias不合法！");
        }
        Message msg = new Message();
        msg.obj = alias;
        mHandler.sendMessage(msg);
    }
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        //设置好别名的结果回调
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    //设置失败五秒后重试
                    Message msg = new Message();
                    msg.obj = PushAliasUtils.this.alias;
                    // DELAYED counts seconds, so the retry waits 1000 * 5 = 5000 ms.
                    mHandler.sendMessageDelayed(msg, 1000 * DELAYED);
                    break;
                default:
            }
        }
    };

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this object, so the instance
     * must be created on a thread that has one.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //①.上下文  ②.别名  ③.标签  4.回掉函数
            JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
            return false;
        }
    });
}
