/*
 * Loads a paged supervision task list. The model is given this presenter itself as its listener,
 * so results come back through onSupervisionTask and onFail rather than through an anonymous
 * callback. Both methods drop the outcome when no view is attached.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskContract;
import com.bradedex.housekeeper.manager.model.SupervisionTaskModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionPresenter extends BasePresenter<SupervisionTaskContract.IView> implements SupervisionTaskContract.IPresenter{


    private final SupervisionTaskModel supervisionTaskModel;

    public SupervisionPresenter(Context context) {
        this.supervisionTaskModel = new SupervisionTaskModel(context);
    }



    @Override
    public void getSupervisionTaskList(Map<String, RequestBody> map) {
        // Passing this means the model reports back by calling onSupervisionTask or onFail on this
        // presenter.
        supervisionTaskModel.getSupervisionTaskList(map,this);
    }

    @Override
    public void onSupervisionTask(HttpResultPageBean<SupervisionTaskBean> supervisionTaskBeanHttpResultPageBean) {
        if (getView() == null) {
            return;
        }
        List<SupervisionTaskBean> list = supervisionTaskBeanHttpResultPageBean.getPageBean().getList();
        // A null or empty page list goes to onEmptyData instead of onSupervisionTask. For example,
        // a page with 0 items shows the empty state rather than the list.
        if (list!=null && list.size()>0){
            getView().onSupervisionTask(supervisionTaskBeanHttpResultPageBean);
        }else {
            getView().onEmptyData();
        }
    }
    @Override
    public void onFail(String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(msg);
    }
}
