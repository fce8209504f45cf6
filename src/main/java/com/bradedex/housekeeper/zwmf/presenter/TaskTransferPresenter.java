/*
 * Loads the task-user list for a task and submits an order through the shared ZWMFHttpMethods
 * client, reporting results to the attached view. getTaskUser builds its query from the stored
 * project and user info plus the given type and task id. sendOrder posts a caller-built
 * SendOrderReq with a loading indicator around it. Each call creates its own listener wrapped in a
 * ZWMFProgressSubscriber, so the two requests do not share state beyond the context and view.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.SendOrderResp;
import com.bradedex.housekeeper.zwmf.bean.TaskUserBean;
import com.bradedex.housekeeper.zwmf.contract.TaskTransferContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.SendOrderReq;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class TaskTransferPresenter extends BasePresenter<TaskTransferContract.DataView>
        implements TaskTransferContract.Persenter {

    private Context context;

    public TaskTransferPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskUser(int type, int taskId) {
        // All values are strings, so type 2 and taskId 15 become "2" and "15". projectId and
        // userId are read from CommonlyUtils at call time and follow whatever is stored then.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getProjectId(context));
        map.put("userId", CommonlyUtils.getUserInfo(context).getUserId());
        map.put("type", type + "");
        map.put("taskId", taskId + "");
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<TaskUserBean>() {
            @Override
            public void onNext(TaskUserBean taskUserBean) {
                // A null bean is dropped without calling the view.
                if (taskUserBean == null) {
                    return;
                }
                if (mView != null) {
                    mView.getTaskUser(taskUserBean);
                }

            }

            @Override
            public void onError(String code, String errormsg) {
                ToastUtil.toast(context, errormsg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };

        ZWMFHttpMethods.getInstance().getTaskUser(new ZWMFProgressSubscriber(onNextListener, context), map);
    }

    @Override
    public void sendOrder(SendOrderReq req) {
        // Only sendOrder shows loading; getTaskUser runs without it.
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SendOrderResp>() {
            @Override
            public void onNext(SendOrderResp sendOrderResp) {
                // Unlike getTaskUser, the response is forwarded without a null check, so the
                // view's sendOrder receives it exactly as delivered.
                if (mView != null) {
                    mView.sendOrder(sendOrderResp);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String errormsg) {
                // Failure only toasts and hides loading; the view gets no error callback for a
                // failed order.
                ToastUtil.toast(context, errormsg);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().sendOrder(new ZWMFProgressSubscriber(onNextListener, context), req);
    }
}
