/*
 * Shows one check item of an inspection task and lets the user submit a written description plus
 * up to 10 photos for it. On start it asks the presenter for the item's requirement text and its
 * existing work. Results come back through the ExaminationDetailView callbacks, which fill the
 * screen and then run checkData. checkData looks in locally stored offline submissions for one
 * matching this task and item and offers to upload it. Both fresh and offline uploads go through
 * the presenter's videoCompress. On success, commitCheckWork removes the uploaded offline entries
 * from storage and closes the activity.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LifePaymentWindow;
import com.bradedex.housekeeper.pzxj.activity.ReportListActivity;
import com.bradedex.housekeeper.pzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.presenter.ExaminationDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.BtnClickUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.ui.widget.GradingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Acts as the presenter's view, receiving results through the ExaminationDetailView methods, and
 * as the ChooseImgAdapter listener for taps on the photo grid.
 */
public class CheckDetailFragment extends BaseFragment<ExaminationDetailView, ExaminationDetailPresenter> implements ExaminationDetailView, ChooseImgAdapter.chooseListener {


    ImageView imgUpDown;
    LinearLayout llLook;
    AppCompatEditText etContent;

    MyGridView rvFile;
    RecyclerView rvFile1;
    AppCompatTextView tvCommitCheckDetailFragment;
    RelativeLayout rootView;
    RecyclerView rvCompleteReport;
    TextView tvCheckContent;
    TextView tvImgRequirement;
    LinearLayout llAddReport;
    AppCompatTextView tvTs;
    LinearLayout llBottom;
    ChooseImgAdapter adapter;
    LinearLayout llContent;
    /**
     * The same list instance is handed to ChooseImgAdapter in initView, so appending or removing
     * here and then calling notifyDataSetChanged is what updates the grid. It is also what
     * uploadFiles submits and what ReportListActivity receives.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The check item taken from the arguments. Its getCheckItemId keys every presenter request and
     * the matching of offline entries, and it is dereferenced without a null check, so the "bean"
     * argument must be present.
     */
    WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean bean;

    String workProjectName;
    String categoryName;
    String thirdProjectId;
    String workProjectTaskName;

    private GradingDialog dialog;
    /**
     * Stays 0 until initView reads the argument; it is compared with stored offline tasks to find
     * matches.
     */
    private int workProjectTaskId = 0;
    private int status = -1;

    private int scoreType;//评分方式
    private int isShowModelWarn;//是否显示模块化 1显示 0不显示
    /**
     * Null until onRequireSuccess runs; the expand toggle uses null to decide whether to request
     * the requirement again.
     */
    private RequireBean requireBean;
    /**
     * Read from the arguments and passed through unchanged to videoCompress in uploadFiles.
     */
    private String totalScore;
    private BaseQuickAdapter<WorkCheckItemWorkEntity.FileAttachmentDao, BaseViewHolder> fileAdapter;
    private List<LocalMedia> fileAttachmentDaoList = new ArrayList<>();
    private BaseQuickAdapter<WorkCheckItemWorkEntity.CompleteReportWorkDao, BaseViewHolder> completeAdapter;
    /**
     * Replaced by the server list only when the server sends a non-null one, so an earlier list
     * survives a null reply.
     */
    private List<WorkCheckItemWorkEntity.CompleteReportWorkDao> completeReportWorkList = new ArrayList<>();

    public CheckDetailFragment() {
    }

