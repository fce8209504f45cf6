/*
 * Base for the search-history screen. It reads its search type, opens a history store for that
 * user and type capped at eight records, and inflates its layout once per view through the subclass
 * hooks. It finds its callback on attach, fills the bound search box when an entry is tapped and
 * forwards the tap. Element and HistoryFactory tell a caller which subclass to look up and how to
 * create a new one.
 */
package hik.business.bbg.searchui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Description: 搜索历史界面
 */
public abstract class HistoryFragment extends Fragment {

    /**
     * Bundle key for the search type, used both in the creation arguments and in the saved state.
     */
    protected static final String ARGS_SEARCH_TYPE = "args_search_type";

    protected Context mContext;

    protected HistoryTool mHistoryTool;

    protected HistoryCallback mCallback;

    protected String mSearchType = "default";

    protected EditText mEtSearch;

    private View mContentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        Fragment fragment = getParentFragment();
        // A parent fragment that implements HistoryCallback takes priority. Otherwise the host
        // context must implement it, or the cast throws ClassCastException.
        if (fragment instanceof HistoryCallback) {
            mCallback = (HistoryCallback) getParentFragment();
        } else {
            mCallback = (HistoryCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes. mContentView is cleared in
        // onDestroyView, so onCreateView inflates again for the new activity.
        setRetainInstance(true);
        // Saved state takes precedence over the creation arguments. With neither, the type stays
        // at its default.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            mSearchType = savedInstanceState.getString(ARGS_SEARCH_TYPE, "default");
        }
        // onAttach always runs before onCreate, so mContext is already set here. This store keeps
        // at most 8 records.
        mHistoryTool = new HistoryTool(mContext, mSearchType, UserData.getUserId(), 8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(getLayoutRes(), container, false);
            initView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContentView = null;
    }

    /**
     * 添加一条新的搜索记录
     *
     * @param word 要添加的关键字
     */
    public abstract void addWord(String word);

    protected abstract int getLayoutRes();

    protected abstract void initView(View contentView);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARGS_SEARCH_TYPE, mSearchType);
    }

    protected void bindEditText(EditText editText) {
        this.mEtSearch = editText;
    }

    /**
     * The box is filled before the callback runs, so the callback sees the tapped word already in
     * the box.
     */
    protected void onItemClick(View view, String word) {
        if (mEtSearch != null) {
            mEtSearch.setText(word);
        }
        if (mCallback != null) {
            mCallback.onSearchHistoryClick(view, word);
        }
    }

    // 元素
    public static final class Element {

        private Class<? extends HistoryFragment> clz;

        private HistoryFactory factory;

        public Element(Class<? extends HistoryFragment> clz, HistoryFactory factory) {
            this.clz = clz;
            this.factory = factory;
        }

        public Class<? extends HistoryFragment> getClz() {
            return clz;
        }

        public HistoryFactory getFactory() {
            return factory;
        }
    }

    public interface HistoryFactory {
        HistoryFragment newHistoryFragment();
    }

    public interface HistoryCallback {

        /**
         * 点击了历史记录
         */
        void onSearchHistoryClick(View view, String word);
    }
}
