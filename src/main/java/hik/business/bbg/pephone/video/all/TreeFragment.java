/*
 * Shows an organization picker on top of AbstractOrgTreeFragment, built from an OrgTreeNode
 * hierarchy already held in memory. The caller sets the root with setRootNode and registers
 * listeners before the tree is shown. The base class then asks the DataLoader from
 * createDataLoader for the root and for each parent's children, and every child list comes from
 * getSubOrg of the entity attached to that parent Node. A tapped node reaches the callback from
 * createSelectNodeCallback, which passes the chosen OrgTreeNode to OnNodeSelectListener. Closing
 * through the list title runs hideFragment, which also notifies OnHideListener.
 */
package hik.business.bbg.pephone.video.all;

import hik.business.bbg.orgtree.main.AbstractOrgTreeFragment;
import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.NodeSelectCallback;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.OrgTreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeFragment extends AbstractOrgTreeFragment {

    private OnNodeSelectListener listener;

    private OrgTreeNode mRootNode;

    private OnHideListener onHideListener;

    /**
     * Must be called before the tree loads, because getRootNode reads mRootNode with no null
     * check.
     */
    public void setRootNode(OrgTreeNode rootNode) {
        this.mRootNode = rootNode;
    }

    public void setHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    public void setListener(OnNodeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected DataLoader createDataLoader() {
        return new DataLoader() {
            @Override
            public Node getRootNode() {
                // The OrgTreeNode is kept as the Node entity so that getNodeList and the select
                // callback can cast it back later.
                Node res = new Node(mRootNode);
                res.setDisplayText(mRootNode.getOrgName());
                res.setId(mRootNode.getOrgUuid());
                return res;
            }

            @Override
            public NodePageResponse getNodeList(Node parent, int page, int pageSize) throws Exception {
                List<OrgTreeNode> nodes = ((OrgTreeNode) parent.getEntity()).getSubOrg();
                // A parent with a null child list gets a new NodePageResponse with nothing set on
                // it.
                if (nodes == null) {
                    return new NodePageResponse();
                }
                NodePageResponse res = new NodePageResponse();
                res.setHasMore(false);
                List<Node> list = new ArrayList<>();
                res.setNodes(list);
                for (OrgTreeNode org : nodes) {
                    Node node = new Node(org);
                    node.setDisplayText(org.getOrgName());
                    node.setId(org.getOrgUuid());
                    // A child is a leaf when its own subOrg is null or empty. A child with an
                    // empty list is a leaf; one with two sub-orgs is not.
                    node.setLeafNode(org.getSubOrg() == null || org.getSubOrg().isEmpty());
                    list.add(node);
                }
                return res;
            }

            @Override
            public NodePageResponse searchNode(Node root, String param, int page, int pageSize) throws Exception {
                return null;
            }
        };
    }

    @Override
    protected NodeSelectCallback createSelectNodeCallback() {
        return (node, param) -> {
            // This cast holds because every Node created in this class wraps an OrgTreeNode.
            OrgTreeNode selectedOrg = (OrgTreeNode) node.getEntity();
            // With no listener registered, the selection is simply dropped.
            if (listener != null) {
                listener.onNodeSelect(selectedOrg);
            }
        };
    }

    @Override
    protected int defineOrgTreeStyle() {
        return 2;
    }

    @Override
    protected ListConfig defineListStyle() {
        ListConfig res = new ListConfig();
        res.setShowEmbeddedTitle(true);
        res.setListTitle(getString(R.string.bbg_pephone_please_choose_entity));
        // The title close button goes through hideFragment rather than the base hide, so
        // OnHideListener fires for this path too.
        res.setTitleCloseListener(v -> {
            hideFragment();
        });
        res.setCreateAllNodeForEachParentNode(true);
        return res;
    }

    @Override
    public void hideFragment() {
        // The base class hides first, and only then is the listener told.
        super.hideFragment();
        if (onHideListener != null) {
            onHideListener.onHide();
        }
    }

    /**
     * 选择机构监听
     */
    public interface OnNodeSelectListener {
        void onNodeSelect(OrgTreeNode orgTreeNode);
    }

    /**
     * 隐藏监听
     */
    public interface OnHideListener {
        void onHide();
    }
}
