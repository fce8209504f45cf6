/*
 * Retrofit callback of the calls whose reply carries its own success flag (PesBaseResponse,
 * PesStatisticsResponse): a reply with a body goes to onResponse, which reads the flag; an HTTP
 * error or a reply without a body to onError (with null); a failed connection to onFailure.
 */
package hik.business.bbg.pephone.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HikCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onResponse(response.body());
        } else {
            onError(null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(t);
    }

    protected abstract void onResponse(T response);

    protected abstract void onError(T response);

    protected abstract void onFailure(Throwable t);
}
