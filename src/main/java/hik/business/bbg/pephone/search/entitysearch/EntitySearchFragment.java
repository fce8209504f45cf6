/*
 * Shows the list of entities for the chosen organisation, sorted by distance when a location fix
 * is available. On start it asks the presenter for the root node. Success stores the org uuid and
 * calls startLocation, and every location outcome (fix, failure, denial, disabled services or
 * timeout) ends in one presenter getEntits call whose result fills the adapter. Tapping the title
 * opens a district tree whose selection replaces mOrgUuid and reruns location. The search view
 * opens a search overlay whose result fragment is kept in step with the same org uuid and
 * coordinates.
 */
package hik.business.bbg.pephone.search.entitysearch;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.gxlog.GLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.District;
import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.offline.search.OfflineSearchResultFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EntitySearchFragment extends MVPBaseFragment<EntitySearchContract.View, EntitySearchPresenter> implements EntitySearchContract.View {

    /**
     * 15 * 1000 = 15000 ms, used both as the location client's HTTP timeout and as the delay
     * before LocationOvertimeCancelTask runs.
     */
    private static final long LOCATION_OVER_TIME = 15 * 1000;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EntityAdapter mEntityAdapter;
    private EmptyContainer emptyContainer;
    private TextView tvTitle;
    private DistrictTreeFragment mDistrictTreeFragment;
    private View viewSearch;
    private View ivLeft;
    private SearchDisplayFragment mSearchDisplayFragment;
    private AMapLocationClient mLocationClient = null;
    /**
     * A new Timer is made on each location start; the location listener and onDestroy cancel it.
     */
    private Timer mTimer;
    private OfflineSearchResultFragment mSearchResultFragment;
    private String mOrgUuid;
    /**
     * Coordinates of the last successful fix; both stay 0.0 until the first fix and are handed to
     * the search result fragment when it is created.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * 高德定位回调
     */
    private AMapLocationListener aMapLocationListener = aMapLocation -> {
        // The timer is cancelled first so the 15 s overtime task cannot fire a second entity
        // request after this callback has already made one.
        mTimer.cancel();
        if (aMapLocation != null) {
            // Error code 0 is the success case; any other code, or a null location, falls back to
            // a request without coordinates and hides distances.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mLongitude = aMapLocation.getLongitude();//获取经度
                mLatitude = aMapLocation.getLatitude();//获取纬度
                GLog.e("AmapLocationListener", "location success:" + mLongitude + ", " + mLatitude);
                if (mSearchResultFragment != null) {
                    mSearchResultFragment.setGps(mLatitude, mLongitude);
                }
                // Each request is a single fix, so the client is stopped once a result arrives and
                // startLocation must be called again for a new one.
                mLocationClient.stopLocation();
                mEntityAdapter.setShowDistance(true);
                // Empty keyword lists every entity of mOrgUuid; longitude goes before latitude to
                // match the getEntits parameter order.
                mPresenter.getEntits(mOrgUuid, "", mLongitude, mLatitude);
            } else {
                //定位失败
                toastError("定位失败");
                mLocationClient.stopLocation();
                mEntityAdapter.setShowDistance(false);
                mPresenter.getEntits(mOrgUuid, "", null, null);
                GLog.e("AmapLocationListener", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        } else {
            toastError("定位失败");
            mLocationClient.stopLocation();
            mEntityAdapter.setShowDistance(false);
            mPresenter.getEntits(mOrgUuid, "", null, null);
        }
    };
    /**
     * Null until onGetRootNodeSuccess; while null the title tap does nothing and a pull-to-refresh
     * asks for the root node again instead of locating.
     */
    private RootNode mRootNode;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Title tap opens the district tree: it is created and added on the first tap and only
            // shown again later; the title then reads "select area" without its arrow.
            if (v == tvTitle) {
                if (mRootNode == null) {
                    return;
                }
                if (mDistrictTreeFragment == null) {
                    mDistrictTreeFragment = new DistrictTreeFragment();
                    mDistrictTreeFragment.setRootNode(mRootNode);
                    mDistrictTreeFragment.setListener(onDistrictSelectListener);
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_container, mDistrictTreeFragment).commit();

                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                } else {
                    getChildFragmentManager().beginTransaction().show(mDistrictTreeFragment).commit();
                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                }

            } else if (v == viewSearch) {
                // The search overlay and its OfflineSearchResultFragment are built once with the
                // current GPS and org uuid; later taps only show the existing overlay with a
                // bottom-to-top slide-in.
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                if (mSearchDisplayFragment == null) {
                    mSearchDisplayFragment = new SearchDisplayFragment();
                    mSearchDisplayFragment.setSearchHint(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));
                    mSearchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("Offline"));
                    mSearchResultFragment = new OfflineSearchResultFragment();
                    mSearchResultFragment.setGps(mLatitude, mLongitude);
                    mSearchResultFragment.setOrgUuid(mOrgUuid);
                    mSearchDisplayFragment.setSearchResultFragment(mSearchResultFragment);
                    beginTransaction.add(R.id.root, mSearchDisplayFragment);
                }
                beginTransaction.setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0).show(mSearchDisplayFragment).commit();
            } else if (v == ivLeft) {
                // Back closes the district tree when it is visible and restores the "all orgs"
                // title with its arrow; otherwise it finishes the hosting activity.
                if (mDistrictTreeFragment != null && mDistrictTreeFragment.isVisible()) {
                    tvTitle.setText(R.string.pephone_org_all);
                    Drawable drawable = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
                    // setCompoundDrawables draws the drawable at its own bounds, so without
                    // setBounds the arrow would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                    getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    };
    /**
     * A node whose entity is a RootNode or District supplies the new org uuid; any other entity
     * type leaves mOrgUuid unchanged but still hides the tree and reloads.
     */
    private DistrictTreeFragment.OnSelectListener onDistrictSelectListener = new DistrictTreeFragment.OnSelectListener() {
        @Override
        public void onSelect(Node node, String path) {
            Parcelable parcelable = node.getEntity();
            if (parcelable instanceof RootNode) {
                RootNode rootNode = (RootNode) parcelable;
                mOrgUuid = rootNode.getOrgUuid();
            } else if (parcelable instanceof District) {
                District district = (District) parcelable;
                mOrgUuid = district.getOrgUuid();
            }
            if (mSearchResultFragment != null) {
                mSearchResultFragment.setOrgUuid(mOrgUuid);
            }

            tvTitle.setText(DistrictTreeFragment.collapsePath(path));
            Drawable drawable = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
            getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
            // The spinner is shown by hand because this reload does not come from a pull gesture;
            // it is cleared in onGetEntitiesSuccess or onGetEititiesFail.
            swipeRefreshLayout.setRefreshing(true);
            startLocation();
        }
    };
    /**
     * Pull-to-refresh: with no root node yet it retries getRootNode, whose success itself calls
     * startLocation; otherwise it relocates and reloads the list.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (mRootNode == null) {
            mPresenter.getRootNode();
        } else {
            startLocation();
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_entity_search_fragment;
    }

    @Override
    protected void initView(View rootView) {
        setTransparentStatusbar(rootView.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));
        ivLeft = rootView.findViewById(R.id.ivLeft);
        ivLeft.setOnClickListener(onClickListener);
        viewSearch = rootView.findViewById(R.id.viewSearch);
        viewSearch.setOnClickListener(onClickListener);
        TextView tvSearch = rootView.findViewById(R.id.tvSearch);
        tvSearch.setText(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeMenuRecyclerView = rootView.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mEntityAdapter = new EntityAdapter(mActivity);
        swipeMenuRecyclerView.setAdapter(mEntityAdapter);

        emptyContainer = new EmptyContainer(rootView.findViewById(R.id.emptyContainer));
        emptyContainer.setText("暂无数据");
        emptyContainer.hide();

        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setOnClickListener(onClickListener);

        // One client is configured for the fragment's lifetime: setOnceLocationLatest asks for a
        // single, most recent fix, and the HTTP timeout matches the 15 s timer.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(aMapLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setHttpTimeOut(LOCATION_OVER_TIME);
        mLocationClient.setLocationOption(mLocationOption);
        // Starts the load chain: getRootNode, then onGetRootNodeSuccess, then startLocation, then
        // getEntits, then onGetEntitiesSuccess, which finally clears this spinner.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getRootNode();
    }

    private boolean isLocServiceEnable() {
        // Returns true when either the GPS or the network provider is enabled, and false when both
        // are off or no LocationManager is returned.
        LocationManager loc = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (loc == null) {
            return false;
        }
        boolean gps = loc.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = loc.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    private void startLocation() {//开始定位
        // With location services off there is no attempt at a fix: the list loads at once without
        // coordinates or distances.
        if (!isLocServiceEnable()) {
            mEntityAdapter.setShowDistance(false);
            mPresenter.getEntits(mOrgUuid, "", null, null);
            return;
        }
        // Without the location permission group a request is made first; denial loads without
        // coordinates, while a grant starts locating and the listener enables distances on
        // success.
        if (!PermissionUtils.isGranted("android.permission-group.LOCATION")) {
            PermissionUtils.permission("android.permission-group.LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            mLocationClient.startLocation();

                            // A daemon Timer, so it does not keep the process alive; its task runs
                            // 15000 ms later unless the listener or onDestroy cancels it.
                            mTimer = new Timer(true);
                            mTimer.schedule(new LocationOvertimeCancelTask(), LOCATION_OVER_TIME);
                        }

                        @Override
                        public void onDenied() {
                            mEntityAdapter.setShowDistance(false);
                            mPresenter.getEntits(mOrgUuid, "", null, null);
                        }
                    }).request();
        } else {
            mEntityAdapter.setShowDistance(true);
            mLocationClient.startLocation();

            mTimer = new Timer(true);
            mTimer.schedule(new LocationOvertimeCancelTask(), LOCATION_OVER_TIME);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the client and cancelling the timer keeps a late fix or timeout from starting a
        // request after the fragment is destroyed.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
        mRootNode = rootNode;
        // The root node's org uuid is the default scope until a district is picked, and it is
        // pushed into an existing search result fragment so both query the same org.
        mOrgUuid = mRootNode.getOrgUuid();
        if (mSearchResultFragment != null) {
            mSearchResultFragment.setOrgUuid(mOrgUuid);
        }
        startLocation();
    }

    @Override
    public void onGetRootNodeFail(String msg) {
        // Only the spinner and a toast follow; no entity request is made, so a refresh is needed
        // to retry.
        swipeRefreshLayout.setRefreshing(false);
        toastError(msg);
    }

    @Override
    public void onGetEntitiesSuccess(List<PephoneRegionBean> pephoneRegionBeans) {
        // The adapter's contents are replaced, not appended: an empty list shows the "no data"
        // view, and loadMoreFinish gets hasMore false, so no further page is ever asked for.
        emptyContainer.show(pephoneRegionBeans.isEmpty());
        swipeRefreshLayout.setRefreshing(false);
        mEntityAdapter.clear();
        mEntityAdapter.addAll(pephoneRegionBeans);
        swipeMenuRecyclerView.loadMoreFinish(pephoneRegionBeans.isEmpty(), false);
        mEntityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEititiesFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(msg);
    }

    /**
     * Runs on the Timer's own thread 15 s after the location starts with no result, then stops the
     * client and loads without coordinates or distances.
     */
    private class LocationOvertimeCancelTask extends TimerTask {//定位15s超时
        @Override
        public void run() {
            if (mLocationClient != null) {
                toastError("定位超时");
                mLocationClient.stopLocation();
                mEntityAdapter.setShowDistance(false);
                mPresenter.getEntits(mOrgUuid, "", null, null);
            }
        }
    }
}
