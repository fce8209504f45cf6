/*
 * Screen where a user turns a captured camera frame into a report: it shows the image, lets the
 * user draw on it, pick a report type and write a comment, then uploads the picture and submits
 * the report. Launch extras supply the image path, the camera and organization UUIDs and the
 * capture time; without an image path and a camera UUID nothing is bound. Submission is a chain:
 * the apply button saves the bitmap, the presenter uploads it, onUploadSuccess fills the shared
 * params object and asks the presenter to apply, and onApplySuccess returns RESULT_OK. The report
 * type is kept in two places, the label text and params, which both start at defaults and are
 * replaced together by the items screen result.
 */
package hik.business.bbg.pephone.capture;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gxlog.GLog;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqCheckCommit;
import hik.business.bbg.pephone.capture.problems.PatrolItemsActivity;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonlib.utils.EditTextUtil;
import hik.business.bbg.pephone.commonlib.utils.ImageCompressionUtil;
import hik.business.bbg.pephone.commonlib.widget.dialog.YesOrNoDialog;
import hik.business.bbg.pephone.commonlib.widget.imageview.HandWriteView;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.common.ebg.scrawl.ScrawlCache;
import hik.common.ebg.scrawl.DoodleActivity;
import hik.common.hi.framework.manager.HiModuleManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 巡逻抓图的抓图页面
 */
