/*
 * Callback of the PES calls answered in BaseApiResponse: code "0" goes to onSuccess; another code,
 * an HTTP error or a reply without a body go to onFailed with what came (null without a body), a
 * failed connection to onFailed with null. getFailedMsg gives the words for onFailed.
 */
package hik.business.bbg.pephone.http;

import android.content.Context;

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
        failure = context.getString(R.string.bbg_pephone_http_error_network);
        onFailed(null);
    }

    protected abstract void onSuccess(BaseApiResponse<T> baseApiResponse);

    protected abstract void onFailed(BaseApiResponse<T> response);

    /** The server's message, the transport's failure, or for a reply without data the empty-data words. */
    protected String getFailedMsg(BaseApiResponse<T> response) {
        if (response != null && response.getMsg() != null && !response.isSuccess()) {
            return response.getMsg();
        }
        if (failure != null) {
            return failure;
        }
        return context.getString(R.string.bbg_pephone_http_error_data_null);
    }
}
