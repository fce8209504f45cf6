/*
 * Lists the StatisticsTaskBean entries returned for the search text and hands the chosen entry's
 * uuid and name to a listener. It reuses the base search fragment's list setup, with a
 * TaskListAdapter and the entity search result layout. startSearch calls requestPicTaskPatrolList
 * with searchKey as the last argument and loads the returned tasks into the adapter. Unlike the
 * entity search, a tap leaves this fragment visible, so hiding it is up to whoever handles the
 * selection.
 */
package hik.business.bbg.pephone.statistics.search.imagetask;

import android.view.View;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.BaseResponse;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.commonlib.network.BaseCallBack;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.statistics.search.BaseSearchResultFragment;
import hik.business.bbg.pephone.statistics.task.TaskListAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ImagesTaskSearchResultFragment extends BaseSearchResultFragment
    implements RecyclerAdapter.OnItemClickListener<StatisticsTaskBean> {
    TaskListAdapter mAdapter;
    private OnSearchResultSelectListener selectListener;

    public static ImagesTaskSearchResultFragment newInstance() {
        return new ImagesTaskSearchResultFragment();
    }


    @Override
    public void startSearch() {
        // The service lookup answers through a callback. When no Retrofit instance is produced,
        // the user sees the init-failure toast and the keyboard is dismissed.
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                pesRetrofit.create(PesApi.class).requestPicTaskPatrolList("", "",
                        searchKey)
                    .enqueue(new BaseCallBack<StatisticsTaskBean>() {
                        @Override
                        public void onSuccess(
                            Call<BaseResponse<List<StatisticsTaskBean>>> call,
                            Response<BaseResponse<List<StatisticsTaskBean>>> response) {
                            // The returned tasks are added to the adapter and also passed to
                            // showEmpty, so the base class decides its empty state from the same
                            // list.
                            List<StatisticsTaskBean> data = response.body().getData();
                            mAdapter.addItems(data);
                            showEmpty(data);
                        }

                        @Override
                        public void onFailure(
                            Call<BaseResponse<List<StatisticsTaskBean>>> call,
                            Throwable t) {
                            // On failure the base handling runs first, then the search is treated
                            // as having found nothing.
                            super.onFailure(call, t);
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

    @Override
    protected int getLayoutRes() {
        // Reuses the layout of the entity search result screen rather than a layout of its own.
        return R.layout.bbg_pephone_statistics_entity_search_result_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // super.initView runs before this adapter is created and passed to initList, matching the
        // order used by the entity search fragment.
        mAdapter = new TaskListAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        initList(mAdapter);
    }

    public void setSelectListener(OnSearchResultSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onItemClick(View view, int position, StatisticsTaskBean data, int viewType) {

        // Taps are dropped while no listener is registered.
        if (selectListener == null) {
            return;
        }
        // The listener's parameters are named for organizations but receive the task uuid and task
        // name here.
        selectListener.onResultSelectListener(data.getUuid(), data.getName());
    }

    /**
     * A separate interface from the entity fragment's one with the same shape, so a caller must
     * implement each to receive both kinds of selection.
     */
    public interface OnSearchResultSelectListener {
        void onResultSelectListener(String orgId, String orgName);
    }

}
