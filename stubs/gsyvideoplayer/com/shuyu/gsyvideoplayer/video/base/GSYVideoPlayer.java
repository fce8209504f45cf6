/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written from the project's calls. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

/**
 * A video player view on android.media.MediaPlayer: a thumbnail with a start button until the
 * video plays, a title bar (back button, title) and a bottom bar (time, seek bar, full-screen
 * button). Full screen is a second player laid over the activity that takes over the same
 * MediaPlayer; the options' callbacks hear of prepare, completion, start errors and full-screen
 * changes, each with (url, title, player).
 */
public class GSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GSYVideoOptionBuilder options = new GSYVideoOptionBuilder();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    private boolean resumeOnVideoResume;
    private int bufferPercent;
    private boolean locked;
    private GSYVideoPlayer fullWindowPlayer;
    private GSYVideoPlayer owner;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = mediaPlayer;
            if (mp != null && prepared) {
                int position = mp.getCurrentPosition();
                int duration = mp.getDuration();
                int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
                seekBar.setProgress(percent);
                seekBar.setSecondaryProgress(bufferPercent);
                timeText.setText(time(position) + "/" + time(duration));
                if (options.progressListener != null) {
                    options.progressListener.onProgress(percent, bufferPercent, position, duration);
                }
                if (mp.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(pad, 0, pad, 0);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setText("00:00/00:00");
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottomBar.addView(timeText);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        LayoutParams lockLp = new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.START);
        lockLp.leftMargin = pad;
        addView(lockButton, lockLp);

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                int visibility = locked ? GONE : VISIBLE;
                topBar.setVisibility(visibility);
                bottomBar.setVisibility(visibility);
                startButton.setEnabled(!locked);
                if (options.lockClickListener != null) {
                    options.lockClickListener.onClick(v, locked);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * progress / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** Takes the settings of a GSYVideoOptionBuilder (see its build). */
    public void applyOptions(GSYVideoOptionBuilder builder) {
        options = builder;
        titleTextView.setText(builder.videoTitle);
        thumbContainer.removeAllViews();
        View thumb = builder.thumbImageView;
        if (thumb != null) {
            if (thumb.getParent() instanceof ViewGroup) {
                ((ViewGroup) thumb.getParent()).removeView(thumb);
            }
            thumbContainer.addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        thumbContainer.setVisibility(VISIBLE);
    }

    private Object[] eventArgs(GSYVideoPlayer player) {
        return new Object[]{options.videoTitle, player};
    }

    private void clickStart() {
        if (locked) {
            return;
        }
        if (TextUtils.isEmpty(options.url)) {
            if (options.videoAllCallBack != null) {
                options.videoAllCallBack.onClickStartError(options.url, eventArgs(this));
            }
            return;
        }
        if (mediaPlayer == null) {
            openPlayer();
            return;
        }
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            handler.post(progressTask);
        }
    }

    @SuppressWarnings("deprecation")
    private void openPlayer() {
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        prepared = false;
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(getContext(), Uri.parse(options.url),
                    options.mapHeadData == null ? Collections.<String, String>emptyMap() : options.mapHeadData);
        } catch (IOException | RuntimeException e) {
            Debuger.printfError("video source failed: " + e);
            mp.release();
            mediaPlayer = null;
            if (options.videoAllCallBack != null) {
                options.videoAllCallBack.onClickStartError(options.url, eventArgs(this));
            }
            return;
        }
        if (surfaceHolder != null) {
            mp.setDisplay(surfaceHolder);
        }
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                GSYVideoPlayer shown = current();
                shown.prepared = true;
                prepared = true;
                player.start();
                shown.thumbContainer.setVisibility(GONE);
                shown.startButton.setImageResource(android.R.drawable.ic_media_pause);
                handler.post(shown.progressTask);
                if (options.videoAllCallBack != null) {
                    options.videoAllCallBack.onPrepared(options.url, eventArgs(shown));
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                current().bufferPercent = percent;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                GSYVideoPlayer shown = current();
                shown.startButton.setImageResource(android.R.drawable.ic_media_play);
                shown.thumbContainer.setVisibility(VISIBLE);
                if (options.videoAllCallBack != null) {
                    options.videoAllCallBack.onAutoComplete(options.url, eventArgs(shown));
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                Debuger.printfError("video error " + what + "/" + extra);
                current().startButton.setImageResource(android.R.drawable.ic_media_play);
                return true;
            }
        });
        mp.prepareAsync();
    }

    /** The player on screen: the full-screen copy while there is one. */
    private GSYVideoPlayer current() {
        GSYVideoPlayer root = owner != null ? owner : this;
        return root.fullWindowPlayer != null ? root.fullWindowPlayer : root;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** The full-screen copy while full screen is on, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    /** Opens the full-screen copy over the activity; it plays on with the same MediaPlayer. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullWindowPlayer != null) {
            return fullWindowPlayer;
        }
        Activity activity = activity(context);
        if (activity == null) {
            return null;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            full = new GSYVideoPlayer(activity);
        }
        full.owner = this;
        full.applyOptions(options);
        full.mediaPlayer = mediaPlayer;
        full.prepared = prepared;
        full.thumbContainer.setVisibility(prepared ? GONE : VISIBLE);
        full.startButton.setImageResource(mediaPlayer != null && prepared && mediaPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        full.lockButton.setVisibility(options.needLockFull ? VISIBLE : GONE);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreen();
            }
        };
        full.backButton.setOnClickListener(quit);
        full.fullscreenButton.setOnClickListener(quit);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullWindowPlayer = full;
        GSYVideoManager.setFullWindowOwner(this);
        if (prepared) {
            handler.post(full.progressTask);
        }
        if (options.videoAllCallBack != null) {
            options.videoAllCallBack.onEnterFullscreen(options.url, eventArgs(full));
        }
        return full;
    }

    /** Closes the full-screen copy and plays on here. */
    public void clearFullscreen() {
        GSYVideoPlayer full = fullWindowPlayer;
        if (full == null) {
            return;
        }
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        handler.removeCallbacks(full.progressTask);
        mediaPlayer = full.mediaPlayer;
        prepared = full.prepared;
        full.mediaPlayer = null;
        fullWindowPlayer = null;
        GSYVideoManager.setFullWindowOwner(null);
        if (mediaPlayer != null && surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        thumbContainer.setVisibility(prepared ? GONE : VISIBLE);
        startButton.setImageResource(mediaPlayer != null && prepared && mediaPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (prepared) {
            handler.post(progressTask);
        }
        if (options.videoAllCallBack != null) {
            options.videoAllCallBack.onQuitFullscreen(options.url, eventArgs(this));
        }
    }

    /** Landscape opens full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullWindowPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullWindowPlayer != null) {
            clearFullscreen();
        }
    }

    /** Pauses a playing video (e.g. when the activity pauses). */
    public void onVideoPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumeOnVideoResume = true;
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Goes on playing a video that onVideoPause paused. */
    public void onVideoResume(boolean seek) {
        if (resumeOnVideoResume && mediaPlayer != null && prepared) {
            resumeOnVideoResume = false;
            mediaPlayer.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            handler.post(progressTask);
        }
    }

    /** Stops and frees the MediaPlayer. */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (fullWindowPlayer != null) {
            clearFullscreen();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (owner != null) {
            owner.mediaPlayer = null;
            owner.prepared = false;
        }
        prepared = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null && current() != this) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    private static Activity activity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static String time(int ms) {
        int s = Math.max(0, ms / 1000);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
