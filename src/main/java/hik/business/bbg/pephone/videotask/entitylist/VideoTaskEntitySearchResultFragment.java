/*
 * Filters the entities given by setSourceList against a search key and shows the matches in an
 * EntityAdapter. It reuses the entity list layout with the header, search bar and sidebar hidden.
 * setSourceList and setTaskBean must be called before the view is built, because initView hands
 * the task to the adapter at that point.
 */
package hik.business.bbg.pephone.videotask.entitylist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskEntityListBean;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.search.SearchDisplayFragment;

import java.util.ArrayList;

/**
 * 根据关键字过滤列表
 */
public class VideoTaskEntitySearchResultFragment extends SearchDisplayFragment.SearchResultFragment {
    private ArrayList<VideoTaskEntityListBean> mSourceList;
    private ArrayList<VideoTaskEntityListBean> mShowList = new ArrayList<>();
    private VideoTaskListBean mTask;
    private EntityAdapter mAdapter;
    private String mSearchKey;

    @Override
    public void onSearch(String key) {
        // Kept so that a view built after a search still highlights the key that was used.
        mSearchKey = key;
        if (mSourceList != null) {
            mShowList.clear();
            for (VideoTaskEntityListBean task : mSourceList) {
                // Matching is a case-sensitive substring test; for example the key "A1" keeps
                // "Area A1" but not "area a1".
                if (task.getSubTaskName().contains(key)) {
                    mShowList.add(task);
                }
            }
            if (mAdapter != null) {
                // The key is set before the list update, so the rows rebound with the new results
                // are highlighted with it.
                mAdapter.setHighLightKey(key);
                mAdapter.updateRecyclerView(mShowList);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_entity_list_act;
    }

    @Override
    protected void initView(View v) {
        v.findViewById(R.id.head).setVisibility(View.GONE);
        v.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        v.findViewById(R.id.sidebar).setVisibility(View.GONE);

        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //适配器
        mAdapter = new EntityAdapter(getActivity(), mShowList, mTask);
        mAdapter.setHighLightKey(mSearchKey);
        recyclerView.setAdapter(mAdapter);
    }

    void setTaskBean(VideoTaskListBean task) {
        mTask = task;
    }

    void setSourceList(ArrayList<VideoTaskEntityListBean> list) {
        mSourceList = list;
    }
}
