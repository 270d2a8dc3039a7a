/*
 * Plain stand-in of the Umeng update service SDK: the update information; the stand-in never has
 * one (not the real SDK).
 */
package com.umeng.update;

public class UpdateResponse {
}
