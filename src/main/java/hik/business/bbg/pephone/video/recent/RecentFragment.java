/*
 * Shows recently played cameras in a two-column pull-to-refresh grid and starts live play in
 * PlayActivity when one is tapped. A refresh, whether pulled, set off by becoming visible, or
 * requested through notifyRecentChange, asks RecentPresenter for the list, which answers through
 * onGetRecentListSuccess or onGetRecentListFail. The camera last passed to setPlaying is
 * remembered, so the playing mark is applied again after each reload.
 */
package hik.business.bbg.pephone.video.recent;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.CameraListAdapter;
import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.business.bbg.pephone.videotask.patrolitems.VideoItemDecoration;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.List;

/**
 * 最近播放
 */
public class RecentFragment extends MVPBaseFragment<RecentContract.View, RecentPresenter> implements RecentContract.View {

    private EmptyContainer emptyContainer;
    private SmartRefreshLayout smartRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private CameraListAdapter<VideoPatrolCameraInfo> mAdapter;
    /**
     * Remembers a visibility hint that can arrive before the views exist, so initView can start
     * the first refresh itself.
     */
    private boolean mIsVisibleToUser = false;
    /**
     * Last camera marked as playing; the mark is applied again after every list reload.
     */
    private CameraInfo mCameraInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_collection_frg;
    }

    @Override
    protected void initView(View root) {
        emptyContainer=new EmptyContainer(root.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        smartRefreshLayout = root.findViewById(R.id.refresh_layout);
        smartRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Recent plays come as one list, so load-more is off and only pull-to-refresh fetches
        // data.
        smartRefreshLayout.setEnableLoadMore(false);
        swipeMenuRecyclerView = root.findViewById(R.id.recycler_camera);
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        VideoItemDecoration itemDecoration = new VideoItemDecoration();
        swipeMenuRecyclerView.addItemDecoration(itemDecoration);
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new CameraListAdapter<>(getActivity());
        swipeMenuRecyclerView.setAdapter(mAdapter);
        if (mIsVisibleToUser) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public void notifyRecentChange() {
        // Before initView the layout is null and the request is dropped; the visibility refresh
        // covers the first load.
        if (smartRefreshLayout!=null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Sets the record style to the first token of the record locations, split on "_" if one is
     * present and on "," otherwise; for example "2,3" gives "2" and "a_b" gives "a". Null cameras
     * and empty locations are left unchanged.
     */
    private void transferRecordStyle(VideoPatrolCameraInfo cameraInfo) {
        if (null==cameraInfo) {
            return;
        }
        String recLocation = cameraInfo.getRecLocations();
        if (!TextUtils.isEmpty(recLocation)) {
            String[] locationArray = recLocation.split(recLocation.contains("_") ? "_" : ",", -1);
            if (locationArray.length > 0) {
                cameraInfo.setRecordStyle(locationArray[0]);
            }
        }
    }


    /**
     * 标记当前正在播放的监控点
     */
    public void setPlaying(CameraInfo cameraInfo) {
        // Before the adapter exists, only mCameraInfo is stored, and it is applied to the list on
        // the next successful load.
        if (mAdapter!=null) {
            mAdapter.setPlaying(cameraInfo.getIndexCode());
        }
        mCameraInfo=cameraInfo;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Refreshes every time the page becomes visible, so switching back to this tab always
        // reloads the list.
        if (isVisibleToUser && smartRefreshLayout !=null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private OnRefreshListener onRefreshListener = refreshLayout -> mPresenter.getRecentList();

    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            VideoPatrolCameraInfo cameraInfo = mAdapter.getItem(adapterPosition);

            // Tapping a camera plays it only when hosted by PlayActivity; in any other host the
            // tap does nothing.
            if(getActivity() instanceof PlayActivity){
                ((PlayActivity) getActivity()).realplay(cameraInfo);
            }
        }
    };

    @Override
    public void onGetRecentListSuccess(List<VideoPatrolCameraInfo> collectionList) {
        // Each camera's record style is derived from its record locations before the adapter sees
        // the list.
        for (VideoPatrolCameraInfo collectionInfo : collectionList) {
            transferRecordStyle(collectionInfo);
        }
        emptyContainer.show(collectionList.isEmpty());
        smartRefreshLayout.finishRefresh(true);
        swipeMenuRecyclerView.loadMoreFinish(collectionList.isEmpty(), false);
        // After the new data replaces the list, the remembered playing camera is marked again
        // before the redraw.
        mAdapter.reset(collectionList);
        if (mCameraInfo!=null) {
            mAdapter.setPlaying(mCameraInfo.getIndexCode());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRecentListFail(String error) {
        smartRefreshLayout.finishRefresh(false);
        toastError(error);
    }
}