public class PatrolCaptureActivity extends MVPBaseActivity<PatrolCaptureContract.View, PatrolCapturePresenter>
        implements PatrolCaptureContract.View {

    private SubTitleBar subTitleBar;
    private TextView tvPostilCancel, tvPostilApply, tvCount, tvHandlePeople, tvItemTotalScore;
    private HandWriteView iv;
    private View postilLayout;
    private EditText edt;
    private View ivProblems;
    private YesOrNoDialog exitDialog;

    private LinearLayout llSelectedItems;
    private View root;
    private View reformPeopleLine;

    /**
     * Holds the chosen handler; a manual pick from the people screen wins over the default
     * reformer that the presenter loads.
     */
    private People mHandlePeople;
    private String mTitle;          // 抓图页面标题
    private String mSubTitle;       // 摄像头名称
    private String mImagePath;      // 图片路径
    private String mCameraUuid;     // 摄像机UUID
    private String mCaptureTime;    // 捕获时间
    private String mOrgUuid;        // 机构UUID
    /**
     * Holds the scaled frame, and later the scrawled result; the scrawl screen receives this
     * bitmap, so it is null until Glide delivers the image.
     */
    private Bitmap mOriginalBitmap; // 原始图片

    /**
     * Built up over the screen's life: the report type is set in onCreate or by the items screen,
     * and the rest is set in onUploadSuccess just before applying.
     */
    private ReqCheckCommit params = new ReqCheckCommit();

    /**
     * Report type used until the user picks another; it is paired with DEFAULT_EVENT_NAME, which
     * is the label shown for it.
     */
    public static final String DEFAULT_EVENT_UUID = "1565250771501473";
    public static final String DEFAULT_EVENT_NAME = "云监控报事";

    /**
     * Extra keys a caller must use when starting this screen; a missing extra becomes an empty
     * string.
     */
    public static final String KEY_TITLE = "key_name";                // title的key
    public static final String KEY_SUB_TITLE = "key_subtitle";        // subtitle的key
    public static final String KEY_IMAGE_PATH = "key_image_path";     // 图片路径
    public static final String KEY_CAMERA_UUID = "key_camera_uuid";   // 摄像机UUID
    public static final String KEY_CAPTURE_TIME = "key_capture_time"; // 时间
    public static final String KEY_ORG_UUID = "key_org_uuid";         // 机构UUID
    /**
     * Result extras the items screen returns for a chosen report type: its id and its display
     * path.
     */
    public static final String INTENT_TYPE_ID = "intent_type_id";
    public static final String INTENT_TYPE_PATH = "intent_type_path";
    /**
     * Request codes that onActivityResult dispatches on.
     */
    private static final int REQ_COPY_TO = 100;
    private static final int REQ_HANDLE_PEOPLE = 101;
    private static final int REQ_PROBLEMS = 102;
    private static final int REQ_SCRAWL = 103;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tapping the image opens the scrawl editor; this listener is removed once the comment
            // panel is cancelled.
            if (v == iv) {
                showScrawl();
            } else if (v == tvPostilCancel) {
                // Cancelling the panel runs two 200 ms animations together: the image's top margin
                // moves from the toolbar height to ly_patrol_image_margin_top, and the panel
                // shrinks from the space below the image to 0. For example, with a root 1920, a
                // toolbar 168 and an image 600 pixels high, the panel goes from 1152 to 0.
                ValueAnimator animator = ValueAnimator.ofInt(subTitleBar.toolbar.getHeight()
                        , (int) getResources().getDimension(R.dimen.ly_patrol_image_margin_top));
                animator.setDuration(200);
                animator.addUpdateListener(animation -> {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                    params.topMargin = (int) animation.getAnimatedValue();
                    iv.setLayoutParams(params);
                });

                ValueAnimator animator2 = ValueAnimator.ofInt(root.getHeight()
                        - subTitleBar.toolbar.getHeight() - iv.getHeight(), 0);
                animator2.setDuration(200);
                animator2.addUpdateListener(animation -> {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) postilLayout.getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    postilLayout.setLayoutParams(params);
                });
                animator.start();
                animator2.start();
                // Without this the image would stay tappable and reopen the scrawl editor after
                // the panel is gone.
                iv.setOnClickListener(null);
            } else if (v == tvPostilApply) {
                // The type label starts at DEFAULT_EVENT_NAME, so this check only triggers after
                // the items screen returned an empty path.
                if (stringEmpty(tvItemTotalScore.getText().toString())) {
                    toastShort("请选择报事类型");
                } else if (stringEmpty(edt.getText().toString())) {
                    toastShort("请输入整改问题");
                } else {

                    // The wait indicator is shown before the save; in this class it is hidden only
                    // when the save fails.
                    showWait();
                    // The file is named by camera UUID, so each capture from the same camera
                    // overwrites the previous file in the module directory.
                    String path = HiModuleManager.getInstance().getCurrentModuleDirectory(mActivity) + "/" + mCameraUuid + ".png";
                    // Saves whatever getLastBitmap returns as a lossless PNG; a false result skips
                    // the upload entirely.
                    boolean b = ImageUtils.save(iv.getLastBitmap(), path, Bitmap.CompressFormat.PNG);

                    if (b) {
                        GLog.i(TAG, "file size=:" + new File(path).length());
                        // The flow continues in onUploadSuccess or onUploadFail.
                        mPresenter.uploadImage(path, 1);
                    } else {
                        hideWait();
                        toastError(R.string.bbg_pephone_picture_save_fail);
                    }
                }
            } else if ( v == ivProblems) {
                PatrolItemsActivity.startActivity(mActivity, "", -1, REQ_PROBLEMS);
            }  else if (v == subTitleBar.ivLeft) {
                // The exit dialog is built once and shared with the back key handler in onKeyDown,
                // so both paths show the same instance.
                if (exitDialog == null) {
                    exitDialog = new YesOrNoDialog.Builder(mActivity)
                            .setTitle("确定退出报事？")
                            .setNegativeButton(R.string.bbg_pephone_cancel,
                                    v1 -> exitDialog.dismiss())
                            .setPositiveListener(R.string.bbg_pephone_sure, v1 -> finish())
                            .setMessage("")
                            .build();
                }
                exitDialog.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbg_pephone_patrol_capture_activity);
        setTransparentStatusbar($(R.id.toolBar), ContextCompat.getColor(this, PatrolConstants.COLOR_TITLE_BAR));
        // Every extra defaults to an empty string, so a missing key behaves like an empty value in
        // the check below.
        if (getIntent().getExtras() != null) {
            mTitle = getIntent().getExtras().getString(KEY_TITLE, "");
            mSubTitle = getIntent().getExtras().getString(KEY_SUB_TITLE, "");
            mImagePath = getIntent().getExtras().getString(KEY_IMAGE_PATH, "");
            mCameraUuid = getIntent().getExtras().getString(KEY_CAMERA_UUID, "");
            mCaptureTime = getIntent().getExtras().getString(KEY_CAPTURE_TIME, "");
            mOrgUuid = getIntent().getExtras().getString(KEY_ORG_UUID, "");
        }

        // Both values are required; otherwise only a toast appears and no view is looked up or
        // given a listener, so every view field below stays null.
        if (!stringEmpty(mImagePath) && !stringEmpty(mCameraUuid)) {
            subTitleBar = new SubTitleBar();
            subTitleBar.init(this, "报事", null);
            subTitleBar.ivLeft.setOnClickListener(onClickListener);

            iv = (HandWriteView) $(R.id.iv);
            tvCount = (TextView) $(R.id.tvCount);
            iv.setOnClickListener(onClickListener);

            // submit() loads into a future rather than a view target; the listener does the work,
            // and returning false lets Glide finish its normal delivery.
            Glide.with(this)
                    .asBitmap()
                    .load(mImagePath)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target,
                                                    boolean b) {
                            // On failure the image view stays empty and mOriginalBitmap stays
                            // null.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource,
                                                       boolean b) {
                            mOriginalBitmap = bitmap;
                            // The bitmap is scaled to the screen width and the fixed image height
                            // dimension before display, so the scrawl editor also receives the
                            // scaled copy.
                            mOriginalBitmap = ImageCompressionUtil.scale(mOriginalBitmap,
                                    ScreenUtils.getScreenWidth(),
                                    (int) getResources().getDimension(R.dimen.ly_patrol_image_height));
                            // The update is posted to the UI thread because the callback may
                            // arrive on a loader thread.
                            runOnUiThread(() -> iv.setImageBitmap(mOriginalBitmap));
                            return false;
                        }
                    })
                    .submit();

            root = $(R.id.root);
            postilLayout = $(R.id.postilLayout);
            tvPostilApply = (TextView) $(R.id.tvPostilApply);
            tvPostilApply.setOnClickListener(onClickListener);
            ivProblems = $(R.id.rlProblems);
            ivProblems.setOnClickListener(onClickListener);
            tvHandlePeople = (TextView) $(R.id.tvReformer);
            edt = (EditText) $(R.id.edt);
            reformPeopleLine = $(R.id.reformPeopleLine);

            edt.addTextChangedListener(new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String filterStr = EditTextUtil.stringFilter(s.toString());
                    // Replacing the text fires afterTextChanged again; the second pass finds
                    // nothing to filter, so the recursion stops after one round.
                    if (!filterStr.equals(s.toString())) {
                        edt.setText(filterStr);
                        // 设置新的光标所在位置
                        edt.setSelection(filterStr.length());
                    }
                    // The counter shows the current length, which the 256-character filter set
                    // below keeps bounded.
                    tvCount.setText(getString(R.string.ebg_pephone_tv_limit_count_tip, edt.getText().length()));
                }
            });
            //过滤掉emoji，并限制输入256个字符
            edt.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(256)});

            llSelectedItems = (LinearLayout) $(R.id.llSelectedItems);     //问题view
            tvItemTotalScore = (TextView) $(R.id.tvItemTotalScore);
            tvItemTotalScore.setText(DEFAULT_EVENT_NAME);

            // Kept in step with the default label set just above.
            params.setReportTypeId(DEFAULT_EVENT_UUID);

            // The result arrives in onGetDefaultReformerSuccess or onGetDefaultReformerFail.
            mPresenter.getDefaultReformer(mOrgUuid);

        } else {
            toastLong(R.string.bbg_pephone_param_not_complete);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the same confirmation as the toolbar's left icon; only
        // confirming finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialog == null) {
                exitDialog = new YesOrNoDialog.Builder(mActivity)
                        .setTitle("确定退出报事？")
                        .setNegativeButton(R.string.bbg_pephone_cancel,
                                v -> exitDialog.dismiss())
                        .setPositiveListener(R.string.bbg_pephone_sure, v -> finish())
                        .setMessage("")
                        .build();
            }
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showScrawl() {
        // The bitmap is handed over through ScrawCache instead of the Intent; REQ_SCRAWL reads the
        // edited result back from the same cache.
        ScrawlCache.put(mOriginalBitmap);
        goForResult(new Intent(this, DoodleActivity.class), REQ_SCRAWL);
    }

    private void savePicture() {
        Bitmap bitmap = iv.getLastBitmap();

        GLog.i(TAG, "下载图片: " + mImagePath);
        String fileName = System.currentTimeMillis() + ".png";
        String sdPath = Environment.getExternalStorageDirectory().getPath();
        String path = sdPath + "/Download/" + fileName;
        boolean b = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);

        if (b) {
            toastLong(R.string.bbg_pephone_img_download_success);
            MediaScannerConnection.scanFile(mActivity,
                    new String[]{path},
                    new String[]{"image/png"},
                    (path1, uri) -> {
                        GLog.i("ExternalStorage", "Scanned " + path1 + ":");
                        GLog.i("ExternalStorage", "-> uri=" + uri);
                    });

        } else {
            toastLong(R.string.bbg_pephone_img_download_fail);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQ_HANDLE_PEOPLE:
                    mHandlePeople = data.getParcelableExtra("key_people");
                    if (mHandlePeople != null) {
                        tvHandlePeople.setText(mHandlePeople.getDisplayName());
                    }
                    break;
                case REQ_SCRAWL:
                    // A null cache entry keeps the current image.
                    Bitmap bitmap = ScrawlCache.get();
                    if (bitmap != null) {
                        mOriginalBitmap = bitmap;
                        iv.setImageBitmap(bitmap);
                    }
                    break;
                case REQ_COPY_TO:
                    ArrayList<People> list = data.getParcelableArrayListExtra("key_people_selected");
                    String text = "";
                    if (list != null) {
                        // Names are joined with a trailing separator that the next step trims: [A,
                        // B] gives "A、B、", then "A、B"; no people gives an empty string.
                        for (People people : list) {
                            text += people.getDisplayName() + "、";
                        }
                    }
                    if (text.length() > 0) {
                        text = text.substring(0, text.length() - 1);
                    }
                    final TextView textView = (TextView) $(R.id.tvCopyTo);
                    String finalText = text;
                    textView.setText(finalText);
                    // Posted so the text view is laid out before autoSplitText measures it; an
                    // empty result leaves the plain joined text.
                    textView.post(() -> {
                        String foldedText = BBGStringUtil.autoSplitText(textView);
                        if (!stringEmpty(foldedText)) {
                            textView.setText(foldedText);
                        }
                    });
                    break;
                case REQ_PROBLEMS:
                    // The label and params change together, so the validation in the apply handler
                    // and the submitted type agree.
                    String id=data.getStringExtra(INTENT_TYPE_ID);
                    String path=data.getStringExtra(INTENT_TYPE_PATH);
                    tvItemTotalScore.setText(path);
                    params.setReportTypeId(id);
                    break;
            }
        }
    }

    @Override
    public void onApplySuccess() {
        toastShort("提交成功");
        // The caller sees RESULT_OK only after the presenter reports a successful apply.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onApplyFail(String msg) {
        toastError(msg);
    }

    @Override
    public void onUploadSuccess(String url, int resourceType) {
        // The comment and other fields are read when the upload succeeds, so edits made while
        // uploading are included.
        params.setComment(edt.getText().toString());
        params.setPictureUrl(url);
        params.setCaptureTime(mCaptureTime);
        params.setOrgUuid(mOrgUuid);
        params.setCameraUuid(mCameraUuid);

        mPresenter.applyPatrolCapture(params);
    }

    @Override
    public void onUploadFail(String msg) {
        toastError(msg);
    }

    @Override
    public void onGetDefaultReformerSuccess(People defaultHandlePeople) {
        // A default that arrives after the user has already picked someone is ignored, and so is a
        // null default.
        if(mHandlePeople == null && defaultHandlePeople != null){
            mHandlePeople = defaultHandlePeople;
            tvHandlePeople.setText(mHandlePeople.getDisplayName());
        }
    }

    @Override
    public void onGetDefaultReformerFail(String msg) {

    }
}
