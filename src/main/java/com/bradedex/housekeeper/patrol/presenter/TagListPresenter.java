/*
 * Presenter that loads every tag label through TagListModel, with no parameters, and routes the
 * TagsBean list or the failure message to the view. Both branches skip the call when mView is
 * null, and onFinish is empty.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.patrol.constract.TagListContract;
import com.bradedex.housekeeper.patrol.model.TagListModel;

import java.util.List;

public class TagListPresenter extends BasePresenter<TagListContract.View> implements TagListContract.Presenter {

    private TagListModel model;

    public TagListPresenter(Context context) {
        model = new TagListModel(context);
    }

    @Override
    public void getLabelList() {
        // No filter is sent and nothing is cached here, so each call requests the full label list
        // again.
        model.getLabelList(new BaseModelCallBack<List<TagsBean>>() {
            @Override
            public void onSuccess(List<TagsBean> tagsBeans) {
                if (null != mView) {
                    mView.getLabelListSuccess(tagsBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getLabelListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
