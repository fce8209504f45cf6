/*
 * Hosts a search screen as a child Fragment. The SearchUI helper drives the history and result
 * lists, and this class answers its callbacks by running the node search. A query reaches
 * onStartSearch, which reads the root node and DataLoader from the parent Callback, runs the
 * search off the main thread and hands the converted results back to SearchUI.setResult. Result
 * clicks go straight to the parent. The host must call add before show or hide, because both reuse
 * the FragmentManager that add stores. Hiding also wipes the query and the results.
 */
package hik.business.bbg.orgtree.main.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hik.business.bbg.hipublic.utils.KeyboardUtil;
import hik.business.bbg.hipublic.widget.dialog.SingleLoadingDialog;
import hik.business.bbg.hipublic.widget.text.ClearEditText;
import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.orgtree.main.bean.NodeSearchResult;
import hik.business.bbg.pephone.R;
import hik.business.bbg.searchui.HistoryFragment;
import hik.business.bbg.searchui.ResultFragment;
import hik.business.bbg.searchui.SearchResult;
import hik.business.bbg.searchui.SearchUI;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页，作为子Fragment使用，父Fragment需实现 {@link Callback}
 */
public class SearchFragment extends Fragment implements HistoryFragment.HistoryCallback, ResultFragment.ResultCallback {

    /**
     * Bundle key shared by the creation arguments and the saved instance state, so a restored
     * fragment reads its type the same way as a new one.
     */
    private static final String SEARCH_TYPE = "search_type";
    private static final String SEARCH_HINT = "search_hint";

    private Context mContext;
    /**
     * Set in onAttach from the parent Fragment; every search and every result click goes through
     * it.
     */
    private Callback mCallback;

    /**
     * Stored by add and reused by show and hide; until add runs it is null and both of those do
     * nothing.
     */
    private FragmentManager mHostFragmentManager;
    private View mContentView;
    private ClearEditText mEtSearch;
    private SearchUI mSearchUI;

    private String mSearchType;
    private String mSearchHint;

    /**
     * Holds the subscription from the latest onStartSearch call; onDestroy disposes it if it is
     * still active.
     */
    private Disposable mSearchDisposable;

