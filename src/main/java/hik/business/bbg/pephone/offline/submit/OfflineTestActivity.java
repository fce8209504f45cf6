/*
 * Builds a screen that lists two sample patrol items side by side, each with a stepper whose text
 * edits are written back into the item's score. onCreate inflates the layout, sets a horizontal
 * layout manager, fills the adapter with items scored 10 and 20, then attaches it. The adapter
 * inflates one editable row per item, and its view holder caches that row's stepper.
 */
package hik.business.bbg.pephone.offline.submit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.stepper.PephoneStepper;
import hik.common.bbg.patrolitems.bean.PatrolItem;

public class OfflineTestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pephone_offlinetest_activity);

        RecyclerView problemRecyclerView = (RecyclerView) $(R.id.problemRecyclerView);
        // Horizontal and not reversed, so items scroll left to right in the order they were added.
        problemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        EditablePatrolItemAdpter itemAdpter = new EditablePatrolItemAdpter(this);

        PatrolItem p1 = new PatrolItem();
        p1.setItemScore(10);

        PatrolItem p2 = new PatrolItem();
        p2.setItemScore(20);

        itemAdpter.add(p1);
        itemAdpter.add(p2);

        problemRecyclerView.setAdapter(itemAdpter);
    }

    /**
     * Inner (non-static) class that inflates rows through the base adapter's mContext and reads
     * each row's item through getItem.
     */
    class EditablePatrolItemAdpter extends BaseRecyclerViewAdapter<PatrolItem, ItemViewHolder> {

        EditablePatrolItemAdpter(Context context) {
            super(context);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.test_pephone_patrolitems_selected_editable, parent, false);

            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final PatrolItem item = getItem(position);

            // The stepper shows the magnitude of the stored score, so a score of -5 is displayed
            // as 5 and a score of 10 as 10.
            if (holder.watcher != null) {
                holder.stepper.getContentView().removeTextChangedListener(holder.watcher);
            }
            holder.stepper.getContentView().setText(String.valueOf(Math.abs(item.getItemScore())));

            holder.watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);

                    // Empty or non-numeric text, for example while the field is being cleared,
                    // throws NumberFormatException, which is printed and leaves the item's
                    // previous score in place; typing "15" sets the score to 15.
                    try {
                        int score = Integer.parseInt(s.toString());

                        item.setItemScore(score);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.stepper.getContentView().addTextChangedListener(holder.watcher);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        PephoneStepper stepper;
        DefaultTextWatcher watcher;

        ItemViewHolder(View itemView) {
            super(itemView);

            stepper = itemView.findViewById(R.id.stepper);
        }
    }
}
