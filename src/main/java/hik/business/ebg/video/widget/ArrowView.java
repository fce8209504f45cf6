/*
 * Shows which way a pan-tilt move is heading by making one or two of four arrow images visible.
 * Every show method first calls hideAll, so only the arrows from the most recent call stay on
 * screen. A diagonal direction shows the two arrows it is made of; for example, showLeftTop shows
 * the top and left arrows. The host only calls these methods, and the view keeps no state of its
 * own.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import hik.business.bbg.pephone.R;

/**
 * 雲台移动箭头
 *
 */

public class ArrowView extends RelativeLayout {
    /**
     * Looked up once in the constructor; if the layout lacks one of these ids the field is null
     * and the show methods would throw.
     */
    View realplay_ptz_direction_iv_bottom;
    View realplay_ptz_direction_iv_top;
    View realplay_ptz_direction_iv_left;
    View realplay_ptz_direction_iv_right;


    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the lookups below, because they search the children it adds.
        inflate(context, R.layout.ebg_video_arrow_view, this);

        realplay_ptz_direction_iv_bottom = findViewById(R.id.realplay_ptz_direction_iv_bottom);
        realplay_ptz_direction_iv_top =     findViewById(R.id.realplay_ptz_direction_iv_top);
        realplay_ptz_direction_iv_left = findViewById(R.id.realplay_ptz_direction_iv_left);
        realplay_ptz_direction_iv_right = findViewById(R.id.realplay_ptz_direction_iv_right);
    }

    public void showLeft() {
        hideAll();
        realplay_ptz_direction_iv_left.setVisibility(View.VISIBLE);
    }

    public void showRight() {
        hideAll();
        realplay_ptz_direction_iv_right.setVisibility(View.VISIBLE);
    }

    public void showTop() {
        hideAll();
        realplay_ptz_direction_iv_top.setVisibility(View.VISIBLE);
    }

    public void showBottom() {
        hideAll();
        realplay_ptz_direction_iv_bottom.setVisibility(View.VISIBLE);
    }

    public void showLeftTop() {
        hideAll();
        realplay_ptz_direction_iv_top.setVisibility(View.VISIBLE);
        realplay_ptz_direction_iv_left.setVisibility(View.VISIBLE);

    }

    public void showLeftBottom() {
        hideAll();
        realplay_ptz_direction_iv_bottom.setVisibility(View.VISIBLE);
        realplay_ptz_direction_iv_left.setVisibility(View.VISIBLE);

    }

    public void showRightTop() {
        hideAll();
        realplay_ptz_direction_iv_top.setVisibility(View.VISIBLE);
        realplay_ptz_direction_iv_right.setVisibility(View.VISIBLE);
    }

    public void showRightBottom() {
        hideAll();
        realplay_ptz_direction_iv_bottom.setVisibility(View.VISIBLE);
        realplay_ptz_direction_iv_right.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden arrows take no space in the layout.
     */
    public void hideAll() {
        realplay_ptz_direction_iv_bottom.setVisibility(View.GONE);
        realplay_ptz_direction_iv_top.setVisibility(View.GONE);
        realplay_ptz_direction_iv_left.setVisibility(View.GONE);
        realplay_ptz_direction_iv_right.setVisibility(View.GONE);
    }
}
