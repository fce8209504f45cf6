/*
 * Runs the prepayment screen's server calls: the monthly fee for a house, discount information,
 * two kinds of prepayment submission, a project-type check, a project's parking spaces and an
 * activities switch. Each public method builds a request from the shared API store and hands it,
 * with a callback, to a subscription manager. The method returns at once, and the result arrives
 * later through the callback. Callbacks pass the data to the attached view, or pass the error code
 * and message to onError; the two submit methods use addDGJPreSuccess and addDGJPreFailed instead.
 * The calls need no particular order and share no state beyond the view.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.bean.GetPrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;
import com.bradedex.housekeeper.housemanger.bean.PriceBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback2;
import com.bradedex.housekeeper.housemanger.new_http.HousingManager;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult2;
import com.bradedex.housekeeper.housemanger.view.PrepaidSelectView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

public class PrepaidSelectPresenter extends BasePresenter<PrepaidSelectView> {

    private Context context;

    public PrepaidSelectPresenter(Context context) {
        this.context = context;
    }

    // 获取每月应收缴物业费
    public void getMoneyByHouseId (SortedMap<String, String> map) {
        // The caller's sorted map is sent as the request parameters. The response data is reduced
        // to its monthly fee before it reaches the view.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().getMoneyByHouseId(map, ""), new ApiCallback<HousingResult<PriceBean>>() {
            @Override
            public void onSuccess(HousingResult<PriceBean> model) {
                // The response arrives after this method has returned, so the view is checked
                // again here. With no view attached, the result is dropped without notice.
                if (mView == null) {
                    return;
                }
                mView.getMonthMoney(model.getData().getMonthFee());
            }

            @Override
            public void onFailure(HousingResult model) {
                if (mView == null) {
                    return;
                }
                // Failures pass the server's error code and message through unchanged, so the view
                // decides how to show them.
                mView.onError(model.getErrcode(), model.getErrmsg());
            }
        });
    }

    // 预缴费 折扣信息
    public void getReceivablesList (SortedMap<String, String> map) {
        // Calls getDiscount and passes the whole GetPrepaidBean to the view, not a single field.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().getDiscount(map, ""), new ApiCallback<HousingResult<GetPrepaidBean>>() {
            @Override
            public void onSuccess(HousingResult<GetPrepaidBean> model) {
                if (mView == null) {
                    return;
                }
                mView.getDiscount(model.getData());
                Log.d("sfaadsfas", "onSuccess: " + model.toString());
            }

            @Override
            public void onFailure(HousingResult model) {
                if (mView == null) {
                    return;
                }
                mView.onError(model.getErrcode(), model.getErrmsg());
            }
        });
    }

    // 提交递归谈预缴费
    public void addDgjPre (SortedMap<String, String> map) {
        // Submits the prepayment described by map. On failure only the error message reaches the
        // view, not the code.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().addDgjPre(map, ""), new ApiCallback<HousingResult<EmptyBean>>() {
                    @Override
                    public void onSuccess(HousingResult<EmptyBean> model) {
                        if (mView == null) {
                            return;
                        }
                        mView.addDGJPreSuccess(model.getData());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        if (mView == null) {
                            return;
                        }
                        mView.addDGJPreFailed(model.getErrmsg());
                    }
                });
    }

    //提交预缴费
    public void prepaidPayment (SortedMap<String, String> map) {
        // Reports through the same addDGJPreSuccess and addDGJPreFailed callbacks as addDgjPre, so
        // the view handles both submissions with one pair of methods.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().prepaidPayment(map, ""), new ApiCallback<HousingResult<EmptyBean>>() {
                    @Override
                    public void onSuccess(HousingResult<EmptyBean> model) {
                        if (mView == null) {
                            return;
                        }
                        mView.addDGJPreSuccess(model.getData());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        if (mView == null) {
                            return;
                        }
                        mView.addDGJPreFailed(model.getErrmsg());
                    }
                });
    }
    //判断项目是否为 Newsee 项目
    public void checkProjectIsNewsee(String projectCode){
        // Sends only the project code, without a parameter map. The Boolean in the response is
        // handed on unchanged.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().checkProjectIsNewsee(projectCode), new ApiCallback<HousingResult<Boolean>>() {
                    @Override
                    public void onSuccess(HousingResult<Boolean> model) {
                        if (mView == null) {
                            return;
                        }
                        mView.onCheckProjectIsNewsee(model.getData());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(model.getErrcode(), model.getErrmsg());
                    }
                });
    }

    /**
     * 查询项目车位
     */
    public void fetchParkingList(String projectId) {
        // Fetches the parking spaces for projectId and gives the list to bindParkingList exactly
        // as returned.
        HousingManager.get().addSubscription(
                HousingManagerBuild.get().getApiStores().fetchParkingList(projectId), new ApiCallback<HousingResult<List<ParkingBean>>>() {
                    @Override
                    public void onSuccess(HousingResult<List<ParkingBean>> model) {
                        if (mView == null) {
                            return;
                        }
                        mView.bindParkingList(model.getData());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(model.getErrcode(), model.getErrmsg());
                    }
                });
    }

    // 获取活动开关状态
    public void getActivitiesStatus () {
        // Unlike the other methods, this goes through HousingManagerBuild's own addSubscription.
        // It requests a full URL built from the activities server base plus a fixed path. It uses
        // ApiCallback2, whose result carries code and msg instead of errcode and errmsg.
        HousingManagerBuild.get().addSubscription(
                HousingManagerBuild.get().getApiStores().getActivitiesStatus(UrlConfig.getActivities_server() + "sys/config/getActivitiesStatus"),
                new ApiCallback2<HousingResult2<Boolean>>() {
                    @Override
                    public void onSuccess(HousingResult2<Boolean> model) {
                        if (mView == null) {
                            return;
                        }
                        mView.getActivitiesStatus(model.getData());
                    }

                    @Override
                    public void onFailure(HousingResult2 model) {
                        if (mView == null) {
                            return;
                        }
                        // HousingResult2 names its fields code and msg; they are mapped onto the
                        // same onError that the other calls use.
                        mView.onError(model.getCode(), model.getMsg());
                    }
                });
    }
}
