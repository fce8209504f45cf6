/*
 * Serves the drill task-list screen through ManoeuvreDoneBiz. getData loads the task list and
 * getListPendingStep loads a pending step, and each passes this presenter as the listener. The
 * listener callbacks forward results and errors to ManoeuvreDoneView and skip them when no view is
 * attached. The two flows are independent, and each has its own success and error pair.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.service.ManoeuvreDoneBiz;
import com.bradedex.housekeeper.manoeuvre.service.impl.ManoeuvreDoneimpl;
import com.bradedex.housekeeper.manoeuvre.service.listener.ManoeuvreListListener;
import com.bradedex.housekeeper.manoeuvre.view.ManoeuvreDoneView;

import java.util.List;

public class ManoeuvrePresenter extends BasePresenter<ManoeuvreDoneView> implements ManoeuvreListListener {
    /**
     * Kept alongside the biz, which also receives the same Context when it is built.
     */
    private Context context;
    private ManoeuvreDoneBiz biz;

    public ManoeuvrePresenter(Context context) {
        this.context = context;
        biz = new ManoeuvreDoneimpl(context);
    }

    public void getListPendingStep(ListPendingStepBean tasks) {
        biz.getlistPendingStep(tasks, this);
    }

    public void getData(HttpTaskBean httpTaskBean) {
        biz.getDoneList(httpTaskBean,this);
    }

    /**
     * The result goes to the view's getManoeuvreDataonNext, which has a different name from this
     * listener method.
     */
    @Override
    public void getManoeuvreListonNext(List<ManoeuvreTaskBean> tasks) {
        if (mView != null) {
            mView.getManoeuvreDataonNext(tasks);
        }
    }

    @Override
    public void getManoeuvreListonError(String message, String errorcode) {
        if (mView != null) {
            mView.getManoeuvreDataOnError(message,errorcode);
        }
    }

    /**
     * A pending step arrives as a single StepBean rather than a list, even though the method name
     * says list.
     */
    @Override
    public void getlistPendingStepListonNext(StepBean tasks) {
        if (mView != null) {
            mView.getlistPendingStepListonNext(tasks);
        }
    }

    @Override
    public void getlistPendingStepListonError(String message, String errorcode) {
        if (mView != null) {
            mView.getlistPendingStepListonError(message,errorcode);
        }
    }


}
