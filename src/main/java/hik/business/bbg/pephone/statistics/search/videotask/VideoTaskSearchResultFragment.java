/*
 * Runs a video-task search and shows the matching tasks in a list, passing item taps up to a
 * listener. initView builds a TaskListAdapter and hands it to the base class's list setup.
 * startSearch then obtains a Retrofit instance asynchronously, sends the current searchKey, and on
 * a reply with a body sets the adapter's highlight key before passing the list to setData. Every
 * outcome ends by calling setStartCheck(true) and closing the keyboard: a body, a bodiless reply,
 * a network failure or a missing Retrofit instance. The owner must register a listener with
 * setSelectListener to receive picks.
 */
package hik.business.bbg.pephone.statistics.search.videotask;

import android.view.View;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.bean.VideoTaskPandectListResponse;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.statistics.search.BaseSearchResultFragment;
import hik.business.bbg.pephone.statistics.task.TaskListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoTaskSearchResultFragment extends BaseSearchResultFragment implements RecyclerAdapter.OnItemClickListener<StatisticsTaskBean> {

    /**
     * Receives the uuid and name of a tapped task; while it is null, taps are ignored.
     */
    private OnSearchResultSelectListener selectListener;

    TaskListAdapter mAdapter;


    public static VideoTaskSearchResultFragment newInstance() {
        return new VideoTaskSearchResultFragment();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mAdapter = new TaskListAdapter(mActivity);
        // Registering this fragment as the click listener is what routes row taps to onItemClick
        // below.
        mAdapter.setOnItemClickListener(this);
        initList(mAdapter);
    }

    public void setSelectListener(OnSearchResultSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void startSearch() {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The first two arguments are always sent as empty strings; searchKey is the
                // third.
                retrofit.create(PesApi.class).requestVideoTaskPatrolList("", "", searchKey).enqueue(new Callback<VideoTaskPandectListResponse>() {
                    @Override
                    public void onResponse(Call<VideoTaskPandectListResponse> call, Response<VideoTaskPandectListResponse> response) {
                        if (response != null && response.body() != null) {
                            // The key is set before the data so that the new rows are drawn with
                            // matching text already highlighted.
                            mAdapter.setSearchKey(searchKey);
                            setData(response.body().getData());
                        } else {
                            // A reply without a body, such as an error status, shows the reload
                            // error view and a task-list failure toast.
                            if (mResultList != null) {
                                mResultList.setErrorView(R.drawable.bbg_pephone_btn_reload_content, R.string.loading_default_failed);
                            }
                            showToast(getContext().getString(R.string.get_task_list_failed));
                        }

                        mResultList.setStartCheck(true);
                        closeKeyboard();
                    }

                    @Override
                    public void onFailure(Call<VideoTaskPandectListResponse> call, Throwable t) {
                        showToast(getContext().getString(R.string.loading_default_failed));
                        if (mResultList != null) {
                            mResultList.setErrorView(R.drawable.bbg_pephone_btn_reload_content, R.string.loading_default_failed);
                        }

                        mResultList.setStartCheck(true);
                        closeKeyboard();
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
    public void onItemClick(View itemView, int position, StatisticsTaskBean item, int viewType) {
        if (selectListener == null) {
            return;
        }
        // Only the task's uuid and name are passed on; the position and view type are not used.
        selectListener.onResultSelectListener(item.getUuid(), item.getName());
    }

    public interface OnSearchResultSelectListener {
        void onResultSelectListener(String resultUuid, String resultName);
    }

}
