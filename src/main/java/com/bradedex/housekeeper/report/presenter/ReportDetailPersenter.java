/*
 * Drives the report detail screen. It loads one report's details and sends each edit to
 * ReportDetailModelImpl: type, location, duty, labels, helpers, reservation time, push and paid
 * flags, and a signature upload. Every request carries the current user ID from MyApplication and
 * passes this presenter as the callback. Each Next or Error callback hides loading and forwards
 * the result to the view when one is attached. Type and location changes first ask for
 * confirmation in a dialog on BaseActivity.activity. Most edit methods call mView directly, so
 * they need a view attached.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.content.DialogInterface;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportDetailContract;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.SubmitLabel;
import com.bradedex.housekeeper.report.service.impl.ReportDetailModelImpl;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportDetailPersenter extends BasePresenter<ReportDetailContract.DataView> implements ReportDetailContract.Persenter {
    

    /**
     * Created once from the constructor's context; every request in this class goes through it.
     */
    ReportDetailModelImpl reportDetailModel;
    public ReportDetailPersenter(Context context) {
        reportDetailModel = new ReportDetailModelImpl(context);
    }

    /**
     * isShowLoad lets a refresh skip the loading indicator; onDetailInfoNext and onDetailInfoError
     * still call hideLoading either way.
     */
    public void getData(String detailId , boolean isShowLoad){
        if(mView==null){return;}
        if(isShowLoad){
            mView.showLoading();
        }
        reportDetailModel.getDetailInfo(detailId,MyApplication.getUserId_2(),this);
    }

    @Override
    public void onDetailInfoNext(ReportDetailInfoBean.DataBean data) {
        if(mView!=null){
            mView.hideLoading();
            mView.onDetailInfoNext(data);
        }
    }

    @Override
    public void onDetailInfoError(String code, String msg) {
        if(mView!=null){
            mView.hideLoading();
            mView.onDetailInfoError(code,msg);
        }
    }

    @Override
    public void onSubmitNext() {
        if(mView!=null){
            mView.hideLoading();
            mView.onSubmitNext();
        }
    }

    @Override
    public void onSubmitError(String code, String msg) {
        if(mView!=null){
            mView.hideLoading();
            mView.onSubmitError(code,msg);
        }
    }

    @Override
    public void onChangeTimeNext() {
        if(mView!=null){
            mView.hideLoading();
            mView.onChangeTimeNext();
        }
    }

    @Override
    public void onChangeTimeError(String code, String msg) {
        if(mView!=null){
            mView.hideLoading();
            mView.onChangeTimeError(code,msg);
        }
    }

    @Override
    public void onChangeTypeNext(ModifyReportBean data) {
        if(mView!=null){
            mView.hideLoading();
            mView.onChangeTypeNext(data);
        }
    }

    @Override
    public void onChangeTypeError(String code, String msg) {
        if(mView!=null){
            mView.hideLoading();
            mView.onChangeTypeError(code,msg);
        }
    }

    @Override
    public void onChangeLocationNext(ModifyReportBean data) {

        if(mView!=null){
            mView.hideLoading();
            mView.onChangeLocationNext(data);
        }
    }

    @Override
    public void onChangeLocationError(String code, String msg) {

        if(mView!=null){
            mView.hideLoading();
            mView.onChangeLocationError(code,msg);
        }
    }

    @Override
    public void onChangeDutyNext() {

        if(mView!=null){
            mView.hideLoading();
            mView.onChangeDutyNext();
        }
    }

    @Override
    public void onChangeDutyError(String code, String msg) {

        if(mView!=null){
            mView.hideLoading();
            mView.onChangeDutyError(code,msg);
        }
    }

    @Override
    public void uploadSignatureNext(String Data) {

        // The returned string is not passed on; the view only learns that the upload succeeded.
        if(mView!=null){
            mView.hideLoading();
            mView.uploadSignatureNext();
        }
    }

    @Override
    public void uploadSignatureError(String code, String msg) {

        if(mView!=null){
            // The message is shown as a toast before loading is hidden, and is also passed to
            // uploadSignatureError.
            mView.onShowToast(msg);
            mView.hideLoading();
            mView.uploadSignatureError(code,msg);
        }
    }
    /**
     * 报事单编辑 修改类型
     * @param matterId 报事单编号
     * @param typeId 类型ID
     */
    @Override
    public void changeType(String matterId, String typeId) {
        // Only a BUTTON_NEGATIVE click sends the change; BUTTON_POSITIVE just dismisses. Inside
        // the lambda, this is still the presenter, so the model reports back to onChangeTypeNext
        // or onChangeTypeError.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity,"您确定要修改此报事的分类？"
                ,"是的，我要修改",(dialog,which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE://关闭对话框
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE://确认修改
                            dialog.dismiss();
                            Map<String,String> params = new HashMap<>();
                            params.put("matterId",matterId);
                            params.put("typeId",typeId);
                            params.put("userId",MyApplication.getUserId_2());
                            // mView is read when the button is clicked, not when the dialog
                            // opened, so a view must be attached at click time.
                            mView.showLoading();
                            reportDetailModel.changeType(params,this);
                            break;
                    }
                });
    }

    /**
     * Asks which fields are required for a type, channel and range; results land in
     * onGetSrcIsMustNext or onGetSrcIsMustError. itemType is sent as decimal text under fitRange,
     * e.g. 2 becomes "2". Loading is shown only with a view attached, but the request is sent
     * either way.
     */
    public void srcIsMust(int itemType , String typeId, String channelId) {
        if(mView!=null){
            mView.showLoading();
        }
        Map<String,String> parmas= new HashMap<>();
        parmas.put("channelId",channelId);
        parmas.put("fitRange",itemType+"");
        parmas.put("typeId",typeId);
        reportDetailModel.getSrcIsMust(parmas,this);
    }

    /**
     * 更改责任归属
     * @param matterId 报单编号
     * @param duty 责任归属
     * @param remark
     */
    @Override
    public void changeDuty(String matterId, String duty, String remark) {

        // The remark argument is sent under the dutyId key, next to duty itself.
        Map<String,String> params = new HashMap<>();
        params.put("matterId",matterId);
        params.put("duty",duty);
        params.put("dutyId",remark);
        params.put("userId",MyApplication.getUserId_2());
        mView.showLoading();
        reportDetailModel.changeDuty(params,this);
    }

    /**
     * 修改标签
     * @param labelId 标签ID
     */
    @Override
    public void setLabel(String orderId, String labelId) {
        // Labels go as a SubmitLabel object rather than a parameter map, carrying order, label and
        // user IDs.
        SubmitLabel labelBean = new SubmitLabel();
        labelBean.labelId= labelId;
        labelBean.orderId = orderId;
        labelBean.userId = MyApplication.getUserId_2();
        mView.showLoading();
        reportDetailModel.submitLabel(labelBean,this);
    }

    /**
     * 维修助手
     * @param orId
     * @param helperStr  协助人员ID
     */
    @Override
    public void setHelper(String orId, String helperStr) {
        Map<String,String> params = new HashMap<>();
        params.put("matterId",orId);
        // helperStr is passed through unchanged under helpUserIds, so any joining of several IDs
        // is left to the caller.
        params.put("helpUserIds",helperStr);
        params.put("userId",MyApplication.getUserId_2());
        mView.showLoading();
        reportDetailModel.submitHelper(params,this);

    }

    /**
     * 修改时间
     * @param orId  orderId报事单号
     * @param timeStr  yyyy-MM-dd HH:mm
     */
    @Override
    public void changeTime(String orId, String timeStr) {
        // timeStr is expected in yyyy-MM-dd HH:mm form and gets ":00" seconds appended, e.g. a
        // value ending in 14:30 is sent ending in 14:30:00. The map is raw, so any key or value
        // type would compile here.
        Map params = new HashMap<>();
        params.put("matterId",orId);
        params.put("reservationTime",timeStr+":00");
        params.put("userId",MyApplication.getUserId_2());
        mView.showLoading();
        reportDetailModel.changeTime(params,this);
    }

    /**
     * 更改位置
     * @param matterId
     * @param fitRange
     */
    @Override
    public void changeLocation(String matterId,String fitRange) {
        // Same confirmation flow as changeType: only BUTTON_NEGATIVE sends matterId and fitRange,
        // and results return to onChangeLocationNext or onChangeLocationError.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity,"您确定要修改此报事的报事位置？"
                ,"是的，我要修改",(dialog,which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE://关闭对话框
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE://确认修改
                            dialog.dismiss();
                            Map<String,String> params = new HashMap<>();
                            params.put("matterId",matterId);
                            params.put("fitRange",fitRange);
                            params.put("userId",MyApplication.getUserId_2());
                            mView.showLoading();
                            reportDetailModel.changeLocation(params,this);
                            break;
                    }
                });
    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean data) {
        // Hides the loading that srcIsMust showed.
        if(mView!=null){
            mView.hideLoading();
            mView.onGetSrcIsMustNext(data);
        }
    }

    @Override
    public void onGetSrcIsMustError(String code, String msg) {
        if(mView!=null){
            mView.hideLoading();
            mView.onGetSrcIsMustError(code,msg);
        }
    }


    /**
     * 上传
     * @param filePath
     * @param orderId 报事单号
     * @param version
     */
    public void uploadSignature(String filePath, String orderId, String version) {

        // Returns without uploading when no view is attached. Loading is not shown here, though
        // uploadSignatureNext and uploadSignatureError both hide it.
        if (mView == null) {
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("matterId",orderId);
        params.put("userId",MyApplication.getUserId_2());
        // versionNumber comes from the caller, while systemVersion is a fixed string.
        params.put("versionNumber",version);
        params.put("systemVersion","1.5.9");
        //上传
        reportDetailModel.uploadSignature(filePath,this,params);
    }
    /**
     * Shows loading, then sends the push flag for the report, passing the string through
     * unchanged.
     */
    public void pushChange(String orId,String isPush) {
        Map<String,String> params = new HashMap<>();
        params.put("matterId",orId);
        params.put("isPush",isPush);
        params.put("userId",MyApplication.getUserId_2());
        mView.showLoading();
        reportDetailModel.pushChange(params,this);
    }
    /**
     * Shows loading, then sends the paid flag for the report, passing the string through
     * unchanged.
     */
    public void paidChange(String orId, String isPaid) {
        Map<String,String> params = new HashMap<>();
        params.put("matterId",orId);
        params.put("isPaid",isPaid);
        params.put("userId",MyApplication.getUserId_2());
        mView.showLoading();
        reportDetailModel.paidChange(params,this);
    }
}
