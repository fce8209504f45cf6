/*
 * Control bar laid over a video window, with play, sound, quality and full-screen buttons. It
 * inflates its layout, wires each button to a callback the host plugs in, and lets the host drive
 * the button state. Each click first calls the matching action with the current isLandscape flag
 * and then calls touchDownAction, so the host also sees every button press as a touch. setState
 * maps the player status to which buttons are enabled and whether the play icon is selected. The
 * setters return this so they can be chained during setup.
 */
package hik.business.ebg.video.realplay;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.common.isms.player.ISMSPlayerCallback;

/**
 * 播放控制条。
 *
 */
public class PlayControlBar extends ConstraintLayout {
    private ImageView iv_play;
    private ImageView iv_sound;
    private TextView btn_quality;
    private CheckBox chb_full_screen;

    /**
     * Passed to every callback, and used in enablePlayFunctions to keep the full-screen box
     * enabled whatever the play state.
     */
    private boolean isLandscape;  //该控制条所处播放情景是否在横屏下

    /**
     * Ids that hide(int) accepts to remove a button from the bar.
     */
    public static final int VIEW_ID_PLAY = R.id.iv_play;
    public static final int VIEW_ID_SOUND = R.id.iv_sound;
    public static final int VIEW_ID_QUALITY = R.id.btn_quality;
    public static final int VIEW_ID_FULL_SCREEN = R.id.chb_full_screen;

    private Action playAction;
    private Action soundAction;
    private CheckAction fullscreenAction;
    private VideoQualityAction videoQualityAction;
    private TouchDownAction touchDownAction;

    public PlayControlBar(Context context) {
        this(context, null);
    }

    public PlayControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the findViewById calls below, because
        // they search this view's children.
        inflate(context, R.layout.ebg_video_window_menu_bar, this);

        // Being clickable makes the bar consume touches on its own background, so they do not fall
        // through to views beneath it.
        setClickable(true);
        setFocusable(true);

        iv_play = findViewById(R.id.iv_play);
        // Starts selected, which is the same state setState gives for any status other than
        // SUCCESS.
        iv_play.setSelected(true);
        iv_play.setOnClickListener(view -> {
            if (playAction != null) {
                playAction.onClick(view, isLandscape);
            }
            if (touchDownAction != null) {
                touchDownAction.onTouchDown();
            }
        });

        iv_sound = findViewById(R.id.iv_sound);
        iv_sound.setOnClickListener(view -> {
            if (soundAction != null) {
                soundAction.onClick(view, isLandscape);
            }
            if (touchDownAction != null) {
                touchDownAction.onTouchDown();
            }
        });

        btn_quality = findViewById(R.id.btn_quality);
        btn_quality.setOnClickListener(view -> {
            if (videoQualityAction != null) {
                videoQualityAction.onQualityClick(btn_quality, isLandscape);
            }
            if (touchDownAction != null) {
                touchDownAction.onTouchDown();
            }
        });

        chb_full_screen = (CheckBox) findViewById(R.id.chb_full_screen);
        chb_full_screen.setOnCheckedChangeListener(onCheckedChangeListener);
        // Returning false leaves the event unconsumed by this listener, so the view's normal touch
        // handling still runs; only ACTION_DOWN notifies the host.
        setOnTouchListener((view, motionEvent) -> {
            //保持正常的onTouch消息派发到fragment
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (touchDownAction != null) {
                    touchDownAction.onTouchDown();
                }
            }
            return false;
        });
    }

    /**
     * findViewById returns null for an id that is not in this bar, so such an id makes this throw
     * a NullPointerException.
     */
    public void hide(int viewId) {
        findViewById(viewId).setVisibility(View.GONE);
    }

    public void setReadyToPlay(boolean readyToPlay) {
        iv_play.setEnabled(readyToPlay);
    }

    /**
     * Any status other than SUCCESS disables sound and quality, disables full-screen when in
     * portrait, and selects the play icon; SUCCESS does the reverse.
     */
    public void setState(ISMSPlayerCallback.Status status) {
        if (status != ISMSPlayerCallback.Status.SUCCESS) {
            enablePlayFunctions(false);
            iv_play.setSelected(true);
        } else {
            enablePlayFunctions(true);
            iv_play.setSelected(false);
        }
    }

    private void enablePlayFunctions(boolean enable) {
        iv_sound.setEnabled(enable);
        btn_quality.setEnabled(enable);
        // For example, isLandscape true and enable false gives true, so full-screen stays usable
        // in landscape even when playback is not running.
        chb_full_screen.setEnabled(isLandscape || enable);
    }

    public PlayControlBar setPlayAction(Action action) {
        playAction = action;
        return this;
    }

    public PlayControlBar setSoundAction(Action action) {
        soundAction = action;
        return this;
    }

    public PlayControlBar setFullscreenAction(CheckAction action) {
        fullscreenAction = action;
        return this;
    }

    public PlayControlBar setVideoQualityAction(VideoQualityAction action) {
        videoQualityAction = action;
        return this;
    }

    public PlayControlBar setTouchDownAction(TouchDownAction action) {
        touchDownAction = action;
        return this;
    }

    /**
     * Kept as a single field so setLandscape can detach and reattach this same listener object.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, b) -> {
        if (fullscreenAction != null) {
            fullscreenAction.onCheckedChanged(compoundButton, b, isLandscape);
        }
        //保持正常的onTouch消息派发到fragment
        if (touchDownAction != null) {
            touchDownAction.onTouchDown();
        }
    };

    public PlayControlBar setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        if (chb_full_screen != null) {
            // The listener is removed while the checked state is set, so a change of orientation
            // made in code does not call fullscreenAction or touchDownAction; it is attached again
            // right after.
            chb_full_screen.setOnCheckedChangeListener(null);
            chb_full_screen.setChecked(this.isLandscape);
            chb_full_screen.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        return this;
    }

    public void setOpenSound(boolean openSound) {
        iv_sound.setSelected(openSound);
    }

    /**
     * The sound state is stored only in the icon's selected flag, which setOpenSound writes and
     * this method reads.
     */
    public boolean isSoundOpen() {
        return iv_sound.isSelected();
    }

    public PlayControlBar setVideoQuality(String title) {
        btn_quality.setText(title);
        return this;
    }

    public PlayControlBar setVideoQuality(int resId) {
        btn_quality.setText(resId);
        return this;
    }

    public interface Action {

        void onClick(View view, boolean isLandscape);
    }

    public interface CheckAction {

        void onCheckedChanged(CompoundButton btn, boolean checked, boolean isLandscape);
    }

    public interface VideoQualityAction {

        void onQualityClick(TextView tv_quality, boolean isLandscape);
    }

    public interface TouchDownAction {

        void onTouchDown();
    }

}
