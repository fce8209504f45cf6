/*
 * Retrofit callback for the PES envelope read as BaseResp {code, msg, data}: a reply with code
 * "0" goes to onSuc with the whole response, anything else to onFail with the envelope (for a
 * failed connection or an HTTP error, one that carries the failure's message).
 */
package hik.business.bbg.pephone.commonlib.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.bean.BaseResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NormInfoCallBack<T> implements Callback<BaseResp<T>> {

    @Override
    public void onResponse(Call<BaseResp<T>> call, Response<BaseResp<T>> response) {
        BaseResp<T> body = response.body();
        if (response.isSuccessful() && body != null && "0".equals(body.getCode()) && body.getData() != null) {
            onSuc(response);
        } else {
            onFail(call, body != null ? body : failure(response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<BaseResp<T>> call, Throwable t) {
        if (!call.isCanceled()) {
            onFail(call, failure(t.getMessage()));
        }
    }

    /** An envelope that carries only a failure's message. */
    private static BaseResp failure(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return new Gson().fromJson(o, BaseResp.class);
    }

    protected abstract void onSuc(Response<BaseResp<T>> response);

    protected abstract void onFail(Call<BaseResp<T>> call, BaseResp resp);
}
