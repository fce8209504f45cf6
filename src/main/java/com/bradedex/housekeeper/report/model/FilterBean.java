/*
 * Model of filter definitions. Each RowsBean is one filter row, whose choices come as tags or as
 * valueList, plus flags for hiding and shrinking the row.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.util.List;

public class FilterBean extends MyBaseBean {

    public List<RowsBean> data;

    public static class RowsBean {
        /**
         * name : 所属队组
         * title : 所属队组
         * valueId : 4
         * tags : [{"tagName":"所属队组"},{"tagName":"电话"},{"tagName":"订单号"},{"tagName":"业主姓名"},{"tagName":"工单来源"}]
         * canShrink : true
         */

        public String name;
        public String title;
        public String valueId;
        public int queryType; //1 选择 2 输入
        public List<TagsBean> tags;
        public boolean canShrink;
        public List<NodeActionBean.ValueListBean> valueList;

        public boolean isHide;

        /**
         * shrinkStatus starts true for every new row, whatever canShrink holds; isHide starts
         * false.
         */
        public boolean shrinkStatus = true;

        public static class TagsBean {
            /**
             * tagName : 所属队组
             */

            public String tagName;
            public String valueId;
            public boolean isChoose;

            /**
             * Only tagName is set here, so valueId stays null and isChoose stays false until
             * assigned.
             */
            public TagsBean(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
