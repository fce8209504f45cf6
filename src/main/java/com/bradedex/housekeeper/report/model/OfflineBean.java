/*
 * Holds a list of report rows whose ids and flags are all plain strings. Attachments come in three
 * forms: ArrayFile paths, picked LocalMedia and ReportMsgBean audio.
 */
package com.bradedex.housekeeper.report.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class OfflineBean {

    public List<OfflineRowBean> list;

    public static class OfflineRowBean {

        public String duty;
        public String houseId;
        public String issueNote;
        public String room;
        public String device;
        public String matterTypeLabelId;
        public String chanId;
        public String projectId;
        /**
         * isPush and isPaid are strings here, while OrderListBean.RowsBean holds them as ints, so
         * moving data between the two needs conversion.
         */
        public String isPush;
        public String userTel;
        public String sourceId;

        public List<ArrayFile> files;
        public String reservationTime;
        public String matterUser;
        public String typeId;

        /**
         * canDelete and isChoose are local flags and are false on new rows.
         */
        public boolean canDelete;

        public String isPaid;
        public String deviceId;
        public String dutyId;

        public String channelCode;

        public List<LocalMedia> images;
        public List<ReportMsgBean> audio;

        public boolean isChoose;
        public String dutyUser;
        public String fitRange;

        //如果是竟空存单
        public String submitUser;
        public String submitUserName;
        public String submitUserTel;
        public String imgUrls;

    }
}
