/*
 * Generic RecyclerView adapter that keeps its own item list and offers add, insert, remove, swap
 * and move-to-top edits. Before delegating to the subclass's bindViewHolder, it binds the click,
 * child-click and long-click listeners. Edits send RecyclerView notifications only when
 * mNotifyOnChange is set, and that flag defaults to false, so callers must enable it or notify on
 * their own. Once the adapter is attached, an internal data observer switches between the list and
 * an optional empty view whenever the item count changes.
 */
package hik.business.bbg.hipublic.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import hik.business.bbg.hipublic.other.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final String TAG = "RecyclerAdapter";
    /**
     * A LinkedList makes the insert at index 0 in popToTop cheap, but get and indexOf walk the
     * list.
     */
    protected final List<T> mData = new LinkedList<>();
    protected View mEmptyView;
    protected RecyclerView mRecyclerView;
    /**
     * Defaults to false, so every mutator below changes the data silently until
     * setNotifyOnChange(true) is called.
     */
    protected boolean mNotifyOnChange;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemClickListener<T> mOnItemChildClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;
    protected final Context mContext;
    /**
     * Registered only in onAttachedToRecyclerView. It reacts to full, insert and remove
     * notifications but not to change or move ones, so notifyItemChanged alone never updates the
     * empty view.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            onItemCountChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemCountChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemCountChanged();
        }

        /**
         * 当item数目改变，包括数据内容及数量发生变化的时候回调
         * 通过ObserverData来保持空视图界面与列项的显示一致性
         */
        private void onItemCountChanged() {
            // There is nothing to toggle until an empty view has been set and the adapter is
            // attached.
            if (null == mRecyclerView || null == mEmptyView) {
                return;
            }

            final boolean empty = mData.isEmpty();
            // INVISIBLE rather than GONE keeps the layout space of both views.
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
            mRecyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }
    };

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public RecyclerAdapter(Context context, List<T> data) {
        if (null != data && !data.isEmpty()) {
            mData.addAll(data);
        }
        mContext = context;
    }

    /**
     * 为{@link RecyclerAdapter}的数据集设置空视图
     *
     * @param emptyView       空视图
     */
    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, true);
    }

    /**
     * 为{@link RecyclerAdapter}的布局视图设置空视图
     *
     * @param emptyView       空视图
     * @param inParentLayout  父布局中初始隐藏空视图与数据
     */
    public void setEmptyView(View emptyView, boolean inParentLayout) {
        mEmptyView = emptyView;
        // With the default inParentLayout of true, the empty view starts hidden. It becomes
        // visible only once a notification reaches the observer.
        if (inParentLayout && null != mEmptyView) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    public List<T> getData() {
        // Returns the live backing list, so edits made through it bypass the notification logic.
        return mData;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (null != data && !data.isEmpty()) {
            mData.addAll(data);
        }

        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // Out-of-range positions are clamped to the ends: -3 reads index 0, and 10 on a 4-item
        // list reads index 3. An empty list still throws, because the clamp yields -1.
        if (position < 0) {
            position = 0;
        } else if (position >= mData.size()) {
            position = mData.size() - 1;
        }
        return mData.get(position);
    }

    /**
     * 添加元素列表至当前适配器{@link #mData}末尾
     */
    public void add(List<T> list) {
        if (null != list && !list.isEmpty()) {
            // The old size is the index of the first appended item: 5 existing items plus 3 new
            // ones notifies the range 5..7.
            int lastIndex = mData.size();
            mData.addAll(list);
            if (mNotifyOnChange) {
                notifyItemRangeInserted(lastIndex, list.size());
            }
        }
    }

    /**
     * 单条添加元素至当前适配器{@link #mData}末尾
     */
    public void add(T t) {
        if (null != t) {
            mData.add(t);
            if (mNotifyOnChange) {
                int position = mData.size() - 1;
                notifyItemInserted(position);
                notifyItemRangeChanged(position, 1);
            }
        }
    }

    /**
     * 外部更新某项数据
     *
     * @param t 待更新的数据
     * @return 更新项所在列表索引；若data中无此项，返回-1
     */
    public int update(T t) {
        // indexOf uses equals, so t only has to equal a stored item, and the stored item is not
        // replaced. The row is redrawn whatever mNotifyOnChange is.
        int pos = mData.indexOf(t);
        //mData中存在t时，pos返回t的索引值，否则-1
        if (-1 != pos) {
            notifyItemChanged(pos);
        }
        return pos;
    }

    public void update(int position) {
        notifyItemChanged(position);
    }

    public void insert(T t, int position) {
        // position may equal the size, which appends. Anything outside 0..size is logged and
        // dropped.
        if (position < 0 || position > mData.size()) {
            Logger.e(TAG, "insert: illegal data insertion aborted, check your code to find "
                    + "out what has went wrong");
            return;
        }

        mData.add(position, t);
        if (mNotifyOnChange) {
            notifyItemInserted(position);
            // Every row from the insertion point to the end is rebound, because onBindViewHolder
            // captured the old positions in its listeners. Inserting at 2 into 6 items leaves 7
            // items and rebinds 5 rows starting at 2.
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void remove(int position) {
        if (!isPositionWithinRange(position)) {
            Logger.e(TAG, "remove: illegal data remove aborted, check your code to find out what "
                    + "has went wrong");
            return;
        }

        mData.remove(position);
        if (mNotifyOnChange) {
            notifyItemRemoved(position);
            // Later rows shift up and are rebound: removing index 1 from 5 items rebinds the 3
            // rows now at 1..3.
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public int remove(T t) {
        // An absent item gives -1, which remove(int) rejects with a log, and -1 is returned to the
        // caller.
        int position = mData.indexOf(t);
        remove(position);
        return position;
    }

    public void remove(List<T> tList) {
        // removeAll drops every element equal to any element of tList, duplicates included, so
        // only a full refresh describes the change.
        mData.removeAll(tList);
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void swap(int fromPosition, int toPosition) {
        // Out-of-range indices are ignored without the log that insert and remove write.
        if (!isPositionWithinRange(fromPosition) || !isPositionWithinRange(toPosition)) {
            return;
        }

        Collections.swap(mData, fromPosition, toPosition);
        if (mNotifyOnChange) {
            notifyItemMoved(fromPosition, toPosition);
            notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                    Math.abs(fromPosition - toPosition) + 1);
        }
    }

    public void popToTop(T t) {
        int positionInList = mData.indexOf(t);
        if (positionInList != -1) {
            // Removing and then inserting at 0 shifts every row above the old position down by
            // one, so rows 0..positionInList change. Moving index 3 rebinds 4 rows.
            mData.add(0, mData.remove(positionInList));//把mData里第positionInList位的元素移除后，并将其放到mData的第0位
            if (mNotifyOnChange) {
                notifyItemRangeChanged(0, positionInList + 1);
            }
        }
    }

    public void popToTop(int position) {
        // Position 0 is excluded because it is already at the top, and out-of-range positions are
        // ignored silently.
        if (position > 0 && position < mData.size()) {
            mData.add(0, mData.remove(position));
            if (mNotifyOnChange) {
                notifyItemRangeChanged(0, position + 1);
            }
        }
    }

    /**
     * 绑定给定ViewHolder与实体数据
     *
     * @param holder   给定ViewHolder
     * @param position 数据在列表中位置
     * @param viewType 提供新的ViewHolder时获取的viewType
     * @param t        对应列表数据实体
     */
    protected abstract void bindViewHolder(RecyclerViewHolder holder, int position, int viewType, T t);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public OnItemClickListener<T> getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemClickListener<T> mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public OnItemLongClickListener<T> getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> longClickListener) {
        mOnItemLongClickListener = longClickListener;
    }

    private boolean isPositionWithinRange(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        return true;
    }

    public boolean isNotifyOnChange() {
        return mNotifyOnChange;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Empty-view updates depend on this registration, so notifications sent before the adapter
        // is attached do not touch the empty view.
        registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterAdapterDataObserver(mDataObserver);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getLayoutRes chooses the layout for each view type. It is inflated against the parent
        // without being attached to it.
        return RecyclerViewHolder.create(parent.getContext(), parent, getLayoutRes(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        final T t = getItem(position);
        // Each lambda captures this bind's position, item and view type, so the callback reports
        // the values from when the row was last bound.
        if (mOnItemClickListener != null) {
            // 设置条目点击监听器（并通过回调至Activity到对应点击条目）
            holder.itemView.setOnClickListener(v ->
                    mOnItemClickListener.onItemClick(v, position, t, viewType));
        }

        if (mOnItemChildClickListener != null) {
            // 注意，事件处理优先级：子视图事件 > 条目视图事件
            View.OnClickListener onClickListener = v -> mOnItemChildClickListener.onItemClick(
                    v, position, t, viewType);
            // This runs after the item-click wiring, so when itemView is itself tagged "click" its
            // item listener is replaced by the child-click listener.
            setOnClickListenerForView(holder.itemView, onClickListener);
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(
                    v -> mOnItemLongClickListener.onItemLongClick(v, position, t)
            );
        }

        // The subclass binds last, so listeners it sets on the same views override the ones set
        // above.
        bindViewHolder(holder, position, viewType, t);
    }

    /**
     * Walks the view tree depth-first and sets the listener on every view that has an id and the
     * tag string "click". The children of an AdapterView are skipped, but the AdapterView itself
     * still gets the listener if it matches.
     */
    private void setOnClickListenerForView(View itemView, View.OnClickListener onClickListener) {
        if (null == itemView || null == onClickListener) {
            return;
        }
        // itemView 本身带id且带tag，就绑定上事件
        if (itemView.getId() != View.NO_ID && "click".equals(itemView.getTag())) {
            itemView.setOnClickListener(onClickListener);
        }

        // 可点击过滤 —— 判断是AdapterView的childrenView，则不处理
        if (itemView instanceof AdapterView) {
            return;
        }

        // 遍历所有child，更新子 child 的点击事件
        if (itemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) itemView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = group.getChildAt(i);
                setOnClickListenerForView(childView, onClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract int getLayoutRes(int viewType);

    public interface OnItemClickListener<D> {
        void onItemClick(View view, int position, D data, int viewType);

    }

    public interface OnItemLongClickListener<D> {
        /**
         * The return value goes straight to Android's long-click handling, so returning true
         * consumes the event.
         */
        boolean onItemLongClick(View view, int position, D data);
    }

}
