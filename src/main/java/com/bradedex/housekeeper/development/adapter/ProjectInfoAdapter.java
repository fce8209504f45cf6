/*
 * Binds project-type entries into numbered info rows showing the type name, covered area, property
 * fee and availability text. Area and fee are rounded to two decimals and stripped of trailing
 * zeros before display.
 */
package com.bradedex.housekeeper.development.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.PrjectTypeInfoListBean;

import java.math.BigDecimal;
import java.util.List;

public class ProjectInfoAdapter extends BaseQuickAdapter<PrjectTypeInfoListBean, BaseViewHolder> {

    public ProjectInfoAdapter(List<PrjectTypeInfoListBean> data) {
        super(R.layout.item_project_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrjectTypeInfoListBean item) {
        // The heading number is the 1-based layout position, so the first row reads 项目信息1.
        helper.setText(R.id.tv_project_info, "项目信息" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_type, item.getTypeName())
                .setText(R.id.tv_area, trimShu(doubleToString(item.getCoveredArea())))
                .setText(R.id.tv_price, trimShu(doubleToString(item.getPropertyFee())))
                .setText(R.id.tv_info, item.getIsUse());//是否可用
    }

    /**
     * Returns the rounded text with its zeros kept, so 5 becomes 5.00. The caller passes it
     * through trimShu to get 5.
     */
    private String doubleToString(double num) {
        BigDecimal a = new BigDecimal(Double.toString(num));
        BigDecimal b = new BigDecimal(Integer.toString(1));
        //保留两位小数 四舍五入
        return a.divide(b, 2, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * Trims trailing decimal zeros and then a bare dot, so 12.50 becomes 12.5 and 7.00 becomes 7.
     * Text without a dot keeps its zeros.
     */
    private String trimShu(String s) {
        //去掉小数点后的0 例如2.00 得到的是2
        if (!TextUtils.isEmpty(s)) {
            if (s.contains(".")) {
                if (s.charAt(s.length() - 1) == '0') {
                    return trimShu(s.substring(0, s.length() - 1));
                }
            }
            if (s.charAt(s.length() - 1) == '.') {
                return s.substring(0, s.length() - 1);
            }
            return s;
        }
        return "";
    }
}
