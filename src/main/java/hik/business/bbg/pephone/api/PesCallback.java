/*
 * Callback of the PES calls answered in the envelope {code, msg, data}. Code "0" hands the data to
 * success (and, with the reply rebuilt around the data, to onSuccess); another code, an HTTP error
 * or a reply without a body go to error (and onError with the message); a failed connection goes
 * to error flagged as a network error. A screen overrides the pair it uses; parseErrorMessage
 * gives the words of a failure.
 */
package hik.business.bbg.pephone.api;

import android.content.Context;

import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.errcode.BaseException;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PesCallback<T> implements Callback<BaseHttpObj<T>> {

    private final Context context;

    public PesCallback() {
        this(HiFrameworkApplication.getInstance());
    }

    public PesCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<BaseHttpObj<T>> call, Response<BaseHttpObj<T>> response) {
        BaseHttpObj<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            String msg = BaseException.getErrorMsg(context, response.code());
            error(new IllegalStateException(msg), false);
            onError(msg);
        } else if (!"0".equals(body.getCode())) {
            error(new IllegalStateException(body.getMsg()), false);
            onError(body.getMsg());
        } else {
            success(body.getData(), false);
            onSuccess(Response.success(body.getData(), response.raw()), body.getData(), body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<BaseHttpObj<T>> call, Throwable t) {
        error(t, t instanceof IOException);
        onError(parseErrorMessage(t));
    }

    protected void success(T data, boolean fromCache) {
    }

    protected void error(Throwable throwable, boolean isNetError) {
    }

    public void onSuccess(Response<T> response, T data, String message) {
    }

    public void onError(String msg) {
    }

    /** A login renewed after the platform asked for one: the screen may send its request again. */
    public void inspectReLoginSuccess(Response response) {
    }

    /** The words of a failure: the network's, or the server's message. */
    protected String parseErrorMessage(Throwable throwable) {
        return throwable instanceof IOException || throwable.getMessage() == null
                ? BaseException.getErrorMsg(context, throwable) : throwable.getMessage();
    }
}
