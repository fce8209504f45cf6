/*
 * Shows one problem in its reforming stage and lets the responsible person capture a new picture
 * from the problem's camera and submit a reform comment with it. onCreate reads the problem UUID
 * and source type from the Intent, wires the views and asks the presenter for the detail, which
 * comes back through onGetDetailSuccess or onGetDetailFail. mDetail stays null until that answer
 * arrives, so the history and capture buttons do nothing before it. A successful capture stores
 * captureUrl, which submitting requires, and enables switching the image between the patrol
 * picture and the capture. On submit success the screen closes and the problem UUID is broadcast.
 */
package hik.business.bbg.pephone.problem.reforming.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.utils.EditTextUtil;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.checking.detail.CheckingDetailActivity;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description:问题 - "整改中" -
 */

public class ReformingDetailActivity extends MVPBaseActivity<ReformingDetailContract.View, ReformingDetailPresenter> implements ReformingDetailContract.View {

    /**
     * Intent extra keys under which callers put the problem UUID and the source type.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    /**
     * Set once in onCreate; used for the detail request and for the refresh and EventBus post
     * after submitting.
     */
    private String mProblemUuid;
    /**
     * Null until the detail loads; the history and capture clicks return early while it is null.
     */
    private ProblemDetail mDetail;

    private ImageView iv;
    private View tvBefore;
    private View tvAfter;
    private TextView tvBottomLeft;
    private TextView tvBottomRight;

