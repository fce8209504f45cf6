/*
 * Shows the cameras of one patrol item in a two-column paged grid and starts playback in the host
 * activity. update stores the item, scene and org ids and asks the presenter for page 1; results
 * come back through onGetCameraList or onGetCameraListFail. The first page replaces the adapter
 * contents and starts the first camera automatically, while later pages are appended. The host's
 * current page decides between live and recorded playback, and recorded playback needs a record
 * style derived from the record location. mPageNo is shared by refresh, load-more and the
 * callbacks, which use it to tell a first page from a later one.
 */
package hik.business.bbg.pephone.videotask.realplay.cameralist;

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

public class CameraListFragment extends MVPBaseFragment<CameraListContract.View, CameraListPresenter> implements CameraListContract.View {

    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView recyclerView;
    /**
     * Page currently requested or last loaded, starting at 1; the response callbacks read it to
     * choose between replacing and appending.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private CameraListAdapter<VideoTaskCameraInfo> mAdapter;

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh always restarts from page 1, so the response replaces the list and
        // autoplay runs again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageNo = 1;
            requestList(mPageNo);
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        // Advances mPageNo before requesting; onGetCameraListFail steps it back so the same page
        // is tried again next time.
        recyclerView.setLoadMoreListener(() -> {
            requestList(++mPageNo);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new PatrolItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));
        // Reacts only inside an AbstractEBGVideoActivity; host page 0 means live view, and any
        // other page means recorded playback.
        recyclerView.setOnItemClickListener((v, position) -> {
            if (getActivity() instanceof AbstractEBGVideoActivity) {
                if (((AbstractEBGVideoActivity) getActivity()).getCurrentPage() == 0) {
                    play(mAdapter.getItem(position));
                    mAdapter.setPlaying(mAdapter.getItem(position).getIndexCode());

                } else {
                    // A camera without a record style cannot be played back, so the user gets a
                    // notice and the playing marker stays where it was.
                    if (TextUtils.isEmpty(mAdapter.getItem(position).getRecordStyle())) {
                        toastShort("未配置录像计划");
                    } else {
                        playback(mAdapter.getItem(position));
                        mAdapter.setPlaying(mAdapter.getItem(position).getIndexCode());
                    }

                }
            }
        });


        mAdapter = new CameraListAdapter<>(getContext());
        recyclerView.setAdapter(mAdapter);

        // update may run before this view exists, when no spinner can be shown; if an item uuid is
        // already set, page 1 is requested again now that the views are built.
        if (!TextUtils.isEmpty(mItemUuid)) {
            mPageNo = 1;
            requestList(mPageNo);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_cameralist_frg;
    }

    private String mItemUuid;
    private String mSceneUuid;
    private String mOrgUuid;

    /**
     * Any new item resets paging to 1, so the response replaces the list instead of appending to
     * it.
     */
    public void update(String itemUuid, String sceneUuid, String orgUuid) {
        mItemUuid = itemUuid;
        mSceneUuid = sceneUuid;
        mOrgUuid = orgUuid;

        mPageNo = 1;
        requestList(mPageNo);
    }

    /**
     * The camera last passed to play or playback, or null if none has been started.
     */
    public VideoTaskCameraInfo getCurrentCameraInfo() {
        return currentCameraInfo;
    }

    /**
     * 请求列表
     *
     * @param pageNo 请求页码
     */
    private void requestList(int pageNo) {
        // Null before initView, so early calls from update skip the spinner.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

        if (mPresenter != null) {
            mPresenter.getCameraList(pageNo, mPageSize, mItemUuid, mSceneUuid, mOrgUuid);
        }
    }

    private VideoTaskCameraInfo currentCameraInfo;
    private void play(VideoTaskCameraInfo currentCameraInfo) {
        this.currentCameraInfo = currentCameraInfo;
        if (getActivity() instanceof AbstractEBGVideoActivity) {
            ((AbstractEBGVideoActivity) getActivity()).realplay(currentCameraInfo);
        }
    }

    private void playback(VideoTaskCameraInfo cameraInfo) {
        this.currentCameraInfo = cameraInfo;
        if (getActivity() instanceof AbstractEBGVideoActivity) {
            ((AbstractEBGVideoActivity) getActivity()).playback(cameraInfo);
        }
    }

    // The record style is the first part of the record location, separated by "_" or ","
    private void transferRecordStyle(VideoTaskCameraInfo cameraInfo) {
        // A null camera is left untouched; an empty record location leaves the record style as it
        // was.
        if (cameraInfo == null) return;

        if (!TextUtils.isEmpty(cameraInfo.getRecordLocation())) {
            String recordLocation = cameraInfo.getRecordLocation();
            // Prefers "_" when present: "a_b,c" splits on "_" and yields "a", "x,y" yields "x",
            // and a location with neither separator is kept whole. The -1 limit keeps trailing
            // empty parts, and a non-empty string always gives at least one element.
            String[] split = recordLocation.split(recordLocation.contains("_") ? "_" : ",", -1);

            if (split.length > 0) {
                String recordStyle = split[0];
                cameraInfo.setRecordStyle(recordStyle);
            }
        }
    }


    @Override
    public void onGetCameraList(List<VideoTaskCameraInfo> list, boolean hasMore) {
        // Needs initView to have run, since swipeRefreshLayout, mAdapter and recyclerView are used
        // here without null checks.
        swipeRefreshLayout.setRefreshing(false);
        for (VideoTaskCameraInfo cameraInfo : list) {
            // Record styles are filled in before the adapter gets the items, so click handling and
            // autoplay can test them.
            transferRecordStyle(cameraInfo);
        }
        if (mPageNo == 1) {
            mAdapter.reset(list);

            // Autoplay of the first camera follows the same live/playback rule as a click.
            if (!list.isEmpty() && list.get(0) != null) {
                if (getActivity() instanceof AbstractEBGVideoActivity) {
                    if (((AbstractEBGVideoActivity) getActivity()).getCurrentPage() == 0) {
                        play(mAdapter.getItem(0));
                        mAdapter.setPlaying(list.get(0).getIndexCode());
                    } else {
                        if (TextUtils.isEmpty(mAdapter.getItem(0).getRecordStyle())) {
                            toastShort("未配置录像计划");
                        } else {
                            playback(mAdapter.getItem(0));
                            mAdapter.setPlaying(list.get(0).getIndexCode());
                        }

                    }
                }
            }
            // The first argument tells the list whether this page came back empty; hasMore tells
            // it whether another page may be loaded.
            recyclerView.loadMoreFinish(list.isEmpty(), hasMore);
        } else {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasMore);
        }
    }


    @Override
    public void onGetCameraListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);

        toastError(msg);
        // Undoes the load-more increment so the failed page is requested again; a failed first
        // page leaves mPageNo at 1.
        if (mPageNo > 1) {
            mPageNo--;
            recyclerView.loadMoreFinish(false, true);
        }
    }
}
