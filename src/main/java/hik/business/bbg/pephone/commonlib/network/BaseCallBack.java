/*
 * Callback of the PES list calls answered in the plain envelope (BaseResponse of a list): a reply
 * with a body goes to onSuccess; an HTTP error, a reply without a body or a failed connection to
 * onFailure, which logs it.
 */
package hik.business.bbg.pephone.commonlib.network;

import java.util.List;

import hik.business.bbg.pephone.bean.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<BaseResponse<List<T>>> {

    @Override
    public void onResponse(Call<BaseResponse<List<T>>> call, Response<BaseResponse<List<T>>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            onSuccess(call, response);
        } else {
            String msg = response.body() == null ? response.code() + " " + response.message() : response.body().getMsg();
            onFailure(call, new Exception(msg));
        }
    }

    public abstract void onSuccess(Call<BaseResponse<List<T>>> call, Response<BaseResponse<List<T>>> response);

    @Override
    public void onFailure(Call<BaseResponse<List<T>>> call, Throwable t) {
        android.util.Log.w("BaseCallBack", "request failed: " + t.getMessage());
    }
}
