/*
 * Requests summary data as a single UrgeOverViewBean through UrgeOverViewModel and passes it to
 * the view. Success goes to getUrgeOverViewNext and failure to getUrgeOverViewError, each only
 * while mView is non-null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;
import com.bradedex.housekeeper.manager.constract.UrgeOverViewConstract;
import com.bradedex.housekeeper.manager.model.UrgeOverViewModel;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeOverViewPresenter extends BasePresenter<UrgeOverViewConstract.View> implements UrgeOverViewConstract.Presenter {

    private UrgeOverViewModel model;

    public UrgeOverViewPresenter(Context context) {
        this.model = new UrgeOverViewModel(context);
    }

    @Override
    public void getUrgeOverView(Map<String, RequestBody> map) {
        // The data is not checked here, so if the model reports success with a null bean, that
        // null is forwarded to the view as it is.
        model.getUrgeOverView(map, new BaseModelCallBack<UrgeOverViewBean>() {
            @Override
            public void onSuccess(UrgeOverViewBean data) {

                if (mView != null) {
                    mView.getUrgeOverViewNext(data);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getUrgeOverViewError(errorMsg);
                }
            }

            // Nothing runs here; all view updates happen in the two branches above.
            @Override
            public void onFinish() {

            }
        });

    }
}
