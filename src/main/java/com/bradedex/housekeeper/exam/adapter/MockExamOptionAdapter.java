/*
 * Renders the answer options of a mock exam topic, reusing the course exam answer row layout. Each
 * row draws a checked or unchecked icon from the option's selected flag, prefixes the text with a
 * title from ExamConstant.SubjectOptionTitle, and shows a thumbnail only when the option has an
 * attachment. Taps on the thumbnail reach the adapter's child-click listener, which the hosting
 * screen supplies.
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
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;

public class MockExamOptionAdapter extends BaseQuickAdapter<MockExamBeginTopic.OptionListBean, BaseViewHolder> {

    public MockExamOptionAdapter() {
        super(R.layout.item_course_exam_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockExamBeginTopic.OptionListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivAttach = helper.getView(R.id.iv_attach);
        if (item.isSelected()) {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_checked));
        } else {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_uncheck));
        }
        // The prefix comes from the row's layout position, so the first option takes entry 0. The
        // option count must stay within the length of the array.
        tvContent.setText(ExamConstant.SubjectOptionTitle[helper.getLayoutPosition()] + "." + item.getContent());
        if (TextUtils.isEmpty(item.getAttach_no())) {
            ivAttach.setVisibility(View.GONE);
        } else {
            ivAttach.setVisibility(View.VISIBLE);
            // The thumbnail is loaded at 50 by 50 pixels and is not written to Glide's disk cache.
            Glide.with(mContext)
                    .load(item.getAttach_no())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(50, 50)
                    .into(ivAttach);
        }
        helper.addOnClickListener(R.id.iv_attach);
    }
}
