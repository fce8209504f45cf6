/*
 * Lets a reviewer view a set of drawing images, optionally doodle over one, write a remark of up
 * to 500 characters and submit a pass or fail verdict. On start, each URL from the intent is
 * downloaded and saved under the fitment original-photo directory. Its slot in Urls is then
 * replaced by the local path, and those files are what the banner shows and what gets uploaded.
 * Submission has two stages: submitResource uploads the files, then submitResourceNext builds an
 * HttpApplyResultBean from the returned URLs and calls submitData. submitDataResultNext hands the
 * verdict, remark and uploaded paths back to the caller. In read-only mode the remark shows the
 * existing comments and the verdict controls are hidden.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.hzw.doodle.DoodleParams;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.config.GlobalConfig;
import com.bradedex.housekeeper.fitment.constract.ApplyResultConstract;
import com.bradedex.housekeeper.fitment.persenter.ApplyResultPersenter;
import com.bradedex.housekeeper.fitment.util.GlideCacheUtil;
import com.bradedex.housekeeper.fitment.util.ImageUtil;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 图纸审批：查看图片、涂鸦编辑并提交审批结果
 */
public class DrawingApplyActivity extends BaseActivity<ApplyResultConstract.View, ApplyResultPersenter> implements ApplyResultConstract.View {


    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.disqualification)
    TextView disqualification;
    @BindView(R.id.qualified)
    TextView qualified;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Holds the uploaded URLs returned by the upload stage; they are returned to the caller as
     * pathList.
     */
    private ArrayList<String> path;

    /**
     * Shared list of image locations. It starts as the intent's URLs, each entry is overwritten in
     * place by a local path after download and by the doodle output after editing, and its entries
     * are the files uploaded on submit.
     */
    private List<String> Urls;

    /**
     * When true, a pass verdict may be submitted with an empty remark; a fail verdict always needs
     * one.
     */
    private boolean noNote;

    private boolean editable;

    private String auditTaskId;

    private String type;

    /**
     * Set just before the upload starts, so the later callbacks know which verdict to send and to
     * return.
     */
    private boolean isQualified;

    private String comments;

    /**
     * Banner index being edited in the doodle screen. It is -1 until startDoole runs, and
     * onActivityResult uses it to pick the entry to replace.
     */
    private int position = -1;

    /**
     * Number of initial downloads that have finished.
     */
    private int loadedCount;

    /**
     * Request code that routes the doodle result back to onActivityResult.
     */
    private final int REQESTCODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ApplyResultPersenter initPresenter() {
        return new ApplyResultPersenter(this);
    }

    @Override
    protected void initView() {
        // Every value read here and in initData comes from the launching intent's extras.
        editable = getIntent().getExtras().getBoolean("editable", false);
        noNote = getIntent().getExtras().getBoolean("noNote", false);
        setTitle(getIntent().getExtras().getString("title"));
        showBackwardViewIco(R.drawable.back_image);
        // The verdict controls are made INVISIBLE rather than GONE, so they keep their space in
        // the layout. The forward doodle icon appears only in editable mode.
        if (!editable) {//不可编辑  只展示批注，隐藏审批按钮
            etRemark.setText(getIntent().getExtras().getString("comments"));
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);

            disqualification.setVisibility(View.INVISIBLE);
            limit.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            qualified.setVisibility(View.INVISIBLE);

            line.setVisibility(View.INVISIBLE);
        } else {
            showForwardViewIco(R.drawable.drawedit);

        }
        initData();
        initListener();
    }

    private void initListener() {
        // Two watchers are attached: EmTextWatch first, then the length limiter below.
        etRemark.addTextChangedListener(new EmTextWatch(etRemark, this));
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                // Pasting 520 characters cuts the text to 500 and moves the cursor to the end. The
                // setText call fires this watcher again with exactly 500 characters, which takes
                // the else branch and writes 500/500 once more.
                if (editable.length() > 500) {

                    etRemark.setText(editable.substring(0, 500));
                    etRemark.requestFocus();
                    //设置新的光标所在位置
                    etRemark.setSelection(etRemark.getText().length());
                    ToastUtil.toast(DrawingApplyActivity.this, "最多输入500个字!");
                    limit.setText("500/500");

                } else {
                    limit.setText(editable.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // File names below repeat for the same task, type and index. The Glide caches are cleared
        // beforehand so the banner does not show an older cached copy of a reused path.
        GlideCacheUtil.getInstance().clearImageDiskCache(this);
        GlideCacheUtil.getInstance().clearImageMemoryCache(this);
        GlideCacheUtil.getInstance().clearImageDiskCache(this);
        path = new ArrayList<>();
        auditTaskId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        Urls = (List<String>) getIntent().getExtras().getSerializable("urls");
        UIUtils.showLoadingProgressDialog(this, "图片加载中");
        File dirf = new File(GlobalConfig.FILE_PATH_PHOTO_FITMENT_ORIGINAL);
        if (!dirf.exists()) {
            dirf.mkdirs();
        }
        // One download runs per URL, and each is saved to a file named from auditTaskId, type and
        // index. For example, task a1, type 2 and index 0 give a120.jpg.
        for (int i = 0; i < Urls.size(); i++) {

            File sfile = new File(dirf, auditTaskId + type + i + ".jpg");
            String url = Urls.get(i);

            // Callbacks run on the main looper and use msg.arg1 as the slot to overwrite, so
            // downloads may finish in any order and each one still fills its own entry.
            ImageUtil.returnBitMap(Urls.get(i), i, new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Bitmap bitmap = (Bitmap) msg.obj;
                    int arg1 = msg.arg1;
                    ImageUtil.saveBitmapFile(bitmap, sfile.getAbsolutePath());
                    if (url.equals(Urls.get(arg1))) {
                        Urls.set(arg1, sfile.getAbsolutePath());
                    }
                    LogUtil.showLog(Urls.size() + "集合大小");
                    // The banner is rebuilt after every finished download, and the dialog is
                    // dismissed once all downloads have finished. Entries not yet replaced still
                    // show their remote URL in the meantime.
                    loadedCount++;
                    if (loadedCount >= Urls.size()) {
                        UIUtils.cancelProgressDialog();
                    }
                    // unbind sets banner to null, so a download that finishes after that skips the
                    // banner update.
                    if (banner != null) {
                        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                LogUtil.showLog(model + "展示照片");
                                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(DrawingApplyActivity.this)
                                        .load(model)
                                        .placeholder(R.drawable.icon_main_lib)
                                        .error(R.drawable.icon_main_lib)
                                        .into(itemView);
                            }
                        });
                        banner.setAutoPlayAble(false);
                        banner.setData(Urls, null);
                        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                                // Opens the full-screen pager at the tapped index over the current
                                // list, including any edited images.
                                ImagePagerActivity.startActivity(DrawingApplyActivity.this, Urls, position);
                            }
                        });
                    }
                }
            });

        }


    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_drawing_apply;
    }


    @OnClick({R.id.disqualification, R.id.qualified})
    public void click(View button) {
        switch (button.getId()) {
            case R.id.disqualification://不合格
                // A fail verdict always requires a non-blank remark, whatever noNote says.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.toast(this, "请填写短语批注");
                    return;
                }
                UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                isQualified = false;
                // Every entry of Urls becomes a File here, so each entry is expected to be a local
                // path by this point.
                List<File> fs = new ArrayList<>();
                for (String st : Urls) {
                    fs.add(new File(st));
                }
                    /**批量提交原始资料*/
                presenter.submitResource(fs);
                break;
            case R.id.qualified://合格直接提交
                if (check()) {
                    UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                    isQualified = true;
                    List<File> fl = new ArrayList<>();
                    for (String st : Urls) {
                        fl.add(new File(st));
                    }
                     /**批量提交原始资料*/
                    presenter.submitResource(fl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true without looking at the remark when noNote is set. Otherwise a blank or
     * whitespace-only remark shows a toast and blocks the pass submission.
     */
    private boolean check() {
        if (noNote) {
            return true;
        } else {
            if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                ToastUtil.toast(this, "请填写短语批注");
                return false;
            } else {
                return true;
            }

        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // An entry that still starts with http has not been replaced by a local file yet. It is
        // downloaded first and passed to the Bitmap overload; a local path goes straight to the
        // String overload.
        if (Urls.get(banner.getCurrentItem()).startsWith("http")) {
            ImageUtil.returnBitMap(Urls.get(banner.getCurrentItem()), new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Bitmap bitmap = (Bitmap) msg.obj;
                    startDoole(bitmap);
                }
            });
        } else {
            startDoole(Urls.get(banner.getCurrentItem()));
        }

    }

    /**
     * 图片二次编辑
     */
    public void startDoole(Bitmap bitmap) {
        // Bitmap overload: writes the bitmap to a new file named by the current time in
        // milliseconds, then opens the doodle screen on that file.
        File dirf = new File(GlobalConfig.FILE_PATH_PHOTO_FITMENT_ORIGINAL);
        if (!dirf.exists()) {
            dirf.mkdirs();
        }
        File sfile = new File(dirf, System.currentTimeMillis() + ".jpg");
        ImageUtil.saveBitmapFile(bitmap, sfile.getAbsolutePath());

        DoodleParams params = new DoodleParams();
        // The edited output goes to a different directory from the source images, and the doodle
        // library chooses the file name.
        params.mSavePath = GlobalConfig.FILE_PATH_PHOTO_FITMENT;
        params.mSavePathIsDir = true;//true  由框架里面生成文件名
        params.mIsFullScreen = true;
        params.mImagePath = sfile.getAbsolutePath();
        LogUtil.showLog("准备涂鸦路径：" + Urls.get(banner.getCurrentItem()));
        // 画笔大小
        params.mPaintUnitSize = 4;

        // 画笔颜色
        params.mPaintColor = Color.RED;

        // 启用图片缩放功能
        params.mSupportScaleItem = true;
        // The index is captured when the editor opens, and onActivityResult writes the edited path
        // back to this slot.
        position = banner.getCurrentItem();
        //申请文件权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 0X65);
                }
            }
        }
        // 启动activity
        ReportDoodleActivity.startActivityForResult(this, params, REQESTCODE);
    }

    /**
     * String overload: uses the existing local file as the doodle source and sets the same brush,
     * colour and zoom options as the Bitmap version.
     */
    public void startDoole(String imagepath) {

        DoodleParams params = new DoodleParams();
        params.mSavePath = GlobalConfig.FILE_PATH_PHOTO_FITMENT;
        params.mSavePathIsDir = true;
        params.mIsFullScreen = true;
        params.mImagePath = imagepath;
        LogUtil.showLog("准备涂鸦路径：" + Urls.get(banner.getCurrentItem()));
        // 画笔大小
        params.mPaintUnitSize = 4;

        // 画笔颜色
        params.mPaintColor = Color.RED;

        // 启用图片缩放功能
        params.mSupportScaleItem = true;
        position = banner.getCurrentItem();
        //申请文件权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 0X65);
                }
            }
        }
        // 启动activity
        ReportDoodleActivity.startActivityForResult(this, params, REQESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQESTCODE) {
            // A null result intent is ignored even when the result is OK. Result code -111 only
            // shows an error toast, and any other code leaves the list unchanged.
            if (data == null) return;
            if (resultCode == RESULT_OK) {
                // The edited slot now points to the doodle output, and resetting the banner data
                // shows it. That edited file, not the original, is what gets uploaded.
                Urls.set(position, data.getStringExtra("key_image_path"));
                LogUtil.showLog("doodle ==> path ==> " + data.getStringExtra("key_image_path"));
                banner.setData(Urls, null);
            } else if (resultCode == -111) {
                ToastUtil.toast(this, "涂鸦错误");
            }
        }
    }

    /**
     * These contract callbacks are not used by this screen and stay empty.
     */
    @Override
    public void getDataResultNext(ApplyBean t) {

    }

    @Override
    public void getDataResultError(String code, String msg) {

    }

    @Override
    public void submitResourceNext(List<String> result) {
        // Runs after the upload stage. result holds the uploaded URLs, which become processedUrls
        // and are also copied into path for the caller.
        HttpApplyResultBean bean = new HttpApplyResultBean();
        bean.setApprove(isQualified);
        bean.setAuditTaskId(auditTaskId);
        bean.setType(type);
        // The submitter's name and mobile number come from the stored user info.
        UserInfo info = CommonlyUtils.getUserInfo(this);
        bean.setUserRealName(info.getName());
        bean.setComments(etRemark.getText().toString().trim());
        bean.setProcessedUrls(result);
        bean.setPhone(info.getMobile());
        path.clear();
        path.addAll(result);
        // Snapshots the remark so the returned comments match exactly what was submitted.
        comments = etRemark.getText().toString().trim();
        presenter.submitData(bean);
        LogUtil.showLog(new Gson().toJson(bean));
    }

    @Override
    public void submitResourceError(String code, String msg) {
        // An upload failure dismisses the dialog and shows the message; the user can tap a verdict
        // again to retry the whole flow.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(
                this,
                msg
        );
    }

    @Override
    public void submitDataResultNext(boolean result) {
        // On success the caller receives isQualified, comments and pathList under RESULT_OK, and
        // this screen closes.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交成功");
        Intent intent = new Intent();
        intent.putExtra("isQualified", isQualified);
        intent.putExtra("comments", comments);
        intent.putStringArrayListExtra("pathList", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void submitDataResultError(String code, String msg) {
        // A failed data submit keeps the screen open. Retrying re-uploads all files before sending
        // the data again.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交失败" + msg);
    }

    @Override
    public void submitFinishResultNext(boolean result) {

    }

    @Override
    public void submitFinishResultError(String code, String msg) {

    }
}
