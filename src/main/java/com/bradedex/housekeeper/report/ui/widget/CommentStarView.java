/*
 * A row of five satisfaction icons that shows a score out of five. The layout is inflated straight
 * into this LinearLayout and the five image views are looked up once. setStars then sets each
 * icon's background to the red or the gray drawable, depending on its position and the score.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradedex.housekeeper.R;

// 评论的星星
public class CommentStarView extends LinearLayout {

    /**
     * Kept so that setStars can load drawables from the resources.
     */
    private Context context;
    /**
     * Icons in score order: icon n is red when the score is at least n.
     */
    private ImageView iv1, iv2, iv3, iv4, iv5;

    public CommentStarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CommentStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children are added under this view and the
        // returned view is this view itself, which findViewById then searches.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_out_comment_satr, this, true);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);
        iv4 = view.findViewById(R.id.iv_4);
        iv5 = view.findViewById(R.id.iv_5);

    }

    /**
     * Scores 1 to 4 colour that many icons red from iv1 onward and the rest gray; for example, p =
     * 3 gives iv1 to iv3 red and iv4 and iv5 gray.
     */
    public void setStars(int  p) {
        switch (p) {
            case 1:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 2:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 3:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            case 4:
                iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_red_big));
                iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_satisfaction_gray_big));
                break;
            // Every value outside 1 to 4 follows the per-icon rule: 5 and above turns all five icons red, 0 and negatives leave all five gray.
            default:
                iv1.setBackground(context.getResources().getDrawable(p >= 1 ? R.mipmap.icon_satisfaction_red_big : R.mipmap.icon_satisfaction_gray_big));
                iv2.setBackground(context.getResources().getDrawable(p >= 2 ? R.mipmap.icon_satisfaction_red_big : R.mipmap.icon_satisfaction_gray_big));
                iv3.setBackground(context.getResources().getDrawable(p >= 3 ? R.mipmap.icon_satisfaction_red_big : R.mipmap.icon_satisfaction_gray_big));
                iv4.setBackground(context.getResources().getDrawable(p >= 4 ? R.mipmap.icon_satisfaction_red_big : R.mipmap.icon_satisfaction_gray_big));
                iv5.setBackground(context.getResources().getDrawable(p >= 5 ? R.mipmap.icon_satisfaction_red_big : R.mipmap.icon_satisfaction_gray_big));
                break;

        }
    }
}
