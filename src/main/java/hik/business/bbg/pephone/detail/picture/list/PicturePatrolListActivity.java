/*
 * Lists the patrol pictures of one record in a two-column grid, with pull-to-refresh, load-more
 * paging and a status filter. getReqBean builds each request from the record bean in the intent,
 * the page number, a fixed page size and the selected status. PicturePatrolListPresenter answers
 * each request with onGetListSuccess or onGetListFail. mPageNo is the shared paging state: refresh
 * and filter changes reset it to 1, load-more advances it before the request, and a failure steps
 * it back. Tapping an item opens PictureDetailActivity with the record, the item and the current
 * filter.
 */
package hik.business.bbg.pephone.detail.picture.list;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureList;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.LinearDecoration;
import hik.business.bbg.pephone.commonui.PulldownSelectFragment;
import hik.business.bbg.pephone.detail.picture.detail.PictureDetailActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.video.CameraTypeUtil;

import java.util.Arrays;
import java.util.List;

public class PicturePatrolListActivity extends MVPBaseActivity<PicturePatrolListContract.View, PicturePatrolListPresenter> implements PicturePatrolListContract.View {
    public static final String KEY_RECORD_BEAN = "KEY_RECORD_BEAN";

    private DetailRecordListBean mRecordBean;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView recyclerView;

