/*
 * Wraps a node as a search result whose display text is the node name alone, or the name followed
 * by its path when the path is non-null.
 */
package hik.business.bbg.orgtree.main.bean;

import hik.business.bbg.searchui.SearchResult;

/**
 * 搜索结果实体
 */
public class NodeSearchResult implements SearchResult {

    private Node node;

    public NodeSearchResult(Node node) {
        this.node = node;
    }

    @Override
    public String[] getDisplayText() {
        if (node.getNodePath() == null) {
            return new String[] { node.getDisplayText() };
        }
        return new String[] { node.getDisplayText(), node.getNodePath() };
    }

    public Node getNode() {
        return node;
    }
}
