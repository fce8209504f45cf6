/*
 * Retrofit callback for the PES envelope {code, msg, data} that hands on only the data or the
 * failure: a reply with code "0" gives onSuccess its data, anything else (an HTTP error, another
 * code, a failed connection) gives onFailure a Throwable carrying the server's message or the
 * failure's.
 */
package hik.business.bbg.pephone.commonlib.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T> implements Callback<BaseHttpObj<T>> {

    @Override
    public void onResponse(Call<BaseHttpObj<T>> call, Response<BaseHttpObj<T>> response) {
        BaseHttpObj<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(new Exception(response.code() + " " + response.message()));
        } else if (!"0".equals(body.getCode())) {
            onFailure(new Exception(body.getMsg()));
        } else {
            onSuccess(body.getData());
        }
    }

    @Override
    public void onFailure(Call<BaseHttpObj<T>> call, Throwable t) {
        if (!call.isCanceled()) {
            onFailure(t);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable t);
}
