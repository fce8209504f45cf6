/*
 * Presenter that asks PeopleListModel for a list of project users, using a parameter map the
 * caller builds. It hands the list, or the failure message, to the view. Callbacks are skipped
 * when mView is null, so a late reply after the view detaches makes no call.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;
import com.bradedex.housekeeper.patrol.constract.PeopleListContract;
import com.bradedex.housekeeper.patrol.model.PeopleListModel;

import java.util.List;
import java.util.Map;

public class PeopleListPresenter extends BasePresenter<PeopleListContract.View> implements PeopleListContract.Presenter {

    private PeopleListModel model;

    public PeopleListPresenter(Context context) {
        model = new PeopleListModel(context);
    }

    @Override
    public void getPeopleList(Map<String, String> params) {
        // The params map goes to the model untouched, and the model decides which keys it needs.
        model.getPeopleList(params, new BaseModelCallBack<List<ProjectUserBean>>() {
            @Override
            public void onSuccess(List<ProjectUserBean> tagsBeans) {
                if (null != mView) {
                    mView.getPeopleListSuccess(tagsBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getPeopleListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
