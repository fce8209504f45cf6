/*
 * Stand-in for CJT's camera library (com.cjt2325.cameralibrary): the camera view, a plain FrameLayout
 * written from the project's calls. There is no camera here; the view shows and hands over what files
 * given in Java system properties hold:
 *   housekeeper.camera.picture   picture file a tap on the shutter "takes" (decoded to a Bitmap);
 *   housekeeper.camera.video     video file a long press "records": it is copied into the save path as
 *                                video_<millis>.<ext>, and its first frame is read with MediaMetadataRetriever.
 * The shutter, the left button and a tip line are built in code; the photo or the first frame is shown
 * with "重拍"/"确定", and "确定" hands it to the JCameraListener. Without the file the tip says so.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JCameraView extends FrameLayout {
    private static final String TAG = "JCameraView";

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final ImageView preview;
    private final TextView tip;
    private final LinearLayout captureBar;
    private final LinearLayout confirmBar;

    private int features = BUTTON_STATE_BOTH;
    private String saveVideoPath;
    private String tipText = "";
    private boolean open;
    private Bitmap picture;
    private String videoUrl;
    private Bitmap firstFrame;
    private JCameraListener listener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        tipParams.bottomMargin = dp(140);
        addView(tip, tipParams);

        captureBar = new LinearLayout(context);
        captureBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = button(context, "返回");
        View shutter = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(dp(6), Color.LTGRAY);
        shutter.setBackground(ring);
        captureBar.addView(left, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        captureBar.addView(shutter, new LinearLayout.LayoutParams(dp(76), dp(76)));
        captureBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM);
        barParams.bottomMargin = dp(30);
        addView(captureBar, barParams);

        confirmBar = new LinearLayout(context);
        confirmBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "重拍");
        TextView confirm = button(context, "确定");
        confirmBar.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmBar.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmBar.setVisibility(GONE);
        addView(confirmBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM));

        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        shutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (features != BUTTON_STATE_ONLY_RECORDER) {
                    capture();
                }
            }
        });
        shutter.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (features != BUTTON_STATE_ONLY_CAPTURE) {
                    record();
                    return true;
                }
                return false;
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        showTip();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView button(Context context, String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setGravity(Gravity.CENTER);
        b.setPadding(dp(12), dp(12), dp(12), dp(12));
        return b;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int features) {
        this.features = features;
        showTip();
    }

    public void setTip(String text) {
        tipText = text == null ? "" : text;
        showTip();
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /** "Opens the camera": the preview shows the picture the settings give. */
    public void onResume() {
        open = true;
        if (picture == null && videoUrl == null) {
            String path = System.getProperty("housekeeper.camera.picture");
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            preview.setImageBitmap(bitmap);
        }
    }

    public void onPause() {
        open = false;
    }

    private void showTip() {
        if (tipText.length() > 0) {
            tip.setText(tipText);
        } else if (features == BUTTON_STATE_ONLY_CAPTURE) {
            tip.setText("轻触拍照");
        } else if (features == BUTTON_STATE_ONLY_RECORDER) {
            tip.setText("长按摄像");
        } else {
            tip.setText("轻触拍照，长按摄像");
        }
    }

    private void capture() {
        if (!open) {
            return;
        }
        String path = System.getProperty("housekeeper.camera.picture");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            tip.setText("没有可拍的图片（housekeeper.camera.picture）");
            return;
        }
        picture = bitmap;
        preview.setImageBitmap(bitmap);
        captureBar.setVisibility(GONE);
        confirmBar.setVisibility(VISIBLE);
    }

    private void record() {
        if (!open) {
            return;
        }
        String source = System.getProperty("housekeeper.camera.video");
        File in = source == null ? null : new File(source);
        if (in == null || !in.isFile()) {
            tip.setText("没有可录的视频（housekeeper.camera.video）");
            return;
        }
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getAbsolutePath());
        dir.mkdirs();
        String name = in.getName();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".mp4";
        File out = new File(dir, "video_" + System.currentTimeMillis() + ext);
        try {
            copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "record failed", e);
            tip.setText("录制失败");
            return;
        }
        videoUrl = out.getAbsolutePath();
        firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Log.w(TAG, "no first frame", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        preview.setImageBitmap(firstFrame);
        captureBar.setVisibility(GONE);
        confirmBar.setVisibility(VISIBLE);
    }

    private static void copy(File in, File out) throws IOException {
        InputStream is = new FileInputStream(in);
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    private void reset() {
        if (videoUrl != null) {
            new File(videoUrl).delete();
        }
        picture = null;
        videoUrl = null;
        firstFrame = null;
        confirmBar.setVisibility(GONE);
        captureBar.setVisibility(VISIBLE);
        showTip();
        onResume();
    }

    private void confirm() {
        confirmBar.setVisibility(GONE);
        captureBar.setVisibility(VISIBLE);
        Bitmap photo = picture;
        String url = videoUrl;
        Bitmap frame = firstFrame;
        picture = null;
        videoUrl = null;
        firstFrame = null;
        if (listener == null) {
            return;
        }
        if (url != null) {
            listener.recordSuccess(url, frame);
        } else if (photo != null) {
            listener.captureSuccess(photo);
        }
    }
}
