/*
 * Retrofit callback for the PES envelope: a successful reply with code "0" and data goes to
 * onSuccess, everything else (an HTTP error, another code, no data, a failed connection) to onError
 * with the server's message or the failure's.
 */
package hik.business.bbg.pephone.commonlib.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCall<T> implements Callback<BaseHttpObj<T>> {

    @Override
    public void onResponse(Call<BaseHttpObj<T>> call, Response<BaseHttpObj<T>> response) {
        if (!response.isSuccessful()) {
            onError(call, response.code() + " " + response.message());
            return;
        }
        BaseHttpObj<T> body = response.body();
        if (body == null) {
            onError(call, "响应体为空");
        } else if (!"0".equals(body.getCode())) {
            onError(call, body.getMsg());
        } else if (body.getData() == null && !acceptsEmptyData()) {
            onError(call, body.getMsg());
        } else {
            onSuccess(call, body, body.getData());
        }
    }

    @Override
    public void onFailure(Call<BaseHttpObj<T>> call, Throwable t) {
        if (!call.isCanceled()) {
            onError(call, t.getMessage());
        }
    }

    /** Whether a reply without data counts as success. */
    boolean acceptsEmptyData() {
        return false;
    }

    protected abstract void onSuccess(Call<BaseHttpObj<T>> call, BaseHttpObj<T> httpObj, T data);

    protected abstract void onError(Call<BaseHttpObj<T>> call, String error);
}
