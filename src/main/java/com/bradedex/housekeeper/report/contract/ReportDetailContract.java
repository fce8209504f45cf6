/*
 * Declares the MVP contract for the report detail screen. The Model fetches detail, submits
 * labels, uploads signatures and sends paid, push, type, location, duty and time changes as
 * parameter maps. Each result goes to the Persenter passed with the call. Besides receiving those
 * results, the Persenter has entry points that take raw field values and a flow id. Its callbacks
 * largely mirror the DataView's, and each success callback has an error partner carrying a code
 * and message.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.SubmitLabel;

import java.util.Map;

public class ReportDetailContract {
    public interface Model {
        /**
         * reportId and flowId together select the report whose detail is loaded.
         */
        void getDetailInfo(String reportId, String flowId, Persenter persenter);

        void submitLabel(SubmitLabel submitLabel, Persenter persenter);

        void paidChange(Map<String, String> map, Persenter persenter);

        void pushChange(Map<String, String> map, Persenter persenter);

        void changeType(Map<String, String> map, Persenter persenter);

        void changeLocation(Map<String, String> map, Persenter persenter);

        void changeDuty(Map<String, String> map, Persenter persenter);

        void changeTime(Map<String, String> map, Persenter persenter);

        /**
         * The file path comes first and the extra request fields last, unlike the other Model
         * methods, which put the Persenter at the end.
         */
        void uploadSignature(String path, Persenter persenter, Map<String, String> map);
    }

    public interface DataView extends BaseView {
        void onDetailInfoNext(ReportDetailInfoBean.DataBean data);

        void onDetailInfoError(String code, String msg);

        void onSubmitNext();

        void onSubmitError(String code, String msg);

        void onGetSrcIsMustNext(FlowInfoBean infoBean);

        void onGetSrcIsMustError( String code, String msg);

        /**
         * Type and location changes return a ModifyReportBean, while time and duty changes succeed
         * with no data.
         */
        void onChangeTypeNext(ModifyReportBean data);

        void onChangeTypeError( String code, String msg);

        void onChangeLocationNext(ModifyReportBean data);

        void onChangeLocationError( String code, String msg);

        void onChangeTimeNext();

        void onChangeTimeError( String code, String msg);

        void onChangeDutyNext();

        void onChangeDutyError( String code, String msg);

        /**
         * Here success takes no argument, whereas Persenter.uploadSignatureNext receives the
         * uploaded URL.
         */
        void uploadSignatureNext();

        void uploadSignatureError( String code, String msg);
    }

    public interface Persenter {
        void onDetailInfoNext(ReportDetailInfoBean.DataBean data);

        void onDetailInfoError(String code, String msg);

        void onSubmitNext();

        void onSubmitError(String code, String msg);

        void onGetSrcIsMustNext(FlowInfoBean infoBean);

        void onGetSrcIsMustError(String code, String msg);

        /**
         * These entry points take single field values plus the flow id, in contrast to the Model
         * methods, which take prepared maps.
         */
        void setLabel(String postIt, String flowId);

        void setHelper(String handleUserId, String flowId);

        void changeType(String investmentMainClassId, String flowId);

        void changeLocation(String position, String flowId);

        void changeTime(String earliestArriveTime,String flowId);

        /**
         * A duty change needs both the handling user id and the post id for the same flow.
         */
        void changeDuty(String handleUserId, String handlePostId, String flowId);

        void onChangeTypeNext(ModifyReportBean data);

        void onChangeTypeError(String code, String msg);

        void onChangeLocationNext(ModifyReportBean data);

        void onChangeLocationError( String code, String msg);

        void onChangeTimeNext();

        void onChangeTimeError( String code, String msg);

        void onChangeDutyNext();

        void onChangeDutyError(String code, String msg);

        void uploadSignatureNext(String url);

        void uploadSignatureError(String code, String msg);
    }
}
