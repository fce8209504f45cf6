/*
 * Shows the pictures of one subtask in a two-column grid with pull-to-refresh, load-more paging
 * and a status filter, and opens the detail screen for a tapped picture. The DetailRecordListBean
 * passed in the intent supplies the subtask id and the title strings; without it, onCreate throws.
 * mPageNo and mStatus are shared state. Refresh and filter changes reset mPageNo to 1, while
 * load-more increments it before its request. onGetListSuccess uses mPageNo to choose between
 * replacing and appending, and onGetListFail rolls back a failed later page.
 */
package hik.business.bbg.pephone.detail.picturetask.list;

import android.content.Context;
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
import hik.business.bbg.pephone.bean.PictureTaskPatrolListBean;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.LinearDecoration;
import hik.business.bbg.pephone.commonui.PulldownSelectFragment;
import hik.business.bbg.pephone.detail.picturetask.detail.PictureTaskDetailActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.video.CameraTypeUtil;

import java.util.Arrays;
import java.util.List;

public class PictureTaskListActivity extends MVPBaseActivity<PictureTaskListContract.View,
    PictureTaskListPresenter> implements PictureTaskListContract.View {
    public static final String KEY_RECORD_BEAN = "KEY_RECORD_BEAN";
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PictureAdapter mAdapter;
    /**
     * Pages are numbered from 1, with 20 rows per page.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private DetailRecordListBean mRecordBean;
    private View rlStatus;
    private TextView tvStatus;
    /**
     * Status filter: 0 for all, 4 for not evaluated and 3 for evaluated, matching the picker
     * values. It is sent with list requests and passed to the detail screen.
     */
    private int mStatus = 0;
    private PulldownSelectFragment<Integer> mPulldownSelectFragment;
    /**
     * The tapped row's rowNum and the current filter go to the detail screen so it can step
     * through the same filtered list.
     */
    private OnItemClickListener swipeItemClickListener = (view, position) -> {
        PictureTaskPatrolListBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        PictureTaskDetailActivity.startActivity(this, mStatus,
            bean.getRowNum(),
            mRecordBean.getSubTaskUuid(),
            bean.getSubTaskDetailUuid(),
            mRecordBean.getOrgName(), mRecordBean.getTaskName()
        );
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == rlStatus) {
                // The first tap creates the picker and adds it into frameLayout; later taps toggle
                // it between hidden and shown.
                if (mPulldownSelectFragment == null) {
                    mPulldownSelectFragment = new PulldownSelectFragment<>();
                    // A selection stores the value, shows its label, hides the picker and reloads
                    // from page 1 with the refresh spinner.
                    mPulldownSelectFragment.setListener((value, showString) -> {
                        mStatus = value;
                        tvStatus.setText(showString);
                        mPulldownSelectFragment.hide(getSupportFragmentManager());
                        swipeRefreshLayout.setRefreshing(true);
                        mPresenter.getPictureList(mRecordBean.getSubTaskUuid(), mPageNo = 1, mPageSize, mStatus);
                    });
                    // Labels pair with values by index: "全部" with 0, "未考评" with 4 and "已考评" with
                    // 3.
                    mPulldownSelectFragment.setShowString(Arrays.asList("全部", "未考评", "已考评"), Arrays.asList(0, 4, 3));
                    mPulldownSelectFragment.add(R.id.frameLayout, getSupportFragmentManager());
                } else if (mPulldownSelectFragment.isVisible()) {
                    mPulldownSelectFragment.hide(getSupportFragmentManager());
                } else {
                    mPulldownSelectFragment.show(getSupportFragmentManager());
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_picturetasklist_act);
        mRecordBean = getIntent().getParcelableExtra(KEY_RECORD_BEAN);
        // The whole screen depends on the record bean, so a missing extra fails fast here.
        if (mRecordBean == null) {
            throw new RuntimeException("mRecordBean = null");
        }
        SubTitleBar subTitleBar = new SubTitleBar();
        subTitleBar.init(this, mRecordBean.getOrgName(), mRecordBean.getTaskName());
        rlStatus = $(R.id.rlStatus);
        rlStatus.setOnClickListener(onClickListener);
        tvStatus = (TextView)$(R.id.tvStatus);
        swipeRefreshLayout = (SwipeRefreshLayout)$(R.id.swipeRefreshLayout);
        // Pull-to-refresh always restarts at page 1, so onGetListSuccess will replace the list.
        swipeRefreshLayout
            .setOnRefreshListener(() ->
                mPresenter.getPictureList(mRecordBean.getSubTaskUuid(),
                    mPageNo = 1, mPageSize, mStatus));
        recyclerView = (SwipeRecyclerView)$(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new LinearDecoration(
            0, (int)getResources().getDimension(R.dimen.horizontal_dp_7),
            (int)getResources().getDimension(R.dimen.vertical_dp_14), -1));
        // Load-more increments mPageNo before the request. If page 3 fails, onGetListFail returns
        // it to 2, so the next load-more asks for page 3 again.
        recyclerView.setLoadMoreListener(() ->
            mPresenter.getPictureList(mRecordBean.getSubTaskUuid(), ++mPageNo, mPageSize, mStatus));
        recyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new PictureAdapter(this);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setRefreshing(true);
        // The first request uses the initial page 1 and status 0.
        mPresenter.getPictureList(mRecordBean.getSubTaskUuid(), mPageNo, mPageSize, mStatus);
    }

    @Override
    public void onGetListSuccess(List<PictureTaskPatrolListBean> list, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the adapter contents and tells the grid whether the data is empty and
        // whether more pages exist. Later pages are appended.
        if (mPageNo == 1) {
            mAdapter.reset(list);
            recyclerView.loadMoreFinish(list.isEmpty(), hasMore);
        } else {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasMore);
        }
    }

    @Override
    public void onGetListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(msg);
        // Page 1 is never decremented, so mPageNo stays at least 1.
        if (mPageNo > 1) {
            --mPageNo;
            recyclerView.loadMoreFinish(false, true);
        }
    }
    class PictureAdapter extends BaseRecyclerViewAdapter<PictureTaskPatrolListBean, VH> {
        PictureAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_item_grid_image, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // 第一行设置 top margin，其余行置 0
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams)layoutParams;
                // Positions 0 and 1 form the first row of the two-column grid and get a 14 dp top
                // margin. Other positions are set to 0 because recycled holders would otherwise
                // keep that margin.
                if (position == 0 || position == 1) {
                    layoutParams1.setMargins(0, SizeUtils.dp2px(14), 0, 0);
                } else {
                    layoutParams1.setMargins(0, 0, 0, 0);
                }
                holder.itemView.setLayoutParams(layoutParams1);
            }

            PictureTaskPatrolListBean bean = getItem(position);
            Glide.with(mContext)
                .load(HiServiceManager.getInstance()
                    .getGlideUrl(bean.getPictureUrl()))
                .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                .into(holder.iv);
            holder.tvCameraName.setText(bean.getCameraName());
            holder.tvCameraName.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, CameraTypeUtil.getCameraImage(bean.getCameraType())),
                null, null, null);
            holder.tvTime.setText(bean.getPictureCreateTime());

            // Only status 3 shows as evaluated; every other value shows as not evaluated.
            if (bean.getEvaluateStatusInt() == 3) {
                holder.tvStatus.setText("已考评");
                holder.tvStatus.setBackgroundResource(R.drawable.pephone_bg_grid_img_patrolled);
            } else {
                holder.tvStatus.setText("未考评");
                holder.tvStatus.setBackgroundResource(R.drawable.pephone_bg_grid_img_not_patrolled);
            }
        }
    }
    /**
     * Holds the picture, status badge, camera name and time views of one grid cell, looked up once
     * per inflated item.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvStatus;
        TextView tvCameraName;
        TextView tvTime;

        VH(View itemView) {
            super(itemView);
            iv = (ImageView)itemView.findViewById(R.id.iv);
            tvStatus = (TextView)itemView.findViewById(R.id.tvStatus);
            tvCameraName = (TextView)itemView.findViewById(R.id.tv_camera_name);
            tvTime = (TextView)itemView.findViewById(R.id.tv_camera_address);
        }
    }
}
