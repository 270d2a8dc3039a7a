/*
 * Plain stand-in of the Tencent QQ sign-in SDK: the error passed to IUiListener.onError; the
 * stand-in never fails (not the real SDK).
 */
package com.tencent.tauth;

public class UiError {
}
