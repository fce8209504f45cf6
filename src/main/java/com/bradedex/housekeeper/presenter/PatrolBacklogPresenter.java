/*
 * Loads the four lists of the patrol backlog (PatrolBacklogActivity) from the patrol server
 * (saas.patrol.http.HttpMethods): plans to assign, reports to fill in, and the done records of
 * each; and checks the user's rights on a chosen task before the backlog opens it.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.view.IPatrolBacklogView;

import java.util.Map;

public class PatrolBacklogPresenter extends BasePresenter<IPatrolBacklogView> {
    private final Context context;

    public PatrolBacklogPresenter(Context context) {
        this.context = context;
    }

    /** The listener of one list: its page to the view, or the failure. */
    private abstract class Answer<T> implements SubscriberOnNextListener<T> {
        @Override
        public void onError(String code, String message) {
            if (mView != null) {
                mView.onFailed(code, message);
            }
        }
    }

    public void getAgencyList(Map<String, String> map) {
        HttpMethods.getInstance().getAgencyList(new ProgressSubscriber<>(new Answer<WaitAgencyBean>() {
            @Override
            public void onNext(WaitAgencyBean bean) {
                if (mView != null) {
                    mView.getAgencyList(bean);
                }
            }
        }, context), map);
    }

    public void getFillInList(Map<String, String> map) {
        HttpMethods.getInstance().getFillInList(new ProgressSubscriber<>(new Answer<FillInBean>() {
            @Override
            public void onNext(FillInBean bean) {
                if (mView != null) {
                    mView.getFillInList(bean);
                }
            }
        }, context), map);
    }

    public void getAlreadyDoneAuList(Map<String, String> map) {
        HttpMethods.getInstance().getAlreadyDoneAuList(new ProgressSubscriber<>(new Answer<AlreadyDoneBean>() {
            @Override
            public void onNext(AlreadyDoneBean bean) {
                if (mView != null) {
                    mView.getAlreadyDoneAuList(bean);
                }
            }
        }, context), map);
    }

    public void getAlreadyDoneFillList(Map<String, String> map) {
        HttpMethods.getInstance().getAlreadyDoneFillList(new ProgressSubscriber<>(new Answer<AlreadyFillInBean>() {
            @Override
            public void onNext(AlreadyFillInBean bean) {
                if (mView != null) {
                    mView.getAlreadyDoneFillList(bean);
                }
            }
        }, context), map);
    }

    public void verificationJurisdiction(Map<String, String> map, final Object item) {
        HttpMethods.getInstance().verificationJurisdiction(new ProgressSubscriber<>(new Answer<JurisdictionBean>() {
            @Override
            public void onNext(JurisdictionBean bean) {
                if (mView != null) {
                    mView.verificationJurisdiction(bean, item);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
                super.onError(code, message);
            }
        }, context), map);
    }
}
