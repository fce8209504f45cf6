/*
 * Shows one patrol picture's evaluation detail and lets the user step to the previous or next
 * picture. onCreate reads the record bean, list item and status filter from the launching intent,
 * then asks the presenter for the first detail. The presenter answers with onGetDetailSuccess or
 * onGetDetailFail. Each success stores the returned bean, whose previous and next UUIDs drive the
 * two step buttons, and refills the image, texts and item list. mRowNum is sent with every request
 * and moves by one on each step, so the intent extras must be present before any request is built.
 */
package hik.business.bbg.pephone.detail.picture.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.PicturePatrolDetailBean;
import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPicture;
import hik.business.bbg.pephone.commonui.ImgsActivity;
import hik.business.bbg.pephone.commonui.NotEditablePatrolItemAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class PictureDetailActivity extends MVPBaseActivity<PictureDetailContract.View, PictureDetailPresenter> implements PictureDetailContract.View {

    /**
     * Intent extra keys shared by startActivity and onCreate, so callers must launch through
     * startActivity or use the same keys.
     */
    public static final String KEY_RECORD_BEAN = "KEY_RECORD_BEAN";
    public static final String KEY_LIST_BEAN = "KEY_LIST_BEAN";
    public static final String KEY_STATUS = "KEY_STATUS";
    /**
     * Latest detail returned by the server, replaced on each success; its neighbour UUIDs are read
     * when a step button is tapped.
     */
    private PicturePatrolDetailBean mBean;
    private PicturePatrolListBean mListBean;
    private DetailRecordListBean mRecordListBean;
    /**
     * Evaluation status filter chosen on the list screen; it is -1 when the extra is absent.
     */
    private int mStatus;
    private TextView tvLast;
    private TextView tvNext;
    /**
     * Row position of the shown picture, seeded from the list item and sent with each detail
     * request.
     */
    private int mRowNum;
    /**
     * Row position of the picture last loaded successfully; mRowNum returns to it on failure.
     */
    private int mShownRowNum;

    /**
     * Packs both beans as Parcelable extras plus the status, which is everything onCreate needs to
     * rebuild the query.
     */
    public static void startActivity(Context context, DetailRecordListBean recordListBean, PicturePatrolListBean listBean, int status) {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra(KEY_RECORD_BEAN, recordListBean);
        intent.putExtra(KEY_LIST_BEAN, listBean);
        intent.putExtra(KEY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_picturedetail_act);
        initHeadView();
        mRecordListBean = getIntent().getParcelableExtra(KEY_RECORD_BEAN);
        mListBean = getIntent().getParcelableExtra(KEY_LIST_BEAN);
        mStatus = getIntent().getIntExtra(KEY_STATUS, -1);
        mRowNum = mListBean.getRowNum();
        mShownRowNum = mRowNum;
        // Hides the sub-title, pager, page number and result views of the shared layout, leaving a
        // single image view for this screen.
        $(R.id.tvSubTitle).setVisibility(View.GONE);
        $(R.id.viewPager).setVisibility(View.GONE);
        $(R.id.tvPageNo).setVisibility(View.GONE);
        $(R.id.patrolResultView).setVisibility(View.GONE);
        $(R.id.imageView).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) $(R.id.problemRecyclerView);
        // Evaluation items scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new NotEditablePatrolItemAdapter(this);
        recyclerView.setAdapter(mAdapter);
        tvLast = (TextView) $(R.id.tvLast);
        tvLast.setOnClickListener(onClickListener);
        tvNext = (TextView) $(R.id.tvNext);
        tvNext.setOnClickListener(onClickListener);
        // The wait indicator stays up until the presenter calls back; both callbacks hide it.
        showWait();
        mPresenter.getDetail(getReq(mListBean.getPictureUuid(), mRowNum));
    }

    private NotEditablePatrolItemAdapter mAdapter;

    /**
     * Each tap moves mRowNum by one before the request and takes the neighbour UUID from the
     * detail currently shown. For example, row 5 becomes 4 for the previous picture and 6 for the
     * next.
     */
    private View.OnClickListener onClickListener = view -> {
        if (mBean == null) {
            return;
        }
        if (tvLast == view) {
            showWait();
            mPresenter.getDetail(getReq(mBean.getPreviousUuid(), --mRowNum));
        } else if (view == tvNext) {
            showWait();
            mPresenter.getDetail(getReq(mBean.getNextUuid(), ++mRowNum));
        }
    };

    /**
     * Every request carries the same record context: date, org, last query time and patrol user.
     * Only the picture UUID and row change between calls, together with the fixed status filter.
     */
    private ReqPatrolDetailPicture getReq(String uuid, int rowNum) {
        ReqPatrolDetailPicture bean = new ReqPatrolDetailPicture();
        bean.setDate(mRecordListBean.getPatrolTime());
        bean.setOrgUuid(mRecordListBean.getOrgUuid());
        bean.setEvaluateStatus(mStatus);
        bean.setLastQueryTime(mRecordListBean.getLastQueryTime());
        bean.setPicUuid(uuid);
        bean.setRowNum(rowNum);
        bean.setPatrolUserUuid(mRecordListBean.getPatrolUserUuid());
        return bean;
    }

    @Override
    public void onGetDetailFail(String errorTip) {
        hideWait();
        mRowNum = mShownRowNum;
        toastError(errorTip);
    }

    @Override
    public void onGetDetailSuccess(PicturePatrolDetailBean bean) {
        hideWait();
        mBean = bean;
        mShownRowNum = mRowNum;
        // A button is enabled only when the server returned a non-empty neighbour UUID, so at the
        // first or last picture that side is disabled.
        tvLast.setEnabled(!TextUtils.isEmpty(bean.getPreviousUuid()));
        tvNext.setEnabled(!TextUtils.isEmpty(bean.getNextUuid()));
        // For status 2, the empty view is sized to fill the scroll view below the image layout.
        // For example, a 1200 px scroll view and a 500 px image layout give a 700 px filler.
        // Status 3 hides the filler, and any other value leaves the state views unchanged.
        if (bean.getEvaluateStatusInt() == 2) {//已浏览
            final View emptyView = $(R.id.emptyView);
            emptyView.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            layoutParams.height = $(R.id.scollView).getHeight() - $(R.id.imageLayout).getHeight();
            emptyView.setLayoutParams(layoutParams);
            ((TextView) $(R.id.tvState)).setText("已浏览");
            $(R.id.tvState).setBackgroundResource(R.drawable.pephone_bg_grid_img_browsed);
        } else if (bean.getEvaluateStatusInt() == 3) {//不通过
            $(R.id.emptyView).setVisibility(View.GONE);
            ((TextView) $(R.id.tvState)).setText("不通过");
            $(R.id.tvState).setBackgroundResource(R.drawable.pephone_bg_grid_img_not_pass);
        }
        ImageView imageView = (ImageView) $(R.id.imageView);
        imageView.setVisibility(View.VISIBLE);
        // Only the first picture of the list is shown. With no pictures the URL stays empty and
        // Glide falls back to the error placeholder.
        String pictureUrl = "";
        if (bean.getPictureList() != null && !bean.getPictureList().isEmpty()) {
            pictureUrl = bean.getPictureList().get(0);
        }
        Glide.with(this).load(HiServiceManager.getInstance().getGlideUrl(pictureUrl)).error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(imageView);
        // An effectively final copy is needed for the lambda. Tapping the image opens the viewer
        // with that single URL.
        String finalPictureUrl = pictureUrl;
        imageView.setOnClickListener(v -> ImgsActivity.show(
                PictureDetailActivity.this.mActivity,
                new ArrayList<String>(Collections.singletonList(finalPictureUrl)),
                null,
                false
        ));
        tvTitle.setText(bean.getOrgName());
        ((TextView) $(R.id.tvName)).setText(bean.getCameraName());
        ((TextView) $(R.id.tvTime)).setText("");
        ((TextView) $(R.id.tvPatrolResult)).setText(getString(R.string.bbg_pephone_patrol_item_selected_count,
                bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()));
        ((TextView) $(R.id.tvComment)).setText(bean.getComment());
        ((TextView) $(R.id.tvReformComment)).setText(bean.getReformComment());
        ((TextView) $(R.id.tvPatroller)).setText(bean.getPatrolUserName());
        ((TextView) $(R.id.tvReformer)).setText(bean.getReformUserName());
        ((TextView) $(R.id.tvCopyTo)).setText(bean.getCcUserNames());
        // Clearing first keeps items from the previously shown picture from piling up when
        // stepping through pictures.
        mAdapter.clear();
        if (bean.getEvaluateItems() != null) {
            mAdapter.addAll(bean.getEvaluateItems());
        }
        mAdapter.notifyDataSetChanged();
        ((TextView) $(R.id.tvScore)).setText(getString(R.string.bbg_pephone_patrol_item_selected_count,
                bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()));
    }
}
