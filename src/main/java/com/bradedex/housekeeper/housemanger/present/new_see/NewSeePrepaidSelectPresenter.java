/*
 * Backs the coupon-selection screen with three independent server queries: the discount list,
 * whether the activities feature is enabled, and whether a project takes part. Each method
 * registers a request and its callback with a singleton manager and returns at once. The result
 * reaches the view later through a matching view method. Failures go to onError with the server's
 * code and message. Each callback checks mView, inherited from BasePresenter, for null because the
 * view may be detached before the response arrives. The calls share no state and can be issued in
 * any order.
 */
package com.bradedex.housekeeper.housemanger.present.new_see;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;
import com.bradedex.housekeeper.housemanger.http.new_see.NewSeeManager;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback2;
import com.bradedex.housekeeper.housemanger.new_http.HousingManager;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult2;
import com.bradedex.housekeeper.housemanger.view.new_see.NewSeePrepaidSelectView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

/**
 * 描述：选择优惠券
 */
public class NewSeePrepaidSelectPresenter extends BasePresenter<NewSeePrepaidSelectView> {

    private static final String TAG = "NewSeePrepaidSelect";


    private Context context;
    /**
     * Stores the context only; the requests below never read it.
     */
    public NewSeePrepaidSelectPresenter(Context context) {
        this.context = context;
    }


    /**
     * The caller's map is passed straight to getDiscount along with an empty second argument, so
     * every query key must already be in it. On success the view receives the response's data list
     * unchanged.
     */
    public void getReceivablesList(SortedMap<String, String> map) {
        NewSeeManager.get().addSubscription(NewSeeManager.get().getApiService().getDiscount(map,""), new ApiCallback<HousingResult<List<NewSeePrepaidBean>>>() {
            @Override
            public void onSuccess(HousingResult<List<NewSeePrepaidBean>> listHousingResult) {
                if (mView!=null){mView.getDiscount(listHousingResult.getData());}
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                if (mView!=null){mView.onError(httpResult.getErrcode(),httpResult.getErrmsg());}
            }
        });
    }

    /**
     * 查询首看活动是否可用
     */
    public void getActivitiesStatus() {
        // Unlike the other two methods, no request is sent at all when no view is attached.
        if (mView!=null){
            // The endpoint URL is built at call time by appending the path to the base returned by
            // UrlConfig.getActivities_server(), so a change to that base takes effect on the next
            // call.
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getActivitiesStatus(UrlConfig.getActivities_server()+"sys/config/getActivitiesStatus"), new ApiCallback2<HousingResult2<Boolean>>() {
                @Override
                public void onSuccess(HousingResult2<Boolean> data) {
                    // The Boolean payload is forwarded as is, so the view must handle a null
                    // value.
                    if (mView!=null){mView.getActivitiesStatus(data.getData());}
                }

                @Override
                public void onFailure(HousingResult2 httpResult2) {
                    if (mView!=null){mView.onError(httpResult2.getCode(),httpResult2.getMsg());}
                }
            });
        }
    }


    /**
     * 查询项目是否为首看项目
     */

    public void checkProjectIsNewsee(String projectId) {
        // The project id is the only input; the Boolean answer comes back through
        // onCheckProjectIsNewsee.
        HousingManager.get().addSubscription(HousingManagerBuild.get().getApiStores().checkProjectIsNewsee(projectId), new ApiCallback<HousingResult<Boolean>>() {
            @Override
            public void onSuccess(HousingResult<Boolean> booleanHousingResult) {
                if (mView!=null){mView.onCheckProjectIsNewsee(booleanHousingResult.getData());}
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                if (mView!=null){mView.onError(httpResult.getErrcode(),httpResult.getErrmsg());}
            }
        });
    }
}
