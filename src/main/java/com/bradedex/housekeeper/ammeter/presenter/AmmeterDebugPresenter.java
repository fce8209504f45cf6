/*
 * Sends read, power-off and power-on commands for a meter and queries its status, reporting each
 * outcome to the debug view. The model performs the calls, and the callbacks here only pick which
 * view method receives success or failure, skipping the view when getView() returns null.
 * getStatus is the only request whose handle is returned, so its caller can dispose of it. The
 * other three return nothing and finish whenever the model invokes their callback.
 */
package com.bradedex.housekeeper.ammeter.presenter;

import com.bradedex.housekeeper.ammeter.bean.AmmeterStatusBean;
import com.bradedex.housekeeper.ammeter.contract.AmmeterDebugContract;
import com.bradedex.housekeeper.ammeter.model.AmmeterDebugModel;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AmmeterDebugPresenter extends BasePresenter<AmmeterDebugContract.View> implements AmmeterDebugContract.Presenter {

    /**
     * Built in the constructor and used by all four requests.
     */
    private AmmeterDebugModel model;

    public AmmeterDebugPresenter() {
        model = new AmmeterDebugModel();
    }

    @Override
    public void reading(Map<String, String> params) {
        // The raw BaseModelCallBack leaves the reply typed as Object. That reply is ignored, so
        // readingNext takes no argument and only signals that the command went through.
        model.reading(params, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().readingNext();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().readingError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getOff(Map<String, String> params) {
        // As with reading, the reply body is discarded, and only success or the error message
        // reaches the view.
        model.getOff(params, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().getOffNext();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getOffError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getOn(Map<String, String> params) {
        // Follows the same shape as getOff, with success reported through getOnNext.
        model.getOn(params, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().getOnNext();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getOffError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public Disposable getStatus(Map<String, String> params) {
        // The Disposable from the model is passed straight back to the caller. The presenter keeps
        // no reference to it, so disposing it from outside is the only way to stop this request
        // from here.
        return model.getStatus(params, new BaseModelCallBack<AmmeterStatusBean>() {
            @Override
            public void onSuccess(AmmeterStatusBean data) {
                if (getView() != null) {
                    getView().getStatusNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getStatusError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
