/*
 * Drives the arrears detail screen. It loads a house's arrears list and owner data, then asks the
 * NewSee service about the house's project before the view gets the final callbacks. Separate
 * calls load members, dunning records, SMS templates, permissions, pay type and prepaid details.
 * Two request styles are mixed here: subscriptions through HousingManagerBuild, NewPayManagerBuild
 * and NewSeeManager that answer through ApiCallback onSuccess or onFailure, and direct OkGo posts
 * whose string bodies are parsed with Gson. Callbacks check mView for null before each view call,
 * because the view can detach while a request is in flight.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.bean.ArrearsDetailsBean;
import com.bradedex.housekeeper.housemanger.bean.HttpMemberResult;
import com.bradedex.housekeeper.housemanger.bean.HttpMessageResult;
import com.bradedex.housekeeper.housemanger.bean.HttpUrgeResult;
import com.bradedex.housekeeper.housemanger.bean.JudgePayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.LackOfDetailBeam;
import com.bradedex.housekeeper.housemanger.bean.ManagerResult;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.http.new_see.NewSeeManager;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.NewPayManagerBuild;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.view.LackOfDetailView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

/**
 * 欠费详情界面
 */

public class LackOfDetailPresent extends BasePresenter<LackOfDetailView> {


    public LackOfDetailPresent() {
        super();
    }


    /**
     * Does nothing while no view is attached, so no spinner is shown and no request goes out. On
     * success the list and owner info go to the view at once, then checkIsNewSee starts a second
     * request with the same result. That request's callback hides loading again and delivers the
     * NewSee flag.
     */
    public void getCheckList(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindArrearsDetailsByHouseId(map, ""), new ApiCallback<HousingResult<LackOfDetailBeam>>() {
                @Override
                public void onSuccess(HousingResult<LackOfDetailBeam> result) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.onLackDetailList(result.getData().getDetailList());
                        mView.onOwnerInfo(result);
                        // The project id that checkIsNewSee needs comes from this result's data,
                        // so the second request can only start after this one succeeds.
                        checkIsNewSee(result);
                    }
                }