    /**
     * Builds and returns a separate fragment carrying the arguments; the receiver itself is not
     * changed. The bundle keys here must match those read back in initView.
     */
    public CheckDetailFragment newInstance(WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean listBean, int id, String thirdProjectId, String workProjectName
            , String categoryName, String workProjectTaskName, String totalScore, int status) {
        Bundle args = new Bundle();
        CheckDetailFragment fragment = new CheckDetailFragment();
        args.putSerializable("bean", listBean);
        args.putInt("workProjectTaskId", id);
        args.putString("workProjectTaskName", workProjectTaskName);
        args.putString("workProjectName", workProjectName);
        args.putString("categoryName", categoryName);
        args.putString("thirdProjectId", thirdProjectId);
        args.putString("totalScore", totalScore);
        args.putInt("status", status);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        imgUpDown = (ImageView) view.findViewById(R.id.img_up_down);
        llLook = (LinearLayout) view.findViewById(R.id.ll_look);
        tvCheckContent = (TextView) view.findViewById(R.id.tv_checkContent);
        tvImgRequirement = (TextView) view.findViewById(R.id.tv_imgRequirement);
        etContent = (AppCompatEditText) view.findViewById(R.id.et_content);
        rvFile = (MyGridView) view.findViewById(R.id.rv_file);
        rvCompleteReport = (RecyclerView) view.findViewById(R.id.rv_complete_report);
        llAddReport = (LinearLayout) view.findViewById(R.id.ll_add_report);
        tvTs = (AppCompatTextView) view.findViewById(R.id.tv_ts);
        tvCommitCheckDetailFragment = (AppCompatTextView) view.findViewById(R.id.tv_commit_check_dteail_fragment);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        rootView = (RelativeLayout) view.findViewById(R.id.rootView);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        rvFile1 = (RecyclerView) view.findViewById(R.id.rv_file1);
        llAddReport.setOnClickListener(v -> startReportListActivity());
        Bundle bundle = getArguments();

        if (bundle != null) {
            bean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean) bundle.getSerializable("bean");
            workProjectTaskId = bundle.getInt("workProjectTaskId");
            LogUtils.e("ClassificationFragment", new Gson().toJson(bean));
            // The requirement is requested as soon as bean is known; onRequireSuccess fills the
            // texts when it returns.
            presenter.getRequire(bean.getCheckItemId());
            workProjectName = bundle.getString("workProjectName");
            categoryName = bundle.getString("categoryName");
            thirdProjectId = bundle.getString("thirdProjectId");
            workProjectTaskName = bundle.getString("workProjectTaskName");
            totalScore = bundle.getString("totalScore");
        }

