/*
 * Lists the user's collected cameras in a two-column grid with pull-to-refresh and paging. A
 * pull-to-refresh, the fragment becoming visible, or notifyCollectChange resets mPage to 1 and
 * asks the presenter for the first page. Scrolling to the end asks for the next page. The
 * presenter answers through onGetCollectedListSuccess or onGetCollectedListFail, which replace or
 * append the adapter's data and keep mPage in step with what has been loaded. Tapping a camera
 * starts live play in the hosting PlayActivity.
 */
package hik.business.bbg.pephone.video.collection;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.CameraListAdapter;
import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.business.bbg.pephone.videotask.patrolitems.VideoItemDecoration;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.List;

/**
 * Description  : 收藏点摄像机列表
 *
 */
public class CollectionFragment extends MVPBaseFragment<CollectionContract.View, CollectionPresenter> implements CollectionContract.View{

    private SmartRefreshLayout smartRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private EmptyContainer emptyContainer;

    private CameraListAdapter<VideoPatrolCameraInfo> mAdapter;
    /**
     * 1-based number of the last requested page, shared by the refresh listener, the load-more
     * listener and the result callbacks.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    private OnItemClickListener swipeItemClickListener = (view, position) -> {
        CameraInfo cameraInfo = mAdapter.getItem(position);
        // Play starts only when the fragment sits inside PlayActivity; anywhere else a tap does
        // nothing.
        if (getActivity() instanceof PlayActivity) {
            ((PlayActivity) getActivity()).realplay(cameraInfo);
        }
    };

    private OnRefreshListener onRefreshListener = refreshLayout -> {
        mPage = 1;
        mPresenter.getCollectedList(mPage,mPageSize);
    };

    /**
     * mPage is raised before the request, so a failed load must lower it again in
     * onGetCollectedListFail.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> mPresenter.getCollectedList(++mPage,mPageSize);

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_collection_frg;
    }


    @Override
    protected void initView(View layout) {
        emptyContainer = new EmptyContainer(layout.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        smartRefreshLayout = layout.findViewById(R.id.refresh_layout);
        smartRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Paging is driven by the SwipeRecyclerView load-more listener, not by the refresh layout.
        smartRefreshLayout.setEnableLoadMore(false);
        swipeMenuRecyclerView = layout.findViewById(R.id.recycler_camera);
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        swipeMenuRecyclerView.addItemDecoration(new VideoItemDecoration());
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setLoadMoreView(new SwipeMenuRecyclerLoadMoreView(mActivity));
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);
        swipeMenuRecyclerView.setLoadMoreListener(loadMoreListener);
        mAdapter = new CameraListAdapter<>(getActivity());
        swipeMenuRecyclerView.setAdapter(mAdapter);
        // A page marked visible before its view existed loads now.
        if (getUserVisibleHint()) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public void setPlaying(CameraInfo bean){
        if (mAdapter != null) {
            // Highlights the playing camera by its index code, and is ignored until initView has
            // created the adapter.
            mAdapter.setPlaying(bean.getIndexCode());
        }
    }

    public void notifyCollectChange() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }
    
    private void transferRecordStyle(VideoPatrolCameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(cameraInfo.getRecLocations())) {
            final String dynamicRecStyle = cameraInfo.getRecLocations();
            // Splits on underscores if any are present, otherwise on commas, and keeps the first
            // piece as the record style; for example "a_b,c" gives "a" and "x,y" gives "x".
            String[] styles = dynamicRecStyle.split(dynamicRecStyle.contains("_") ? "_" : ",", -1);

            if (styles.length > 0) {
                cameraInfo.setRecordStyle(styles[0]);
            }
        }
    }

    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && smartRefreshLayout != null){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onGetCollectedListSuccess(List<VideoPatrolCameraInfo> data,boolean hasNext) {
        smartRefreshLayout.finishRefresh(true);
        for (VideoPatrolCameraInfo bean : data){
            transferRecordStyle(bean);
        }
        // The first page replaces the list and decides whether the empty view shows. Later pages
        // are appended, and even an empty later page hides the empty view.
        if(mPage == 1){
            emptyContainer.show(data.isEmpty());
            // hasNext tells the list whether to keep offering load-more.
            swipeMenuRecyclerView.loadMoreFinish(data.isEmpty(),hasNext);
            mAdapter.reset(data);
        }else{
            emptyContainer.hide();
            swipeMenuRecyclerView.loadMoreFinish(false,hasNext);
            mAdapter.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCollectedListFail(String msg) {
        smartRefreshLayout.finishRefresh(false);

        // Undoes the pre-increment of a failed load-more, so the next attempt asks for the same
        // page again; page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        }
        toastError(msg);
    }
}
