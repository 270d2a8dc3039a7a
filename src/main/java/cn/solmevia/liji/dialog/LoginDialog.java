package cn.solmevia.liji.dialog;

import android.content.Context;

/**
 * The waiting dialog shown while the login request runs; the same as LoadingDialog.
 */
public class LoginDialog extends LoadingDialog {

    public LoginDialog(Context context) {
        super(context);
    }
}
