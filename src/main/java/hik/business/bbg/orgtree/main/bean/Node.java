/*
 * Represents one entry of the organisation tree: an id, display text, optional path text, a
 * wrapped Parcelable entity, a leaf flag and a selection flag used by the list. It travels through
 * Parcel in fragment arguments and saved state, and copy() builds the "all" entry from a parent
 * node.
 */
package hik.business.bbg.orgtree.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 节点实体
 */
public class Node implements Parcelable {

    private String id;
    private String displayText;
    private String nodePath;
    /** 节点实体 */
    private Parcelable entity;
    /** 列表项是否被选中 */
    private boolean isSelected;
    /** 是否为叶子节点 */
    private boolean isLeafNode;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getNodePath() {
        return nodePath;
    }

    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    public Parcelable getEntity() {
        return entity;
    }

    public void setEntity(Parcelable entity) {
        this.entity = entity;
    }

    public boolean isLeafNode() {
        return isLeafNode;
    }

    public void setLeafNode(boolean leafNode) {
        isLeafNode = leafNode;
    }

    /**
     * Makes a new node that shares the same entity reference and copies id, text, path and leaf
     * flag; the selection flag is not copied, so the copy starts unselected.
     */
    public Node copy() {
        Node node = new Node(entity);
        node.setDisplayText(this.displayText);
        node.setId(this.id);
        node.setNodePath(this.nodePath);
        node.setLeafNode(this.isLeafNode);
        return node;
    }

    public Node(Parcelable entity) {
        this.entity = entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, text, path, entity and then the leaf flag, and the Parcel constructor must
        // read them in exactly this order. The selection flag is not written, so a node restored
        // from a Parcel is unselected.
        dest.writeString(this.id);
        dest.writeString(this.displayText);
        dest.writeString(this.nodePath);
        dest.writeParcelable(this.entity, flags);
        // Stores the boolean as a single byte, 1 or 0, because the read side tests for non-zero.
        dest.writeByte(this.isLeafNode ? (byte) 1 : (byte) 0);
    }

    protected Node(Parcel in) {
        this.id = in.readString();
        this.displayText = in.readString();
        this.nodePath = in.readString();
        this.entity = in.readParcelable(Node.class.getClassLoader());
        this.isLeafNode = in.readByte() != 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
