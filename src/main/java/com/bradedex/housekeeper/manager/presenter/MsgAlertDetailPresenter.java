/*
 * Fetches one task-timeout alert detail through MsgAlertDetailModel and hands the
 * TaskTimeoutAlertBean, or the error message, to the attached view.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.constract.MsgAlertDetailContract;
import com.bradedex.housekeeper.manager.model.MsgAlertDetailModel;

import java.util.Map;

import okhttp3.RequestBody;

public class MsgAlertDetailPresenter extends BasePresenter<MsgAlertDetailContract.View> implements MsgAlertDetailContract.Presenter {

    /**
     * Final and set once in the constructor from the Context.
     */
    private final MsgAlertDetailModel msgAlertDetailModel;

    public MsgAlertDetailPresenter(Context context) {
        msgAlertDetailModel = new MsgAlertDetailModel(context);
    }

    @Override
    public void getMsgAlertDetail(Map<String, RequestBody> map) {
        msgAlertDetailModel.getMsgAlertDetail(map, new BaseModelCallBack<TaskTimeoutAlertBean>() {
            @Override
            public void onSuccess(TaskTimeoutAlertBean data) {
                if (getView() == null){//界面销毁
                    return;
                }
                // Unlike the task list presenter, the result goes to the view without any check on
                // its content.
                getView().onMsgAlertDetail(data);

            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null){//界面销毁
                    return;
                }
                getView().onMsgAlertDetailError(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
