/*
 * Shows a cancelable dialog that lists patrol items by name in a wrapping row layout. A tapped
 * item is reported through OnItemSelectCallback, and the confirm button closes the dialog. setData
 * can be called before the dialog is created, in which case the list is held in mDataList and
 * onCreate copies it into the adapter. If it is called afterwards, the list goes straight to the
 * adapter through reset. The callback can be set at any time because the click listener reads
 * mCallback only when a row is tapped.
 */
package hik.business.bbg.pephone.videotask.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotSavedItemsDialog extends Dialog {
    /**
     * Starts as an empty list so that onCreate has something to add when setData was never called.
     */
    private List<VideoTaskPatrolItem> mDataList = new ArrayList<>();
    private ItemAdapter mItemAdapter;
    private OnItemSelectCallback mCallback;

    public interface OnItemSelectCallback {
        void onSelect(VideoTaskPatrolItem item);
    }

    public NotSavedItemsDialog(Context context) {
        super(context, R.style.bbg_pephone_style_custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_videotask_not_saved_items_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Row direction with flex-start justification lays the item names left to right and wraps
        // them onto new lines, instead of placing one name per row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mItemAdapter = new ItemAdapter(getContext());
        mItemAdapter.addAll(mDataList);

        SwipeRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // The position comes from the recycler view and is looked up in the adapter, so the
        // callback receives the item as currently bound; with no callback set, taps do nothing.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            if (mCallback != null) {
                mCallback.onSelect(mItemAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mItemAdapter);

        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    public void setItemClickListener(OnItemSelectCallback callback) {
        mCallback = callback;
    }

    public void setData(List<VideoTaskPatrolItem> dataList) {
        mDataList = dataList;
        // Before onCreate the adapter is still null, so the list is only stored here and picked up
        // later by addAll in onCreate.
        if (mItemAdapter != null) {
            mItemAdapter.reset(mDataList);
        }
    }

    class ItemAdapter extends BaseRecyclerViewAdapter<VideoTaskPatrolItem, VH> {

        ItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_dialog_not_saved_item, parent, false);
            return new VH(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            VideoTaskPatrolItem item = getItem(position);
            holder.textView.setText(item.getItemName());
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView textView;

        VH(@NonNull View v) {
            super(v);
            textView = v.findViewById(R.id.tvName);
        }
    }
}
