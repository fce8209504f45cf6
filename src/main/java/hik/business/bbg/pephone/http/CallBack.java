/*
 * Callback of the PES statistics calls answered in BaseApiResponse: a success envelope goes to
 * onSuccess; an error envelope, an HTTP error or a failed connection to onFailed (with null when
 * there is no envelope), and getFailedMsg turns that into the message to show.
 */
package hik.business.bbg.pephone.http;

import android.content.Context;

import java.io.IOException;

import hik.business.bbg.pephone.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<BaseApiResponse<T>> {

    private final Context context;
    private String failure;

    public CallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<BaseApiResponse<T>> call, Response<BaseApiResponse<T>> response) {
        BaseApiResponse<T> body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            onSuccess(body);
        } else {
            failure = body == null ? context.getString(R.string.bbg_pephone_http_error_server) + response.code() : null;
            onFailed(body);
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponse<T>> call, Throwable t) {
        failure = context.getString(t instanceof IOException ? R.string.bbg_pephone_http_error_network : R.string.bbg_pephone_data_parse_error);
        onFailed(null);
    }

    protected abstract void onSuccess(BaseApiResponse<T> baseApiResponse);

    protected abstract void onFailed(BaseApiResponse<T> response);

    /** The server's message, else what went wrong on the way, else that the answer held no data. */
    protected String getFailedMsg(BaseApiResponse<T> response) {
        if (response != null && response.getMsg() != null) {
            return response.getMsg();
        }
        return failure != null ? failure : context.getString(R.string.bbg_pephone_http_error_data_null);
    }
}
