/*
 * Shows the details of one theory exam and gates its start behind face checks. initView reads the
 * exam number and start flag from the intent, then loads the exam summary through getData. A tap
 * on the start button runs initFaceData, which asks the face service whether the staff member has
 * a stored face. With no face it offers goFace to enrol; otherwise it calls the exam-begin
 * endpoint, keeps the returned face-check count in mFaceTimes and opens CameraFaceActivity under
 * request code 300. onActivityResult then opens TheoryExamActivity on success or closes this
 * screen.
 */
package com.bradedex.housekeeper.exam.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bradedex.housekeeper.exam.CameraFaceActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.FaceNumBean;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.TheoryInfo;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.http.HttpManagerFace;
import com.bradedex.housekeeper.exam.utils.AppContext;
import com.bradedex.housekeeper.exam.utils.DeviceIdUtil;
import com.bradedex.housekeeper.exam.utils.FilePathUtil;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 文件描述：理论考试开始界面
 **/
public class TheoryExamContentActivity extends BaseMvcActivity implements View.OnClickListener{

    /**
     * Bound once in initView; getData fills every view except tvStartExam, which initView sets up.
     */
    TextView itemTvNameTitle, itemTvNameContent, tvTime, tvTotalTopic,
            tvTotalScore, tvPassScore, tvStartExam, tvStartEndTime;
    /**
     * Read from the is_Start extra and true when the extra is absent; false leaves the start
     * button without a click listener.
     */
    private boolean isStart;//是否开始考试
    private String examNo;
    /**
     * Intent extra keys that callers use to pass the exam number and the start flag.
     */
    public static final String EXAM_NO = "exam_no";
    public static final String is_Start="is_Start";
    private UserInfo userInfo;
    /**
     * Face-check count passed to CameraFaceActivity; starts at 3 and is replaced by face_times
     * from the exam-begin response before the camera opens.
     */
    private int mFaceTimes = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam_content;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("理论考试-开始");
        // userInfo feeds the face lookup in initFaceData, while the request maps in this class
        // read mUserInfo from the base class.
        userInfo = CommonlyUtils.getUserInfo(TheoryExamContentActivity.this);
        examNo = getIntent().getStringExtra(EXAM_NO);
        isStart=getIntent().getBooleanExtra(is_Start,true);
        itemTvNameTitle = (TextView) findViewById(R.id.item_tv_name_title);
        itemTvNameContent = (TextView) findViewById(R.id.item_tv_name_content);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTotalTopic = (TextView) findViewById(R.id.tv_total_topic);
        tvTotalScore = (TextView) findViewById(R.id.tv_total_score);
        tvPassScore = (TextView) findViewById(R.id.tv_pass_score);
        tvStartExam = (TextView) findViewById(R.id.tv_start_exam);
        tvStartEndTime = (TextView) findViewById(R.id.tv_start_end_time);
        // When the exam has not started, the button only shows a notice and gets no listener, so
        // initFaceData cannot be reached from it.
        if (isStart){
            tvStartExam.setOnClickListener(this);
        }else {
            tvStartExam.setText("考试未开始");
        }
        // Runs after all views are bound, because the success callback writes into them.
        getData();
    }

    @Override
    public void onClick(View view) {
      initFaceData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is the one used when CameraFaceActivity is started from initFaceData.
        // RESULT_OK is -1, so it never overlaps the next branch, which finishes on 0
        // (RESULT_CANCELED) or 1 (RESULT_FIRST_USER) for any request code; other codes leave the
        // screen open.
        if (resultCode == Activity.RESULT_OK&&requestCode==300){
            startActivity(new Intent(mContext, TheoryExamActivity.class)
                    .putExtra("examNo", examNo));
            finish();
        }else if (resultCode==0||resultCode==1){
            finish();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Loads the exam summary; the TreeMap keeps the parameters sorted by key, and the token slot
     * carries the staff number, the same value as staff_no. On error only the progress dialog is
     * removed, so the views keep their layout text.
     */
    private void getData() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamTheoryInfo(map, new ApiCallback<BaseResult<TheoryInfo>>() {
            @Override
            public void onSuccess(BaseResult<TheoryInfo> res) {
                removeProgressDialog();
                TheoryInfo data = res.getData();
                // The exam name fills both the title view and the content view.
                itemTvNameTitle.setText(data.getExam_name());
                itemTvNameContent.setText(data.getExam_name());
                tvTime.setText(data.getLimited_time()+"分钟");
                tvTotalTopic.setText(data.getTotal_topic()+"道题");
                tvTotalScore.setText(data.getTotal_score()+"分");
                tvPassScore.setText(data.getPass_score()+"分");
                // Shows the exam window as the begin time, the separator, then the end time.
                tvStartEndTime.setText(data.getBegin_time()+" 至 "+data.getEnd_time());
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
            }
        });
    }

  /**
   * Checks for a stored face, then starts the exam. Two requests run in sequence: the face lookup
   * first and, only if a face exists, the exam-begin call, whose success leads to the permission
   * request and the camera screen.
   */
  private void initFaceData() {
        showDialog();
        SortedMap<String, String> faceMap = new TreeMap<>();
        faceMap.put("phone", userInfo.getStaff_no());
        // The signature is computed by HandExamContentActivity over the sorted face parameters, so
        // the map must be complete before this call.
        String appSign = HandExamContentActivity.getAppSign(faceMap);
        HttpManagerFace.get().getFaceNum(faceMap, appSign, new ApiCallback<BaseResult<List<FaceNumBean>>>() {
            @Override
            public void onSuccess(final BaseResult<List<FaceNumBean>> res) {
                dimissDialog();
                // Only the first entry of the lookup is read. An isExistFace of 0 means no stored
                // face, and the user must either enrol or leave the exam.
                if (res.data.get(0).getIsExistFace() == 0) {
                    final AlertDialog.Builder faceDialog = new AlertDialog.Builder(TheoryExamContentActivity.this).setMessage("您还没有人脸信息，请先去录入人脸信息")
                            .setPositiveButton("去录入", (dialog, which) -> {
                                goFace();
                                dialog.dismiss();
                            }).setNegativeButton("退出考试", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            });
                    faceDialog.create().show();
                } else {
                    showProgressDialog();
                    //调用理论开始接口
                    Map<String, String> theoryBeginMap = new TreeMap<>();
                    //判断本地是否存在deviceId，如果没有就生成一个deviceId存起来
                    SharedPreferences sharedPreferences = getSharedPreferences("equipment", MODE_PRIVATE);
                    // Stores the current time in milliseconds under equipmentId only when the
                    // stored value is missing or empty, so later runs keep the first value.
                    if (TextUtils.isEmpty(sharedPreferences.getString("equipmentId", ""))) {
                        String deviceId = String.valueOf(System.currentTimeMillis());
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("equipmentId", deviceId);
                        edit.apply();
                    }
                    // The begin request's token comes from DeviceIdUtil, not from the staff number
                    // used by getData.
                    theoryBeginMap.put("token", DeviceIdUtil.getDeviceId(TheoryExamContentActivity.this));
                    theoryBeginMap.put("staff_no", mUserInfo.getStaff_no());
                    theoryBeginMap.put("exam_no", examNo);
                    HttpManager.get().getExamTheoryBegin(theoryBeginMap, new ApiCallback<BaseResult<MockExamBegin>>() {
                        @Override
                        public void onSuccess(BaseResult<MockExamBegin> res1) {
                            removeProgressDialog();
                            // Replaces the default of 3 with the server's count, so
                            // CameraFaceActivity gets this exam's setting.
                            mFaceTimes = res1.data.getFace_times();
                            PermissionUtils.permission(Manifest.permission.CAMERA
                                    , Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    Intent intent = new Intent(mContext, CameraFaceActivity.class);
                                    intent.putExtra("exam_no", examNo);
                                    intent.putExtra("Face_Times", mFaceTimes);
                                    // Code 300 is matched in onActivityResult to go on to
                                    // TheoryExamActivity.
                                    startActivityForResult(intent, 300);
                                }

                                // On denial the screen stays open and no camera screen starts.
                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
//                                    不做任何操作
                                }
                            }).request();

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            removeProgressDialog();
                        }
                    });
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                dimissDialog();
            }
        });
    }

    /**
     * Requests camera and storage permissions, then opens TakeFaceActivity with a fresh image path
     * so the user can enrol a face. It is a plain startActivity, so no result comes back here.
     * Denial closes this screen.
     */
    private void goFace() {
        PermissionUtils.permission(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!TextUtils.isEmpty(getFilePath())) {
                    Intent intent = new Intent(TheoryExamContentActivity.this, TakeFaceActivity.class);
                    intent.putExtra("path", path);
                    // Enrolment always starts with a count of 3, and is_face is sent as the string
                    // "0".
                    int faceTime = 3;
                    int is_face = 0;
                    intent.putExtra("faceTime", faceTime);
                    intent.putExtra("is_face", is_face + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                TheoryExamContentActivity.this.finish();
            }
        }).request();
    }

    //检测摄像头硬件是否存在
    private boolean checkCamera() {
        // Reports whether a camera can be opened and its parameters read and written back; any
        // exception in that sequence makes it false. A camera that was opened is released
        // afterwards, and a failure while releasing is ignored.
        boolean flag = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            flag = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        return flag;
    }

    /**
     * Holds the last path built by getFilePath; goFace reads it right after calling getFilePath.
     */
    private String path = "";

    private String getFilePath() {
        // The application context is set on AppContext before the cache directory is read from
        // FilePathUtil.
        AppContext.setContext(this.getApplication());
        // Result is IMAGE_CACHE_PATH + "/face_picture_" + current millis + ".png"; the millisecond
        // stamp gives each call a new file name.
        path = FilePathUtil.IMAGE_CACHE_PATH
                + "/" + "face_picture_"
                + System.currentTimeMillis()
                + ".png";
        return path;
    }

}
