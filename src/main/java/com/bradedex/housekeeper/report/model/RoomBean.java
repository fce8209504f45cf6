/*
 * Holds a list of room tag rows with project and label ids, plus a nested owner info type; every
 * class here implements Serializable.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    public List<RowsBean> list;


    public static class RowsBean implements Serializable {
        public String numTag;
        public String projectId;
        public String currTagLabelName;
        public String currTagLabelId;
    }

    public static class UserInfoBean implements Serializable {
        public String ownerName;
        public String ownerPhone;
        public String ownerId;
    }
}
