/*
 * Loads point labels and the tag list for a view by delegating to PointLabelModel, which reports
 * back through the callbacks on this presenter. Both requests show the loading indicator first.
 * Each success callback and onFail hide it and forward the data, so one failure path serves both
 * requests. Callbacks do nothing when no view is attached.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;
import com.bradedex.housekeeper.sbxj.contract.PointLabelContract;
import com.bradedex.housekeeper.sbxj.model.PointLabelModel;

import java.util.List;
import java.util.Map;

/**
 * @Description: 标签管理
 */
public class PointLabelPresenter extends BaseMvpPresenter<PointLabelContract.IIView> implements PointLabelContract.IPresenter {

    private final PointLabelModel model;

    public PointLabelPresenter(Context context) {
        super(context);
        model = new PointLabelModel(context);
    }

    @Override
    public void getPointLabel(Map<String, String> paramsMap) {
        getView().showLoading();
        model.getPointLabel(paramsMap,this);
    }

    @Override
    public void onPointLabel(List<PointLabelBean> result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onPointLabel(result);
    }

    @Override
    public void onFail(String code, String error) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onFail(code, error);
    }

    @Override
    public void getLabelList() {
        getView().showLoading();
        // getLabel takes no parameters, and its results arrive as TagsBean through onTagSuccess
        // rather than through onPointLabel.
        model.getLabel(this);
    }

    @Override
    public void onTagSuccess(List<TagsBean> beanList) {
        if (getView() == null){
            return;
        }
        getView().hideLoading();
        getView().getLabelListSuccess(beanList);
    }
}
