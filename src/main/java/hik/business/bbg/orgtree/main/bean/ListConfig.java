/*
 * Holds the display and loading options for one node list; each field is a plain value read and
 * written through its getter and setter, with no checks or side effects. The list fragment copies
 * the selected-icon, paging and per-parent "all" node flags into its arguments when it is created,
 * so changing this object afterwards does not affect a list that already exists. Defaults: the
 * icon is shown, the embedded title, node path and search box are hidden, paging and the "all"
 * node are off, and the shadow height is zero.
 */
package hik.business.bbg.orgtree.main.bean;

import android.view.View;

/**
 * 列表配置
 */
public class ListConfig {
    /** 列表标题 */
    private String listTitle;

    /** 是否显示标题 */
    private boolean showEmbeddedTitle = false;

    /** 标题关闭按钮点击事件 */
    private View.OnClickListener titleCloseListener;

    /** 是否显示内置的节点路径 */
    private boolean showEmbeddedNodePath = false;

    /** 是否显示内置的搜索框 */
    private boolean showEmbeddedSearchBox = false;

    /** 指定搜索类型 */
    private String searchType;

    /** 搜索提示框内容 */
    private String searchHint;

    /** 是否显示选择图标 */
    private boolean showSelectedIcon = true;

    /** 是否给每个父节点都添加子节点“全部” */
    private boolean createAllNodeForEachParentNode;

    /** 阴影高度 */
    private int shadowHeight;

    /** 是否支持分页加载 */
    private boolean isLoadByPage;

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public View.OnClickListener getTitleCloseListener() {
        return titleCloseListener;
    }

    public void setTitleCloseListener(View.OnClickListener titleCloseListener) {
        this.titleCloseListener = titleCloseListener;
    }

    public boolean isShowEmbeddedTitle() {
        return showEmbeddedTitle;
    }

    public void setShowEmbeddedTitle(boolean showEmbeddedTitle) {
        this.showEmbeddedTitle = showEmbeddedTitle;
    }

    public boolean isShowEmbeddedSearchBox() {
        return showEmbeddedSearchBox;
    }

    public void setShowEmbeddedSearchBox(boolean showEmbeddedSearchBox) {
        this.showEmbeddedSearchBox = showEmbeddedSearchBox;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public boolean isShowEmbeddedNodePath() {
        return showEmbeddedNodePath;
    }

    public void setShowEmbeddedNodePath(boolean showEmbeddedNodePath) {
        this.showEmbeddedNodePath = showEmbeddedNodePath;
    }

    public boolean isShowSelectedIcon() {
        return showSelectedIcon;
    }

    /**
     * When false, the adapter never sets the tick drawable, but clicks still update which node is
     * selected.
     */
    public void setShowSelectedIcon(boolean showSelectedIcon) {
        this.showSelectedIcon = showSelectedIcon;
    }

    public boolean isCreateAllNodeForEachParentNode() {
        return createAllNodeForEachParentNode;
    }

    /**
     * When true, the list puts a copy of its parent node labelled "全部" first after each refresh,
     * and a click on position 0 is reported as choosing the whole parent rather than an ordinary
     * item.
     */
    public void setCreateAllNodeForEachParentNode(boolean createAllNodeForEachParentNode) {
        this.createAllNodeForEachParentNode = createAllNodeForEachParentNode;
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public boolean isLoadByPage() {
        return isLoadByPage;
    }

    /**
     * Controls whether the list turns on automatic load-more; when off, only the first page of 20
     * nodes is requested, both on open and on refresh.
     */
    public void setLoadByPage(boolean loadByPage) {
        isLoadByPage = loadByPage;
    }
}
