/*
 * A Retrofit callback of the problem centre's presenters (made with the view they answer): an
 * answer in the PES envelope whose code is not "0" goes to onBusinessError, any other answer to
 * onSuccess (the caller looks at its status), and a call that failed on the way to onFail with
 * the cause's message.
 */
package hik.business.bbg.pephone.http;

import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    protected final BaseView view;

    public BaseCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() instanceof BaseHttpObj && !"0".equals(((BaseHttpObj<?>) response.body()).getCode())) {
            onBusinessError(response);
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(t.getMessage());
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String errorMessage);

    public abstract void onBusinessError(Response<T> response);
}
