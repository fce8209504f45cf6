/*
 * Connects the assets view to AssetsModel for two requests: loading the park list for a store and
 * deleting an entry by its rent code. Each request is sent right away. When the reply comes back,
 * it goes to the view's next or error method, and it is dropped if mView is null at that moment.
 * No loading state is kept, so onFinish is left empty.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.constract.AssetsConstract;
import com.bradedex.housekeeper.manager.model.AssetsModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AssetsPresenter extends BasePresenter<AssetsConstract.View> implements AssetsConstract.Presenter {
    private AssetsModel model;

    public AssetsPresenter(Context context) {
        model = new AssetsModel(context);
    }

    @Override
    public void getParkList(String storeCode, Map<String, RequestBody> map) {
        // storeCode and the form fields in map are both passed to the model unchanged.
        model.getParkList(storeCode, map, new BaseModelCallBack<List<OwnerAssetsBean>>() {
            @Override
            public void onSuccess(List<OwnerAssetsBean> list) {
                if (null != mView) {
                    mView.getParkListNext(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getParkListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void delete(String rentCode) {
        model.delete(rentCode, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (null != mView) {
                    mView.deleteNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.deleteError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
