/*
 * Renders answer choices for the past-exam and Q&A screens. Each Answer row shows a check icon
 * from its select flag and its content with optional blue keyword highlighting. The text turns red
 * when the answer is marked. Highlighting runs when isKaoShi is set and focus keywords exist, or
 * when the item asks for its technique view.
 */
package com.bradedex.housekeeper.exam.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.Answer;

import java.util.List;

/**
 * 考试-真题/答疑-答案适配器
 */

public class FragmentExerciseAnswerAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {
    /**
     * Starts true and nothing in this class assigns it, so highlighting depends only on the focus
     * content and isShowJiQiao.
     */
    private boolean isKaoShi = true;

    public FragmentExerciseAnswerAdapter() {
        super(R.layout.item_answer);
    }


    public FragmentExerciseAnswerAdapter(List<Answer> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Answer item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        ColorStateList defaultColors = (ColorStateList) tvContent.getTag(R.id.tv_content);
        if (defaultColors == null) {
            defaultColors = tvContent.getTextColors();
            tvContent.setTag(R.id.tv_content, defaultColors);
        }
        tvContent.setTextColor(defaultColors);
        if (item.isSelect()) {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_checked));
        } else {
            helper.setImageDrawable(R.id.cb, ContextCompat.getDrawable(mContext, R.drawable.icon_uncheck));
        }
        String focusContent = item.getFocusContent();
        String content = item.getContent();
        if ((isKaoShi && !TextUtils.isEmpty(focusContent)) || item.isShowJiQiao()) {
            int specialType = item.getSpecialType();
            // Special type 2 skips highlighting and shows the plain content.
            if (specialType != 2) {
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                // Keywords are separated by semicolons, and each one is found with indexOf, so
                // only its first occurrence is coloured. For example, content "pay the fee" with
                // focus "fee;tax" colours "fee" from 8 to 11 and skips "tax" because it is absent.
                String[] focusIndex = TextUtils.isEmpty(focusContent) ? new String[0] : focusContent.split(";");
                for (int i = 0; i < focusIndex.length; i++) {
                    //关键字高亮显示的起始位置
                    int b = content.indexOf(focusIndex[i]);
                    //关键字高亮结束位置
                    int e = b + focusIndex[i].length();
                    if (-1 != b) {
                        //需要显示的关键字的颜色
                        style.setSpan(new ForegroundColorSpan(Color.BLUE), b, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                tvContent.setText(style);
            } else {
                helper.setText(R.id.tv_content, item.getContent());
            }

        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        // Both branches turn marked answers red. They differ only in the check icon, which is
        // visible for special type 8 and hidden for every other type.
        if (item.getSpecialType() == 8) {
            helper.setVisible(R.id.cb, true);
            if (item.isBiaoji()) {
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            }
        } else {
            helper.setVisible(R.id.cb, false);
            if (item.isBiaoji()) {
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            }
        }

    }
}
