/*
 * Shows organization tree nodes that match the search text typed into BaseSearchResultFragment and
 * reports the node the user picks. initView creates an EntityResultListAdapter, registers this
 * fragment as its click listener and hands it to initList. startSearch then fetches matches for
 * searchKey through the pes Retrofit service and fills the adapter. A tap sends the node uuid and
 * its slash-trimmed path to OnSearchResultSelectListener, then hides this fragment.
 */
package hik.business.bbg.pephone.statistics.search.entity;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.BaseResponse;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.commonlib.network.BaseCallBack;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.statistics.search.BaseSearchResultFragment;

import retrofit2.Call;
import retrofit2.Response;

public class StatisticsEntitySearchResultFragment extends BaseSearchResultFragment
    implements RecyclerAdapter.OnItemClickListener<OrgTreeNode> {

    EntityResultListAdapter mAdapter;
    private OnSearchResultSelectListener selectListener;

    public static StatisticsEntitySearchResultFragment newInstance() {
        return new StatisticsEntitySearchResultFragment();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        mAdapter = new EntityResultListAdapter(mActivity);
        mAdapter.setNotifyOnChange(true);
        mAdapter.setOnItemClickListener(this);

        initList(mAdapter);
    }

    public void setSelectListener(OnSearchResultSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onItemClick(View view, int position, OrgTreeNode data, int viewType) {
        // Without a registered listener the tap is ignored and the fragment stays visible.
        if (selectListener == null) {
            return;
        }


        // The path is trimmed the same way EntityResultListAdapter trims it, so the caller
        // receives exactly the text the row displayed.
        String pathDes = data.getPathDes();

        if (!StringUtils.isEmpty(pathDes) && pathDes.startsWith("/")) {
            pathDes = pathDes.replaceFirst("/", "");
        }

        // The second argument carries the path description, not the bare node name, even though
        // the listener's parameter is called orgName.
        selectListener.onResultSelectListener(data.getOrgUuid(), pathDes);
        // Hiding keeps the fragment added to the manager, so it can be shown again for a later
        // search without being recreated.
        getFragmentManager().beginTransaction().hide(this).commit();
    }

    @Override
    public void startSearch() {

        // The Retrofit instance arrives in a callback. A null instance means the pes client could
        // not be set up, so the else branch reports that instead of searching.
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                pesRetrofit.create(PesApi.class).searchTreeList(searchKey)
                    .enqueue(new BaseCallBack<OrgTreeNode>() {
                        @Override
                        public void onSuccess(
                            Call<BaseResponse<List<OrgTreeNode>>> call,
                            Response<BaseResponse<List<OrgTreeNode>>> response) {
                            // The same list goes to the adapter and to showEmpty, so the base
                            // class judges emptiness from exactly what the adapter received.
                            List<OrgTreeNode> data = response.body().getData();
                            mAdapter.setKey(searchKey);
                            mAdapter.addItems(data);
                            showEmpty(data);
                        }

                        @Override
                        public void onFailure(
                            Call<BaseResponse<List<OrgTreeNode>>> call, Throwable t) {
                            super.onFailure(call, t);
                            // After the base failure handling runs, null goes to both the adapter
                            // and showEmpty, so a failed request is handled as a search with no
                            // results.
                            mAdapter.addItems(null);
                            showEmpty(null);
                        }
                    });
            } else {
                showToast(getContext().getString(R.string.bbg_pephone_http_init_fail));
                mResultList.setStartCheck(true);
                closeKeyboard();
            }
        });
    }

    /**
     * Callback for a chosen organization. Implementations receive the node uuid and the trimmed
     * path description.
     */
    public interface OnSearchResultSelectListener {
        void onResultSelectListener(String orgId, String orgName);
    }


}
