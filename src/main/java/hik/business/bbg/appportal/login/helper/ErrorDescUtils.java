/*
 * Turns numeric error codes from login, password change and keep-alive results into display text.
 * Each static method is a switch from a code to the text that BBGUtils.getString returns for a
 * string resource id, and each has its own default for codes it does not list. The login mapping
 * also takes the raw error message, but reads it only when the code is -1. No state is kept
 * between calls.
 */
package hik.business.bbg.appportal.login.helper;

import android.text.TextUtils;

import hik.business.bbg.appportal.utils.BBGUtils;
import hik.business.bbg.pephone.R;

public class ErrorDescUtils {
    private static final String TAG = "ErrorDescUtils";

    /**
     * Resolves a login failure code to text. Codes not listed, 0 included, fall to the
     * connect-failed-check-ip text. 404 and 502 share the bad-request text, and 408 gets the
     * request-timeout text. Several listed codes (400, 112201732, 112201733, 112201737, 112201738,
     * 112201739, 112201744) also resolve to connect-failed-check-ip, so changing the default alone
     * will not change what they show.
     */
    public static String getLoginDescWithErrorCode(int errorCode, String errorMsg) {
        String msg;
        switch (errorCode) {
            // -1 is the only case that reads errorMsg. The branches test for empty, then the exact
            // timeout text, then substrings, and each of them picks the connect-failed-check-ip
            // text.
            case -1:
                // isEmpty is tested first, so the contains calls below never run on a null
                // errorMsg, which would throw NullPointerException.
                if (TextUtils.isEmpty(errorMsg)) {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                } else if (TextUtils.equals("connect timed out", errorMsg)) {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                } else if (errorMsg.contains("time")) {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                } else if (errorMsg.contains("Failed to connect to")) {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                } else if (errorMsg.contains("Unable to resolve host")) {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                } else {
                    msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                }
                break;
            case 400:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            case 404:
            case 502:
                msg = BBGUtils.getString(R.string.isms_portal_error_bad_request);
                break;
            case 408:
                msg = BBGUtils.getString(R.string.isms_portal_request_timeout);
                break;
            // Large codes are matched exactly. Both 112197634 and 112201760 map to the
            // auto-login-ticket-invalid text.
            case 112197634:
                msg = BBGUtils.getString(R.string.isms_portal_error_auto_login_ticket_invalid);
                break;
            case 112201740:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_forbidden);
                break;
            case 112197635:
                msg = BBGUtils.getString(R.string.isms_portal_unknown_error);
                break;
            case 112201730:
                msg = BBGUtils.getString(R.string.isms_portal_ip_or_mac_limit);
                break;
            case 112201736:
                msg = BBGUtils.getString(R.string.isms_portal_ad_auth_fail);
                break;
            case 112201741:
                msg = BBGUtils.getString(R.string.isms_portal_error_password_not_strong_msg);
                break;
            case 112201743:
                msg = BBGUtils.getString(R.string.isms_portal_error_password_expired_msg);
                break;
            // 112201731, 112201735, 112201749 and 112201751 all give the user-or-password-wrong
            // text across two case groups. The password-change mapping gives 112201751 a different
            // text.
            case 112201749:
            case 112201751:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_or_pwd_wrong);
                break;
            case 112201733:
            case 112201738:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            case 112201734:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_not_exist);
                break;
            case 112201731:
            case 112201735:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_or_pwd_wrong);
                break;
            case 112201737:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            case 112201739:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            case 112201754:
                msg = BBGUtils.getString(R.string.isms_portal_error_first_login_tip);
                break;
            case 112201755:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_blocked);
                break;
            case 112201756:
            case 112201757:
                msg = BBGUtils.getString(R.string.isms_portal_error_need_verifyCode);
                break;
            case 112201758:
                msg = BBGUtils.getString(R.string.isms_portal_error_verify_code_error);
                break;
            case 112201759:
                msg = BBGUtils.getString(R.string.isms_portal_error_verify_code_empty);
                break;
            case 112201760:
                msg = BBGUtils.getString(R.string.isms_portal_error_auto_login_ticket_invalid);
                break;
            case 112201761:
                msg = BBGUtils.getString(R.string.isms_portal_core_service_not_config);
                break;
            case 112201762:
                msg = BBGUtils.getString(R.string.isms_portal_online_user_exceeded_limit);
                break;
            case 112201744:
            case 112201732:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            default:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
        }
        return msg;
    }

    /**
     * Resolves a password-change failure code. It lists fewer codes than the login mapping, and
     * here 112201751 yields the password-error text. It takes no message, so -1 falls to the
     * default.
     */
    public static String getModifyPasswordDescWithErrorCode(int errorCode) {
        String msg;
        switch (errorCode) {
            case 400:
                msg = BBGUtils.getString(R.string.isms_portal_connect_failed_check_ip);
                break;
            case 404:
            case 502:
                msg = BBGUtils.getString(R.string.isms_portal_error_bad_request);
                break;
            case 408:
                msg = BBGUtils.getString(R.string.isms_portal_request_timeout);
                break;
            case 112201740:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_forbidden);
                break;
            case 112201741:
                msg = BBGUtils.getString(R.string.isms_portal_error_password_not_strong_msg);
                break;
            case 112201743:
                msg = BBGUtils.getString(R.string.isms_portal_error_password_expired_msg);
                break;
            case 112201751:
                msg = BBGUtils.getString(R.string.isms_portal_error_password_error);
                break;
            case 112201755:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_blocked);
                break;
            default:
                // The fallback is a literal rather than a resource, so its Chinese text does not
                // follow the device locale. It embeds the code: 123 gives text ending in "[ 123
                // ]".
                msg = "未知错误,请联系管理员！错误码[ " + errorCode + " ]";
                break;
        }
        return msg;
    }

    /**
     * Resolves a keep-alive failure code. The six listed codes reuse the login mapping's
     * resources. Every other code, including 0 and -1, yields the keep-failed-content text rather
     * than a connect error.
     */
    public static String getKeepAliveDescWithErrorCode(int errorCode) {
        String msg;
        switch (errorCode) {
            case 112201734:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_not_exist);
                break;
            case 112201736:
                msg = BBGUtils.getString(R.string.isms_portal_ad_auth_fail);
                break;
            case 112201740:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_forbidden);
                break;
            case 112201755:
                msg = BBGUtils.getString(R.string.isms_portal_error_user_blocked);
                break;
            case 112201760:
                msg = BBGUtils.getString(R.string.isms_portal_error_auto_login_ticket_invalid);
                break;
            case 112201762:
                msg = BBGUtils.getString(R.string.isms_portal_online_user_exceeded_limit);
                break;
            default:
                msg = BBGUtils.getString(R.string.isms_portal_keep_failed_content);
                break;
        }
        return msg;
    }
}
