/*
 * Base presenter that keeps one attached view and a map of Retrofit calls, which detachView
 * cancels after dropping the view. Whenever no view is attached, getView returns the result of the
 * subclass's setView(), freshly created on each call.
 */
package hik.business.bbg.pephone.mvp;

import android.content.Context;
import android.util.ArrayMap;

import hik.common.hi.framework.manager.HiFrameworkApplication;

import hik.business.bbg.pephone.bean.PesResponse;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    private V mView;

    protected ArrayMap<String, Call> callMap = new ArrayMap<>();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    /** Whether a screen is attached (a reply that comes after it left is dropped). */
    public boolean isViewAttached() {
        return mView != null;
    }

    /** The text of a failed call's cause, for the error toast. */
    protected String getException(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
    }

    @Override
    public void detachView() {
        mView = null;
        if (!callMap.isEmpty()) {
            Set<String> keys = callMap.keySet();
            for (String key :
                    keys) {
                callMap.get(key).cancel();
            }
        }
    }

    public Context getContext() {
        return HiFrameworkApplication.getInstance();
    }

    public V getView() {
        return mView == null ? setView() : mView;
    }

    /** The words a failed request shows: a network failure as such, anything else by its own message. */
    protected String showThrowableMsg(Context context, Throwable t) {
        return t instanceof java.io.IOException ? context.getString(hik.business.bbg.pephone.R.string.bbg_pephone_net_fail)
                : t.getMessage();
    }

    public abstract V setView();

    /** A failed PES call: the envelope's code (or the HTTP status, -1 for no answer) and the words to show. */
    public static class ExceptionEntity {
        private final int code;
        private final String error;

        public ExceptionEntity(int code, String error) {
            this.code = code;
            this.error = error;
        }

        public int getCode() {
            return code;
        }

        public String getError() {
            return error;
        }
    }

    /** Reads the PES envelope: code 0 hands its data to onSuccess, anything else goes to onFail. */
    public abstract static class CallBackAdapter<T> implements Callback<PesResponse<T>> {
        private final BasePresenterImpl<?> presenter;

        public CallBackAdapter(BasePresenterImpl<?> presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<PesResponse<T>> call, Response<PesResponse<T>> response) {
            PesResponse<T> body = response.body();
            if (body == null) {
                onFail(new ExceptionEntity(response.code(), presenter.getContext()
                        .getString(hik.business.bbg.pephone.R.string.bbg_pephone_http_return_exception)));
            } else if (body.code == 0) {
                onSuccess(body.data);
            } else {
                onFail(new ExceptionEntity(body.code, body.msg));
            }
        }

        @Override
        public void onFailure(Call<PesResponse<T>> call, Throwable t) {
            if (!call.isCanceled()) {
                onFail(new ExceptionEntity(-1, presenter.showThrowableMsg(presenter.getContext(), t)));
            }
        }

        public abstract void onSuccess(T data);

        public void onFail(ExceptionEntity exceptionEntity) {
        }
    }
}
