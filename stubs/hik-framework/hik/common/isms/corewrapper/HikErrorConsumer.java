/*
 * Stand-in for the Hik ISMS core wrapper's error consumer (not served): turns any error into the
 * HikApiException that subclasses read from apiException after super.accept.
 */
package hik.common.isms.corewrapper;

import java.io.IOException;

import io.reactivex.functions.Consumer;

public class HikErrorConsumer<T extends Throwable> implements Consumer<T> {
    protected HikApiException apiException;

    @Override
    public void accept(T throwable) throws Exception {
        if (throwable instanceof HikApiException) {
            apiException = (HikApiException) throwable;
        } else if (throwable instanceof IOException) {
            apiException = new HikApiException(HikApiException.NETWORK_ERROR, "网络连接失败");
        } else {
            apiException = new HikApiException(HikApiException.UNKNOWN,
                    throwable == null || throwable.getMessage() == null ? "未知错误" : throwable.getMessage());
        }
    }
}
