/*
 * Shows one problem's detail, loaded by the uuid from the launching intent. onCreate checks the
 * uuid, wires the header record button and the before/after toggles, then asks the presenter.
 * onGetDetailSuccess keeps the result in mDetail and fills the views, choosing which sections to
 * show from the number of records. The toggles swap the image between the first patrol and first
 * reform picture, and the time between mTimeBefore and mTimeAfter. The record button hands mDetail
 * to ImgsProblemHistoryActivity.
 */
package hik.business.bbg.pephone.problem.finish.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.ProblemRecord;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;

public class FinishDetailActivity extends MVPBaseActivity<FinishDetailContract.View, FinishDetailPresenter> implements FinishDetailContract.View {
    /**
     * The uuid extra is required. The source type extra may be absent, in which case null is
     * passed on to the presenter.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    private TextView tvTime, tvBeforeReform, tvAfterReform;
    private ProblemDetail mDetail;
    private ImageView iv;
    /**
     * Times shown for the before and after toggles. mTimeAfter is set only when there are more
     * than two records and otherwise stays null.
     */
    private String mTimeBefore, mTimeAfter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_finishdetail_activity);

        String problemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        String sourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);
        // Without a uuid nothing can be loaded, so the screen closes right away.
        if (stringEmpty(problemUuid)) {
            toastError("mProblemUuid为空");
            finish();
            return;
        }

        initHeadView("");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.bbg_pephone_ic_24_jilu);
        ivRight.setOnClickListener(onClickListener);

        TextView tvState = (TextView) $(R.id.tvState);
        tvState.setText(R.string.bbg_pephone_problem_status_finish);
        tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_head_tag_finish);
        tvTime = (TextView) $(R.id.tvTime);

        iv = (ImageView) $(R.id.iv);
        tvBeforeReform = (TextView) $(R.id.tvBefore);
        tvBeforeReform.setOnClickListener(onClickListener);
        tvAfterReform = (TextView) $(R.id.tvAfter);
        tvAfterReform.setOnClickListener(onClickListener);

        // The wait indicator is hidden again in both the success and the failure callback.
        showWait();
        mPresenter.getDetail(problemUuid, sourceType);
    }

    @Override
    public void onGetDetailSuccess(ProblemDetail detail) {
        mDetail = detail;
        tvTitle.setText(detail.getEvaluateItem());

        tvBeforeReform.setEnabled(true);
        tvAfterReform.setEnabled(true);

        Glide.with(mActivity)
                .load(HiServiceManager.getInstance().getGlideUrl(ProblemCommon.getFirstPicUrl(detail.getPatrolPicUrl())))
                .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                .into(iv);
        // The before toggle starts selected, matching the patrol picture that was just requested.
        tvBeforeReform.setSelected(true);
        ((TextView) $(R.id.tvName)).setText(detail.getCameraName());
        ((TextView) $(R.id.tvItemName)).setText(Html.fromHtml(String.format(
                getResources().getString(R.string.bbg_pephone_problem_itemname_score),
                detail.getEvaluateItem(),
                detail.getScore())));
        ((TextView) $(R.id.tvReformerName)).setText(detail.getReformerName());
        if (detail.getProblemDescList() == null || detail.getProblemDescList().isEmpty()) {
            $(R.id.tvProblems).setVisibility(View.GONE);
        } else {
            // Descriptions are joined with "|", and then the trailing pipe is removed. For
            // example, ["a","b"] becomes "a|b|" and then "a|b".
            String problems = "";
            for (String problemItem :
                    detail.getProblemDescList()) {
                problems += problemItem + "|";
            }
            if (problems.length() > 0) {
                problems = problems.substring(0, problems.length() - 1);
            }
            ((TextView) $(R.id.tvProblems)).setText(problems);
        }

        // With no record list, the copy-to, comment and time views are left as they are and the
        // method ends early.
        if (detail.getRecordList() == null) {
            hideWait();
            return;
        }
        String ccPerson = "";
        // The first record with a non-empty cc person name is used. If none has one, tvCopyTo is
        // hidden.
        for (ProblemRecord record : detail.getRecordList()) {
            if (!stringEmpty(record.getCcPersonName())) {
                ccPerson = record.getCcPersonName();
                break;
            }
        }
        TextView tvCopyTo = (TextView) $(R.id.tvCopyTo);
        tvCopyTo.setText(getString(R.string.bbg_pephone_problem_copyto_format, ccPerson));
        tvCopyTo.setVisibility(stringEmpty(ccPerson) ? View.GONE : View.VISIBLE);

        mTimeBefore = detail.getEvaluateTime();
        // With exactly one record, only its comment is shown. The reformer, comment and
        // image-switch sections are hidden. With exactly two records, neither branch runs.
        if (detail.getRecordList().size() == 1) {
            String comment = detail.getRecordList().get(0).getComment();
            ((TextView) $(R.id.tvReformComment)).setText(comment);
            $(R.id.tvReformComment).setVisibility(stringEmpty(comment) ? View.GONE : View.VISIBLE);

            $(R.id.rlReformer).setVisibility(View.GONE);
            $(R.id.tvReformerComment).setVisibility(View.GONE);
            $(R.id.rlComment).setVisibility(View.GONE);
            $(R.id.llImageSwitch).setVisibility(View.GONE);
        } else if (detail.getRecordList().size() > 2) {
            String reformComment = "";
            try {
                reformComment = detail.getRecordList().get(detail.getRecordList().size() - 1).getComment();
            } catch (Exception e) {

            }
            ((TextView) $(R.id.tvReformComment)).setText(reformComment);
            $(R.id.tvReformComment).setVisibility(stringEmpty(reformComment) ? View.GONE : View.VISIBLE);

            String reformerComment = detail.getRecordList().get(1).getComment();
            ((TextView) $(R.id.tvReformerComment)).setText(reformerComment);
            $(R.id.tvReformerComment).setVisibility(stringEmpty(reformerComment) ? View.GONE : View.VISIBLE);

            String comment = detail.getRecordList().get(0).getComment();
            // An empty comment is replaced with a single space, so edtComment never holds empty
            // text.
            if (stringEmpty(comment)) {
                comment = " ";
            }
            ((EditText) $(R.id.edtComment)).setText(comment);

            mTimeAfter = detail.getRecordList().get(1).getHandleTime();
        }

        tvTime.setText(mTimeBefore);

        hideWait();
    }

    @Override
    public void onGetDetailFail(String msg) {
        hideWait();
        toastError(msg);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivRight) {
                // Taps on the record button are ignored until a detail has loaded.
                if (mDetail == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, ImgsProblemHistoryActivity.class);
                intent.putExtra("KEY_PROBLEM_DETAIL", mDetail);
                startActivity(intent);
            } else if (v == tvBeforeReform) {
                // The two toggles work as a pair: selecting one deselects the other and switches
                // both the time and the image.
                tvBeforeReform.setSelected(true);
                tvAfterReform.setSelected(false);
                tvTime.setText(mTimeBefore);
                Glide.with(mActivity)
                        .load(HiServiceManager.getInstance().getGlideUrl(ProblemCommon.getFirstPicUrl(mDetail.getPatrolPicUrl())))
                        .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                        .into(iv);
            } else if (v == tvAfterReform) {
                tvBeforeReform.setSelected(false);
                tvAfterReform.setSelected(true);
                // Shows null unless the detail had more than two records.
                tvTime.setText(mTimeAfter);
                Glide.with(mActivity)
                        .load(HiServiceManager.getInstance().getGlideUrl(ProblemCommon.getFirstPicUrl(mDetail.getReformPicUrl())))
                        .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                        .into(iv);
            }
        }
    };
}
