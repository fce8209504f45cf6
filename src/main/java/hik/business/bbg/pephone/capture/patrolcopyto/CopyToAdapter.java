package hik.business.bbg.pephone.capture.patrolcopyto;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortListViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds People rows that each carry a checkbox and tracks a selection of at most three people made
 * by taps. The selection lives in selected and is compared by user uuid. bindValues redraws each
 * checkbox from that list, and a row tap is forwarded to the checkbox. The checkbox listener then
 * adds or removes the person and reports the new count through OnSelectChangeCallback. select
 * seeds the selection from a list of uuids.
 */
class CopyToAdapter extends BaseSortListViewAdapter<People, CopyToAdapter.ViewHolder> {
    private Context mContext;
    /**
     * getSelected hands out this same list, so callers see later changes to it.
     */
    private ArrayList<People> selected = new ArrayList<>();

    CopyToAdapter(Context context, List<People> data) {
        super(context, data);
        mContext = context;
    }

    public ArrayList<People> getSelected() {
        return selected;
    }

    /**
     * Appends every loaded person whose uuid is in selectedUuids, then reports the count once. It
     * does not clear earlier entries and does not apply the three-person cap. A null list does
     * nothing and fires no callback.
     */
    public void select(List<String> selectedUuids) {
        if (selectedUuids == null) {
            return;
        }
        for (People people : mDatas) {
            String userUuid = people.getUserUuid();
            if (selectedUuids.contains(userUuid)) {
                selected.add(people);
            }
        }
        if(onSelectChangeCallback!=null){
            onSelectChangeCallback.onSelect(selected.size());
        }
    }

    @Override
    public People getItem(int position) {
        return (People) super.getItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bbg_pephone_copy_to_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        CopyToAdapter.ViewHolder holder = new CopyToAdapter.ViewHolder();
        holder.tvName = view.findViewById(R.id.tvName);
        holder.checkBox = view.findViewById(R.id.checkBox);
        holder.root = view.findViewById(R.id.root);
        holder.tvGroupName = view.findViewById(R.id.tvGroupName);
        holder.divider = view.findViewById(R.id.divider);
        return holder;
    }

    @Override
    public void bindValues(ViewHolder holder, int position) {
        People e = mDatas.get(position);
        if (e == null) {
            return;
        }
        holder.tvName.setText(e.getDisplayName());
        holder.tvGroupName.setText(e.getGroupName());
        // The listener is detached before setChecked so that redrawing a recycled row does not run
        // the add/remove logic. It is reattached afterwards.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(contains(e));
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The checked listener reads this tag back to find the person for the row.
        holder.checkBox.setTag(position);
        holder.root.setOnClickListener(onClickListener);
        // The divider is hidden on the last row and between letter groups. A row under "A"
        // followed by a row under "B" hides it, while two "A" rows in a row show it.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else if (position < getCount() - 1) {
            final String thisLetter = getItem(position).getSortLetters();
            final String nextLetter = getItem(position + 1).getSortLetters();
            if (thisLetter != null && nextLetter != null && !thisLetter.equals(nextLetter)) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    // item点击事件，效果等于checkbox点击
    private View.OnClickListener onClickListener = v -> v.findViewById(R.id.checkBox).performClick();
    // check事件接口，当item选中ui变化时，你可以做出自己的反应
    public interface OnSelectChangeCallback {
        void onSelect(int selectNumber);
    }

    private OnSelectChangeCallback onSelectChangeCallback;


    // checkbox点击事件，数据结构的add/reduce操作
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            (compoundButton, isChecked) -> {
                int pos = (int) compoundButton.getTag();
                People e = mDatas.get(pos);
                if (isChecked) {
                    if (!selected.contains(e)) {
                        // With three people already chosen, a fourth tick is undone.
                        // setChecked(false) re-enters this listener with isChecked false, and
                        // remove finds no match. The count 3 is reported, then control returns
                        // here to show the info bar and stop.
                        if (selected.size() >= 3) {
                            // 超出上限，复原勾选状态
                            compoundButton.setChecked(false);
                            if (mContext instanceof PatrolCopyToActivity) {
                                ((PatrolCopyToActivity) mContext).showTopInfo();
                            }
                            return;
                        }
                        selected.add(e);
                    }
                } else {
                    remove(e);
                }
                if (onSelectChangeCallback != null) {
                    onSelectChangeCallback.onSelect(getSelected().size());
                }
            };

    /**
     * Matches by user uuid, so an equal person from a fresh load is still removed. If several
     * entries share a uuid, only the last match is removed per call.
     */
    private synchronized void remove(People e) {
        People p = null;
        for (People people : selected) {
            if (people.getUserUuid().equals(e.getUserUuid())) {
                p = people;
            }
        }
        if (p != null) {
            selected.remove(p);
        }
    }

    private synchronized boolean contains(People e) {
        for (People people : selected) {
            if (people.getUserUuid().equals(e.getUserUuid())) {
                return true;
            }
        }
        return false;
    }

    public void setOnCheckedChangeListener(OnSelectChangeCallback onCheckedChangeListener) {
        this.onSelectChangeCallback = onCheckedChangeListener;
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvName;
        CheckBox checkBox;
        View root;
        TextView tvGroupName;
        View divider;
    }
}
