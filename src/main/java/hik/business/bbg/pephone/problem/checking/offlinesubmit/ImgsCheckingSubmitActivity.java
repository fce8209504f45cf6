/*
 * Collects a check verdict for a problem: pass or fail, a required comment and, optionally, reform
 * pictures the user has drawn on. Tapping any picture opens ScrawlableImgsActivity with
 * REQ_SCRAWL, and its result replaces the adapter's list. On submit, every picture with a local
 * path is uploaded one at a time, each upload's success starting the next, and the check request
 * is sent only after the last URL comes back. Success refreshes the to-do list and posts
 * KEY_CHECK_SUBMIT_SUCCESS so the detail screen closes as well.
 */
package hik.business.bbg.pephone.problem.checking.offlinesubmit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonui.ScrawlableImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.hui.edittext.HuiLongEditText;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ImgsCheckingSubmitActivity extends MVPBaseActivity<ImgsCheckingSubmitContract.View, ImgsCheckingSubmitPresenter>
        implements ImgsCheckingSubmitContract.View {
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    public static final String KEY_IMG_LIST_AFTER_REFORM = "KEY_IMG_LIST_AFTER_REFORM";

    /**
     * Request code that ties onActivityResult to the drawing screen opened from an image tap.
     */
    private static final int REQ_SCRAWL = 100;

    private TextView tvPositive;
    private TextView tvNegative;
    private HuiLongEditText editText;
    private TextView tvBottomRight;

    private ImgAdapter mAdapter;
    /**
     * Pictures that have a local path and need uploading; the entries are the same objects as the
     * adapter's, so URLs set on them appear in the submitted picture list.
     */
    private List<CaptureBean> mScrawledImgList = new ArrayList<>();

    private String mProblemUuid;
    private String mSourceType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_offline_checking_submit_act);

        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        mSourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);

        initHeadView("审核");
        mAdapter = new ImgAdapter(this);
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<CaptureBean> data = getIntent().getParcelableArrayListExtra(KEY_IMG_LIST_AFTER_REFORM);
        // With no reform pictures the list is hidden and no adapter is set, so there is nothing to
        // draw on.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            mAdapter.addAll(data);
            recyclerView.setAdapter(mAdapter);
        }

        tvPositive = (TextView) $(R.id.tvPositive);
        // Pass is the default verdict.
        tvPositive.setSelected(true);
        tvPositive.setOnClickListener(onClickListener);
        tvNegative = (TextView) $(R.id.tvNegative);
        tvNegative.setOnClickListener(onClickListener);
        editText = (HuiLongEditText) $(R.id.editText);
        $(R.id.tvBottomLeft).setVisibility(View.GONE);
        tvBottomRight = (TextView) $(R.id.tvBottomRight);
        tvBottomRight.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v == tvPositive) {
                tvPositive.setSelected(true);
                tvNegative.setSelected(false);
            } else if (v == tvNegative) {
                tvNegative.setSelected(true);
                tvPositive.setSelected(false);
            } else if (v == tvBottomRight) {
                // An empty comment blocks the submit before any upload starts.
                if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
                    toastError("请填写审核意见");
                    return;
                }

                showWait();
                // Cleared each time, so tapping again after a failed upload restarts the chain
                // from index 0.
                mScrawledImgList.clear();
                for (CaptureBean captureBean : mAdapter.getDataList()) {
                    if (!TextUtils.isEmpty(captureBean.getPicturePath())) {
                        mScrawledImgList.add(captureBean);
                    }
                }
                if (mScrawledImgList.isEmpty()) {
                    submit();
                } else {
                    // Starts the chain at index 0; onUploadSuccess carries it forward.
                    mPresenter.upload(0, mScrawledImgList.get(0).getPicturePath());
                }
            }
        }
    };

    private void submit() {
        ReqCheckSubmit reqCheckSubmit = new ReqCheckSubmit();
        reqCheckSubmit.setCheckComment(editText.getText() == null ? "" : editText.getText().toString());
        reqCheckSubmit.setProblemUuid(mProblemUuid);
        reqCheckSubmit.setSourceType(mSourceType);
        reqCheckSubmit.setCheckResult(tvPositive.isSelected() ? 1 : 2);//1通过，2不通过
        // Pictures go with the request only for a failing verdict; then the whole adapter list is
        // sent, unchanged pictures with their server URL and drawn ones with the URL just
        // uploaded.
        reqCheckSubmit.setPictureDetail(tvPositive.isSelected() ? null : mAdapter.getDataList());
        mPresenter.submit(reqCheckSubmit);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed drawing session leaves the list as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_SCRAWL) {
            if (data == null) {
                return;
            }
            // A missing or empty result is ignored, so this path never leaves the adapter empty.
            ArrayList<CaptureBean> captureBeans = data.getParcelableArrayListExtra("KEY_IMG_LIST");
            if (captureBeans == null || captureBeans.isEmpty()) {
                return;
            }
            mAdapter.reset(captureBeans);
        }
    }

    @Override public void onUploadSuccess(int index, String picUrl) {
        // Stores the server URL on the bean, then either submits or uploads the next picture; for
        // three drawn pictures the order is upload 0, 1, 2 and then submit.
        mScrawledImgList.get(index).setPictureUrl(picUrl);
        if (index == mScrawledImgList.size() - 1) {
            submit();
        } else {
            mPresenter.upload(index + 1, mScrawledImgList.get(index + 1).getPicturePath());
        }
    }

    @Override public void onUploadFail(String errMsg) {
        // A failed upload stops the chain; the user taps submit again to restart it from the first
        // picture.
        toastError(errMsg);
    }

    @Override public void onSubmitSuccess() {
        toastShort(R.string.bbg_pephone_problem_check_apply_success);
        finish();
        ProblemCommon.refreshTodoList(mProblemUuid);
        // The detail activity subscribes to this tag and finishes as well.
        EventBus.getDefault().post(mProblemUuid, "KEY_CHECK_SUBMIT_SUCCESS");
    }

    @Override public void onSubmitFail(String errMsg) {
        toastError(errMsg);
    }

    private class ImgAdapter extends BaseRecyclerViewAdapter<CaptureBean, VH> {

        /**
         * Every image opens the drawing screen with a copy of the whole list, not only the tapped
         * picture.
         */
        private View.OnClickListener onClickListener = v -> ScrawlableImgsActivity.show(mActivity,
                new ArrayList<>(getDataList()), REQ_SCRAWL);

        ImgAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_offline_image, parent, false);
            // Deletion is not offered here, so the delete icon from the shared item layout is
            // hidden.
            view.findViewById(R.id.ivDel).setVisibility(View.GONE);
            return new VH(view);
        }

        @Override public void onBindViewHolder(VH holder, int position) {
            CaptureBean captureBean = getItem(position);
            // A local path means the picture was drawn on and not yet uploaded, so it loads from
            // disk; otherwise it loads the server URL through getGlideUrl.
            if (!TextUtils.isEmpty(captureBean.getPicturePath())) {
                Glide.with((Context) mContext).load(captureBean.getPicturePath()).into(holder.iv);
            } else {
                Glide.with((Context) mContext).load(HiServiceManager.getInstance().getGlideUrl(captureBean.getPictureUrl()))
                        .into(holder.iv);
            }
            holder.iv.setOnClickListener(onClickListener);
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView iv;

        VH(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
