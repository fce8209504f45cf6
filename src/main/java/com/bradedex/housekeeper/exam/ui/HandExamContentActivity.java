/*
 * Shows the details of one practical exam and puts a face check in front of starting it. initView
 * reads the exam number and start flag from the launching intent, registers for EventBus events
 * and calls getData, which fills the name, duration and time window from the server. Tapping the
 * start button runs initFaceData: a signed request asks whether the staff member has a face on
 * file. With none, a dialog either leads to goFace for enrollment or closes the screen; otherwise
 * the exam is begun on the server and the camera check screen opens with the allowed number of
 * face attempts. A "finish" event posted over EventBus closes this screen.
 */
package com.bradedex.housekeeper.exam.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.PermissionUtils;
import com.bradedex.housekeeper.exam.CameraFaceNewActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.EventBusBean;
import com.bradedex.housekeeper.exam.bean.FaceNumBean;
import com.bradedex.housekeeper.exam.bean.HandInfo;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.http.HttpManagerFace;
import com.bradedex.housekeeper.exam.utils.AppContext;
import com.bradedex.housekeeper.exam.utils.FilePathUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 注释：实操考试详情界面
 */
public class HandExamContentActivity extends BaseMvcActivity implements View.OnClickListener  {


    TextView itemTvNameTitle;
    TextView itemTvNameContent;
    TextView tvTime;
    TextView tvTotalScore;
    TextView tvStartExam;
    /**
     * Holds the exam info returned by getData; it stays null until that request succeeds.
     */
    private HandInfo mockInfo;
    /**
     * Intent extra key for the exam number; initFaceData also uses it as the "exam_no" request
     * parameter, and it is passed on to the exam and camera screens.
     */
    public static final String EXAM_NO ="exam_no";
    public static final String is_Start ="is_Start";

    /**
     * Defaults to true when the launching intent has no is_Start extra; false leaves the start
     * button without a click listener.
     */
    private boolean isStart =true;
    private String examNo;

    /**
     * Loaded in initView; its staff number is sent as the phone parameter of the face lookup,
     * while the exam requests take the staff number from the base class's mUserInfo.
     */
    private UserInfo userInfo;
    /**
     * 刷脸次数(默认三次)
     */
    private int mFaceTimes = 3;

