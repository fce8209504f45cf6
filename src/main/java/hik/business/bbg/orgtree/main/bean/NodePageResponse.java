package hik.business.bbg.orgtree.main.bean;

import java.util.List;

/**
 * 一页节点：节点列表、是否还有下一页与总数
 */
public class NodePageResponse {
    private List<Node> nodes;
    private boolean hasMore;
    private int total;

    public List<Node> getNodes() {
        return nodes;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * 总数，未给出时为本页节点数
     */
    public int getTotal() {
        return total > 0 || nodes == null ? total : nodes.size();
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
