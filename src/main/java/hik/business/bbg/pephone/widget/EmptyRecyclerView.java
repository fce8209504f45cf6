/*
 * RecyclerView that switches between itself and a separate empty view, depending on how many
 * adapter items remain after discounting a fixed count. It registers one observer on whichever
 * adapter is set and recomputes emptiness on a full change, a range change, an insert or a removal.
 * Nothing is toggled until an empty view has been given and setStartCheck(true) has been called, so
 * before that both views keep their own visibility.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Gate for checkIfEmpty; while false, visibility is never changed.
     */
    private boolean startCheck;

    /**
     * Adapter items subtracted from the count before testing for empty.
     */
    private int otherCount;
    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set empty view
     * @param emptyView
     * @param otherCount adapter other data count
     */
    public void setEmptyView(View emptyView, int otherCount) {
        // Only stores the values; visibility is first applied on the next check (start flag, count
        // change, adapter change or data change).
        this.emptyView = emptyView;
        this.otherCount = otherCount;
    }

    /** Shows the empty view as an error: the message with the reload picture above it (a TextView empty view). */
    public void setErrorView(int drawableRes, int textRes) {
        if (emptyView instanceof android.widget.TextView) {
            android.widget.TextView tv = (android.widget.TextView) emptyView;
            tv.setText(textRes);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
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
            // With otherCount 1 and an adapter reporting 1 item, 1 - 1 = 0, so the empty view
            // shows and the list hides; with 3 items the list shows.
            boolean emptyViewVisiable = (getAdapter().getItemCount()-otherCount) == 0;
            emptyView.setVisibility(emptyViewVisiable ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisiable ?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Full changes, range changes, inserts and removals trigger a check; moves do not re-check.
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
        // Detaching from the previous adapter first stops its later changes from toggling this
        // view's visibility.
        if (oldA != null) {
            oldA.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Runs once immediately so the new adapter's current count is reflected without waiting
        // for a notification.
        checkIfEmpty();
    }
}
