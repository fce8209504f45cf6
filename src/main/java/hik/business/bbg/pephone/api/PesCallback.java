/*
 * Callback of the PES statistics calls answered in the plain envelope (BaseResponse). Its callers
 * take the answer in one of two forms, so both are offered: success(data, fromCache) and
 * error(throwable, isNetError), or onSuccess(response, data, message) and onError(message).
 * inspectReLoginSuccess would repeat a call after the platform token was renewed; the stand-in
 * platform's token does not run out, so nothing calls it.
 */
package hik.business.bbg.pephone.api;

import android.content.Context;

import java.io.IOException;

import hik.business.bbg.pephone.bean.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PesCallback<T> implements Callback<BaseResponse<T>> {

    public PesCallback() {
    }

    public PesCallback(Context context) {
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            success(body.getData(), false);
            onSuccess(Response.success(body.getData(), response.raw()), body.getData(), body.getMsg());
        } else {
            String msg = body == null ? "服务器异常" + response.code() : body.getMsg();
            error(new Exception(msg), false);
            onError(msg);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        error(t, t instanceof IOException);
        onError(t instanceof IOException ? "网络异常，请检查网络" : t.getMessage());
    }

    protected void success(T data, boolean fromCache) {
    }

    protected void error(Throwable throwable, boolean isNetError) {
    }

    public void onSuccess(Response<T> response, T data, String message) {
    }

    public void inspectReLoginSuccess(Response response) {
    }

    public void onError(String msg) {
    }
}
