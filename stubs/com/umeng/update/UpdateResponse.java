/*
 * Small working replacement of the Umeng update service SDK: the update information, the newer
 * version that was found (not the real SDK).
 */
package com.umeng.update;

public class UpdateResponse {
    public final int versionCode;

    public UpdateResponse(int versionCode) {
        this.versionCode = versionCode;
    }
}
