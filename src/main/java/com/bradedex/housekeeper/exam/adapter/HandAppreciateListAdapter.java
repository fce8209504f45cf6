/*
 * Lists hand-exam appreciation entries. Each row shows the staff and exam names joined by a slash,
 * the check time and checker, the like and dislike counts, and a recommend tag when promote_type
 * is 1. The like and dislike blocks are drawn from is_good and is_bad: a value of 1 paints that
 * block's text white on the red rectangle, and any other value paints it text_red on the gray
 * rectangle.
 */
package com.bradedex.housekeeper.exam.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.HandAppreciateList;

/**
 * 考试-手工鉴赏列表适配器
 */

public class HandAppreciateListAdapter extends BaseQuickAdapter<HandAppreciateList, BaseViewHolder> {
    public HandAppreciateListAdapter() {
        super(R.layout.item_hand_appreciate);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandAppreciateList item) {
        // Counts go through String.valueOf because an int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.item_tv_name, item.getStaff_name() + "/" + item.getExam_name())
                .setText(R.id.item_tv_time, item.getCheck_time())
                .setText(R.id.item_tv_person, item.getCheck_name())
                .setText(R.id.item_tv_zan_count, String.valueOf(item.getGood_num()))
                .setText(R.id.item_tv_cai_count, String.valueOf(item.getBad_num()))
                .setVisible(R.id.item_tv_recommend, item.getPromote_type() == 1)
                .setTextColor(R.id.item_tv_zan, item.getIs_good() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_red))
                .setTextColor(R.id.item_tv_zan_count, item.getIs_good() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_red))
                .setTextColor(R.id.item_tv_cai, item.getIs_bad() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_red))
                .setTextColor(R.id.item_tv_cai_count, item.getIs_bad() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_red));
        LinearLayout llZan = helper.getView(R.id.item_ll_zan);
        LinearLayout llCai = helper.getView(R.id.item_ll_cai);

        // Backgrounds are set on containers fetched as LinearLayout, so item_ll_zan and
        // item_ll_cai must stay that view type in the layout.
        llZan.setBackground(item.getIs_good() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_rectangle_red_bg) : mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_bg));
        llCai.setBackground(item.getIs_bad() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_rectangle_red_bg) : mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_bg));
    }
}
