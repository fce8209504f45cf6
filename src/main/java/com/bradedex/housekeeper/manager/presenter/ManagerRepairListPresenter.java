/*
 * Connects a repair-list screen to ManagerRepairListModel. The screen calls one of two request
 * methods, and the presenter passes the arguments to the model along with an anonymous
 * BaseModelCallBack. That callback later sends the outcome to the matching success or error method
 * of the attached view. The model is the only state; it is built once from the Context.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;
import com.bradedex.housekeeper.manager.constract.ManagerRepairListContract;
import com.bradedex.housekeeper.manager.model.ManagerRepairListModel;

import java.util.Map;

public class ManagerRepairListPresenter extends BasePresenter<ManagerRepairListContract.View> implements ManagerRepairListContract.Presenter {


    /**
     * Created in the constructor and reused for every request; nothing reassigns it afterwards.
     */
    private ManagerRepairListModel model;

    public ManagerRepairListPresenter(Context context) {
        model = new ManagerRepairListModel(context);
    }

    @Override
    public void getRepairRecordList(Map<String, Object> map) {
        // The map goes to the model unchanged, and success hands the view the whole page wrapper
        // rather than just its rows, so paging data reaches the screen too.
        model.getRepairRecordList(map, new BaseModelCallBack<HttpResultPageBean<ManagerRepairBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerRepairBean> data) {
                // A reply can arrive after the view has detached; this check drops the result
                // instead of calling a missing view.
                if (getView() != null) {
                    getView().getRepairRecordListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() != null) {
                    getView().getRepairRecordError(msg);
                }
            }

            // Left empty, so nothing runs after either outcome; the view has to end any loading
            // state inside its success or error handler.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getRepairNum(String projectCode) {
        // Only the project code is sent; the count comes back as a RepairNumBean, and failures
        // pass the model's message to getRepairNumError.
        model.getRepairNum(projectCode, new BaseModelCallBack<RepairNumBean>() {
            @Override
            public void onSuccess(RepairNumBean data) {
                if (getView() != null) {
                    getView().getRepairNumNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() != null) {
                    getView().getRepairNumError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
