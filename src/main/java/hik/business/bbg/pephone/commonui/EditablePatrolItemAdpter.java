/*
 * A RecyclerView adapter for the selected patrol items. Each row shows the item's name, a
 * PephoneStepper bound to the item's score, a nested list of its selected problems, and a delete
 * icon. The stepper's text field writes parsed integer scores straight back into the bound
 * PatrolItem through a per-holder TextWatcher. Deleting a row removes the item, refreshes the
 * whole list and passes the removed item to OnPatrolItemChangeListener.
 */
package hik.business.bbg.pephone.commonui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.stepper.PephoneStepper;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;

public class EditablePatrolItemAdpter
        extends BaseRecyclerViewAdapter<PatrolItem, EditablePatrolItemAdpter.ItemViewHolder> {

    /**
     * Optional; when it is null, deletion still happens, but no one is told.
     */
    private OnPatrolItemChangeListener mListener;

    public void setListener(OnPatrolItemChangeListener l) {
        this.mListener = l;
    }

    /**
     * Called after the item has already been removed from the adapter.
     */
    public interface OnPatrolItemChangeListener {
        void onItemDelete(PatrolItem patrolItem);
    }

    public EditablePatrolItemAdpter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.pephone_patrolitems_selected_editable, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PatrolItem patrolItem = getItem(position);
        holder.tvItemName.setText(patrolItem.getName());
        // The tag stores the position at bind time; the shared click listener reads it back to
        // know which row to delete.
        holder.ivDel.setTag(position);
        holder.ivDel.setOnClickListener(mOnClickListener);
        // a recycled holder must not keep writing scores into the item it was bound to before
        if (holder.scoreWatcher != null) {
            holder.stepper.getContentView().removeTextChangedListener(holder.scoreWatcher);
        }
        // The score is shown without its sign. This setText runs before the new watcher is
        // attached, so binding never writes back into the item.
        holder.stepper.getContentView().setText(String.valueOf(Math.abs(patrolItem.getItemScore())));
        holder.scoreWatcher = new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                try {
                    // Text that does not parse as an int, such as "" or "2.5", leaves the item's
                    // score unchanged. A typed "5" stores +5 even if the item held -5.
                    int itemScore = Integer.parseInt(s.toString());
                    patrolItem.setItemScore(itemScore);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        holder.stepper.getContentView().addTextChangedListener(holder.scoreWatcher);

        if (patrolItem.getItemList() != null) {
            // A new nested adapter is created on each bind, listing only the names of problems
            // marked selected.
            PatrolProblemSelectedAdapter dadapter = new PatrolProblemSelectedAdapter(mContext);
            for (PatrolProblem problem : patrolItem.getItemList()) {
                if (problem.isSelected()) {
                    dadapter.add(problem.getName());
                }
            }
            holder.recyclerView.setAdapter(dadapter);
            dadapter.notifyDataSetChanged();
        } else {
            holder.recyclerView.setAdapter(null);
        }
    }

    private View.OnClickListener mOnClickListener = v -> {
        // The tag may be out of date, so the removal relies on the full refresh below to re-tag
        // every row with its current position.
        Integer realPosition = (Integer) v.getTag();
        if (realPosition != null) {
            PatrolItem patrolItem = getItem(realPosition);
            // The item is read before removal so the listener still receives it afterwards.
            remove(realPosition);
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onItemDelete(patrolItem);
            }
        }
    };

    /**
     * Holds a row's views and the watcher currently attached to its stepper, so a later bind can
     * detach it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName;
        ImageView ivDel;
        PephoneStepper stepper;
        RecyclerView recyclerView;
        TextWatcher scoreWatcher;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            ivDel = itemView.findViewById(R.id.ivDel);
            stepper = itemView.findViewById(R.id.stepper);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The nested list's vertical layout manager is set once per holder, not on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.VERTICAL, false));
        }
    }
}
