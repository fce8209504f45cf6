/*
 * Search result page that lists the EntityWithPath entries matching a key within one organization
 * and reports a tapped entry to OnEntitySelectListener. The key can arrive through onSearch before
 * or after initView. If it comes before, it is only stored, and initView starts the query when the
 * key is non-empty; if after, onSearch starts the query at once. Every query goes through
 * getEntits, whose success path rewrites the path descriptions and replaces the whole list.
 * Pull-to-refresh repeats the query with the stored org uuid and key, and setOrgUuid has to be
 * called before a query for the org to be sent.
 */
package hik.business.bbg.pephone.image;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;

import java.util.List;

import retrofit2.Call;

public class ImageEntitySearchResultFragment extends SearchDisplayFragment.SearchResultFragment {

    private String mOrgUuid;
    private EntityListAdapter mEntityAdapter;


    private OnEntitySelectListener mListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private String mSearchKey;
    private EmptyContainer emptyContainer;

    /**
     * Reuses the last key and org uuid, so a refresh repeats the current search rather than
     * starting a new one.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> getEntits(mOrgUuid, mSearchKey);

    @Override
    public void onSearch(String searchKey) {
        this.mSearchKey = searchKey;
        if (mEntityAdapter != null) {
            mEntityAdapter.setHighLightKey(this.mSearchKey);
        }
        // A null swipeRefreshLayout means initView has not run yet, so the key is only kept for
        // it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            getEntits(mOrgUuid, mSearchKey);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_entity_search_fragment;
    }

    @Override
    protected void initView(View root) {
        // The head, search bar and head divider of the shared layout are hidden on this page.
        root.findViewById(R.id.rlHead).setVisibility(View.GONE);
        root.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        root.findViewById(R.id.headDivider).setVisibility(View.GONE);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeMenuRecyclerView = root.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mEntityAdapter = new EntityListAdapter(mActivity);
        mEntityAdapter.setHighLightKey(mSearchKey);
        mEntityAdapter.setOnItemClickListener(entityWithPath -> {
            if (mListener != null) {
                mListener.onEntitySelect(entityWithPath);
            }
        });
        swipeMenuRecyclerView.setAdapter(mEntityAdapter);
        emptyContainer = new EmptyContainer(root.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        if (!TextUtils.isEmpty(mSearchKey)) {
            swipeRefreshLayout.setRefreshing(true);
            getEntits(mOrgUuid, mSearchKey);
        }
    }

    private void getEntits(final String orgUuid, final String searchKey) {
        // Both the missing-Retrofit case and a failed call end in onGetEititiesFail, so the
        // refresh spinner always stops.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                pesApi.getVideoPatrolEntityList(true, searchKey, orgUuid).enqueue(new BaseCall<List<EntityWithPath>>() {
                    @Override
                    protected void onError(Call<BaseHttpObj<List<EntityWithPath>>> call, String errorMess) {
                        onGetEititiesFail(errorMess);
                    }

                    @Override
                    protected void onSuccess(Call<BaseHttpObj<List<EntityWithPath>>> call,
                                             BaseHttpObj<List<EntityWithPath>> baseObj,
                                             List<EntityWithPath> bean) {
                        onGetEntitiesSuccess(bean);
                    }
                });
            } else {
                onGetEititiesFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    public void setOnEntitySelectListener(OnEntitySelectListener listener) {
        this.mListener = listener;
    }

    public interface OnEntitySelectListener {
        void onEntitySelect(EntityWithPath workGroupBean);
    }

    public void setOrgUuid(String orgUuid) {
        this.mOrgUuid = orgUuid;
    }

    public void onGetEntitiesSuccess(List<EntityWithPath> beanList) {
        emptyContainer.show(beanList.isEmpty());
        //去掉“pathDes”中最前面的“/”，并把剩余的“/”替换成“-”
        for (EntityWithPath entityWithPath : beanList) {
            String pathDes = entityWithPath.getPathDes();
            if (pathDes == null) {
                continue;
            }
            // Path cleanup example: "/Region/City/Store" loses its leading slash and becomes
            // "Region-City-Store". A null path is left null, and an empty one stays empty.
            if (pathDes.length() > 0 && pathDes.substring(0, 1).equals("/")) {
                pathDes = pathDes.substring(1);
            }
            entityWithPath.setPathDes(pathDes.replace("/", "-"));
        }

        swipeRefreshLayout.setRefreshing(false);
        // The old rows are cleared before the new ones are added, so each query replaces the list
        // instead of appending to it.
        mEntityAdapter.clear();
        mEntityAdapter.addAll(beanList);
        // Passes whether the result was empty, and false for more data, so no further page is
        // requested.
        swipeMenuRecyclerView.loadMoreFinish(beanList.isEmpty(), false);
        mEntityAdapter.notifyDataSetChanged();
    }

    public void onGetEititiesFail(String errorMess) {
        // A failed query keeps the previous rows on screen; it only stops the spinner and shows
        // the message.
        swipeRefreshLayout.setRefreshing(false);
        showToast(errorMess);
    }
}
