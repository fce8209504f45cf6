package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.view.RoomTreeView;

import java.util.Map;

public class RoomTreePrsenter extends BasePresenter<RoomTreeView> {
    private Context context;

    public RoomTreePrsenter(Context context) {
        this.context = context;
    }

    public void findBuildTree(Map<String,String> map) {

        SubscriberOnNextListener getHouseListener = new SubscriberOnNextListener<RoomTreeBean>() {
            @Override
            public void onNext(RoomTreeBean data) {

                if(mView!=null){
                    mView.getHouseNext(data);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Errors are delivered only while a view is attached; otherwise they are dropped.
                if(mView!=null){
                    mView.getHouseError(code, msg);
                }

            }
        };
        // The listener is wrapped in a ProgressSubscriber built with the context and false, and
        // the map is sent alone, with no separate sign argument.
        HttpMethods.getInstance().findBuildTree(new ProgressSubscriber<>(getHouseListener,context,false),map);
    }


}
