/*
 * Lets Retrofit interface methods return LiveData by giving them a LiveDataCallAdapter, and
 * declines every other return type so other registered factories can handle it.
 */
package com.bradedex.housekeeper.fuwu.net;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?,?> get(Type returnType, Annotation[] annotations,
                                Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it moves on to
        // the next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // Takes T out of LiveData<T>; for LiveData<ApiResponse<Integer>> this is
        // ApiResponse<Integer>, whose raw type makes isApiResponse true.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        boolean isApiResponse = rawObservableType == ApiResponse.class;
        // A non-generic T such as LiveData<String> fails this check and reaches the exception
        // below.
        if (observableType instanceof ParameterizedType) {
            return new LiveDataCallAdapter<>(observableType, isApiResponse);
        }
        throw new IllegalArgumentException("resource must be parameterized");
    }
}