    /**
     * Written by getFilePath each time it runs and read back by goFace when it builds the
     * enrollment intent.
     */
    private String path ="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hand_exam_content;
    }

    /**
     * Runs on the main thread for each EventBusBean posted while this screen is registered; only
     * the "finish" event type closes it, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onFinish(EventBusBean bean){
        if ("finish".equals(bean.getEventType())){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // this activity and deliver events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);

        setTitle("实操考试-开始");
        // Registering here lets onFinish receive the "finish" event from screens this one starts.
        EventBus.getDefault().register(this);
        userInfo = CommonlyUtils.getUserInfo(this);
        isStart =getIntent().getBooleanExtra(is_Start,true);
        examNo = getIntent().getStringExtra(EXAM_NO);
        itemTvNameTitle = findViewById(R.id.item_tv_name_title);
        itemTvNameContent  =  findViewById(R.id.item_tv_name_content);
        tvTime = findViewById(R.id.tv_time);
        tvTotalScore  = findViewById(R.id.tv_total_score);
        tvStartExam = findViewById(R.id.tv_start_exam);

        // When the exam has not started, the button only changes its text and gets no listener, so
        // taps on it do nothing.
        if (isStart){
            tvStartExam.setOnClickListener(this);
        }else {
            tvStartExam.setText("考试未开始");
        }

        getData();
    }

    /**
     * Asks for camera and storage permissions. On grant it opens TakeFaceActivity with a fresh
     * image path, a face-time count of 3 and is_face "0"; on any denial it closes this screen.
     */
    private void goFace() {
        PermissionUtils.permission( android.Manifest.permission.CAMERA , android.Manifest.permission.READ_EXTERNAL_STORAGE
                , android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // getFilePath also stores the new path in the field, and the intent below reads
                // that field.
                if (!TextUtils.isEmpty(getFilePath())) {
                    Intent intent = new Intent(HandExamContentActivity.this,
                            TakeFaceActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("faceTime", 3);
                    intent.putExtra("is_face", "0");
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                HandExamContentActivity.this.finish();
            }
        }).request();


    }

    private boolean checkCamera() {
        Camera mCamera = null;
        boolean mIsOpenCamera = true;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            mIsOpenCamera = false;

        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        return mIsOpenCamera;
    }

    /**
     * Sets the application on AppContext, then builds a timestamped PNG name under
     * FilePathUtil.IMAGE_CACHE_PATH of the form "face_picture_<current millis>.png". Each call
     * gives a new name and overwrites the path field.
     */
    private String getFilePath() {
        // 1、文件缓存路径：
        AppContext.setContext(getApplication());
         path = FilePathUtil.IMAGE_CACHE_PATH
                + "/face_picture_" + System.currentTimeMillis() + ".png";
        return path;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts the face lookup again from the beginning.
        initFaceData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 300 moves on: it opens HandExamActivity for
        // the same exam and finishes this screen. Any other result leaves the user here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                Intent intent = new Intent(mContext, HandExamActivity.class);
                intent.putExtra(EXAM_NO,examNo);
                startActivityForResult(intent,99);
                finish();
            }
        }

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Both token and staff_no carry the staff number. On success the views show the exam name,
     * duration and time window.
     */
    private void getData() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamHandInfo(map, new ApiCallback<BaseResult<HandInfo>>() {
            @Override
            public void onSuccess(BaseResult<HandInfo> model) {
                removeProgressDialog();
                mockInfo = model.getData();

                // The title and content views both show the exam name.
                itemTvNameTitle.setText(mockInfo.getExam_name());
                itemTvNameContent.setText(mockInfo.getExam_name());


                tvTime.setText(mockInfo.getLimited_time() +"分钟");
                // Despite the view's name, it shows the exam window as "begin~end".
                tvTotalScore.setText(mockInfo.getBegin_time() +"~"+mockInfo.getEnd_time());

            }
            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // On failure only the progress dialog is removed; the text views keep what the
                // layout set.
                removeProgressDialog();
            }
        });
    }

    /**
     * Signs a request. It adds appid and appsecret to the map, then joins each non-empty entry as
     * key=value with "&" in ascending key order. Next it takes the MD5 of that text as UTF-8, in
     * upper case, and removes appsecret again. For {phone=P} the signed text is
     * "appid=A&appsecret=S&phone=P". The caller's map is changed in place, so it keeps appid
     * afterwards.
     */
    public static String getAppSign(SortedMap<String, String> parameters) {

        String appid = "YOUR_APP_ID";
        parameters.put("appid", appid);

        String appsecret = "YOUR_APP_SECRET";
        parameters.put("appsecret", appsecret);

        StringBuffer sb = new StringBuffer();
        // The SortedMap iterates in ascending key order, and the signature depends on that order;
        // a map in another order would give a different string.
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            // Null or empty values are left out of the signed string entirely.
            if (null != v && !"".equals(v)) {
                sb.append("&" + k + "=" + v);
            }
        }
        String str = sb.toString();
        // Drops the "&" put in front of the first pair.
        String substring = str.startsWith("&") ? str.substring(1) : str;
        String UTF8 = MD5Util.MD5Encode(substring, "UTF-8").toUpperCase();
        parameters.remove("appsecret");
        return UTF8;
    }


    private void initFaceData() {
        showDialog();
        SortedMap<String, String> params = new TreeMap<>();
        params.put("phone", userInfo.getStaff_no());
        // getAppSign runs before the request is sent, so params already holds appid, but not
        // appsecret, when it is passed along.
        HttpManagerFace.get().getFaceNum(params, getAppSign(params), new ApiCallback<BaseResult<List<FaceNumBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<FaceNumBean>> o) {
                dimissDialog();
                //如果当前用户没有人脸信息的话
                if (o.data.get(0).getIsExistFace() == 0) {
                    AlertDialog.Builder b = new AlertDialog.Builder(HandExamContentActivity.this).setMessage("您还没有人脸信息，请先去录入人脸信息")
                            .setPositiveButton("去录入", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // goFace closes this screen if the permissions are denied.
                                    goFace();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("退出考试", new DialogInterface.OnClickListener() {// 退出按钮
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    HandExamContentActivity.this.finish();
                                    // 退出
                                }
                            });
                    b.create().show();
                } else {//如果当前用户拥有人脸信息
                    showProgressDialog();
                    // Same staff-number token and staff_no as getData, plus the exam number under
                    // "exam_no".
                    Map<String, String> map = new TreeMap<>();
                    map.put("token", mUserInfo.getStaff_no());
                    map.put("staff_no", mUserInfo.getStaff_no());
                    map.put(EXAM_NO, examNo);

                    HttpManager.get().getExamHandBegin(map, new ApiCallback<BaseResult<MockExamBegin>>() {
                        @Override
                        public void onSuccess(BaseResult<MockExamBegin> model) {
                            removeProgressDialog();
                            //刷脸次数
                            mFaceTimes = model.data.getFace_times();

                            PermissionUtils.permission(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {

                                    Intent intent = new Intent(mContext, CameraFaceNewActivity.class);
                                    intent.putExtra(EXAM_NO,examNo);
                                    intent.putExtra("Face_Times",mFaceTimes);
                                    startActivity(intent);

                                }

                                // A denial here does nothing and leaves the user on this screen,
                                // unlike goFace, which closes it.
                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            }).request();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            removeProgressDialog();
                        }
                    });

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                dimissDialog();
            }
        });
    }
}
