/*
 * A presenter for GrabSingleActivityView that creates a GrabSingleActivityImpl for its context. It
 * declares no request methods and overrides no listener callbacks, so it sends nothing on its own.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.service.GrabSingleActivityBiz;
import com.bradedex.housekeeper.saas.report.service.impl.GrabSingleActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.GrabSingleActivityListener;
import com.bradedex.housekeeper.saas.report.view.GrabSingleActivityView;

public class GrabSingleActivityPresenter extends BasePresenter<GrabSingleActivityView> implements GrabSingleActivityListener {
    private Context context;
    private GrabSingleActivityBiz biz;

    /**
     * The context is stored in a field and also given to the biz.
     */
    public GrabSingleActivityPresenter(Context context){
        this.context=context;
        biz= new GrabSingleActivityImpl(context);
    }

}
