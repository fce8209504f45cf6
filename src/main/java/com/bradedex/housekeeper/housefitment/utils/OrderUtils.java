/*
 * Converts order detail and uploaded-photo data into the DataReviewBean lists used to show and
 * submit document review records. getLog parses the stored review JSON for one order stage. The
 * set... methods turn UploadPhotoBean items into review beans, keeping only documents whose
 * picture URL is non-empty and not the literal "[]". The remaining helpers check or filter those
 * lists. In display beans, a document status of "1" is kept and any other value becomes empty
 * text, while "0" marks a rejected upload in isPass and setLogData.
 */
package com.bradedex.housekeeper.housefitment.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

public class OrderUtils {
    /**
     * Takes the first log entry whose order status equals page and parses its dataReview JSON into
     * review beans. Every status record with operator type "3" then gets that entry's operator
     * name, and also its update time when the record has no date. Returns null when the entry has
     * no review JSON.
     */
    public static List<DataReviewBean> getLog(OrderDetailBean orderDetailBean, int page) {
        // A new bean is the fallback, so when the detail, its log list or a matching entry is
        // missing, the calls below still have an object to read.
        OrderDetailBean.OrderLogListBean listBean = new OrderDetailBean.OrderLogListBean();
        if (orderDetailBean != null && orderDetailBean.getOrderLogList() != null) {
            for (OrderDetailBean.OrderLogListBean b : orderDetailBean.getOrderLogList()) {
                if (b.getOrderStatus() == page) {
                    listBean = b;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(listBean.getDataReview())) {
            Gson gson = new Gson();
            List<DataReviewBean> beanList = gson.fromJson(listBean.getDataReview(), new TypeToken<List<DataReviewBean>>() {
            }.getType());
            for (int a = 0; a < beanList.size(); a++) {
                for (int b = 0; b < beanList.get(a).getStatus().size(); b++) {
                    // Example: for an entry with updateTime "T", a type "3" record with an empty
                    // date gets the entry's operator name and date "T". Records of other types are
                    // left unchanged.
                    if (beanList.get(a).getStatus().get(b).getOperatorUserType().equals("3")) {
                        beanList.get(a).getStatus().get(b).setOperatorUserName(listBean.getOperatorUserName());
                        if (TextUtils.isEmpty(beanList.get(a).getStatus().get(b).getUpdateDate())) {
                            beanList.get(a).getStatus().get(b).setUpdateDate(listBean.getUpdateTime());
                        }
                    }
                }
            }

            MyLog.i(new Gson().toJson(beanList) + "返回数据");
            return beanList;
        }
        return null;
    }

    /**
     * Returns false at the first document with status "0"; a null or empty list counts as passed.
     */
    public static boolean isPass(List<UploadPhotoBean> list) {
        if (list != null) {
            for (UploadPhotoBean bean : list) {
                if ("0".equals(bean.getDocumentStatus())) {//上传不通过
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static List<DataReviewBean> setUploadLogData(List<UploadPhotoBean> list, Context context) {

        //  把有图片的记录添加到显示集合中
        List<DataReviewBean> mDataReviewList = new ArrayList<>();
        if (list != null) {
            for (UploadPhotoBean bean : list) {
                DataReviewBean dataReviewBean = new DataReviewBean();
                dataReviewBean.setDocumentId(bean.getDocumentId());
                dataReviewBean.setDocumentName(bean.getDocumentName());
                // Documents without a usable picture URL are skipped entirely, so the result can
                // be shorter than the input.
                if (!TextUtils.isEmpty(bean.getDocumentUrl()) && !bean.getDocumentUrl().equals("[]")) {//有图片添加到显示集合中
                    dataReviewBean.setPicUrl(bean.getDocumentUrl());
                    if (!TextUtils.isEmpty(bean.getDocumentStatus())) {
                        if (bean.getDocumentStatus().equals("1"))
                            dataReviewBean.setDocumentStatus("1");
                        else
                            dataReviewBean.setDocumentStatus("");
                    } else {
                        dataReviewBean.setDocumentStatus("");
                    }
                    // Display beans start with an empty review history.
                    List<DataReviewBean.StatusBean> statusBeanList = new ArrayList<>();
                    dataReviewBean.setStatus(statusBeanList);
                    mDataReviewList.add(dataReviewBean);
                }
            }
        }
        return mDataReviewList;
    }

    public static List<DataReviewBean> setLogData(List<UploadPhotoBean> list, Context context) {

        //是否全部审核通过：1 全部通过，0 有不通过的
        int pass = 1;
        List<DataReviewBean> dataReviewBeanList = new ArrayList<>();
        // This pass includes documents without pictures, so a rejected document that has no
        // picture still marks every record as "42".
        if (list != null) {
            for (UploadPhotoBean bean : list) {
                if ("0".equals(bean.getDocumentStatus())) {//上传不通过
                    pass = 0;
                }
            }
        }
        if (list != null) {
            for (UploadPhotoBean bean : list) {
                DataReviewBean dataReviewBean = new DataReviewBean();
                dataReviewBean.setDocumentId(bean.getDocumentId());
                dataReviewBean.setDocumentName(bean.getDocumentName());
                dataReviewBean.setPicUrl(bean.getDocumentUrl());
                if (!TextUtils.isEmpty(bean.getDocumentUrl()) && !bean.getDocumentUrl().equals("[]")) {//有图片添加到显示集合中
                    // This raw status is overwritten just below by the normalized "1" or empty
                    // value; only the status record keeps the raw value.
                    dataReviewBean.setDocumentStatus(bean.getDocumentStatus());
                    if (!TextUtils.isEmpty(bean.getDocumentStatus())) {
                        if (bean.getDocumentStatus().equals("1"))
                            dataReviewBean.setDocumentStatus("1");
                        else
                            dataReviewBean.setDocumentStatus("");
                    } else {
                        dataReviewBean.setDocumentStatus("");
                    }
                    dataReviewBean.setIsSecond("0");
                    List<DataReviewBean.StatusBean> statusBeanList = new ArrayList<>();
                    DataReviewBean.StatusBean statusBean = new DataReviewBean.StatusBean();
                    // Each kept document gets one new review record for the current user, with
                    // operator type "2", the current time as text and the upload's own status and
                    // reason.
                    statusBean.setOperatorUserName(CommonlyUtils.getUserInfo(context).getName());//操作人
                    statusBean.setOperatorUserType("2");//操作人类型
                    statusBean.setUpdateDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    statusBean.setDocumentStatus(bean.getDocumentStatus());//0：不通过 1：通过
                    statusBean.setReason(bean.getReason());//驳回原因
                    // Example: statuses "1", "0", "1" make pass 0, so all three records get "42";
                    // with no "0" they all get "51".
                    statusBean.setOrderStatus(pass == 0 ? "42" : "51");
                    statusBeanList.add(statusBean);
                    dataReviewBean.setStatus(statusBeanList);
                    dataReviewBeanList.add(dataReviewBean);

                }
            }
        }
        return dataReviewBeanList;
    }

    /**
     * Rebuilds review beans for a re-upload, carrying over parts of each document's previous
     * review bean. A null list yields an empty list.
     */
    public static List<DataReviewBean> setReUploadData(List<UploadPhotoBean> list) {
        MyLog.i(new Gson().toJson(list) + "上传前的数据");
        List<DataReviewBean> dataReviewBeanList = new ArrayList<>();
        if (list != null) {
            for (UploadPhotoBean bean : list) {
                DataReviewBean dataReviewBean = new DataReviewBean();
                dataReviewBean.setDocumentId(bean.getDocumentId());
                dataReviewBean.setDocumentName(bean.getDocumentName());
                dataReviewBean.setPicUrl(bean.getDocumentUrl());
                List<DataReviewBean.StatusBean> statusBeanList = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getDocumentUrl()) && !bean.getDocumentUrl().equals("[]")) {//有图片添加到显示集合中
                    // Earlier review records are kept only when the previous review was flagged as
                    // done on PC; otherwise the new bean starts with an empty history.
                    if (bean.getDataReviewBean() != null && bean.getDataReviewBean().getIsoperatorUserPC()) {//PC端已操作，保留原有审核记录
                        dataReviewBean.setIsoperatorUserPC(true);
                        statusBeanList.addAll(bean.getDataReviewBean().getStatus());
                    }
                    if (bean.getDataReviewBean() != null && !TextUtils.isEmpty(bean.getDataReviewBean().getIsSecond()))//判断是否二次上传
                        dataReviewBean.setIsSecond(bean.getDataReviewBean().getIsSecond());
                    // A non-empty status from the previous review takes priority over the upload's
                    // own status; otherwise the upload status is normalized to "1" or empty.
                    if (bean.getDataReviewBean() != null && !TextUtils.isEmpty(bean.getDataReviewBean().getDocumentStatus())) {
                        dataReviewBean.setDocumentStatus(bean.getDataReviewBean().getDocumentStatus());
                    } else {
                        if (!TextUtils.isEmpty(bean.getDocumentStatus())) {
                            if (bean.getDocumentStatus().equals("1"))
                                dataReviewBean.setDocumentStatus("1");
                            else
                                dataReviewBean.setDocumentStatus("");
                        } else {
                            dataReviewBean.setDocumentStatus("");
                        }
                    }
                    dataReviewBean.setStatus(statusBeanList);
                    dataReviewBeanList.add(dataReviewBean);

                }
            }
            // Non-null input returns here, so the log call below runs only for a null list.
            return dataReviewBeanList;
        }
        MyLog.i(new Gson().toJson(dataReviewBeanList) + "上传时的数据");
        return dataReviewBeanList;
    }


    /**
     * Collects documents submitted at order status 41 by operator type 1 or at 51 by operator type
     * 2 that have a picture, and wraps each one in a DocumentListBean. The detail and its document
     * list must be non-null.
     */
    public static List<OrderDetailBean.DocumentListBean> getShowDocumentListSubmit(OrderDetailBean orderDetailBean) {
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        for (OrderDetailBean.OrderDocumentPoListBean bean : orderDetailBean.getOrderDocumentPoList()) {
            if ((bean.getOrderStatus() == 41 && bean.getOperatorUserType() == 1) || (bean.getOrderStatus() == 51 && bean.getOperatorUserType() == 2)) {
                OrderDetailBean.DocumentListBean bean1 = new OrderDetailBean.DocumentListBean();
                bean1.setDocumentName(bean.getDocumentName());
                if (!TextUtils.isEmpty(bean.getDocumentUrl()) && !bean.getDocumentUrl().equals("[]")) {//有图片添加到显示集合中
                    bean1.setPoListBean(bean);
                    list.add(bean1);
                }
            }
        }
        return list;
    }

    /**
     * Returns the items that are not marked as second uploads; backupList must be non-null.
     */
    public static List<UploadPhotoBean> getAdminList(List<UploadPhotoBean> backupList) {
        List<UploadPhotoBean> list = new ArrayList<>();
        for (UploadPhotoBean bean : backupList) {
            // Only an isSecond value of exactly "1" drops an item; items with no review bean or an
            // empty flag are kept.
            if (bean.getDataReviewBean() != null && !TextUtils.isEmpty(bean.getDataReviewBean().getIsSecond()) && bean.getDataReviewBean().getIsSecond().equals("1")) {//过滤二审
            } else {
                list.add(bean);
            }
        }
        return list;
    }
}
