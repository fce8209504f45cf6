/*
 * Extends MyBaseBean with a serializable list of type rows, each holding a checked flag, counts,
 * names, ids and contact details.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean extends MyBaseBean implements Serializable {


    public List<RowsBean> data;


    public static class RowsBean implements Serializable {
        public boolean isChecked;//表示是否被选中
        /**
         * Unlike the boolean isChecked, this flag is an int, so it defaults to 0.
         */
        public int isUpdate;
        public boolean isThirdPart;
        public String name;
        public int childCount;
        public String valueId;
        public String p_name;
        public String userName;
        public String userPhone;
    }
}