    /**
     * Null arguments are left out of the Bundle, so onCreate sees them as missing and falls back
     * to its defaults.
     */
    public static SearchFragment newInstance(String searchType, String searchHint) {
        Bundle args = new Bundle();
        if (searchType != null) {
            args.putString(SEARCH_TYPE, searchType);
        }
        if (searchHint != null) {
            args.putString(SEARCH_HINT, searchHint);
        }
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Requires this fragment to be nested in a parent Fragment that implements Callback; a
        // parent of another type throws ClassCastException here.
        mCallback = (Callback) getParentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the original arguments, so the values written in
        // onSaveInstanceState survive recreation.
        Bundle params = (savedInstanceState != null) ? savedInstanceState : getArguments();
        if (params != null) {
            mSearchType = params.getString(SEARCH_TYPE);
            mSearchHint = params.getString(SEARCH_HINT);
        }
        // With no type in either Bundle the search type falls back to "orgtree"; the hint may stay
        // null.
        mSearchType = (mSearchType == null) ? "orgtree" : mSearchType;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEARCH_TYPE, mSearchType);
        outState.putString(SEARCH_HINT, mSearchHint);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and wired only once per instance; later calls return the cached
        // view, so SearchUI and the listeners are not built again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.bbg_orgtree_fragment_search, container, false);
            mEtSearch = mContentView.findViewById(R.id.et_search);
            mContentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> hide());
            if (!TextUtils.isEmpty(mSearchHint)) {
                mEtSearch.setHint(mSearchHint);
            }
            // SearchUI is created with this fragment and the list container id, then given the
            // edit text before the history list is shown.
            mSearchUI = SearchUI.newInstance(this, R.id.list_container, mSearchType);
            mSearchUI.prepareEditText(mEtSearch);
            mSearchUI.showHistory();

            // Only a back key with a zero repeat count is considered, and it is consumed only when
            // SearchUI.onBackPressed(true) returns true; otherwise the key is handled as usual.
            mEtSearch.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0 && mSearchUI.onBackPressed(true));
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focuses the field and opens the keyboard each time the view is created, so typing can
        // start at once.
        mEtSearch.requestFocus();
        KeyboardUtil.showKeyboard(mEtSearch);
    }

    @Override
    public void onDestroy() {
        // Stops a running search so its callbacks do not touch SearchUI after the fragment is
        // destroyed.
        if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
            mSearchDisposable.dispose();
        }
        super.onDestroy();
    }

    //
    // HistoryFragment.HistoryCallback
    //

    @Override
    public void onSearchHistoryClick(View historyView, String keyword) {
        mSearchUI.startSearch(keyword);
    }

    //
    // ResultFragment.ResultCallback
    //

    @Override
    public void onStartSearch(String keyword, int pageNum, int pageSize) {
        KeyboardUtil.hideKeyboard(mEtSearch);
        // The create step runs on the main thread through subscribeOn, because it reads the root
        // node and shows the loading dialog. A null root skips the dialog and goes straight to the
        // error branch.
        mSearchDisposable = Single.create((SingleEmitter<Node> emitter) -> {
            Node rootNode = mCallback.getRootNode();
            if (rootNode == null) {
                emitter.onError(new Exception(getString(R.string.bbg_orgtree_root_node_null)));
            } else {
                SingleLoadingDialog.getInstance().show(mContext, getString(R.string.bbg_orgtree_searching));
                emitter.onSuccess(rootNode);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(rootNode -> {
                    // Runs on an io thread, so searchNode may block. A null response is turned
                    // into an exception so that the error branch handles it like any other
                    // failure.
                    NodePageResponse nodePageResponse = mCallback.getDataLoader().searchNode(rootNode, keyword, pageNum, pageSize);
                    if (nodePageResponse == null) {
                        throw new IllegalArgumentException(getString(R.string.bbg_orgtree_response_null));
                    }
                    return nodePageResponse;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Back on the main thread, each node is wrapped in a NodeSearchResult. For
                    // example, 3 nodes with hasMore true and total 25 give setResult(list of 3,
                    // true, 25, true). Null nodes give an empty list that still counts as success.
                    SingleLoadingDialog.getInstance().dismiss();
                    List<SearchResult> nodeSearchResultList = new ArrayList<>();
                    if (response.getNodes() != null) {
                        for (Node node : response.getNodes()) {
                            nodeSearchResultList.add(new NodeSearchResult(node));
                        }
                    }
                    mSearchUI.setResult(nodeSearchResultList, response.isHasMore(), response.getTotal(), true);
                }, throwable -> {
                    // Any failure, including a null root or a null response, dismisses the dialog
                    // even if it was never shown, then reports a failed search with no results.
                    SingleLoadingDialog.getInstance().dismiss();
                    mSearchUI.setResult(null, false, 0, false);
                });
    }

    @Override
    public void onSearchResultClick(SearchResult searchResult, int position) {
        // The cast holds because onStartSearch only ever puts NodeSearchResult items into the
        // result list.
        NodeSearchResult nodeSearchResult = (NodeSearchResult) searchResult;
        mCallback.onSearchResultClick(nodeSearchResult.getNode());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers visibility changes that arrive before onCreateView has set up the
        // field.
        if (mEtSearch != null) {
            if (!hidden) {
                mEtSearch.requestFocus();
                KeyboardUtil.showKeyboard(mEtSearch);
            } else {
                // Hiding clears the focus, keyboard, text and results, so the next show starts
                // from an empty search.
                mEtSearch.clearFocus();
                KeyboardUtil.hideKeyboard(mEtSearch);
                mEtSearch.setText(null);
                mSearchUI.clearSearchResult();
            }
        }
    }

    //
    // FragmentManager
    //

    public void add(FragmentManager fragmentManager, int containerId) {
        // Keeps the manager for show and hide, and tags the fragment with its simple class name.
        mHostFragmentManager = fragmentManager;
        mHostFragmentManager.beginTransaction()
                .add(containerId, this, getClass().getSimpleName())
                .commit();
    }

    public void show() {
        if (mHostFragmentManager != null) {
            // Fades in on show, with no exit animation.
            mHostFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, 0)
                    .show(this)
                    .commit();
        }
    }

    public void hide() {
        if (mHostFragmentManager != null) {
            mHostFragmentManager.beginTransaction()
                    .hide(this)
                    .commit();
        }
    }

    /**
     * Implemented by the parent Fragment. getRootNode is read on the main thread, while
     * getDataLoader and its searchNode call run on the io thread in onStartSearch.
     */
    public interface Callback {

        DataLoader getDataLoader();

        Node getRootNode();

        void onSearchResultClick(Node node);
    }
}
