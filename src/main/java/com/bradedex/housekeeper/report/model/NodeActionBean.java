/*
 * Serializable description of one input option on a workflow node: its type, title and sort order,
 * whether it is required and saved, its default and selectable values, file count limits and
 * signboard tags. ValueListBean is reused across many other models as the generic name/id pair. It
 * also nests itself, forming type-to-category trees.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;
import java.util.List;

public class NodeActionBean implements Serializable {

    /**
     * optionId : 1259802409352167425
     * isWrite : 1
     * defaultValue : {"type":11,"name":"111","valueId":","valName":""}
     * valueList : [{"type":9,"name":"签名上传","valueId":"1259802408288815106","valName":""}]
     * actionDataPsdType : 11
     * actionDataPsdTitle : 提醒
     * actionDataPsdSort : 1
     * isSaveToOrder : 1
     * estate : false
     */

    public String optionId;
    public int isWrite; //是否填写: 1:必须填写 2:非必填写
    public String note;
    public ValueListBean defaultValue;
    public int actionDataPsdType;
    public String actionDataPsdTitle;
    public int actionDataPsdSort;
    public int isSaveToOrder; //是否保存
    public boolean estate; //是否报修
    public List<ValueListBean> valueList;

    public List<ValueListBean> referenceTemplate;

    public List<SignBoardBean> signboardList;  //农维 看板标签对象

    /**
     * Both limits stay 0 when they are not set.
     */
    public int fileNumMin; //文件最少
    public int fileNumMax; //文件最大
    public int isEstateFollowUp;//是否竟空存单 0 竟空存单文件回录 1 不是竟空存单
    public boolean operationType;//是否可以整体作废 true可以整体作废 false不可以整体作废

    public int forwardType;//设备转单 1 设备转单支持
    public int historyIsCoordinate;//是否余姚涉及拖修,申请前置,申请入住 1是 2否


    public static class ValueListBean implements Serializable {
        /**
         * type : 9
         * name : 签名上传
         * valueId : 1259802408288815106
         * valName :
         */

        public String type;
        public String name;
        public String valueId;
        public String valName; // 单个需要
        public String cateName; // 查询列表需要
        public String optionTitle;
        public String optionContent;

        /**
         * isChecked holds selection state and is false on new instances.
         */
        public boolean isChecked;
        public int catesType; // 查询列表需要

        public String cateId;
        public String optionId;
        public String valId; // 巨惠报告对接ERP 需要

        /**
         * Entries nest the same type, so a list can form a tree of any depth, and a walk must
         * check for null at each level.
         */
        public List<ValueListBean> valueList; // 事件类型对应事项分类数组
    }

    public static class SignBoardBean implements Serializable {
        public String signboardCodeId;
        public String signboardCode;
        public String signboardName;
        public String signboardStatus;
    }
}
