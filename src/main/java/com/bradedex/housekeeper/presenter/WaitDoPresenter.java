/*
 * Presenter for the to-do screen that collects counts and permissions from several backends, each
 * through its own HttpMethods or ApiManager stack. Every method builds a one-off listener that
 * turns the reply into a single IWaitDoView callback and then starts the request. The calls are
 * independent of each other and may run in any order. The view is checked for null inside each
 * callback, so replies that arrive after it detaches are dropped. Most failures reach the view
 * through onFailed, but the authority, manoeuvre-count and message-count requests discard their
 * errors.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.MsgCountEntity;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.bean.WaitDoBean;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.bradedex.housekeeper.view.IWaitDoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

import rx.Subscriber;

public class WaitDoPresenter extends BasePresenter<IWaitDoView> {

    /**
     * Passed to each progress subscriber and kept for the presenter's lifetime.
     */
    Context context;

    public WaitDoPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取责任人的权限
     * @param requestBodyMap
     */
    public void getAuthority(Map<String,RequestBody> requestBodyMap){
      // A null result is ignored and the error branch is empty, so a failed role lookup makes no
      // call on the view.
      SubscriberOnNextListener listener=new SubscriberOnNextListener<HttpResult<List<String>>>() {
          @Override
          public void onNext(HttpResult<List<String>> httpResult) {
              if (httpResult!=null){
                  if(mView!=null){
                      mView.getAuthority(httpResult.getData());
                  }
              }
          }

          @Override
          public void onError(String code, String message) {

          }
      };
        // The listener is wrapped in a ProgressSubscriber together with the context and handed to
        // selectRoles along with the multipart body map.
        HttpMethods.getInstance().selectRoles(new ProgressSubscriber<>(listener,context),requestBodyMap);
    }

    public void getData(HttpTaskBean httpTaskBean){
        // Uses a plain rx Subscriber instead of a progress wrapper, so onCompleted and onError do
        // nothing and only the total size of the task list reaches the view.
        com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods.getInstance().getTaskListNum(new Subscriber<com.bradedex.housekeeper.manoeuvre.util.http.HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(com.bradedex.housekeeper.manoeuvre.util.http.HttpResult httpResult) {

                if (httpResult!=null){if(mView!=null){mView.getManoeuvreDataonNext(httpResult.getTotalSize());}}
            }
        }, httpTaskBean);
    }

    public void getMapPoint(SortedMap<String, String> map){
        // A null open-id reply is dropped, and errors go to onFailed.
        com.bradedex.housekeeper.http.progress.SubscriberOnNextListener listener=new com.bradedex.housekeeper.http.progress.SubscriberOnNextListener<OpenIdBean>() {
            @Override
            public void onNext(OpenIdBean info) {
                if(info!=null){
                    if(mView!=null){mView.getMapPointNext(info);}
                }
            }

            @Override
            public void onError(String code, String message) { if(mView!=null){ mView.onFailed(code,message);}
            }
        };
        // The request carries the parameter map together with the signature that
        // MyApplication.createSign computes over that same sorted map.
        com.bradedex.housekeeper.http.HttpMethods.getInstance().platformOauth(new com.bradedex.housekeeper.http.progress.ProgressSubscriber(listener,context),map,
                MyApplication.createSign(map));
    }



    public void getToken(Map<String, String> map){
        com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener listener=new com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener<TokenBean>() {
            @Override
            public void onNext(TokenBean tokenBean) {
                // The TokenBean is forwarded to onSuccess exactly as received.
                if(mView!=null){
                    mView.onSuccess(tokenBean);}
            }
            @Override
            public void onError(String code, String message) {
                if(mView!=null){
                    mView.onFailed(code,message);}
            }
        };
        com.bradedex.housekeeper.saas.patrol.http.HttpMethods.getInstance().
                getToken(new com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber(listener,context),map);
    }

    /**
     * 获取待办个数
     * @param map
     */
    public void getPatrolNum(Map<String, String> map) {
        com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener listener = new com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener<WaitDoBean>() {
            @Override
            public void onNext(WaitDoBean waitDoBean) {
                // Only the total and roleTemp fields of the reply are passed on.
                if(mView!=null){mView.getPatrolNum(waitDoBean.getTotal(),waitDoBean.getRoleTemp());}
            }

            @Override
            public void onError(String code, String message) {
                if(mView!=null){ mView.onFailed(code,message);}
            }
        };
        com.bradedex.housekeeper.saas.patrol.http.HttpMethods.getInstance().
                getWaitDoNum(new com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber(listener,context),map);
    }


    public void getFitmentNum(HttpFitmentListBean bean){

        // The whole FitmentListBeans reply is passed to getFitmentNum rather than a single number,
        // and a null reply is ignored.
        com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener listener=new com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<FitmentListBeans>() {
            @Override
            public void onNext(FitmentListBeans beans) {

                if(beans!=null){
                    if(mView!=null){mView.getFitmentNum(beans);}
                }
            }

            @Override
            public void onError(String code, String message) {
                if(mView!=null){ mView.onFailed(code,message);}
            }
        };
        com.bradedex.housekeeper.fitment.http.HttpMethods.getInstance().getFitmentList(new com.bradedex.housekeeper.fitment.http.progress.ProgressSubscriber(listener,context),bean);
    }

    public void getMsgCount(){

        // The only parameter is the user id from MyApplication.getUserId_2.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());

        com.bradedex.housekeeper.http.progress.SubscriberOnNextListener listener = new com.bradedex.housekeeper.http.progress.SubscriberOnNextListener<MsgCountEntity>() {
            @Override
            public void onNext(MsgCountEntity entity) {
                if(mView!=null){
                    // Only the data field of the unread-count entity reaches the view.
                    mView.getPeopleMsgCount(entity.data);
                }
            }

            // Errors are discarded, so the view gets no call when the unread count cannot be
            // fetched.
            @Override
            public void onError(String code, String message) {

            }
        };
        // A Retrofit ApiService is created on each call, and its getUnReadCount call is handed to
        // ApiManager together with the listener.
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getUnReadCount(map), listener);

    }
}
