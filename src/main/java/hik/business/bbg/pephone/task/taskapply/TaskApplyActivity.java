/*
 * Lets a reviewer evaluate one captured patrol picture, either passing it or failing it with hand
 * annotations, chosen check items and problems, a handler, copy-to people and a comment. onCreate
 * and onNewIntent read the picture path and uuids from the intent, load the bitmap with Glide into
 * the HandWriteView, and ask the presenter for switch info and task detail. The presenter's view
 * callbacks then fill the shared fields mTaskDetail, mTaskSwitchBean and mHandlePeople. A pass is
 * submitted directly. A fail first saves and uploads the annotated bitmap, and onUploadSuccess
 * then builds the submit request. After a successful submit the screen posts refresh events and
 * moves to the next picture or finishes, and isPictureLoadSuccess gates pass, fail, scrawl and
 * download.
 */
package hik.business.bbg.pephone.task.taskapply;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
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
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqTaskSubmit;
import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;
import hik.business.bbg.pephone.bean.TodoObj;
import hik.business.bbg.pephone.capture.problems.PatrolItemsActivity;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultOnGestureListener;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonlib.utils.DateUtils;
import hik.business.bbg.pephone.commonlib.utils.EditTextUtil;
import hik.business.bbg.pephone.commonlib.utils.ImageCompressionUtil;
import hik.business.bbg.pephone.commonlib.widget.dialog.YesOrNoDialog;
import hik.business.bbg.pephone.commonlib.widget.imageview.HandWriteView;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.task.taskdetail.TaskDetailActivity;
import hik.common.ebg.scrawl.ScrawlCache;
import hik.common.ebg.scrawl.DoodleActivity;
import hik.bussiness.bbg.tlnphone.push.entry.ITlnphoneModuleProvide;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;
import hik.common.hi.framework.manager.HiModuleManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class TaskApplyActivity extends MVPBaseActivity<TaskApplyContract.View, TaskApplyPresenter>
        implements TaskApplyContract.View {
    public static final String BG_COLOR_SCRAWL = "#1E1E1E";
    public static final String BG_COLOR_NORMAL = "#FFFFFF";

    /**
     * Intent extra keys read by onCreate and onNewIntent, and written by
     * onGetPreOrNextDetailSuccess when it launches this screen for a neighbouring picture.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final String KEY_PIC_UUID = "KEY_PIC_UUID";
    public static final String KEY_SUB_TASK_UUID = "KEY_SUB_TASK_UUID";

    /**
     * Request codes that onActivityResult switches on to tell which child screen returned.
     */
    private static final int REQ_COPY_TO = 100;
    private static final int REQ_HANDLE_PEOPLE = 101;
    private static final int REQ_PROBLEMS = 102;
    private static final int REQ_SCRAWL = 103;

    /**
     * Shows the picture and collects handwriting; its getLastBitmap() is what gets saved to disk
     * and uploaded.
     */
    private HandWriteView iv;
    private String mImagePath;
    /**
     * Identifies the picture being reviewed; it is sent in every submit, used as the saved file
     * name and passed to the presenter requests.
     */
    private String mSubTaskPicUuid;
    private String mSubTaskUuid;
    private View root;
    private View bottomMenu;
    private View ivScrawl;
    private View tvUnpass;
    private View tvPass;
    private View ivDownload;

    private View postilLayout;
    private TextView tvPostilCancel;
    private TextView tvPostilApply;
    private View ivProblems;

    private TextView tvHandlePeople;
    private TextView tvCopyTo;
    private TextView tvCount;
    private EditText edt;

    private SubTitleBar subTitleBar;
    private YesOrNoDialog exitDialog;

    /**
     * Filled from the REQ_COPY_TO result; names are joined for display and user uuids are joined
     * with commas in onUploadSuccess.
     */
    private ArrayList<People> mCopyTo = new ArrayList<>();

    /**
     * Check items chosen for a fail; at least one is required before the annotated picture is
     * uploaded, and their scores are summed into the request.
     */
    private ArrayList<PatrolItem> mSelectedItems = new ArrayList<>();
    /**
     * Stays null until the user picks someone or the default reformer arrives; the default is
     * applied only while this is still null.
     */
    private People mHandlePeople;
    private LinearLayout llSelectedItems;
    private TextView tvItemTotalScore;
    private View reformPeopleLine;

    private ITlnphoneModuleProvide provide;

    /**
     * The loaded picture scaled to the view size; it is handed to the scrawl screen and replaced
     * by the scrawled result.
     */
    private Bitmap mOriginalBitmap;

    /**
     * Horizontal flings switch to the neighbouring picture, and single taps open the scrawl screen
     * only while the fail panel is open.
     */
    private GestureDetector.OnGestureListener onGestureListener = new DefaultOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Until onSwitchSuccess has delivered the neighbour uuids, flings are ignored.
            if (mTaskSwitchBean == null) {
                return false;
            }

            // A negative difference means the finger moved right, e.g. start x 100 and end x 300
            // gives -200, so the previous picture is requested. Equal x values match neither
            // branch and do nothing.
            if (e1.getX() - e2.getX() < 0) {
                if (stringEmpty(mTaskSwitchBean.getPrevUuid())) {
                    toastLong("已经是第一张了");
                    return false;
                }
                // The neighbour screen is opened from onGetPreOrNextDetailSuccess once the detail
                // arrives.
                showWait();
                mPresenter.getPreOrNextDetail(mTaskSwitchBean.getPrevUuid(), "prev");
            } else if (e1.getX() - e2.getX() > 0) {
                if (stringEmpty(mTaskSwitchBean.getNextUuid())) {
                    toastLong("已经是最后一张了");
                    return false;
                }
                showWait();
                mPresenter.getPreOrNextDetail(mTaskSwitchBean.getNextUuid(), "next");
            }
            // The result is ignored by the touch listener, which always consumes the event.
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // bottomMenu is INVISIBLE only after the fail button has opened the postil panel, so a
            // tap outside that mode does nothing.
            if (bottomMenu.getVisibility() == View.INVISIBLE) {
                showScrawl();
            }
            return true;
        }
    };

    private GestureDetector detector;
    private TaskSwitchBean mTaskSwitchBean;
    private TaskDetail mTaskDetail;
    private long mEnterTime;

    /**
     * Set by the Glide listeners in onCreate and onNewIntent, and checked before pass, fail,
     * scrawl and download.
     */
    private boolean isPictureLoadSuccess = false;
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every event, including ACTION_DOWN, so the view keeps
            // sending the rest of the gesture to the detector; flings need the whole sequence.
            detector.onTouchEvent(event);
            return true;
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivScrawl) {
                showScrawl();
            } else if (v == tvPass) {
                // 通过
                if (!isPictureLoadSuccess) {
                    toastShort(R.string.bbg_pephone_task_image_load_fail);
                    return;
                }
                showWait();
                // A pass uploads no picture and sends only the pass flag, the picture uuid and the
                // view time.
                ReqTaskSubmit bean = new ReqTaskSubmit();
                bean.setIsPass(1);
                bean.setSubTaskPicUuid(mSubTaskPicUuid);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // The view time is the moment this picture was opened, not the moment of submit,
                // formatted as yyyy-MM-dd HH:mm:ss.
                bean.setViewTime(format.format(new Date(mEnterTime)));
                mPresenter.applyPatrolTask(bean);
            } else if (v == tvUnpass) {
                // 不通过
                if (!isPictureLoadSuccess) {
                    toastShort(R.string.bbg_pephone_task_image_load_fail);
                    return;
                }
                // Opening the fail panel moves the image's top margin from the resource margin up
                // to the toolbar height over 200 ms.
                ValueAnimator animator1 = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen.ly_patrol_image_margin_top),
                        subTitleBar.toolbar.getHeight());
                animator1.setDuration(200);
                animator1.addUpdateListener(animation -> {
                    int top = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                    layoutParams.topMargin = top;
                    iv.setLayoutParams(layoutParams);
                });

                // The panel grows from 0 to the space below the image, e.g. root 1800, toolbar 150
                // and image 600 give 1050. The heights are read at click time, so the layout must
                // already be measured.
                ValueAnimator animator2 = ValueAnimator.ofInt(
                        0, root.getHeight() - subTitleBar.toolbar.getHeight() - iv.getHeight());
                animator2.setDuration(200);
                animator2.addUpdateListener(animation -> {
                    int h = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postilLayout.getLayoutParams();
                    layoutParams.height = h;
                    postilLayout.setLayoutParams(layoutParams);
                });

                // Hiding the menu marks annotation mode; onSingleTapUp and onNewIntent both check
                // this state.
                bottomMenu.setVisibility(View.INVISIBLE);
                animator1.start();
                animator2.start();
            } else if (v == tvPostilCancel) {
                ValueAnimator animator1 = ValueAnimator.ofInt(subTitleBar.toolbar.getHeight(),
                        (int) getResources().getDimension(R.dimen.ly_patrol_image_margin_top));
                animator1.setDuration(200);
                animator1.addUpdateListener(animation -> {
                    int top = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                    layoutParams.topMargin = top;
                    iv.setLayoutParams(layoutParams);
                });

                ValueAnimator animator2 = ValueAnimator.ofInt(root.getHeight() - subTitleBar.toolbar.getHeight() - iv.getHeight(), 0);
                animator2.setDuration(200);
                animator2.addUpdateListener(animation -> {
                    int h = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postilLayout.getLayoutParams();
                    layoutParams.height = h;
                    postilLayout.setLayoutParams(layoutParams);
                });
                bottomMenu.setVisibility(View.VISIBLE);
                animator1.start();
                animator2.start();
            } else if (v == tvPostilApply) {
                if (mSelectedItems == null || mSelectedItems.isEmpty()) {
                    toastShort(R.string.bbg_pephone_problems_not_selected);
                } else {
                    // The annotated bitmap is written as a PNG named by the picture uuid in the
                    // module directory, so a later save for the same picture overwrites it. The
                    // upload with type 1 then continues in onUploadSuccess.
                    String path = HiModuleManager.getInstance().getCurrentModuleDirectory(mActivity)
                            + "/" + mSubTaskPicUuid + ".png";
                    if (ImageUtils.save(iv.getLastBitmap(), path, Bitmap.CompressFormat.PNG)) {
                        GLog.i(TAG, "file size=:" + new File(path).length());
                        showWait();
                        mPresenter.uploadImage(path, 1);
                    } else {
                        toastError(R.string.bbg_pephone_picture_save_fail);
                    }
                }
            } else if (v == ivProblems) {
                // 检查项及巡检问题
                PatrolItemsActivity.startActivity(mActivity, mTaskDetail.getUuid(), 2, REQ_PROBLEMS);
            } else if (v == ivDownload) {
                if (!isPictureLoadSuccess) {
                    toastShort(R.string.bbg_pephone_task_image_download_fail);
                    return;
                }
                // 下载图片
                if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
                    PermissionUtils.permission("android.permission-group.STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    savePicture();
                                }

                                @Override
                                public void onDenied() {

                                }
                            }).request();
                } else {
                    savePicture();
                }
            } else if (v == subTitleBar.ivLeft) {
                // The confirm dialog is built on first use and reused afterwards; only the
                // positive button finishes the screen.
                if (exitDialog == null) {
                    YesOrNoDialog.Builder builder = new YesOrNoDialog.Builder(mActivity);
                    exitDialog = builder.setTitle("确定退出？")
                            .setNegativeButton(R.string.bbg_pephone_cancel, v1 -> exitDialog.dismiss())
                            .setPositiveListener(R.string.bbg_pephone_sure, v12 -> finish())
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
        setContentView(R.layout.bbg_pephone_taskapply_activity);
        setTransparentStatusbar($(R.id.toolBar), ContextCompat.getColor(this, PatrolConstants.COLOR_TITLE_BAR));
        // Recorded before any loading, so the view time sent later covers the whole stay on this
        // picture.
        mEnterTime = System.currentTimeMillis();

        if (getIntent().getExtras() != null) {
            // Missing keys default to an empty string.
            mImagePath = getIntent().getExtras().getString(KEY_IMAGE_PATH, "");
            mSubTaskUuid = getIntent().getExtras().getString(KEY_SUB_TASK_UUID, "");
            mSubTaskPicUuid = getIntent().getExtras().getString(KEY_PIC_UUID, "");
        }
        // With no image path the method returns before any view is wired or request sent, leaving
        // only the toast.
        if (stringEmpty(mImagePath)) {
            toastLong(R.string.bbg_pephone_param_not_complete);
            return;
        }

        subTitleBar = new SubTitleBar();
        subTitleBar.init(this, "", "");
        subTitleBar.ivLeft.setOnClickListener(onClickListener);

        iv = (HandWriteView) $(R.id.iv);

        // submit() loads the bitmap without binding it to a view. The listener stores and shows
        // the result itself, and returning false lets Glide continue its normal handling.
        Glide.with(this)
                .asBitmap()
                .load(HiServiceManager.getInstance().getGlideUrl(mImagePath))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // 图片加载失败
                        isPictureLoadSuccess = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        GLog.i(TAG, "onResourceReady");
                        isPictureLoadSuccess = true;
                        mOriginalBitmap = resource;
                        // Scaled to screen width and the image-height dimension so the bitmap
                        // matches the view it is drawn in and the scrawl screen.
                        mOriginalBitmap = ImageCompressionUtil.scale(mOriginalBitmap, ScreenUtils.getScreenWidth(),
                                (int)getResources().getDimension(R.dimen.ly_patrol_image_height));
                        // setImageBitmap is posted through runOnUiThread so the view is always
                        // touched on the UI thread.
                        runOnUiThread(() -> iv.setImageBitmap(mOriginalBitmap));
                        return false;
                    }
                }).submit();

        // The detector must exist before the touch listener below can forward events to it.
        detector = new GestureDetector(this, onGestureListener);
        iv.setOnTouchListener(onTouchListener);

        root = $(R.id.root);
        bottomMenu = $(R.id.bottomMenu);

        ivScrawl = $(R.id.ivScrawl);
        ivScrawl.setOnClickListener(onClickListener);

        tvUnpass = $(R.id.tvUnpass);
        tvUnpass.setOnClickListener(onClickListener);

        tvPass = $(R.id.tvPass);
        tvPass.setOnClickListener(onClickListener);

        ivDownload = $(R.id.ivDownload);
        ivDownload.setOnClickListener(onClickListener);

        postilLayout = $(R.id.postilLayout);
        tvPostilCancel = (TextView) $(R.id.tvPostilCancel);
        tvPostilCancel.setOnClickListener(onClickListener);

        tvPostilApply = (TextView) $(R.id.tvPostilApply);
        tvPostilApply.setOnClickListener(onClickListener);

        ivProblems = $(R.id.rlProblems);
        ivProblems.setOnClickListener(onClickListener);

        tvHandlePeople = (TextView) $(R.id.tvReformer);
        tvCopyTo = (TextView) $(R.id.tvCopyTo);
        tvCount = (TextView) $(R.id.tvCount);

        edt = (EditText) $(R.id.edt);

        reformPeopleLine = $(R.id.reformPeopleLine);

        // The counter starts at zero, formatted from an HTML string resource.
        tvCount.setText(Html.fromHtml(String.format(getResources().getString(R.string.bbg_pephone_edit_max_count), 0)));

        edt.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter shows the filtered length. When filtering changed the text, setText
                // fires this watcher once more; that time the text is already filtered, so it does
                // not loop, and the cursor is moved to the end.
                String temp = EditTextUtil.stringFilter(s.toString());
                tvCount.setText(Html.fromHtml(String.format(getResources().getString(R.string.bbg_pephone_edit_max_count), temp.length())));
                if (!temp.equals(s.toString())) {
                    edt.setText(temp);
                    edt.setSelection(temp.length());
                }
            }
        });

        // Blocks emoji and caps the comment at 256 characters before the watcher runs.
        edt.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(256)});

        llSelectedItems = (LinearLayout) $(R.id.llSelectedItems);

        tvItemTotalScore = (TextView) $(R.id.tvItemTotalScore);

        // Both requests run together. Switch info fills mTaskSwitchBean, and the detail fills the
        // titles and then triggers the default reformer lookup.
        showWait();
        mPresenter.switchTask(2, mSubTaskPicUuid, mSubTaskUuid);
        mPresenter.getTaskDetail(mSubTaskPicUuid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return the new picture's extras instead of the
        // original ones.
        setIntent(intent);
        // Each newly shown picture restarts the view time.
        mEnterTime = System.currentTimeMillis();

        if (getIntent().getExtras() != null) {
            mImagePath = getIntent().getExtras().getString(KEY_IMAGE_PATH, "");
            mSubTaskUuid = getIntent().getExtras().getString(KEY_SUB_TASK_UUID, "");
            mSubTaskPicUuid = getIntent().getExtras().getString(KEY_PIC_UUID, "");
        }
        if (stringEmpty(mImagePath)) {
            toastLong(R.string.bbg_pephone_param_not_complete);
            return;
        }
        // 清空数据
        mCopyTo.clear();
        // Selections, handler and comment from the previous picture are reset so they are not
        // submitted with this one.
        mSelectedItems.clear();
        tvItemTotalScore.setVisibility(View.GONE);
        llSelectedItems.removeAllViews();
        mHandlePeople = null;
        tvHandlePeople.setText(getString(R.string.ly_patrol_reform_people));
        edt.setText("");
        // If the fail panel is still open, clicking cancel programmatically runs its collapse
        // animation and shows the bottom menu again.
        if (bottomMenu.getVisibility() != View.VISIBLE) {
            tvPostilCancel.performClick();
        }

        // The flag stays false until this listener reports that the new picture has loaded.
        isPictureLoadSuccess = false;
        Glide.with(this)
                .asBitmap()
                .load(HiServiceManager.getInstance().getGlideUrl(mImagePath))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // 图片加载失败
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        isPictureLoadSuccess = true;
                        mOriginalBitmap = resource;
                        mOriginalBitmap = ImageCompressionUtil.scale(mOriginalBitmap, ScreenUtils.getScreenWidth(),
                                (int)getResources().getDimension(R.dimen.ly_patrol_image_height));
                        runOnUiThread(() -> iv.setImageBitmap(mOriginalBitmap));
                        return false;
                    }
                }).submit();

        // Re-requests switch info and detail exactly as onCreate does, so the title, neighbour
        // uuids and default reformer follow the new picture.
        showWait();
        mTaskSwitchBean = null;
        mPresenter.switchTask(2, mSubTaskPicUuid, mSubTaskUuid);
        mPresenter.getTaskDetail(mSubTaskPicUuid);
    }

    /**
     * Passes the current bitmap through the static ScrawlCache because the scrawl screen reads it
     * from there; the edited bitmap comes back the same way in onActivityResult.
     */
    private void showScrawl() {
        if (!isPictureLoadSuccess) {
            toastShort(R.string.bbg_pephone_task_image_scrawl_fail);
            return;
        }
        ScrawlCache.put(mOriginalBitmap);
        goForResult(new Intent(this, DoodleActivity.class), REQ_SCRAWL);
    }

    private void savePicture() {
        // Saves what the view currently shows, including any handwriting, not the bitmap as
        // originally downloaded.
        Bitmap bitmap = iv.getLastBitmap();
        GLog.i(TAG, "下载图片: " + mImagePath);
        // The picture uuid names the file, and the current milliseconds are used when the uuid is
        // empty, e.g. 1700000000000.png.
        String fileName = stringEmpty(mSubTaskPicUuid) ? System.currentTimeMillis() + ".png" : mSubTaskPicUuid + ".png";
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/Download/" + fileName;
        if (ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG)) {
            toastLong(R.string.bbg_pephone_img_download_success);
            // The media scan makes the new file visible to gallery apps. The callback only logs
            // the path and uri.
            MediaScannerConnection.scanFile(mActivity,
                    new String[]{filePath}, new String[]{"image/png"},
                    (path, uri) -> {
                        GLog.i("ExternalStorage", "Scanned " + path + ":");
                        GLog.i("ExternalStorage", "-> uri=" + uri);
                    });
        } else {
            toastLong(R.string.bbg_pephone_img_download_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored entirely.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQ_COPY_TO:
                    // Replaces the list with the returned selection. Names are joined with 、 and
                    // the trailing separator is cut, e.g. A、B、 becomes A、B.
                    mCopyTo = data.getParcelableArrayListExtra("key_people_selected");
                    String str = "";
                    if (mCopyTo != null) {
                        for (People people : mCopyTo) {
                            str += people.getDisplayName() + "、";
                        }
                    }
                    if (str.length() > 0) {
                        str = str.substring(0, str.length() - 1);
                    }
                    TextView tv = (TextView) $(R.id.tvCopyTo);
                    tv.setText(str);
                    // Posted so autoSplitText runs after layout, when the view has a measured
                    // width; its result replaces the text only when non-empty.
                    tv.post(() -> {
                        String temp = BBGStringUtil.autoSplitText(tv);
                        if (!stringEmpty(temp)) {
                            tv.setText(temp);
                        }
                    });
                    break;
                case REQ_HANDLE_PEOPLE:
                    // A null return keeps the previous handler and label.
                    mHandlePeople = data.getParcelableExtra("key_people");
                    if (mHandlePeople != null) {
                        tvHandlePeople.setText(mHandlePeople.getDisplayName());
                    }
                    break;
                case REQ_PROBLEMS:
                    // the patrol item type tree answers the chosen check item: it joins the failed items
                    PatrolItem item = new PatrolItem();
                    item.setUuid(data.getStringExtra("intent_type_id"));
                    item.setName(data.getStringExtra("intent_type_path"));
                    if (!mSelectedItems.contains(item)) {
                        mSelectedItems.add(item);
                    }
                    tvItemTotalScore.setText(item.getName());
                    tvItemTotalScore.setVisibility(View.VISIBLE);
                    break;
                case REQ_SCRAWL:
                    // 涂鸦后获取bitmap
                    Bitmap bitmap = ScrawlCache.get();
                    // If the cache is empty, the current bitmap and view stay unchanged.
                    if (bitmap != null) {
                        mOriginalBitmap = bitmap;
                        iv.setImageBitmap(mOriginalBitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetDetailSuccess(TaskDetail detail) {
        hideWait();
        // Kept for the item picker and the refresh events sent after a submit.
        mTaskDetail = detail;
        subTitleBar.tvTitle.setText(detail.getOrgName());
        subTitleBar.tvSubTitle.setText(getString(R.string.bbg_pephone_sutitle_format,
                detail.getCameraName(),
                DateUtils.formatTime(detail.getCaptureTime(), "yyyy-MM-dd HH:mm:ss")));
        // The default reformer lookup is chained here because it needs the organisation uuid from
        // the detail.
        mPresenter.getDefaultReformer(detail.getOrgUuid());
    }

    @Override
    public void onGetDetailFail(String failMsg) {
        // Without a detail the screen cannot build titles or open the item picker, so it closes.
        toastError(failMsg);
        finish();
    }

    @Override
    public void onGetPreOrNextDetailSuccess(TaskDetail detail, String type) {
        // A picture with handler status 3 opens the read-only detail screen instead, and this
        // screen finishes.
        if (detail.getHandlerStatus() == 3) {
            Intent intent = new Intent(mActivity, TaskDetailActivity.class);
            intent.putExtra("KEY_SUB_TASK_PIC_UUID", detail.getUuid());
            intent.putExtra("KET_SUB_TASK_UUID", detail.getCaptureTaskUuid());
            if (mTaskSwitchBean != null) {
                // The neighbour's position is the current index shifted by one, e.g. index 5 gives
                // 4 for prev and 6 for next.
                int index = type.equals("prev") ? mTaskSwitchBean.getIndex() - 1 : mTaskSwitchBean.getIndex()+1;
                intent.putExtra("KEY_CURRENT_INDEX", index);
                intent.putExtra("KEY_TOTAL", mTaskSwitchBean.getTatol());
            }
            goTo(intent);
            finish();
        } else {
            // Any other status relaunches this activity with the neighbour's url and uuids without
            // finishing, so the new data arrives through onNewIntent or a fresh instance.
            Intent intent = new Intent(mActivity, TaskApplyActivity.class);
            intent.putExtra(KEY_IMAGE_PATH, detail.getPicUrl());
            intent.putExtra(KEY_PIC_UUID, detail.getUuid());
            intent.putExtra(KEY_SUB_TASK_UUID, detail.getCaptureTaskUuid());
            goTo(intent);
        }
    }

    @Override
    public void onGetPreOrNextDetailFail(String failMsg) {

        toastError(failMsg);
    }

    @Override
    public void onApplySuccess(ReqTaskSubmit bean) {
        // Refresh events are posted under two tags, one with the picture uuid and one with the
        // sub-task uuid, and only when the detail is known.
        if (mTaskDetail != null) {
            // 发送更新任务列表的事件
            EventBus.getDefault().post(mTaskDetail.getUuid(), "EVENT_BUS_TASK_IMAGE_REFRESH");
            EventBus.getDefault().post(mSubTaskUuid, "EVENT_BUS_SUB_TASK_REFRESH");
        }

        if (provide == null) {
            // The provider is looked up on first use and cached. If the lookup returns null, the
            // notification is skipped.
            provide = HiModuleManager.getInstance().getNewObjectWithInterface(ITlnphoneModuleProvide.class);
        }
        if (provide != null) {
            TodoObj bean1 = new TodoObj();
            // The message id is the capture task uuid, or empty when no detail arrived.
            bean1.setMsgId(mTaskDetail == null?"":mTaskDetail.getCaptureTaskUuid());
            // A failing notification is only logged, so the submit flow below still runs.
            try {
                provide.sendMsg("pephone", "tlnphone", bean1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without switch info, the screen returns RESULT_OK and closes.
        if (mTaskSwitchBean == null) {
            hideWait();
            toastShort("提交成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else if (!stringEmpty(mTaskSwitchBean.getNextUuid())) {
            // 提交结束后直接发送获取下一张请求
            toastShort("提交成功");
            // The wait indicator stays up because the next picture's screen is opened from
            // onGetPreOrNextDetailSuccess.
            mPresenter.getPreOrNextDetail(mTaskSwitchBean.getNextUuid(), "next");
        } else {
            // No next uuid means this was the last picture, so the screen closes.
            toastLong("已考评最后一张图片");
            finish();
        }
    }

    @Override
    public void onApplyFail(String failMsg) {
        toastError(failMsg);
    }

    /**
     * Continues a fail submission once the annotated picture is uploaded, using the returned url
     * as the picture.
     */
    @Override
    public void onUploadSuccess(String imageUrl, int imageType) {
        ReqTaskSubmit bean = new ReqTaskSubmit();
        bean.setPictureUrl(imageUrl);

        String ccUserUuid = "";
        // Copy-to user uuids are joined with commas and the trailing comma is cut, e.g. u1,u2.
        for(People people : mCopyTo) {
            ccUserUuid += people.getUserUuid() + ",";
        }
        if (ccUserUuid.length() > 0) {
            ccUserUuid = ccUserUuid.substring(0, ccUserUuid.length() - 1);
        }
        bean.setCcUserUuid(ccUserUuid);
        bean.setComment(edt.getText().toString());

        List<ReqTaskSubmit.ProblemsBean> problems = new ArrayList<>();
        int totalScore = 0;
        // Each selected item sends its uuid, its score and the comma-joined uuids of its selected
        // problems. The item scores are summed, e.g. scores 2 and 3 give "5".
        for(PatrolItem item : mSelectedItems) {
            ReqTaskSubmit.ProblemsBean ppbean = new ReqTaskSubmit.ProblemsBean();
            problems.add(ppbean);
            ppbean.setUuid(item.getUuid());
            ppbean.setScore(item.getItemScore());
            totalScore += item.getItemScore();
            String proUuid = "";
            if (item.getItemList() != null) {
                for (PatrolProblem problem : item.getItemList()) {
                    if (problem.isSelected()) {
                        proUuid += problem.getUuid()+",";
                    }
                }
            }
            if (proUuid.length() > 0) {
                proUuid = proUuid.substring(0, proUuid.length() - 1);
            }
            ppbean.setProUuid(proUuid);
        }
        bean.setProblems(problems);
        bean.setScore(String.valueOf(totalScore));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Uses the same view time as a pass, taken when the picture was opened.
        bean.setViewTime(format.format(new Date(mEnterTime)));
        bean.setSubTaskPicUuid(mSubTaskPicUuid);
        mPresenter.applyPatrolTask(bean);
    }

    @Override
    public void onUploadFail(String failMsg) {
        hideWait();
        toastError(failMsg);
    }

    @Override
    public void onGetDefaultReformerSuccess(People people) {
        // A handler the user already picked is never overwritten. Because onNewIntent resets it to
        // null, each new picture gets the default again.
        if (mHandlePeople == null && people != null) {
            mHandlePeople = people;
            tvHandlePeople.setText(mHandlePeople.getDisplayName());
        }
    }

    /**
     * Failure is ignored, leaving the handler label at its placeholder text.
     */
    @Override
    public void onGetDefaultReformerFail(String msg) {

    }

    @Override
    public void onSwitchSuccess(TaskSwitchBean bean) {
        // Until this arrives, flings are ignored and a successful submit closes the screen instead
        // of moving on.
        mTaskSwitchBean = bean;
    }

    @Override
    public void onSwitchFail(String failMsg) {
        toastError(failMsg);
    }
}
