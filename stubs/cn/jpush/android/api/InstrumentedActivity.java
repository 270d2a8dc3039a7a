/*
 * Plain stand-in of the JPush push service SDK: a plain Activity (not the real SDK).
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
