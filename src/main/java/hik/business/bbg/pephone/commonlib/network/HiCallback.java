/*
 * Callback of the PES calls answered in the plain envelope (BaseResponse): the data of a success
 * envelope goes to onSuccess; the server's message, an HTTP error or a failed connection to onError.
 */
package hik.business.bbg.pephone.commonlib.network;

import java.io.IOException;

import hik.business.bbg.pephone.bean.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HiCallback<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            onSuccess(body.getData());
        } else {
            onError(body == null ? "服务器异常" + response.code() : body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        onError(t instanceof IOException ? "网络异常，请检查网络" : t.getMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String errorMessage);
}
