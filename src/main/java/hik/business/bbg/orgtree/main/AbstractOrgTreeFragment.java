/*
 * Drives a drill-down picker over an organization tree. The layout is built once: ListConfig can
 * add title, search-box and path views, and the style can add a shadow strip. The root node is
 * then loaded off the main thread through the subclass's DataLoader and becomes page 0. Each
 * chosen non-leaf node appends a NodeListFragment page to OrgPageAdapter and a tab to TabLayout,
 * and the two are kept one-to-one by index. Picking a leaf, the "all" entry or a search result
 * ends the selection through NodeSelectCallback, passing the slash-joined path.
 */
package hik.business.bbg.orgtree.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.list.NodeListFragment;
import hik.business.bbg.orgtree.main.search.SearchFragment;
import hik.business.bbg.orgtree.widget.EmptyView;
import hik.business.bbg.pephone.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p> 通用组织树主页面Fragment </p>
 *
 */
public abstract class AbstractOrgTreeFragment extends Fragment implements NodeListFragment.Callback, SearchFragment.Callback {
    public static final int STYLE_FULL_SCREEN = 0;//样式——整个布局都是列表，没有阴影
    public static final int STYLE_TOP_SHADOW = 1;//样式——上面有阴影，下面是列表
    public static final int STYLE_BOTTOM_SHADOW = 2;//样式——上面是列表，下面有阴影
    /**
     * Restricts what defineOrgTreeStyle may return to these three constants.
     */
    @IntDef({STYLE_FULL_SCREEN, STYLE_TOP_SHADOW, STYLE_BOTTOM_SHADOW})
    public @interface OrgTreeStyle {
    }

    /**
     * Because this field is kept across view re-creation, onCreateView returns the same view, and
     * the stubs and listeners inside its null check are set up only once.
     */
    private View mContentView;//缓存的内容View，避免重复创建
    private Node mRootNode;//组织结构的根节点
    private DataLoader mDataLoader;//数据加载器：全局通用的一个数据加载器
    private NodeSelectCallback mSelectNodeCallback;//结束节点选择时的回调
    private OrgPageAdapter mAdapter;
    private SearchFragment mSearchFragment;//搜索组织结构Fragment
    private ListConfig mListConfig;//列表的一些配置信息

    protected Activity mActivity;//所在的Activity
    private View mLlContent;//内容容器，用于在加载根节点的时候隐藏内容区域
    private EmptyView mEmptyView;//加载根节点的Loading等
    private TextView mTvNodePath;//当前选中目录路径
    private HorizontalScrollView mHsvPath;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Holds the root-node load so onDestroy can dispose it and no result reaches the views after
     * destruction.
     */
    private Disposable mRootNodeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListConfig = defineListStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the view already exists, so only the loader, callback and adapter steps
        // below run.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.bbg_orgtree_fragment_orgtree, container, false);

            //初始化顶部标题栏、下面的搜索框等
            mListConfig = defineListStyle();
            if (mListConfig != null) {
                if (mListConfig.isShowEmbeddedTitle()) {
                    // A ViewStub can be inflated only once; this is safe because it runs only when
                    // the view is first built.
                    ViewStub viewStub = mContentView.findViewById(R.id.title_view_stub);
                    View titleView = viewStub.inflate();
                    TextView tvTitle = titleView.findViewById(R.id.tv_orgtree_title);

                    tvTitle.setText(mListConfig.getListTitle());
                    titleView.findViewById(R.id.iv_orgtree_title_right).setOnClickListener(mListConfig.getTitleCloseListener());
                }
                if (mListConfig.isShowEmbeddedSearchBox()) {
                    ViewStub searchStub = mContentView.findViewById(R.id.search_view_stub);
                    View searchView = searchStub.inflate();
                    if (!TextUtils.isEmpty(mListConfig.getSearchHint())) {
                        ((TextView) searchView.findViewById(R.id.tv_search_hint))
                                .setText(mListConfig.getSearchHint());
                    }

                    // The first click creates SearchFragment and adds it into content_root through
                    // the child manager; later clicks reuse that instance with show().
                    searchView.findViewById(R.id.ll_search)
                            .setOnClickListener(v -> {
                                if (mSearchFragment == null) {
                                    mSearchFragment = SearchFragment.newInstance(mListConfig.getSearchType(), mListConfig.getSearchHint());
                                    mSearchFragment.add(getChildFragmentManager(), R.id.content_root);
                                } else {
                                    mSearchFragment.show();
                                }
                            });
                }
                if (mListConfig.isShowEmbeddedNodePath()) {
                    ViewStub pathStub = mContentView.findViewById(R.id.path_view_stub);
                    View pathView = pathStub.inflate();
                    mHsvPath = pathView.findViewById(R.id.hsv_path);
                    mTvNodePath = pathView.findViewById(R.id.tv_node_path);
                }
            }
            //配置列表的显示方式
            View shadowContainer = mContentView.findViewById(R.id.shadow_container);
            int style = defineOrgTreeStyle();
            // Rounds the dimension to the nearest pixel: for example 7.6 becomes 8.1, which
            // truncates to 8.
            int shadowSize = (int) (getResources().getDimension(R.dimen.bbg_orgtree_height_shadow) + 0.5f);
            // A configured height overrides the dimension only when it is positive; 0 or a
            // negative value keeps the resource size.
            if (mListConfig != null && mListConfig.getShadowHeight() > 0) {
                shadowSize = mListConfig.getShadowHeight();
            }
            // Full screen leaves the container untouched. The shadow styles pad the list away from
            // the bottom or top edge by shadowSize and tint the container, so clicks on the
            // uncovered strip call onShadowClick.
            switch (style) {
                case STYLE_FULL_SCREEN:
                    break;
                case STYLE_BOTTOM_SHADOW:
                    shadowContainer.setBackgroundColor(Color.parseColor("#99000000"));
                    shadowContainer.setPadding(0, 0, 0, shadowSize);
                    shadowContainer.setOnClickListener(v -> onShadowClick());
                    break;
                case STYLE_TOP_SHADOW:
                    shadowContainer.setBackgroundColor(Color.parseColor("#99000000"));
                    shadowContainer.setPadding(0, shadowSize, 0, 0);
                    shadowContainer.setOnClickListener(v -> onShadowClick());
                    break;
            }

