/*
 * The prompt shown when a server answers that the session is no longer valid (code "1005",
 * e.g. the account signed in on another device): the stored password is dropped and OK opens
 * the login screen.
 */
package www.jinke.com.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import www.jinke.com.library.db.SessionInfo;

public class LoginHitDialog {

    public static final String SESSION_INVALID = "1005";
    /** The app's login screen, opened by name as the other library screens do. */
    public static final String LOGIN_ACTIVITY = "com.bradedex.housekeeper.ui.activity.LoginActivity";

    private static AlertDialog dialog;

    public static void errorState(final Activity activity, String code) {
        if (activity == null || activity.isFinishing() || !SESSION_INVALID.equals(code)) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> {
                    d.dismiss();
                    // The password is dropped so the start screen does not sign in again by
                    // itself; the user name stays for the login form.
                    SessionInfo old = CommonlyUtils.getSessionInfo(activity);
                    SessionInfo kept = new SessionInfo();
                    kept.setUserName(old.getUserName());
                    CommonlyUtils.saveSession(activity, kept);
                    Intent intent = new Intent();
                    intent.setClassName(activity.getPackageName(), LOGIN_ACTIVITY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .create();
        dialog.show();
    }
}
