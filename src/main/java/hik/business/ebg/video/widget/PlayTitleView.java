/*
 * Builds a transparent horizontal title bar by inflating a layout that holds a centre title, a
 * text used for a recording timer, and a right-hand icon. All setters return this so calls can be
 * chained, and the views are looked up once in the constructor.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

import java.util.Locale;

public class PlayTitleView extends LinearLayout {

    private TextView tv_play_title_center;
    private TextView tv_net_speed;
    private ImageView iv_play_title_right;

    public PlayTitleView(Context context) {
        this(context, null);
    }

    public PlayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fully transparent, so the video behind it shows through.
        setBackgroundColor(Color.parseColor("#00000000"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflates straight into this LinearLayout, so the layout's children become its
        // horizontal, vertically centred row.
        inflate(context, R.layout.ebg_video_title_bar_play, this);
        tv_play_title_center = (TextView) findViewById(R.id.tv_play_title_center);
        tv_net_speed = (TextView) findViewById(R.id.tv_net_speed);
        iv_play_title_right = (ImageView) findViewById(R.id.iv_play_title_right);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return this
     */
    public PlayTitleView setTitle(String title) {
        tv_play_title_center.setText(title);
        return this;
    }

    public PlayTitleView setTitle(int resId) {
        tv_play_title_center.setText(resId);
        return this;
    }

    /**
     * 隐藏标题占位控件
     *
     * @return this
     */
    public PlayTitleView hideCenter() {
        // INVISIBLE rather than GONE keeps the title's space, so the right icon does not shift.
        tv_play_title_center.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * 右边 点击事件
     *
     * @param onClickListener 事件监听
     * @return this
     */
    public PlayTitleView setRightAction(View.OnClickListener onClickListener) {
        iv_play_title_right.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 显示/隐藏 右边icon
     *
     * @param show 显示/隐藏
     * @return 当前view对象
     */
    public PlayTitleView showRightIcon(boolean show) {
        iv_play_title_right.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置右边关注状态
     *
     * @param isFocus 是否关注
     * @return this
     */
    public PlayTitleView setRightSelected(boolean isFocus) {
        // Only sets the selected state. Any change in look depends on the icon's drawable having a
        // selected state.
        iv_play_title_right.setSelected(isFocus);
        return this;
    }

    /**
     * 设置录像时间，小于0时隐藏
     *
     * @param time 录像60秒，显示01:00
     * @return this
     */
    public PlayTitleView setRecordTime(int time) {
        // A negative time hides the text but keeps its space, because it uses INVISIBLE.
        if (time < 0) {
            tv_net_speed.setVisibility(INVISIBLE);
            return this;
        }
        tv_net_speed.setVisibility(VISIBLE);

        int min = time / 60;//分钟数
        int second = time % 60;//剩余秒数
        // Minutes are not capped, so 125 shows as 02:05 and 3600 as 60:00. A fixed locale keeps
        // the digits ASCII.
        tv_net_speed.setText(String.format(Locale.CHINA, "%02d:%02d", min, second));
        return this;
    }
}
