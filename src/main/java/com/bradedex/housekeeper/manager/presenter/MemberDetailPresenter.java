/*
 * Drives a member detail and edit screen through MemberDetailModel. It covers three lookups
 * (relationship options, labels, label types), uploading a photo, and two submissions: the member
 * record and its label edits. Every method forwards its argument to the model with an anonymous
 * BaseModelCallBack and relays the outcome to the matching view method only while a view is
 * attached. No results are stored here, so any ordering between photo upload, lookups and
 * submission is left to the view.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;
import com.bradedex.housekeeper.manager.constract.MemberDetailConstract;
import com.bradedex.housekeeper.manager.model.MemberDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MemberDetailPresenter extends BasePresenter<MemberDetailConstract.View> implements MemberDetailConstract.Presenter {

    /**
     * Created once from the Context and used by every request; the presenter keeps no other state.
     */
    private MemberDetailModel model;

    public MemberDetailPresenter(Context context) {
        model = new MemberDetailModel(context);
    }

    @Override
    public void getRelationShip(Map<String, RequestBody> map) {
        // The relationship options come back as a list of ConditionBean and go to the view
        // unchanged.
        model.getRelationShip(map, new BaseModelCallBack<List<ConditionBean>>() {
            @Override
            public void onSuccess(List<ConditionBean> data) {
                // Each callback checks for an attached view first, because replies can outlive the
                // screen.
                if (mView != null) {
                    mView.getRelationShiplNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getRelationShipError(msg);
                }
            }

            // Empty in every callback of this class, so nothing runs after success or failure
            // beyond the view call.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLable(Map<String, RequestBody> map) {
        // Label list for the map's parameters, returned as LableBean items.
        model.getLable(map, new BaseModelCallBack<List<LableBean>>() {
            @Override
            public void onSuccess(List<LableBean> data) {
                if (mView != null) {
                    mView.getLabelNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getLabelError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLabelType(Map<String, RequestBody> map) {
        // Label categories, returned as LableTypeBean items; fetched separately from the labels
        // themselves.
        model.getLabelType(map, new BaseModelCallBack<List<LableTypeBean>>() {
            @Override
            public void onSuccess(List<LableTypeBean> data) {
                if (mView != null) {
                    mView.getLabelTypeNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getLabelTypeError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submit(HttpMemberBean httpMemberBean) {
        // The reply body is typed Object and never read; success is reported to the view through
        // the no-argument submitNext.
        model.submit(httpMemberBean, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.submitError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitLable(HttpEditLableBean httpEditLableBean) {
        // Sends the label edit bean; as with submit, only success or failure matters and the reply
        // payload is ignored.
        model.submitLable(httpEditLableBean, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.submitLableNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.submitLableError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitPhoto(String path) {
        // Only a file path string goes to the model; the resulting PhotoBean is passed to
        // submitPhotoNext so the view can use the uploaded photo's data.
        model.submitPhoto(path, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean data) {
                if (mView != null) {
                    mView.submitPhotoNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.submitPhotoError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
