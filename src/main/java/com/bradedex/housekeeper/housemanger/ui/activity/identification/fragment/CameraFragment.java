/*
 * Shows a camera preview, saves each captured photo as a JPEG and registers it with the media
 * store, then lets the user crop it and hands the cropped file on. The host activity triggers
 * capture through takePicture or exchangeCamera. CameraPreview reports the JPEG bytes back through
 * onCameraStopped, which saves the original, loads it into the crop view and switches to the crop
 * layout. The "use photo" button saves the crop and either returns it to the caller or opens the
 * next activity, as activity.isTakePhone decides. Accelerometer events, received only between
 * onResume and onPause, trigger a refocus when the device moves.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity;
import com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.CameraPreview;
import com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.FocusView;
import com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.cropper.CropImageView;
import com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.cropper.CropperImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import www.bradedex.com.library.widgetlzy.lzy.imagepicker.util.BitmapUtil;

public class CameraFragment extends Fragment implements CameraPreview.OnCameraStatusListener, SensorEventListener {
    private CropImageView mCropImageView;
    private CameraPreview mCameraPreview;
    private View view;
    /**
     * Set by a cast in onCreateView, so this fragment can only be hosted by
     * ScanCodeAndIdCardActivity; any other host throws ClassCastException.
     */
    private ScanCodeAndIdCardActivity activity;
    private RelativeLayout rlTakePicture;
    private LinearLayout cropperLayout;

    /**
     * Media store table that insertImage adds each saved photo to.
     */
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Ends with a slash, so PATH + title is the absolute path of the saved file; it is computed
     * once, when the class loads.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().toString() + "/AndroidMedia/";

    private SensorManager mSensorManager;// 传感器管理
    private Sensor mAccel;// 加速感应器
    /**
     * Previous accelerometer reading; mInitialized stays false until the first event, so that
     * event compares against itself and gives zero deltas.
     */
    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private float mLastZ = 0.0f;
    private boolean mInitialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_camera, null);
        activity = (ScanCodeAndIdCardActivity) getActivity();
        // initCamera looks up its views through view, so it must run after the inflate above.
        initCamera();
        return view;
    }

    /**
     * The result arrives asynchronously in onCameraStopped, not as a return value.
     */
    public void takePicture() {
        if (mCameraPreview != null) {
            mCameraPreview.takePicture();
        }
    }

    public void exchangeCamera() {
        if (mCameraPreview != null) {
            mCameraPreview.exchangeCamera();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initCamera() {
        // Retake: go back to the preview layout and restart the preview.
        view.findViewById(R.id.id_once_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLayoutView(false);
                mCameraPreview.start();
            }
        });
        view.findViewById(R.id.id_tv_use_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cut from the crop rectangle the user currently has on mCropImageView.
                CropperImage cropperImage = mCropImageView.getCroppedImage();
                Bitmap bitmap = cropperImage.getBitmap();
                long dateTaken = System.currentTimeMillis();
                // The file name is the capture time to the second, with hours in kk form (01-24),
                // so two saves within one second get the same name and insertImage writes over the
                // existing file.
                CharSequence name = DateFormat.format("yyyy-MM-dd kk.mm.ss", dateTaken);
                String title = name.toString() + ".jpg";
                // jpegData is null here, so insertImage compresses the cropped bitmap at quality
                // 100.
                Uri uri = insertImage(getActivity().getContentResolver(), title, dateTaken, PATH, title, bitmap, null);
                cropperImage.getBitmap().recycle();
                cropperImage.setBitmap(null);
                // If saving failed, the user stays on the crop screen.
                if (uri == null) {
                    return;
                }
                // Both branches pass the content URI as data and the absolute path as the "path"
                // extra; the host is finished either way, after setting its result or starting
                // TemporaryWorkersSecondActivity with request code 1001.
                if (activity.isTakePhone) {
                    Intent intent = activity.getIntent();
                    intent.setData(uri);
                    intent.putExtra("path", PATH + title);
                    activity.setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = new Intent(activity, TemporaryWorkersSecondActivity.class);
                    intent.setData(uri);
                    intent.putExtra("path", PATH + title);
                    startActivityForResult(intent, 1001);
                }
                bitmap.recycle();
                activity.finish();
            }
        });

        cropperLayout = (LinearLayout) view.findViewById(R.id.cropper_layout);
        rlTakePicture = (RelativeLayout) view.findViewById(R.id.take_photo_layout);
        mCropImageView = (CropImageView) view.findViewById(R.id.CropImageView);
        mCameraPreview = (CameraPreview) view.findViewById(R.id.cameraPreview);
        FocusView viewById = (FocusView) view.findViewById(R.id.view_focus);
        mCameraPreview.setFocusView(viewById);
        mCameraPreview.setOnCameraStatusListener(this);

        //设置裁剪辅助线模式
        mCropImageView.setGuidelines(2);

        // If no sensor manager is returned, mAccel stays null.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /**
     * true shows the crop layout and false the capture layout; choosePhoto tells the host which
     * one is showing.
     */
    private void setLayoutView(boolean isTakePhoto) {
        if (isTakePhoto) {
            activity.choosePhoto(true);
            cropperLayout.setVisibility(View.VISIBLE);
            rlTakePicture.setVisibility(View.GONE);
        } else {
            activity.choosePhoto(false);
            cropperLayout.setVisibility(View.GONE);
            rlTakePicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Accelerometer values 0, 1 and 2 are the x, y and z accelerations in m/s².
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        if (!mInitialized) {
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }
        // Example: last x 0.1 and new x 1.0 give deltaX 0.9, which exceeds 0.8 and triggers
        // setFocus; a change in any one axis is enough.
        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);
        // 设备明显移动时重新对焦
        if (deltaX > 0.8 || deltaY > 0.8 || deltaZ > 0.8) {
            mCameraPreview.setFocus();
        }
        // Storing every reading compares each event with the one just before it, so only sudden
        // movement refocuses, not slow drift.
        mLastX = x;
        mLastY = y;
        mLastZ = z;
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
    //拍摄照片
    @Override
    public void onCameraStopped(boolean isFrontCamera,byte[] data) {
        // The decoded bitmap is passed as source, so insertImage re-encodes it; the raw bytes are
        // written only if decoding returns null.
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        long dateTaken = System.currentTimeMillis();
        CharSequence name =  DateFormat.format("yyyy-MM-dd kk.mm.ss", dateTaken);
        String title = name.toString() + ".jpg";
        //保存图片（原图）
        Uri uringe=insertImage(getActivity().getContentResolver(), title, dateTaken, PATH, title, bm, data);
        // If the original could not be saved, the preview restarts so the user can shoot again.
        if (uringe == null) {
            mCameraPreview.start();
            return;
        }

        try {
            // The crop view is filled from the saved file read back through the media store; front
            // camera images are also rotated by 180 degrees and passed through convertBmp first.
            if(!isFrontCamera){
                //显示拍摄的图片以供裁剪
                mCropImageView.setImageBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uringe));

            }else {
                Bitmap bitmap = null;
                bm =  MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),uringe);
                bm = BitmapUtil.rotateBitmapByDegree(bm, 180);
                bitmap =  BitmapUtil.convertBmp(bm);
                mCropImageView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            // A failed read also restarts the preview without switching layouts.
            mCameraPreview.start();
            return;
        }
        //设置显示布局
        setLayoutView(true);
    }

    /**
     * Writes the image into directory/filename and then inserts a media store row for that path.
     * It returns null when the file cannot be opened or written, otherwise whatever
     * ContentResolver.insert returns.
     */
    private Uri insertImage(ContentResolver cr, String name, long dateTaken, String directory,
            String filename, Bitmap source, byte[] jpegData) {
        String filePath = directory + filename;
        OutputStream outputStream = null;
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the directory is missing, createNewFile
                // throws IOException and the method returns null.
                dir.mkdirs();
            }
            File file = new File(directory, filename);
            // An existing file is reopened by FileOutputStream, which truncates it before writing.
            if (file.exists() || file.createNewFile()) {
                outputStream = new FileOutputStream(file);
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else {
                    outputStream.write(jpegData);
                }
            }
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // Closing in finally runs on both the success and the failure path; errors from close
            // are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }

        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.ImageColumns.TITLE, name);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,dateTaken);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // DATA holds the absolute file path, which ties the row to the file written above.
        values.put(MediaStore.Images.ImageColumns.DATA, filePath);
        return cr.insert(IMAGE_URI, values);
    }

    /**
     * Registering here and unregistering in onPause limits sensor events to when the fragment is
     * resumed; SENSOR_DELAY_UI sets the event rate.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }
}