    /**
     * First patrol picture URL, shown when tvBefore is tapped; left empty when the detail has no
     * patrol picture.
     */
    private String errorUrl = "";
    /**
     * URL from the latest successful capture; empty means no capture yet, and submit is refused
     * until it is set.
     */
    private String captureUrl = "";
    private EditText edtComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbg_pephone_reforming_activity);
        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        String sourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);
        // A missing UUID ends the screen before any view is wired or request sent.
        if (stringEmpty(mProblemUuid)) {
            toastError("mProblemUuid为空");
            finish();
            return;
        }

        initHeadView("");

        // Header right icon opens the problem history screen.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.bbg_pephone_ic_24_jilu);
        ivRight.setOnClickListener(onClickListener);
        ((TextView) $(R.id.tvState)).setText(R.string.bbg_pephone_problem_status_reforming);

        iv = (ImageView) $(R.id.iv);
        tvBefore = $(R.id.tvBefore);
        tvBefore.setOnClickListener(onClickListener);
        // Both before/after toggles stay hidden until onCaptureSuccess reveals them.
        tvBefore.setVisibility(View.GONE);
        tvAfter = $(R.id.tvAfter);
        tvAfter.setOnClickListener(onClickListener);
        tvAfter.setVisibility(View.GONE);
        tvBottomLeft = (TextView) $(R.id.tvBottomLeft);
        tvBottomLeft.setOnClickListener(onClickListener);
        tvBottomRight = (TextView) $(R.id.tvBottomRight);
        tvBottomRight.setOnClickListener(onClickListener);

        edtComment = (EditText) $(R.id.edtComment);
        // Emoji input is blocked and the comment is capped at 256 characters.
        edtComment.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(256)});
        edtComment.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // When stringFilter changes the text, the filtered text replaces it and the cursor
                // moves to the end; setText fires this watcher again, and that second pass stops
                // because the text no longer changes.
                String str = EditTextUtil.stringFilter(s.toString());
                if (!str.equals(s.toString())) {
                    edtComment.setText(str);
                    edtComment.setSelection(str.length());
                }
            }
        });

        // The presenter's callbacks call hideWait before delivering each result.
        showWait();
        mPresenter.getDetail(mProblemUuid, sourceType);
    }

    private View.OnClickListener onClickListener = v -> {
        if (v == ivRight) {
            if (mDetail == null) {
                return;
            }
            // Passes the whole loaded detail to the history screen.
            Intent goto1 = new Intent(mActivity, ImgsProblemHistoryActivity.class);
            goto1.putExtra("KEY_PROBLEM_DETAIL", mDetail);
            startActivity(goto1);

        } else if (v == tvBottomLeft) {
            if (mDetail == null) {
                return;
            }
            // Prefers the camera of the first patrol picture; any exception there, such as a null
            // or empty picture list, falls back to the detail's own cameraUuid.
            String cameraUuid;//点位ID
            try {
                cameraUuid = mDetail.getPatrolPicUrl().get(0).getCameraUuid();
            } catch (Exception e) {
                cameraUuid = mDetail.getCameraUuid();
            }
            if (TextUtils.isEmpty(cameraUuid)) {
                toastError("抓图失败，cameraUuid=null");
                return;
            }
            showWait();
            // The answer arrives in onCaptureSuccess or onCaptureFail.
            mPresenter.capture(cameraUuid, mDetail.getPresetPointIndex());

        } else if (v == tvBottomRight) {
            // Submitting needs a captured picture first.
            if (stringEmpty(captureUrl)) {
                toastShort(R.string.bbg_pephone_problem_capture_not_perform);
                return;
            }
            String str = edtComment.getText().toString();
            ReqReformSubmit reform = new ReqReformSubmit();
            reform.setReformComment(str);
            reform.setProblemUuid(mDetail.getProblemUuid());
            reform.setSourceType(mDetail.getSourceType());
            // Exactly one CaptureBean is sent; its camera is always mDetail.getCameraUuid(),
            // whichever camera the capture used, and the preset index goes in as a string.
            List<CaptureBean> captureBeans = new ArrayList<>();
            CaptureBean captureBean = new CaptureBean();
            captureBean.setPictureUrl(captureUrl);
            captureBean.setCameraUuid(mDetail.getCameraUuid());
            captureBean.setPresetPointIndex(String.valueOf(mDetail.getPresetPointIndex()));
            captureBeans.add(captureBean);
            reform.setReformPictureDetail(captureBeans);
            showWait();
            mPresenter.reformSubmit(reform);
        } else if (v == tvBefore) {
            // The selected flags mark which of the two pictures is currently shown in iv.
            Glide.with(mActivity).load(HiServiceManager.getInstance().getGlideUrl(errorUrl)).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(iv);
            tvBefore.setSelected(true);
            tvAfter.setSelected(false);
        } else if (v == tvAfter) {
            Glide.with(mActivity).load(HiServiceManager.getInstance().getGlideUrl(captureUrl)).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(iv);
            tvBefore.setSelected(false);
            tvAfter.setSelected(true);
        }
    };

    @Override
    public void onGetDetailSuccess(ProblemDetail detail) {
        // Status 2 and 3 open their own screens and finish this one without touching the views;
        // any other status is shown here.
        switch (detail.getProblemStatus()) {
            case 2:
                //去"整改审核中"界面
                Intent goto3 = new Intent(mActivity, CheckingDetailActivity.class);
                goto3.putExtra("KEY_PROBLEM_UUID", detail.getProblemUuid());
                goTo(goto3);
                finish();
                return;
            case 3:
                //去"已完成"界面
                Intent goto4 = new Intent(mActivity, FinishDetailActivity.class);
                goto4.putExtra("KEY_PROBLEM_UUID", detail.getProblemUuid());
                goTo(goto4);
                finish();
                return;
        }
        // Stored only after the redirect check, which enables the history and capture buttons.
        mDetail = detail;
        tvTitle.setText(detail.getEvaluateItem());
        ((TextView) $(R.id.tvName)).setText(detail.getCameraName());
        ((TextView) $(R.id.tvTime)).setText(detail.getEvaluateTime());
        ((TextView) $(R.id.tvItemName)).setText(Html.fromHtml(String.format(getResources().getString(R.string.bbg_pephone_problem_itemname_score), detail.getEvaluateItem(), detail.getScore())));
        ((TextView) $(R.id.tvReformerName)).setText(detail.getReformerName());
        // Descriptions are joined with "|" and the trailing separator removed, so ["a","b"] gives
        // "a|b|" and then "a|b".
        List<String> problemDescList = detail.getProblemDescList();
        if (problemDescList == null || problemDescList.isEmpty()) {
            $(R.id.tvProblems).setVisibility(View.GONE);
        } else {
            String problems = "";
            for (String problem : problemDescList) {
                problems += problem + "|";
            }
            if (problems.length() > 0) {
                problems = problems.substring(0, problems.length() - 1);
            }
            ((TextView) $(R.id.tvProblems)).setText(problems);
        }
        // Patrol picture, latest return comment and copy-to names are read only when there is at
        // least one record.
        if (detail.getRecordList() != null && !detail.getRecordList().isEmpty()) {
            //"整改中"界面需要的数据：最近一次的退回意见，整改照片（检查照片），
            String resubmitText = "";
            // If reading the first patrol picture throws, errorUrl is cleared and the latest
            // comment is not read either, so resubmitText stays empty.
            try {
                errorUrl = detail.getPatrolPicUrl().get(0).getPictureUrl();
                resubmitText = detail.getRecordList().get(detail.getRecordList().size() - 1).getComment();
            } catch (Exception e) {
                errorUrl = "";
            }

            ((TextView) $(R.id.tvTime)).setText(detail.getEvaluateTime());
            Glide.with(mActivity).load(HiServiceManager.getInstance().getGlideUrl(errorUrl)).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(iv);
            ((TextView) $(R.id.tvReformComment)).setText(resubmitText);
            // The last record is taken as the latest; the copy-to row is hidden when it has no
            // names.
            String copyTo = detail.getRecordList().get(detail.getRecordList().size() - 1).getCcPersonName();
            if (stringEmpty(copyTo)) {
                $(R.id.tvCopyTo).setVisibility(View.GONE);
            } else {
                ((TextView) $(R.id.tvCopyTo)).setText(getString(R.string.bbg_pephone_problem_copyto_format, copyTo));
            }
        }
        //根据情况显示不同的状态
        if (detail.isHasPrivilege()) {//是整改负责人
            // Only users with privilege keep the capture/submit bar and the comment box; others
            // see the reformer row instead.
            $(R.id.rlReformer).setVisibility(View.GONE);
        } else {
            $(R.id.rlBottom).setVisibility(View.GONE);
            $(R.id.rlComment).setVisibility(View.GONE);
            $(R.id.rlReformer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDetailFail(String errorMsg) {
        // On failure the screen stays open with empty fields and mDetail null.
        toastError(errorMsg);
    }

    @Override
    public void onCaptureSuccess(String captureUrl) {
        // Stores the URL submit needs, reveals both toggles and selects the "after" one to match
        // the picture loaded below.
        this.captureUrl = captureUrl;
        tvBefore.setVisibility(View.VISIBLE);
        tvAfter.setVisibility(View.VISIBLE);
        tvBefore.setEnabled(true);
        tvAfter.setEnabled(true);
        tvBefore.setSelected(false);
        tvAfter.setSelected(true);
        Glide.with(mActivity).load(HiServiceManager.getInstance().getGlideUrl(this.captureUrl)).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(iv);
        toastShort(R.string.bbg_pephone_problem_reform_capture_success);
    }

    @Override
    public void onCaptureFail(String errorMsg) {
        toastError(errorMsg);
    }

    @Override
    public void onSubmitSuccess() {
        toastLong(R.string.bbg_pephone_problem_reform_apply_success);
        setResult(RESULT_OK);
        finish();
        ProblemCommon.refreshTodoList(mProblemUuid);
        EventBus.getDefault().post(mProblemUuid, "KEY_REFORM_SUBMIT_SUCCESS");
    }

    @Override
    public void onSubmitFail(String errorMsg) {
        toastError(errorMsg);
    }
}
