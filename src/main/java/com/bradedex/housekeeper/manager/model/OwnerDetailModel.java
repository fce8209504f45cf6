/*
 * Gathers what the owner detail page needs and submits label edits. The data are the owner record,
 * label types and labels, permission and charge flags, record counts, the member list and summary
 * counts. Every method wraps a typed listener in a ProgressSubscriber built from the stored
 * Context, passes it to the matching ManagerHttpMethods call and reports back through
 * BaseModelCallBack. The calls share no state, so the presenter may fire them in any order. Most
 * methods drop null payloads without any callback; getRecordNum instead forwards whatever arrives.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.constract.OwnerDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 业主详情页
 */

public class OwnerDetailModel implements OwnerDetailConstract.Model {
    /**
     * Shared by every request only as the ProgressSubscriber's Context.
     */
    private Context context;

    public OwnerDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Looks up a single OwnerBean by id. A null result means no callback fires.
     */
    @Override
    public void getOwnerDetail(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OwnerBean>() {
            @Override
            public void onNext(OwnerBean data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getOwnerDetail(new ProgressSubscriber(onNextListener, context), id);
    }

    /**
     * Same request and handling as the label-type lookup in MemberDetailModel, including the null
     * filter.
     */
    @Override
    public void getLabelType(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<LableTypeBean>>() {
            @Override
            public void onNext(List<LableTypeBean> typeBeanList) {
                if (typeBeanList != null) {
                    baseModelCallBack.onSuccess(typeBeanList);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getLableType(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * The server answers with a Boolean, and both true and false go to onSuccess, so the caller
     * must check the value itself. Only a null Boolean is suppressed.
     */
    @Override
    public void getPermission(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean flag) {
                if (flag != null) {
                    baseModelCallBack.onSuccess(flag);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().CheckPermission(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Same Boolean handling as getPermission, but routed through isCharge.
     */
    @Override
    public void isCharge(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean flag) {
                if (flag != null) {
                    baseModelCallBack.onSuccess(flag);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().isCharge(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Params here are a map of plain Objects rather than RequestBody parts, and the callback is
     * typed. There is no null check, so onSuccess may receive null and the caller must handle it.
     */
    @Override
    public void getRecordNum(Map<String, Object> params, final BaseModelCallBack<List<RecordNumBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<RecordNumBean>>() {
            @Override
            public void onNext(List<RecordNumBean> recordNumBeanList) {
                callBack.onSuccess(recordNumBeanList);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getRecordNum(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Fetches the owner's labels as LableBean items and forwards them only when non-null.
     */
    @Override
    public void getLable(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<LableBean>>() {
            @Override
            public void onNext(List<LableBean> lableBeanList) {
                if (lableBeanList != null) {
                    baseModelCallBack.onSuccess(lableBeanList);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getLable(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Posts label edits. Any non-null response object counts as success.
     */
    @Override
    public void submitLable(HttpEditLableBean httpEditLableBean, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().submitLable(new ProgressSubscriber(onNextListener, context), httpEditLableBean);
    }

    /**
     * Same member-list request and null rule as in MemberListModel.
     */
    @Override
    public void getMemberList(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<MemberBean>>() {
            @Override
            public void onNext(List<MemberBean> data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getMemberList(new ProgressSubscriber(onNextListener, context), id);
    }

    /**
     * Returns a CountBean for the id. The callback is captured by the anonymous listener, so it
     * must stay effectively final inside this method.
     */
    @Override
    public void getCount(String id, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CountBean>() {
            @Override
            public void onNext(CountBean countBean) {
                if (countBean != null) {
                    baseModelCallBack.onSuccess(countBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getCount(new ProgressSubscriber(onNextListener, context), id);
    }

}
