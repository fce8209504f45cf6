/*
 * Backs a screen that lists checked supervision items, pushes a supervision and loads an
 * urge-dispose detail. Each request goes through SupervisionDetailPushModel with its own anonymous
 * callback. Every callback returns early when getView() is null, so replies that arrive after the
 * view detaches are dropped. Otherwise the data or message is forwarded unchanged. The three
 * requests share only the model and need no particular order in this code.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionDetailPushContract;
import com.bradedex.housekeeper.manager.model.SupervisionDetailPushModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionDetailPushPresenter extends BasePresenter<SupervisionDetailPushContract.View> implements SupervisionDetailPushContract.Presenter {

    /**
     * Final, and created once per presenter in the constructor.
     */
    private final SupervisionDetailPushModel detailModel;

    public SupervisionDetailPushPresenter(Context context) {
        detailModel = new SupervisionDetailPushModel(context);
    }

    @Override
    public void getSupervisionList(Map<String, RequestBody> formData) {

        // The list is passed on as given with no empty check, so an empty result still reaches
        // onSupervisionList.
        detailModel.getSupervisionList(formData, new BaseModelCallBack<List<SupervisionTaskCheckedBean>>() {
            @Override
            public void onSuccess(List<SupervisionTaskCheckedBean> datas) {
                if(getView() == null){
                    return;
                }
                getView().onSupervisionList(datas);
            }

            @Override
            public void onFailure(String message) {

                if(getView() == null){
                    return;
                }
                getView().onSupervisionListError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPushSupervision(Map<String, RequestBody> formData) {

        // The whole PushResultBean is handed to the view, and this presenter never inspects its
        // code.
        detailModel.getPushSupervision(formData, new BaseModelCallBack<PushResultBean>() {
            @Override
            public void onSuccess(PushResultBean data) {

                if(getView() == null){
                    return;
                }
                getView().onPushSupervision(data);
            }

            @Override
            public void onFailure(String message) {

                if(getView() == null){
                    return;
                }
                getView().onPushSupervisionError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getSupervisionTaskDetail(Map<String, RequestBody> formData) {

        // The result here is a single UrgeDisposeDetailBean, not a paged list.
        detailModel.getSupervisionTaskDetail(formData, new BaseModelCallBack<UrgeDisposeDetailBean>() {
            @Override
            public void onSuccess(UrgeDisposeDetailBean data) {

                if(getView() == null){
                    return;
                }
                getView().onSupervisionTaskDetail(data);
            }

            @Override
            public void onFailure(String message) {

                if(getView() == null){
                    return;
                }
                getView().onSupervisionTaskDetailError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
