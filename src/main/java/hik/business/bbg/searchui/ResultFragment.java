/*
 * Base for the search-results screen. Subclasses supply the layout and views and implement
 * starting a search, clearing results and showing results. This class finds the ResultCallback
 * host, inflates the view once and holds the paging state: the page number starts at 1 and the
 * page size is fixed at 20. Element and ResultFactory tell SearchUI which subclass tag to look for
 * and how to build a new instance when none exists.
 */
package hik.business.bbg.searchui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

/**
 * 搜索显示结果界面
 */
public abstract class ResultFragment extends Fragment {

    protected View mContentView;

    protected Context mContext;

    protected ResultCallback mCallback;

    /**
     * 用于同步edittext关键字
     */
    protected EditText mEditText;

    protected String mSearchType = "default";

    protected String mKeyword;

    protected int mPageNo = 1;

    protected final int mPageSize = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        Fragment fragment = getParentFragment();
        // A parent fragment that implements ResultCallback takes priority. Otherwise the host
        // context must implement it, or the cast fails with ClassCastException.
        if (fragment instanceof ResultCallback) {
            mCallback = (ResultCallback) fragment;
        } else {
            mCallback = (ResultCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the view, keyword and page number across configuration
        // changes. That is why onCreateView inflates only when no view is cached yet.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(getLayoutRes(), container, false);
            initView(mContentView);
        }

        return mContentView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View contentView);

    /**
     * 开始搜索设置相关信息
     *
     * @param keyword 关键字
     */
    public abstract void startSearch(String keyword);

    /**
     * 清除上次搜索结果记录
     */
    public abstract void clearResult();

    /**
     * 设置最终结果
     *
     * @param results 搜索结果
     * @param hasMore 是否还有更多
     */
    public abstract void setResult(List<SearchResult> results, boolean hasMore, int total, boolean hasError);

    /**
     * 点击item回调
     *
     * @param result   点击的item结果
     * @param position 点击item的序号
     */
    protected void onItemClick(SearchResult result, int position) {
        if (mCallback != null) {
            mCallback.onSearchResultClick(result, position);
        }
    }

    /**
     * SearchUI.prepareEditText calls this, so the results screen and the history screen share the
     * same search box.
     */
    public void bindEditText(EditText editText) {
        this.mEditText = editText;
    }

    // 回退页码
    public void rollBackPageNo() {
        // Never goes below page 1. Starting from page 3, two calls reach 1, and a third call
        // leaves it at 1.
        if (mPageNo > 1) {
            mPageNo--;
        }
    }

    @Deprecated
    public void setResult(List<SearchResult> results, boolean hasMore) {
        // This legacy form passes hasMore through, with total set to 0 and hasError set to true.
        setResult(results, hasMore, 0, true);
    }

    // 元素
    public static final class Element {

        private Class<? extends ResultFragment> clz;

        private ResultFactory factory;

        public Element(Class<? extends ResultFragment> clz, ResultFactory factory) {
            this.clz = clz;
            this.factory = factory;
        }

        public Class<? extends ResultFragment> getClz() {
            return clz;
        }

        public ResultFactory getFactory() {
            return factory;
        }
    }

    public interface ResultFactory {
        ResultFragment newResultFragment();
    }

    public interface ResultCallback {

        void onStartSearch(String keyword, int pageNo, int pageSize);

        void onSearchResultClick(SearchResult result, int position);
    }

}
