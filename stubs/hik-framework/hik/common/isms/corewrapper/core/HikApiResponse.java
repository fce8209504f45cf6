/*
 * Stand-in for the Hik ISMS core wrapper's platform answer (not served): {"code":"0","msg":..,
 * "data":..}; create turns an HTTP answer into one (an HTTP failure gives a failed response).
 */
package hik.common.isms.corewrapper.core;

import retrofit2.Response;

public class HikApiResponse<T> {
    private String code;
    private String msg;
    private T data;
    private transient boolean responseFailed;

    public static <T> HikApiResponse<T> create(Response<HikApiResponse<T>> response) {
        HikApiResponse<T> body = response == null ? null : response.body();
        if (response == null || !response.isSuccessful() || body == null) {
            HikApiResponse<T> failed = new HikApiResponse<>();
            failed.code = String.valueOf(response == null ? 404 : response.code());
            failed.msg = response == null ? "Response is empty" : response.message();
            failed.responseFailed = true;
            return failed;
        }
        return body;
    }

    /** True when the HTTP request itself failed (no platform answer). */
    public boolean isResponseFailed() {
        return responseFailed;
    }

    public boolean isSuccess() {
        return !responseFailed && "0".equals(code);
    }

    public int errorCode() {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
