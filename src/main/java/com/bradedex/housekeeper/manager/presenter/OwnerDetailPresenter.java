/*
 * Backs an owner detail screen with OwnerDetailModel. It loads the owner record, counts, labels,
 * label types, permission and charge flags, record counts and the member list, and it submits
 * label edits. Each method hands its argument to the model with an anonymous BaseModelCallBack and
 * relays the reply to a view method named for that request, but only when a view is attached. The
 * calls are independent and store nothing here, so the view can run them in any order and must
 * merge the results itself.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.constract.OwnerDetailConstract;
import com.bradedex.housekeeper.manager.model.OwnerDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OwnerDetailPresenter extends BasePresenter<OwnerDetailConstract.View> implements OwnerDetailConstract.Presenter {

    /**
     * Created once from the Context; all requests below share it.
     */
    private OwnerDetailModel model;

    public OwnerDetailPresenter(Context context) {
        model = new OwnerDetailModel(context);
    }

    @Override
    public void getOwnerDetail(String ownerId) {
        // Owner record lookup by owner ID; the OwnerBean goes to the view unchanged.
        model.getOwnerDetail(ownerId, new BaseModelCallBack<OwnerBean>() {
            @Override
            public void onSuccess(OwnerBean data) {
                // All callbacks here first check for an attached view, so late replies after the
                // screen closes are dropped.
                if (mView != null) {
                    mView.getOwnerDetailNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getOwnerDetailError(msg);
                }
            }

            // Empty in every callback of this class; nothing runs after completion.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCount(String ownerId) {
        // Also keyed by owner ID alone, and returns a CountBean.
        model.getCount(ownerId, new BaseModelCallBack<CountBean>() {
            @Override
            public void onSuccess(CountBean data) {
                if (mView != null) {
                    mView.getCountNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getCountError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLable(Map<String, RequestBody> map) {
        // Failures go to getLabellError, a different view method name from the one the member
        // detail presenter uses for the same kind of request.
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
                    mView.getLabellError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLabelType(Map<String, RequestBody> map) {
        // Label categories, delivered as a list of LableTypeBean.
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
    public void getPermission(Map<String, RequestBody> map) {
        // The model's answer is a Boolean passed straight to the view; the presenter neither
        // unboxes it nor interprets it.
        model.getPermission(map, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.getPermissionNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getPermissionError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void isCharge(Map<String, RequestBody> map) {
        // Same shape as getPermission: a Boolean reply forwarded unchanged to isChargeNext.
        model.isCharge(map, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.isChargeNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.isChargeError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getRecordNum(Map<String, Object> map) {
        // Unlike the other map-based requests, this map holds plain Object values rather than
        // RequestBody parts, so callers build it differently.
        model.getRecordNum(map, new BaseModelCallBack<List<RecordNumBean>>() {
            @Override
            public void onSuccess(List<RecordNumBean> data) {
                if (mView != null) {
                    mView.getRecordNumNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getRecordNumError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitLable(HttpEditLableBean httpEditLableBean) {
        // Label edits are sent as an HttpEditLableBean; the reply payload is ignored and success
        // is signalled with no data.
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
    public void getMemberList(String ownerId) {
        // Loads the owner's members by owner ID; the list goes to the view as returned.
        model.getMemberList(ownerId, new BaseModelCallBack<List<MemberBean>>() {
            @Override
            public void onSuccess(List<MemberBean> data) {
                if (mView != null) {
                    mView.getMemberListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getMemberListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
