/*
 * Fetches labels in two ways: point labels for a parameter map, and a general tag list that needs
 * no parameters. Tags use TagsBean from the patrol package. The presenter's getLabelList calls the
 * model's getLabel, and the result travels through onTagSuccess on the presenter to
 * getLabelListSuccess on the view.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;

import java.util.List;
import java.util.Map;

public interface PointLabelContract {
    interface IModel {
        void getPointLabel(Map<String, String> parmas, PointLabelContract.IPresenter iPresenter ) ;
        void getLabel(  IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage)  ;
        void onPointLabel(List<PointLabelBean> pointLabelList) ;
        void getLabelListSuccess(  List<TagsBean> labelList) ;
    }

    interface IPresenter {
        void  getPointLabel( Map<String, String> parmas) ;
        void onFail(String errorCode, String errorMessage)  ;
        void onPointLabel(List<PointLabelBean> pointLabelList) ;
        void  onTagSuccess( List<TagsBean> tagsList) ;
        void  getLabelList() ;
    }
}
