/*
 * SwipeRecyclerView that hides itself and shows a given empty view when the adapter's count, minus
 * a configured number of extra items, reaches zero, and reverses that otherwise. The swipe list
 * keeps its own behaviour; only visibility is added. A single observer follows the current
 * adapter, and every check is skipped until both an empty view is set and setStartCheck(true) has
 * been called.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EmptySwipeRecyclerView extends SwipeRecyclerView {
    private View emptyView;
    /**
     * While false, checkIfEmpty leaves both views' visibility untouched.
     */
    private boolean startCheck;

    /**
     * Count of adapter items that are not counted as data when deciding emptiness.
     */
    private int otherCount;
    public EmptySwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptySwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set empty view
     * @param emptyView
     * @param otherCount adapter other data count
     */
    public void setEmptyView(View emptyView, int otherCount) {
        // Stores the values without checking; the empty state is applied on the next trigger
        // (start flag, count, adapter or data change).
        this.emptyView = emptyView;
        this.otherCount = otherCount;
    }

    public void setStartCheck(boolean startCheck) {
        this.startCheck = startCheck;
        checkIfEmpty();
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
        checkIfEmpty();
    }

    private void checkIfEmpty(){
        if(emptyView != null && getAdapter() != null && startCheck){
            // For example, an adapter reporting 2 items with otherCount 2 counts as empty (2 - 2 =
            // 0), so the list is set GONE and the empty view VISIBLE.
            boolean emptyViewVisiable = (getAdapter().getItemCount()-otherCount) == 0;
            emptyView.setVisibility(emptyViewVisiable ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisiable ?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Re-checks on whole-data changes, range changes, inserts and removals; other notifications
     * such as moves reach this observer without a re-check.
     */
    private AdapterDataObserver observer = new AdapterDataObserver(){

        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkIfEmpty();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldA = getAdapter();
        // The observer is removed from the old adapter so that adapter's later notifications no
        // longer drive this view.
        if (oldA != null) {
            oldA.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Immediate check so the state matches the new adapter right away rather than after its
        // first notification.
        checkIfEmpty();
    }
}
