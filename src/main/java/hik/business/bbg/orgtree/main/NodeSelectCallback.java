package hik.business.bbg.orgtree.main;

import hik.business.bbg.orgtree.main.bean.Node;

/**
 * <p> 节点选择结束后的回调</p>
 *
 */
public interface NodeSelectCallback {
    /**
     * 节点选择结束
     *
     * @param selectedNode     选中结束的节点，如果点击了下面的“全部”，则选中的Node是上面一级的Node
     * @param selectedNodePath 选中结束的节点的绝对路径，如：xx/道路监控/xx市/xx区/xx亭
     */
    void onNodeSelectFinish(Node selectedNode, String selectedNodePath);
}
