/*
 * Runs a Retrofit call when its LiveData first becomes active and posts the result. For
 * ApiResponse types a failure is posted as an ApiResponse carrying the error, so observers see a
 * msg; for other types a failure posts null.
 */
package com.bradedex.housekeeper.fuwu.net;

import android.arch.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {

    private final Type responseType;
    private final boolean isApiResponse;

    public LiveDataCallAdapter(Type responseType, boolean isApiResponse) {
        this.responseType = responseType;
        this.isApiResponse = isApiResponse;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<R> adapt(final Call<R> call) {
        return new LiveData<R>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                call.enqueue(new Callback<R>() {
                    @Override
                    public void onResponse(Call<R> call, Response<R> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            postValue(response.body());
                        } else {
                            postError(new ApiResponse<>(response.code(), response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<R> call, Throwable t) {
                        postError(new ApiResponse<>(t));
                    }
                });
            }

            @SuppressWarnings("unchecked")
            private void postError(ApiResponse<Object> error) {
                postValue(isApiResponse ? (R) error : null);
            }
        };
    }
}
