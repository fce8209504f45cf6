/*
 * Binds each project into a list row showing its project, contact and creation time text, a nested
 * vertical list of type names with covered areas, a bonus badge and a colored state tag. convert
 * runs once per bound row. It fills the text and builds the nested adapter first, then resets the
 * button bar to hidden. Next it picks the badge's visibility, artwork and colors from the plan and
 * practical amounts and the state name. Last it styles the state tag, and the 未提交 case there
 * overrides the badge visibility chosen earlier. Money and area values go through doubleToString,
 * which rounds half-up to two decimals and then strips trailing zeros and a bare point.
 */
package com.bradedex.housekeeper.development.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.OrientationHelper;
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

public class DevelopmentHomeAdapter extends BaseQuickAdapter<ProjectByParEntity, BaseViewHolder> {


    public DevelopmentHomeAdapter(List<ProjectByParEntity> data) {
        // Every row inflates item_development_home, and the given list becomes the adapter's data.
        super(R.layout.item_development_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectByParEntity item) {
        // Registers child clicks on the row container and the edit and submit buttons;
        // BaseQuickAdapter passes these to the item child click listener the caller sets, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_submit);

        LinearLayout ll = helper.getView(R.id.ll);
        AppCompatTextView tv_type = helper.getView(R.id.tv_type);
        AppCompatTextView numberView = helper.getView(R.id.tv_money);
        AppCompatTextView tv_name = helper.getView(R.id.tv_name);

        AppCompatTextView tv_key_name = helper.getView(R.id.tv_key_name);
        AppCompatTextView tv_key_phone = helper.getView(R.id.tv_key_phone);
        AppCompatTextView tv_time = helper.getView(R.id.tv_time);
        AppCompatTextView tv_project_name = helper.getView(R.id.tv_project_name);
        AppCompatTextView tv_type_type_name = helper.getView(R.id.tv_type_type_name);

        // All text is set again on each bind because holders are recycled; tv_type_type_name shows
        // item.getType(), while the state name goes to tv_type further down.
        tv_project_name.setText(item.getProjectDeveplomentName());
        tv_type_type_name.setText(item.getType());
        tv_key_name.setText(item.getKeyName());
        tv_key_phone.setText(item.getKeyPhone());
        tv_time.setText(item.getCreateTime());
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // A new layout manager and adapter are built on every bind, so the nested list always
        // shows the current item's type list and never a recycled row's.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rv_item.setLayoutManager(manager);
        // The anonymous nested adapter makes one item_home_adapter row per type info entry,
        // showing its type name and its covered area formatted like money, so 1200.50 displays as
        // 1200.5.
        BaseQuickAdapter adapter = new BaseQuickAdapter<ProjectByParEntity.PrjectTypeInfoListBean, BaseViewHolder>(R.layout.item_home_adapter, item.getPrjectTypeInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectByParEntity.PrjectTypeInfoListBean item) {
                helper.setText(R.id.tv_item_name, item.getTypeName());
                helper.setText(R.id.tv_area, doubleToString(item.getCoveredArea()));
            }
        };
        // Passes every touch on the nested list to the row container and returns that result, so
        // taps on the inner rows reach ll and its registered click instead of being kept by the
        // inner RecyclerView.
        rv_item.setOnTouchListener((v, event) -> ll.onTouchEvent(event));//解决冲突
        rv_item.setAdapter(adapter);

        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Resetting ll_btn before the state switch matters because holders are recycled; only the
        // 未提交 case shows it again, so without the reset a reused row could keep the buttons.
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        //默认都是隐藏
        ll_btn.setVisibility(View.GONE);

        // Both amounts zero hides the badge, a nonzero practical amount always wins, and otherwise
        // the plan amount shows. For example, plan 500 with practical 0 shows 500 as 预奖金, and plan
        // 500 with practical 620.5 shows 620.5 as 最终奖金. Amounts are compared exactly against 0.
        if (item.getPlanMoney() == 0 && item.getPracticalMoney() == 0) {//默认状态  预奖金和实际奖金均为0时 隐藏背景框
            ll_bg.setVisibility(View.GONE);
        } else if (item.getPracticalMoney() != 0) {//实际不等0 显示最终
            ll_bg.setVisibility(View.VISIBLE);
            // The terminated state greys the badge and both texts, and every other state gets the
            // red packet with orange text. Each branch sets both colors so a recycled row never
            // keeps the other style.
            if (TextUtils.equals(item.getStateName(), "已终止")) { //实际不等0 且为终止时 显示灰色
                ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.black_packet));
                numberView.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
            } else {
                ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_packet));
                numberView.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
            }
            numberView.setText(doubleToString(item.getPracticalMoney()));
            tv_name.setText("最终奖金");
        } else if (item.getPracticalMoney() == 0 && item.getPlanMoney() != 0) {
            // This branch is reached only when practical is zero and plan is nonzero, which the
            // two earlier conditions already imply.
            ll_bg.setVisibility(View.VISIBLE);
            numberView.setText(doubleToString(item.getPlanMoney()));
            if (TextUtils.equals(item.getStateName(), "已终止")) { //预奖金不等0 且为终止时 显示灰色
                ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.black_packet));
                numberView.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C6C6));
            } else {
                ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_packet));
                numberView.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
            }
            tv_name.setText("预奖金");

        }

        // 按状态设置样式，状态文字在 switch 之后统一设置
        switch (item.getStateName()) {
            // Each known state gets its own tag background and text color. Names with no case fall
            // through to default and keep whatever tag style the recycled view had.
            case "未开封":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fff6e9_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1A32C));
                break;
            case "待签约":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bef5f4_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_13B5B1));
                break;
            case "摸底中":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e4f1fd_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_2090FF));
                break;
            case "已驳回":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_999999_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_d3d3d3));
                //数据手动写
                tv_type.setText("已驳回");
                break;
            case "未提交":
                // This runs after the bonus block, so an unsubmitted item hides the badge even
                // when it has amounts, and it is the only state that shows the edit and submit
                // bar.
                ll_btn.setVisibility(View.VISIBLE);//未提交显示底部按钮
                ll_bg.setVisibility(View.GONE);//未提交隐藏背景框
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ffecf0_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.them_jk_red));
                break;
            case "洽谈中":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ebebff_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5ED1));
                break;
            case "已洽谈":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d8f6ff_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_14B3E3));
                break;
            case "已签约":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_d7f8e6_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_009944));
                break;
            case "奖金已发":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e1faf2_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_06AB74));
                break;
            case "持续关注":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_e6f3fa_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_55B2EB));
                break;
            case "已终止":
                tv_type.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_eeeeee_type));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_A7A6A6));
                break;
            default:
                break;
        }
        // The text is set after the switch, so every state, including names with no case, shows
        // its own name.
        tv_type.setText(item.getStateName());

    }

    /**
     * double转string并去掉 .0
     */
    private String doubleToString(double num) {
        //四舍五入 .00
        return trimShu(new BigDecimal(Double.toString(num)).divide(new BigDecimal(Integer.toString(1)), 2, BigDecimal.ROUND_HALF_UP).toString());
    }


    // 功能描述：返回字符串数字
    private String trimShu(String str) {
        // It only receives doubleToString output, which always has two decimals. It drops trailing
        // zeros one at a time by recursion and then a bare point: 3.00 becomes 3.0, then 3., then
        // 3, while 12.50 becomes 12.5 and 7.25 stays as it is. Empty input returns an empty
        // string.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".") && str.charAt(str.length() - 1) == '0') {
                return trimShu(str.substring(0, str.length() - 1));
            } else {
                // A string with no point never enters the zero-stripping branch, so a value like
                // 100 keeps its zeros.
                if (str.charAt(str.length() - 1) == '.') {
                    return str.substring(0, str.length() - 1);
                } else {
                    return str;
                }
            }
        }
        return "";

    }
}
