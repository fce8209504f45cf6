/*
 * Loading helper whose loading and error states come from R.layout.layout_helper. The constructor
 * inflates that layout without attaching it to a parent. It passes the layout's loading and error
 * sections to the base class and wires the error section's reload button to the given LoadData.
 */
package com.bradedex.housekeeper.http.network;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.zhusx.core.helper._BaseLoadingHelper;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

public abstract class SimpleLoadingHelperListener<T> extends _BaseLoadingHelper<LoadData.Api, T> {

    public SimpleLoadingHelperListener(View root, final LoadData<T> loadData) {
        super(root);
        View rootView = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_helper, null, false);
        View loadingView = rootView.findViewById(R.id.layout_loading);
        View errorView = rootView.findViewById(R.id.layout_error);
        View tvReLoad = errorView.findViewById(R.id.tv_reload);
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the LoadData given to the constructor.
                loadData._reLoadData();
            }
        });
        _setLoadingView(loadingView);
        _setErrorView(errorView);
    }

    @Override
    public void __onError(View errorView, HttpRequest request, IHttpResult<T> iHttpResult, boolean isNetworkError, String errorMessage) {
        // An empty message leaves whatever text the layout already shows in tv_error.
        if (!TextUtils.isEmpty(errorMessage)) {
            TextView tvError = (TextView) errorView.findViewById(R.id.tv_error);
            tvError.setText(errorMessage);
        }
    }

}
