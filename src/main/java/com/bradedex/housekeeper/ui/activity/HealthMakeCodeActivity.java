/*
 * Shows the result of creating an experience code for one project and lets the user share its
 * poster. initView reads the project id and name from the Intent and asks the presenter for the
 * project's region and city. getProjectInfo then calls getCreateCode, which sends the full
 * payload. The createCode callback stores the returned bean, switches between the success and
 * failure layouts, and on success posts a HealthyCodeEvent. The save button goes through the
 * storage permission check to saveToLocal, which loads the poster bitmap and opens a ShareDialog
 * that is created once and hands the bitmap to WeChat sharing.
 */
package com.bradedex.housekeeper.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.MakeHealthyCodeBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.event.HealthyCodeEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.presenter.HealthMakeCodePresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.AndroidUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.HealthMakeCodeView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.bradedex.com.library.utils.ShareUtil;
import www.bradedex.com.library.widget.ShareDialog;

//健康经纪 生成体验激活码
public class HealthMakeCodeActivity extends BaseActivity<HealthMakeCodeView, HealthMakeCodePresenter> implements HealthMakeCodeView {

    @BindView(R.id.tv_getCodeResult)
    TextView mTvGetCodeResult;
    @BindView(R.id.tv_errorMsg)
    TextView mTvErrorMsg;
    @BindView(R.id.rl_getHealthFailed)
    RelativeLayout mRlGetHealthFailed;
    @BindView(R.id.tv_healthyCode)
    TextView mTvHealthyCode;
    @BindView(R.id.ll_codeArea)
    LinearLayout mLlCodeArea;
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R.id.tv_savePicture)
    TextView mTvSavePicture;
    @BindView(R.id.rl_getHealthSuccess)
    RelativeLayout mRlGetHealthSuccess;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Both start as "" but initView overwrites them with Intent extras, which are null when the
     * launcher did not put them.
     */
    private String projectId = "";
    private String projectName = "";
    /**
     * Starts as an empty bean rather than null, so saveToLocal's getData() check is what stops
     * saving before a successful response. It is replaced only by a response whose code is "200".
     */
    private MakeHealthyCodeBean codeBean = new MakeHealthyCodeBean();

    @Override
    public HealthMakeCodePresenter initPresenter() {
        return new HealthMakeCodePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_make_code;
    }

    @Override
    protected void initView() {
        setTitle("生成结果");
        showBackwardView(true);
        // Status 4 is set before any request is sent; createCode and onError both set it back to
        // 0.
        loadingLayout.setStatus(4);
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        SortedMap<String, String> params = new TreeMap();
        params.put("projectId", projectId);
        // This is only the first request: the code itself is requested later, from getProjectInfo,
        // once the region and city are known.
        presenter.getParentByProjectId(params);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    /**
     * Back first closes an open share dialog and stays on the screen; a second back finishes.
     * onBackward routes the toolbar arrow through here too.
     */
    @Override
    public void onBackPressed() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return;
        }
        finish();
    }

    //动态申请文件读写权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is judged by re-checking WRITE_EXTERNAL_STORAGE, not by reading grantResults,
        // so only the write permission decides whether saveToLocal runs.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.toast(HealthMakeCodeActivity.this, "获取文件读写权限失败");
            } else {
                saveToLocal();
            }
        }
    }

    //提交项目信息生成体验码
    private void getCreateCode(String regionId, String regionName, String cityId, String cityName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("projectId", projectId);
            jsonObject.put("projectName", projectName);
            jsonObject.put("areaId", regionId);
            jsonObject.put("area", regionName);
            jsonObject.put("cityId", cityId);
            jsonObject.put("cityName", cityName);
            jsonObject.put("managerId", MyApplication.getUserId_2());
            jsonObject.put("managerName", CommonlyUtils.getUserInfo(this).getName());
            jsonObject.put("avatar", "");
            jsonObject.put("channel", "0");
            jsonObject.put("phone", CommonlyUtils.getUserInfo(this).getMobile());
            presenter.createCode(jsonObject);
        } catch (Exception e) {
            e.getLocalizedMessage();
            // If building the payload throws, status 2 is set and presenter.createCode is never
            // called.
            loadingLayout.setStatus(2);
        }
    }

    //生成结果回调
    @Override
    public void createCode(MakeHealthyCodeBean codeBean) {
        loadingLayout.setStatus(0);
        // Success needs a non-null bean whose code string is exactly "200". Writing
        // "200".equals(...) also copes with a null code.
        if (codeBean != null && "200".equals(codeBean.getCode())) {
            this.codeBean = codeBean;
            showLayout(true);
            // Posted only on success, so subscribers hear of a newly created code and never of a
            // failed attempt.
            EventBus.getDefault().post(new HealthyCodeEvent());
        } else {
            showLayout(false);
        }
    }

    @Override
    public void getProjectInfo(ProjectInfoBean bean) {
        // A null bean ends the chain here: no create request is sent and the loading status is
        // left as it was.
        if (bean != null) {
            getCreateCode(bean.getRegionId(), bean.getRegionName(), bean.getCityId(), bean.getCityName());
        }
    }

    @Override
    public void onError() {
        // Any presenter error shows the failure layout and clears the loading status.
        showLayout(false);
        loadingLayout.setStatus(0);
    }

    //根据数据的返回，更新不同的layout
    private void showLayout(boolean success) {
        // The success and failure layouts are mutually exclusive; exactly one is visible after
        // each call.
        mRlGetHealthSuccess.setVisibility(success ? View.VISIBLE : View.GONE);
        mRlGetHealthFailed.setVisibility(success ? View.GONE : View.VISIBLE);
        if (success && codeBean != null) {
            MakeHealthyCodeBean.DataBean dataBean = codeBean.getData();
            if (dataBean != null) {
                mTvHealthyCode.setText(dataBean.getRecommendCode());
                // The poster is drawn with 20 px rounded corners. The same poster_failed image
                // serves as both placeholder and error image, so a missing or failed URL still
                // shows something.
                Glide.with(this).load(dataBean.getPosterUrl())
                        .placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mIvPoster);
            }
        }
    }

    /**
     * Created lazily on the first successful poster load and reused afterwards; onBackPressed
     * checks it to dismiss before finishing.
     */
    private ShareDialog shareDialog;

    @OnClick({R.id.iv_getAgain, R.id.tv_savePicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_getAgain:
                // Trying again simply closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.tv_savePicture:
                // The runtime permission check runs only when SDK_INT is above 21; on 21 and below
                // the poster is shared straight away.
                if (Build.VERSION.SDK_INT > 21) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请读取文件权限
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        saveToLocal();
                    }
                } else {
                    saveToLocal();
                }
                break;
        }
    }

    //加载海报并弹出分享框
    private void saveToLocal() {
        // Returns silently, without a dialog or toast, when there is no data or the poster URL is
        // null or empty.
        if (codeBean == null || codeBean.getData() == null) {
            return;
        }
        String url = codeBean.getData().getPosterUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showDialog();
        // A SimpleTarget receives the loaded Drawable, which is converted to a Bitmap because the
        // share call takes a Bitmap.
        Glide.with(HealthMakeCodeActivity.this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                dimissDialog();
                Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                // The dialog and its listener are built only once, so every later share sends the
                // bitmap captured when the dialog was first created.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(HealthMakeCodeActivity.this, "0");
                    shareDialog.setListener(new ShareDialog.IShareClickListener() {
                        @Override
                        public void result(int flag) {
                            // The flag chosen in the dialog is passed on unchanged, together with
                            // the poster bitmap.
                            ShareUtil.shareToWeChat(HealthMakeCodeActivity.this, flag, bitmap);
                        }
                    });
                }

                shareDialog.show();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dimissDialog();
            }
        });
    }


}
