/*
 * Builds a playback bottom bar whose container shows a chosen, ordered subset of three built-in
 * buttons (capture, record, real-play), plus optional custom buttons. The constructor maps each
 * MENU_KEY_* constant to its prebuilt view in menuArray. setMenuList and addCustomMenu change the
 * container's children and then call collapseMenu, which picks background images to match the
 * child count.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class PlaybackBottomBar extends RelativeLayout {

    /**
     * 播放抓拍按钮
     */
    public static final int MENU_KEY_CAPTURE = 0;

    /**
     * 播放录像按钮
     */
    public static final int MENU_KEY_RECORD = 1;

    /**
     * Keys must match those put into menuArray in the constructor, because setMenuList looks views
     * up by them.
     */
    public static final int MENU_KEY_REALPLAY = 2;

    /**
     * Holds the same three view instances for the life of the bar, so setMenuList re-adds views
     * rather than creating new ones.
     */
    private SparseArray<View> menuArray = new SparseArray<View>();

    private View root;

    private ViewGroup container;

    private View tvRealplay;

    private View tvCapture;

    private View tvRecord;

    public PlaybackBottomBar(Context context) {
        this(context, null);
    }

    public PlaybackBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ebg_video_bar_playback, this);
        root = findViewById(R.id.root);
        container = (ViewGroup) findViewById(R.id.container);
        tvRealplay = findViewById(R.id.tvRealplay);
        tvCapture = findViewById(R.id.tvCapture);
        tvRecord = findViewById(R.id.tvRecord);
        menuArray.put(MENU_KEY_CAPTURE, tvCapture);
        menuArray.put(MENU_KEY_RECORD, tvRecord);
        menuArray.put(MENU_KEY_REALPLAY, tvRealplay);
    }

    /**
     * 设置底部菜单，清空之前设置
     *
     * @param menu 菜单数组，根据实际需求设置，展示顺序根据数组中顺序
     */
    public void setMenuList(int[] menu) {
        // Clears everything, including buttons added earlier through addCustomMenu.
        container.removeAllViews();
        for (int key : menu) {
            View item = menuArray.get(key);
            // Unknown keys are skipped. Each key should appear only once, because adding a view
            // that already has a parent makes ViewGroup throw.
            if (item != null) {
                container.addView(item);
            }
        }
        collapseMenu();
    }

    /**
     * 添加自定义按钮
     *
     * @param title         按钮标题
     * @param drawable      按钮icon
     * @param clickListener 点击事件
     * @param index         要显示在第几个位置
     */
    public void addCustomMenu(String title, Drawable drawable, View.OnClickListener clickListener, int index) {
        // Inflating against this with attachToRoot false gives the view layout params without
        // attaching it. container.addView then adjusts the params to suit the container.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ebg_video_menu, this, false);
        view.setText(title);
        // Bounds must be set before setCompoundDrawables, otherwise the icon has no size. drawable
        // must not be null.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, drawable, null, null);
        view.setOnClickListener(clickListener);
        // index follows ViewGroup rules: -1 appends, and a value beyond the child count throws.
        container.addView(view, index);
        // The weight of 1 is applied only when the container has given the view LinearLayout
        // params.
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = 1;
            params.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(params);
        }
        collapseMenu();
    }

    private void collapseMenu() {
        int childCount = container.getChildCount();
        // Only counts 1 to 5 have matching images. With 0 or more than 5 children, the previous
        // backgrounds stay.
        switch (childCount) {
            case 1:
                root.setBackgroundResource(R.mipmap.video_bottombar_bg_shadow_1);
                container.setBackgroundResource(R.mipmap.video_bottombar_bg_white_1);
                break;
            case 2:
                root.setBackgroundResource(R.mipmap.video_bottombar_bg_shadow_2);
                container.setBackgroundResource(R.mipmap.video_bottombar_bg_white_2);
                break;
            case 3:
                root.setBackgroundResource(R.mipmap.video_bottombar_bg_shadow_3);
                container.setBackgroundResource(R.mipmap.video_bottombar_bg_white_3);
                break;
            case 4:
                root.setBackgroundResource(R.mipmap.video_bottombar_bg_shadow_4);
                container.setBackgroundResource(R.mipmap.video_bottombar_bg_white_4);
                break;
            case 5:
                root.setBackgroundResource(R.mipmap.video_bottombar_bg_shadow_5);
                container.setBackgroundResource(R.mipmap.video_bottombar_bg_white_5);
                break;
        }
    }

    /**
     * Leaves the real-play button untouched, so switching back to real-play remains possible while
     * the other two are disabled.
     */
    public void setState(boolean isEnable) {
        tvCapture.setEnabled(isEnable);
        tvRecord.setEnabled(isEnable);
    }

    public PlaybackBottomBar setRealplayAction(OnClickListener onClickListener) {
        tvRealplay.setOnClickListener(onClickListener);
        return this;
    }

    public PlaybackBottomBar setCaptureAction(OnClickListener onClickListener) {
        tvCapture.setOnClickListener(onClickListener);
        return this;
    }

    public PlaybackBottomBar setRecordAction(OnClickListener onClickListener) {
        tvRecord.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置录像状态
     *
     * @param selected 是否录像中状态
     * @return this
     */
    public PlaybackBottomBar setRecording(boolean selected) {
        // The selected state is what the record button's drawable can use to show recording in
        // progress.
        tvRecord.setSelected(selected);
        return this;
    }

    public PlaybackBottomBar setRecordable(boolean enable) {
        tvRecord.setEnabled(enable);
        return this;
    }

}