            mLlContent = mContentView.findViewById(R.id.ll_content);
            mEmptyView = mContentView.findViewById(R.id.empty_view);
            mTabLayout = mContentView.findViewById(R.id.tab_layout);
            mViewPager = mContentView.findViewById(R.id.view_pager);
            // These two listeners link the pager and tabs both ways: swiping selects the tab and
            // tapping a tab moves the pager.
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        }

        // The loader and callback are created once per fragment instance and survive view
        // re-creation.
        if (mDataLoader == null) {
            mDataLoader = createDataLoader();
        }
        if (mSelectNodeCallback == null) {
            mSelectNodeCallback = createSelectNodeCallback();
        }

        //创建适配器
        if (mAdapter == null) {
            mAdapter = new OrgPageAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
            //获取根节点，获取成功之前，隐藏列表区域
            fetchRootNode();
        } else {
            //恢复现场的时候，可能需要强制刷新
            mViewPager.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        if (mRootNodeDisposable != null && !mRootNodeDisposable.isDisposed()) {
            mRootNodeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public DataLoader getDataLoader() {
        return mDataLoader;
    }

    @Override
    public void onItemSelect(Node node, int level) {
        if (level < mAdapter.getCount() - 1) {
            if (node.isLeafNode()) {
                //点击的是叶子节点：选择结束，移除后面的Fragment，然后选择结束
                cutPageToIndex(level);
                String absPage = getNodeAbsPath(node);
                mSelectNodeCallback.onNodeSelectFinish(node, absPage);
            } else {
                //不是叶子节点：可能需要新添加一个Fragment
                NodeListFragment nextFragment = (NodeListFragment) mAdapter.getItem(level + 1);
                Node sourceNode = nextFragment.getNode();
                if (!TextUtils.equals(node.getId(), sourceNode.getId())) {
                    //非叶子节点并且不是刚才那个节点，就需要创建新的Fragment
                    cutPageToIndex(level);
                    addNewPage(node);
                }
            }
        } else if (level == mAdapter.getCount() - 1) {
            if (node.isLeafNode()) {
                //最末端叶子节点，直接选择结束了
                String absPage = getNodeAbsPath(node);
                mSelectNodeCallback.onNodeSelectFinish(node, absPage);
            } else {
                //最末端非叶子节点：新加一个Fragment
                addNewPage(node);
            }
        }
    }

    private String getNodeAbsPath(Node node) {
        // getSelectedNodePath ends with "/" whenever it is not empty, so plain concatenation
        // works: with page nodes "R" and "A", a leaf "x" gives "R/A/x". With no pages the result
        // is just the node's text.
        return TextUtils.isEmpty(mAdapter.getSelectedNodePath()) ? node.getDisplayText() : mAdapter.getSelectedNodePath() + node.getDisplayText();
    }

    @Override
    public void onGetNodeListFail(String tips) {
        //暂时不做啥
    }

    @Override
    public void onAllNodeClick(Node parentNode, int level) {
        // The "all" entry finishes with the page's own parent node after discarding deeper pages.
        cutPageToIndex(level);
        String absPage = getNodeAbsPath(parentNode);
        mSelectNodeCallback.onNodeSelectFinish(parentNode, absPage);
    }

    @Override
    public Node getRootNode() {
        return mRootNode;
    }

    @Override
    public void onSearchResultClick(Node node) {
        // Search results bypass the page stack and always report a null path.
        mSelectNodeCallback.onNodeSelectFinish(node, null);
    }

    protected abstract NodeSelectCallback createSelectNodeCallback();

    protected abstract DataLoader createDataLoader();

    /**
     * Returning null means no title, search box or path views, the resource shadow size, and a
     * null config handed to every NodeListFragment.
     */
    protected ListConfig defineListStyle() {
        return null;
    }

    protected abstract @OrgTreeStyle
    int defineOrgTreeStyle();

    /**
     * The default hides this fragment; subclasses can override it to react differently to taps on
     * the shadow strip.
     */
    protected void onShadowClick() {
        hideFragment();
    }

    private NodeListFragment createNodeListFragment(int level, Node parentNode) {
        // The path views exist only when the config asked for them; mHsvPath is set alongside
        // mTvNodePath, so checking one covers both.
        if (mTvNodePath != null) {
            mHsvPath.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            mTvNodePath.setText(getNodeAbsPath(parentNode));
        }
        return NodeListFragment.newInstance(level, parentNode, mListConfig);
    }

    /**
     * Picks the manager that owns this fragment: the parent's child manager when nested, otherwise
     * its own manager, and its child manager only as a last fallback.
     */
    private FragmentManager fetchFragmentManager() {
        if (getParentFragment() != null) {
            return getParentFragment().getChildFragmentManager();
        } else if (getFragmentManager() != null) {
            return getFragmentManager();
        } else {
            return getChildFragmentManager();
        }
    }

    public void hideFragment() {
        fetchFragmentManager().beginTransaction()
                .hide(this)
                .commit();
    }

    public void showFragment() {
        fetchFragmentManager().beginTransaction()
                .show(this)
                .commit();
    }

    /**
     * 获取根节点
     */
    private void fetchRootNode() {
        // Without a loader the error is shown and no page is ever added, so the adapter stays
        // empty.
        if (mDataLoader == null) {
            mLlContent.setVisibility(View.INVISIBLE);
            mEmptyView.showError(getString(R.string.bbg_orgtree_dataloader_null));
            return;
        }

        mLlContent.setVisibility(View.INVISIBLE);
        mEmptyView.showLoading();

        // getRootNode runs on an io thread. A null root is turned into an error whose message
        // EmptyView shows on the main thread, and the content area then stays invisible.
        mRootNodeDisposable = Single.just(mDataLoader)
                .subscribeOn(Schedulers.io())
                .map(dataLoader -> {
                    mRootNode = dataLoader.getRootNode();
                    if (mRootNode == null) {
                        throw new Exception(getString(R.string.bbg_orgtree_root_node_null));
                    }
                    return mRootNode;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rootNode -> {
                    // The "please select" tab added here pairs with page 0, so the tab count
                    // equals the page count.
                    TabLayout.Tab addedTab = mTabLayout.newTab();
                    addedTab.setText(R.string.bbg_orgtree_please_select);
                    mTabLayout.addTab(addedTab);

                    mLlContent.setVisibility(View.VISIBLE);
                    mEmptyView.hideAll();
                    NodeListFragment node = createNodeListFragment(0, rootNode);
                    mAdapter.addItem(node);
                }, throwable -> mEmptyView.showError(throwable.getMessage()));
    }

    /**
     * Returns true when a page exists after currentLevel; for example count 3 and level 1 gives 3
     * > 2.
     */
    private boolean hasNextLevel(int currentLevel) {
        return mAdapter.getCount() > currentLevel + 1;
    }

    /**
     * 添加一页
     */
    private void addNewPage(Node node) {
        // The last tab is relabelled with the chosen node's name, and a new placeholder tab is
        // appended for the page being added, which keeps tabs and pages aligned.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1);
        if (tabAt != null) {
            tabAt.setText(node.getDisplayText());
        }
        // The new page's level is the count before adding, so it lands at the next index, and it
        // is built from a copy of the node.
        NodeListFragment nodeFragment = createNodeListFragment(mAdapter.getCount(), node.copy());
        TabLayout.Tab addedTab = mTabLayout.newTab();
        addedTab.setText(R.string.bbg_orgtree_please_select);
        mTabLayout.addTab(addedTab);
        mAdapter.addItem(nodeFragment);
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    /**
     * 截取到指定的层级index
     *
     * @param level 指定的index，比如level为1，则移除index大于1的页面
     */
    private void cutPageToIndex(int level) {
        mAdapter.cutItemToIndex(level);
        //移除Tabs
        for (int i = mTabLayout.getTabCount() - 1; i > level; i--) {
            mTabLayout.removeTabAt(i);
        }
    }

    public void filterNodeList(String filterWord) {
        // Filtering always applies to the deepest page, so the pager is switched there first.
        int selectedItem = mViewPager.getCurrentItem();
        int lastItem = mAdapter.getCount() - 1;
        if (selectedItem != lastItem) {
            mViewPager.setCurrentItem(lastItem);
        }
        NodeListFragment selectedItemFragment = (NodeListFragment) mAdapter.getItem(mViewPager.getCurrentItem());
        selectedItemFragment.filterNodeList(filterWord);
    }
}
