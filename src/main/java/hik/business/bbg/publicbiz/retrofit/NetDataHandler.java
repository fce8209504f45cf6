/*
 * Turns Retrofit results and failures into BBGException with a code and a display message.
 * handleResponse rejects non-200 statuses and null bodies. handleBBGResponse rejects bodies that
 * fail the business check and parses hex or decimal codes. wrapAsBBGException normalises any
 * Throwable so callbacks see a single type. handleError maps an exception to text, replacing a few
 * fixed codes with the login-expired or token-invalid message. All text comes from string
 * resources through Utils.getString.
 */
package hik.business.bbg.publicbiz.retrofit;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import hik.business.bbg.hipublic.other.Logger;
import hik.business.bbg.hipublic.utils.StringUtil;
import hik.business.bbg.pephone.R;
import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.model.BBGResponse;
import hik.business.bbg.publicbiz.util.Utils;
import hik.common.isms.corewrapper.HikApiException;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 网络数据处理类
 */
public class NetDataHandler {

    private static final String TAG = "NetDataHandler";

    public static <T> T handleResponse(Response<T> response) throws BBGException {
        // Only exactly 200 passes, so 201 or 204 are treated as failures too.
        int httpCode = response.code();
        T body = response.body();
        if (httpCode != HttpURLConnection.HTTP_OK) {
            String message;
            // The message depends only on the status class: 404 gives service_not_found, 503 gives
            // server_error and 302 gives request_failed.
            if (httpCode >= 400 && httpCode < 500) {
                message = Utils.getString(R.string.bbg_publicbiz_service_not_found);
            } else if (httpCode >= 500 && httpCode < 600) {
                message = Utils.getString(R.string.bbg_publicbiz_server_error);
            } else {
                message = Utils.getString(R.string.bbg_publicbiz_request_failed);
            }
            // The error body is read only to log the server's text and possibly replace the code.
            // The thrown message stays the status-class text above.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                String realMessage = null;
                try {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    if (jsonObject.has("msg")) {
                        realMessage = jsonObject.getString("msg");
                    } else if (jsonObject.has("message")) {
                        realMessage = jsonObject.getString("message");
                    }
                    if (jsonObject.has("code")) {
                        // A "code" in the body overrides the HTTP status, so a 400 with
                        // {"code":123} throws code 123. A non-integer code lands in the catch and
                        // leaves the status in place.
                        httpCode = jsonObject.getInt("code");
                    }
                } catch (Exception e) {
                    realMessage = Utils.getString(R.string.bbg_publicbiz_request_failed);
                }
                Logger.e(TAG, "handleResponse: realError = " + realMessage);
            }
            throw new BBGException(httpCode, message);
        }
        // A 200 with an empty body throws code 200 with the server-error message.
        if (body == null) {
            throw new BBGException(httpCode, Utils.getString(R.string.bbg_publicbiz_server_error));
        }
        return body;
    }

    public static <T> T handleBBGResponse(BBGResponse<T> bbgResponse) throws BBGException {
        return handleBBGResponse(bbgResponse, false);
    }

    public static <T> T handleBBGResponse(BBGResponse<T> bbgResponse, boolean checkDataNonnull)
            throws BBGException {
        String code = bbgResponse.getCode();
        T data = bbgResponse.getData();
        //if is failed, throw an exception with code and message
        if (!bbgResponse.judgeSuccess()) {
            // A failed response without a code gets -1 and the server's msg.
            if (code == null) {
                throw new BBGException(-1, bbgResponse.getMsg());
            } else {
                int intCode = -1;
                // contains is used, not startsWith. "0x1f" becomes "1f" and parses as 31 in base
                // 16. A value above 0x7fffffff, such as "0x80000000", overflows parseInt, so the
                // code stays -1.
                if (code.contains("0x")) {
                    code = code.replace("0x", "");
                    try {
                        intCode = Integer.parseInt(code, 16);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Decimal text such as "500" gives 500; anything unparseable leaves -1.
                        intCode = Integer.parseInt(code);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                throw new BBGException(intCode, bbgResponse.getMsg());
            }
        }

        //只有在要求返回为nonnull data时会检查哦

        if (checkDataNonnull && data == null) {
            throw new BBGException(-1, Utils.getString(R.string.bbg_publicbiz_server_error));
        }
        return data;
    }

    /**
     * Builds a success envelope with code "0" and both msg and message set. This lets locally
     * produced data go through the same path as a server reply.
     */
    public static <T> BBGResponse<T> wrapAsBBGResponse(T data) {
        BBGResponse<T> response = new BBGResponse<>();
        response.setCode("0");
        response.setMsg("success");
        response.setMessage("success");
        response.setData(data);
        return response;
    }

    public static BBGException wrapAsBBGException(Throwable throwable) {
        BBGException bbgException;
        // HikApiException keeps its own error code and message.
        if (throwable instanceof HikApiException) {
            HikApiException hikApiException = (HikApiException) throwable;
            int errorCode = hikApiException.getErrorCode();
            String message = throwable.getMessage();
            bbgException = new BBGException(errorCode, message);
        } else if (throwable instanceof BBGException) {
            // An existing BBGException is returned unchanged, so its code survives a second wrap.
            bbgException = (BBGException) throwable;
        } else {
            String error = handleError(throwable);
            // Any other throwable gets code -1 and the text from handleError. The recorded cause
            // is the throwable itself, so its stack trace is kept.
            bbgException = new BBGException(-1, error, throwable);
        }
        return bbgException;
    }

    public static String handleError(Throwable throwable) {
        return handleError(throwable, Utils.getString(R.string.bbg_publicbiz_request_failed));
    }

    public static String handleError(Throwable throwable, String defaultError) {
        // The exception's message passes through, except for the codes in the switch below.
        if (throwable instanceof BBGException) {
            String message = throwable.getMessage();
            Logger.d(TAG, "handleError: real message = " + message);
            int code = ((BBGException) throwable).getCode();
            switch (code) {
                case 400:
                    // For code 400, the server's message is kept only when it contains Chinese;
                    // otherwise the generic request-failed text replaces it.
                    boolean containChinese = StringUtil.containChinese(message);
                    if (!containChinese) {
                        message = Utils.getString(R.string.bbg_publicbiz_request_failed);
                    }
                    break;
                case 616628230:
                case 2301972:
                case 288621058:
                    message = Utils.getString(R.string.bbg_publicbiz_login_expired);
                    break;
                case 420544518:
                case 544276486:
                    message = Utils.getString(R.string.bbg_publicbiz_token_invalid);
                    break;
                default:
                    break;
            }
            return message;
        } else if (throwable instanceof SocketTimeoutException) {
            return Utils.getString(R.string.bbg_publicbiz_connect_timeout);
        } else if (throwable instanceof HttpException) {
            return Utils.getString(R.string.bbg_publicbiz_connect_fail);
        } else if (throwable instanceof ConnectException) {
            return Utils.getString(R.string.bbg_publicbiz_network_not_available);
        } else if (throwable instanceof JsonSyntaxException) {
            return Utils.getString(R.string.bbg_publicbiz_data_parse_exception);
        } else if (throwable instanceof MalformedJsonException) {
            return Utils.getString(R.string.bbg_publicbiz_data_parse_exception);
        }
        // Other throwables, such as UnknownHostException, get the caller's default text.
        return defaultError;
    }

}
