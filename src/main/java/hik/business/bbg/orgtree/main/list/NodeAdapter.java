/*
 * Shows a list of nodes in a RecyclerView with single selection and text filtering. Nodes from
 * setData or addData go into sourceList. resultList is what is displayed: it is the same object as
 * sourceList when no filter applies, or a separate list built by filterList. Selection is kept
 * both as a flag on each node and as the last selected position and id, and an observer shows the
 * empty view when a full data change leaves nothing to display.
 */
package hik.business.bbg.orgtree.main.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

public class NodeAdapter extends RecyclerView.Adapter<NodeAdapter.NodeHolder> {

    private LayoutInflater mInflater;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private List<Node> sourceList = new ArrayList<>();
    private List<Node> resultList = new ArrayList<>();
    /**
     * Adapter position of the last selected row; -1 until a row is bound as selected or clicked.
     */
    private int mSelectedPosition = -1;
    /**
     * Lets a new node object with the same id, such as one loaded after a refresh, be shown as
     * selected again.
     */
    private String mSelectedNodeId = null;
    private boolean mShowSelectedIcon = true;
    private Context mContext;
    private String searchKey;

    /**
     * Only onChanged is overridden, so the empty view is updated after notifyDataSetChanged but
     * not after the range inserts made by addData.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mEmptyView == null) {
                return;
            }
            mEmptyView.setVisibility(resultList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    };

    public interface OnItemClickListener {

        void onItemClick(int position, int viewId, NodeAdapter.NodeHolder view, Node node);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the content and points resultList back at sourceList, so an earlier filter result
     * is dropped even though searchKey keeps its value. Null or empty input leaves an empty list.
     */
    public void setData(List<Node> nodeList) {
        sourceList.clear();
        if (nodeList != null && !nodeList.isEmpty()) {
            sourceList.addAll(nodeList);

        }
        this.resultList = sourceList;
        notifyDataSetChanged();
    }

    /**
     * Re-filters the whole source with the new key; an empty or null key makes resultList the same
     * object as sourceList again.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        this.resultList = filterList(this.searchKey);
        notifyDataSetChanged();
    }

    public void addData(List<Node> nodeList) {
        if (nodeList == null || nodeList.isEmpty()) {
            return;
        }

        int size = resultList.size();
        // Checked before adding, because when resultList is sourceList the addAll below already
        // grows the displayed list and only a range-insert notice is needed.
        boolean sharedList = resultList == sourceList;
        sourceList.addAll(nodeList);
        if (sharedList) {
            // 结果列表即源列表，新数据已加入
            this.notifyItemRangeInserted(size, nodeList.size());
            return;
        }
        // 只追加新数据中符合筛选条件的节点
        List<Node> filterList = new ArrayList<>(filterList(searchKey));
        filterList.removeAll(resultList);
        resultList.addAll(filterList);
        this.notifyItemRangeInserted(size, filterList.size());
    }

    /**
     * Matches by case-sensitive substring of the display text and skips nodes with empty text. For
     * an empty key it returns sourceList itself rather than a copy, which is how callers reach the
     * shared-list state.
     */
    public List<Node> filterList(String searchKey) {
        List<Node> tempList = new ArrayList<>();
        if (StringUtils.isEmpty(searchKey)) {
            return sourceList;
        }

        for (Node node : sourceList) {
            String displayText = node.getDisplayText();
            if (StringUtils.isEmpty(displayText)) {
                continue;
            }
            if (displayText.contains(searchKey)) {
                tempList.add(node);
            }
        }
        return tempList;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    /**
     * 获取单选状态下，被选择的位置
     *
     * @return
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setShowSelectedIcon(boolean showSelectedIcon) {
        mShowSelectedIcon = showSelectedIcon;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.registerAdapterDataObserver(mDataObserver);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.unregisterAdapterDataObserver(mDataObserver);
    }

    @Override
    public NodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new NodeHolder(mInflater.inflate(R.layout.bbg_orgtree_recycler_item_org, parent, false));
    }

    @Override
    public void onBindViewHolder(NodeHolder holder, int position) {
        Node node = resultList.get(position);
        holder.tv_org_name.setText(node.getDisplayText());
        if (mShowSelectedIcon) {
            // 是选择状态则显示选中标记，否则隐藏
            Drawable drawable = null;
            // 选中某个
            if (node.isSelected() || TextUtils.equals(mSelectedNodeId, node.getId())) {
                node.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.bbg_orgtree_ic_tick);
                mSelectedNodeId = node.getId();
                this.mSelectedPosition = position;
            }
            holder.iv_choice.setImageDrawable(drawable);
            holder.iv_choice.setColorFilter(mContext.getResources().getColor(R.color.hui_brand));
        }

        holder.itemView.setOnClickListener((view) -> {
            int adapterPosition = holder.getAdapterPosition();
            // Clicking the already selected row only records it again. Otherwise the node at the
            // old position is unflagged and redrawn before the clicked node is flagged, so at most
            // one node stays selected; the listener then gets the clicked row's adapter position.
            if (node.isSelected()) {
                mSelectedPosition = adapterPosition;
                mSelectedNodeId = node.getId();
            } else {
                if (mSelectedPosition >= 0 && mSelectedPosition < resultList.size()) {
                    Node lastSelectedNode = resultList.get(mSelectedPosition);
                    if (lastSelectedNode.isSelected()) {
                        lastSelectedNode.setSelected(false);
                        notifyItemChanged(mSelectedPosition);
                    }
                }
                node.setSelected(true);
                mSelectedPosition = adapterPosition;
                mSelectedNodeId = node.getId();
                notifyItemChanged(mSelectedPosition);
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSelectedPosition, view.getId(), holder, node);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    static class NodeHolder extends RecyclerView.ViewHolder {
        TextView tv_org_name;
        ImageView iv_choice;

        public NodeHolder(View itemView) {
            super(itemView);
            tv_org_name = (TextView) itemView.findViewById(R.id.tv_org_name);
            iv_choice = (ImageView) itemView.findViewById(R.id.iv_choice);
        }
    }
}
