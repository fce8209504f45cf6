/*
 * A PES reply handler that hands the reply's body to onSuccess whatever its HTTP status, for the
 * caller to judge by the body's code; a failed call goes to onFailure.
 */
package hik.business.bbg.pephone.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PatrolCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(response, response.body());
    }

    public abstract void onSuccess(Response<T> response, T body);
}
