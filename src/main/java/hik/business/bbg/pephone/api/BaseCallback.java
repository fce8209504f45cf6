/*
 * A Retrofit callback of the patrol module's presenters: every answer, whatever its HTTP status,
 * goes to onSuccess (the caller looks at the body), and a call that failed on the way goes to
 * onError with the cause's message.
 */
package hik.business.bbg.pephone.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t.getMessage());
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(Call<T> call, String message);
}