        tvCommitCheckDetailFragment.setOnClickListener(v -> uploadFiles());
        // Toggles the requirement section. When it is collapsed and the requirement is not yet
        // loaded, it only requests it; onRequireSuccess fills the texts without changing
        // visibility, so the section opens on the next tap.
        llLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llContent.getVisibility() == View.GONE) {
                    imgUpDown.setImageResource(R.mipmap.ic_pz_down);
                    if (requireBean != null) {
                        llContent.setVisibility(View.VISIBLE);
                    } else {
                        presenter.getRequire(bean.getCheckItemId());
                    }
                } else {
                    llContent.setVisibility(View.GONE);
                    imgUpDown.setImageResource(R.mipmap.ic_pz_up);
                }


            }
        });
        // Caps the grid at 10 items; maxPic in onChoose and addPicture is computed against the
        // same 10.
        adapter = new ChooseImgAdapter(getActivity(), selectList);
        adapter.setMaxNum(10);
        rvFile.setAdapter(adapter);
        adapter.setListener(this::onChoose);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvCompleteReport.setLayoutManager(layoutManager);
        rvCompleteReport.setNestedScrollingEnabled(false);
        List<WorkCheckItemWorkEntity.FileAttachmentDao> fileAttachmentDaoList = new ArrayList<>();
        fileAttachmentDaoList.add(new WorkCheckItemWorkEntity.FileAttachmentDao("", "", 1));

        // The reply arrives in workCheckItemWork, which also triggers the offline-data check in
        // checkData.
        presenter.workCheckItemWork(workProjectTaskId, bean.getCheckItemId());

    }


    /**
     * Passes this screen's context, the description typed so far, and the chosen media to
     * ReportListActivity. Because it is started through the activity with request code 999, the
     * result reaches onActivityResult here only if the host activity forwards it.
     */
    private void startReportListActivity() {
        Intent intent = new Intent(getActivity(), ReportListActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("workProjectName", workProjectName);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("thirdProjectId", thirdProjectId);
        intent.putExtra("workProjectTaskId", workProjectTaskId);
        intent.putExtra("workProjectTaskName", workProjectTaskName);
        intent.putExtra("msg", etContent.getText().toString());
        MLog.e(new Gson().toJson(selectList));
        intent.putExtra("adapterData", (Serializable) selectList);
        getActivity().startActivityForResult(intent, 999);
    }


    /**
     * Guards against double taps and requires a non-empty description and at least one media item.
     * It then builds the submission with actionStatus 0 and passes isOffline false, so
     * commitCheckWork will not touch offline storage.
     */
    private void uploadFiles() {
        if (BtnClickUtils.isFastDoubleClick()) {
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ShowToast.showToast(getActivity(), "请输入检查情况描述");
            return;
        }

        if (selectList.size() == 0) {
            ShowToast.showToast(getActivity(), "请上传图片");
            return;
        }
        String content = etContent.getText().toString();
        CheckWorkDataBean checkWorkDataBean = new CheckWorkDataBean();
        checkWorkDataBean.setCheckItemId(bean.getCheckItemId());
        checkWorkDataBean.setCheckItemName(bean.getCheckItemName());
        // The checking user is the logged-in user from CommonlyUtils, not a value from the
        // arguments.
        checkWorkDataBean.setCheckUserId(CommonlyUtils.getUserInfo(getActivity()).getUserId());
        checkWorkDataBean.setActionStatus(0);
        checkWorkDataBean.setWorkProjectTaskId(workProjectTaskId);
        checkWorkDataBean.setReportContent(content);
        ((ExaminationDetailPresenter) presenter).videoCompress
                (selectList, checkWorkDataBean, bean, workProjectName, thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, checkWorkDataBean.getMarks() + "", totalScore, false);
    }

    @Override
    public void onChoose(int position, int type) {
        switch (type) {
            case 0:
                hintKbTwo();
                // Subtracts the adapter count minus one from the cap of 10. For example, a count
                // of 4 gives 10 - 3 = 7 further items allowed.
                int maxPic = 10 - (adapter.getCount() - 1);
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .isCamera(true)
                        .isWithVideoImage(true)//isWithVideoImage  是否可视频图片一起选择
                        .isAndroidQTransform(false)//兼容Androidq
                        .imageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .maxSelectNum(maxPic)
                        .isPageStrategy(true, 60, true)
                        .maxVideoSelectNum(maxPic)
                        .isPreviewImage(true)// 是否可预览图片(内部自带视频预览)
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否开启压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The whole batch is kept only if CommonUtils.checkTime accepts
                                // it; otherwise nothing from this pick is added.
                                if (CommonUtils.checkTime(getActivity(), result)) {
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
                // position must be a valid index into selectList, since the adapter shares this
                // list.
                selectList.remove(position);
                adapter.notifyDataSetChanged();
                break;


            case 2:
            case 3:
                // Builds one path per item, preferring the HTTP URL, then the real path, then the
                // plain path. Because every item adds exactly one entry, the tapped position still
                // points at the same item in PhotoDetailsActivity.
                List<String> strings = new ArrayList<>();
                for (LocalMedia s : selectList) {
                    if (!TextUtils.isEmpty(s.getHttpUrl())) {
                        strings.add(s.getHttpUrl());
                        continue;
                    }
                    if (!TextUtils.isEmpty(s.getRealPath())) {
                        strings.add(s.getRealPath());
                        continue;
                    }
                    strings.add(s.getPath());
                }
                MLog.e(new Gson().toJson(strings));
                Intent intent = new Intent(getActivity(), PhotoDetailsActivity.class);

                intent.putExtra("position", position);
                intent.putExtra("img", (Serializable) strings);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard before the camera opens. It only does so when the input method
        // is active and a focused view with a window token exists, because any of these can be
        // null or absent.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows a LifePaymentWindow. Whatever choice is made, the window is dismissed and the camera
     * opens under the same 10-item cap, but here with cropping turned on, unlike onChoose.
     */
    public void addPicture() {
        LifePaymentWindow paymentWindow = new LifePaymentWindow(getActivity());
        paymentWindow.setOnCheckingListener(type -> {
            paymentWindow.dimisWindow();
            int maxPic = 10 - (adapter.getCount() - 1);
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage())
                    .isCamera(true)
                    .isWithVideoImage(true)//isWithVideoImage  是否可视频图片一起选择
                    .isAndroidQTransform(false)//兼容Androidq
                    .imageEngine(GlideEngine.createGlideEngine())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(maxPic)
                    .isPageStrategy(true, 60, true)
                    .maxVideoSelectNum(maxPic)
                    .isPreviewImage(true)// 是否可预览图片(内部自带视频预览)
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否开启压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (CommonUtils.checkTime(getActivity(), result)) {
                                selectList.addAll(result);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
        paymentWindow.showWindow(rootView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public ExaminationDetailPresenter initPresenter() {
        return new ExaminationDetailPresenter(getActivity());
    }

    /**
     * 保留1位小数,四舍五入
     */
    public String getRoundUp(double a) {
        BigDecimal b = BigDecimal.valueOf(a);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used in startReportListActivity; on success the work is reloaded
        // so new reports appear in the completed-report list.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            presenter.workCheckItemWork(workProjectTaskId, bean.getCheckItemId());
        }
    }

    @Override
    public void uploadImg(UploadImgEntity entity) {

    }

    @Override
    public void workScaleMarks(CheckMarkEntity entity) {
        // Keeps a GradingDialog built from the returned marks in the dialog field.
        dialog = new GradingDialog(getActivity(), entity);
    }


    @Override
    public void workCheckItemWork(WorkCheckItemWorkEntity workCheckItemWorkEntity) {
        if (workCheckItemWorkEntity != null) {
            scoreType = workCheckItemWorkEntity.getScoreType();
            isShowModelWarn = workCheckItemWorkEntity.getIsShowModelWarn();
            fileAttachmentDaoList.clear();
            if (!ListUtils.isEmpty(workCheckItemWorkEntity.getFileAttachmentDaoList())) {
                // Three-column grid; a new adapter is created on every reload, for example after
                // returning from ReportListActivity.
                rvFile1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                fileAdapter = new BaseQuickAdapter<WorkCheckItemWorkEntity.FileAttachmentDao, BaseViewHolder>(R.layout.item_report_photo, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, WorkCheckItemWorkEntity.FileAttachmentDao item) {
                        helper.addOnClickListener(R.id.imgPictureDelete);
                        // Hides the delete icon on each existing attachment, since server-side
                        // files cannot be removed here.
                        helper.setGone(R.id.imgPictureDelete, false);
                        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.imgPicture));
                    }
                };

                rvFile1.setAdapter(fileAdapter);
                fileAdapter.setNewData(workCheckItemWorkEntity.getFileAttachmentDaoList());

                rvFile1.setVisibility(View.VISIBLE);
                rvFile.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                rvFile1.setVisibility(View.GONE);
                rvFile.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }
            if (workCheckItemWorkEntity.getCompleteReportWorkList() != null) {
                completeReportWorkList = workCheckItemWorkEntity.getCompleteReportWorkList();
            }
            // Existing report text is shown and locked, so an already reported item cannot be
            // edited; with no text the field stays editable.
            if (!TextUtils.isEmpty(workCheckItemWorkEntity.getCheckItemReportContent())) {
                etContent.setText(workCheckItemWorkEntity.getCheckItemReportContent());
                etContent.setEnabled(false);
            } else {
                etContent.setEnabled(true);
            }
            // The adapter is replaced only when there are reports; with an empty list the
            // RecyclerView keeps whatever adapter it already had.
            if (!ListUtils.isEmpty(completeReportWorkList)) {
                completeAdapter = new BaseQuickAdapter<WorkCheckItemWorkEntity.CompleteReportWorkDao, BaseViewHolder>(R.layout.item_complete_report, completeReportWorkList) {
                    @Override
                    protected void convert(BaseViewHolder helper, WorkCheckItemWorkEntity.CompleteReportWorkDao item) {
                        helper.addOnClickListener(R.id.ll);
                        helper.setText(R.id.tv_num, item.getReportNo());
                    }
                };
                rvCompleteReport.setAdapter(completeAdapter);
            }
        }
        checkData();
    }

    /**
     * 检查详情数据
     */

    public boolean checkData() {
        ColumnValue columnValue = new ColumnValue(getActivity());
        // Gson yields null when nothing is stored, which is handled by the null check below.
        PzxjOfflineBean offlineBean1 = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        if (offlineBean1 == null) {
            return true;
        }
        if (ListUtils.isEmpty(offlineBean1.list)) {
            return true;
        }
        for (PzxjOfflineBean.OfflineBean offlineBean : offlineBean1.list) {
            // Clears the canDelete flags on this parsed copy. checkData never writes the copy
            // back, so these flags do not change storage.
            if (offlineBean.type == 1) {
                //离线任务数据
                offlineBean.canDelete = false;
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    taskBean.checkWorkDataBean.setCanDelete(false);
                }
            }
        }
        PzxjOfflineBean.OfflineBean.TaskBean beanList = null;
        for (PzxjOfflineBean.OfflineBean offlineBean : offlineBean1.list) {
            if (offlineBean.type == 2) {
                //离线提交-- 检查详情数据
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    // A task matches when its workProjectTaskId and checkItemId equal this
                    // screen's values. For a file with no HTTP URL, that file must also exist on
                    // disk and pass CommonUtils.checkTime1. The break only leaves the file loop,
                    // so the last matching task in the list wins.
                    for (LocalMedia localMedia : taskBean.checkWorkDataBean.getFiles()) {
                        if (TextUtils.isEmpty(localMedia.getHttpUrl())) {
                            String url = "";
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                url = localMedia.getRealPath();
                            } else {
                                url = localMedia.getPath();
                            }
                            File file = new File(url);
                            MLog.e(file.exists() + "--" + CommonUtils.checkTime1(getActivity(), localMedia) + "--" + (taskBean.workProjectTaskId == workProjectTaskId) + "--" + (taskBean.checkWorkDataBean.getCheckItemId() == bean.getCheckItemId()));
                            MLog.e(taskBean.workProjectTaskId + "--" + workProjectTaskId + "--" + taskBean.checkWorkDataBean.getCheckItemId() + "--" + bean.getCheckItemId());
                            if (file.exists() && CommonUtils.checkTime1(getActivity(), localMedia) && taskBean.workProjectTaskId == workProjectTaskId && taskBean.checkWorkDataBean.getCheckItemId() == bean.getCheckItemId()) {
                                beanList = taskBean;
                                break;
                            }
                        } else {
                            if (taskBean.workProjectTaskId == workProjectTaskId && taskBean.checkWorkDataBean.getCheckItemId() == bean.getCheckItemId()) {
                                beanList = taskBean;
                                break;
                            }
                        }
                    }
                }
            }
        }


        if (beanList != null) {
            // An effectively final copy is needed so the dialog lambdas can capture it.
            PzxjOfflineBean.OfflineBean.TaskBean finalBeanList = beanList;
            // Only BUTTON_NEGATIVE starts an upload; any other button just falls through. When
            // isShowModelWarn is 1, a second dialog is shown: its positive button uploads and its
            // negative button closes the activity.
            DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "您是否要上传此检查详情的离线数据？", "确定上传", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        if (isShowModelWarn == 1) {
                            DialogUtils.getInstance().showPZAlertDialogChoose(getActivity(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            ((ExaminationDetailPresenter) presenter).videoCompress
                                                    (finalBeanList.checkWorkDataBean.getFiles(), finalBeanList.checkWorkDataBean, bean, finalBeanList.workProjectName, finalBeanList.thirdProjectId, finalBeanList.workProjectTaskId, finalBeanList.categoryName, finalBeanList.workProjectTaskName, finalBeanList.score, finalBeanList.totalScore, true);

                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            getActivity().finish();
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            });
                        } else {

                            ((ExaminationDetailPresenter) presenter).videoCompress
                                    (finalBeanList.checkWorkDataBean.getFiles(), finalBeanList.checkWorkDataBean, bean, finalBeanList.workProjectName, finalBeanList.thirdProjectId, finalBeanList.workProjectTaskId, finalBeanList.categoryName, finalBeanList.workProjectTaskName, finalBeanList.score, finalBeanList.totalScore, true);

                        }
                        break;
                    default:
                        break;
                }
            });

            // false tells the caller that a pending offline submission was found and offered.
            return false;

        }

        return true;
    }

    @Override
    public void checkUser(ReportHistoryCheckUserEntity data) {

    }


    @Override
    public void commitCheckWork(Object o, boolean isOffline) {
        if (isOffline) {
            ColumnValue columnValue = new ColumnValue(getActivity());
            PzxjOfflineBean offlineBean1 = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
            for (PzxjOfflineBean.OfflineBean offlineBean : offlineBean1.list) {
                if (offlineBean.type == 1) {
                    //离线任务数据
                    offlineBean.canDelete = false;
                } else {
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                        taskBean.checkWorkDataBean.setCanDelete(false);
                    }
                }
            }
            for (PzxjOfflineBean.OfflineBean offlineBean : offlineBean1.list) {
                if (offlineBean.type == 2) {
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                        for (LocalMedia localMedia : taskBean.checkWorkDataBean.getFiles()) {
                            if (TextUtils.isEmpty(localMedia.getHttpUrl())) {
                                String url = "";
                                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    url = localMedia.getRealPath();
                                } else {
                                    url = localMedia.getPath();
                                }
                                File file = new File(url);
                                if (file.exists() && CommonUtils.checkTime1(getActivity(), localMedia) && taskBean.workProjectTaskId == workProjectTaskId && taskBean.checkWorkDataBean.getCheckItemId() == bean.getCheckItemId()) {
                                    // The same task may be marked several times, once per
                                    // qualifying file; the result is the same.
                                    taskBean.checkWorkDataBean.setCanDelete(true);
                                }
                            } else {
                                if (taskBean.workProjectTaskId == workProjectTaskId && taskBean.checkWorkDataBean.getCheckItemId() == bean.getCheckItemId()) {
                                    taskBean.checkWorkDataBean.setCanDelete(true);
                                }
                            }
                        }
                    }
                }
            }
            List<PzxjOfflineBean.OfflineBean> canDeleteBeans = new ArrayList<>();
            for (PzxjOfflineBean.OfflineBean offlineBean : offlineBean1.list) {
                // canDelete was cleared for every type-1 entry in the first loop, so all of them
                // are kept.
                if (offlineBean.type == 1) {
                    //离线任务数据
                    if (!offlineBean.canDelete) {
                        canDeleteBeans.add(offlineBean);
                    }
                } else {
                    List<PzxjOfflineBean.OfflineBean.TaskBean> canDeleteTaskBeans = new ArrayList<>();
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                        if (!taskBean.checkWorkDataBean.isCanDelete()) {
                            canDeleteTaskBeans.add(taskBean);
                        }
                    }
                    // Keeps only unmarked tasks; a type-2 entry left with no tasks is dropped
                    // entirely.
                    offlineBean.taskBeans = canDeleteTaskBeans;
                    if (!ListUtils.isEmpty(offlineBean.taskBeans)) {
                        canDeleteBeans.add(offlineBean);
                    }
                }
            }

            offlineBean1.list = canDeleteBeans;
            // The pruned list replaces the whole stored value.
            columnValue.setOffline(new Gson().toJson(offlineBean1));
        }
        ShowToast.showToast(getActivity(), "提交成功");
        // Closes the screen after both fresh and offline submissions.
        getActivity().finish();
    }

    @Override
    public void onRequireSuccess(RequireBean requireBean) {
        // Fills the requirement texts but leaves the section's visibility to the toggle in
        // initView.
        this.requireBean = requireBean;
        tvCheckContent.setText(this.requireBean.getCheckContent());
        tvImgRequirement.setText(this.requireBean.getImgRequirement());
    }

    @Override
    public void offlineSave() {

        // Closes the host activity once the presenter reports an offline save.
        getActivity().finish();
    }

    @Override
    public void onError(String api, String msg) {
        // Logs the API name with the message and shows only the message to the user; the screen
        // stays open.
        LogUtil.loge(api + "  ,  " + msg);
        ShowToast.showToast(getActivity(), msg);
    }

}
