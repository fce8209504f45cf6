/*
 * Base for result pages hosted by SearchDisplayFragment, all sharing one layout with a result list
 * and an empty view. initView finds both views. A subclass then calls initList with its adapter,
 * which sets up a vertical list that shows the empty view when there are no rows. onSearch stores
 * the query and hands control to the subclass's startSearch.
 */
package hik.business.bbg.pephone.statistics.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.widget.EmptyRecyclerView;
import hik.common.bbg.patrolitems.KeyboardUtil;

public abstract class BaseSearchResultFragment extends SearchDisplayFragment.SearchResultFragment {

    public EmptyRecyclerView mResultList;
    private View emptyView;
    /**
     * Set by onSearch just before startSearch runs, so subclasses read the current query from
     * here.
     */
    public String searchKey;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_statistics_entity_search_result_fragment;
    }

    @Override
    protected void initView(View convertView) {
        mResultList = convertView.findViewById(R.id.result_list);
        emptyView = convertView.findViewById(R.id.empty_view);
    }

    /**
     * Needs initView to have run first, since it uses mResultList and emptyView.
     */
    /** The adapter initList set up, for setData. */
    private RecyclerAdapter resultAdapter;

    protected void initList(RecyclerAdapter adapter) {
        resultAdapter = adapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mResultList.setLayoutManager(linearLayoutManager);
        mResultList.setHasFixedSize(true);
        adapter.setNotifyOnChange(true);
        mResultList.setEmptyView(emptyView, 0);
        mResultList.setAdapter(adapter);
    }

    @Override
    public void onSearch(String searchKey) {
        this.searchKey = searchKey;
        startSearch();
    }

    public abstract void startSearch();

    /** Shows the results found, or the empty view when there are none. */
    @SuppressWarnings("unchecked")
    protected void setData(List<?> data) {
        resultAdapter.setData(data);
        showEmpty(data);
    }

    /** The search is done: the list shows its empty view if nothing was found, the keyboard closes. */
    protected void showEmpty(List<?> data) {
        mResultList.setStartCheck(true);
        closeKeyboard();
    }

    public void closeKeyboard(){
        // Before initView has found the list, this does nothing.
        if (mResultList != null){
            KeyboardUtil.hideKeyboard(mResultList);
        }
    }
}
