/*
 * Gathers into one type the hooks AbstractOrgTreeFragment asks subclasses for, plus a report for a
 * failed list load.
 */
package hik.business.bbg.orgtree.main;

import hik.business.bbg.orgtree.main.bean.ListConfig;

public interface OrgtreeDelegate {
    /**
     * 节点选择结束后的回调
     */
    public NodeSelectCallback createSelectNodeCallback();

    /**
     * 创建组织树数据加载器
     */
    public DataLoader createDataLoader();

    public ListConfig defineListStyle();

    public int defineOrgTreeStyle();

    public void onGetNodeListFail(String message);
}