    private View rlStatus;
    private TextView tvStatus;
    private PulldownSelectFragment<Integer> mPulldownSelectFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_picturepatrollist_act);
        // The record bean supplies the title and every request field, so its absence fails at once
        // rather than later.
        mRecordBean = getIntent().getParcelableExtra(KEY_RECORD_BEAN);
        if (mRecordBean == null) {
            throw new RuntimeException("mRecordBean = null");
        }
        initHeadView(mRecordBean.getOrgName());
        rlStatus = $(R.id.rlStatus);
        rlStatus.setOnClickListener(onClickListener);
        tvStatus = (TextView) $(R.id.tvStatus);

        swipeRefreshLayout = (SwipeRefreshLayout) $(R.id.swipeRefreshLayout);
        // Pull-to-refresh restarts at page 1, which makes onGetListSuccess replace the adapter
        // contents instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageNo = 1;
            mPresenter.getPictureList(getReqBean(mRecordBean.getOrgUuid(), mPageNo, mPageSize, mStatus));
        });
        recyclerView = (SwipeRecyclerView) $(R.id.recyclerView);
        // Two columns, matching the first-row margin rule in onBindViewHolder.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new LinearDecoration(0, (int) (getResources().getDimension(R.dimen.horizontal_dp_7)), (int) (getResources().getDimension(R.dimen.vertical_dp_14)), 0xFFFFFFFF));
        // Load-more increments mPageNo before the call (for example 1 to 2), so the results are
        // appended. onGetListFail rolls the increment back.
        recyclerView.setLoadMoreListener(() -> mPresenter.getPictureList(getReqBean(mRecordBean.getOrgUuid(), ++mPageNo, mPageSize, mStatus)));
        recyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new PictureAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The first load shows the refresh spinner, and both callbacks stop it.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getPictureList(getReqBean(mRecordBean.getOrgUuid(), mPageNo, mPageSize, mStatus));
    }

    private ReqPatrolDetailPictureList getReqBean(String uuid, int pageNo, int pageSize, int status) {
        ReqPatrolDetailPictureList bean = new ReqPatrolDetailPictureList();
        bean.setOrgUuid(uuid);
        bean.setEvaluateStatus(status);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setLastQueryTime(mRecordBean.getLastQueryTime());
        bean.setPatrolUserUuid(mRecordBean.getPatrolUserUuid());
        bean.setDate(mRecordBean.getPatrolTime());
        return bean;
    }

    /**
     * Paging and filter state: pages start at 1 with 20 items each. Status 0 is the default and
     * one of the two filter keys, 0 and 3.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private int mStatus = 0;
    private PictureAdapter mAdapter;

    /**
     * Ignores taps on positions with no item. The current filter is forwarded so detail requests
     * use the same status as the list.
     */
    private OnItemClickListener swipeItemClickListener = (view, adapterPosition) -> {
        PicturePatrolListBean bean = mAdapter.getItem(adapterPosition);
        if (bean == null) {
            return;
        }
        PictureDetailActivity.startActivity(PicturePatrolListActivity.this,mRecordBean,bean,mStatus);
    };

    class PictureAdapter extends BaseRecyclerViewAdapter<PicturePatrolListBean, VH> {

        PictureAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_item_grid_image, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof RecyclerView.LayoutParams) {
                // Positions 0 and 1 form the first row of the two-column grid and get a 14 dp top
                // margin. All other positions are reset to zero, because a recycled view may still
                // carry the first-row margin.
                if (position == 0 || position == 1) {
                    ((RecyclerView.LayoutParams) params).setMargins(0, SizeUtils.dp2px(14), 0, 0);
                } else {
                    ((RecyclerView.LayoutParams) params).setMargins(0, 0, 0, 0);
                }
                holder.itemView.setLayoutParams(params);
            }
            PicturePatrolListBean bean = getItem(position);
            Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(bean.getPictureUrl()))
                    .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                    .into(holder.iv);
            holder.tvCameraName.setText(bean.getCameraName());
            // The camera-type icon is drawn to the left of the camera name.
            holder.tvCameraName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,CameraTypeUtil.getCameraImage(bean.getCameraType())), null, null, null);
            holder.tvTime.setText(bean.getCaptureTime());
            // Status 2 hides the badge. Every other status, including values the filter does not
            // offer, shows the not-pass label and background.
            if(bean.getEvaluateStatusInt() == 2){//已浏览
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("不通过");
                holder.tvStatus.setBackgroundResource(R.drawable.pephone_bg_grid_img_not_pass);
            }
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvStatus;
        TextView tvCameraName;
        TextView tvTime;

        VH(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvCameraName = (TextView) itemView.findViewById(R.id.tv_camera_name);
            tvCameraName.setTypeface(tvCameraName.getTypeface(), Typeface.BOLD);
            // tvTime is bound to the tv_camera_address view and shows the capture time.
            tvTime = (TextView) itemView.findViewById(R.id.tv_camera_address);
        }
    }

    @Override
    public void onGetListSuccess(List<PicturePatrolListBean> list, boolean hasNext) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the data and tells the list whether that page was empty and whether more
        // pages exist. Later pages append and always report non-empty.
        if (mPageNo == 1) {
            mAdapter.reset(list);
            recyclerView.loadMoreFinish(list.isEmpty(), hasNext);
        } else {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasNext);
        }
    }

    @Override
    public void onGetListFail(String errorTip) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(errorTip);
        // Undoing the load-more increment makes the next attempt request the same page; page 1 is
        // never lowered.
        if (mPageNo > 1) {
            mPageNo -= 1;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == rlStatus) {
                // The filter fragment is created and added on the first tap only; later taps
                // toggle its visibility.
                if (mPulldownSelectFragment == null) {
                    mPulldownSelectFragment = new PulldownSelectFragment<>();
                    mPulldownSelectFragment.setListener((key, value) -> {
                        mStatus = key;
                        tvStatus.setText(value);
                        mPulldownSelectFragment.hide(getSupportFragmentManager());
                        swipeRefreshLayout.setRefreshing(true);
                        // The inline assignment resets mPageNo to 1, so the new filter's results
                        // replace the list.
                        mPresenter.getPictureList(getReqBean(mRecordBean.getOrgUuid(), mPageNo = 1, mPageSize, mStatus));
                    });
                    // Labels and status keys are paired by index: the first label maps to 0 and
                    // the second to 3.
                    mPulldownSelectFragment.setShowString(
                            Arrays.asList("全部", "不通过"), Arrays.asList(0, 3)
                    );
                    mPulldownSelectFragment.add(R.id.frameLayout, getSupportFragmentManager());
                } else {
                    if (mPulldownSelectFragment.isVisible()) {
                        mPulldownSelectFragment.hide(getSupportFragmentManager());
                    } else {
                        mPulldownSelectFragment.show(getSupportFragmentManager());
                    }
                }
            }
        }
    };
}
