/*
 * Small working replacement of the Umeng update service SDK: the update-check listener (not the real SDK).
 */
package com.umeng.update;

public interface UmengUpdateListener {
    /**
     * @param updateStatus 0 有更新，1 没有更新，2 非 wifi，3 超时
     * @param updateInfo   更新信息；没有更新时为 null
     */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
