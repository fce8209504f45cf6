/*
 * Lists the cameras linked to one organisation as a two-column grid with search, pull-to-refresh
 * and paging, and keeps the playing camera highlighted. A refresh reads the search box and asks
 * the presenter for page 1 of the org set through setOrgUuid, or else the org of the playing
 * camera. Load-more asks for the next page of the playing camera's org. Replies arrive in
 * onGetCameraListSuccess or onGetCameraListFail, which replace or extend the adapter. mPage is
 * shared by all these paths, so it must hold the page last requested when a reply arrives.
 */
package hik.business.bbg.pephone.video.related;

import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gxlog.GLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.CameraListAdapter;
import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.business.bbg.pephone.videotask.patrolitems.VideoItemDecoration;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.List;

/**
 * description：实时预览-关联摄像头页面
 */
public class RelatedFragment extends MVPBaseFragment<RelatedContract.View, RelatedPresenter> implements RelatedContract.View {
    private SwipeRecyclerView swipeMenuRecyclerView;
    private CameraListAdapter<VideoPatrolCameraInfo> mAdapter;
    private EmptyContainer emptyContainer;
    private String mOrgUuid;
    private SmartRefreshLayout smartRefreshLayout;
    private EditText edtSearch;
    private View ivClear;
    private CameraInfo mCameraInfo;

    /**
     * Page numbers start at 1: page 1 means the reply replaces the list, and any higher page means
     * it is appended.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    /**
     * Resets paging to 1 before each request. mOrgUuid wins over the playing camera's org when
     * both are set, and with neither set no request is sent.
     */
    private OnRefreshListener onRefreshListener = refreshLayout -> {
        GLog.i(TAG, "onRefreshListener: mCameraInfo=" + mCameraInfo);
        if (mOrgUuid != null) {
            mPage = 1;
            mPresenter.getCameraList(mPage, mPageSize, mOrgUuid, edtSearch.getText().toString());
        } else if (mCameraInfo != null) {
            mPage = 1;
            mPresenter.getCameraList(mPage, mPageSize, mCameraInfo.getOrgUuid(), edtSearch.getText().toString());
        } else {
            smartRefreshLayout.finishRefresh();
        }
    };

    /**
     * Increments mPage before requesting, so page 2 follows page 1; onGetCameraListFail steps it
     * back if the request fails. It only runs once a playing camera is known and always uses that
     * camera's org.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> {
        if (mCameraInfo != null) {
            mPage++;
            mPresenter.getCameraList(mPage, mPageSize, mCameraInfo.getOrgUuid(), edtSearch.getText().toString());
        }

    };

    /**
     * Stores the org and, when the presenter exists, starts a visible refresh that reloads page 1
     * for it; otherwise initView starts that refresh later if the org is non-empty.
     */
    public void setOrgUuid(String orgUuid) {
        mOrgUuid = orgUuid;
        if (mPresenter != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Marks the camera as playing in the adapter when the list exists, and always records it so
     * refresh and load-more can fall back to its org.
     */
    public void setPlaying(CameraInfo cameraInfo) {
        if (mAdapter != null) {
            mAdapter.setPlaying(cameraInfo.getIndexCode());
        }
        mCameraInfo = cameraInfo;
    }

    /**
     * Delegates to the adapter and returns false before the view is built.
     */
    public boolean shouldUpload(String cameraIndex) {
        if (mAdapter != null) {
            return mAdapter.shouldUpload(cameraIndex);
        }
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_related_fragment;
    }

    @Override
    protected void initView(View view) {
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        emptyContainer.setText(getString(R.string.pephone_no_related_camera));
        emptyContainer.hide();

        edtSearch = view.findViewById(R.id.tvSearch);
        // The search key triggers the same refresh as pull-down, so the query text is read inside
        // onRefreshListener; returning true consumes every editor action, not just search.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                smartRefreshLayout.autoRefresh();
                KeyboardUtils.hideSoftInput(edtSearch);
            }

            return true;
        });
        edtSearch.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The clear button is shown only while the box has text.
                ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClear = view.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(v -> edtSearch.setText(""));
        view.findViewById(R.id.llSearch).setOnClickListener(v -> KeyboardUtils.showSoftInput(edtSearch));
        smartRefreshLayout = view.findViewById(R.id.refresh_layout);
        smartRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Paging is driven by the recycler's own load-more view, not by the refresh layout.
        smartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new CameraListAdapter<>(getActivity());
        swipeMenuRecyclerView = view.findViewById(R.id.recycler_camera);
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        swipeMenuRecyclerView.addItemDecoration(new VideoItemDecoration());
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);
        swipeMenuRecyclerView.setLoadMoreListener(loadMoreListener);
        swipeMenuRecyclerView.setLoadMoreView(new SwipeMenuRecyclerLoadMoreView(mActivity));
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // Covers setOrgUuid having been called before the view existed.
        if (!StringUtils.isEmpty(mOrgUuid)) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Plays the tapped camera only when the host is a PlayActivity, but highlights it in
            // any host.
            CameraInfo cameraInfo = mAdapter.getItem(position);
            if (getActivity() instanceof PlayActivity) {
                ((PlayActivity) getActivity()).realplay(cameraInfo);
            }
            mAdapter.setPlaying(cameraInfo.getIndexCode());
        }
    };

    /**
     * 取录像位置的第一项作为录像方式
     */
    private void transferRecordStyle(VideoPatrolCameraInfo cameraInfo) {
        // For example, "A_B" contains an underscore, so it splits on underscore and gives "A";
        // "A,B" has none, so it splits on comma and also gives "A". The -1 limit keeps trailing
        // empty pieces, which does not change the first element.
        if (cameraInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(cameraInfo.getRecLocations())) {
            String recLocations = cameraInfo.getRecLocations();
            String spliter = ",";
            if (recLocations.contains("_")) {
                spliter = "_";
            }
            String[] infos = recLocations.split(spliter, -1);
            if (infos.length > 0) {
                cameraInfo.setRecordStyle(infos[0]);
            }
        }
    }

    @Override
    public void onGetCameraListSuccess(List<VideoPatrolCameraInfo> cameraInfoList, boolean haveNextPage) {
        smartRefreshLayout.finishRefresh(true);
        for (VideoPatrolCameraInfo cameraInfo : cameraInfoList) {
            transferRecordStyle(cameraInfo);
        }
        // Page 1 replaces the list and toggles the empty view. It then auto-plays the first
        // camera, or releases the player when nothing matched.
        if (mPage == 1) {
            emptyContainer.show(cameraInfoList.isEmpty());
            swipeMenuRecyclerView.loadMoreFinish(cameraInfoList.isEmpty(), haveNextPage);
            mAdapter.reset(cameraInfoList);
            if (!cameraInfoList.isEmpty()) {
                setPlaying(cameraInfoList.get(0));
                if (getActivity() instanceof PlayActivity) {
                    ((PlayActivity) getActivity()).realplay(cameraInfoList.get(0));
                }
            } else {
                if (getActivity() instanceof PlayActivity) {
                    ((PlayActivity) getActivity()).release();
                }
            }
        } else {
            // Later pages append to the list and hide the empty view, since earlier pages already
            // had items.
            emptyContainer.hide();
            swipeMenuRecyclerView.loadMoreFinish(false, haveNextPage);
            mAdapter.addAll(cameraInfoList);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onGetCameraListFail(String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        // Rolls back the load-more increment so the same page is requested again. For example, a
        // failed page 3 leaves mPage at 2, and the next load-more asks for 3 again; page 1 is
        // never lowered.
        if (mPage > 1) {
            mPage--;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        }
        toastError(errorMsg);
    }
}
