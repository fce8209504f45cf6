/*
 * Fetches the members and the pets for a given id, and deletes a single member or pet, each
 * through the shared ManagerHttpMethods instance. Each method pairs a typed anonymous
 * SubscriberOnNextListener with a ProgressSubscriber built from the stored Context. Results come
 * back on the BaseModelCallBack. Only non-null payloads reach onSuccess, and failures pass on just
 * the message.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.constract.MemberListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;

/**
 * ---------------------------------------
 * 成员列表页
 * ---------------------------------------
 */

public class MemberListModel implements MemberListConstract.Model {
    /**
     * Used only as the second argument of every ProgressSubscriber this model creates.
     */
    private Context context;

    public MemberListModel(Context context) {
        this.context = context;
    }

    /**
     * The id is passed straight through. If the server returns a null list, no callback fires at
     * all.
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
     * Mirrors getMemberList, but expects PetBean items from getPetList.
     */
    @Override
    public void getPetList(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PetBean>>() {
            @Override
            public void onNext(List<PetBean> data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPetList(new ProgressSubscriber(onNextListener, context), id);
    }

    /**
     * The delete response is treated as an opaque Object; success means only that it was non-null.
     */
    @Override
    public void deletePet(String id, final BaseModelCallBack baseModelCallBack) {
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
        ManagerHttpMethods.getInstance().deletePet(new ProgressSubscriber(onNextListener, context), id);
    }

    /**
     * Same flow as deletePet, but against deleteMember. The error code given to onError is
     * discarded, leaving only the message.
     */
    @Override
    public void deleteMember(String id, final BaseModelCallBack baseModelCallBack) {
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
        ManagerHttpMethods.getInstance().deleteMember(new ProgressSubscriber(onNextListener, context), id);
    }

}
