/*
 * Submits a task-assignment save request through PushAssignTaskModel and reports the outcome to
 * the view. The loading indicator is shown before the model call and hidden by whichever of the
 * success or failure callbacks runs. The success callback carries no data, so the view only learns
 * that the save finished. Both callbacks are skipped when no view is attached.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.contract.PushAssignTaskContract;
import com.bradedex.housekeeper.sbxj.model.PushAssignTaskModel;

import java.util.Map;

public class PushAssignTaskPresenter extends BaseMvpPresenter<PushAssignTaskContract.IIView> implements PushAssignTaskContract.IPresenter {

    private final PushAssignTaskModel assignTaskModel;

    public PushAssignTaskPresenter(Context context) {
        super(context);
        assignTaskModel = new PushAssignTaskModel(context);
    }

    @Override
    public void pushSaveTaskAssign(Map<String, String> paramsMap) {
        getView().showLoading();
        assignTaskModel.pushSaveTaskAssign(paramsMap, this);
    }

    @Override
    public void onSaveTaskAssign() {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onSaveTaskAssign();
    }


    @Override
    public void onFail(String errorCode, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(errorCode, msg);
        getView().hideLoading();
    }
}
