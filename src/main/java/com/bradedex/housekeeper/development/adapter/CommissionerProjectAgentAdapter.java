/*
 * Binds each ProjectByParEntity to a project-delegation card: text fields, a nested list of
 * project types with their areas, a bonus badge and a colored status tag. On every bind, convert
 * creates a fresh layout manager and inner adapter for rv_item, and it forwards rv_item's touches
 * to the row container so taps inside the nested list still reach the row. The state name decides
 * whether the negotiation button shows and how the tag looks, and together with the two money
 * amounts it picks the badge's background and colors. doubleToString and trimShu format amounts
 * and areas to at most two decimals with no trailing zeros.
 */
package com.bradedex.housekeeper.development.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 项目委托关系adapter
 */
public class CommissionerProjectAgentAdapter
        extends BaseQuickAdapter<ProjectByParEntity, BaseViewHolder> {

    public CommissionerProjectAgentAdapter(List<ProjectByParEntity> data) {
        super(R.layout.item_commissioner_project_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectByParEntity item) {
        // Registers ll and the confirm button as child-click views, so the owning screen's
        // item-child-click listener receives their taps along with the position.
        helper.addOnClickListener(R.id.ll).addOnClickListener(R.id.tv_qia_tan_confirm);
        LinearLayout ll = helper.getView(R.id.ll);
        final AppCompatTextView tvType = helper.getView(R.id.tv_type);
        final AppCompatTextView tvMoney = helper.getView(R.id.tv_money);
        final AppCompatTextView tvName = helper.getView(R.id.tv_name);
        final LinearLayout llBg = helper.getView(R.id.ll_bg);
        // Shown by default and possibly hidden again by the money check below; setting it on every
        // bind matters because holders are reused.
        llBg.setVisibility(View.VISIBLE);

        final AppCompatTextView tvKeyName = helper.getView(R.id.tv_key_name);
        final AppCompatTextView tvKeyPhone = helper.getView(R.id.tv_key_phone);
        final AppCompatTextView tvTime = helper.getView(R.id.tv_time);
        final AppCompatTextView tvProjectName = helper.getView(R.id.tv_project_name);
        final AppCompatTextView tvTypeTypeName = helper.getView(R.id.tv_type_type_name);
        AppCompatTextView tvChaTanConfirm = helper.getView(R.id.tv_qia_tan_confirm);

        //项目名称
        tvProjectName.setText(item.getProjectDeveplomentName());
        //委托类型
        tvTypeTypeName.setText(item.getType());
        //客户姓名
        tvKeyName.setText(item.getKeyName());
        //客户电话
        tvKeyPhone.setText(item.getKeyPhone());
        //委托时间
        tvTime.setText(item.getCreateTime());

        //项目类型
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        rvItem.setLayoutManager(new WrapContentLinearLayoutManager( mContext, RecyclerView.VERTICAL, false));
        // Each bind builds a new inner adapter over the item's type list; every inner row shows
        // the type name and the covered area formatted by doubleToString.
        BaseQuickAdapter adapterItem = new BaseQuickAdapter<ProjectByParEntity.PrjectTypeInfoListBean, BaseViewHolder>(R.layout.item_home_adapter,
                item.getPrjectTypeInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectByParEntity.PrjectTypeInfoListBean item) {
                helper.setText(R.id.tv_item_name, item.getTypeName());
                helper.setText(R.id.tv_area, doubleToString(item.getCoveredArea()));
            }
        };
        /**
         * rvItem处理滑动和条目点击冲突
         */
        rvItem.setOnTouchListener((v, event) -> ll.onTouchEvent(event));
        rvItem.setAdapter(adapterItem);

        //洽谈中 显示按钮否则隐藏
        if (TextUtils.equals(item.getStateName(), "洽谈中")) {
            tvChaTanConfirm.setVisibility(View.VISIBLE);
        } else {
            tvChaTanConfirm.setVisibility(View.GONE);
        }

        // Both amounts zero hides the badge. A nonzero practical amount is shown as "最终奖金";
        // otherwise the planned amount is shown as "预奖金". For example, plan 500 and practical 0
        // shows "500"; plan 500 and practical 480.5 shows "480.5". In both cases "已终止" switches to
        // the black packet and grey text.
        if (item.getPlanMoney() == 0 && item.getPracticalMoney() == 0) {
            llBg.setVisibility(View.GONE);
        } else {
            if (item.getPracticalMoney() != 0) {
                llBg.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(item.getStateName(), "已终止")) {
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                } else {
                    //已终止
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.black_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                }
                tvMoney.setText(doubleToString(item.getPracticalMoney()));
                tvName.setText("最终奖金");
            } else if (item.getPracticalMoney() == 0 && item.getPlanMoney() != 0) {
                llBg.setVisibility(View.VISIBLE);
                tvMoney.setText(doubleToString(item.getPlanMoney()));
                if (!TextUtils.equals(item.getStateName(), "已终止")) {
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                } else {
                    //已终止
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.black_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                }
                tvName.setText("预奖金");
            }
        }

        // Each known state sets the tag's background shape, text color and label; any other state
        // leaves tvType as it was last bound.
        switch (item.getStateName()) {
            case "未开封":
                //未开封
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fff6e9_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                tvType.setText("未开封");
                break;
            case "摸底中":
                //摸底中
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e4f1fd_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_2090FF));
                tvType.setText("摸底中");
                break;
            case "洽谈中":
                //洽谈中
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ebebff_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5ED1));
                tvType.setText("洽谈中");
                break;
            case "待签约":
                //待签约
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bef5f4_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_13B5B1));
                tvType.setText("待签约");
                break;
            case "已签约":
                //已签约
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d7f8e6_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_009944));
                tvType.setText("已签约");
                break;
            case "持续关注":
                //持续关注
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e6f3fa_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_55B2EB));
                tvType.setText("持续关注");
                break;
            case "奖金已发":
                //奖金已发
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e1faf2_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_06AB74));
                tvType.setText("奖金已发");
                break;
            case "已终止":
                //已终止
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_eeeeee_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_A7A6A6));
                tvType.setText("已终止");
                break;
            case "未提交":
                //未提交
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ffecf0_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.them_jk_red));
                tvType.setText("未提交");
                break;
            case "已洽谈":
                //已洽谈
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d8f6ff_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_14B3E3));
                tvType.setText("已洽谈");
                break;
        }
    }

    /**
     * Double.toString gives BigDecimal the short decimal text, and dividing by 1 only applies
     * scale 2 with HALF_UP rounding. For example, 12.5 becomes "12.50" and then "12.5"; 3.0
     * becomes "3.00" and then "3"; 0.125 becomes "0.13".
     */
    private String doubleToString(double num) {
        //保留两位小数，去掉末尾多余的0
        BigDecimal first = new BigDecimal(Double.toString(num));
        BigDecimal second = new BigDecimal(Integer.toString(1));
        return trimShu(first.divide(second, 2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * 去掉小数末尾的0及多余的小数点
     */
    private String trimShu(String str) {
        // Each call removes one trailing zero, but only while a '.' is present, so "100" stays
        // "100"; after that a dangling point is dropped, as in "3.00" → "3.0" → "3." → "3". Empty
        // or null input gives "".
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".") && str.charAt(str.length() - 1) == '0') {
                return trimShu(str.substring(0, str.length() - 1));
            }
            return str.charAt(str.length() - 1) == '.' ? str.substring(0, str.length() - 1) : str;
        }
        return "";
    }
}
