/*
 * Renders the answer options of a course exam topic, one row per OptionListBean. Each row draws a
 * checked or unchecked icon from the option's selected flag, prefixes the text with a title from
 * ExamConstant.SubjectOptionTitle, and shows a thumbnail only when the option has an attachment.
 * Taps on the thumbnail go to the adapter's child-click listener, so the hosting screen decides
 * what an attachment tap does.
 */
package com.bradedex.housekeeper.exam.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.ExamConstant;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.CourseExamBeginTopic;

public class CourseExamOptionAdapter extends BaseQuickAdapter<CourseExamBeginTopic.OptionListBean, BaseViewHolder> {

    public CourseExamOptionAdapter() {
        super(R.layout.item_course_exam_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExamBeginTopic.OptionListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivAttach = helper.getView(R.id.iv_attach);
        if (item.isSelected()) {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_checked));
        } else {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_uncheck));
        }
        // The prefix is indexed by layout position, so row 0 takes the first entry. The list must
        // not hold more options than the array has entries.
        tvContent.setText(ExamConstant.SubjectOptionTitle[helper.getLayoutPosition()] + "." + item.getContent());
        if (TextUtils.isEmpty(item.getAttach_no())) {
            ivAttach.setVisibility(View.GONE);
        } else {
            ivAttach.setVisibility(View.VISIBLE);
            // The attachment is not written to the disk cache and is sized to 50 by 50 pixels for
            // the thumbnail.
            Glide.with(mContext)
                    .load(item.getAttach_no())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(50, 50)
                    .into(ivAttach);
        }
        helper.addOnClickListener(R.id.iv_attach);
    }
}
