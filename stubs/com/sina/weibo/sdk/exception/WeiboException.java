/*
 * Plain stand-in of the Sina Weibo sign-in SDK: its error type (not the real SDK).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
