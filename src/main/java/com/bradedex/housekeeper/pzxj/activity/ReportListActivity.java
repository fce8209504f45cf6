/*
 * Lets an inspector file an issue report ("报事") against one inspection check item, attaching
 * photos or videos, choosing a type, category and location, and writing a description. initView
 * reads the check item and task context from the Intent, wires the media grid and pickers, and
 * asks the presenter for report categories. That callback then chains a request for defaults, so
 * the category and location fields fill in two steps. Before building a new report, checkData
 * looks in the offline store for an unsent report of the same check item and task and offers to
 * upload that one instead. reportCommit prunes the offline store after a successful upload.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PicDealingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LifePaymentWindow;
import com.bradedex.housekeeper.pzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.presenter.ReportListPresenter;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

public class ReportListActivity extends BaseActivity<ReportListView, ReportListPresenter> implements ReportListView, ImageSelectListener, ChooseImgAdapter.chooseListener {

    /**
     * Built over the list read from the "adapterData" extra. The add and remove paths change
     * selectList in place and then call notifyDataSetChanged, so the grid follows the list.
     */
    ChooseImgAdapter adapter;
    private MyGridView rvFile;
    private AppCompatTextView tv_workProjectName;
    private AppCompatTextView tv_categoryName;
    private AppCompatTextView tv_class,tv_location;
    private AppCompatTextView tvUserName;
    private String workProjectName;
    private String thirdProjectId;
    private RelativeLayout rootView;
    private AppCompatEditText etContent;
    private AppCompatTextView tvCommit;
    private AppCompatImageView img_add_picture;
    /**
     * Paths passed to ImageSelectUtils in the default result branch; replaced wholesale by
     * setPicRefurbishData.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * The three lists below start empty, so the picker checks in onClick fail safely until
     * reportCategroy fills them from the server.
     */
    private List<ReportCategroyEntity.ReportTypeInfoDaoListBean> reportTypeInfoDaoList=new ArrayList<>();
    private List<ReportCategroyEntity.ReportCategoryInfoDaoListBean> reportCategoryInfoDaoList=new ArrayList<>();
    private List<ReportCategroyEntity.ReportLocalInfoDaoListBean> reportLocalInfoDaoList=new ArrayList<>();
    /**
     * Replaced in initView by the Intent extra before the adapter is built, so this initial empty
     * list is never shown.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The ids below are what uploadFiles checks and sends; the matching names are only for display
     * and for the commit bean.
     */
    private String reportTypeId;
    private String reportTypeName;
    private String reportCategoryId;
    private String reportCategoryName;
    private String reportLocalId;
    private String reportLocalName;
    /**
     * Check item this report belongs to; its checkItemId and pollingType drive the category
     * request and the offline-store matching.
     */
    private WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean bean;
    private AppCompatTextView tvUserPhone;
    private LifePaymentWindow window;
    private String workProjectTaskName;
    private RxPermissions rxPermissions;
    /**
     * Stays 0 when the Intent has no "workProjectTaskId" extra, and 0 then takes part in offline
     * matching like any other id.
     */
    private int workProjectTaskId = 0;
    /**
     * Request codes that onActivityResult switches on; any other code falls through to
     * ImageSelectUtils.
     */
    private static final int REPORT_TYPE_CODE=0x101;
    private static final int CHECK_TYPE_CODE=0x102;
    private static final int LOCATION_TYPE_CODE=0x103;
    @Override
    public ReportListPresenter initPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("报事列表");
        showBackwardView(true);
        rxPermissions = new RxPermissions(activity);
        rvFile = getViewById(R.id.rv_file);
        tv_workProjectName = getViewById(R.id.tv_workProjectName);
        tv_categoryName = getViewById(R.id.tv_categoryName);
        tv_class = getViewById(R.id.tv_class);
        tv_location = getViewById(R.id.tv_location);
        tvUserName = getViewById(R.id.tv_userName);
        tvUserPhone = getViewById(R.id.tv_user_phone);
        rootView = getViewById(R.id.rootView);
        etContent = getViewById(R.id.et_content);
        tvCommit = getViewById(R.id.tv_commit);
        getViewById(R.id.ll_type, true);
        getViewById(R.id.ll_class, true);
        getViewById(R.id.ll_location, true);
        img_add_picture = getViewById(R.id.img_add_picture);
        img_add_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker limit is 10 minus one less than the adapter count, e.g. an adapter count
                // of 4 gives 10 - 3 = 7 more files.
                int count = 10 - (adapter.getCount() - 1);
                PictureSelector.create(ReportListActivity.this)
                        .openCamera(PictureMimeType.ofAll())//全部.ofAll()、图片.ofImage()、视频.ofVideo() 、音频.ofAudio()
                        .isCamera(true)//是否显示拍照按钮
                        .isPageStrategy(true, 60, true)//分页模式
                        .isWithVideoImage(true)
                        .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                        .imageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .maxSelectNum(count)// 最大图片选择数量
                        .maxVideoSelectNum(count)// 最大视频选择数量
                        .isPreviewImage(true)// 是否开启预览功能
                        .showCropFrame(false)// 是否显示裁剪框
                        .showCropGrid(false)// 是否显示裁剪框网格
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List result) {
                                // Files that fail CommonUtils.checkTime are dropped as a whole
                                // batch; nothing is added to the grid in that case.
                                if (CommonUtils.checkTime(ReportListActivity.this, result)) {


                                    selectList.addAll(result);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Assumes the caller always passes "bean"; it is dereferenced below without a null check.
        bean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean) getIntent().getSerializableExtra("bean");
        workProjectName = getIntent().getStringExtra("workProjectName");
        thirdProjectId = getIntent().getStringExtra("thirdProjectId");
        workProjectTaskName = getIntent().getStringExtra("workProjectTaskName");
        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        String msg = getIntent().getStringExtra("msg");
        etContent.setText(msg);
        tv_workProjectName.setText(workProjectName);

        tvUserName.setText(CommonlyUtils.getUserInfo(this).getName());
        tvUserPhone.setText(CommonlyUtils.getUserInfo(this).getMobile());
        // The caller supplies the already chosen media, so the grid opens with them and they
        // become the list that uploadFiles sends.
        selectList = (List<LocalMedia>) getIntent().getSerializableExtra("adapterData");
        MLog.e(new Gson().toJson(selectList));
        adapter = new ChooseImgAdapter(this, selectList);
        adapter.setMaxNum(10);
        rvFile.setAdapter(adapter);
        // Grid add, delete and preview taps all come back through onChoose.
        adapter.setListener((ChooseImgAdapter.chooseListener) this::onChoose);
        tvCommit.setOnClickListener((v1) ->uploadFiles());
        //获取报事类型、分类和位置
        presenter.reportCategroy(bean.getPollingType());
    }

    /**
     * The type, class and location rows are handled here; each opens its picker only when the first
     * entry has a non-empty id, so a list holding one placeholder row still shows "暂无数据".
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Runs the base class handler first, so its own behaviour for this view happens before the
        // picker opens.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_type://报事类型
                if (reportTypeInfoDaoList!=null&&reportTypeInfoDaoList.size()>0&&!TextUtils.isEmpty(reportTypeInfoDaoList.get(0).getReportTypeId())){
                    intent.setClass(this, ReportTypeActivity.class);
                    intent.putExtra("typeBeans", (Serializable) reportTypeInfoDaoList);
                    startActivityForResult(intent, REPORT_TYPE_CODE);
                }
                else{
                    ShowToast.showToast(this,"暂无数据");
                }
                break;
            case R.id.ll_class://报事分类
                if (reportCategoryInfoDaoList!=null&&reportCategoryInfoDaoList.size()>0&&!TextUtils.isEmpty(reportCategoryInfoDaoList.get(0).getReportCategoryId())){
                    intent.setClass(this, ReportClassActivity.class);
                    // The list is sent as a Serializable extra; the picker answers with "id" and
                    // "name" in onActivityResult.
                    intent.putExtra("typeBeans", (Serializable) reportCategoryInfoDaoList);
                    startActivityForResult(intent, CHECK_TYPE_CODE);
            }
            else{

                ShowToast.showToast(this,"暂无数据");
            }
                break;
            case R.id.ll_location://报事位置
                if (reportLocalInfoDaoList!=null&&reportLocalInfoDaoList.size()>0&&!TextUtils.isEmpty(reportLocalInfoDaoList.get(0).getReportLocalId())){
                    intent.setClass(this, ReportLocationActivity.class);
                    intent.putExtra("typeBeans", (Serializable) reportLocalInfoDaoList);
                    startActivityForResult(intent, LOCATION_TYPE_CODE);

                }
                else{

                    ShowToast.showToast(this,"暂无数据");
                }
                break;
        }

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again each time the screen resumes, so an unsent offline report for this item is
        // offered even after returning from a picker; the boolean result is ignored here.
        checkData();
    }

    /**
     * Returns false and shows an upload prompt when a matching offline report exists, true
     * otherwise. The match is a type 1 entry with the same checkItemId and workProjectTaskId. If a
     * file has no http URL, it also needs the local file to exist and to pass
     * CommonUtils.checkTime1. Example: an entry for item 12, task 5 whose first file has no URL
     * but exists and passes the time check matches when bean is item 12 and workProjectTaskId is
     * 5.
     */
    public boolean checkData() {
        ColumnValue columnValue = new ColumnValue(this);
        PzxjOfflineBean pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        PzxjOfflineBean.OfflineBean offlineBean = null;
        // An empty or missing store skips both passes, so offlineBean stays null and the method
        // returns true.
        if (pzxjOfflineBean != null && !ListUtils.isEmpty(pzxjOfflineBean.list)) {
            // This pass clears every delete flag, but only on the parsed copy; nothing is written
            // back to ColumnValue here.
            for (PzxjOfflineBean.OfflineBean offlineBean1 : pzxjOfflineBean.list) {
                if (offlineBean1.type == 1) {
                    offlineBean1.canDelete = false;
                } else {
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean1.taskBeans) {
                        taskBean.checkWorkDataBean.setCanDelete(false);
                    }
                }
            }
            for (PzxjOfflineBean.OfflineBean offlineBean1 : pzxjOfflineBean.list) {
                if (offlineBean1.type == 1) {
                    // A single matching file is enough; the break leaves only the file loop, so
                    // the scan goes on and a later matching entry replaces an earlier one.
                    for (LocalMedia localMedia : offlineBean1.reportCommitDataBeans.getFiles()) {
                        if (TextUtils.isEmpty(localMedia.getHttpUrl())) {
                            String path;
                            // Prefers the real path over the plain path when checking that a local
                            // file still exists on disk.
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                path = localMedia.getRealPath();
                            } else {
                                path = localMedia.getPath();
                            }
                            File file = new File(path);
                            if (file.exists() && CommonUtils.checkTime1(this, localMedia) && offlineBean1.reportCommitDataBeans.getCheckItemId() == bean.getCheckItemId() && offlineBean1.workProjectTaskId == workProjectTaskId) {
                                offlineBean = offlineBean1;
                                break;
                            }
                        } else {
                            if (offlineBean1.reportCommitDataBeans.getCheckItemId() == bean.getCheckItemId() && offlineBean1.workProjectTaskId == workProjectTaskId) {
                                offlineBean = offlineBean1;
                                break;
                            }
                        }
                    }

                }
            }
        }
        if (offlineBean != null) {
            // Copied to a local variable so the lambda below can capture it; lambdas need an
            // effectively final variable.
            PzxjOfflineBean.OfflineBean offlineBean2 = offlineBean;
            DialogUtils.getInstance().showAlertOneButtonDialogChoose(activity, "您是否要上传此报事的离线数据？", "是的，我要上传", (dialog, which) -> {
                // The stored report is uploaded only when the click reports BUTTON_NEGATIVE; the
                // last argument true marks it as an offline resend, which later reaches
                // reportCommit as offlineIn.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                    presenter.videoCompress(offlineBean2.reportCommitDataBeans.getFiles(), offlineBean2.reportCommitDataBeans, bean, workProjectName, thirdProjectId, workProjectTaskId, workProjectTaskName, true);
                }
            });
            // Returning false stops uploadFiles from building a second report for the same item
            // while this prompt is open.
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns null data and leaves the current choices
        // unchanged.
        if (data!=null){
            switch (requestCode) {
                //报事大类
                case REPORT_TYPE_CODE:
                    reportTypeId=data.getStringExtra("id");
                    reportTypeName=data.getStringExtra("name");
                    // After a choice the label turns dark (color_333333) to show that a value is
                    // set.
                    tv_categoryName.setText(reportTypeName);
                    tv_categoryName.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
                    break;
                //报事分类
                case CHECK_TYPE_CODE:
                    reportCategoryId=data.getStringExtra("id");
                    reportCategoryName=data.getStringExtra("name");
                    tv_class.setText(reportCategoryName);
                    tv_class.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
                    break;
                //报事位置
                case LOCATION_TYPE_CODE:
                    reportLocalId=data.getStringExtra("id");
                    reportLocalName=data.getStringExtra("name");
                    tv_location.setText(reportLocalName);
                    tv_location.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
                    break;

                default:
                    // Other request codes, including 32 from setPhotoData, go to ImageSelectUtils
                    // with this activity as listener, which can call back setPicRefurbishData or
                    // setPhotoData.
                    ImageSelectUtils.dealStartActivityResult(this,requestCode, resultCode, data,pictureList,this);
                    break;
            }
        }

    }


    @Override
    public void setPicRefurbishData(ArrayList<String> pictureList) {
        LogUtils.e("setPicRefurbishData",pictureList.toString());
        this.pictureList = pictureList;

        if (pictureList.size() > 0) {
            File file = new File(pictureList.get(pictureList.size() - 1));
            presenter.uploadImg(file);
        }

    }

    @Override
    public void setPhotoData(String path) {
        Intent intent = new Intent(ReportListActivity.this, PicDealingActivity.class);
        intent.putExtra("photoPath", path);
        // 32 is not one of the picker codes, so its result reaches the default branch of
        // onActivityResult.
        startActivityForResult(intent, 32);
    }

    /**
     * Checks fields in a fixed order (media, type, category, location, description) and stops at
     * the first missing one with a toast. So with no media and no type, only "请上传图片" is shown.
     */
    public void uploadFiles() {
        if (selectList.size()==0) {
            ShowToast.showToast(this,"请上传图片");
            return;
        }
        if (TextUtils.isEmpty(reportTypeId)){

            ShowToast.showToast(this,"请选择报事类型");
            return;
        }
        if (TextUtils.isEmpty(reportCategoryId)){

            ShowToast.showToast(this,"请选择报事分类");
            return;
        }
        if (TextUtils.isEmpty(reportLocalId)){

            ShowToast.showToast(this,"请选择报事位置");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())){
            ShowToast.showToast(this,"请填写情况描述");
            return;
        }
        // Builds and sends a new report only when checkData finds no pending offline report for
        // this item.
        if (checkData()) {

        String checkReportContent = etContent.getText().toString();
        ReportCommitDataBean reportCommitDataBean = new ReportCommitDataBean();
        reportCommitDataBean.setCheckReportContent(checkReportContent);
        reportCommitDataBean.setCheckItemId(bean.getCheckItemId());
        // User id, name and phone are read from CommonlyUtils.getUserInfo at submit time rather
        // than from the labels set in initView.
        reportCommitDataBean.setCheckUserId(CommonlyUtils.getUserInfo(this).getUserId());
        reportCommitDataBean.setMarks(0);
        reportCommitDataBean.setReportCategoryId(reportCategoryId);
        reportCommitDataBean.setReportLoacId(reportLocalId);
        reportCommitDataBean.setReportType(reportTypeId);
        reportCommitDataBean.setReportUserName(CommonlyUtils.getUserInfo(this).getName());
        reportCommitDataBean.setReportUserPhone(CommonlyUtils.getUserInfo(this).getMobile());
        reportCommitDataBean.setThirdProjectId(thirdProjectId);
        reportCommitDataBean.setWorkProjectName(workProjectName);
        // The category name is taken from the type label's current text, while the ids come from
        // the fields set by pickers or defaults.
        reportCommitDataBean.setCategoryName(tv_categoryName.getText().toString());
        reportCommitDataBean.setReportLocalName(reportLocalName);
        reportCommitDataBean.setReportCategory(reportCategoryName);
        reportCommitDataBean.setWorkProjectTaskId(workProjectTaskId);
        // The false flag marks this as a fresh report, as opposed to the offline resend from
        // checkData.
        presenter.videoCompress(selectList, reportCommitDataBean, bean, workProjectName, thirdProjectId, workProjectTaskId, workProjectTaskName, false);
        }
    }

    @Override
    public void uploadSuccess(UploadImgEntity entity) {
        // Only closes the progress dialog; the upload result itself is not used.
        dimissDialog();
    }

    @Override
    public void reportCategroy(ReportCategroyEntity entity) {

        reportTypeInfoDaoList=entity.getReportTypeInfoDaoList();
        if (reportTypeInfoDaoList!=null&& reportTypeInfoDaoList.size()>0){
            this.reportTypeId= reportTypeInfoDaoList.get(0).getReportTypeId();
            tv_categoryName.setText(reportTypeInfoDaoList.get(0).getReportTypeName());
            tv_categoryName.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
            this.reportCategoryName= reportTypeInfoDaoList.get(0).getReportTypeName();
        }
        // For pollingType 1 the server's single repair category is preset. The default request
        // sent below may replace it.
        if (bean.getPollingType()==1&&entity.getReportCategoryRepairNewInfoDao()!=null){
            this.reportCategoryId=entity.getReportCategoryRepairNewInfoDao().getReportCategoryId();
            this.reportCategoryName=entity.getReportCategoryRepairNewInfoDao().getReportCategoryName();
            tv_class.setText(this.reportCategoryName);
        }
        // These lists feed the class and location pickers in onClick.
        reportLocalInfoDaoList=entity.getReportLocalInfoDaoList();
        reportCategoryInfoDaoList=entity.getReportCategoryRepairNewInfoDaoList();
        // The defaults are requested only after categories arrive, so their values are applied
        // last and override the presets above.
        presenter.reportDefault(bean.getPollingType(), workProjectTaskId);


    }

    @Override
    public void reportDefault(ReportCategroyEntity entity) {
        if (entity.getReportCategoryRepairNewInfoDefaultDao()!=null&&!TextUtils.isEmpty(entity.getReportCategoryRepairNewInfoDefaultDao().getReportCategoryId())){
            this.reportCategoryId=entity.getReportCategoryRepairNewInfoDefaultDao().getReportCategoryId();
            this.reportCategoryName=entity.getReportCategoryRepairNewInfoDefaultDao().getReportCategoryName();
            // Unlike the location branch, the category label keeps its current colour here.
            tv_class.setText(this.reportCategoryName);

        }
        if (entity.getReportLocalInfoDefaultDao()!=null&&!TextUtils.isEmpty(entity.getReportLocalInfoDefaultDao().getReportLocalId())){
            this.reportLocalId=entity.getReportLocalInfoDefaultDao().getReportLocalId();
            this.reportLocalName=entity.getReportLocalInfoDefaultDao().getReportLocalName();
            tv_location.setText(this.reportLocalName);
            tv_location.setTextColor(ContextCompat.getColor(this,R.color.color_333333));

        }

    }

    @Override
    public void reportCommit(Boolean canDelete,Boolean offlineIn) {
        if (offlineIn){
            ColumnValue columnValue = new ColumnValue(this);
            PzxjOfflineBean pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
            // Parses the stored JSON again instead of reusing checkData's copy; the loop expects
            // that store and its list to exist.
            for (PzxjOfflineBean.OfflineBean offlineBean1 : pzxjOfflineBean.list) {
                if (offlineBean1.type == 1) {
                    offlineBean1.canDelete = false;
                } else {
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean1.taskBeans) {
                        taskBean.checkWorkDataBean.setCanDelete(false);
                    }
                }
            }
            for (PzxjOfflineBean.OfflineBean offlineBean1 : pzxjOfflineBean.list) {
                if (offlineBean1.type == 1) {
                    // This pass sets the flag for matching entries; once an entry is marked it
                    // stays marked while the rest of its files are checked.
                    for (LocalMedia localMedia : offlineBean1.reportCommitDataBeans.getFiles()) {
                        if (TextUtils.isEmpty(localMedia.getHttpUrl())){
                            String path;
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                path = localMedia.getRealPath();
                            } else {
                                path = localMedia.getPath();
                            }
                            File file = new File(path);
                            if (file.exists() && CommonUtils.checkTime1(this, localMedia) && offlineBean1.workProjectTaskId == workProjectTaskId && offlineBean1.reportCommitDataBeans.getCheckItemId() == bean.getCheckItemId()) {
                                offlineBean1.canDelete = true;
                            }
                        }else {
                            if (offlineBean1.workProjectTaskId == workProjectTaskId && offlineBean1.reportCommitDataBeans.getCheckItemId() == bean.getCheckItemId()) {
                                offlineBean1.canDelete = true;
                            }
                        }
                    }
                }
            }
            // Rebuilds the list: type 1 entries survive unless marked, and other entries keep the
            // tasks whose flag is false.
            List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
            for (PzxjOfflineBean.OfflineBean offlineBean1 : pzxjOfflineBean.list) {
                if (offlineBean1.type == 1) {
                    if (!offlineBean1.canDelete) {
                        list.add(offlineBean1);
                    }
                } else {
                    // The first pass cleared every task flag, so this keeps each task. Only
                    // entries whose task list is null or empty are dropped.
                    List<PzxjOfflineBean.OfflineBean.TaskBean> oldTaskBeans = offlineBean1.taskBeans;
                    offlineBean1.taskBeans = new ArrayList<>();
                    // 保留未提交的任务
                    if (oldTaskBeans != null) {
                        for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : oldTaskBeans) {
                            if (!taskBean.checkWorkDataBean.isCanDelete()) {
                                offlineBean1.taskBeans.add(taskBean);
                            }
                        }
                    }
                    if (!ListUtils.isEmpty(offlineBean1.taskBeans)) {
                        list.add(offlineBean1);
                    }
                }
            }
            pzxjOfflineBean.list = list;
            // Writes the pruned store back, so a later checkData no longer finds the sent report.
            columnValue.setOffline(new Gson().toJson(pzxjOfflineBean));

        }
        ShowToast.showToast(this,"提交报事成功");
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onError(String code, String msg) {
        dimissDialog();
        ShowToast.showToast(this,msg);

    }

    @Override
    public void offlineSave() {
        finish();
    }

    public void addPicture() {
        LifePaymentWindow window = new LifePaymentWindow(this);
        // Every option in the window opens the same camera picker, with the same limit worked out
        // as in initView.
        window.setOnCheckingListener(position -> {
            window.dimisWindow();
            int count = 10 - (adapter.getCount() - 1);
            PictureSelector.create(ReportListActivity.this)
                    .openCamera(PictureMimeType.ofAll())//全部.ofAll()、图片.ofImage()、视频.ofVideo() 、音频.ofAudio()
                    .isCamera(true)//是否显示拍照按钮
                    .isPageStrategy(true, 60, true)//分页模式
                    .isWithVideoImage(true)
                    .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .imageEngine(GlideEngine.createGlideEngine())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(count)// 最大图片选择数量
                    .maxVideoSelectNum(count)// 最大视频选择数量
                    .isPreviewImage(true)// 是否开启预览功能
                    .showCropFrame(false)// 是否显示裁剪框
                    .showCropGrid(false)// 是否显示裁剪框网格
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .forResult(new OnResultCallbackListener() {
                        @Override
                        public void onResult(List result) {
                            if (CommonUtils.checkTime(ReportListActivity.this, result)) {


                                selectList.addAll(result);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
        window.showWindow(rootView);
    }

    @Override
    public void onChoose(int position, int type) {
        //type 0添加 1删除 2、3查看大图
        if (rxPermissions == null) {
            return;
        }
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {

                switch (type) {
                    case 0:
                        // Hides the keyboard first so it does not stay over the camera picker.
                        hideKeyBoard();
                        int count = 10 - (adapter.getCount() - 1);
                        PictureSelector.create(ReportListActivity.this)
                                .openCamera(PictureMimeType.ofAll())
                                .isCamera(true)
                                .isPageStrategy(true, 60, true)
                                .isWithVideoImage(true)
                                .isAndroidQTransform(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                .maxSelectNum(count)
                                .maxVideoSelectNum(count)
                                .isPreviewImage(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List result) {
                                        if (CommonUtils.checkTime(ReportListActivity.this, result)) {
                                            selectList.addAll(result);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        if (adapter == null) {
                            return;
                        }
                        // Removes by index from the shared list, so position must be an index into
                        // selectList.
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                    case 3:
                        // Builds one display path per file in selectList order, preferring the
                        // http URL, then the real path, then the plain path. position therefore
                        // picks the same file in the preview.
                        List<String> mPath = new ArrayList<>();
                        for (LocalMedia mData : selectList) {
                            if (!TextUtils.isEmpty(mData.getHttpUrl())) {
                                mPath.add(mData.getHttpUrl());
                            } else {
                                if (!TextUtils.isEmpty(mData.getRealPath())) {
                                    mPath.add(mData.getRealPath());
                                } else {
                                    mPath.add(mData.getPath());
                                }
                            }
                        }
                        MLog.e(new Gson().toJson(mPath));
                        Intent intent = new Intent(this, PhotoDetailsActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("img", (Serializable) mPath);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void getSuccess(ReportCategroyChildEntity entity) {

    }
}
