/*
 * Loads and submits upgrade data through UpgradeModel. getUpgradeData shows loading, delivers the
 * list or error, and hides loading in both outcomes. pushUpgradeData turns the server reply into
 * either a success call or a pushFail with a message. All callbacks skip UI work when no view is
 * attached.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;
import com.bradedex.housekeeper.manager.constract.UpgradeContract;
import com.bradedex.housekeeper.manager.model.UpgradeModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UpgradeListPresenter extends BasePresenter<UpgradeContract.View> implements UpgradeContract.Presenter{

    /**
     * Created once in the constructor and used by both requests.
     */
    private UpgradeModel model;

    public UpgradeListPresenter(Context context){
        model = new UpgradeModel(context);
    }

    @Override
    public void pushUpgradeData(Map<String, RequestBody> map) {
        model.pushUpgradeData(map, new BaseModelCallBack<PushResultBean>() {
            @Override
            public void onSuccess(PushResultBean pushResultBean) {
                if (getView() == null) {
                    return;
                }

                // Success needs all three conditions: a non-null bean, code 200, and isData()
                // true. For example, code 200 with isData() false still goes to the failure
                // branch.
                if(pushResultBean!=null&&pushResultBean.getCode()==200&&pushResultBean.isData()){
                    getView().pushUpgradeData(pushResultBean);
                }else{
                    // The message comes from the first entry of getErrors(). When the bean, the
                    // list or its first entry is missing or empty, pushFail gets an empty string.
                    if(pushResultBean!=null&&pushResultBean.getErrors()!=null&&!pushResultBean.getErrors().isEmpty()&&pushResultBean.getErrors().get(0)!=null)
                        getView().pushFail(pushResultBean.getErrors().get(0).getMsg());
                    else
                        getView().pushFail("");
                }

            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().pushFail(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUpgradeData(Map<String, RequestBody> params) {
        // Loading is shown before the request starts and is hidden again in both callbacks.
        getView().showLoading();
        model.getUpgradeListData(params, new BaseModelCallBack<List<UpgradeBean>>() {
            @Override
            public void onSuccess(List<UpgradeBean> list) {
                if (getView() == null) {
                    return;
                }
                // Here the list is delivered before hideLoading, whereas the failure path hides
                // loading first.
                getView().onUpgradeData(list);
                getView().hideLoading();

            }

            @Override
            public void onFailure(String error) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onUpgradeDataFail(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
