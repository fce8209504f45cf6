/*
 * Coordinates one search box with two fragments in a shared container, a history list and a
 * results list, and shows at most one of them at a time. The constructor finds or creates both
 * fragments in a hidden state. prepareEditText then routes the box's IME action, focus and text
 * changes into switchFragment. Every screen change goes through switchFragment, which hides the
 * other fragment, clears the results whenever the results screen is hidden, and hides the keyboard
 * before results appear. prepareEditText must be called after construction, because it binds the
 * box into the fragments created there.
 */
package hik.business.bbg.searchui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import hik.business.bbg.hipublic.base.listener.SimpleWatcher;
import hik.business.bbg.hipublic.utils.KeyboardUtil;
import hik.business.bbg.hipublic.widget.text.ClearEditText;

import java.util.List;

/**
 * 存放两个fragment实例
 * 统一管理搜索框
 * 可以在不同的fragment中进行切换
 */
public class SearchUI {

    private Activity mActivity;

    private final FragmentManager mFragmentManager;

    private HistoryFragment mHistoryFragment;

    private ResultFragment mResultFragment;

    private OnHistoryExitListener mOnHistoryExitListener;

    /**
     * The context must be an Activity, or this cast throws.
     */
    private SearchUI(Context activity, FragmentManager fm, int containerId, HistoryFragment.Element history, ResultFragment.Element result) {
        mActivity = (Activity) activity;
        this.mFragmentManager = fm;

        // Fragments are tagged by their simple class name. After the host is recreated, the
        // retained instances are found and reused and the factories are not called. Two SearchUI
        // objects on the same FragmentManager with the same classes share the same fragment
        // instances.
        mHistoryFragment = (HistoryFragment) mFragmentManager.findFragmentByTag(history.getClz().getSimpleName());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mHistoryFragment == null) {
            mHistoryFragment = history.getFactory().newHistoryFragment();
            transaction.add(containerId, mHistoryFragment, history.getClz().getSimpleName())
                    .hide(mHistoryFragment);
        }
        mResultFragment = (ResultFragment) mFragmentManager.findFragmentByTag(result.getClz().getSimpleName());
        if (mResultFragment == null) {
            mResultFragment = result.getFactory().newResultFragment();
            transaction.add(containerId, mResultFragment, result.getClz().getSimpleName())
                    .hide(mResultFragment);
        }
        // Both additions go into one transaction that is committed synchronously, so the
        // fragments are attached, and hidden, before the constructor returns.
        transaction.commitNow();
    }

    public static SearchUI newInstance(FragmentActivity activity, int containerId, String searchType) {
        // Default pairing of the simple history and result screens. Each is created with
        // searchType, but only when no fragment with its tag exists yet.
        HistoryFragment.Element histroy = new HistoryFragment.Element(SimpleHistoryFragment.class, () -> SimpleHistoryFragment.newInstance(searchType));
        ResultFragment.Element result = new ResultFragment.Element(SimpleResultFragment.class, () -> SimpleResultFragment.newInstance(searchType));
        return newInstance(activity, activity.getSupportFragmentManager(), containerId, histroy, result);
    }

    public static SearchUI newInstance(FragmentActivity activity, int containerId, String searchType, ResultFragment.Element result) {
        HistoryFragment.Element history = new HistoryFragment.Element(SimpleHistoryFragment.class, () -> SimpleHistoryFragment.newInstance(searchType));
        return newInstance(activity, activity.getSupportFragmentManager(), containerId, history, result);
    }

    public static SearchUI newInstance(Fragment fragment, int containerId, String searchType) {
        HistoryFragment.Element histroy = new HistoryFragment.Element(SimpleHistoryFragment.class, () -> SimpleHistoryFragment.newInstance(searchType));
        ResultFragment.Element result = new ResultFragment.Element(SimpleResultFragment.class, () -> SimpleResultFragment.newInstance(searchType));
        return newInstance(fragment.getContext(), fragment.getChildFragmentManager(), containerId, histroy, result);
    }

    public static SearchUI newInstance(Fragment fragment, int containerId, String searchType, ResultFragment.Element result) {
        HistoryFragment.Element histroy = new HistoryFragment.Element(SimpleHistoryFragment.class, () -> SimpleHistoryFragment.newInstance(searchType));
        return newInstance(fragment.getContext(), fragment.getChildFragmentManager(), containerId, histroy, result);
    }

    /**
     * Every other overload ends here. The two Elements choose which classes to look up and which
     * factories to fall back on.
     */
    public static SearchUI newInstance(Context context, FragmentManager fm, int containerId, HistoryFragment.Element history, ResultFragment.Element result) {
        return new SearchUI(context, fm, containerId, history, result);
    }

    /**
     * Makes Enter or the IME action start a search, lets focus and text changes switch screens,
     * and binds the box into both fragments.
     */
    public void prepareEditText(EditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine();
        editText.setOnEditorActionListener(createOnEditorActionListener());
        editText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged((EditText) v, hasFocus));
        editText.addTextChangedListener(createTextWatcher());
        mResultFragment.bindEditText(editText);
        mHistoryFragment.bindEditText(editText);
    }

    public void prepareEditText(ClearEditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine();
        editText.setOnEditorActionListener(createOnEditorActionListener());
        // Same wiring as the EditText overload, except that the focus hook goes through
        // ClearEditText's own setFocusChangeListener.
        editText.setFocusChangeListener((v, hasFocus) -> onEditFocusChanged((EditText) v, hasFocus));
        editText.addTextChangedListener(createTextWatcher());
        mResultFragment.bindEditText(editText);
        mHistoryFragment.bindEditText(editText);
    }

    private void onEditFocusChanged(EditText v, boolean hasFocus) {
        // History comes back only when the box gains focus while empty. Focusing a box that
        // already holds text leaves the current screen as it is.
        if (v.getText().length() == 0 && hasFocus) {
            switchFragment(mHistoryFragment);
        }
    }

    private void onEditTextChanged(String text) {
        // The text arrives trimmed, so clearing the box or leaving only spaces returns to history,
        // which also hides and clears the results.
        if (TextUtils.isEmpty(text)) {
            switchFragment(mHistoryFragment);
        }
    }

    public void setOnHistoryExitListener(OnHistoryExitListener listener) {
        this.mOnHistoryExitListener = listener;
    }

    /**
     * Returns true when back was handled here. If results are showing, it moves to history. If
     * history is showing and isSupportBack is false, it hides both and notifies the exit listener.
     * Otherwise it returns false and leaves back to the caller.
     */
    public boolean onBackPressed(boolean isSupportBack) {
        if (mResultFragment.isVisible()) {
            switchFragment(mHistoryFragment);
            return true;
        }
        if (!isSupportBack && mHistoryFragment.isVisible()) {
            switchFragment(null);
            if (mOnHistoryExitListener != null) {
                mOnHistoryExitListener.onHistoryExit();
            }
            return true;
        }
        return false;
    }

    public void clearSearchResult() {
        mResultFragment.clearResult();
    }

    /**
     * Switching first hides the keyboard and the history screen before the result fragment starts
     * its search.
     */
    public void startSearch(String query) {
        // 切换到结果界面
        if (!mResultFragment.isVisible()) {
            switchFragment(mResultFragment);
        }
        mResultFragment.startSearch(query);
    }

    @Deprecated
    public void setResult(List<SearchResult> results, boolean hasMore) {
        setResult(results, hasMore, 0, true);
    }

    /**
     * Delivering results always brings the results screen forward, even if the user has gone back
     * to history in the meantime.
     */
    public void setResult(List<SearchResult> results, boolean hasMore, int total, boolean hasError) {
        // 切换到结果界面
        if (!mResultFragment.isVisible()) {
            switchFragment(mResultFragment);
        }
        mResultFragment.setResult(results, hasMore, total, hasError);
    }

    public void addWord(String words) {
        mHistoryFragment.addWord(words);
    }

    public void showSearchResult() {
        switchFragment(mResultFragment);
    }

    public void showHistory() {
        switchFragment(mHistoryFragment);
    }

    public void hideAll() {
        switchFragment(null);
    }

    public HistoryFragment getHistoryFragment() {
        return mHistoryFragment;
    }

    public ResultFragment getResultFragment() {
        return mResultFragment;
    }

    /**
     * 创建回车监听
     */
    private TextView.OnEditorActionListener createOnEditorActionListener() {
        return new SearchEditorListener() {
            @Override
            public void onSearchClicked(String keyword) {
                // It clears old results, starts the search, then records the word. An empty box
                // still starts a search, but insertRecordByTag ignores the empty word.
                clearSearchResult();
                startSearch(keyword);
                addWord(keyword);
            }
        };
    }

    /**
     * 创建文本变化监听，内容为空时显示历史
     */
    private SimpleWatcher createTextWatcher() {
        return new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onEditTextChanged(s.toString().trim());
            }
        };
    }

    /**
     * null hides both fragments. History hides the results, clearing them, and shows history.
     * Results hide the keyboard and history, then show results. A step is added only for a
     * fragment whose visibility must change.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction t = mFragmentManager.beginTransaction();

        if (fragment == null) {
            if (mHistoryFragment.isVisible()) {
                t.hide(mHistoryFragment);
            }
            if (mResultFragment.isVisible()) {
                t.hide(mResultFragment);
                clearSearchResult();
            }
        } else if (fragment == mHistoryFragment) {
            if (mResultFragment.isVisible()) {
                t.hide(mResultFragment);
                clearSearchResult();
            }
            if (!mHistoryFragment.isVisible()) {
                t.show(mHistoryFragment);
            }
        } else if (fragment == mResultFragment) {
            if (mActivity.getCurrentFocus() != null) {
                KeyboardUtil.hideKeyboard(mActivity.getCurrentFocus());
            }
            if (mHistoryFragment.isVisible()) {
                t.hide(mHistoryFragment);
            }
            if (!mResultFragment.isVisible()) {
                t.show(mResultFragment);
            }
        }
        // An empty transaction is skipped, so calling this for the screen already shown does
        // nothing.
        if (!t.isEmpty()) {
            // commitNow applies the change synchronously, so later isVisible checks in the same
            // call chain see the new state.
            t.commitNow();
        }
    }

    public interface OnHistoryExitListener {
        void onHistoryExit();
    }

    /**
     * This is an inner class, not a static one, so it can only be created through a SearchUI
     * instance. The built-in listener is one too. It passes the trimmed text to onSearchClicked.
     */
    public abstract class SearchEditorListener implements TextView.OnEditorActionListener {

        public abstract void onSearchClicked(String keyword);

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Triggers on the send or search action id or on an Enter key press.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String keyword = v.getText().toString().trim();
                onSearchClicked(keyword);
                return true;
            }
            return false;
        }
    }

    public interface SearchListener {

        void onSearchClicked(String keyword);
    }

}
