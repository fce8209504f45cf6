/* The words shown for a PES call that failed: by HTTP status, or with no network. */
package hik.business.bbg.pephone.commonlib.utils;

import retrofit2.Call;

public class StatusUtil {

    public static String errorCodeConverter(int code, Call<?> call) {
        if (code == 401 || code == 403) {
            return "登录已失效，请重新登录";
        }
        if (code == 404) {
            return "请求的服务不存在";
        }
        if (code >= 500) {
            return "服务器异常(" + code + ")";
        }
        return "请求失败(" + code + ")";
    }

    public static String noNetworkConverter() {
        return "网络连接失败，请检查网络";
    }
}
