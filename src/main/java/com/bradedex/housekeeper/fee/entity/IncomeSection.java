/*
 * Wraps either a month label as a header item or one MonthDetailListBean as a body item; the
 * constructor used decides which.
 */
package com.bradedex.housekeeper.fee.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class IncomeSection extends SectionEntity<IncomeDetailEntity.ListBean.MonthDetailListBean> {
    public IncomeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public IncomeSection(IncomeDetailEntity.ListBean.MonthDetailListBean t) {
        super(t);
    }
}
