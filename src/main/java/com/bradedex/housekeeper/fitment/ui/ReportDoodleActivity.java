/*
 * The drawing review editor: shows the image of DoodleParams.mImagePath and lets the reviewer draw
 * on it with the given brush colour and size. "保存" writes the picture with the drawing as a JPEG
 * (in the mSavePath folder under a new name, or at mSavePath) and returns it under
 * "key_image_path" with RESULT_OK; an image that can't be read or written returns result code
 * -111. Its views are built in code.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.DoodleParams;

public class ReportDoodleActivity extends Activity {
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final int RESULT_ERROR = -111;

    private DoodleParams params;
    private DoodleView doodleView;

    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, ReportDoodleActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = getIntent().getParcelableExtra(KEY_PARAMS);
        Bitmap image = params == null || params.mImagePath == null ? null : BitmapFactory.decodeFile(params.mImagePath);
        if (image == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        doodleView = new DoodleView(this, image, params.mPaintColor == 0 ? Color.RED : params.mPaintColor,
                Math.max(1, params.mPaintUnitSize) * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("取消", v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        bar.addView(button("撤销", v -> doodleView.undo()), new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        bar.addView(button("保存", v -> save()), new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(bar);
        root.addView(doodleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(listener);
        return view;
    }

    private void save() {
        File out;
        if (params.mSavePath == null) {
            out = new File(getCacheDir(), "doodle_" + System.currentTimeMillis() + ".jpg");
        } else if (params.mSavePathIsDir) {
            File dir = new File(params.mSavePath);
            dir.mkdirs();
            out = new File(dir, "doodle_" + System.currentTimeMillis() + ".jpg");
        } else {
            out = new File(params.mSavePath);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            doodleView.result().compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_IMAGE_PATH, out.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The image scaled to fit, with the strokes drawn over it (kept in image coordinates).
     */
    static class DoodleView extends View {
        private final Bitmap image;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<Path> strokes = new ArrayList<>();
        private final Matrix toView = new Matrix();
        private final Matrix toImage = new Matrix();
        private Path current;

        DoodleView(Context context, Bitmap image, int color, float width) {
            super(context);
            this.image = image;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
            toView.setScale(scale, scale);
            toView.postTranslate((w - image.getWidth() * scale) / 2, (h - image.getHeight() * scale) / 2);
            toView.invert(toImage);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] p = {event.getX(), event.getY()};
            toImage.mapPoints(p);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Path();
                    current.moveTo(p[0], p[1]);
                    strokes.add(current);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) {
                        current.lineTo(p[0], p[1]);
                    }
                    break;
                default:
                    current = null;
                    break;
            }
            invalidate();
            return true;
        }

        void undo() {
            if (!strokes.isEmpty()) {
                strokes.remove(strokes.size() - 1);
                invalidate();
            }
        }

        Bitmap result() {
            Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            for (Path path : strokes) {
                canvas.drawPath(path, paint);
            }
            return out;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            canvas.concat(toView);
            canvas.drawBitmap(image, 0, 0, null);
            for (Path path : strokes) {
                canvas.drawPath(path, paint);
            }
            canvas.restore();
        }
    }
}
