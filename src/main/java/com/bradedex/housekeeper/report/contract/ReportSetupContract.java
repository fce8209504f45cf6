/*
 * Declares the report submission contract. Model runs three requests, the required-field check,
 * the category list and the submit, and each is handed the Presenter to report to. Presenter also
 * has owner-info and default-category callbacks that no Model method here feeds. DataView repeats
 * the result callbacks, takes only a code and message on submit errors, and adds
 * setOfflineSuccess.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

public class ReportSetupContract {
    public interface Presenter{
        //校验业主信息
        void onGetOwnerInfoNext(OwnerBean ownerBean);

        void onGetOwnerInfoEror(String code,String error);
        //校验是否必填项
        void onGetSrcIsMustNext(FlowInfoBean bean);

        void onGetSrcIsMustError(String code,String error);
        //获取默认分类
        void onGetDefaultClassNext(TypeListBean.RowsBean bean);

        void onGetDefaultClassError(String code,String error);
        //获取分类
        void onTypeListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onTypeListError(String code, String error);
        //提交

        void onSubmitSuccess(String result);

        /**
         * Unlike DataView.onSubmitError, this error callback also gets back the media list, the
         * action list and the parameter map. These match what submit was given, so the failed
         * report's content reaches the handler along with the code and message.
         */
        void onSubmitError(String code, String error, List<LocalMedia> list, List<ReportMsgBean> listAciton,
                           Map<String,String> map);

        /**
         * Stands apart from the Next/Error pairs: it takes an id, a value and a code as strings
         * rather than a result.
         */
        void srcIsMust(String id, String value, String code);

    }
    public interface DataView extends BaseView{
          //校验业主信息
        void onGetOwnerInfoNext(OwnerBean ownerBean);

        void onGetOwnerInfoError(String code,String error);
          //校验是否必填项
        void onGetSrcIsMustNext(FlowInfoBean bean);

        void onGetSrcIsMustError(String code,String error);
          //获取默认分类
        void onGetDefaultClassNext(TypeListBean.RowsBean bean);

        void onGetDefaultClassError(String code,String error);
          //获取分类
        void onTypeListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onTypeListError(String code, String error);
          //提交
        void setOfflineSuccess();

        void onSubmitSuccess(String result);
        void onSubmitError(String code, String error);

    }
    public interface  Model{
        //校验是否是必填项
        void getSrcIsMust(Map<String,String> map, Presenter presenter);
        //获取分类
        void getTypeList(Map<String,String> map, Presenter persenter);
        //提交填报工单
        void submit(Map<String,String> map1, Presenter presenter, List<LocalMedia> mediaList,
                    List<ReportMsgBean> mActionList);
    }
}
