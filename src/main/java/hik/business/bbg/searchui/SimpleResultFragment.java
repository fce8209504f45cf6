/*
 * Shows paged search results for one search type in a swipe list, asking the host callback for
 * pages of 20 and rendering whatever it hands back. startSearch resets paging and requests page 1,
 * while scrolling to the end sets mLoadMore and requests the next page. setResult then either
 * appends or replaces based on that flag, and switches between the count, list and empty views.
 * mPageNo is post-incremented on each request, so it holds the next page to ask for. initView must
 * run before the other entry points, since they use its views and adapter.
 */
package hik.business.bbg.searchui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.hipublic.base.recycler.RecyclerAdapter;
import hik.business.bbg.hipublic.base.recycler.RecyclerViewHolder;
import hik.business.bbg.pephone.R;

import java.util.List;

public class SimpleResultFragment extends ResultFragment {

    public static final String ARGS_SEARCH_TYPE = "args_search_type";

    private static final String TAG = "SimpleResultFragment";
    private TextView mTvResultCount;
    private SwipeRecyclerView mListResult;
    private RecyclerAdapter<SearchResult> mAdapter;
    private boolean mLoadMore;
    private TextView mTvEmptyView;

    public static SimpleResultFragment newInstance(String searchType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_SEARCH_TYPE, searchType);
        SimpleResultFragment fragment = new SimpleResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the creation arguments, and a missing key yields
        // "default".
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
        }
        if (args != null) {
            mSearchType = args.getString(ARGS_SEARCH_TYPE, "default");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_searchui_fragment_search_result;
    }

    @Override
    protected void initView(View contentView) {
        mTvResultCount = (TextView) contentView.findViewById(R.id.tv_result_count);
        mListResult = (SwipeRecyclerView) contentView.findViewById(R.id.list_result);
        mListResult.setLayoutManager(new LinearLayoutManager(mContext));
        mListResult.setHasFixedSize(true);
        mListResult.useDefaultLoadMore();  // 使用默认的加载更多的View。
        mListResult.setAutoLoadMore(true); // 设置自动加载更多。

        // Clicks forward the adapter's item at the tapped position together with that position.
        mListResult.setOnItemClickListener((itemView, position) -> onItemClick(mAdapter.getItem(position), position));
        mListResult.setLoadMoreListener(() -> {
            // Marks the next setResult as a page to append rather than a fresh result set.
            mLoadMore = true;
            mCallback.onStartSearch(mKeyword, mPageNo++, 20);
        });
        mTvEmptyView = (TextView) contentView.findViewById(R.id.tv_empty_view);
        // Picks the icon by name from the search type, so type "x" looks up mipmap
        // "searchui_result_ic_x". getIdentifier returns 0 when no such resource exists, which
        // triggers the fallback.
        int searchIcon = getResources().getIdentifier("searchui_result_ic_" + mSearchType, "mipmap", mContext.getPackageName());
        if (searchIcon == 0) {
            searchIcon = R.mipmap.bbg_searchui_ic_lead_history;
        }
        final int finalSearchIcon = searchIcon;

        mAdapter = new RecyclerAdapter<SearchResult>(mContext) {

            @Override
            protected int getLayoutRes(int i) {
                return R.layout.bbg_searchui_list_item;
            }

            @Override
            protected void bindViewHolder(RecyclerViewHolder holder, int i, int i1, SearchResult item) {
                holder.setImageResource(R.id.iv_search_icon, finalSearchIcon);
                String[] displayText = item.getDisplayText();
                TextView tvText1 = (TextView) holder.$(R.id.tv_text1);
                TextView tvText2 = (TextView) holder.$(R.id.tv_text2);
                int brandColor = ContextCompat.getColor(mContext, R.color.hui_brand);
                // A single entry hides the second line, and otherwise only the first two entries
                // are shown.
                if (displayText.length == 1) {
                    tvText1.setText(SearchUtil.highLightKeyword(displayText[0], brandColor, SimpleResultFragment.this.mKeyword));
                    tvText2.setVisibility(View.GONE);
                } else {
                    tvText1.setText(SearchUtil.highLightKeyword(displayText[0], brandColor, SimpleResultFragment.this.mKeyword));
                    tvText2.setText(SearchUtil.highLightKeyword(displayText[1], brandColor, SimpleResultFragment.this.mKeyword));
                    tvText2.setVisibility(View.VISIBLE);
                }
            }
        };
        mAdapter.setNotifyOnChange(true);
        mListResult.setAdapter(mAdapter);
        // Before any search runs, the label shows only the first four characters of the count
        // string.
        String sample = getString(R.string.bbg_searchui_result_count).substring(0, 4);
        mTvResultCount.setText(sample);
    }

    @Override
    public void startSearch(String keyword) {
        // startSearch resets mPageNo to 1 and then post-increments it, so page 1 is requested and
        // mPageNo is left at 2 for the first load-more.
        mKeyword = keyword;
        mTvEmptyView.setVisibility(View.GONE);
        mTvResultCount.setVisibility(View.INVISIBLE);
        mPageNo = 1;
        mLoadMore = false;
        mCallback.onStartSearch(mKeyword, mPageNo++, 20);
    }

    /**
     * @param searchSuccess 是否是一次成功的搜索
     */
    @Override
    public void setResult(List<SearchResult> srList, boolean hasMore, int totalResult, boolean searchSuccess) {
        // The shown count is the larger of the page size and the reported total, so 5 items with
        // totalResult 0 display 5.
        int totalCount = Math.max(srList == null ? 0 : srList.size(), totalResult);
        if (mLoadMore) {
            // The flag is cleared here so that a later fresh search replaces the list instead of
            // appending.
            mLoadMore = false;
            mAdapter.add(srList);
        } else {
            mAdapter.setData(srList);
            // The count text is refreshed only for a fresh result, so appended pages keep the
            // first reported total.
            mTvResultCount.setText(getString(R.string.bbg_searchui_result_count, totalCount));

        }
        boolean empty = mAdapter.getItemCount() == 0;
        mTvResultCount.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Tells the list whether it is empty and whether another page exists, which controls the
        // load-more footer.
        mListResult.loadMoreFinish(empty, hasMore);
        if (!searchSuccess) {
            // On failure the page counter is stepped back so that the next request asks for the
            // same page again.
            rollBackPageNo();
        }
        mTvEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mListResult.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void clearResult() {
        mAdapter.clear();
        mPageNo = 1;
        // Resets the label to a zero count and hides both the list and the empty view until the
        // next result arrives.
        mTvResultCount.setText(getString(R.string.bbg_searchui_result_count, 0));
        mTvEmptyView.setVisibility(View.GONE);
        mListResult.setVisibility(View.INVISIBLE);

    }

}
