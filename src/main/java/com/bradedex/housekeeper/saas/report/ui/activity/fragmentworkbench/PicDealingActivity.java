/*
 * Edits one photo before it is used: "photoPath" gives the picture (a file path, or a LocalMedia).
 * The bottom bar switches between the doodle board, the crop frame and the rotate bar; rotating
 * turns the picture by 90 degrees. "sure" writes the picture as a new JPEG and returns it under
 * "lastPath" (a path, or the LocalMedia with its path replaced); "reback" returns nothing.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.js.photosdk.crop.CropImageView;
import com.js.photosdk.scrawl.DrawingBoardView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class PicDealingActivity extends AppCompatActivity implements View.OnClickListener {
    TextView rotateLeft;
    TextView rotateRigth;
    LinearLayout rotateView;
    ImageView functionclane;
    TextView reback;
    TextView sure;
    LinearLayout drawLayout;
    RelativeLayout cutLayout;
    RelativeLayout rotateLayout;
    LinearLayout detailFunction;
    ImageView functionLeft;
    ImageView functionRight;
    TextView graffitiPic;
    TextView cutPic;
    TextView rotatePic;
    RadioGroup radioGroup;
    DrawingBoardView drawView;
    CropImageView cropmageView;
    ImageView picture;

    private Unbinder unbinder;
    private LocalMedia media;
    private String path;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_dealing);
        unbinder = ButterKnife.bind(this);
        Serializable extra = getIntent().getSerializableExtra("photoPath");
        if (extra instanceof LocalMedia) {
            media = (LocalMedia) extra;
            path = media.getPath();
        } else if (extra != null) {
            path = extra.toString();
        }
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(this, R.string.picture_error, Toast.LENGTH_SHORT).show();
        }
        picture.setImageBitmap(bitmap);
        for (View v : new View[]{rotateLeft, rotateRigth, reback, sure, graffitiPic, cutPic, rotatePic, functionclane}) {
            v.setOnClickListener(this);
        }
        show(null);
    }

    @Override
    public void onClick(View v) {
        if (v == reback || v == functionclane) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == sure) {
            finishWithPicture();
        } else if (v == graffitiPic) {
            show(drawLayout);
        } else if (v == cutPic) {
            show(cutLayout);
        } else if (v == rotatePic) {
            show(rotateLayout);
        } else if (v == rotateLeft) {
            rotate(-90);
        } else if (v == rotateRigth) {
            rotate(90);
        }
    }

    /**
     * Shows one tool panel (or none) over the picture.
     */
    private void show(View panel) {
        drawLayout.setVisibility(panel == drawLayout ? View.VISIBLE : View.GONE);
        cutLayout.setVisibility(panel == cutLayout ? View.VISIBLE : View.GONE);
        rotateLayout.setVisibility(panel == rotateLayout ? View.VISIBLE : View.GONE);
        rotateView.setVisibility(panel == rotateLayout ? View.VISIBLE : View.GONE);
    }

    private void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        picture.setImageBitmap(bitmap);
    }

    private void finishWithPicture() {
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File out = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "edit_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, R.string.picture_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        if (media != null) {
            media.setPath(out.getAbsolutePath());
            data.putExtra("lastPath", media);
        } else {
            data.putExtra("lastPath", out.getAbsolutePath());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
