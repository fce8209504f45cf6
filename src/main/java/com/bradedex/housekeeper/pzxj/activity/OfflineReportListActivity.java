/*
 * Shows a saved offline report as a read-only form. Every text field is filled from intent extras
 * and from the stored user info. The content box is disabled, the submit button is hidden and the
 * image grid cannot delete pictures. Tapping a picture goes through onChoose and opens a
 * full-screen preview of all pictures at the tapped position. The presenter and the report
 * callbacks are wired in, but they do nothing on this screen.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.presenter.ReportListPresenter;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 离线报事工单详情
 */

public class OfflineReportListActivity extends BaseActivity<ReportListView, ReportListPresenter> implements ChooseImgAdapter.chooseListener,
        ReportListView, ImageSelectListener {

    private ChooseImgAdapter adapter;

    private RxPermissions rxPermissions;

    private AppCompatTextView tvCommit, tvUserName, tvUserPhone;

    private AppCompatImageView img_class_right, img_location_right, img_add_picture;

    private AppCompatEditText etContent;

    private AppCompatTextView tv_categoryName, tv_class, tv_location, tv_workProjectName;

    /**
     * The starting empty list is replaced in initView by the "adapterData" extra, so this instance
     * is never shown.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private MyGridView rvFile;
    private String workProjectName;
    /**
     * Stays 0 when the intent has no "workProjectTaskId" extra.
     */
    private int workProjectTaskId = 0;
    private String thirdProjectId;
    private String workProjectTaskName;

    private RelativeLayout rootView;

    @Override
    public ReportListPresenter initPresenter() {
        return new ReportListPresenter(OfflineReportListActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("报事工单详情");
        showBackwardView(true);
        rxPermissions = new RxPermissions(OfflineReportListActivity.this);

        rvFile = (MyGridView) getViewById(R.id.rv_file);
        tv_workProjectName = (AppCompatTextView) getViewById(R.id.tv_workProjectName);
        tv_categoryName = (AppCompatTextView) getViewById(R.id.tv_categoryName);
        tv_class = (AppCompatTextView) getViewById(R.id.tv_class);
        tv_location = (AppCompatTextView) getViewById(R.id.tv_location);
        tvUserName = (AppCompatTextView) getViewById(R.id.tv_user_name);
        tvUserPhone = (AppCompatTextView) getViewById(R.id.tv_user_phone);

        rootView = (RelativeLayout) getViewById(R.id.rootView);
        etContent = (AppCompatEditText) getViewById(R.id.et_content);
        tvCommit = (AppCompatTextView) getViewById(R.id.tv_commit);
        img_class_right = (AppCompatImageView) getViewById(R.id.img_class_right);
        img_location_right = (AppCompatImageView) getViewById(R.id.img_location_right);
        // The arrows next to class and location are hidden, so those rows do not look selectable
        // on this read-only form.
        img_location_right.setVisibility(View.GONE);
        img_class_right.setVisibility(View.GONE);
        getViewById(R.id.ll_type, true);
        getViewById(R.id.ll_class, true);
        getViewById(R.id.ll_location, true);

        img_add_picture = (AppCompatImageView) getViewById(R.id.img_add_picture);

        workProjectName = getIntent().getStringExtra("workProjectName");
        thirdProjectId = getIntent().getStringExtra("thirdProjectId");
        workProjectTaskName = getIntent().getStringExtra("workProjectTaskName");
        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        // The report text to show; a missing extra gives null, which shows as empty.
        String msg = getIntent().getStringExtra("msg");

        etContent.setText(msg);

        tv_workProjectName.setText(workProjectName);
        // The name and phone come from the locally stored user info, not from the report's extras.
        tvUserName.setText(CommonlyUtils.getUserInfo(OfflineReportListActivity.this).getName());
        tvUserPhone.setText(CommonlyUtils.getUserInfo(OfflineReportListActivity.this).getMobile());
        tv_categoryName.setText(getIntent().getStringExtra("categoryName"));
        // Each value gets the dark color_333333 text colour set on purpose, so it reads as
        // filled-in data.
        tv_categoryName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tv_class.setText(getIntent().getStringExtra("class"));
        tv_class.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tv_location.setText(getIntent().getStringExtra("location"));
        tv_location.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        // Turning off the content box means the message from the "msg" extra cannot be edited
        // here.
        etContent.setEnabled(false);

        // Precondition: the caller must pass "adapterData" as a serializable list of LocalMedia,
        // because the next lines call size() on it and give it to the adapter.
        selectList = (List<LocalMedia>) getIntent().getSerializableExtra("adapterData");
        MLog.e(new Gson().toJson(selectList));


        adapter = new ChooseImgAdapter(OfflineReportListActivity.this, selectList);
        // Caps the adapter at the number of pictures supplied. For example, 3 pictures give a cap
        // of 3, and together with canDelete(false) the grid stays fixed.
        adapter.setMaxNum(selectList.size());
        adapter.canDelete(false);
        rvFile.setAdapter(adapter);
        // Taps on grid items come back to onChoose with the item position and an action type.
        adapter.setListener(this);

        // Hiding the commit button means this screen never sends the report.
        tvCommit.setVisibility(View.GONE);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onError(String requestCode, String errorMsg) {
    }


    @Override
    public void getSuccess(ReportCategroyChildEntity reportCategroyChildEntity) {

    }

    @Override
    public void reportCategroy(ReportCategroyEntity reportCategroyEntity) {

    }

    @Override
    public void reportDefault(ReportCategroyEntity reportCategroyEntity) {

    }

    @Override
    public void reportCommit(Boolean success, Boolean offline) {

    }

    @Override
    public void uploadSuccess(UploadImgEntity uploadImgEntity) {

    }

    @Override
    public void offlineSave() {

    }


    @Override
    public void setPhotoData(String success) {

    }

    @Override
    public void setPicRefurbishData(ArrayList<String> workCategoryEntities) {

    }


    @Override
    public void onChoose(int position, int type) {
        // Action types 2 and 3 both open the preview, and any other type is ignored.
        switch (type) {
            case 2:
            case 3:
                List<String> imgList = new ArrayList<>();
                // Each picture gives the first non-empty of its HTTP URL, real path or path. The
                // list keeps the order of selectList, so the tapped position points to the same
                // picture in the preview.
                for (LocalMedia media : selectList) {
                    if (!TextUtils.isEmpty(media.getHttpUrl())) {
                        imgList.add(media.getHttpUrl());
                    } else if (!TextUtils.isEmpty(media.getRealPath())) {
                        imgList.add(media.getRealPath());
                    } else {
                        imgList.add(media.getPath());
                    }
                }
                MLog.e(new Gson().toJson(imgList));
                Intent intent = new Intent(OfflineReportListActivity.this, PhotoDetailsActivity.class);
                intent.putExtra("position", position);
                // The list is an ArrayList, so the cast to Serializable works for the intent
                // extra.
                intent.putExtra("img", (Serializable) imgList);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
