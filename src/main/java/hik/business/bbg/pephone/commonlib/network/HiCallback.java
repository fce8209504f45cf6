/*
 * Callback of the PES calls answered in the envelope {code, msg, data}: code "0" hands the data to
 * onSuccess; another code, an HTTP error, a reply without a body or a failed connection hand the
 * message to onError.
 */
package hik.business.bbg.pephone.commonlib.network;

import hik.business.bbg.pephone.bean.BaseResponse;
import hik.business.bbg.pephone.errcode.BaseException;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HiCallback<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(BaseException.getErrorMsg(HiFrameworkApplication.getInstance(), response.code()));
        } else if (!"0".equals(body.getCode())) {
            onError(body.getMsg());
        } else {
            onSuccess(body.getData());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        onError(BaseException.getErrorMsg(HiFrameworkApplication.getInstance(), t));
    }

    public abstract void onSuccess(T result);

    public abstract void onError(String msg);
}
