/*
 * Presenter that relays logout, push and authorization requests from the view to UsersFragmentImpl
 * and passes the results back, showing a loading indicator while each one runs. The presenter is
 * handed to every biz call as the listener, so the biz replies through the callbacks below, which
 * forward to the view only while mView is attached. Authorization takes two steps: getMapPoint
 * fetches an open id, then getMapPointNext calls getTokenAndUser, which asks HousingManager for a
 * session and hands it to onTokenAndUser. The loading indicator stays up across both steps and is
 * hidden only by the token callbacks or by an error.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean1;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.service.biz.UsersFragmentBiz;
import com.bradedex.housekeeper.service.impl.UsersFragmentImpl;
import com.bradedex.housekeeper.service.listener.UsersFragmentListener;
import com.bradedex.housekeeper.service.listener.userPushListener;
import com.bradedex.housekeeper.view.UsersFragmentView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.litepal.crud.DataSupport;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.L;

public class UsersFragmentPresenter extends BasePresenter<UsersFragmentView> implements UsersFragmentListener,userPushListener {

    private UsersFragmentBiz biz;
    private Context context;

    public UsersFragmentPresenter(Context context) {
        this.context = context;
        // The biz is built once per presenter and receives this presenter as its callback target
        // on each call.
        this.biz=new UsersFragmentImpl(context);
    }

    public void getLoginOut(SortedMap<String, String> map){
        // With no attached view the request is never sent, so nothing is shown or hidden.
        if(mView!=null){
            biz.getLoginOut(map,this);
            mView.showLoading();
        }
    }

    public void userPush(SortedMap<String, String> map){
        if(mView!=null){
            biz.userPush(map,this);
             mView.showLoading();
        }
    }

    /**
     * Requests the open id that is then used to fetch the housing token.
     * @param map
     */
    public void getMapPoint(SortedMap<String, String> map){
        if(mView!=null){
            mView.showLoading();
            biz.getMapPoint(map,this);
        }
    }


    @Override
    public void getLoinOutOnError(String code, String message) {
        if(mView!=null){
            mView.getLoinOutOnError(code, message);
        mView.hideLoading();}
    }

    @Override
    public void getLoinOutOnNext(AppHandleInfo entity) {
        if(mView!=null){
            mView.getLoinOutOnNext(entity);
            mView.hideLoading();}
    }

    @Override
    public void userPushError(String code, String message) {
        if(mView!=null){
            mView.userPushError(code,message);
            mView.hideLoading();}
    }

    @Override
    public void userPushNext(UserPushBean entity) {
        if(mView!=null){
            // Only the state field of the push reply reaches the view.
            mView.userPushNext(entity.getState());
            mView.hideLoading();}
    }

    @Override
    public void getMapPointNext(OpenIdBean info) {
        // There is no hideLoading here: the indicator shown by getMapPoint stays until
        // getTokenAndUser's success or failure hides it. SignHousing is initialised with the
        // context before getTokenAndUser signs its request with it.
        SignHousing.init(context);
        L.ee("info=="+info.getOpenId());
        getTokenAndUser(info.getOpenId());
    }

    @Override
    public void getMapPointError(String code, String message) {
        // An open-id failure is reported through the same userPushError callback as a push
        // failure.
        if(mView!=null){
            mView.userPushError(code,message);
            mView.hideLoading();}
    }

    public void getTokenAndUser(String openId){
       // A TreeMap keeps the parameters in key order, openId before projectId, and this same
       // sorted map is what SignHousing.createSign receives.
       SortedMap<String, String> map = new TreeMap<>();
        // projectId is the getLeftOrgId value of the first UserInfo row stored through LitePal.
        UserInfo sp = DataSupport.findFirst(UserInfo.class);
        map.put("openId", openId);
        map.put("projectId", sp.getLeftOrgId());
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getToken(map, SignHousing.createSign(map)), new ApiCallback<HousingResult<SessionBean1>>() {
                    @Override
                    public void onSuccess(HousingResult<SessionBean1> model) {
                        if(mView!=null){
                            mView.onTokenAndUser(model.getData());
                            mView.hideLoading();}
                    }
                    @Override
                    public void onFailure(HousingResult model) {
                        ToastUtils.showShort("授权失败!");
                        if(mView!=null){
                            mView.hideLoading();}
                    }
                }
        );
    }


}
