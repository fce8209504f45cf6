/*
 * Shows income history as a sectioned list. Each IncomeSection is either a month header or a
 * single transaction, and the base class picks the matching layout and calls convertHead or
 * convert for it. Header rows get only the month label. Body rows get the transaction's day, an
 * icon, a signed amount, a type label and the balance after it, all formatted through
 * CommonUtils.doubleToString.
 */
package com.bradedex.housekeeper.fee.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.IncomeSection;
import com.bradedex.housekeeper.fee.utils.CommonUtils;

import java.util.List;

public class IncomeDetailSectionAdapter extends BaseSectionQuickAdapter<IncomeSection, BaseViewHolder> {

    public IncomeDetailSectionAdapter(List<IncomeSection> list) {
        super(R.layout.item_income_detail, R.layout.item_income_header, list);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, IncomeSection item) {
        helper.setText(R.id.tv_year_month, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeSection item) {
        IncomeDetailEntity.ListBean.MonthDetailListBean entity = item.t;
        // tv_day is set only when dealDate has exactly two space-separated parts and the first of
        // them has three hyphen-separated fields; the day is the third field plus 日. Any other
        // shape leaves tv_day untouched, so a recycled row can keep its previous day.
        String[] split = entity.getDealDate().split(" ");
        if (split.length == 2) {
            String[] split1 = split[0].split("-");
            if (split1.length == 3) {
                helper.setText(R.id.tv_day, split1[2] + "日");
            }
        }
        // Only a sum above zero counts as income, shown in red with a "+" added. A sum of zero or
        // below falls to the withdrawal branch, which adds no sign of its own.
        if (entity.getDealSum() > 0) {
            helper.setImageDrawable(R.id.img_money, ContextCompat.getDrawable(mContext, R.drawable.money_add));
            helper.setText(R.id.tv_money, "+" + CommonUtils.doubleToString(entity.getDealSum()));
            helper.setText(R.id.tv_type, "月结发钱");
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.them_jk_red));
        } else {
            helper.setImageDrawable(R.id.img_money, ContextCompat.getDrawable(mContext, R.drawable.money_remove));
            helper.setText(R.id.tv_money, CommonUtils.doubleToString(entity.getDealSum()));
            helper.setText(R.id.tv_type, "提现");
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.green_70B603));
        }
        // The balance is written on every row, whichever branch ran above.
        helper.setText(R.id.tv_balance, CommonUtils.doubleToString(entity.getSettlementBalance()));
    }

}
