package hik.business.bbg.publicbiz.retrofit;

import hik.business.bbg.publicbiz.model.BBGResponse;

import retrofit2.Call;

/**
 * Callback variant that passes data to onSuccess even when it is null; only errors reach onFail.
 */
public abstract class NullableCallback<T> extends AbstractCallback<T> {

    @Override
    protected void handleNullableData(Call<BBGResponse<T>> call, T data) {
        onSuccess(call, data);
    }

    protected abstract void onSuccess(Call<BBGResponse<T>> call, T data);
}
