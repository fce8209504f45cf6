/*
 * Loads one item of the newer SMS notice type for a MessageNewSmsDetailView. getMessageList first
 * lets SmsManagementNewPresent.getCommonSmsParam add its fields to the caller's map. It then signs
 * the completed map with SignHousing.createSign and requests the item through
 * HttpMethods3.getPatrolPushDetailNew. Results are forwarded to the view only while one is
 * attached.
 */
package com.bradedex.housekeeper.shortMessage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods3;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.shortMessage.constract.MessageNewSmsDetailView;

import java.util.SortedMap;

public class MessageNewSmsDetailPresenter extends BasePresenter<MessageNewSmsDetailView>{
    public void getMessageList(SortedMap<String,String>map,Activity activity){
        // This runs before createSign, so the common parameters it puts into map are already
        // present when the sign is computed from that map.
        SmsManagementNewPresent.getCommonSmsParam(map,activity);
        SubscriberOnNextListener<MessageNewSmsBean.ItemsDTO> listener = new SubscriberOnNextListener<MessageNewSmsBean.ItemsDTO>() {
            @Override
            public void onNext(MessageNewSmsBean.ItemsDTO items) {
                if(mView!=null){
                    mView.onSuccess(items);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if(mView!=null){
                    mView.onError(code,msg);
                }
            }
        };
        // The listener forwards only onNext and onError, so this presenter never calls the view's
        // onCompleted.
        HttpMethods3.getInstance().getPatrolPushDetailNew(new ProgressSubscriber<MessageNewSmsBean.ItemsDTO>(listener,activity,false),map,SignHousing.createSign(map));
    }
}
