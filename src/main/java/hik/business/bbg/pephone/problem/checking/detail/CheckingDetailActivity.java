/*
 * Shows one problem awaiting review with before and after photos, and lets the reviewer pass or
 * reject it, optionally after drawing on the after photo. onCreate checks the extras and asks the
 * presenter for the detail. onGetDetailSuccess either redirects to another screen for status 1 or
 * 3, or fills the page. Pressing pass or reject runs a chain: save the edited photo, uploadImage,
 * onUploadSuccess, checkSubmit, onSubmitSuccess; an unedited photo jumps straight to
 * onUploadSuccess. mDetail, mCheckResult, mOutPath and isScrawlPerformed carry state between these
 * steps, so the buttons do nothing until a detail has loaded.
 */
package hik.business.bbg.pephone.problem.checking.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.ProblemRecord;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.utils.EditTextUtil;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;
import hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity;
import hik.common.ebg.scrawl.ScrawlCache;
import hik.common.ebg.scrawl.DoodleActivity;
import hik.common.hi.framework.manager.HiModuleManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description : 待复核详情
 */
public class CheckingDetailActivity extends MVPBaseActivity<DetailContract.View, DetailPresenter> implements DetailContract.View {


    /**
     * Request code for the drawing screen; its result replaces the after photo.
     */
    private static final int REQ_SCRAWL = 101;
    /**
     * Values sent as the check result: 1 for pass, 2 for reject.
     */
    public static final int RESULT_PASS = 1;
    public static final int RESULT_UNPASS = 2;
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOUCE_TYPE = "KEY_SOUCE_TYPE";
    private TextView tvTime, tvUnpass, tvPass, tvBeforeReform, tvAfterReform;
    private ImageView ivBefore, ivAfter;
    private EditText edtComment;


    private ProblemDetail mDetail;
    /**
     * Handle times for the before and after tabs, taken from the last and first records; both stay
     * null when the detail has fewer than two records, so the tabs then show an empty time.
     */
    private String mTimeBefore, mTimeAfter;
    private String mProblemUuid;
    /**
     * PNG path for the edited after photo, built once per loaded detail.
     */
    private String mOutPath;
    /**
     * Set only after the drawing screen returns RESULT_OK; decides whether pass or reject saves
     * and uploads a picture first.
     */
    private boolean isScrawlPerformed = false;

    /**
     * Pass or reject choice, held between the button press and onUploadSuccess, which copies it
     * into the request.
     */
    private int mCheckResult;

    private View.OnClickListener onClickListener = v -> {

        // ivRight is the header button; it opens the history screen with the whole loaded detail.
        if (v == ivRight) {
            if (mDetail == null) return;
            Intent intent = new Intent(mActivity, ImgsProblemHistoryActivity.class);
            intent.putExtra("KEY_PROBLEM_DETAIL", mDetail);
            startActivity(intent);
        } else if (v == tvUnpass || v == tvPass) {
            if (mDetail == null) return;
            // The wait dialog stays up through upload and submit; onUploadFail and onSubmitFail
            // hide it, and a successful submit closes the screen.
            showWait();
            mCheckResult = v == tvUnpass ? RESULT_UNPASS : RESULT_PASS;
            if (isScrawlPerformed) {
                // The edited bitmap is written to mOutPath first because uploadImage sends a file,
                // not a bitmap.
                boolean isSave = ImageUtils.save(getBitmap(ivAfter), mOutPath, Bitmap.CompressFormat.PNG);
                if (isSave) {
                    mPresenter.uploadImage(mOutPath, 1);
                } else {
                    // When saving fails, nothing is uploaded or submitted.
                    hideWait();
                    toastError("图片上传失败，请检查应用权限");
                }
            } else {
                // With no drawing, the upload is skipped and the review is submitted with an empty
                // URL, which onUploadSuccess treats as no picture.
                onUploadSuccess("", 0);
            }
        } else if (v == tvBeforeReform) {
            // Only ivBefore's visibility changes between the tabs; ivAfter is left as it is.
            tvBeforeReform.setSelected(true);
            tvAfterReform.setSelected(false);
            ivBefore.setVisibility(View.VISIBLE);
            tvTime.setText(mTimeBefore);
        } else if (v == tvAfterReform) {
            tvBeforeReform.setSelected(false);
            tvAfterReform.setSelected(true);
            ivBefore.setVisibility(View.GONE);
            tvTime.setText(mTimeAfter);
        } else if (v == ivAfter) {
            if (mDetail == null) return;
            // Hands the after bitmap currently shown to the drawing screen; after an earlier edit
            // this is the edited bitmap, so edits build on each other.
            gotoScrawl(getBitmap(ivAfter));
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        setContentView(R.layout.bbg_pephone_checking_activity);

        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        String sourceType = getIntent().getStringExtra(KEY_SOUCE_TYPE);

        // Both extras are required; if either is empty, the screen closes before any view is set
        // up or request is sent.
        if (stringEmpty(mProblemUuid) || stringEmpty(sourceType)) {
            toastError("mProblemUuid或sourceType为空");
            finish();
            return;
        }

        initHeadView("");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.bbg_pephone_ic_24_jilu);
        ivRight.setOnClickListener(onClickListener);

        TextView tvState = (TextView) $(R.id.tvState);
        tvState.setText(R.string.bbg_pephone_problem_status_checking);
        tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_head_tag_checking);

