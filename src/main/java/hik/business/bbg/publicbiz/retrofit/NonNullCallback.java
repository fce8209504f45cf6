package hik.business.bbg.publicbiz.retrofit;

import hik.business.bbg.pephone.R;
import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.model.BBGResponse;
import hik.business.bbg.publicbiz.util.Utils;

import retrofit2.Call;

/**
 * Callback variant that treats null data as failure. A successful response without data reaches
 * onFail with code -1 and the server-error message, so onSuccess always gets non-null data.
 */
public abstract class NonNullCallback<T> extends AbstractCallback<T> {

    @Override
    protected void handleNullableData(Call<BBGResponse<T>> call, T data) {
        if (data == null) {
            onFail(call, new BBGException(-1, Utils.getString(R.string.bbg_publicbiz_server_error)));
        } else {
            onSuccess(call, data);
        }
    }

    protected abstract void onSuccess(Call<BBGResponse<T>> call, T data);
}
