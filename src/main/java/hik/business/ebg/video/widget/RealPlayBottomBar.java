/*
 * Builds a bottom toolbar for live playback whose buttons all come from one inflated layout. The
 * five built-in buttons are looked up once and kept in a key-to-view table, then placed into the
 * inner container in whatever order setMenuList gives. Custom buttons can be inserted into the
 * same container afterwards. Every change to the container's children ends with a background swap
 * that matches the child count, so the shadow and the white strip fit the number of buttons. Click
 * listeners and selected states are set directly on the built-in views, so they stay attached
 * however the menu is rearranged.
 */
package hik.business.ebg.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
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
import hik.business.ebg.video.bean.CustomMenu;

@SuppressLint("RestrictedApi")
public class RealPlayBottomBar extends RelativeLayout {

    /**
     * Keys into menuArray; setMenuList takes an array of these, and any other value is skipped.
     */
    public static final int MENU_KEY_PTZ = 0;
    public static final int MENU_KEY_CAPTURE = 1;
    public static final int MENU_KEY_RECORD = 2;
    public static final int MENU_KEY_PLAYBACK = 3;
    public static final int MENU_KEY_TALK = 4;


    private ViewGroup container;
    private View tv_playback_realplay;
    private View tv_talk_realplay;
    private View tv_ptz_realplay;
    private View tv_capture_realplay;
    private View tv_record_realplay;
    private View root;

    public RealPlayBottomBar(Context context) {
        this(context, null);
    }

    public RealPlayBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ebg_video_bottom_bar_realplay, this);
        root = findViewById(R.id.root);
        container = (ViewGroup) findViewById(R.id.container);
        tv_playback_realplay = findViewById(R.id.tv_playback_realplay);
        tv_talk_realplay = findViewById(R.id.tv_talk_realplay);
        tv_ptz_realplay = findViewById(R.id.tv_ptz_realplay);
        tv_capture_realplay = findViewById(R.id.tv_capture_realplay);
        tv_record_realplay = findViewById(R.id.tv_record_realplay);

        // menuArray is assigned by its field initializer, which Java runs right after super() and
        // before this body, so it is already non-null here even though it is declared below.
        menuArray.put(MENU_KEY_PTZ,tv_ptz_realplay);
        menuArray.put(MENU_KEY_CAPTURE,tv_capture_realplay);
        menuArray.put(MENU_KEY_RECORD,tv_record_realplay);
        menuArray.put(MENU_KEY_PLAYBACK,tv_playback_realplay);
        menuArray.put(MENU_KEY_TALK,tv_talk_realplay);
    }

    private SparseArray<View> menuArray = new SparseArray<>();

    /**
     * Replaces every child of the container, custom menus included, with the built-in views in the
     * given key order. A key with no entry is skipped. A key given twice would add a view that
     * already has a parent, which ViewGroup rejects with an exception. Example: {PTZ, CAPTURE, 99}
     * leaves two buttons and selects the _2 backgrounds.
     */
    public void setMenuList(@NonNull int[] menuKeyList) {
        container.removeAllViews();
        View menu;
        for (int i : menuKeyList) {
            menu = menuArray.get(i);
            if (menu != null) {
                container.addView(menu);
            }
        }
        collapseMenu();
    }

    public void addCustomMenu(CustomMenu customMenu) {
        // Inflating against this with attachToRoot false only supplies layout params; the view is
        // actually added to container below.
        TextView tv_menu = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ebg_video_menu, this, false);
        tv_menu.setText(customMenu.menuName);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first, or the icon may not show.
        customMenu.menuIcon.setBounds(0, 0, customMenu.menuIcon.getIntrinsicWidth(), customMenu.menuIcon.getIntrinsicHeight());
        tv_menu.setCompoundDrawables(null, customMenu.menuIcon, null, null);
        tv_menu.setOnClickListener(customMenu.listener);
        tv_menu.setEnabled(customMenu.enableOnAdd);
        // menuIndex follows ViewGroup.addView: -1 appends, and an index past the current child
        // count throws.
        container.addView(tv_menu, customMenu.menuIndex);
        // When container is a LinearLayout, addView converts the params to
        // LinearLayout.LayoutParams; weight 1 then gives this button an equal share of the width
        // with other weight-1 children.
        if (tv_menu.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_menu.getLayoutParams();
            params.weight = 1;
            params.gravity = Gravity.CENTER_VERTICAL;
            tv_menu.setLayoutParams(params);
        }
        collapseMenu();
    }

    /**
     * Picks the background pair for 1 to 5 buttons. With 0 or more than 5 children neither
     * background is touched, so the previous images remain.
     */
    private void collapseMenu() {
        switch (container.getChildCount()) {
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
     * Enables or disables only the views currently in the container. Built-in buttons dropped by
     * setMenuList keep their old state, and custom menus lose their enableOnAdd value.
     */
    public void setState(boolean isRealPlaySuc) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setEnabled(isRealPlaySuc);
        }
    }

    /**
     * Returns this so the action setters can be chained.
     */
    public RealPlayBottomBar setPlaybackAction(OnClickListener onClickListener) {
        tv_playback_realplay.setOnClickListener(onClickListener);
        return this;
    }

    public RealPlayBottomBar setTalkAction(OnClickListener onClickListener) {
        tv_talk_realplay.setOnClickListener(onClickListener);
        return this;
    }

    public RealPlayBottomBar setPTZAction(OnClickListener onClickListener) {
        tv_ptz_realplay.setOnClickListener(onClickListener);
        return this;
    }


    public RealPlayBottomBar setCaptureAction(OnClickListener onClickListener) {
        tv_capture_realplay.setOnClickListener(onClickListener);
        return this;
    }

    public RealPlayBottomBar setRecordAction(OnClickListener onClickListener) {
        tv_record_realplay.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Only the selected flag changes; what that looks like depends on the view's drawables.
     */
    public void setVoiceTalking(boolean isTalking) {
        tv_talk_realplay.setSelected(isTalking);
    }

    public RealPlayBottomBar setRecording(boolean isRecording) {
        tv_record_realplay.setSelected(isRecording);
        return this;
    }

}
