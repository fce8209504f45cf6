/*
 * Stand-in for the Hik component library's HTTP callback (hik.common.hbp.componentslib, not
 * served): a Retrofit callback that hands a reply with a body to success and anything else (an
 * HTTP error, no body, a failed connection) to failed with the HTTP code (-1 without one) and a
 * message.
 */
package hik.common.hbp.componentslib;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Callback<T> implements retrofit2.Callback<T> {

    public abstract void success(T result);

    public abstract void failed(int errorCode, String errorMessage);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            success(response.body());
        } else {
            failed(response.code(), response.code() + " " + response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        failed(-1, t.getMessage());
    }
}
