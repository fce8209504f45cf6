/*
 * Callback of the calls whose reply is a Resp* envelope (result 0 on success and the data under
 * "detail"): hands the data to onSuccess, anything else to onFail with the server's message or
 * the failure's. The presenter it works for hides its view's wait indicator first.
 */
package hik.business.bbg.pephone.api;

import android.support.annotation.Nullable;

import hik.business.bbg.pephone.bean.Resp.RespBase;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseCallbackDelegate<T> implements Callback {

    private final BasePresenterImpl<?> presenter;

    public BaseCallbackDelegate(BasePresenterImpl<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        presenter.getView().hideWait();
        Object body = response.body();
        if (!response.isSuccessful() || !(body instanceof RespBase)) {
            onFail(response.code(), response.code() + " " + response.message());
        } else if (((RespBase) body).getResult() != 0) {
            onFail(((RespBase) body).getResult(), ((RespBase) body).getMsg());
        } else {
            onSuccess((T) ((RespBase) body).getDetail());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        presenter.getView().hideWait();
        onFail(-1, t.getMessage());
    }

    public abstract void onSuccess(@Nullable T data);

    public abstract void onFail(int errorCode, String errorMsg);
}
