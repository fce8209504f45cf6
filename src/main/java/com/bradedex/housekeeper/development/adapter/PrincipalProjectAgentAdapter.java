/*
 * Binds a list of development-project entities into cards. Each card shows the project name, type,
 * key contact, creation time, a nested list of type and area rows, a bonus badge and a set of
 * action buttons that depends on the state. Every bind first hides all action panels. The bonus
 * block and the state switch then reveal only what the current item needs, so a recycled row
 * carries nothing over from its last item. Button taps are not handled here: their view ids are
 * registered as child clicks for the hosting screen to route. Money and area values are rounded to
 * two decimals and stripped of trailing zeros before display.
 */
package com.bradedex.housekeeper.development.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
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

public class PrincipalProjectAgentAdapter extends BaseQuickAdapter<ProjectByParEntity, BaseViewHolder> {

    /**
     * The item layout is fixed, and the list passed in becomes the adapter's data, bound one entry
     * per row.
     */
    public PrincipalProjectAgentAdapter(List<ProjectByParEntity> data) {
        super(R.layout.item_principal_project_agent, data);
    }

    /**
     * Runs for each visible row, including rows reused from a different item, so every view whose
     * look depends on the item must be set on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProjectByParEntity item) {
        // Registering these ids sends taps on them to the adapter's child-click listener along
        // with the row position. The whole card (ll) is included so a tap anywhere on it can be
        // told apart from a tap on an action button.
        helper.addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.tv_unopened)//撤销报备
                .addOnClickListener(R.id.tv_signing)//签约确认
                .addOnClickListener(R.id.tv_signed)//签约确认
                .addOnClickListener(R.id.tv_mo_di_finish)//结束摸底
                .addOnClickListener(R.id.tv_mo_di_confirm_finish)//结束摸底
                .addOnClickListener(R.id.tv_qia_tan_finish)//结束洽谈
                .addOnClickListener(R.id.tv_qia_tan_confirm)//确认洽谈
                .addOnClickListener(R.id.tv_qia_tan_orther)//其他人洽谈
                .addOnClickListener(R.id.tv_yi_qia_tan_finish)//结束洽谈
                .addOnClickListener(R.id.tv_yi_qia_tan_guan_zhu)//继续关注
                .addOnClickListener(R.id.tv_yi_qia_tan_dai_qian_yue)//待签约
                .addOnClickListener(R.id.tv_guan_zhu_finish)//结束关注
                .addOnClickListener(R.id.tv_turn_down)//驳回
                .addOnClickListener(R.id.tv_guan_zhu_dai_qian_yue);//待签约

        // llContent is captured by the touch listener below, and llBg, tvMoney and tvName are
        // driven by the bonus logic.
        LinearLayout llContent = helper.getView(R.id.ll);
        AppCompatTextView tvType = helper.getView(R.id.tv_type);
        AppCompatTextView tvMoney = helper.getView(R.id.tv_money);
        AppCompatTextView tvName = helper.getView(R.id.tv_name);
        LinearLayout llBg = helper.getView(R.id.ll_bg);

        AppCompatTextView tv_unopened = helper.getView(R.id.tv_unopened);//撤销报备
        AppCompatTextView tvTurnDown = helper.getView(R.id.tv_turn_down);//驳回
        AppCompatTextView tv_signing = helper.getView(R.id.tv_signing);//签约确认
        AppCompatTextView tv_signed = helper.getView(R.id.tv_signed);//签约确认
        LinearLayout ll_find_out = helper.getView(R.id.ll_find_out);//摸底中
        LinearLayout ll_negotiate = helper.getView(R.id.ll_negotiate);//洽谈中
        LinearLayout ll_stay_tuned = helper.getView(R.id.ll_stay_tuned);//持续关注
        LinearLayout ll_negotiated = helper.getView(R.id.ll_negotiated);//已洽谈
        LinearLayout ll_unopened_and_turn_down = helper.getView(R.id.ll_unopened_and_turn_down);//未开封和驳回

        AppCompatTextView tv_key_name = helper.getView(R.id.tv_key_name);
        AppCompatTextView tv_key_phone = helper.getView(R.id.tv_key_phone);
        AppCompatTextView tv_time = helper.getView(R.id.tv_time);
        AppCompatTextView tvProjectName = helper.getView(R.id.tv_project_name);
        AppCompatTextView tvTypeTypeName = helper.getView(R.id.tv_type_type_name);

        tvProjectName.setText(item.getProjectDeveplomentName());
        tvTypeTypeName.setText(item.getType());

        tv_key_name.setText(item.getKeyName());
        tv_key_phone.setText(item.getKeyPhone());
        tv_time.setText(item.getCreateTime());

        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // A new layout manager and adapter are attached on every bind, so the nested list always
        // reflects the current item's type entries rather than a reused row's.
        rvItem.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        BaseQuickAdapter adapter = new BaseQuickAdapter<ProjectByParEntity.PrjectTypeInfoListBean, BaseViewHolder>(R.layout.item_home_adapter, item.getPrjectTypeInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectByParEntity.PrjectTypeInfoListBean item) {
                helper.setText(R.id.tv_item_name, item.getTypeName());
                // Area goes through the same round-and-trim as money, so 120.50 is shown as 120.5.
                helper.setText(R.id.tv_area, doubleToString(item.getCoveredArea()));
            }
        };
        // Touches on the nested list are passed to the card container so it reacts as it would to
        // a touch elsewhere on the card. The listener returns whatever the container's
        // onTouchEvent returns, and that decides whether the nested list still handles the event
        // itself.
        rvItem.setOnTouchListener((v, event) -> llContent.onTouchEvent(event));

        rvItem.setAdapter(adapter);

        // Reset every action panel to hidden before the state switch shows at most one of them.
        // Without this, a reused row could still show buttons left over from its previous item's
        // state.
        ll_find_out.setVisibility(View.GONE);
        ll_negotiate.setVisibility(View.GONE);
        tv_signing.setVisibility(View.GONE);
        tv_signed.setVisibility(View.GONE);
        ll_stay_tuned.setVisibility(View.GONE);
        ll_negotiated.setVisibility(View.GONE);
        ll_unopened_and_turn_down.setVisibility(View.GONE);

        // The bonus block is hidden when both amounts are zero; otherwise the practical amount
        // wins over the planned one. For example, plan 500 with practical 0 shows 500 labelled
        // 预奖金, while practical 480 shows 480 labelled 最终奖金 whatever the plan is.
        if (item.getPlanMoney() == 0 && item.getPracticalMoney() == 0) {
            llBg.setVisibility(View.GONE);
        } else {
            if (item.getPracticalMoney() != 0) {
                llBg.setVisibility(View.VISIBLE);
                // A terminated (已终止) project gets the grey packet and grey text, and every other
                // state gets the red packet with orange text. Both branches set all three, so a
                // reused row never keeps the other palette.
                if (!TextUtils.equals(item.getStateName(), "已终止")) {
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                } else {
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
                    llBg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.black_packet));
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                }

                tvName.setText("预奖金");
            }
        }

        // Each listed state sets the badge's background, text colour and label. 摸底中, 洽谈中, 持续关注,
        // 已洽谈, 未开封, 待签约 and 已签约 also each reveal their own action panel or button, while the
        // remaining states show only the badge.
        switch (item.getStateName()) {
            case "摸底中":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e4f1fd_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_2090FF));
                tvType.setText("摸底中");
                ll_find_out.setVisibility(View.VISIBLE);
                break;
            case "已洽谈":
                ll_negotiated.setVisibility(View.VISIBLE);
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d8f6ff_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_14B3E3));
                tvType.setText("已洽谈");
                break;
            case "持续关注":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e6f3fa_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_55B2EB));
                tvType.setText("持续关注");
                ll_stay_tuned.setVisibility(View.VISIBLE);
                break;
            case "未开封":
                ll_unopened_and_turn_down.setVisibility(View.VISIBLE);
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fff6e9_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                tvType.setText("未开封");
                break;
            case "未提交":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ffecf0_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.them_jk_red));
                tvType.setText("未提交");
                break;
            case "待签约":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bef5f4_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_13B5B1));
                tvType.setText("待签约");
                tv_signing.setVisibility(View.VISIBLE);
                break;
            case "已签约":
                // Overrides the label chosen in the bonus block, so a signed project reads 最终奖金
                // even when the amount shown came from the planned figure.
                tvName.setText("最终奖金");
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d7f8e6_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_009944));
                tvType.setText("已签约");
                tv_signed.setVisibility(View.VISIBLE);
                break;
            case "奖金已发":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e1faf2_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_06AB74));
                tvType.setText("奖金已发");
                break;
            case "洽谈中":
                ll_negotiate.setVisibility(View.VISIBLE);
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ebebff_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5ED1));
                tvType.setText("洽谈中");
                break;
            case "已终止":

                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_eeeeee_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_A7A6A6));
                tvType.setText("已终止");
                break;
            // Uses the same badge look as 洽谈中 but keeps the negotiation buttons hidden, so another
            // person's negotiation offers no actions here.
            case "他人洽谈中":
                ll_negotiate.setVisibility(View.GONE);
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ebebff_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5ED1));
                tvType.setText("他人洽谈中");
                break;
            case "已驳回":
                tvType.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_999999_type));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_d3d3d3));
                tvType.setText("已驳回");
                break;
        }
    }

    /**
     * Rounds half-up to two decimals, then trims trailing zeros. Dividing by one changes nothing
     * but the scale and rounding. The value is rebuilt from its Double.toString text, so rounding
     * works on those decimal digits rather than the binary value. For example, 2.345 becomes 2.35,
     * and 3.0 becomes 3.00 and then 3.
     */
    private String doubleToString(double num) {
        BigDecimal a = new BigDecimal(Double.toString(num));
        BigDecimal b = new BigDecimal(Integer.toString(1));
        //保留两位小数 四舍五入
        return trimShu(a.divide(b, 2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Strips trailing zeros one at a time, and only while a dot is present, then drops a dangling
     * dot. So 100.00 becomes 100.0, then 100., then 100, while 100 with no dot is returned
     * untouched and its zeros survive. Null or empty input yields an empty string.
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
