/*
 * Builds an inspection form for one checkpoint from the PointStatusBean passed in the intent,
 * checks the answers, and submits them through UploadPatrolResultPresenter, adding a report when
 * any answer falls outside its normal range. Each detail item becomes a TextItemView,
 * MediaItemView or CheckBoxItemView inside llContainer, keyed by a view id kept in listId, and the
 * item's PointPatrolResultBean rides in the view tag so that file uploads and validation can
 * update it. On open and on restart the screen asks for the evaluation state and then the report
 * state, one after the other, to decide whether the rating panel and the previous-report panel are
 * shown. Submitting runs getCheckData first; any abnormal answers are collected in rangeValueList,
 * which sends the flow through the report prompt and report dialogs before the result is uploaded.
 * Presenter callbacks at the bottom close loading, update the panels and finish the activity on
 * success.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.patrol.bean.AbnormalBean;
import com.bradedex.housekeeper.patrol.bean.OptionBean;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
import com.bradedex.housekeeper.patrol.bean.PointPatrolResultBean;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.bean.ReportEvaluationStateBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.constract.UploadPatrolResultContract;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.presenter.UploadPatrolResultPresenter;
import com.bradedex.housekeeper.patrol.weight.CheckBoxItemView;
import com.bradedex.housekeeper.patrol.weight.MediaItemView;
import com.bradedex.housekeeper.patrol.weight.TextItemView;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PatrolResultActivity extends BaseActivity<UploadPatrolResultContract.View, UploadPatrolResultPresenter> implements UploadPatrolResultContract.View {


    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.tv_patrol_person)
    TextView tvPatrolPerson;
    @BindView(R.id.tv_patrol_time)
    TextView tvPatrolTime;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.rb_satisfy)
    RadioButton rbSatisfy;
    @BindView(R.id.rb_discontent)
    RadioButton rbDiscontent;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.rb_evaluation)
    RatingBar rbEvaluation;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    /**
     * Result built by getCheckData on submit, kept so the report confirm dialog can attach the
     * report to it and upload it later.
     */
    private UploadResultBean mResultBean;
    /**
     * View ids of the generated item views, in item order; getCheckData walks them in this order,
     * so the first failing required item is the one reported.
     */
    private List<Integer> listId = new ArrayList<>();
    /**
     * Shown-position text sent as completeLocation; it starts as a not-yet-located message and is
     * replaced by each location callback.
     */
    private String location = "暂未获取到位置";
    /**
     * Format strings filled with the item name through String.format when a required answer or
     * required photo is missing.
     */
    private String checkFormat = "%s 项为必填项";
    private String checkFormatPho = "请上传%s的图片";
    private double latitude = 0d;
    private double longitude = 0d;
    /**
     * Checkpoint data from the intent; initView reads it without a null check, so the activity
     * needs the "point_info" extra.
     */
    private PointStatusBean mPointResultBean;
    /**
     * Report built by getReportParam; its remark prefills the report dialog and its sceneId is set
     * from the chosen report type.
     */
    private UploadReportBean mReportBean;
    private String mPointId;
    /**
     * Time the page was opened, sent as the result's reactionTime; it is set once in initLocation
     * and not updated when the location arrives.
     */
    private String mLocationTime;
    private static final String RESOURCE_TIP = "已经达到资源上传最大的数量";
    /**
     * When an item's resource list reaches 9 entries, or a video path is added, onActivityResult
     * marks that item's adapter as full.
     */
    private static final int MAX_IMAGE = 9;
    private static final int MAX_VIDEO = 1;
    /**
     * Both views belong to the report confirm dialog and are replaced each time that dialog is
     * built; the type picker writes into the current tvReportType.
     */
    private TextView tvReportType;
    private EditText etContent;
    /**
     * Adapter and dialog for the report-type picker are created on first use and reused on later
     * calls.
     */
    private BaseQuickAdapter<PatrolReportTypeBean, BaseViewHolder> reportTypeAdapter;
    private Dialog reportTypeDialog;
    /**
     * Request code checked before the item-view lookup in onActivityResult; it can't equal an item
     * id because those are multiples of 2576.
     */
    private static final int REQUEST_CODE_TO_REPORT_TYPE = 1117;
    private LocationClient mLocationClient;
    /**
     * valueId of the selected report type, sent as the report's sceneId and used to highlight the
     * matching row in the picker.
     */
    private String reportTypeID;
    /**
     * Set when the keyboard hid a visible rating panel, so the panel is shown again only if it had
     * been visible before.
     */
    private boolean isNeedShowDialog;
    /**
     * Held only when the server reports an unfinished previous report; its report number feeds the
     * detail link and the satisfied or unsatisfied calls.
     */
    private ReportEvaluationStateBean mReportStateBean;
    /**
     * Held only when the evaluation state is not "1"; its recordsDetailsId is needed to send a
     * rating with the submit.
     */
    private ReportEvaluationStateBean mPatrolStateBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_result;
    }

    @Override
    public UploadPatrolResultPresenter initPresenter() {
        return new UploadPatrolResultPresenter(this);
    }

    /**
     * Reads the checkpoint, starts the state requests, builds the item views, then wires listeners
     * and starts location; buildViews needs mPointResultBean first.
     */
    @Override
    protected void initView() {
        setTitle("巡更结果");
        showBackwardView(true);
        showForwardViewColor(Color.parseColor("#D71438"));
        showForwardView("去评价", true);
        mPointResultBean = (PointStatusBean) getIntent().getSerializableExtra("point_info");
        mPointId = mPointResultBean.getDotId();
        tvPointName.setText(mPointResultBean.getDotName());
        //获取上次巡更的状态
        getState(true);
        initContentView(mPointResultBean);
        initListener();
        initLocation();
    }

    /**
     * Sends one of the two state requests with the user info plus taskId; when offline it returns
     * without a request, so both panels keep their layout visibility.
     */
    private void getState(boolean isEvaluate) {
        if (!NetWorksUtils.isConnected(this)) {
            return;
        }

        // A new HashMap is built from the user info map, so putting taskId here leaves the map
        // from getUserInfoMap unchanged.
        Map<String, Object> params = new HashMap(ServiceGenerator.getUserInfoMap());
        params.put("taskId", mPointResultBean.getTaskId());
        showDialog(false);
        // Called with true first; getEvaluationStateNext then calls this with false, so the report
        // state request always follows the evaluation state response.
        if (isEvaluate) {
            presenter.getEvaluateState(params);
        } else {
            presenter.getReportState(params);
        }
    }

    /**
     * Abnormal answers found by getCheckData; a non-empty list sends submit through the report
     * dialogs, and it is cleared on report cancel, report success or report error.
     */
    private List<AbnormalBean> rangeValueList = new ArrayList<>();

    /**
     * Sets up keyboard handling, the satisfied/unsatisfied choice and the rating bar.
     */
    private void initListener() {

        new KeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                //弹出键盘
                tvSubmit.setVisibility(View.GONE);
                // The submit bar and rating panel are hidden while the keyboard is up; the panel
                // is restored 100 ms after the keyboard hides, only if it was visible before.
                if (llEvaluation.getVisibility() == View.VISIBLE) {
                    isNeedShowDialog = true;
                    llEvaluation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHide() {
                //隐藏键盘
                tvSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvSubmit.setVisibility(View.VISIBLE);
                        if (isNeedShowDialog) {
                            llEvaluation.setVisibility(View.VISIBLE);
                            isNeedShowDialog = false;
                        }
                    }
                },100);

            }
        });

        // Each change of the radio choice opens a confirm dialog; rb_satisfy leads to a score of
        // 5, the other choice to restarting the previous report.
        rgBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 满意 ，不满意
                if (i == R.id.rb_satisfy) {
                    showSureDialog(true);
                } else {
                    showSureDialog(false);
                }
            }
        });

        // Only user changes are stored, so a rating set in code leaves patrolEvaluateScore as it
        // was; a bar value of 4.0 is stored as "4.0".
        rbEvaluation.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                patrolEvaluateScore = rating + "";
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Opens the evaluation screen for this checkpoint; onRestart refreshes the panels when the
     * user comes back.
     */
    @Override
    protected void onForward(View forwardView) {
        if (mPointResultBean == null) {
            ToastUtil.toast(this, "点位信息不全，请退出页面重试");
        } else {
            Intent intent = new Intent(this, PatrolEvaluationActivity.class);
            intent.putExtra("point_id", mPointId);
            intent.putExtra("is_ap_point", mPointResultBean.getIsAppoint());
            startActivity(intent);
        }
    }

    /**
     * Reloads both states when returning from another screen, since an evaluation made there can
     * change which panels are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getState(true);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Submit and close both fall through to hiding the rating panel after the switch; the report
     * link and unknown ids return early and leave it as is.
     */
    @OnClick({R.id.tv_submit, R.id.tv_code, R.id.iv_close})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // A null result means a required item failed validation and a toast has already
                // been shown, so nothing is sent.
                mResultBean = getCheckData();
                if (mResultBean == null) return;
                // The rating is sent on its own request before the result upload, and only when a
                // rating was chosen and the evaluation state carries a recordsDetailsId.
                if (!TextUtils.isEmpty(patrolEvaluateScore))
                    if (mPatrolStateBean != null && !TextUtils.isEmpty(mPatrolStateBean.getRecordsDetailsId())) {
                        Map<String, Object> patrolParams = new HashMap(ServiceGenerator.getUserInfoMap());
                        patrolParams.put("recordsDetailsId", mPatrolStateBean.getRecordsDetailsId());
                        patrolParams.put("score", getIntScore(patrolEvaluateScore));
                        presenter.doEvaluatePatrol(patrolParams);
                    }
                // Abnormal answers delay the result upload until the report dialog is confirmed;
                // otherwise the result goes out at once.
                if (rangeValueList.size() > 0) {
                    mReportBean = getReportParam();
                    showPromptDialog();
                } else {
                    presenter.uploadPatrolResult(mResultBean);
                }
                break;
            case R.id.tv_code:
                String pointName = mPointResultBean.getDotName();
                // Uses mReportStateBean, which getReportStateNext sets when it makes this link
                // visible.
                PatrolReportDetailActivity.startActivity(this, mReportStateBean.getReprotNum(), pointName);
                return;
            case R.id.iv_close:

                break;
            default:
                return;
        }
        llEvaluation.setVisibility(View.GONE);
    }

    /**
     * Rating bar value as text, empty until the user moves the bar.
     */
    private String patrolEvaluateScore = "";

    /**
     * Turns the stored rating text into an int by dropping a trailing zero and then a trailing
     * dot: "4.0" becomes "4." and then "4", parsed as 4. Text with no dot, or a dot at index 0,
     * gives 0.
     */
    private int getIntScore(String patrolEvaluateScore) {
        int index = patrolEvaluateScore.indexOf(".");
        if(index > 0){
            return Integer.parseInt(patrolEvaluateScore.replaceAll("0+?$", "").replaceAll("[.]$", ""));
        }else{
            return 0;
        }

    }

    /**
     * Records the open time, then starts a location client whose listener keeps the latest
     * coordinates and position text in fields that getCheckData reads at submit time.
     */
    public void initLocation() {
        mLocationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        LocationService locationService = new LocationService(this);
        mLocationClient = new LocationClient(this);
        mLocationClient.setLocOption(locationService.getDefaultLocationClientOption());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null callback leaves the previous values, so the initial placeholder text is
                // kept until a location arrives.
                if (null != location) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    PatrolResultActivity.this.location = location.getSemaAptag();
                }
            }
        });
        mLocationClient.start();
    }

    /**
     * Compresses the picked image with Luban and uploads the compressed file on success; on
     * failure the progress dialog is closed, a toast is shown and nothing is uploaded.
     */
    private void compressImage(View view, String path) {
        Luban.with(PatrolResultActivity.this)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(view, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.cancelProgressDialog();
                        PatrolResultActivity.this.onShowToast(R.string.get_phoyo_failure);
                    }
                }).launch();
    }

    /**
     * Uploads a file, then adds the returned URL, with its commas removed, to the front of the
     * item's comma-separated file list held in the view tag. With files "a" and a new URL "b",
     * files becomes "b,a". The progress dialog shown by startUploadFile is closed here on success.
     */
    private void uploadFile(View view, File file) {
        OkGoClient.Instance().uploadFile(file, new OkGoClient.IOnUploadFileListener() {
            @Override
            public void onSuccess(UploadFileBean.DataBean bean) {
                if (view instanceof MediaItemView) {
                    MediaItemView mediaItemView = (MediaItemView) view;
                    PointPatrolResultBean detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                    // Commas are removed because the files field uses the comma as its separator.
                    String path = bean.getImageUrl().replaceAll(",", "");
                    if (!TextUtils.isEmpty(detailBean.getFiles())) {
                        path += ("," + detailBean.getFiles());
                    }
                    detailBean.setFiles(path);
                    mediaItemView.setTag(detailBean);
                } else if (view instanceof CheckBoxItemView) {
                    CheckBoxItemView mediaItemView = (CheckBoxItemView) view;
                    PointPatrolResultBean detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                    String path = bean.getImageUrl().replaceAll(",", "");
                    if (!TextUtils.isEmpty(detailBean.getFiles())) {
                        path += ("," + detailBean.getFiles());
                    }
                    detailBean.setFiles(path);
                    mediaItemView.setTag(detailBean);
                } else if (view instanceof TextItemView) {
                    TextItemView mediaItemView = (TextItemView) view;
                    PointPatrolResultBean detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                    String path = bean.getImageUrl().replaceAll(",", "");
                    if (!TextUtils.isEmpty(detailBean.getFiles())) {
                        path += ("," + detailBean.getFiles());
                    }
                    detailBean.setFiles(path);
                    mediaItemView.setTag(detailBean);
                }
                UIUtils.cancelProgressDialog();
            }

            @Override
            public void onError(String error) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(PatrolResultActivity.this, TextUtils.isEmpty(error) ? "文件上传失败" : error);
            }
        });
    }

    /**
     * Online, shows a progress dialog and uploads, compressing only paths ending in "png" first.
     * Offline, the local path itself is added to the item's file list in the same newest-first
     * form, so validation still sees a file.
     */
    private void startUploadFile(View view, String url) {
        File remoteFile = new File(url);
        if (NetWorksUtils.isConnected(this)) {
            UIUtils.showLoadingProgressDialog(this, "文件上传中..", false);
            if (url.endsWith("png")) {
                compressImage(view, url);
            } else {
                uploadFile(view, remoteFile);
            }
        } else {
            PointPatrolResultBean detailBean = null;
            String path = "";
            if (view instanceof MediaItemView) {
                MediaItemView mediaView = (MediaItemView) view;
                detailBean = (PointPatrolResultBean) mediaView.getTag();
                path = url.replaceAll(",", "");
            } else if (view instanceof CheckBoxItemView) {
                CheckBoxItemView mediaItemView = (CheckBoxItemView) view;
                detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                path = url.replaceAll(",", "");
            } else if (view instanceof TextItemView) {
                TextItemView mediaItemView = (TextItemView) view;
                detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                path = url.replaceAll(",", "");
            }
            if (detailBean != null) {
                if (!TextUtils.isEmpty(detailBean.getFiles())) {
                    path += ("," + detailBean.getFiles());
                }
                detailBean.setFiles(path);
                view.setTag(detailBean);
            }
        }
    }

    /**
     * Creates one item view per detail bean and adds it to llContainer, giving item i the view id
     * i * 2576, so the third item gets 5152. The same id goes into listId even when no view is
     * added for that item type, and getCheckData skips ids that match no view.
     */
    public void initContentView(PointStatusBean statusBean) {
        List<PointPatrolResultBean> data = statusBean.getDetailsVOS();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PointPatrolResultBean bean = data.get(i);
                List<String> allData = null;
                String ids = bean.getFiles();
                if (!TextUtils.isEmpty(ids)) {
                    // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                    // that can grow.
                    List<String> list = Arrays.asList(ids.split(","));
                    allData = new ArrayList<>(list);
                }
                listId.add(i * 2576);
                switch (bean.getItemType()) {
                    case 1:
                        // Type 1 takes decimal numbers and gets the reference range both as hint
                        // and as bounds for the abnormal check in getCheckData.
                        TextItemView temperatureTextView = new TextItemView(this, i * 2576, bean.getNeedShoot());
                        temperatureTextView.setTag(bean);
                        temperatureTextView.setItemName(bean.getItemName(), bean.getIsNecessary() == 1);
                        temperatureTextView.setItemEditType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        temperatureTextView.setItemHint("正常范围：" + bean.getRefLow() + "-" + bean.getRefHigh());
                        temperatureTextView.setReferenceRangeValue(bean.getRefLow(), bean.getRefHigh());
                        // Files already on the bean are shown again only when needShoot isn't 1;
                        // type 3 media items below show them without this condition.
                        if (bean.getNeedShoot() != 1 && allData != null && allData.size() > 0) {
                            temperatureTextView.setAdapterData(allData);
                            temperatureTextView.setCheckSample(bean.getItemUrl());
                        }
                        llContainer.addView(temperatureTextView);
                        break;
                    case 2:
                        TextItemView text = new TextItemView(this, i * 2576, bean.getNeedShoot());
                        text.setTag(bean);
                        text.setItemName(bean.getItemName(), bean.getIsNecessary() == 1);
                        text.setItemEditType(InputType.TYPE_CLASS_TEXT);
                        text.setItemHint(TextUtils.isEmpty(bean.getRefContent()) ? "" : "参考值：" + bean.getRefContent());
                        if (bean.getNeedShoot() != 1 && allData != null && allData.size() > 0) {
                            text.setAdapterData(allData);
                            text.setCheckSample(bean.getItemUrl());
                        }
                        llContainer.addView(text);
                        break;
                    case 3:
                        // Type 3 holds only media; the sample comes from itemUrl.
                        MediaItemView mediaItemView = new MediaItemView(this, i * 2576, bean.getNeedShoot());
                        mediaItemView.setTag(bean);

                        mediaItemView.setCheckSample(bean.getItemUrl());
                        mediaItemView.setItemName(bean.getItemName(), bean.getIsNecessary() == 1);
                        if (allData != null && allData.size() > 0) {
                            mediaItemView.setAdapterData(allData);
                        }
                        llContainer.addView(mediaItemView);
                        break;
                    case 4:
                        // A failure while building a type 4 item is printed and that item gets no
                        // view, so getCheckData finds nothing for its id and leaves it out of the
                        // result.
                        try {
                            CheckBoxItemView viewChild = new CheckBoxItemView(this, i * 2576, bean.getNeedShoot());
                            viewChild.setTag(bean);
                            viewChild.setItemName(bean.getItemName(), bean.getIsNecessary() == 1);
                            if (bean.getNeedShoot() != 1 && allData != null && allData.size() > 0) {
                                viewChild.setAdapterData(allData);
                                viewChild.setCheckSample(bean.getItemUrl());
                            }
                            List<OptionBean> list = bean.getStandardDetailsOption();
                            if (list != null && list.size() > 0) {
                                viewChild.setCheckBoxItems(list);
                                viewChild.setDefaultOption();
                            }
                            llContainer.addView(viewChild);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Handles two kinds of result: a report type picked on another screen, or a picked file whose
     * request code is the id of the item view that asked for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled pick.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_TO_REPORT_TYPE) {
            if (tvReportType != null) {
                TypeListBean.RowsBean reportResultData = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                tvReportType.setText(reportResultData.name);
                reportTypeID = reportResultData.valueId;
            }
            return;
        }
        // The path is added to the view's list before uploading; with 9 entries, or a path
        // containing "mp4", the item stops taking more resources.
        String path = data.getStringExtra("path");
        View itemView = llContainer.findViewById(requestCode);
        if (itemView instanceof MediaItemView) {
            MediaItemView mediaItemView = (MediaItemView) itemView;
            mediaItemView.addResource(path);
            if (mediaItemView.getListData().size() == MAX_IMAGE || path.contains("mp4")) {
                mediaItemView.setAdapterFull();
            }
            startUploadFile(mediaItemView, path);
        } else if (itemView instanceof CheckBoxItemView) {
            CheckBoxItemView mediaItemView = (CheckBoxItemView) itemView;
            mediaItemView.addResource(path);
            if (mediaItemView.getListData().size() == MAX_IMAGE || path.contains("mp4")) {
                mediaItemView.setAdapterFull();
            }
            startUploadFile(mediaItemView, path);
        } else if (itemView instanceof TextItemView) {
            TextItemView mediaItemView = (TextItemView) itemView;
            mediaItemView.addResource(path);
            if (mediaItemView.getListData().size() == MAX_IMAGE || path.contains("mp4")) {
                mediaItemView.setAdapterFull();
            }
            startUploadFile(mediaItemView, path);
        }
    }

    private void showReportErrorDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_patrol, null, true);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvContent.setText("巡更结果异常数据提交失败，是否重新提交？");
        DialogUtil.customViews(this, view, 0.7);
        DialogUtil.setCancelOutside(false);
        tvCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(place ->
        {
            //取消提交
            DialogUtil.dismissDialog();
            ToastUtil.toast(this, "提交成功");
            finish();
        });
        tvSure.setOnClickListener(place ->
        {
            //重新提交
            DialogUtil.dismissDialog();
            showLoading();

        });
    }

    /**
     * Non-cancellable prompt with only the confirm button visible; it leads to the report confirm
     * dialog and cannot be dismissed otherwise.
     */
    private void showPromptDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_patrol, null, true);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvContent.setText("你的巡更结果存在异常，需进行报事");
        tvCancel.setVisibility(View.GONE);
        tvSure.setText("去报事");
        DialogUtil.customViews(this, view, 0.8);
        DialogUtil.setCancelOutside(false);
        DialogUtil.setCancelable(false);
        tvSure.setOnClickListener(place ->
        {
            //去报事
            DialogUtil.dismissDialog();
            showReportConfirmDialog();
        });
    }

    /**
     * Bottom dialog where the report type and content are entered; confirming attaches the report
     * to mResultBean and uploads both in one call, while cancelling clears rangeValueList and
     * sends nothing.
     */
    private void showReportConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_patrol_report, null, true);
        RelativeLayout rlReportType = (RelativeLayout) view.findViewById(R.id.rl_reportType);
        tvReportType = (TextView) view.findViewById(R.id.tv_reportType);
        etContent = (EditText) view.findViewById(R.id.et_content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        DialogUtil.customViewShowBottom(this, view);
        DialogUtil.setCancelOutside(false);
        DialogUtil.setCancelable(false);

        //设置报事默认值
        String defaultContent = mReportBean.getRemark();
        // The default content is the remark from getReportParam; the cursor is placed at its end.
        if (!TextUtils.isEmpty(defaultContent)) {
            etContent.setText(defaultContent);
            etContent.setSelection(defaultContent.length());
        }
        // Tapping the type row asks the presenter for the type list; getReportSuccess then opens
        // the picker, which writes into tvReportType and reportTypeID.
        rlReportType.setOnClickListener(place ->
        {
            //获取报事类型
            presenter.getReportType();
        });
        tvCancel.setOnClickListener(place ->
        {
            //取消
            rangeValueList.clear();
            DialogUtil.dismissDialog();
        });
        tvConfirm.setOnClickListener(place ->
        {
            //确认，提交报事
            String content = etContent.getText().toString();
            // Both the type text and the content must be non-empty before anything is sent.
            if (TextUtils.isEmpty(tvReportType.getText().toString())) {
                ToastUtil.toast(this, "报事分类不能为空");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.toast(this, "报事内容不能为空");
                return;
            }
            mReportBean.setRemark(content);
            mReportBean.setSceneId(reportTypeID);
            showLoading();
            // The report goes inside the result, so a single uploadPatrolResult call submits both.
            mResultBean.setSubReportDto(mReportBean);
            presenter.uploadPatrolResult(mResultBean);
            DialogUtil.dismissDialog();
        });
    }

    /**
     * Shows the report-type list in a bottom dialog. The dialog keeps the view inflated on its
     * first call, and since the same adapter instance backs that list, setNewData refreshes it on
     * later calls.
     */
    private void showReportTypeDialog(List<PatrolReportTypeBean> listData) {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_patrol_report_type, null, true);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv_report_type);
        if (reportTypeDialog == null) {

            reportTypeDialog = new Dialog(this, R.style.Dialog_FS);
            reportTypeDialog.setContentView(popView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            reportTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = reportTypeDialog.getWindow().getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            reportTypeDialog.onWindowAttributesChanged(p);
        }
        if (reportTypeAdapter == null) {
            reportTypeAdapter = new BaseQuickAdapter<PatrolReportTypeBean, BaseViewHolder>(R.layout.item_report_type) {
                @Override
                protected void convert(BaseViewHolder helper, PatrolReportTypeBean item) {
                    TextView tvName = helper.getView(R.id.tv_type_name);
                    // The row whose valueId equals reportTypeID is drawn in the accent color, all
                    // others in black; picking a row sets both values and dismisses the dialog.
                    if (item.getValueId().equals(reportTypeID)) {
                        tvName.setTextColor(Color.parseColor("#D71438"));
                    } else {
                        tvName.setTextColor(Color.parseColor("#000000"));
                    }
                    tvName.setText(item.getName());
                    tvName.setOnClickListener(place ->
                    {
                        tvReportType.setText(item.getName());
                        reportTypeID = item.getValueId();
                        if (reportTypeDialog != null && reportTypeDialog.isShowing()) {
                            reportTypeDialog.dismiss();
                        }
                    });

                }
            };
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(reportTypeAdapter);
        reportTypeAdapter.setNewData(listData);
        reportTypeDialog.show();
    }

    /**
     * Walks the item views in listId order, stops with a toast and null at the first required item
     * left empty, and otherwise builds the upload bean. As a side effect it adds each abnormal
     * answer to rangeValueList, which onViewClicked checks right after.
     */
    private UploadResultBean getCheckData() {
        rangeValueList.clear();
        UploadResultBean resultBean = new UploadResultBean();
        List<UploadResultBean.DetailsVOSBean> resultList = new ArrayList<>();
        for (Integer id : listId) {
            UploadResultBean.DetailsVOSBean bean = new UploadResultBean.DetailsVOSBean();
            View view = llContainer.findViewById(id);
            PointPatrolResultBean detailBean = null;

            // Media items pass when their resource list is non-empty; the required-photo check
            // below is applied to checkbox and text items only, when needShoot is above 1.
            if (view instanceof MediaItemView) {
                MediaItemView mediaItemView = (MediaItemView) view;
                detailBean = (PointPatrolResultBean) mediaItemView.getTag();
                //判断是否已经上传完成
                if (detailBean.getIsNecessary() == 1 && (mediaItemView.getListData() == null || mediaItemView.getListData().size() == 0)) {
                    Toast.makeText(this, String.format(checkFormat, detailBean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
            } else if (view instanceof CheckBoxItemView) {
                CheckBoxItemView checkBoxItemView = (CheckBoxItemView) view;
                detailBean = (PointPatrolResultBean) checkBoxItemView.getTag();
                //判断是否已经上传完成
                if (detailBean.getIsNecessary() == 1 && TextUtils.isEmpty(checkBoxItemView.getCheckData())) {
                    Toast.makeText(this, String.format(checkFormat, detailBean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                if (detailBean.getIsNecessary() == 1 && detailBean.getNeedShoot() > 1 && TextUtils.isEmpty(detailBean.getFiles())) {
                    Toast.makeText(this, String.format(checkFormatPho, detailBean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                OptionBean optionBean = checkBoxItemView.getCheckOptionData();
                // A non-null abnormal value from the checkbox view marks the chosen option as
                // abnormal; its text and the item's files go into the report list.
                if (checkBoxItemView.getAbnormalValue() != null) {
                    AbnormalBean abnormalBean = new AbnormalBean(detailBean.getId(), detailBean.getItemName(), optionBean.getContent());
                    abnormalBean.setImgUrl(detailBean.getFiles());
                    rangeValueList.add(abnormalBean);
                }
                // Reads the chosen option's id and content with no null check, so every checkbox
                // item must have an option selected at this point.
                bean.setAnOption(optionBean.getId() + "");
                bean.setAnOptionQue(optionBean.getContent());
            } else if (view instanceof TextItemView) {
                TextItemView textItemView = (TextItemView) view;
                detailBean = (PointPatrolResultBean) textItemView.getTag();
                //判断是否已经上传完成
                if (detailBean.getIsNecessary() == 1 && TextUtils.isEmpty(textItemView.getEditText())) {
                    Toast.makeText(this, String.format(checkFormat, detailBean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                if (detailBean.getIsNecessary() == 1 && detailBean.getNeedShoot() > 1 && TextUtils.isEmpty(detailBean.getFiles())) {
                    Toast.makeText(this, String.format(checkFormatPho, detailBean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                //文字
                if (detailBean.getItemType() == 2) {
                    // Type 2 answers go to anContent; every other text item is numeric and goes to
                    // anValue after the range check.
                    bean.setAnContent(textItemView.getEditText());
                    //数字
                } else {
                    //判断是否超出最大正常值
                    if (textItemView.getAbnormalValue() != 0) {
                        // A non-zero abnormal value from the text view means the number is outside
                        // the reference range given in initContentView.
                        AbnormalBean abnormalBean = new AbnormalBean(detailBean.getId(), detailBean.getItemName(), textItemView.getEditText());
                        abnormalBean.setImgUrl(detailBean.getFiles());
                        rangeValueList.add(abnormalBean);
                    }
                    bean.setAnValue(textItemView.getEditText());
                }

            }
            // Ids whose view was not built, or is not one of the three item types, are skipped
            // here.
            if (detailBean == null) continue;
            // File URLs are sent only when needShoot isn't 1, matching the condition under which
            // initContentView shows stored files.
            if (detailBean.getNeedShoot() != 1) {
                bean.setAnUrl(detailBean.getFiles());
            }
            bean.setId(detailBean.getId());
            bean.setItemName(detailBean.getItemName());
            bean.setItemType(detailBean.getItemType() + "");
            bean.setStandardDetails(mPointResultBean.getStandardDetailsId());
            resultList.add(bean);
        }

        // Checkpoint fields come from the intent bean and user fields from the stored user info;
        // netStatus is always 1 here.
        resultBean.setDetailsVOS(resultList);
        resultBean.setDotId(mPointResultBean.getDotId());
        resultBean.setTaskId(mPointResultBean.getTaskId());
        resultBean.setStandardId(mPointResultBean.getStandardId() + "");
        resultBean.setNetStatus(1);
        resultBean.setUserId(MyApplication.getUserId_2());
        resultBean.setIsAppoint(mPointResultBean.getIsAppoint());
        resultBean.setCategoryId(mPointResultBean.getCategoryId());
        resultBean.setCategoryName(mPointResultBean.getCategoryName());
        resultBean.setProId(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        resultBean.setProName(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgName());
        resultBean.setRegionId(mPointResultBean.getRegionId());
        resultBean.setRegionName(mPointResultBean.getRegionName());
        resultBean.setPosition(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getPosition());
        resultBean.setUserName(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName() + " " + CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        resultBean.setProjectId(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        // An empty location falls back to a fixed not-located text.
        resultBean.setCompleteLocation(TextUtils.isEmpty(location) ? "未获取到位置" : location);
        resultBean.setReactionTime(mLocationTime);
        return resultBean;
    }

    /**
     * Builds the report from the user info and rangeValueList: subjectId joins the abnormal item
     * ids with commas, deviceImage joins their image lists, and the remark starts as the
     * checkpoint name line that the dialog prefills.
     */
    private UploadReportBean getReportParam() {
        UploadReportBean reportBean = new UploadReportBean();
        reportBean.setPhone(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        reportBean.setPointId(mPointResultBean.getDotId());
        String proId = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId();
        reportBean.setProId(proId);
        reportBean.setProjectId(proId);
        reportBean.setUserId(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getUserId());
        reportBean.setUserName(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName());
        reportBean.setRoleIds(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getRoleCode());
        StringBuilder abnormalIds = new StringBuilder();
        StringBuilder media = new StringBuilder();
        String remark = "报事地点：" + tvPointName.getText().toString() + ";\n";
        // Image lists get a comma only after non-empty text: ids 7 and 9 with images "" and "b"
        // give subjectId "7,9" and deviceImage "b"; with images "a" and "b" they give "a,b".
        for (int i = 0; i < rangeValueList.size(); i++) {
            AbnormalBean bean = rangeValueList.get(i);
            abnormalIds.append(bean.getId());
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                if (media.length() > 0) {
                    media.append(",");
                }
                media.append(bean.getImgUrl());
            }
            if (i != rangeValueList.size() - 1) {
                abnormalIds.append(",");
            }
        }
        reportBean.setSubjectId(abnormalIds.toString());
        reportBean.setRemark(remark);
        reportBean.setDeviceImage(media.toString());
        reportBean.setTaskId(mPointResultBean.getTaskId());
        return reportBean;
    }

    /**
     * Online, a successful upload finishes the screen; offline, a dialog says the data was stored
     * locally, and either button posts the integer 1 on the default EventBus before finishing.
     */
    @Override
    public void uploadPatrolResultSuccess() {
        hideLoading();
        if (NetWorksUtils.isConnected(this)) {
            ToastUtil.toast(this, "提交成功");
            finish();
        } else {
            SeeContentDialog dialog = new SeeContentDialog(this, "数据已提交至本地，有网络时将在后台自动上传，不符合上传规则将会退回");
            dialog.setShowTitle();
            dialog.setListener(new SeeContentDialog.IOnDialogClickListener() {
                @Override
                public void onAffirmClick() {
                    EventBus.getDefault().post(1);
                    finish();
                }

                @Override
                public void onCancelClick() {
                    EventBus.getDefault().post(1);
                    finish();
                }
            });
            dialog.show();
        }

    }

    @Override
    public void uploadPatrolResultError(String message) {
        hideLoading();
        ToastUtil.toast(this, StringUtils.isBlank(message) ? "提交失败" : message);
    }

    /**
     * Report success clears the abnormal list so a later submit starts with none.
     */
    @Override
    public void uploadReportSuccess(UploadReportBean response) {
        rangeValueList.clear();
        ToastUtil.toast(this, "提交成功");
        finish();
    }

    /**
     * A report failure also clears the list, so submitting again rebuilds it from the current
     * answers.
     */
    @Override
    public void reportError(String error) {
        hideLoading();
        rangeValueList.clear();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for confirmation of the satisfied or unsatisfied choice. Satisfied sends the report
     * number with a score of 5; unsatisfied first restarts the report, and doRestartReportSuccess
     * then sends a score of 3.
     */
    private void showSureDialog(boolean isSatisfied) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_patrol, null, true);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvContent.setText(isSatisfied ? "对上次报事的处理效果是否满意？" : "不满意将重新生成一条报事,是否生成报事？");
        DialogUtil.customViews(this, view, 0.8);
        DialogUtil.setCancelOutside(false);
        DialogUtil.setCancelable(false);
        tvCancel.setOnClickListener(v -> DialogUtil.dismissDialog());
        tvSure.setOnClickListener(place ->
        {
            DialogUtil.dismissDialog();
            Map<String, Object> params = new HashMap(ServiceGenerator.getUserInfoMap());
            showDialog(false);
            if (isSatisfied) {
                //满意
                params.put("reportNum", mReportStateBean.getReprotNum());
                // A satisfied answer is always sent as the fixed score 5.
                params.put("score", 5);
                presenter.doEvaluateReport(params);

            } else {
                //不满意
                params.put("reportNum", mReportStateBean.getReprotNum());
                // Restarting needs both the report number and the records detail id from
                // mReportStateBean.
                params.put("recordsDetailsId", mReportStateBean.getRecordsDetailsId());
                presenter.doRestartReport(params);
            }

        });
    }

    /**
     * The picker opens only for a non-empty list; an empty or null list just closes loading.
     */
    @Override
    public void getReportSuccess(List<PatrolReportTypeBean> list) {
        hideLoading();
        if (list != null && list.size() != 0) {
            showReportTypeDialog(list);
        }
    }

    @Override
    public void getReportError(String e) {
        hideLoading();
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }

    /**
     * A score of 3 is sent only after the restart succeeds; a false result sends nothing more.
     */
    @Override
    public void doRestartReportSuccess(boolean success) {
        if (success) {
            Map<String, Object> params = new HashMap(ServiceGenerator.getUserInfoMap());
            params.put("reportNum", mReportStateBean.getReprotNum());
            params.put("score", 3);
            presenter.doEvaluateReport(params);
        } else {
            hideLoading();
        }
    }

    @Override
    public void doRestartReportError(String error) {
        hideLoading();
        ToastUtil.toast(this, TextUtils.isEmpty(error) ? "重启报事失败" : error);
    }

    /**
     * After a successful rating the report panel is hidden, which can also hide the whole rating
     * area if the evaluation panel is already hidden.
     */
    @Override
    public void doEvaluateReportSuccess(boolean success) {
        hideLoading();
        if (success) {
            rlReport.setVisibility(View.GONE);
            checkEvaluateVisibility();
            ToastUtil.toast(this, "提交成功");
        }
    }

    @Override
    public void doEvaluateReportError(String error) {
        hideLoading();
        ToastUtil.toast(this, TextUtils.isEmpty(error) ? "提交失败" : error);
    }

    /**
     * Starts the report state request first, then shows the evaluation panel with name and time in
     * HTML only when the state is present and its evaluateStatus is not "1".
     */
    @Override
    public void getEvaluationStateNext(ReportEvaluationStateBean stateBean) {
        //获取报事状态
        getState(false);
        if (stateBean != null && !"1".equals(stateBean.getEvaluateStatus())) {
            mPatrolStateBean = stateBean;
            rlEvaluate.setVisibility(View.VISIBLE);
            String patrolName = "巡更人：" + "<font color=\"#333333\">" + stateBean.getPetrolUserName() + "</font>";
            tvPatrolPerson.setText(Html.fromHtml(patrolName));
            String patrolTime = "巡更时间:" + "<font color=\"#333333\">" + stateBean.getPetrolTime() + "</font>";
            tvPatrolTime.setText(Html.fromHtml(patrolTime));
        } else {
            rlEvaluate.setVisibility(View.GONE);
        }
        checkEvaluateVisibility();
    }

    /**
     * Last step of the state chain, so it closes the loading dialog; the report panel shows only
     * when the state is present and reportStatus is not "2", with the number as a link.
     */
    @Override
    public void getReportStateNext(ReportEvaluationStateBean stateBean) {
        hideLoading();
        if (stateBean != null && !"2".equals(stateBean.getReportStatus())) {
            mReportStateBean = stateBean;
            rlReport.setVisibility(View.VISIBLE);
            String reportCode = "报事编号：" + "<font color=\"#333333\">" + stateBean.getReprotNum() + "</font>" +
                    "<font color=\"#576B94\">" + "(点击查看报事)" + "</font>";
            tvCode.setText(Html.fromHtml(reportCode));

        } else {
            rlReport.setVisibility(View.GONE);
        }
        checkEvaluateVisibility();
    }

    /**
     * On error the rating area and evaluation panel are hidden; no report state request is made on
     * this path.
     */
    @Override
    public void getEvaluationStateError(String error) {
        hideLoading();
        llEvaluation.setVisibility(View.GONE);
        rlEvaluate.setVisibility(View.GONE);
        checkEvaluateVisibility();
    }

    @Override
    public void getReportStateError(String error) {
        hideLoading();
        rlReport.setVisibility(View.GONE);
        checkEvaluateVisibility();
    }

    /**
     * The rating area is shown when either panel is VISIBLE and hidden when both are GONE; this
     * class only sets VISIBLE or GONE on the two panels.
     */
    private void checkEvaluateVisibility() {
        if (rlReport.getVisibility() == View.GONE && rlEvaluate.getVisibility() == View.GONE) {
            llEvaluation.setVisibility(View.GONE);
        } else if (rlReport.getVisibility() == View.VISIBLE || rlEvaluate.getVisibility() == View.VISIBLE) {
            llEvaluation.setVisibility(View.VISIBLE);
        }
    }
}
