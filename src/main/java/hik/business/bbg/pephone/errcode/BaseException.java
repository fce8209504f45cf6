/*
 * Turns an HTTP status or a failed call into the message shown to the user.
 */
package hik.business.bbg.pephone.errcode;

import android.content.Context;

import java.io.IOException;

import hik.business.bbg.pephone.R;

public class BaseException {

    public static String getErrorMsg(Context context, int httpCode) {
        return context.getString(httpCode >= 500 ? R.string.bbg_pephone_http_error_server : R.string.bbg_pephone_http_return_exception) + httpCode;
    }

    public static String getErrorMsg(Context context, Throwable t) {
        if (t instanceof IOException) {
            return context.getString(R.string.bbg_pephone_http_error_network);
        }
        return context.getString(R.string.bbg_pephone_data_parse_error);
    }
}
