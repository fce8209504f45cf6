/*
 * Converts any request failure into a ResponseThrowable carrying an int code and a user-facing
 * message, and can show that message as a toast. handleException tests the throwable's type in a
 * fixed order. The ERROR constants supply the codes for local failures, while ServerException and
 * ApiException keep their own codes.
 */
package com.bradedex.housekeeper.exam.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.errorhandler.ApiException;
import com.bradedex.housekeeper.exam.errorhandler.NetException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandle {

    /**
     * toLeast decides whether the message is shown as a toast. Parse errors and unknown errors are
     * never shown, whatever its value.
     */
    public static ResponseThrowable handleException(Throwable e, boolean toLeast) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // The switch has only a default branch, so every HTTP status, 401 and 500 alike, gets
            // HTTP_ERROR and the same message.
            switch (httpException.code()) {
                default:
                    ex.message = "网络错误";
                    if (toLeast) {
                        ToastUtils.show(ex.message);
                    }
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's own code replaces the ERROR constants here, and its message is copied
            // over unchanged.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "连接失败";  //均视为网络错误
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else if (e instanceof ApiException) {
            // The ApiException keeps its code and message. This is how ApiCallback passes a
            // non-200 errcode, for example 401, straight through to its subscriber.
            ex = new ResponseThrowable(e, ((ApiException) e).getCode());
            ex.message = e.getMessage();
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else if (e instanceof NetException
                || e instanceof UnknownHostException) {
            // NetException and UnknownHostException share NO_NET_ERROR, so a failed host lookup is
            // reported the same way as a missing connection.
            ex = new ResponseThrowable(e, ERROR.NO_NET_ERROR);
            ex.message = "网络未连接";
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            if (toLeast) {
                ToastUtils.show(ex.message);
            }
            return ex;
        } else {
            // Anything not matched above, including plain RuntimeExceptions and unlisted
            // IOExceptions, falls through to UNKNOWN.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }


    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * SSL_ERROR, TIMEOUT_ERROR and NO_NET_ERROR are the codes that the matching branches of
         * handleException assign.
         */
        public static final int SSL_ERROR = 1005;

        public static final int TIMEOUT_ERROR = 1006;

        public static final int NO_NET_ERROR = 1008;

        public static final int API_ERROR = 1007;
    }

    /**
     * HTTP 状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * message is a public field separate from Throwable's own message. Because the constructor
     * passes the cause to super, getMessage() returns the cause's toString(), not this field.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        /**
         * code holds either an ERROR constant or a code taken from a ServerException or an
         * ApiException. message stays null until handleException sets it.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }


    /**
     * 服务器异常
     */
    public class ServerException extends RuntimeException {
        /**
         * This is an inner, non-static class, so creating one needs an ExceptionHandle instance.
         * handleException reads its code and message fields directly.
         */
        public int code;
        public String message;
    }
}
