package hik.business.bbg.orgtree.main;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;

/**
 * <p> 数据加载器 </p>
 *
 */
public interface DataLoader {
    /**
     * 获取组织结构树的根节点
     */
    Node getRootNode() throws Exception;

    /**
     * 获取某个父节点下的所有子节点（包括叶子节点和非叶子节点）
     */
    NodePageResponse getNodeList(Node parentNode, int pageNo, int pageSize) throws Exception;

    /**
     * 搜索组织树中某个关键字
     */
    NodePageResponse searchNode(Node startNode, String searchString, int pageSize, int currentPage) throws Exception;

}
