/*
 * Loads a project's user list: the sorted parameter map goes to
 * JkHttpMethods.getUserListByProjectId, and the result or error goes to the NameListener.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;
import com.bradedex.housekeeper.manoeuvre.service.NameBiz;
import com.bradedex.housekeeper.manoeuvre.service.listener.NameListener;
import com.bradedex.housekeeper.manoeuvre.util.http.JkHttpMethods;

import java.util.SortedMap;

public class Nameimpl implements NameBiz {
    private Context context;
    public Nameimpl(Context context){
        this.context=context;
    }
    @Override
    public void getNameList(SortedMap<String, String> map , final NameListener nameListener) {
        SubscriberOnNextListener<HttpNameBean> subscriberOnNextListener=new SubscriberOnNextListener<HttpNameBean>() {
            @Override
            public void onNext(HttpNameBean httpNameBean) {
                // A null HttpNameBean is dropped, so the listener gets no callback for it.
                if (httpNameBean!=null){
                    nameListener.getNameList(httpNameBean);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                nameListener.getNameListError(Code, msg);
            }
        };
        // Uses JkHttpMethods and the ProgressSubscriber from the shared http.progress package, not
        // the manoeuvre util versions the other models here use.
        JkHttpMethods.getInstance().getUserListByProjectId(new ProgressSubscriber<HttpNameBean>(subscriberOnNextListener,context),map);
    }
}
