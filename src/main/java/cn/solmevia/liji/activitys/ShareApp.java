package cn.solmevia.liji.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.solmevia.liji.R;

/**
 * Shares the app: opens the system share chooser with the app name as text, then closes.
 */
public class ShareApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "分享"));
        finish();
    }
}
