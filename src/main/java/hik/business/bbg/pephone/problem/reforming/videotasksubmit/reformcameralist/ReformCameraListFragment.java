/*
 * Shows the cameras linked to a problem in a two-column grid and drives live view or playback in
 * the hosting video activity. The host calls update() with the problem id and source type. If that
 * happens before initView, the list is fetched at once; pull-to-refresh and load-more fetch again
 * through the presenter. Results arrive in onGetCameraList, which derives each camera's record
 * style, replaces the adapter data and plays the first camera. The mode follows the activity's
 * current page: page 0 is live, any other page is playback. The camera last handed to the player
 * is kept for getCurrentCameraInfo.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit.reformcameralist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.CameraListAdapter;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.ebg.video.AbstractEBGVideoActivity;

import java.util.List;

public class ReformCameraListFragment extends MVPBaseFragment<ReformCameraListContract.View,ReformCameraListPresenter> implements ReformCameraListContract.View {

    //视频巡查摄像机列表

    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView recyclerView;
    private CameraListAdapter<VideoTaskCameraInfo> mAdapter;
    private String mProblemUuid;
    private String mSourceType;
    /**
     * Camera last passed to realplay or playback; null until one has been played.
     */
    private VideoTaskCameraInfo currentCameraInfo ;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_cameralist_frg;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::requestList);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLoadMoreListener(this::requestList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.addItemDecoration(new PatrolItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));
        // Page 0 of the host activity means live view. Any other page means playback, which is
        // refused with a toast when the camera has no record style. Clicks do nothing when the
        // host is not an AbstractEBGVideoActivity.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            if(getActivity() instanceof AbstractEBGVideoActivity){
                if((((AbstractEBGVideoActivity) getActivity()).getCurrentPage()==0)){
                    play(mAdapter.getItem(position));
                    mAdapter.setPlaying(mAdapter.getItem(position).getIndexCode());
                }else {    //回放
                    if (TextUtils.isEmpty(mAdapter.getItem(position).getRecordStyle())){
                        toastShort("未配置录像计划");
                        return;
                    }
                    playback(mAdapter.getItem(position));
                    mAdapter.setPlaying(mAdapter.getItem(position).getIndexCode());
                }
            }
        });
        mAdapter = new CameraListAdapter<>(getContext());
        recyclerView.setAdapter(mAdapter);
        // Fetches only when update() already supplied a problem id; otherwise nothing loads until
        // a refresh or load-more gesture.
        if (mProblemUuid!=null){
            requestList();
        }
    }

    /**
     * Only stores the arguments and does not fetch, so a call made after initView takes effect on
     * the next refresh or load-more.
     */
    public void update(String mProblemUuid,String mSourceType ){
        this.mProblemUuid = mProblemUuid;
        this.mSourceType = mSourceType;
    }

    /**
     * Refresh and load-more send the same request with no page number, and the result replaces the
     * adapter contents, so each call reloads the whole list. Skipped while no presenter is
     * attached.
     */
    private void requestList(){
        if(mPresenter != null){
            mPresenter.getCameraList(mProblemUuid, mSourceType);
        }
    }

    private void play(VideoTaskCameraInfo videoTaskCameraInfo){
        currentCameraInfo = videoTaskCameraInfo;
        if(getActivity() instanceof AbstractEBGVideoActivity){
            ((AbstractEBGVideoActivity) getActivity()).realplay(videoTaskCameraInfo);
        }
    }

    private void playback(VideoTaskCameraInfo videoTaskCameraInfo){
        currentCameraInfo = videoTaskCameraInfo;
        if(getActivity() instanceof AbstractEBGVideoActivity){
            ((AbstractEBGVideoActivity) getActivity()).playback(videoTaskCameraInfo);
        }
    }

    public VideoTaskCameraInfo getCurrentCameraInfo() {
        return currentCameraInfo;
    }

    /**
     * Copies the first segment of the record location into the record style, which playback
     * requires to be non-empty. Underscore is the separator when present, comma otherwise: "a_b,c"
     * gives "a", and "a,b" gives "a". A camera with no record location keeps whatever record style
     * it already had.
     */
    private void transferRecordStyle(VideoTaskCameraInfo cameraInfo) {
        if(cameraInfo == null){
            return;
        }
        String s;
        if(!TextUtils.isEmpty(cameraInfo.getRecordLocation())) {
            s=cameraInfo.getRecordLocation();
        }else {
            return ;
        }
        String[] split;
        if (s.contains("_")) {
            split=s.split("_",-1);
        }else {
            split=s.split(",",-1);
        }
        if(split.length > 0){
            cameraInfo.setRecordStyle(split[0]);
        }
    }

    @Override
    public void onGetCameraList(List<VideoTaskCameraInfo> videoTaskCameraInfos, boolean hasMore) {
        for (VideoTaskCameraInfo videoTaskCameraInfo : videoTaskCameraInfos){
            transferRecordStyle(videoTaskCameraInfo);
        }
        mAdapter.reset(videoTaskCameraInfos);
        if (!videoTaskCameraInfos.isEmpty()) {
            if (videoTaskCameraInfos.get(0) != null){
                if(getActivity() instanceof AbstractEBGVideoActivity){
                    if((((AbstractEBGVideoActivity) getActivity()).getCurrentPage()==0)){	// 直播
                        play(mAdapter.getItem(0));
                        mAdapter.setPlaying(videoTaskCameraInfos.get(0).getIndexCode());
                    }else {//回放
                        if(TextUtils.isEmpty(mAdapter.getItem(0).getRecordStyle())){
                            toastShort("未配置录像计划");
                        }else{
                            playback(mAdapter.getItem(0));
                            mAdapter.setPlaying(videoTaskCameraInfos.get(0).getIndexCode());
                        }
                    }
                }
            }
        }
        // Load-more is marked finished, with the empty flag set when this response held no
        // cameras.
        recyclerView.loadMoreFinish(videoTaskCameraInfos.isEmpty(),false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetCameraListFail(String error) {
        // Stops the refresh spinner on failure so the user can pull again.
        swipeRefreshLayout.setRefreshing(false);
        toastError(error);
    }
}
