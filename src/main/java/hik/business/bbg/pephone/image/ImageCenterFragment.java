/*
 * Shows captured pictures in a paged four-column grid that can be filtered by organisation, scene
 * set, date range and keyword. Every filter handler writes its field, resets mPage to 1 and asks
 * the presenter for page 1. getReq copies the current fields into each request. onGetPageSuccess
 * replaces the list when mPage is 1 and appends to it otherwise. A multi-select mode hands the
 * chosen pictures to SaveTask, which downloads them into the external Download directory. EventBus
 * messages carrying a picture uuid update or remove single items.
 */
package hik.business.bbg.pephone.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.gxlog.GLog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.ImageCenterBean;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.bean.PicturePageReq;
import hik.business.bbg.pephone.bean.Scene;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.dialog.TimeRangeDialog;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.hipublic.widget.text.ClearEditText;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.commonlib.widget.popup.AppCompatPopupWindow;
import hik.business.bbg.pephone.image.imageapply.ImageCenterApplyActivity;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SearchFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;
import hik.business.bbg.pephone.video.all.TreeFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The presenter reports back through the onGet* callbacks below, which answer the requests made in
 * initView and in the filter handlers.
 */
public class ImageCenterFragment extends MVPBaseFragment<ImageContract.View, ImagePresenter>
        implements ImageContract.View {

    /**
     * Both tags carry a picture uuid String as the payload and are handled by onImageRefresh and
     * onImageRemove.
     */
    public static final String EVENT_BUS_KEY_REFRESH = "EVENT_BUS_KEY_REFRESH";
    public static final String EVENT_BUS_KEY_REMOVE = "EVENT_BUS_KEY_REMOVE";

    private View contentView;
    private View title;
    private FrameLayout frameRoot;
    private View llFrameRoot;
    private SearchFragment searchFragment;
    private TreeFragment treeFragment;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private TextView tvEntity;
    private TextView tvScene;
    private TextView tvDate;
    private ClearEditText vSearchKey;
    private TextView tvSearch;
    private TextView tvCount;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView ivEmpty;
    private View tvEmpty;
    private SwipeMenuRecyclerLoadMoreView loadMoreView;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private ImageAdapter mAdapter;
    private View viewSearch;
    private TextView tvSave;

    private PopupWindow mPopupWindow;
    private TextView tvSceneReset;
    private TextView tvSceneOk;

    private TagFlowAdapter mTagFlowAdapter;
    private TagFlowLayout tagFlowLayout;


    /**
     * Root of the organisation tree, set by onGetEntitySuccess; while it is null, tapping tvEntity
     * only shows a loading toast and viewSearch cannot build its search.
     */
    private OrgTreeNode mOrgTreeNode;

    private TimeRangeDialog timeRangePickDialog;
    private final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * After onGetSceneListSuccess, index 0 is the synthetic all-scenes entry with an empty uuid;
     * TagFlowLayout positions index straight into this list, so the two orders must match.
     */
    private List<Scene> mSceneList = new ArrayList<>();
    /**
     * calStart and calEnd both start at the current moment; they hold the chosen range and seed
     * the date dialog each time it is built.
     */
    private Calendar calStart = Calendar.getInstance();
    private Calendar calEnd = Calendar.getInstance();

    /**
     * One-based page counter: load-more pre-increments it, a failed later page rolls it back, and
     * every filter change resets it to 1; onGetPageSuccess reads it to choose between replacing
     * and appending.
     */
    private int mPage = 1;
    /**
     * 56 items fill 14 full rows of the four-column grid.
     */
    private static final int PER_PAGE_SIZE = 56;
    /**
     * Pages covered by a pending re-fetch from onActivityResult; 0 when none is pending.
     */
    private int mRefetchedPages = 0;
    /**
     * Server-reported total, decremented locally when an item is removed through EventBus.
     */
    private int mTotal = 0;
    /**
     * Comma-joined scene uuids built by the popup's OK button; it starts as the same empty uuid
     * that the all-scenes entry carries.
     */
    private String mSceneUuid = "";
    /**
     * mOrgUuid and mSearchKey stay null until an entity or keyword is chosen, and getReq passes
     * them through unchanged.
     */
    private String mOrgUuid;
    private String mStartTime;
    private String mEndTime;
    private String mSearchKey;

    /**
     * Only the latest save task is kept; the tvSave branch cancels any earlier one before starting
     * another.
     */
    private SaveTask mSaveTask;
    //捕捉图片 相关
    private static final int REQ_CAPTURE = 100;

    /**
     * Updates the title with the selection count, and only while the adapter is in select mode.
     */
    private ImageAdapter.OnSelectChangeListener onSelectChangeListener = new ImageAdapter.OnSelectChangeListener() {
        @Override
        public void onSelectedChange(List<ImageCenterBean> selected) {
            if (selected != null) {
                if (mAdapter.isSelectable()) {

                    tvTitle.setText(String.format(getString(R.string.bbg_pephone_selected_already), selected.size()));
                }
            }

        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_imagecenter_fragment;
    }

    @Override
    protected void initView(View contentView) {
        //沉浸模式
        setTransparentStatusbar(contentView.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));
        EventBus.getDefault().register(this);
        this.contentView = contentView;
        tvScene = $(R.id.tvScene);
        tvScene.setOnClickListener(onClickListener);

        tvEntity = $(R.id.tvEntity);
        tvEntity.setOnClickListener(onClickListener);

        // The back arrow closes the whole host activity, not just this fragment.
        $(R.id.ivLeft).setOnClickListener(v -> {
            getActivity().finish();
        });
        tvTitle = $(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);

        title = $(R.id.rlTitle);

        tvRight = $(R.id.tvRight);
        tvRight.setOnClickListener(onClickListener);
        ivRight = $(R.id.ivRight);
        ivRight.setOnClickListener(onClickListener);

        tvSearch = $(R.id.tvSearch);
        tvSearch.setOnClickListener(onClickListener);

        vSearchKey = $(R.id.vSearchKey);
        vSearchKey.setOnClickListener(onClickListener);
        // Swaps the editable field and the tvSearch placeholder: empty text shows the placeholder
        // and clears the search fragment's text, and any text shows the field instead.
        vSearchKey.addTextChangedListener(new DefaultTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    if (searchFragment != null) {
                        searchFragment.setText("");
                    }
                    if (mSearchKey != null && !mSearchKey.isEmpty()) {
                        mSearchKey = null;
                        mPage = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        mPresenter.getPicturePage(getReq(mPage));
                    }
                    vSearchKey.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    vSearchKey.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });
        tvCount = $(R.id.tvCount);
        swipeRefreshLayout = $(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        ivEmpty = $(R.id.ivEmpty);
        tvEmpty = $(R.id.tvEmpty);

        llFrameRoot = $(R.id.llFrameRoot);
        viewSearch = $(R.id.viewSearch);
        viewSearch.setOnClickListener(onClickListener);


        frameRoot = $(R.id.frameRoot);
        swipeMenuRecyclerView = (SwipeRecyclerView) $(R.id.swipeMenuRecyclerView);
        // Four columns, vertical scrolling, not reversed.
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
        loadMoreView = new SwipeMenuRecyclerLoadMoreView(mActivity);
        // The same view serves as the load-more indicator and as the footer; onGetPageSuccess
        // detaches it as the load-more view when the server reports no more pages.
        swipeMenuRecyclerView.setLoadMoreView(loadMoreView);
        swipeMenuRecyclerView.addFooterView(loadMoreView);

        swipeMenuRecyclerView.setHasFixedSize(true);

        //滑动加载监听
        swipeMenuRecyclerView.setLoadMoreListener(loadMoreListener);
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);


        mAdapter = new ImageAdapter(mActivity);
        mAdapter.setListener(onSelectChangeListener);
        swipeMenuRecyclerView.setAdapter(mAdapter);

        tvDate = $(R.id.tvDate);
        // Start and end are both today, so the first request covers only the current day; a view
        // rebuilt after a turn keeps the chosen days.
        mStartTime = yyyyMMdd.format(calStart.getTime());
        mEndTime = yyyyMMdd.format(calEnd.getTime());
        tvDate.setText(getString(R.string.bbg_pephone_imagecenter_date_format, mStartTime, mEndTime));
        tvDate.setOnClickListener(onClickListener);
        tvSave = $(R.id.tvSave);

        tvSave.setOnClickListener(onClickListener);
        //加载数据
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getSceneList(mOrgUuid);
        // A rebuilt view's grid is empty, so it starts again from page 1.
        mPage = 1;
        mPresenter.getPicturePage(getReq(mPage));
        mPresenter.getEntity(1, "");
    }


    /**
     * Looks views up in contentView, so it only works after initView has stored that view.
     */
    private <T extends View> T $(int viewId) {
        return contentView.findViewById(viewId);
    }

    /**
     * 滑动的时候 进行加载数据
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Pre-increment asks for the next page; if the request fails, onGetPageFail decrements
            // mPage so the next scroll retries the same page.
            mPresenter.getPicturePage(getReq(++mPage));
        }
    };
    /**
     * 当前item的点击事件
     */
    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // In select mode a tap toggles the visible holder's checkbox through performClick, so
            // the adapter's own selection logic and listener run. An off-screen holder comes back
            // as null and the tap is ignored.
            if (mAdapter.isSelectable()) {
                ImageAdapter.VH vh = (ImageAdapter.VH) swipeMenuRecyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null) {
                    vh.checkBox.performClick();
                }
                return;
            }
            ImageCenterBean info = (ImageCenterBean) mAdapter.getItem(position);

            if (info == null) {
                return;
            }
            // Outside select mode the detail screen opens with the picture uuid plus the current
            // organisation, scene and date filters.
            Intent intent = new Intent(mActivity, ImageCenterApplyActivity.class);
            intent.putExtra("KEY_PIC_UUID", info.getUuid());
            intent.putExtra("KEY_ORG_UUID_FOR_SEARCH", mOrgUuid);
            intent.putExtra("KEY_SCENE_UUID_FOR_SEARCH", mSceneUuid);
            intent.putExtra("KEY_START_TIME_FOR_SEARCH", mStartTime);
            intent.putExtra("KEY_END_TIME_FOR_SEARCH", mEndTime);
            goTo(intent);
        }
    };
    /**
     * Dispatches by comparing the clicked view with the stored fields, so each branch handles one
     * control.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v == tvEntity) {
            llFrameRoot.setVisibility(View.VISIBLE);
            // The tree fragment is created only after the tree has loaded, and is added to
            // frameRoot the first time; later taps show the existing instance.
            if (treeFragment == null) {
                if (mOrgTreeNode == null) {
                    toastShort(R.string.bbg_pephone_loading);
                    return;
                }
                treeFragment = new TreeFragment();
                //设置 选择项目 点击 返回的时候的逻辑
                treeFragment.setHideListener(new TreeFragment.OnHideListener() {
                    @Override
                    public void onHide() {
                        tvTitle.setText(R.string.pephone_image);
                        tvRight.setVisibility(View.VISIBLE);
                        llFrameRoot.setVisibility(View.GONE);
                    }
                });

                treeFragment.setListener(new TreeFragment.OnNodeSelectListener() {
                    @Override
                    public void onNodeSelect(OrgTreeNode selectedNode) {
                        // Choosing a node sets the organisation filter, shows the name cut by
                        // calString to 4 with "...", reloads page 1 and restores the normal title
                        // bar before hiding the overlay.
                        mOrgUuid = selectedNode.getOrgUuid();
                        tvEntity.setText(BBGStringUtil.calString(selectedNode.getOrgName(), 4, "..."));
                        swipeRefreshLayout.setRefreshing(true);
                        mPage = 1;
                        mPresenter.getPicturePage(getReq(mPage));
                        tvTitle.setText(R.string.pephone_image);
                        tvRight.setVisibility(View.VISIBLE);
                        viewSearch.setVisibility(View.GONE);
                        llFrameRoot.setVisibility(View.GONE);
                        getFragmentManager().beginTransaction().hide(treeFragment).commit();
                    }
                });
                treeFragment.setRootNode(mOrgTreeNode);
                tvTitle.setText(R.string.pephone_image);
                tvTitle.setText("项目选择");

                tvRight.setVisibility(View.GONE);
                viewSearch.setVisibility(View.VISIBLE);
                getFragmentManager().beginTransaction().add(R.id.frameRoot, treeFragment).commit();
            } else {
                tvTitle.setText("项目选择");
                tvRight.setVisibility(View.GONE);
                viewSearch.setVisibility(View.VISIBLE);
                getFragmentManager().beginTransaction().show(treeFragment).commit();
            }

        } else if (v == tvScene || v == ivRight) {


            // The selected state flips on every open and close; the OK button and the blank area
            // call tvScene.performClick so they close the popup through this same toggle.
            tvScene.setSelected(!tvScene.isSelected());


            // The popup is built on first use and then reused, so the tag selection persists
            // between openings.
            if (mPopupWindow == null) {
                //初始化页面
                View mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.bbg_pephone_task_image_popup, null);

                tvSceneReset = mPopupView.findViewById(R.id.tvBottomLeft);
                tvSceneReset.setText(R.string.bbg_pephone_reset);
                tvSceneReset.setOnClickListener(_v -> {
                    // Reset leaves only position 0, the all-scenes entry, selected.
                    mTagFlowAdapter.setSelectedList(0);
                    tagFlowLayout.invalidate();
                });
                tvSceneOk = mPopupView.findViewById(R.id.tvBottomRight);
                tvSceneOk.setText(R.string.bbg_pephone_sure);
                tvSceneOk.setOnClickListener(_v -> {
                    Set<Integer> set = tagFlowLayout.getSelectedList();
                    // At least one tag must stay selected; an empty selection is refused before
                    // mSceneUuid is touched.
                    if (set.size() == 0) {
                        toastShort(R.string.bbg_pephone_select_one_scene_at_least);
                        return;
                    }
                    // Joins the uuids with commas and trims the last comma. Example: positions 1
                    // and 3 with uuids "a" and "c" give "a,c," and then "a,c"; position 0 alone
                    // gives "," and then the empty string.
                    mSceneUuid = "";
                    for (int i : set) {
                        mSceneUuid += mSceneList.get(i).getUuid();
                        mSceneUuid += ",";
                    }
                    if (mSceneUuid.length() > 0) {
                        mSceneUuid = mSceneUuid.substring(0, mSceneUuid.length() - 1);
                    }

                    // The popup is showing at this point, so the click takes the dismiss path
                    // below.
                    tvScene.performClick();
                    // A single scene shows its name cut by calString to 5; several scenes show the
                    // count through the format string.
                    if (set.size() == 1) {
                        tvScene.setText(BBGStringUtil.calString(mSceneList.get(set.iterator().next()).getName(), 5, null));
                    } else {
                        tvScene.setText(getString(R.string.bbg_pephone_imagecenter_scene_format, set.size()));
                    }
                    swipeRefreshLayout.setRefreshing(true);
                    mPage = 1;
                    mPresenter.getPicturePage(getReq(mPage));
                });
                tagFlowLayout = mPopupView.findViewById(R.id.tagFlowLayout);
                mTagFlowAdapter = new TagFlowAdapter(mSceneList, mActivity);
                // Keeps the all-scenes tag exclusive. Checking position 0 resets the selection to
                // 0 alone, and checking any other tag while 0 is checked clicks 0 to uncheck it.
                tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    TagView tagView = (TagView) tagFlowLayout.getChildAt(0);
                    if (position == 0) {
                        if (tagView.isChecked()) {
                            mTagFlowAdapter.setSelectedList(0);
                            tagFlowLayout.invalidate();
                        }
                    } else {
                        //选中其它场景时取消第0个全部场景
                        TagView tvOne = (TagView) tagFlowLayout.getChildAt(position);
                        if (tvOne.isChecked() && tagView.isChecked()) {
                            tagView.performClick();
                        }
                    }
                    return false;
                });
                tagFlowLayout.setAdapter(mTagFlowAdapter);
                // The popup opens with all-scenes preselected, which matches the initial empty
                // mSceneUuid.
                mTagFlowAdapter.setSelectedList(0);


                // Full-screen popup, shown below the title bar so the title stays visible.
                mPopupWindow = new AppCompatPopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //更改scrollView高度
                ScrollView scrollView = mPopupView.findViewById(R.id.scrollView);
                // Posted so it runs after layout, when getHeight is real. The scroll view is
                // capped at half the screen height, for example 960 px on a 1920 px screen. The
                // blank view below it gets a fixed 2100 px height and closes the popup when
                // tapped.
                scrollView.post(() -> {
                    scrollView.measure(0, 0);
                    if (scrollView.getHeight() > ScreenUtils.getScreenHeight() / 2) {
                        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                        lp.height = ScreenUtils.getScreenHeight() / 2;
                        scrollView.setLayoutParams(lp);
                    }
                    View emptyView = mPopupView.findViewById(R.id.empty);
                    emptyView.setOnClickListener(_v -> tvScene.performClick());

                    emptyView.getLayoutParams().height = 2100;
                    emptyView.setLayoutParams(emptyView.getLayoutParams());
                });

            }


            // Opening and closing also swap the right-hand controls and the title text.
            if (mPopupWindow.isShowing()) {
                tvRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvTitle.setText(R.string.pephone_image);

                mPopupWindow.dismiss();

            } else {
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("场景选择");

                mPopupWindow.showAsDropDown(title);
            }

        } else if (v == tvRight) {
            // Toggles select mode and redraws every item so the checkboxes appear or disappear.
            // While selecting, pull-to-refresh and all filter controls are disabled, so no reload
            // can replace the items being selected. tvSave is visible only in this mode.
            mAdapter.setSelectable(!mAdapter.isSelectable());
            mAdapter.notifyDataSetChanged();
            if (mAdapter.isSelectable()) {
                swipeRefreshLayout.setEnabled(false);
                tvEntity.setEnabled(false);
                tvScene.setEnabled(false);
                tvDate.setEnabled(false);
                tvSearch.setEnabled(false);
                vSearchKey.setEnabled(false);
                tvRight.setText(R.string.bbg_pephone_cancel);
                tvTitle.setText(String.format(getString(R.string.bbg_pephone_selected_already), 0));
                tvSave.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setEnabled(true);
                tvEntity.setEnabled(true);
                tvScene.setEnabled(true);
                tvDate.setEnabled(true);
                tvSearch.setEnabled(true);
                vSearchKey.setEnabled(true);
                tvRight.setText(R.string.bbg_pephone_multi_download);
                tvTitle.setText(R.string.pephone_image);
                tvSave.setVisibility(View.GONE);
            }

        } else if (v == tvSearch || v == vSearchKey) {
            // The search overlay reuses llFrameRoot. The fragment is added once and shown on later
            // taps.
            llFrameRoot.setVisibility(View.VISIBLE);
            viewSearch.setVisibility(View.GONE);
            if (searchFragment == null) {
                searchFragment = new SearchFragment();

                searchFragment.setOnSearchKeyConfirmListener(new SearchFragment.OnSearchKeyConfirmListener() {
                    @Override
                    public void onConfirm(String key) {
                        llFrameRoot.setVisibility(View.GONE);

                        getFragmentManager().beginTransaction().hide(searchFragment).commit();

                        // The confirmed key becomes the monitor-name filter and is shown through
                        // calString with length 1. The cursor moves to the end, and page 1 is
                        // reloaded.
                        mSearchKey = key;
                        vSearchKey.setText(BBGStringUtil.calString(mSearchKey, 1, null));
                        vSearchKey.setSelection(vSearchKey.getText().length());
                        mPage = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        mPresenter.getPicturePage(getReq(mPage));

                    }
                });
                getFragmentManager().beginTransaction().add(R.id.frameRoot, searchFragment).commit();
            } else {
                getFragmentManager().beginTransaction().show(searchFragment).commit();
            }
        } else if (v == tvSave) {
            // Does nothing when no picture is selected. showWait is paired with hideWait in
            // SaveTask.onPostExecute.
            if (mAdapter.getSelected() == null || mAdapter.getSelected().isEmpty()) {
                return;
            }
            showWait();
            if (mSaveTask != null) {
                mSaveTask.cancel(true);
            }
            mSaveTask = new SaveTask(mAdapter.getSelected());
            mSaveTask.execute();
        } else if (v == tvDate) {
            // The dialog is built and its listener wired once; later taps only show it again.
            // Calendar months are zero-based and the dialog's are one-based, so January leaves as
            // 1 and a returned 3 is stored as 2.
            if (timeRangePickDialog == null) {
                timeRangePickDialog = new TimeRangeDialog(mActivity);
                timeRangePickDialog.show();
                timeRangePickDialog.setData(calStart.get(Calendar.YEAR), calStart.get(Calendar.MONTH) + 1, calStart.get(Calendar.DAY_OF_MONTH),
                        calEnd.get(Calendar.YEAR), calEnd.get(Calendar.MONTH) + 1, calEnd.get(Calendar.DAY_OF_MONTH));
                timeRangePickDialog.setOnOkClickListener((startY, startM, startD, endY, endM, endD) -> {
                    // Calendar.set leaves the time of day unchanged, but only the yyyy-MM-dd text
                    // goes into requests.
                    calStart.set(startY, startM - 1, startD);
                    calEnd.set(endY, endM - 1, endD);
                    mStartTime = yyyyMMdd.format(calStart.getTime());
                    mEndTime = yyyyMMdd.format(calEnd.getTime());
                    tvDate.setText(getString(R.string.bbg_pephone_imagecenter_date_format, mStartTime, mEndTime));
                    timeRangePickDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(true);
                    mPage = 1;
                    mPresenter.getPicturePage(getReq(mPage));
                });
            }
            timeRangePickDialog.show();
        } else if (v == viewSearch) {
            // Each tap builds a new search display fragment in R.id.root. The search is scoped to
            // the loaded tree's root uuid, so it needs mOrgTreeNode to be set.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();


            SearchDisplayFragment searchDisplayFragment = new SearchDisplayFragment();


            searchDisplayFragment.setSearchHint(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));

            searchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("VideoPatrol"));
            searchDisplayFragment.setOnFinishListener(() -> $(R.id.root).setVisibility(View.GONE));

            ImageEntitySearchResultFragment infoEntitySearchResultFragment = new ImageEntitySearchResultFragment();
            infoEntitySearchResultFragment.setOrgUuid(mOrgTreeNode.getOrgUuid());
            infoEntitySearchResultFragment.setOnEntitySelectListener(new ImageEntitySearchResultFragment.OnEntitySelectListener() {
                @Override
                public void onEntitySelect(EntityWithPath item) {
                    // A search result is applied like a tree choice: organisation filter,
                    // truncated name, page 1 reload, then every overlay is hidden.
                    mOrgUuid = item.getOrgUuid();
                    tvEntity.setText(BBGStringUtil.calString(item.getOrgName(), 4, "..."));
                    swipeRefreshLayout.setRefreshing(true);
                    mPage = 1;
                    mPresenter.getPicturePage(getReq(mPage));
                    tvTitle.setText(R.string.pephone_image);
                    tvRight.setVisibility(View.VISIBLE);
                    viewSearch.setVisibility(View.GONE);
                    llFrameRoot.setVisibility(View.GONE);
                    $(R.id.root).setVisibility(View.GONE);
                    getFragmentManager().beginTransaction().hide(treeFragment).commit();
                }
            });

            searchDisplayFragment.setSearchResultFragment(infoEntitySearchResultFragment);


            $(R.id.root).setVisibility(View.VISIBLE);
            // Slides the search screen up from the bottom into R.id.root, which was made visible
            // just before.
            fragmentTransaction.add(R.id.root, searchDisplayFragment)
                    .setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0)
                    .show(searchDisplayFragment).commit();
        }
    };




    /**
     * Builds a down event and an up event at (x, y), with the up stamped 1000 ms after the down,
     * and dispatches both to the view's onTouchEvent. Both events are recycled once dispatched.
     */
    private void performViewClick(View view, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);

        view.onTouchEvent(downEvent);
        long upTime = downTime + 1000L;
        MotionEvent upEvent = MotionEvent.obtain(upTime, upTime,
                MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(upEvent);

        // Recycle the MotionEvents
        downEvent.recycle();
        upEvent.recycle();
    }

    /**
     * Pull-to-refresh reloads page 1 with whatever filters are currently set.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {

        mPage = 1;
        mPresenter.getPicturePage(getReq(mPage));
    };

    /**
     * Snapshots the filter fields at call time into a new request, so later field changes do not
     * alter a request already sent.
     */
    private PicturePageReq getReq(int page) {
        return getReq(page, PER_PAGE_SIZE);
    }

    /**
     * A pageSize other than PER_PAGE_SIZE is used only by onActivityResult to fetch several pages
     * in one call.
     */
    private PicturePageReq getReq(int page, int pageSize) {

        PicturePageReq req = new PicturePageReq();
        req.setPageNo(page);
        req.setPageSize(pageSize);
        req.setSceneUuid(mSceneUuid);
        req.setOrganizationUuid(mOrgUuid);
        req.setStartTime(mStartTime);
        req.setEndTime(mEndTime);
        req.setMonitorName(mSearchKey);
        return req;
    }

    /**
     * uuid 与adapter中的图片uuid对应
     *
     * @param uuid
     * @return adapter中的position
     */
    private int findImage(String uuid) {
        // Scans a copy of the adapter's list from the start and sets picture status 2 on the first
        // item whose uuid matches before returning its index. It returns -1 when there is no
        // match. uuid must be non-null, since equals is called on it.
        List<ImageCenterBean> data = new ArrayList<>(mAdapter.getDataList());
        for (int i = 0; i < data.size(); i++) {
            ImageCenterBean item = data.get(i);
            if (uuid.equals(item.getUuid())) {
                item.setPictureStatus(2);
                return i;
            }
        }
        return -1;
    }

    /**
     * 刷新捕捉图片状态
     *
     * @param uuid
     */
    @Subscriber(tag = EVENT_BUS_KEY_REFRESH)
    public void onImageRefresh(String uuid) {
        // Redraws only the matching cell, and ignores uuids that are not in the list.
        int pos = findImage(uuid);
        if (pos != -1) {
            mAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * 删除已捕捉图片
     *
     * @param uuid
     */
    @Subscriber(tag = EVENT_BUS_KEY_REMOVE)
    public void onImageRemove(String uuid) {
        // Removes the item, redraws the grid and lowers the total. The shown count is clamped at
        // 0, so a stray removal at total 0 keeps -1 internally but displays 0.
        int pos = findImage(uuid);
        if (pos != -1) {
            mAdapter.remove(pos);
            mAdapter.notifyDataSetChanged();
            --mTotal;
            tvCount.setText(getString(R.string.bbg_pephone_imagecenter_total_format, Math.max(0, mTotal)));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so events stop arriving, and cancels a running save with
        // interruption allowed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
    }


    //region ImageContract.View

    @Override
    public void onGetEntitySuccess(OrgTreeNode orgTreeNode) {
        // Renames the root node to the all-entities string, which is the label the tree shows for
        // it.
        mOrgTreeNode = orgTreeNode;
        mOrgTreeNode.setOrgName(getString(R.string.bbg_pephone_entity_all));

    }

    @Override
    public void onGetEntityFail(String errorDesc) {
        toastError(errorDesc);
    }

    @Override
    public void onGetPageSuccess(List<ImageCenterBean> data, boolean hasSrcImg, int total) {
        // The total and the spinner are updated even when data is null, but a null list leaves the
        // grid untouched.
        mTotal = total;
        swipeRefreshLayout.setRefreshing(false);
        if (data == null) {
            return;
        }
        // On page 1 the count and token are refreshed and the list is replaced. hasSrcImg decides
        // whether the load-more footer stays attached and whether more pages are expected. Later
        // pages are appended instead.
        if (mPage == 1) {
            tvCount.setText(getString(R.string.bbg_pephone_imagecenter_total_format, total));
            mAdapter.setToken(HiServiceManager.getInstance().syncGetToken());
            ivEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.reset(data);
            swipeMenuRecyclerView.setLoadMoreView(hasSrcImg ? loadMoreView : null);
            swipeMenuRecyclerView.loadMoreFinish(data.isEmpty(), hasSrcImg);
            mPage = Math.max(1, mRefetchedPages);
            mRefetchedPages = 0;
        } else {
            ivEmpty.setVisibility(View.GONE);
            mAdapter.addAll(data);
            swipeMenuRecyclerView.loadMoreFinish(false, hasSrcImg);
            mAdapter.notifyDataSetChanged();
        }
        // The multi-download button is hidden whenever the empty image shows, and the empty text
        // follows the same visibility.
        tvRight.setVisibility(ivEmpty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(ivEmpty.getVisibility());
    }

    @Override
    public void onGetPageFail(String errorDesc) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(errorDesc);
        // A failed later page rolls mPage back and keeps load-more enabled. A failed first page
        // clears the grid and reports it as empty.
        if (mPage > 1) {
            --mPage;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        } else {
            mRefetchedPages = 0;
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            swipeMenuRecyclerView.loadMoreFinish(true, true);
        }
    }

    @Override
    public void onGetSceneListSuccess(List<Scene> data) {
        // Rebuilds the list with the synthetic all-scenes entry at index 0 and an empty uuid,
        // followed by the server's scenes. On a null list only that entry remains.
        mSceneList.clear();
        Scene scene = new Scene();
        scene.setName("全部场景");
        scene.setUuid("");
        mSceneList.add(0, scene);
        if (data != null) {
            mSceneList.addAll(data);
        }

    }

    @Override
    public void onGetSceneListFail(String errorDesc) {
        toastError(errorDesc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CAPTURE) {
            //刷新数据
            swipeRefreshLayout.setRefreshing(true);
            // Re-fetches everything loaded so far in one request. Example: with mPage at 3 it asks
            // for page 1 with size 168, which is 3 × 56.
            mRefetchedPages = mPage;
            mPage = 1;
            mPresenter.getPicturePage(getReq(1, mRefetchedPages * PER_PAGE_SIZE));

        }
    }

    //endregion

    /*
     * 将选中的图片保存到Download目录
     */
    class SaveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Indexed in list order; an item whose download throws is skipped without advancing i, so
         * its slot stays null at the end.
         */
        String[] capturePathArray;
        String dir = Environment.getExternalStorageDirectory().getPath() + "/Download";
        List<ImageCenterBean> list;
        boolean failed;

        /**
         * Copies the list so later selection changes do not affect the running save. The Download
         * directory is created here if it is missing, which happens on the calling thread.
         */
        SaveTask(List<ImageCenterBean> list) {
            if (list == null) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
            capturePathArray = new String[this.list.size()];
            if (!new File(dir).exists()) {
                new File(dir).mkdirs();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            int i = 0;
            for (ImageCenterBean item : list) {
                // Each file is named after the picture uuid, so a second save of the same picture
                // finds the file and skips the download.
                String targetPath=dir + "/" + item.getUuid() + ".png";
                File targetFile=new File(targetPath);
                if (!targetFile.exists()){
                    File sourceFile = null;
                    try {

                        // Glide's blocking get is allowed here because doInBackground runs off the
                        // main thread. Integer.MIN_VALUE for both sizes asks for the original
                        // size. Any exception skips the item, its media scan and its slot in
                        // capturePathArray.
                        sourceFile = Glide.with(mActivity).
                                load(HiServiceManager.getInstance().getGlideUrl(item.getPictureUrl())).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                    } catch (Exception e) {
                        e.printStackTrace();
                        failed = true;
                        continue;
                    }
                    if (sourceFile != null) {
                        boolean b = FileUtils.copyFile(sourceFile.getPath(), targetPath);
                        GLog.i(TAG, "doInBackground: " );
                        GLog.i(TAG, "doInBackground: sourcePath="+sourceFile.getPath() );
                        GLog.i(TAG, "doInBackground: savePath="+targetPath );
                        GLog.i(TAG, "doInBackground: copyResult="+b );
                    }
                }
                else{
                    GLog.i(TAG, "doInBackground: 图片已存在");
                    GLog.i(TAG, "doInBackground: targetPath="+targetPath );
                }
                // Each saved or existing file is passed to the media scanner, so gallery apps can
                // index it.
                MediaScannerConnection.scanFile(mActivity, new String[]{targetPath},
                        new String[]{"image/jpeg"}, (path, uri) -> {
                            GLog.i("ExternalStorage", "Scanned " + path + ":");
                            GLog.i("ExternalStorage", "-> uri=" + uri);
                        });
                capturePathArray[i++] = targetPath;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideWait();
            tvRight.performClick();
            toastShort(failed ? "部分图片保存失败" : "图片已保存到Download目录");

        }
    }


    /**
     * Inflates one item layout per scene and shows only the scene name; selection state is managed
     * by TagFlowLayout.
     */
    static class TagFlowAdapter extends TagAdapter<Scene> {

        private Context mContext;

        TagFlowAdapter(List<Scene> datas, Context context) {
            super(datas);
            mContext = context;
        }


        @Override
        public View getView(FlowLayout parent, int position, Scene s) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_task_image_popup_item, parent, false);
            TextView tvName = (TextView) inflate.findViewById(R.id.tvName);
            tvName.setText(s.getName());
            return inflate;
        }


    }
}
