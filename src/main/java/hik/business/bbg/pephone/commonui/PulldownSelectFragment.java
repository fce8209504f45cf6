/*
 * A drop-down choice list laid over a list screen under its filter bar: one row per label, each
 * paired by index with the value it selects. A tap on a row marks it, and hands the value and the
 * label to the listener, which hides the list and filters by the value; a tap on the dimmed area
 * below the rows hides the list with no choice.
 */
package hik.business.bbg.pephone.commonui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PulldownSelectFragment<T> extends BaseFragment {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T value, String showString);
    }

    private final List<String> mShowStrings = new ArrayList<>();
    private final List<T> mValues = new ArrayList<>();
    private OnItemSelectedListener<T> mListener;
    /** The row shown as chosen; the first row until another is chosen or set. */
    private int mSelected;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_pulldown_select_fragment;
    }

    @Override
    protected void initView(View contentView) {
        contentView.findViewById(R.id.viewShadow).setOnClickListener(v -> hide(getFragmentManager()));
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pephone_pulldown_select_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView tvName = holder.itemView.findViewById(R.id.tvName);
                tvName.setText(mShowStrings.get(position));
                tvName.setSelected(position == mSelected);
                holder.itemView.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelected = index;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemSelected(mValues.get(index), mShowStrings.get(index));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mShowStrings.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /** The labels shown and the values they select, paired by index. */
    public void setShowString(List<String> showStrings, List<T> values) {
        mShowStrings.clear();
        mShowStrings.addAll(showStrings);
        mValues.clear();
        mValues.addAll(values);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Marks the row of this value as chosen when the list first shows (the first row if none has it). */
    public void setSelectedOnFirstShow(T value) {
        mSelected = Math.max(0, mValues.indexOf(value));
    }

    public void setListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }
}