        tvTime = (TextView) $(R.id.tvTime);
        ivBefore = (ImageView) $(R.id.ivBefore);
        ivAfter = (ImageView) $(R.id.ivAfter);
        ivAfter.setOnClickListener(onClickListener);

        tvBeforeReform = (TextView) $(R.id.tvBefore);
        tvBeforeReform.setOnClickListener(onClickListener);
        tvAfterReform = (TextView) $(R.id.tvAfter);
        tvAfterReform.setOnClickListener(onClickListener);

        tvUnpass = (TextView) $(R.id.tvBottomLeft);
        tvUnpass.setText(R.string.bbg_pephone_problem_check_unpass);
        tvUnpass.setOnClickListener(onClickListener);
        tvPass = (TextView) $(R.id.tvBottomRight);
        tvPass.setText(R.string.bbg_pephone_problem_check_pass);
        tvPass.setOnClickListener(onClickListener);

        edtComment = (EditText) $(R.id.edtComment);
        // Comments are limited to 256 characters, and emoji are refused as they are typed.
        edtComment.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(),new InputFilter.LengthFilter(256)});
        edtComment.addTextChangedListener(new DefaultTextWatcher(){
            @Override
            public void afterTextChanged(Editable editSable) {
                super.afterTextChanged(editSable);
                // Text that gets past the filters is cleaned again. Setting the cleaned text
                // re-enters this watcher, but the second pass finds nothing to change, so the loop
                // ends after one round.
                String content = EditTextUtil.stringFilter(editSable.toString());
                if(!content.equals(editSable.toString())){
                    edtComment.setText(content);
                    edtComment.setSelection(content.length());
                }
            }
        });
        // If the detail request fails, the presenter hides this wait dialog.
        showWait();
        mPresenter.getDetail(mProblemUuid, sourceType);
    }

    /**
     * Returns null when the image view holds no BitmapDrawable.
     */
    private Bitmap getBitmap(ImageView imageView) {
        Drawable d = imageView.getDrawable();
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        } else {
            return null;
        }
    }

    private void gotoScrawl(Bitmap bitmap) {
        // The bitmap travels through ScrawlCache rather than the intent; onActivityResult reads the
        // result back from the same cache.
        ScrawlCache.put(bitmap);
        goForResult(new Intent(mActivity, DoodleActivity.class), REQ_SCRAWL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled drawing leaves the photo and isScrawlPerformed unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_SCRAWL:
                isScrawlPerformed = true;
                ivAfter.setImageBitmap(ScrawlCache.get());
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail) {
        // Status 3 and status 1 are handled by other screens, so the matching detail activity
        // opens with the same UUID and this one closes without filling any view.
        switch (problemDetail.getProblemStatus()) {
            case 3: {

                Intent intent = new Intent(mActivity, FinishDetailActivity.class);
                intent.putExtra(KEY_PROBLEM_UUID, problemDetail.getProblemUuid());
                goTo(intent);
                this.finish();
                return;
            }
            case 1: {
                Intent intent = new Intent(mActivity, ReformingDetailActivity.class);
                intent.putExtra(KEY_PROBLEM_UUID, problemDetail.getProblemUuid());
                goTo(intent);
                this.finish();
                return;
            }
            default:
                break;

        }


        mDetail = problemDetail;
        // Joins the module directory, the problem UUID and the current time in milliseconds; for
        // example, UUID abc at time 12345 gives .../abc12345.png, so each load gets a new file
        // name.
        mOutPath = HiModuleManager.getInstance().getCurrentModuleDirectory(mActivity) + "/" + mDetail.getProblemUuid() + System.currentTimeMillis() + ".png";
        tvTitle.setText(problemDetail.getEvaluateItem());

        tvBeforeReform.setEnabled(true);
        tvBeforeReform.setSelected(true);
        Glide.with(mActivity)
                .load(HiServiceManager.getInstance().getGlideUrl(ProblemCommon.getFirstPicUrl(mDetail.getPatrolPicUrl())))
                .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                .into(ivBefore);
        // The after photo is loaded as a bitmap so that getBitmap can read it back for drawing and
        // saving.
        Glide.with(mActivity).asBitmap()
                .load(HiServiceManager.getInstance().getGlideUrl(ProblemCommon.getFirstPicUrl(mDetail.getReformPicUrl())))
                .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                .into(ivAfter);
        tvAfterReform.setEnabled(true);


        ((TextView) $(R.id.tvName)).setText(problemDetail.getCameraName());
        ((TextView) $(R.id.tvItemName)).setText(Html.fromHtml(String.format(getResources().getString(R.string.bbg_pephone_problem_itemname_score), problemDetail.getEvaluateItem(), problemDetail.getScore())));

        ((TextView) $(R.id.tvReformerName)).setText(problemDetail.getReformerName());

        // Joins the description strings with '|' and drops the trailing separator: ["a","b"] gives
        // "a|b". An empty list leaves the label empty, and a null list leaves it untouched.
        String copy = "";
        if (problemDetail.getProblemDescList() != null) {
            for (String s : problemDetail.getProblemDescList()) {
                copy += s + "|";
            }
            if (copy.length() > 0) copy = copy.substring(0, copy.length() - 1);
            ((TextView) $(R.id.tvProblems)).setText(copy);
        }


        List<ProblemRecord> problemRecords = problemDetail.getRecordList();
        // With fewer than two records the record-based fields are skipped, and only the privilege
        // rule still applies.
        if (problemRecords == null || problemRecords.size() <= 1) {
            if (!mDetail.isHasPrivilege()) {
                $(R.id.rlComment).setVisibility(View.GONE);
                $(R.id.rlBottom).setVisibility(View.GONE);
                ivAfter.setOnClickListener(null);
                ivBefore.setOnClickListener(null);
            }
            return;
        }

        // The last record supplies the reform comment and the before-tab time.
        ProblemRecord problemRecord = problemRecords.get(problemRecords.size() - 1);
        ((TextView) $(R.id.tvReformComment)).setText(problemRecord.getComment());
        mTimeBefore = problemRecord.getHandleTime();
        tvTime.setText(mTimeBefore);

        String ccPerson = "";
        // The first record, in list order, with a non-empty copy-to name wins; if there is none,
        // the copy-to line is hidden.
        for (ProblemRecord pr : problemRecords) {
            if (!stringEmpty(pr.getCcPersonName())) {
                ccPerson = pr.getCcPersonName();
                break;
            }
        }
        if (stringEmpty(ccPerson)) {
            $(R.id.tvCopyTo).setVisibility(View.GONE);
        } else {
            ((TextView) $(R.id.tvCopyTo)).setText(getString(R.string.bbg_pephone_problem_copyto_format, ccPerson));
        }


        // The first record supplies the reformer comment and the after-tab time.
        String reformerComment = problemRecords.get(0).getComment();
        if (stringEmpty(reformerComment)) {
            $(R.id.tvReformerComment).setVisibility(View.GONE);
        } else {
            ((TextView) $(R.id.tvReformerComment)).setText(reformerComment);
        }
        mTimeAfter = problemRecords.get(0).getHandleTime();

        // Without privilege, the comment box and the pass/reject bar are hidden, and tapping the
        // after photo no longer opens the drawing screen.
        if (!mDetail.isHasPrivilege()) {
            $(R.id.rlComment).setVisibility(View.GONE);
            $(R.id.rlBottom).setVisibility(View.GONE);
            ivAfter.setOnClickListener(null);
            ivBefore.setOnClickListener(null);
        }
    }

    @Override
    public void onGetDetailFail(String msg) {
        toastError(msg);
    }

    @Override
    public void onSubmitSuccess() {

        toastLong(R.string.bbg_pephone_problem_check_apply_success);
        // RESULT_OK makes the list screen reload from page 1.
        setResult(RESULT_OK);
        finish();
        ProblemCommon.refreshTodoList(mProblemUuid);
        // Broadcasts the reviewed UUID under the KEY_CHECK_SUBMIT_SUCCESS tag for any EventBus
        // subscriber.
        EventBus.getDefault().post(mProblemUuid, "KEY_CHECK_SUBMIT_SUCCESS");

    }

    @Override
    public void onSubmitFail(String msg) {
        hideWait();
        toastError(msg);
    }

    /**
     * Reached either with the uploaded picture URL or with an empty one when nothing was drawn;
     * builds the review request from the comment, mDetail and mCheckResult.
     */
    @Override
    public void onUploadSuccess(String urlPath, int position) {
        ReqCheckSubmit reqCheckSubmit = new ReqCheckSubmit();
        reqCheckSubmit.setCheckComment(edtComment.getText().toString());
        reqCheckSubmit.setProblemUuid(mDetail.getProblemUuid());
        reqCheckSubmit.setCheckResult(mCheckResult);
        reqCheckSubmit.setSourceType(mDetail.getSourceType());
        // A picture entry tied to the detail's camera and preset point is attached only when an
        // upload produced a URL.
        if (!TextUtils.isEmpty(urlPath)) {
            List<CaptureBean> beans = new ArrayList<>();
            CaptureBean cb = new CaptureBean();
            cb.setCameraUuid(mDetail.getCameraUuid());
            cb.setPresetPointIndex(String.valueOf(mDetail.getPresetPointIndex()));
            cb.setPictureUrl(urlPath);
            beans.add(cb);
            reqCheckSubmit.setPictureDetail(beans);
        }


        mPresenter.checkSubmit(reqCheckSubmit);
    }

    @Override
    public void onUploadFail(String msg) {
        // Shows a fixed message rather than msg.
        hideWait();
        toastLong(R.string.bbg_pephone_problem_image_upload_fail);
    }
}
