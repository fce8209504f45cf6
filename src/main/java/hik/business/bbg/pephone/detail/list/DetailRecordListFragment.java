/*
 * Shows a paged, pull-to-refresh list of patrol records filtered by an organisation uuid and a
 * patrol type, with overlays for choosing the area, the type and a keyword search. initView first
 * loads the root node through the presenter. Its success callback fills the org uuid if the
 * arguments gave none and requests page 1, and every later filter change also restarts from page
 * 1. mPageNo is shared state: load-more advances it before the request, the success callback
 * replaces the adapter contents only when it equals 1, and the failure callback steps it back.
 * Filter changes are also copied into the search result fragment once it exists, so searches use
 * the same org and type.
 */
package hik.business.bbg.pephone.detail.list;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.District;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.utils.EbgDrawableUtils;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.commonui.PulldownSelectFragment;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;
import hik.business.bbg.pephone.search.entitysearch.DistrictTreeFragment;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Description:巡查详情，巡查记录列表页面
 */
public class DetailRecordListFragment extends MVPBaseFragment<DetailListContract.View, DetailListPresenter> implements
        DetailListContract.View {

    /**
     * Current page, 1-based; when a response arrives while it is 1, the list is replaced instead
     * of appended to.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private String mOrgUuid;
    /**
     * The empty string is the type paired with the first entry of patrolNameList, so it is the
     * unfiltered choice in the type dropdown.
     */
    private String mPatrolType = "";

    private TextView tvTitle;
    private TextView tvPatrolType;
    private View viewSearch;

    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;

    private DetailRecordAdapter mAdapter;
    /**
     * Created on the first type click and reused after that; until then it is null, which the
     * title click checks before hiding it.
     */
    private PulldownSelectFragment<String> mPatrolTypeSelectFragment;
    private SearchDisplayFragment mSearchDisplayFragment;
    /**
     * Created together with mSearchDisplayFragment on the first search click; the org and type
     * updates elsewhere reach it only when it is non-null.
     */
    private DetailSearchResultFragment mSearchResultFragment;
    private DistrictTreeFragment mDistrictTreeFragment;
    private EmptyContainer emptyContainer;

    /**
     * Null until onGetRootNodeSuccess; while null the area picker cannot open and pull-to-refresh
     * reloads the root node instead of the list.
     */
    private RootNode mRootNode;
    /**
     * Title text shown before the area tree was opened, restored when back closes the tree.
     */
    private CharSequence mTitleBeforeTree;
    /**
     * Names and type codes are index-aligned: index i of patrolNameList labels index i of
     * patrolTypeList. The names list begins with only the label for the empty type, and initView
     * appends one name per configured type.
     */
    private List<String> patrolNameList = new ArrayList<>(Collections.singletonList("全部"));
    private List<String> patrolTypeList = new ArrayList<>(Arrays.asList("", "videoPatrol", "picturePatrol",
            "spotPatrol", "pictureTaskPatrol", "videoTaskPatrol"));

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The title click opens the area tree only after the root node has loaded, since the
            // tree is seeded with it; the type dropdown is hidden first so the two overlays never
            // show together.
            if (v == tvTitle) {
                // 切换组织
                if (null == mRootNode) {
                    return;
                }
                if (null != mPatrolTypeSelectFragment && mPatrolTypeSelectFragment.isVisible()) {
                    mPatrolTypeSelectFragment.hide(getChildFragmentManager());
                }
                // The tree fragment is added once into frameLayout and only shown on later clicks;
                // either way the title becomes the area prompt and loses its arrow until a
                // selection or back press restores it.
                if (mDistrictTreeFragment == null || !mDistrictTreeFragment.isVisible()) {
                    mTitleBeforeTree = tvTitle.getText();
                }
                if (mDistrictTreeFragment == null) {
                    mDistrictTreeFragment = new DistrictTreeFragment();
                    mDistrictTreeFragment.setRootNode(mRootNode);
                    mDistrictTreeFragment.setListener(onDistrictSelectListener);
                    getChildFragmentManager().beginTransaction().add(R.id.frameLayout, mDistrictTreeFragment)
                            .commit();
                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                } else {
                    getChildFragmentManager().beginTransaction().show(mDistrictTreeFragment).commit();
                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                }

            } else if (v == viewSearch) {
                // The search overlay is built once, seeded with the current org and type, and
                // added to the root container; the bottom-to-top animation is set before show, so
                // it plays on every opening.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (mSearchDisplayFragment == null) {
                    mSearchDisplayFragment = new SearchDisplayFragment();
                    mSearchDisplayFragment.setSearchHint(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig
                            .REPLACEABLE_ENTITY));
                    mSearchDisplayFragment.setSearchHistoryInterface(new
                            SimpleSearchHistoryImpl("DetailRecord"));
                    mSearchResultFragment = new DetailSearchResultFragment();
                    mSearchResultFragment.setOrgUuid(mOrgUuid);
                    mSearchResultFragment.setType(mPatrolType);
                    mSearchDisplayFragment.setSearchResultFragment(mSearchResultFragment);
                    transaction.add(R.id.root, mSearchDisplayFragment);
                }
                transaction
                        .setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0)
                        .show(mSearchDisplayFragment)
                        .commit();

            } else if (v == tvPatrolType) {
                // 切换巡查类型
                if (null == mPatrolTypeSelectFragment) {
                    // The listener below applies a chosen type: it hides the dropdown, pushes the
                    // type into the search result fragment and reloads from page 1, resetting
                    // mPageNo inline so the success callback replaces the list.
                    mPatrolTypeSelectFragment = new PulldownSelectFragment<>();
                    mPatrolTypeSelectFragment.setShowString(patrolNameList, patrolTypeList);
                    mPatrolTypeSelectFragment.setSelectedOnFirstShow(mPatrolType);

                    mPatrolTypeSelectFragment.add(R.id.patrolTypeLayout, getChildFragmentManager());
                    mPatrolTypeSelectFragment.setListener((type, name) -> {
                        mPatrolType = type;
                        tvPatrolType.setText(name);
                        tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(),
                                R.mipmap.pephone_arrow_down), null);
                        mPatrolTypeSelectFragment.hide(getChildFragmentManager());

                        swipeRefreshLayout.setRefreshing(true);
                        if (null != mSearchResultFragment) {
                            mSearchResultFragment.setType(mPatrolType);
                        }
                        swipeRefreshLayout.setRefreshing(true);
                        mPresenter.getDetailRecordList(mPageNo = 1, mPageSize, mOrgUuid, mPatrolType, "");
                    });
                }
                // Each click toggles the dropdown; the arrow points up while it is open and down
                // while it is closed.
                if (mPatrolTypeSelectFragment.isVisible()) {
                    tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(),
                            R.mipmap.pephone_arrow_down), null);
                    mPatrolTypeSelectFragment.hide(getChildFragmentManager());
                } else {
                    tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(),
                            R.mipmap.pephone_arrow_up), null);
                    mPatrolTypeSelectFragment.show(getChildFragmentManager());
                }

            }
        }
    };

    /**
     * position indexes the adapter directly, and the presenter handles opening the record's
     * detail.
     */
    private OnItemClickListener swipeItemClickListener = (view, position) -> {
        DetailRecordListBean detailRecordListBean = mAdapter.getItem(position);
        mPresenter.gotoDetail(detailRecordListBean);
    };

    private DistrictTreeFragment.OnSelectListener onDistrictSelectListener = new DistrictTreeFragment.OnSelectListener() {
        @Override
        public void onSelect(Node seletedNode, String path) {
            // Only RootNode and District entities change the org uuid; any other entity keeps the
            // previous uuid while the title still shows the new path.
            Parcelable entity = seletedNode.getEntity();
            if (entity instanceof RootNode) {
                RootNode rootNode = (RootNode) entity;
                mOrgUuid = rootNode.getOrgUuid();
            } else if (entity instanceof District) {
                District district = (District) entity;
                mOrgUuid = district.getOrgUuid();
            }
            if (null != mSearchResultFragment) {
                mSearchResultFragment.setOrgUuid(mOrgUuid);
            }

            tvTitle.setText(DistrictTreeFragment.collapsePath(path));
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set from its minimum size first.
            Drawable nav_up = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, nav_up, null);
            getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
            swipeRefreshLayout.setRefreshing(true);
            requestFirstPage();
        }
    };

    /**
     * If the root node failed to load, a pull retries that request, and its success then loads
     * page 1; otherwise the pull just reloads page 1.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (mRootNode == null) {
            mPresenter.getRootNode();
        } else {
            requestFirstPage();
        }
    };

    private SwipeRecyclerView.LoadMoreListener onLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is incremented before the request, and onGetDetailRecordListFail steps it
            // back. For example, a failed request for page 3 leaves mPageNo at 2, so the next
            // load-more asks for page 3 again.
            mPresenter.getDetailRecordList(++mPageNo, mPageSize, mOrgUuid, mPatrolType, "");
        }
    };

    /**
     * Only orgName, orgUuid and patrolType go into the arguments; initView reads them back under
     * the same keys.
     */
    public static DetailRecordListFragment newInstance(String orgName, String orgUuid, String patrolType, long startTime, long endTime) {
        Bundle bundle = new Bundle();
        bundle.putString("orgName", orgName);
        bundle.putString("orgUuid", orgUuid);
        bundle.putString("patrolType", patrolType);
        DetailRecordListFragment instance = new DetailRecordListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_detail_record_list_frg;
    }

    @Override
    protected void initView(View view) {
        setTransparentStatusbar(view.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));

        // Back first closes an open area tree and restores the title shown before the tree opened
        // with a down arrow; only when the tree is not visible does it finish the activity.
        view.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            if (mDistrictTreeFragment != null && mDistrictTreeFragment.isVisible()) {
                mDistrictTreeFragment.hideFragment();
                tvTitle.setText(mTitleBeforeTree);
                Drawable nav_up = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, nav_up, null);
            }
            else if (getActivity() != null) {
                getActivity().finish();
            }
        });
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setOnClickListener(onClickListener);
        // Argument values preset the org and type filters; an empty orgName keeps the layout's
        // default title.
        if (null != getArguments()) {
            mOrgUuid = getArguments().getString("orgUuid");
            mPatrolType = getArguments().getString("patrolType");
            String orgName = getArguments().getString("orgName");
            if (!TextUtils.isEmpty(orgName)) {
                tvTitle.setText(orgName);
            }
        }
        viewSearch = view.findViewById(R.id.viewSearch);
        viewSearch.setOnClickListener(onClickListener);
        ((TextView) view.findViewById(R.id.tvSearch)).setText(getString(R.string.pephone_replaceable_search_entity,
                PephoneGlobalConfig.REPLACEABLE_ENTITY));
        tvPatrolType = view.findViewById(R.id.tvType);
        tvPatrolType.setOnClickListener(onClickListener);
        tvPatrolType.setText(PephoneGlobalConfig.PATROL_TYPE_MAP.get(mPatrolType));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        swipeMenuRecyclerView = view.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        swipeMenuRecyclerView.addItemDecoration(new PatrolItemDecoration(0, SizeUtils.dp2px(0), 0, 0));

        swipeMenuRecyclerView.setLoadMoreListener(onLoadMoreListener);
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new DetailRecordAdapter(getActivity());
        swipeMenuRecyclerView.setAdapter(mAdapter);
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        emptyContainer.setText("暂无巡查记录");
        emptyContainer.hide();
        // Keeps only the configured type choices, starting at index 1 so the empty type always
        // stays; with no configured list every type stays. A configured type adds its name, while
        // an unconfigured one is removed and i is stepped back because the next element has
        // shifted into index i. For example, with only videoPatrol and spotPatrol configured,
        // patrolTypeList ends as the empty type, videoPatrol and spotPatrol, and patrolNameList
        // gains those two names.
        String patrolTypeTemp;
        for (int i = 1; i < patrolTypeList.size(); i++) {
            patrolTypeTemp = patrolTypeList.get(i);
            if (null == PephoneGlobalConfig.PATROL_TYPE_LIST
                    || PephoneGlobalConfig.PATROL_TYPE_LIST.contains(patrolTypeTemp)) {//过滤非配置的巡查类型
                patrolNameList.add(PephoneGlobalConfig.PATROL_TYPE_MAP.get(patrolTypeTemp));
            } else {
                patrolTypeList.remove(i);
                --i;
            }
        }
        // The list is not requested here; onGetRootNodeSuccess requests page 1 once the root node
        // is known.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getRootNode();
    }


    private void requestFirstPage() {
        mPageNo = 1;
        mPresenter.getDetailRecordList(mPageNo, mPageSize, mOrgUuid, mPatrolType, "");
    }

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
        this.mRootNode = rootNode;
        // An org uuid from the arguments takes precedence; the root node's uuid is used only when
        // none was given.
        if (TextUtils.isEmpty(mOrgUuid)) {
            mOrgUuid = this.mRootNode.getOrgUuid();
        }
        if (null != mSearchResultFragment) {
            mSearchResultFragment.setOrgUuid(mOrgUuid);
        }
        requestFirstPage();
    }

    @Override
    public void onGetRootNodeFail(String error) {
        // mRootNode stays null, so the area picker stays disabled until a pull-to-refresh retries
        // the load.
        swipeRefreshLayout.setRefreshing(false);
        toastError(error);
    }

    @Override
    public void onGetDetailRecordListSuccess(List<DetailRecordListBean> list, boolean nextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the adapter contents and shows the empty view when nothing came back,
        // while later pages append and always hide it. The first loadMoreFinish argument marks the
        // data as empty only on page 1.
        if (mPageNo == 1) {
            mAdapter.reset(list);
            swipeMenuRecyclerView.loadMoreFinish(list.isEmpty(), nextPage);
            emptyContainer.show(list.isEmpty());
        }
        else {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            swipeMenuRecyclerView.loadMoreFinish(false, nextPage);
            emptyContainer.hide();
        }
    }

    @Override
    public void onGetDetailRecordListFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 is never decremented, so a failed first load keeps mPageNo at 1 and the next
        // refresh starts over.
        if (mPageNo > 1) {
            mPageNo--;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        }
        toastError(error);
    }

}
