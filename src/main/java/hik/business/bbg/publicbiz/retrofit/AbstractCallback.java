package hik.business.bbg.publicbiz.retrofit;

import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.model.BBGResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that turns every outcome into either data or one BBGException. onResponse
 * first checks the HTTP status and body, then the business code. Any BBGException from those
 * checks is routed through onFailure, which also wraps transport errors, so subclasses see a
 * single onFail path. Subclasses decide in handleNullableData whether null data counts as success.
 */
abstract class AbstractCallback<T> implements Callback<BBGResponse<T>> {

    @Override
    public void onResponse(Call<BBGResponse<T>> call, Response<BBGResponse<T>> response) {
        try {
            BBGResponse<T> bbgResponse = NetDataHandler.handleResponse(response);
            T data = NetDataHandler.handleBBGResponse(bbgResponse);

            handleNullableData(call, data);
        } catch (BBGException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<BBGResponse<T>> call, Throwable t) {
        BBGException bbgException = NetDataHandler.wrapAsBBGException(t);
        onFail(call, bbgException);
    }

    protected abstract void handleNullableData(Call<BBGResponse<T>> call, T data);

    protected abstract void onFail(Call<BBGResponse<T>> call, BBGException e);
}
