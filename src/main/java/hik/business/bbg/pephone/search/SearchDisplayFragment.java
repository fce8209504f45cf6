/*
 * Search screen that combines a search bar, a history list and a caller-supplied result page
 * inside one container. The host must call setSearchResultFragment and setSearchHistoryInterface
 * before the view is created, because initView throws otherwise. The hint and the history display
 * mode are also read only at that point. Submitting from the keyboard and picking a history entry
 * both go through showAndNotifySearch, which swaps the history out for the result page and passes
 * the keyword on. Clearing the text swaps back. The cancel text either calls the finish listener
 * or hides this fragment with an exit animation.
 */
package hik.business.bbg.pephone.search;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.hipublic.base.BaseFragment;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.hui.searchbar.HuiBaseSearchBar;

/**
 * Description: 搜索界面
 */
public class SearchDisplayFragment extends BaseFragment {
    private String searchHint;
    private OnFinishListener onFinishListener;
    /**
     * Read once in initView when the history fragment is created; changes made later do not reach
     * it.
     */
    private int mDisplayMode = SearchHistoryFragment.DISPLAY_MODE_LINE;//Tips:搜索历史显示样式
    private ISearchHistory historyInterface;
    private SearchHistoryFragment historyFragment;
    private SearchResultFragment searchResultFragment;
    /**
     * 搜索框
     */
    private HuiBaseSearchBar viewSearch;




    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_search_display_fragment;
    }

    @Override
    protected void initView(View view) {
        if (searchResultFragment == null){
            throw new RuntimeException("先调用setSearchResultFragment()设置搜索结果展示界面");
        }
        if (historyInterface == null){
            throw new RuntimeException("先调用setSearchHistoryInterface()设置搜索历史存读接口");
        }
        viewSearch = view.findViewById(R.id.viewSearch);
        viewSearch.setRightTextOnClickListener(onCancelClickListener);
        viewSearch.addTextChangeListener(watcher);
        viewSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewSearch.getEditText().setOnEditorActionListener(onEditorActionListener);
        if (!StringUtils.isEmpty(searchHint)){
            viewSearch.getEditText().setHint(searchHint);
        }
        // The history page is added to frameLayout first; the result page joins the same container
        // lazily on the first search.
        historyFragment = new SearchHistoryFragment();
        historyFragment.setSearchHistoryInterface(historyInterface);
        historyFragment.setDisplayMode(mDisplayMode);
        // A chosen history entry is copied into the search bar and searched right away.
        historyFragment.setOnSelectListener(record -> {
            viewSearch.getEditText().setText(record);
            showAndNotifySearch(record);
        });
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout, historyFragment).commit();
    }

    /**
     * 设置搜索栏提示词
     * @param searchHint 提示词
     */
    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }


    /**
     * 设置完成搜索监听器
     */
    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * 设置搜索历史记录展示样式
     * @param displayMode 搜索历史样式
     */
    public void setHistoryDisplayMode(@SearchHistoryFragment.DisplayMode int displayMode){
        this.mDisplayMode = displayMode;
    }

    /**
     * 设置搜索结果展示容器
     */
    public void setSearchResultFragment(SearchResultFragment searchResultFragment){
        this.searchResultFragment = searchResultFragment;
    }

    /**
     * 设置历史记录存读接口
     */
    public void setSearchHistoryInterface(ISearchHistory historyInterface) {
        this.historyInterface = historyInterface;
    }

    /**
     * Tips:取消搜索
     */
    private View.OnClickListener onCancelClickListener = v -> {
        if (onFinishListener != null){
            onFinishListener.onFinishCallback();
        }else{
            //动画退出
            if(getParentFragment() != null){
                getParentFragment().getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(0,R.anim.pephone_out_from_top_to_bottom)
                        .hide(SearchDisplayFragment.this)
                        .commit();
            }else if(getActivity() != null){
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(0,R.anim.pephone_out_from_top_to_bottom)
                        .hide(SearchDisplayFragment.this)
                        .commit();
            }
        }
    };



    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The query is saved to history before the search runs, so the list is current when
            // the user returns to it. Returning false leaves the action unconsumed for the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = viewSearch.getEditText().getText().toString();
                //关键字存储
                if (historyFragment != null){
                    historyFragment.add(query);
                }
                //显示搜索反馈界面，执行搜索
                showAndNotifySearch(query);
            }
            return false;
        }
    };

    private void showAndNotifySearch(String keyword) {
        if (searchResultFragment == null) {
            return;
        }
        // The container transaction runs only while the result page is not visible: it is added on
        // the first search and merely shown afterwards. The keyword is passed on in every case, so
        // repeated searches just refresh the results.
        if(!searchResultFragment.isVisible()){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(historyFragment);
            (searchResultFragment.isAdded() ?  transaction.show(searchResultFragment) : transaction.add(R.id.frameLayout,searchResultFragment)).commit();
        }
        searchResultFragment.onSearch(keyword);
    }

    /**
     * 搜索文字监听
     */
    private TextWatcher watcher = new DefaultTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Emptying the search bar returns to the history view. Typing by itself never
            // searches; only the keyboard action or a history pick does.
            if (s.length() == 0 && searchResultFragment.isAdded()){
                getChildFragmentManager().beginTransaction().hide(searchResultFragment).show(historyFragment).commit();
            }
        }
    };

    /**
     * Tips:搜索结果展示容器
     */
    public static abstract class SearchResultFragment extends BaseFragment{
        /**
         * Called with the keyword after the result page has been made visible.
         */
        public abstract void onSearch(String keyword);
    }

    public interface OnFinishListener{
        void onFinishCallback();
    }

}