                // A failed arrears fetch ends here, so checkIsNewSee never runs and the view gets
                // no NewSee flag.
                @Override
                public void onFailure(HousingResult result) {
                    if (mView != null) {
                        mView.hideLoading();
                        // The numeric errcode is turned into a string and passed to onError
                        // together with errmsg.
                        mView.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                    }

                }
            });

        }
    }


    /**
     * Posts the map as form fields to the recordInfo endpoint under Constant.addRecordPay. No
     * loading indicator is shown for this call.
     */
    public void getMapPoint(Map<String, String> map) {

        OkGo.<String>post(Constant.addRecordPay + "Api/recordInfo")
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getMapPoint", s);
                // Gson throws on a malformed body. The exception is caught and only logged, so in
                // that case the view gets no callback.
                try {
                    Gson gson = new Gson();
                    ArrearsDetailsBean bean = gson.fromJson(s, ArrearsDetailsBean.class);
                    if (mView != null) {
                        // The view gets the parsed bean whatever its errcode. Only after that does
                        // a code other than 200 also toast errmsg; for example, errcode 500
                        // reaches OnArrearsDetailsBean and also shows a toast.
                        mView.OnArrearsDetailsBean(bean);
                    }
                    if (bean.getErrcode() != 200) {
                        ToastUtils.showShort(bean.getErrmsg());
                    }

                } catch (Exception e) {
                    Log.i("getMapPoint", e.getLocalizedMessage());
                }
            }

            // Transport failures only toast the exception message, and the view is not told.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
            }
        });


    }


    /**
     * Fetches the owners of a house. The id is appended to the askpayment/proprietor path instead
     * of being sent as a parameter.
     */
    public void getMemberList(String id) {

        OkGo.<String>post(UrlConfig.getManager() + "app/askpayment/proprietor/" + id)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("getMapPoint", s);
                        try {
                            HttpMemberResult result = new Gson().fromJson(s, HttpMemberResult.class);
                            if (mView != null) {
                                // The data list goes to the view even when isServiceSuccess is
                                // false, and in that case getErrors is also toasted.
                                mView.getMemberList(result.getData());
                            }
                            if (!result.isServiceSuccess()) {
                                ToastUtils.showShort(result.getErrors());
                            }
                        } catch (Exception e) {
                            Log.i("getMapPointmember", e.getLocalizedMessage());
                            ToastUtils.showShort("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });


    }


    /**
     * Requests one page of dunning records for housesCode as a multipart form. The page size is
     * fixed at 20, and page is sent unchanged as pageNumber.
     */
    public void getUrgeList(String param, int page) {

        OkGo.<String>post(UrlConfig.getManager() + "app/dun/list")
                .isMultipart(true)
                .params("pageNumber", page)
                .params("pageSize", 20)
                .params("housesCode", param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("getMapPoint", s);
                        try {
                            HttpUrgeResult result = new Gson().fromJson(s, HttpUrgeResult.class);
                            if (mView != null) {
                                // The whole HttpUrgeResult is passed to the view, not just its
                                // data, so the view also receives the status and errors.
                                mView.getUrgeList(result);
                            }


                            if (!result.isServiceSuccess()) {
                                ToastUtils.showShort(result.getErrors());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析错误");
                            if (mView != null) {
                                mView.getUrgeListError();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(e.getMessage());
                        if (mView != null) {
                            mView.getUrgeListError();
                        }
                    }
                });


    }

    /**
     * Loads SMS templates with type 1 for housesCode. A null parse result, a parse exception and a
     * transport error all go to getUrgeListError, the same failure hook the dunning list uses.
     */
    public void getMessageList(String param) {
        Log.e("getMapPoint", UrlConfig.getManager() + "app/sms/template");
        OkGo.<String>post(UrlConfig.getManager() + "app/sms/template")
                .isMultipart(true)
                .params("type", 1)
                .params("housesCode", param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("getMapPoint", s);
                        try {
                            HttpMessageResult result = new Gson().fromJson(s, HttpMessageResult.class);
                            if (mView != null) {
                                if (result != null) {
                                    mView.getMessageList(result.getData());
                                } else {
                                    mView.getUrgeListError();
                                }


                            }


                            if (result != null && !result.isServiceSuccess()) {
                                ToastUtils.showShort(result.getErrors());
                            }
                        } catch (Exception e) {
                            Log.i("getMapPointurge", e.getLocalizedMessage());
                            if (mView != null) {
                                mView.getUrgeListError();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("getMapPointurge", e.getLocalizedMessage());
                        ToastUtils.showShort(e.getMessage());
                        if (mView != null) {
                            mView.getUrgeListError();
                        }
                    }
                });


    }


    /**
     * Posts housesCode to the updateArrear endpoint. The response is only logged, errors go only
     * to the superclass handler, and the view is never notified.
     */
    public void updateArrear(String code) {

        OkGo.<String>post(UrlConfig.getManager() + "app/updateArrear")
                .isMultipart(true)
                .params("housesCode", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("getMapPoint1", s);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }


    /**
     * Sends houseId as housesCode and houseperId as housekeeperUserId to the housekeeper auth
     * endpoint, then passes the ManagerResult data to getPermission. A null result or a parse
     * failure calls getUrgeListError. A transport error only reaches the superclass handler, so
     * the view is not told.
     */
    public void getPermission(String houseId, String houseperId) {


        OkGo.<String>post(UrlConfig.getManager() + "app/housekeeper/auth")
                .isMultipart(true)
                .params("housesCode", houseId)
                .params("housekeeperUserId", houseperId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("checkPermission", s);
                        try {
                            ManagerResult result = new Gson().fromJson(s, ManagerResult.class);
                            if (mView != null) {
                                if (result != null) {
                                    mView.getPermission(result.getData());
                                } else {
                                    mView.getUrgeListError();
                                }


                            }


                            if (result != null && !result.isServiceSuccess()) {
                                ToastUtils.showShort(result.getErrors());
                            }
                        } catch (Exception e) {
                            Log.i("getMapPointurge", e.getLocalizedMessage());
                            if (mView != null) {
                                mView.getUrgeListError();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }


    /**
     * Builds the parameters in a TreeMap, so they are held in key order: appid before projectId.
     * Unlike getCheckList, this call neither shows nor hides a loading indicator.
     */
    public void getJudgePayType(String projectId) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("appid", "YOUR_PAY_APP_ID");
        map.put("projectId", projectId);

        NewPayManagerBuild.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().getJudgePayType(map), new ApiCallback<HousingResult<JudgePayTypeBean>>() {
            @Override
            public void onSuccess(HousingResult<JudgePayTypeBean> model) {
                if (mView != null) {
                    // The JudgePayTypeBean is handed over as it is. On failure the view gets the
                    // same onError pair that the arrears request uses.
                    mView.getJudgePayType(model.getData());
                }
            }

            @Override
            public void onFailure(HousingResult hubResult) {
                if (mView != null) {
                    mView.onError(String.valueOf(hubResult.getErrcode()), hubResult.getErrmsg());
                }
            }
        });

    }

    /**
     * Second step after the arrears fetch. It calls checkProjectIsNewsee with the project id taken
     * from the arrears data.
     */
    private void checkIsNewSee(final HousingResult<LackOfDetailBeam> model) {
        if (model == null || model.getData() == null) {
            if (mView != null) {
                mView.hideLoading();
                mView.onOwnerInfo(model);
            }
            return;
        }
        NewSeeManager.get().addSubscription(NewSeeManager.get().getApiService().checkProjectIsNewsee(
                model.getData().getProjectId()
        ), new ApiCallback<HousingResult<Boolean>>() {
            @Override
            public void onSuccess(HousingResult<Boolean> result) {
                if (mView != null) {
                    mView.hideLoading();
                    // The flag is delivered before onLackDetailList and onOwnerInfo, so the view
                    // already has it when the list and owner info arrive a second time.
                    mView.onCheckNewSeeNext(result.getData().booleanValue());
                    mView.onLackDetailList(model.getData().getDetailList());
                    mView.onOwnerInfo(model);
                }
            }

            // On failure, loading is hidden and the error is reported, and the list is not sent
            // again. The view keeps what getCheckList already pushed.
            @Override
            public void onFailure(HousingResult result) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                }
            }
        });

    }

    /**
     * Looks up prepaid details through the NewSee service, keyed by houseId and projectId in a
     * sorted map, and binds the returned data to the view. No loading indicator is shown.
     */
    public void fetchPrepaidDetail(String projectId, String houseId) {
        SortedMap<String, String> maps = new TreeMap<>();
        maps.put("houseId", houseId);
        maps.put("projectId", projectId);
        NewSeeManager.get().addSubscription(NewSeeManager.get().getApiService().fetchPrepaidDetail(
                maps
        ), new ApiCallback<HousingResult<NewSeePrepaidDetail>>() {
            @Override
            public void onSuccess(HousingResult<NewSeePrepaidDetail> result) {
                if (mView != null) {
                    mView.bindPrepaidDetail(result.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                if (mView != null) {
                    mView.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                }
            }
        });

    }

}
