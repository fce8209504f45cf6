/*
 * Shows a project's issue statistics: it reads the project id from the launching intent, posts it
 * to the statistics endpoint, and writes the returned counts and percentages into the bound views.
 * All the work happens in initializationData, whose success callback parses the JSON into
 * QuestionBean and fills four plain counters, then three progress rings with their labels. A
 * loading dialog is shown before the request and dismissed in both the success and error
 * callbacks. The view fields are assigned by QuestionActivity_ViewBinding, so they must be bound
 * before initializationData touches them.
 */
package com.bradedex.cjcy.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.QuestionBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.widget.CircularProgressView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.NumberFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class QuestionActivity extends BaseActivity {

    /**
     * Uses butterknife.R.id.title while every other field uses the app's R ids;
     * QuestionActivity_ViewBinding looks it up with the same butterknife id, so the two must
     * change together.
     */
    @BindView(butterknife.R.id.title)
    NavigationView title;
    @BindView(R.id.tv_question1)
    TextView tvQuestion1;
    @BindView(R.id.iv_question1)
    ImageView ivQuestion1;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_question2)
    TextView tvQuestion2;
    @BindView(R.id.iv_question2)
    ImageView ivQuestion2;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_question3)
    TextView tvQuestion3;
    @BindView(R.id.iv_question3)
    ImageView ivQuestion3;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.tv_question4)
    TextView tvQuestion4;
    @BindView(R.id.iv_question4)
    ImageView ivQuestion4;
    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    /**
     * First ring: the share of must-handle items among must-handle plus not-must-handle items,
     * with tvProgress1 showing that combined total.
     */
    @BindView(R.id.process1)
    CircularProgressView process1;
    @BindView(R.id.tv_progress1)
    TextView tvProgress1;
    @BindView(R.id.tv_coercion_progress)
    TextView tvCoercionProgress;
    @BindView(R.id.tv_coercion_number)
    TextView tvCoercionNumber;
    @BindView(R.id.tv_no_coercion_progress)
    TextView tvNoCoercionProgress;
    @BindView(R.id.tv_no_coercion_number)
    TextView tvNoCoercionNumber;
    /**
     * Second ring: completion of must-handle items, done divided by total.
     */
    @BindView(R.id.process2)
    CircularProgressView process2;
    @BindView(R.id.tv_progress2)
    TextView tvProgress2;
    @BindView(R.id.tv_question2_number)
    TextView tvQuestion2Number;
    @BindView(R.id.tv_question2_number2)
    TextView tvQuestion2Number2;
    @BindView(R.id.tv_question2_number3)
    TextView tvQuestion2Number3;
    /**
     * Third ring: completion of not-must-handle items, done divided by total.
     */
    @BindView(R.id.process3)
    CircularProgressView process3;
    @BindView(R.id.tv_progress3)
    TextView tvProgress3;
    @BindView(R.id.tv_question3_number)
    TextView tvQuestion3Number;
    @BindView(R.id.tv_question3_number2)
    TextView tvQuestion3Number2;
    @BindView(R.id.tv_question3_number3)
    TextView tvQuestion3Number3;
    /**
     * Sent as the projectNo parameter; stays empty until initializationData reads the "id" extra.
     */
    private String mProjectId = "";

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {

    }

    /**
     * No presenter is used; the request is made directly in initializationData.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initializationData() {
        // If the extra is absent this is null, and the string concatenation at the post turns it
        // into the text "null" sent as projectNo.
        mProjectId = getIntent().getStringExtra("id");
        title.setTitle("问题");
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

        // Shown before the request; both onSuccess and onError dismiss it, so every finished
        // request clears it.
        CommonUtil.showDialog(mActivity);

        // The userId header and projectNo parameter are built by concatenating with "", so a null
        // value goes out as "null" rather than being dropped; NO_CACHE makes every opening hit the
        // server.
        OkGo.post(NetUrlUtils.HOME_QUESTION_STATIS).headers("userId", "" + CommonlyUtils.getTicket(mActivity)).params("projectNo", "" + mProjectId)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Dismissed before parsing, so a parse failure or bad data still clears the
                    // dialog.
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_QUESTION_STATIS=" + s);
                    QuestionBean mResultBeanFrist = GsonUtils.parseFromJson(s, QuestionBean.class);
                    // If the response, its data or its resultData is missing, nothing is written
                    // and the views keep their layout defaults.
                    if (mResultBeanFrist != null && mResultBeanFrist.getData() != null && mResultBeanFrist.getData().getResultData() != null) {

                        QuestionBean.DataBean.ResultDataBean mResultDataBean = mResultBeanFrist.getData().getResultData();
                        // Each counter shows "0" for any value not above zero, so negative values
                        // never appear.
                        if (mResultDataBean.getDefectAll() > 0) {
                            tvNumber1.setText("" + mResultDataBean.getDefectAll());
                        } else {
                            tvNumber1.setText("0");
                        }

                        if (mResultDataBean.getHandleCount() > 0) {
                            tvNumber2.setText("" + mResultDataBean.getHandleCount());
                        } else {
                            tvNumber2.setText("0");
                        }


                        if (mResultDataBean.getNotHandleCount() > 0) {
                            tvNumber3.setText("" + mResultDataBean.getNotHandleCount());
                        } else {
                            tvNumber3.setText("0");
                        }
                        if (mResultDataBean.getHandleTimes() > 0) {
                            tvNumber4.setText("" + mResultDataBean.getHandleTimes());
                        } else {
                            tvNumber4.setText("0");
                        }

                        // Runs only if at least one of the two counts is positive, so with
                        // non-negative counts mCount is above zero and the divisions below are
                        // defined.
                        if (mResultDataBean.getNotMustHandle() > 0 || mResultDataBean.getMustHandle() > 0) {
                            int mNotMustHandle = mResultDataBean.getNotMustHandle();
                            int mMustHandle = mResultDataBean.getMustHandle();
                            int mCount = mMustHandle + mNotMustHandle;
                            NumberFormat mNumberFeat3 = NumberFormat.getInstance(Locale.US);
                            mNumberFeat3.setMaximumFractionDigits(2);
                            // Example: mustHandle 3 and notMustHandle 1 give mCount 4 and 75 here,
                            // 25 at the not-must-handle line. The string is parsed back with
                            // Float.valueOf, so it must use a period as the decimal separator; a
                            // failed parse is caught below and leaves the later views unset.
                            String mMustHandleProgress = mNumberFeat3.format((float) mMustHandle / (float) mCount * 100);
                            process1.setBackColor(R.color.home_anquan);
                            // Example: 2 of 3 formats as "66.67", parses to 66.67, and Math.round
                            // makes the ring show 67.
                            process1.setProgress(Math.round(Float.valueOf(mMustHandleProgress)));
                            // Shows the combined total, not a percentage.
                            tvProgress1.setText("" + (mCount));
                            tvCoercionProgress.setText(Math.round(Float.valueOf(mMustHandleProgress)) + "%");
                            String mNotMustHandleProgress = mNumberFeat3.format((float) mNotMustHandle / (float) mCount * 100);
                            tvNoCoercionProgress.setText(Math.round(Float.valueOf(mNotMustHandleProgress)) + "%");
                        } else {
                            // Only the total is reset here; the ring and both percent labels keep
                            // their layout values.
                            tvProgress1.setText("0");
                        }

                        if (mResultDataBean.getMustHandle() > 0) {
                            tvCoercionNumber.setText(mResultDataBean.getMustHandle() + "个");
                        } else {
                            tvCoercionNumber.setText("0个");
                        }


                        if (mResultDataBean.getNotMustHandle() > 0) {
                            tvNoCoercionNumber.setText(mResultDataBean.getNotMustHandle() + "个");
                        } else {
                            tvNoCoercionNumber.setText("0个");
                        }


                        if (mResultDataBean.getMustHandle() > 0) {
                            int mNum = mResultDataBean.getMustHandle();
                            int mNum2 = mResultDataBean.getMustHandleDone();
                            NumberFormat mNumberFeat3 = NumberFormat.getInstance();
                            mNumberFeat3.setMaximumFractionDigits(2);
                            // Shown without rounding, so 2 done of 3 displays "66.67%" here while
                            // the label under the second ring shows "67%".
                            String mNumPorg = mNumberFeat3.format((float) mNum2 / (float) mNum * 100);
                            tvProgress2.setText("" + mNumPorg + "%");
                        } else {
                            tvProgress2.setText("0%");
                        }

                        // Same count as tvCoercionNumber, but without the "个" suffix.
                        if (mResultDataBean.getMustHandle() > 0) {
                            tvQuestion2Number.setText("" + mResultDataBean.getMustHandle());
                        } else {
                            tvQuestion2Number.setText("0");
                        }

                        if (mResultDataBean.getMustHandleDone() > 0) {
                            tvQuestion2Number2.setText("" + mResultDataBean.getMustHandleDone());
                        } else {
                            tvQuestion2Number2.setText("0");
                        }


                        if (mResultDataBean.getMustHandle() > 0) {
                            int mNum = mResultDataBean.getMustHandle();
                            int mNum2 = mResultDataBean.getMustHandleDone();
                            NumberFormat mNumberFeat3 = NumberFormat.getInstance(Locale.US);
                            mNumberFeat3.setMaximumFractionDigits(2);
                            // Recomputes the same percentage as the tvProgress2 block, this time
                            // rounded to a whole number for the ring and its label.
                            String mNumPorg = mNumberFeat3.format((float) mNum2 / (float) mNum * 100);

                            process2.setProgress(Math.round(Float.valueOf(mNumPorg)));
                            tvQuestion2Number3.setText(Math.round(Float.valueOf(mNumPorg)) + "%");
                        } else {
                            tvQuestion2Number3.setText("0%");
                        }
                        // Unlike tvProgress2, this label shows the rounded percent, so 1 done of 3
                        // gives "33%".
                        if (mResultDataBean.getNotMustHandle() > 0) {
                            int mNum = mResultDataBean.getNotMustHandle();
                            int mNum2 = mResultDataBean.getNotMustHandleDone();
                            NumberFormat mNumberFeat3 = NumberFormat.getInstance(Locale.US);
                            mNumberFeat3.setMaximumFractionDigits(2);
                            String mNumPorg = mNumberFeat3.format((float) mNum2 / (float) mNum * 100);
                            tvProgress3.setText(Math.round(Float.valueOf(mNumPorg)) + "%");
                        } else {
                            tvProgress3.setText("0%");
                        }


                        if (mResultDataBean.getNotMustHandle() > 0) {
                            tvQuestion3Number.setText("" + mResultDataBean.getNotMustHandle());
                        } else {
                            tvQuestion3Number.setText("0");
                        }
                        if (mResultDataBean.getNotMustHandleDone() > 0) {
                            tvQuestion3Number2.setText("" + mResultDataBean.getNotMustHandleDone());
                        } else {
                            tvQuestion3Number2.setText("0");
                        }

                        // Example: notMustHandle 4 with notMustHandleDone 1 gives "25", so the
                        // third ring is set to 25 and its label to "25%".
                        if (mResultDataBean.getNotMustHandle() > 0) {
                            int mNum = mResultDataBean.getNotMustHandle();
                            int mNum2 = mResultDataBean.getNotMustHandleDone();
                            NumberFormat mNumberFeat3 = NumberFormat.getInstance(Locale.US);
                            mNumberFeat3.setMaximumFractionDigits(2);
                            String mNumPorg = mNumberFeat3.format((float) mNum2 / (float) mNum * 100);
                            process3.setProgress(Math.round(Float.valueOf(mNumPorg)));
                            tvQuestion3Number3.setText(Math.round(Float.valueOf(mNumPorg)) + "%");
                        } else {
                            tvQuestion3Number3.setText("0%");
                        }


                    }
                } catch (Exception e) {
                    // Any exception from parsing or from filling views is only logged; views
                    // already written keep their values and the rest stay at their defaults.
                    LogUtils.e("TAG", e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the dialog is cleared on failure; no view is updated and nothing is
                // retried.
                super.onError(call, response, e);
                CommonUtil.dimissDialog();
            }
        });
    }


    /**
     * The layout must contain every id bound in QuestionActivity_ViewBinding, or binding fails.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_question;
    }
}
