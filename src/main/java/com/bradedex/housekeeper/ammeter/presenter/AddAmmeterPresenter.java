/*
 * Loads the option lists that an add-meter form draws from and sends the finished form, relaying
 * every result back to the attached view. Each public method wraps a typed BaseModelCallBack
 * around one AddAmmeterModel request. The model does the fetching, and the callback only routes
 * the outcome: data goes to the view method named after the request with a Next suffix, and
 * failure text goes to requestError. No state beyond the model is kept, and the methods can be
 * called in any order. Each reply is matched to its request only by which callback object receives
 * it.
 */
package com.bradedex.housekeeper.ammeter.presenter;

import com.bradedex.housekeeper.ammeter.bean.AddAmmeterBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterClassifyBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterHouseBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterModelBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.bean.CTBean;
import com.bradedex.housekeeper.ammeter.bean.GatewayBean;
import com.bradedex.housekeeper.ammeter.bean.GroupBean;
import com.bradedex.housekeeper.ammeter.bean.PortBean;
import com.bradedex.housekeeper.ammeter.bean.PowerOffRuleBean;
import com.bradedex.housekeeper.ammeter.bean.RemindRuleBean;
import com.bradedex.housekeeper.ammeter.contract.AddAmmeterContract;
import com.bradedex.housekeeper.ammeter.model.AddAmmeterModel;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class AddAmmeterPresenter extends BasePresenter<AddAmmeterContract.View> implements AddAmmeterContract.Presenter {
    /**
     * One model instance is created with the presenter and shared by every request below. Requests
     * issued back to back all go through this same object.
     */
    AddAmmeterModel model = new AddAmmeterModel();

    @Override
    public void getGateway() {
        // A fresh callback is built on every call, so two overlapping getGateway requests each
        // deliver their own list to the view.
        BaseModelCallBack<List<GatewayBean>> callBack = new BaseModelCallBack<List<GatewayBean>>() {
            @Override
            public void onSuccess(List<GatewayBean> data) {
                // getView() is read again when the reply arrives because the view can be gone by
                // then. When it returns null, the result is simply dropped.
                if (getView() != null) {
                    getView().getGatewayNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            // No finishing step runs here. Anything the view must do after every reply has to hang
            // off its success or error handler instead.
            @Override
            public void onFinish() {

            }
        };
        model.getGateway(callBack);
    }

    @Override
    public void getStoreNumber(Map<String, String> params) {
        BaseModelCallBack<AmmeterHouseBean> callBack = new BaseModelCallBack<AmmeterHouseBean>() {
            @Override
            public void onSuccess(AmmeterHouseBean data) {
                if (getView() != null) {
                    getView().getStoreNumberNext(data);
                }
            }

            // Failures of these lookups and of submit all land in the one requestError handler.
            // The view learns which request failed only from the message text.
            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getStoreNumber(params, callBack);
    }

    @Override
    public void getSerialPort(Map<String, String> params) {
        BaseModelCallBack<List<PortBean>> callBack = new BaseModelCallBack<List<PortBean>>() {
            @Override
            public void onSuccess(List<PortBean> data) {
                if (getView() != null) {
                    getView().getSerialPortNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getSerialPort(params, callBack);
    }

    @Override
    public void getGrouping(Map<String, String> params) {
        BaseModelCallBack<List<GroupBean>> callBack = new BaseModelCallBack<List<GroupBean>>() {
            @Override
            public void onSuccess(List<GroupBean> data) {
                if (getView() != null) {
                    getView().getGroupingNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getGrouping(params, callBack);
    }

    @Override
    public void getClassify() {
        BaseModelCallBack<List<AmmeterClassifyBean>> callBack = new BaseModelCallBack<List<AmmeterClassifyBean>>() {
            @Override
            public void onSuccess(List<AmmeterClassifyBean> data) {
                if (getView() != null) {
                    getView().getClassifyNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getClassify(callBack);
    }

    @Override
    public void getModel() {
        BaseModelCallBack<List<AmmeterModelBean>> callBack = new BaseModelCallBack<List<AmmeterModelBean>>() {
            @Override
            public void onSuccess(List<AmmeterModelBean> data) {
                if (getView() != null) {
                    getView().getModelNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getModel(callBack);
    }

    @Override
    public void getProportion() {
        BaseModelCallBack<List<CTBean>> callBack = new BaseModelCallBack<List<CTBean>>() {
            @Override
            public void onSuccess(List<CTBean> data) {
                if (getView() != null) {
                    getView().getProportionNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getProportion(callBack);
    }

    @Override
    public void getBalanceRule() {
        BaseModelCallBack<List<RemindRuleBean>> callBack = new BaseModelCallBack<List<RemindRuleBean>>() {
            @Override
            public void onSuccess(List<RemindRuleBean> data) {
                if (getView() != null) {
                    getView().getBalanceRuleNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getBalanceRule(callBack);
    }

    @Override
    public void getOffRule() {
        BaseModelCallBack<List<PowerOffRuleBean>> callBack = new BaseModelCallBack<List<PowerOffRuleBean>>() {
            @Override
            public void onSuccess(List<PowerOffRuleBean> data) {
                if (getView() != null) {
                    getView().getOffRuleNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.getOffRule(callBack);
    }

    @Override
    public void submit(AddAmmeterBean params) {
        BaseModelCallBack<AmmeterSuccessBean> callBack = new BaseModelCallBack<AmmeterSuccessBean>() {
            @Override
            public void onSuccess(AmmeterSuccessBean data) {
                if (getView() != null) {
                    getView().submitNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().requestError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        model.submit(params, callBack);
    }

}
