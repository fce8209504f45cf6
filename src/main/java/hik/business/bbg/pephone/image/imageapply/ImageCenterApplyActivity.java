/*
 * Lets a user turn one image-center picture into a reported event: it loads the picture's detail
 * and draws the picture into a HandWriteView where it can be annotated. It then collects a report
 * type, a comment and people, and submits them. The flow is chained through presenter callbacks:
 * getDetail leads to onGetDetailSuccess, which fetches the default handler and loads the bitmap,
 * and a loaded bitmap triggers switchTask. Submitting saves the current drawing to a PNG and
 * uploads it, and only the returned URL lets onUploadSuccess fill submitReq and call
 * applyPatrolTask. Results from the picker and scrawl screens come back through onActivityResult
 * and update the shared fields.
 */
package hik.business.bbg.pephone.image.imageapply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.ImageCenterDetail;
import hik.business.bbg.pephone.bean.ImageSwitchBean;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqPatrolCommit;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ImageCenterApplyActivity extends MVPBaseActivity<ImageCenterApplyContract.View, ImageCenterApplyPresenter> implements ImageCenterApplyContract.View {
    /**
     * Intent extra holding the picture uuid; it becomes mPicUuid, which names the saved PNG and
     * identifies the picture in the detail, switch and submit calls.
     */
    public static final String KEY_PIC_UUID = "KEY_PIC_UUID";
    /**
     * Request codes that onActivityResult switches on; each must stay distinct.
     */
    private static final int REQ_COPY_TO = 100;
    private static final int REQ_HANDLE_PEOPLE = 101;
    private static final int REQ_PROBLEMS = 102;
    private static final int REQ_SCRAWL = 103;
    /**
     * Extra keys read from the report-type picker result in onActivityResult: the type id goes
     * into submitReq and the path text into the type label.
     */
    public static final String INTENT_TYPE_ID = "intent_type_id";
    public static final String INTENT_TYPE_PATH = "intent_type_path";
    private SubTitleBar subTitleBar;
    private View root;
    private YesOrNoDialog exitDialog;
    private TextView tvPostilApply, tvCount;
    private ImageCenterDetail mDetail;
    private YesOrNoDialog yesOrNoDialog;
    private HandWriteView iv;
    /**
     * Submission body built up over the screen's life: the report type is set in onCreate or by
     * the picker, and the rest is set in onUploadSuccess.
     */
    private ReqPatrolCommit submitReq = new ReqPatrolCommit();
    private TextView tvHandlePeople, tvItemTotalScore;
    private View reformPeopleLine;
    private EditText edt;
    private People mHandlePeople;
    /**
     * Time the screen was opened, sent as the picture-viewing time on submit rather than the time
     * of submission.
     */
    private long mEnterTime;
    private ArrayList<People> mCopyTo = new ArrayList<>();
    private String mPicUuid;
    private View postilLayout, ivProblems;
    private LinearLayout llSelectedItems;
    /**
     * Bitmap handed to the scrawl screen; it holds the scaled download at first and is replaced by
     * each scrawl result.
     */
    private Bitmap mOriginalBitmap;
    private static final int TYPE_CURRENT = 1;
    private static final int TYPE_PRE_OR_NEXT = 2;
    /**
     * Set only once Glide delivers the bitmap; onSwitchSuccess uses it to decide whether to post
     * the refresh event.
     */
    private boolean imageLoadSuccess = false;

    /**
     * Search filters passed in by the opener; they are forwarded unchanged to switchTask and
     * switchTaskNonSign.
     */
    public static final String KEY_ORG_UUID_FOR_SEARCH = "KEY_ORG_UUID_FOR_SEARCH";
    public static final String KEY_SCENE_UUID_FOR_SEARCH = "KEY_SCENE_UUID_FOR_SEARCH";
    public static final String KEY_START_TIME_FOR_SEARCH = "KEY_START_TIME_FOR_SEARCH";
    public static final String KEY_END_TIME_FOR_SEARCH = "KEY_END_TIME_FOR_SEARCH";
    private String mOrgUuid4Search;
    private String mSceneUuid4Search;
    private String mStartTime4Search;
    private String mEndTime4Search;
    private ImageSwitchBean mImageSwitchBean;

    /**
     * Default report type shown and submitted until the user picks another one through the picker.
     */
    public static final String DEFAULT_EVENT_NAME = "云监控报事";
    public static final String DEFAULT_EVENT_UUID = "1565250771501473";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_imagecenterapply_act);
        setTransparentStatusbar($(R.id.toolBar), ContextCompat.getColor(this, PatrolConstants.COLOR_TITLE_BAR));
        mEnterTime = System.currentTimeMillis();
        // Without extras, every uuid and filter field stays null rather than empty.
        if (null != getIntent().getExtras()) {
            mPicUuid = getIntent().getExtras().getString(KEY_PIC_UUID, "");
            mOrgUuid4Search = getIntent().getExtras().getString(KEY_ORG_UUID_FOR_SEARCH, "");
            mSceneUuid4Search = getIntent().getExtras().getString(KEY_SCENE_UUID_FOR_SEARCH, "");
            mStartTime4Search = getIntent().getExtras().getString(KEY_START_TIME_FOR_SEARCH, "");
            mEndTime4Search = getIntent().getExtras().getString(KEY_END_TIME_FOR_SEARCH, "");
        }
        subTitleBar = new SubTitleBar();
        subTitleBar.init(this, "", "");
        subTitleBar.ivLeft.setOnClickListener(onClickListener);
        iv = $(R.id.iv);
        root = $(R.id.root);
        postilLayout = $(R.id.postilLayout);
        tvPostilApply = $(R.id.tvPostilApply);
        tvPostilApply.setOnClickListener(onClickListener);
        ivProblems = $(R.id.rlProblems);
        ivProblems.setOnClickListener(onClickListener);
        tvHandlePeople = $(R.id.tvReformer);
        edt = $(R.id.edt);
        tvCount = $(R.id.tvCount);
        reformPeopleLine = $(R.id.reformPeopleLine);
        iv.setOnClickListener(onClickListener);
        edt.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Setting the filtered text fires this watcher again, but the second pass finds
                // nothing to remove, so it does not loop; the cursor is then put back at the end,
                // since replacing the text moves it.
                String filterStr = EditTextUtil.stringFilter(editable.toString());
                if (!filterStr.equals(editable.toString())) {
                    edt.setText(filterStr);
                    edt.setSelection(filterStr.length());
                }
                tvCount.setText(getString(R.string.ebg_pephone_tv_limit_count_tip, edt.getText().length()));

            }
        });
        // Emoji are rejected as they are typed and input is capped at 256 characters, so the count
        // shown in tvCount never exceeds 256.
        edt.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(256)});
        llSelectedItems = $(R.id.llSelectedItems);
        tvItemTotalScore = $(R.id.tvItemTotalScore);
        tvItemTotalScore.setText(DEFAULT_EVENT_NAME);
        submitReq.setReportTypeId(DEFAULT_EVENT_UUID);
        // The wait indicator covers the detail request, whose answer starts the rest of the
        // loading chain.
        showWait();
        mPresenter.getDetail(mPicUuid, TYPE_CURRENT);
    }


    private void showScrawl() {
        // The bitmap travels through ScrawlCache rather than the Intent, and the edited result is
        // read back from the same cache under REQ_SCRAWL.
        ScrawlCache.put(mOriginalBitmap);
        goForResult(new Intent(this, DoodleActivity.class), REQ_SCRAWL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the screen never closes without the confirmation dialog; the dialog
        // is built once and reused, and only its positive button finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (exitDialog == null) {
                exitDialog = new YesOrNoDialog.Builder(mActivity)
                        .setTitle("确定退出报事？")
                        .setNegativeButton(R.string.bbg_pephone_cancel, v -> exitDialog.dismiss())
                        .setPositiveListener(R.string.bbg_pephone_sure, v -> {
                            finish();
                        })
                        .setMessage("")
                        .build();
            }
            exitDialog.show();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == iv) {
                showScrawl();
            } else if (view == tvPostilApply) {
                // The label starts with the default event name, so this check only trips if a
                // picker result set it to an empty path.
                if (stringEmpty(tvItemTotalScore.getText().toString())) {
                    toastShort("请选择报事类型");
                    return;
                }
                if (stringEmpty(edt.getText().toString())) {
                    toastShort("请输入整改问题");
                    return;
                }

                showWait();
                // The drawing is saved under the module directory as the picture uuid plus .png,
                // and that file is what gets uploaded; success continues in onUploadSuccess.
                String path = HiModuleManager.getInstance().getCurrentModuleDirectory(mActivity) + "/" + mPicUuid + ".png";
                if (ImageUtils.save(iv.getLastBitmap(), path, Bitmap.CompressFormat.PNG)) {
                    GLog.i(TAG, "file size=:" + new File(path).length());
                    mPresenter.uploadImage(path, TYPE_CURRENT);
                } else {
                    toastError(R.string.bbg_pephone_picture_save_fail);
                }
            } else if (view == ivProblems) {
                // Without a loaded detail, the picker is opened with an empty scene uuid.
                String sceneUuid = "";
                if (null != mDetail) {
                    sceneUuid = mDetail.getSceneUuid();
                }
                PatrolItemsActivity.startActivity(mActivity, sceneUuid, TYPE_CURRENT, REQ_PROBLEMS);
            } else if (view == subTitleBar.ivLeft) {
                if (exitDialog == null) {
                    exitDialog = new YesOrNoDialog.Builder(mActivity)
                            .setTitle("确定退出报事？")
                            .setNegativeButton(R.string.bbg_pephone_cancel, v -> exitDialog.dismiss())
                            .setPositiveListener(R.string.bbg_pephone_sure, v -> {
                                finish();
                            })
                            .setMessage("")
                            .build();
                }
                exitDialog.show();
            }
        }
    };

    private void savePicture() {
        Bitmap bitmap = iv.getLastBitmap();
        // 首先保存图片
        String fileName = stringEmpty(mPicUuid) ? System.currentTimeMillis() + ".png" : mPicUuid + ".png";
        String extPath = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        if (ImageUtils.save(bitmap, extPath, Bitmap.CompressFormat.PNG)) {
            toastLong(R.string.bbg_pephone_img_download_success);
            MediaScannerConnection.scanFile(mActivity, new String[]{extPath}, new String[]{"image/png"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    GLog.i("ExternalStorage", "Scanned " + path + ":");
                    GLog.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        } else {
            toastLong(R.string.bbg_pephone_img_download_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so earlier selections stay in place.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQ_COPY_TO:
                    // The copy-to list is replaced wholesale; display names are joined with 、 and
                    // the trailing separator removed, e.g. names A and B give A、B, and no names
                    // give an empty string.
                    mCopyTo = data.getParcelableArrayListExtra("key_people_selected");
                    String people = "";
                    if (null != mCopyTo) {
                        for (People peopleObj : mCopyTo) {
                            people += (peopleObj.getDisplayName() + "、");
                        }
                    }
                    String copyTo = people.length() > 0 ? people.substring(0, people.length() - 1) : people;
                    TextView tvCopyTo = $(R.id.tvCopyTo);
                    tvCopyTo.setText(copyTo);
                    // The split is posted so it runs after the new text has been laid out, and its
                    // result replaces the text only when it is non-empty.
                    tvCopyTo.post(() -> {
                        String text = BBGStringUtil.autoSplitText(tvCopyTo);
                        if (!stringEmpty(text)) {
                            tvCopyTo.setText(text);
                        }
                    });
                    break;

                case REQ_HANDLE_PEOPLE:
                    // A handler chosen here is kept even if the default reformer arrives later.
                    mHandlePeople = (People) data.getParcelableExtra("key_people");
                    if (null != mHandlePeople) {
                        tvHandlePeople.setText(mHandlePeople.getDisplayName());
                    }
                    break;

                case REQ_PROBLEMS:
                    String typeId = data.getStringExtra(INTENT_TYPE_ID);
                    String typePath = data.getStringExtra(INTENT_TYPE_PATH);
                    tvItemTotalScore.setText(typePath);
                    submitReq.setReportTypeId(typeId);
                    break;

                case REQ_SCRAWL:
                    // A null cache result keeps the current image; otherwise the edit becomes the
                    // new base for the next scrawl.
                    Bitmap result = ScrawlCache.get();
                    if (null != result) {
                        mOriginalBitmap = result;
                        iv.setImageBitmap(result);
                    }
                    break;
            }
        }
    }

    @Override
    public void onGetDetailSuccess(ImageCenterDetail detail, int type) {
        mDetail = detail;

        // The default handler is requested alongside the image load; its result only fills in the
        // handler when none was chosen yet.
        mPresenter.getDefaultReformer(detail.getOrgUuid());

        subTitleBar.tvTitle.setText("报事");

        Glide.with(this)
                .asBitmap()
                .load(HiServiceManager.getInstance().getGlideUrl(mDetail.getPictureUrl()))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load still triggers a switch, through the non-sign variant,
                        // with the same search filters; returning false lets Glide continue its
                        // normal failure handling.
                        mPresenter.switchTaskNonSign(mPicUuid, mOrgUuid4Search, mSceneUuid4Search,
                                mStartTime4Search, mEndTime4Search);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imageLoadSuccess = true;
                        mOriginalBitmap = resource;
                        // The bitmap is scaled to the screen width and the fixed image-height
                        // dimension before it is displayed or handed to the scrawl screen.
                        mOriginalBitmap = ImageCompressionUtil.scale(mOriginalBitmap,
                                ScreenUtils.getScreenWidth(),
                                (int) getResources().getDimension(R.dimen.ly_patrol_image_height));
                        // runOnUiThread keeps the view update on the main thread whichever thread
                        // Glide calls the listener on.
                        runOnUiThread(() -> {
                            iv.setImageBitmap(mOriginalBitmap);
                        });
                        // switchTask runs only after a successful load, so imageLoadSuccess is
                        // already true when its success arrives.
                        mPresenter.switchTask(mPicUuid, mOrgUuid4Search, mSceneUuid4Search,
                                mStartTime4Search, mEndTime4Search);
                        return false;
                    }
                })
                .submit();
    }

    @Override
    public void onGetDetailFail(String error) {
        toastError(error);
    }

    @Override
    public void onApplySuccess() {
        if (null != mDetail) {
            // The picture uuid is posted under the EVENT_BUS_KEY_REMOVE tag before the screen
            // finishes with RESULT_OK.
            EventBus.getDefault().post(mDetail.getUuid(), "EVENT_BUS_KEY_REMOVE");
        }
        toastShort("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onApplyFail(String error) {
        toastError(error);
    }

    @Override
    public void onUploadSuccess(String url) {
        // Relies on mDetail from onGetDetailSuccess for the capture task uuid and the organization
        // uuid.
        submitReq.setCaptureTaskUuid(mDetail.getCaptureTaskUuid());
        String ccUserIds = "";
        // Copy-to user uuids are comma-joined with the trailing comma cut, e.g. u1 and u2 give
        // "u1,u2"; an empty list gives an empty string.
        for (People people : mCopyTo) {
            ccUserIds += people.getUserUuid() + ",";
        }
        ccUserIds = ccUserIds.length() > 0 ? ccUserIds.substring(0, ccUserIds.length() - 1) : ccUserIds;
        submitReq.setCcUserUuid(ccUserIds);
        submitReq.setComment(edt.getText().toString());
        submitReq.setOrgUuid(mDetail.getOrgUuid());
        submitReq.setPictureUrl(url);

        submitReq.setUuid(mPicUuid);
        // The viewing time is the entry time formatted as yyyy-MM-dd HH:mm:ss in the device's
        // default time zone.
        submitReq.setViewPictureTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(mEnterTime)));
        mPresenter.applyPatrolTask(mPicUuid, submitReq);

    }

    @Override
    public void onUploadFail(String error) {
        toastError(error);
    }

    @Override
    public void onGetDefaultReformerSuccess(People people) {
        // The default only fills an empty handler, so a manual choice is never overwritten,
        // whatever order the two results arrive in.
        if (null == mHandlePeople && null != people) {
            mHandlePeople = people;
            tvHandlePeople.setText(mHandlePeople.getDisplayName());
        }
    }

    @Override
    public void onGetDefaultReformerFail(String error) {
    }

    @Override
    public void onSwitchSuccess(ImageSwitchBean imageSwitchBean) {
        mImageSwitchBean = imageSwitchBean;
        // The refresh event is posted only after a successful image load, so a switch that follows
        // a failed load posts nothing.
        if (null != mDetail && imageLoadSuccess) {
            EventBus.getDefault().post(mDetail.getUuid(), "EVENT_BUS_KEY_REFRESH");
        }
    }

    @Override
    public void onSwitchFail(String error) {
        toastError(error);
    }
}
