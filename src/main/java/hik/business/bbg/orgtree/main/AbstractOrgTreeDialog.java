/*
 * Shows a bottom-anchored dialog that walks a node hierarchy one level per tab and ViewPager page.
 * The root node is loaded on an IO thread and becomes page 0. Each pick either opens a child page,
 * cuts the later levels and opens a new branch, or reports a leaf with its full path to the select
 * callback. The adapter, data loader and callback outlive view recreation, so the root is loaded
 * only once.
 */
package hik.business.bbg.orgtree.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.list.NodeListFragment;
import hik.business.bbg.orgtree.widget.EmptyView;
import hik.business.bbg.pephone.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 弹出框形式的组织树形控件，带标签切换页面
 *
 * @Description 此为定制组织树形控件，后续推荐使用{@link AbstractOrgTreeFragment}
 */
@Deprecated
public abstract class AbstractOrgTreeDialog extends DialogFragment
    implements NodeListFragment.Callback {

    protected Activity mActivity;

    private EmptyView mEmptyView;
    private View mLlContent;
    private TextView mTvNodePath;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Kept across onCreateView calls, so a recreated view is reattached to the existing pages
     * instead of reloading the root.
     */
    private OrgPageAdapter mAdapter;

    private DataLoader mDataLoader;
    private NodeSelectCallback mSelectNodeCallback;
    private ListConfig mListConfig;

    private Node mRootNode;
    /**
     * Disposed in onDestroy so a pending load cannot touch the views after the dialog is gone.
     */
    private Disposable mRootNodeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned again in onCreateView, so defineListStyle is called on every view creation.
        mListConfig = defineListStyle();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {

        //1.获取dialogFragment的window对象，设置为无标题模式，并添加动画
        Window window = getDialog().getWindow();
        // requestFeature has to run before the content view is attached, which is why it happens
        // here before inflating.
        if (null != window) {
            //无标题
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //动画
            window.setWindowAnimations(R.style.bbg_orgtree_bottom_dialog);
        }

        //2.通过inflater得到布局View
        View view = inflater.inflate(R.layout.bbg_orgtree_dialog_orgtree, container, false);
        //3.定制顶部标题样式
        mListConfig = defineListStyle();
        // The embedded title is optional; its close button uses the listener from the config.
        if (mListConfig != null && mListConfig.isShowEmbeddedTitle()) {
            View titleView = ((ViewStub) view.findViewById(R.id.orgtree_view_stub)).inflate();
            ((TextView) titleView.findViewById(R.id.tv_orgtree_title)).setText(mListConfig
                .getListTitle());
            titleView.findViewById(R.id.iv_orgtree_title_right)
                .setOnClickListener(mListConfig.getTitleCloseListener());
        }

        //4.设置层级显示的样式
        if (mListConfig != null && mListConfig.isShowEmbeddedNodePath()) {
            // When the path view is not inflated, mTvNodePath stays null and
            // createNodeListFragment skips the path text.
            View pathView = ((ViewStub) view.findViewById(R.id.path_view_stub)).inflate();
            mTvNodePath = (TextView) pathView.findViewById(R.id.tv_node_path);
        }

        //5.dialog基本样式
        mLlContent = view.findViewById(R.id.ll_content);
        mEmptyView = (EmptyView) view.findViewById(R.id.empty_view);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The two listeners keep tab selection and pager position in step both ways.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener
            (mViewPager));

        // Created once and reused on later view creations.
        if (mDataLoader == null) {
            mDataLoader = createDataLoader();
        }
        if (mSelectNodeCallback == null) {
            mSelectNodeCallback = createSelectNodeCallback();
        }
        if (mAdapter == null) {
            mAdapter = new OrgPageAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
            getRootNode();
        } else {
            mViewPager.setAdapter(mAdapter);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // 设置window背景为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM; // 默认居中，这里修改为底部对齐
            window.setAttributes(params);
        }

    }

    @Override
    public void onDestroy() {
        if (null != mRootNodeDisposable && !mRootNodeDisposable.isDisposed()) {
            mRootNodeDisposable.dispose();
        }
        super.onDestroy();

    }

    // 在IO线程获取根节点，主线程展示
    private void getRootNode() {
        if (mDataLoader == null) {
            mLlContent.setVisibility(View.INVISIBLE);
            mEmptyView.showError(getString(R.string.bbg_orgtree_dataloader_null));
            return;
        }
        mLlContent.setVisibility(View.INVISIBLE);
        mEmptyView.showLoading();

        // Single.just emits the loader on subscribe, and subscribeOn makes getRootNode run on an
        // IO thread. A null root is turned into an error, so the error consumer shows "获取根节点失败"
        // and the content stays hidden.
        mRootNodeDisposable = Single
            .just(mDataLoader)
            .subscribeOn(Schedulers.io())
            .map(dataLoader -> {
                mRootNode = dataLoader.getRootNode();
                if (mRootNode == null) {
                    throw new Exception("获取根节点失败");
                }
                return mRootNode;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                node -> {
                    // The root page gets a "请选择" tab and index 0; later tabs are relabelled as
                    // levels are chosen.
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setText("请选择");
                    mTabLayout.addTab(tab);
                    mLlContent.setVisibility(View.VISIBLE);
                    mEmptyView.hideAll();
                    NodeListFragment nodeListFragment = createNodeListFragment(0, node);
                    mAdapter.addItem(nodeListFragment);
                },
                throwable -> mEmptyView.showError(throwable.getMessage()));
    }

    @Override
    public DataLoader getDataLoader() {
        return mDataLoader;
    }

    @Override
    public void onItemSelect(Node node, int position) {
        // position is the level of the page that was clicked. On an earlier level, the node is
        // compared with the one that opened the next page. For example, with pages 0 to 2 open,
        // picking a different node on page 0 removes the tabs after index 0 and opens a new page
        // for the new branch. Picking the same node changes nothing.
        if (position < mAdapter.getCount() - 1) {
            // 选择已存在层级里的另一个节点
            Node selectedNode = ((NodeListFragment) mAdapter.getItem(position + 1)).getNode();
            if (!TextUtils.equals(node.getId(), selectedNode.getId())) {
                // 是新的节点，重新加载后面层级
                cutPageToIndex(position);
                if (node.isLeafNode()) {
                    mSelectNodeCallback.onNodeSelectFinish(node, getNodeAbsPath(node));
                } else {
                    addNewPage(node);
                }
            }
        } else if (position == mAdapter.getCount() - 1) {
            // 点击最后一层：叶子节点则完成选择，否则新增一层数据
            if (node.isLeafNode()) {
                mSelectNodeCallback.onNodeSelectFinish(node, getNodeAbsPath(node));
            } else {
                addNewPage(node);
            }
        }

    }

    @Override
    public void onAllNodeClick(Node node, int position) {

    }

    /**
     * 遮罩层点击事件
     */
    protected void onShadowClick() {
        dismiss();

    }

    @Override
    public void onGetNodeListFail(String msg) {

    }

    private NodeListFragment createNodeListFragment(int position, Node node) {
        // The shared path label is refreshed every time a page is built, so it follows the most
        // recently opened node.
        if (mTvNodePath != null) {
            mTvNodePath.setText(getNodeAbsPath(node));
        }
        return NodeListFragment.newInstance(position, node, mListConfig);
    }

    private String getNodeAbsPath(Node node) {
        // No separator is added here, so any separator must already be in the adapter's
        // selected-node path.
        if (TextUtils.isEmpty(mAdapter.getSelectedNodePath())) {
            return node.getDisplayText();
        } else {
            return mAdapter.getSelectedNodePath() + node.getDisplayText();
        }
    }

    private boolean hasNextLevel(int position) {
        // For example, with 3 pages, position 1 gives true and position 2 gives false.
        return mAdapter.getCount() > position + 1;
    }

    //添加节点
    private void addNewPage(Node node) {
        // 前一层级
        TabLayout.Tab lastTab = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1);
        if (lastTab != null) {
            lastTab.setText(node.getDisplayText());
        }
        // 新层级
        node = node.copy();
        NodeListFragment nodeListFragment = createNodeListFragment(mAdapter.getCount(), node);
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setText("请选择");
        mTabLayout.addTab(tab);
        mAdapter.addItem(nodeListFragment);

        // Moves the pager one page forward from where it currently is.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    private void cutPageToIndex(int position) {
        mAdapter.cutItemToIndex(position);
        // Removes from the end back to position + 1, so the indices of the tabs still to be
        // removed do not shift.
        for (int i = mTabLayout.getTabCount() - 1; i > position; i--) {
            mTabLayout.removeTabAt(i);
        }
    }

    /**
     * 创建数据加载类
     */
    protected abstract DataLoader createDataLoader();

    /**
     * 创建结点选择回调类
     */
    protected abstract NodeSelectCallback createSelectNodeCallback();

    /**
     * 列表样式
     */
    protected ListConfig defineListStyle() {
        return null;
    }
}
