/*
 * Plain stand-in of the JPush push service SDK: the callback of setAliasAndTags (not the real SDK).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /**
     * @param code 0 为成功，6002 为超时
     */
    void gotResult(int code, String alias, Set<String> tags);
}
