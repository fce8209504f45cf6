/*
 * Drives the network calls behind the order-payment screen and hands each result back to the
 * attached NewOrderView. Every request writes an appid into the parameter map it is given and
 * subscribes an ApiCallback. Each callback checks mView again before using it, because the view
 * may have detached while the request was in flight. createOrder and createOrder2 are the entry
 * points for placing an order: for pay types "1" and "5" they first query the V3 switch endpoint
 * and then branch to the V3, NewSee or old order request, while other pay types skip the switch.
 * Loading is shown before most requests and hidden on both the success and the failure path.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.text.TextUtils;

import com.bradedex.housekeeper.housemanger.bean.ActivitiesShareBean;
import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.http.new_see.NewSeeManager;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.NewPayManagerBuild;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.L;

/**
 * mView is inherited from BasePresenter and every method treats a null mView as a detached view.
 * Requests that show loading are only sent while a view is attached.
 */
public class NewOrderPresenter extends BasePresenter<NewOrderView> {

    /**
     * 获取支付方式
     */
    public void getPayType(SortedMap<String, String> stringStringSortedMap) {
        // This writes into the caller's own map, so any appid the caller already put there is
        // replaced and stays in the map after the call.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        // With no view attached, nothing is requested at all, so the pay types are never fetched.
        if (mView != null) {
            mView.showLoading();
            NewPayManagerBuild.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getPayTypeList(stringStringSortedMap), new ApiCallback<HousingResult<PayTypeBean>>() {
                @Override
                public void onSuccess(HousingResult<PayTypeBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.getPayType(model.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    // When the server gives no message, a fixed message asking to apply for online
                    // payment first is put in its place, so the view never receives an empty error
                    // text.
                    if (TextUtils.isEmpty(model.getErrmsg())) {
                        model.setErrmsg("请先申请开通线上支付");
                    }
                    if (mView != null) {
                        // onError is called before hideLoading, so the error is reported while the
                        // loading state is still up.
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 创建订单（支付类型为1或5时先查询V3开关）
     */
    public void createOrder(SortedMap<String, String> stringSortedMap, boolean isNew) {
        // A missing payType key, or a key mapped to null, falls through to the direct creation
        // path at the bottom of the method.
        if (stringSortedMap.containsKey("payType")) {
            String payType = stringSortedMap.get("payType");
            // The match is exact, so "01" or " 1" does not count. For example, payType "5" goes
            // through the switch query, while payType "2" with isNew true goes straight to
            // createNewSeeOrder.
            if (payType != null && (payType.equals("1") || payType.equals("5"))) {
                // The switch query uses its own fresh map holding only appid, so none of the order
                // parameters are sent with it, and stringSortedMap is left untouched until the
                // order call itself.
                SortedMap<String, String> createWXTradeMap = new TreeMap<>();
                createWXTradeMap.put("appid", "YOUR_APP_ID");
                if (mView != null) {
                    mView.showLoading();
                    // The subscription is registered with NewSeeManager, while the request itself
                    // comes from the NewPayManagerBuild API stores.
                    NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getBusinessOrderV3Switch(createWXTradeMap), new ApiCallback<HousingResult<Boolean>>() {
                        @Override
                        public void onSuccess(HousingResult<Boolean> model) {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                            // A null Boolean counts as off. Only a true value sends the order
                            // through createNewOrderV3, whose success goes to createShareMini.
                            // False or null picks the NewSee or the old endpoint by isNew.
                            if (model.getData() != null && model.getData()) {
                                createNewOrderV3(stringSortedMap);
                            } else {
                                if (isNew) {
                                    createNewSeeOrder(stringSortedMap);
                                } else {
                                    createOldOrder(stringSortedMap);
                                }
                            }
                        }

                        @Override
                        public void onFailure(HousingResult model) {
                            if (mView != null) {
                                mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                                mView.hideLoading();
                            }
                        }
                    });
                }
                // This return keeps the switch branch from also falling into the direct path
                // below, which would otherwise send a second order request right away.
                return;
            }
        }
        // This is reached for every pay type except "1" and "5". The isNew flag alone picks the
        // endpoint.
        if (isNew) {
            createNewSeeOrder(stringSortedMap);
        } else {
            createOldOrder(stringSortedMap);
        }
    }

    /**
     * 创建订单
     */
    public void createOrder2(SortedMap<String, String> stringSortedMap, boolean isNew) {
        // The gating is the same as in createOrder. Only the switch-on outcome differs: it calls
        // the view instead of creating a V3 order.
        if (stringSortedMap.containsKey("payType")) {
            String payType = stringSortedMap.get("payType");
            if (payType != null && (payType.equals("1") || payType.equals("5"))) {
                SortedMap<String, String> createWXTradeMap = new TreeMap<>();
                createWXTradeMap.put("appid", "YOUR_APP_ID");
                if (mView != null) {
                    mView.showLoading();
                    NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getBusinessOrderV3Switch(createWXTradeMap), new ApiCallback<HousingResult<Boolean>>() {
                        @Override
                        public void onSuccess(HousingResult<Boolean> model) {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                            L.ee("创建订单返回");
                            // When the switch is on, no order request is sent from here. The
                            // view's onShowWxDialog(true) is called and the map is not used again
                            // in this path.
                            if (model.getData() != null && model.getData()) {
                                L.ee("创建订单返回111");
                                if (mView != null) {
                                    mView.hideLoading();
                                    mView.onShowWxDialog(true);
                                }
                            } else {
                                // When the switch is off or null, the path matches createOrder:
                                // isNew true goes to the NewSee endpoint, false to the old one.
                                if (isNew) {
                                    L.ee("创建订单返回222");
                                    createNewSeeOrder(stringSortedMap);
                                } else {
                                    L.ee("创建订单返回333");
                                    createOldOrder(stringSortedMap);
                                }
                            }
                        }

                        @Override
                        public void onFailure(HousingResult model) {
                            if (mView != null) {
                                mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                                mView.hideLoading();
                            }
                        }
                    });
                }
                return;
            }
        }
        if (isNew) {
            createNewSeeOrder(stringSortedMap);
        } else {
            createOldOrder(stringSortedMap);
        }
    }


    /**
     * 旧版本创建订单
     */
    private void createOldOrder(SortedMap<String, String> stringStringSortedMap) {
        // Both the subscription and the request go through NewPayManagerBuild here, unlike the
        // NewSee and V3 paths, which subscribe through NewSeeManager.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        // The whole parameter map is logged, including the appid added just above.
        L.ee("请求 createOldOrder 参数：" + stringStringSortedMap);
        if (mView != null) {
            mView.showLoading();
            NewPayManagerBuild.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getBusinessOrder(stringStringSortedMap), new ApiCallback<HousingResult<NewOrderBean>>() {
                @Override
                public void onSuccess(HousingResult<NewOrderBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        // The result goes to the same createOrderSuccess callback that
                        // createNewSeeOrder uses, so the view receives the same kind of call
                        // whichever endpoint created the order.
                        mView.createOrderSuccess(model.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 通过 NewSee 接口创建订单
     */
    private void createNewSeeOrder(SortedMap<String, String> stringStringSortedMap) {
        // The appid goes into the caller's map before logging, so the logged map shows exactly
        // what is sent.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        L.ee("externalController/createBusinessOrderv2 参数：" + stringStringSortedMap.toString());
        if (mView != null) {
            mView.showLoading();
            // Both the service and the subscription come from NewSeeManager, separate from the
            // NewPayManagerBuild stores used by the old path.
            NewSeeManager.get().addSubscription(NewSeeManager.get().getApiService().getBusinessOrder(stringStringSortedMap), new ApiCallback<HousingResult<NewOrderBean>>() {
                @Override
                public void onSuccess(HousingResult<NewOrderBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.createOrderSuccess(model.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 请求 新版本的创建订单
     */
    public void createNewOrderV3(SortedMap<String, String> stringStringSortedMap) {
        // This is public and also reached from createOrder when the V3 switch is on. Its success
        // goes to createShareMini, not createOrderSuccess.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        if (mView != null) {
            mView.showLoading();
            NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getBusinessOrderV3(stringStringSortedMap), new ApiCallback<HousingResult<NewOrderBean>>() {
                @Override
                public void onSuccess(HousingResult<NewOrderBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.createShareMini(model.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 分享创建订单
     */
    public void createBusinessOrderCode(SortedMap<String, String> stringStringSortedMap) {
        // The result is delivered through createBusinessOrderCodeResult, separate from the other
        // order callbacks.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        if (mView != null) {
            mView.showLoading();
            NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().createBusinessOrderCode(stringStringSortedMap), new ApiCallback<HousingResult<NewOrderBean>>() {
                @Override
                public void onSuccess(HousingResult<NewOrderBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.createBusinessOrderCodeResult(model.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 分享创建订单-成功
     */
    public void createBusinessOrderCodeSuccess(SortedMap<String, String> stringStringSortedMap, String res) {
        // Both puts overwrite any existing appid or res key in the caller's map. A null res is
        // stored as a null value, since TreeMap permits null values.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        stringStringSortedMap.put("res", res);
        L.ee("分享回执参数：" + stringStringSortedMap.toString());
        // The request needs an attached view to be sent, yet it shows no loading and never calls
        // the view. Success and failure are only logged.
        if (mView != null) {
            NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().createBusinessOrderCodeSuccess(stringStringSortedMap), new ApiCallback<HousingResult<NewOrderBean>>() {
                @Override
                public void onSuccess(HousingResult<NewOrderBean> model) {
                    L.ee("回执成功");
                }

                @Override
                public void onFailure(HousingResult model) {
                    L.ee("回执失败:code=" + model.getErrcode());
                    L.ee("回执失败:errmsg=" + model.getErrmsg());
                }
            });
        }
    }

    /**
     * 判断业主是否有欠费
     */
    public void getArrearage(SortedMap<String, String> stringStringSortedMap) {
        // No loading is shown for this lookup, so it can run alongside other requests without
        // touching the loading state.
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        if (mView != null) {
            NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getArrearage(stringStringSortedMap), new ApiCallback<HousingResult<ArrearageBean>>() {
                @Override
                public void onSuccess(HousingResult<ArrearageBean> model) {
                    if (mView != null) {
                        // A reply whose data is null is dropped silently. The view hears nothing,
                        // while a failure still reaches onError.
                        if (model != null && model.getData() != null) {
                            mView.onArrearageBean(model.getData());
                        }
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                    }
                }
            });
        }
    }

    /**
     * 获取分享图片
     */
    public void getActivitiesShare(SortedMap<String, String> stringStringSortedMap) {
        stringStringSortedMap.put("appid", "YOUR_APP_ID");
        if (mView != null) {
            mView.showLoading();
            NewSeeManager.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getActivitiesShare(stringStringSortedMap), new ApiCallback<HousingResult<ActivitiesShareBean>>() {
                @Override
                public void onSuccess(HousingResult<ActivitiesShareBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        // When data is null the view still gets onShare520(null), so the view must
                        // handle a null picture.
                        if (model != null && model.getData() != null) {
                            mView.onShare520(model.getData().getSharePic());
                        } else {
                            mView.onShare520(null);
                        }
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    if (mView != null) {
                        mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                        mView.hideLoading();
                    }
                }
            });
        }
    }

}
