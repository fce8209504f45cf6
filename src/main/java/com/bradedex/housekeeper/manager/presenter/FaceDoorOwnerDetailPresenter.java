/*
 * Loads and deletes the face-access owner entries for a house and shows a loading indicator while
 * each request runs. Both methods build a small String map, pass it to FaceDoorOwnerModel, and in
 * the callbacks report data or an error to FaceDoorOwnerDetailConstract.View before hiding the
 * loading indicator. The two methods differ in how they handle a missing view: getData sends no
 * request at all without a view, while delete always sends its request.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceDoorOwnerDetailConstract;
import com.bradedex.housekeeper.manager.model.FaceDoorOwnerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceDoorOwnerDetailPresenter extends BasePresenter<FaceDoorOwnerDetailConstract.View>
        implements FaceDoorOwnerDetailConstract.Presenter {

    /**
     * Created from the constructor's Context and used by both getData and delete.
     */
    private FaceDoorOwnerModel model;

    public FaceDoorOwnerDetailPresenter(Context context) {
        model = new FaceDoorOwnerModel(context);
    }

    public void getData(String houseId) {
        // Builds a one-entry map; for example, houseId "H1" gives {houseId=H1}.
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);

        // The model is called only inside this check, so if no view is held, getData sends no
        // request and nothing is loaded.
        if (mView != null) {
            mView.showLoading();
            model.getOwnerInfo(params, new BaseModelCallBack<List<FaceDoorOwnerBean>>() {
                @Override
                public void onSuccess(List<FaceDoorOwnerBean> result) {
                    // onSetData runs before hideLoading, so the data is in place before the
                    // indicator goes away.
                    if (mView != null) {
                        mView.onSetData(result);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    if (mView != null) {
                        mView.onError();
                        mView.hideLoading();
                    }
                }

                // onFinish also hides the indicator, so loading is hidden whether the model
                // reports success, failure, finish, or more than one of them. hideLoading can
                // therefore run twice for one request.
                @Override
                public void onFinish() {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    public void delete(String id, String channel) {
        // Builds a two-entry map; for example, id "7" and channel "c" give {id=7, channel=c}.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", channel);

        if (mView != null) {
            mView.showLoading();
        }

        // This request is sent even when no view is held, because only showLoading is guarded. The
        // deletion can therefore happen with no screen told about it. The Boolean result is never
        // read, so any successful callback counts as a completed delete.
        model.delete(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mView != null) {
                    mView.onDeleteSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onDeleteError();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

}
