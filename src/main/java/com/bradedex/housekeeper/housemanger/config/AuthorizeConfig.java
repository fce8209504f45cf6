/*
 * Requests an app authorization for the current user. init stores the activity and loads its user
 * info. getAppOauth puts userId, sessionId and appKey into a sorted map, signs that map with
 * SignHousing.createAutoSign, and hands the platformOauth observable and a callback to
 * AuthorizeManager. init must run first, because getAppOauth reads userInfo.
 */
package com.bradedex.housekeeper.housemanger.config;

import android.app.Activity;

import com.bradedex.housekeeper.housemanger.bean.AuthorizationBean;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.AuthorizeManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class AuthorizeConfig {

    private Activity activity;
    private UserInfo userInfo;

    /**
     * Returns this so that construction and init can be chained. The user info is read once here
     * and is not refreshed later.
     */
    public AuthorizeConfig init(Activity activity) {
        this.activity = activity;
        userInfo = CommonlyUtils.getUserInfo(activity.getApplicationContext());
        return this;
    }

    /**
     * 获取APP授权
     */
    private void getAppOauth(String appKey) {
        // A TreeMap keeps the keys in order, so the same map can feed both the signature and the
        // form fields.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionid());
        params.put("appKey", appKey);

        AuthorizeManager.get().addSubscription(AuthorizeManager.get().getApiStores().getPlatformOauth(params,
                SignHousing.createAutoSign(params)),
                new ApiCallback<HousingResult<AuthorizationBean>>() {
                    @Override
                    public void onSuccess(HousingResult<AuthorizationBean> model) {

                    }

                    @Override
                    public void onFailure(HousingResult model) {

                    }
                });
    }

}
