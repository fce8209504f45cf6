/*
 * Shows offline entity search results inside the parent search display, querying the v1.1 entity
 * list with the last query, GPS position and organisation id. The query may arrive before or after
 * the view exists. onSearch stores it and searches only once the views are built, and initView
 * searches on its own if a non-empty key was stored earlier. setGps and setOrgUuid only store
 * values, which take effect at the next search. Pull-to-refresh repeats the same search.
 */
package hik.business.bbg.pephone.offline.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.entitysearch.EntityAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OfflineSearchResultFragment extends SearchDisplayFragment.SearchResultFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeRecyclerView swipeMenuRecyclerView;
    EmptyContainer emptyContainer;
    EntityAdapter mAdapter;

    double mLatitude;
    double mLongitude;
    private String mSearchKey;
    private String mOrgUuid;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_entity_search_fragment;
    }

    @Override
    protected void initView(View view) {
        // The shared entity-search layout is reused with its header, search box and divider
        // hidden, leaving only the list and the empty view.
        view.findViewById(R.id.rlHead).setVisibility(View.GONE);
        view.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        view.findViewById(R.id.headDivider).setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> doSearch());
        swipeMenuRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new EntityAdapter(getActivity());
        // Passes along a key that onSearch stored before the view existed.
        mAdapter.setSearchKey(mSearchKey);
        swipeMenuRecyclerView.setAdapter(mAdapter);
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        emptyContainer.hide();

        if (!TextUtils.isEmpty(mSearchKey)) {
            doSearch();
        }
    }

    @Override
    public void onSearch(String query) {
        mSearchKey = query;
        // swipeRefreshLayout is null until initView runs; in that case the stored key is picked up
        // there instead.
        if (swipeRefreshLayout != null) {
            mAdapter.setSearchKey(query);
            doSearch();
        }
    }

    private void doSearch() {
        // The refresh indicator is switched off again on every outcome: success, error and missing
        // client.
        swipeRefreshLayout.setRefreshing(true);
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                retrofit.create(PesApiV_1_1.class).getEntityList(true, mLatitude, mLongitude, mSearchKey, mOrgUuid).enqueue(new BaseCall<List<PephoneRegionBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<List<PephoneRegionBean>>> call, BaseHttpObj<List<PephoneRegionBean>> response, List<PephoneRegionBean> datas) {
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.reset(datas != null ? datas : new ArrayList<>());
                        mAdapter.notifyDataSetChanged();
                        // The empty view is toggled on the adapter's count after the update, so an
                        // earlier empty state is cleared once results come back.
                        if (mAdapter.getItemCount() == 0) {
                            emptyContainer.emptyView();
                        } else {
                            emptyContainer.hide();
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<List<PephoneRegionBean>>> call, String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Errors only show a toast; the previous results stay in the list.
                        showToast(message);
                    }
                });
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showToast("搜索失败");
            }
        });
    }

    public void setGps(double latitude, double longitude){
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public void setOrgUuid(String orgUuid) {
        mOrgUuid = orgUuid;
    }
}
