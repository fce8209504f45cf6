/*
 * Tags a list item with one of four section types, which getItemType hands to a multi-item adapter
 * to choose its layout.
 */
package com.bradedex.housekeeper.environment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AuditMultipleItemBean implements MultiItemEntity {
    public static final int BASE_INFO = 1;
    public static final int EXAM_RATING = 2;
    public static final int VIOLATION = 3;
    public static final int EVALUATOR_INFO = 4;

    private int itemType;
    public AuditMultipleItemBean(int itemType){
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
