/*
 * Shows patrol items as groups and their problems as checkable children in an ExpandableListView,
 * and keeps the selection state in the PatrolItem and PatrolProblem beans themselves. Each bound
 * view stores its list positions in view tags, so the shared listeners can find the bean they
 * change. Checking a group selects all of its children. Checking the first child of a group marks
 * the group as selected. Both paths report the group through OnCheckChange and call
 * notifyDataSetChanged, so the group row redraws its count and half-checked icon.
 */
package hik.common.bbg.patrolitems;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;

import java.util.ArrayList;
import java.util.List;

public class ProblemExpandableAdapter extends DefaultExpandableListAdapter {

    private Context mContext = null;
    /**
     * The adapter owns this list. setData copies the entries into it, so later changes to the
     * caller's list do not reach the adapter, but the beans are shared and their selection flags
     * change in place.
     */
    private List<PatrolItem> mData = new ArrayList<>();

    private OnCheckChange mOnCheckChange;
    /**
     * Group row clicks expand and collapse through this view, so setListView must be called before
     * the user can tap a group.
     */
    private ExpandableListView listView;

    public ProblemExpandableAdapter(Context context) {
        mContext = context;
    }

    public void setListView(ExpandableListView listView) {
        this.listView = listView;
    }

    public interface OnCheckChange {
        void onCheckAdd(PatrolItem item);

        void onCheckRemove(PatrolItem item);
    }

    public void setOnCheckChange(OnCheckChange onCheckChange) {
        this.mOnCheckChange = onCheckChange;
    }

    /**
     * A null list empties the adapter. The method does not call notifyDataSetChanged, so the
     * caller must refresh the list after it.
     */
    public void setData(List<PatrolItem> items) {
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list or an out-of-range position ends in the catch block, so such a group
        // reports zero children.
        try {
            return mData.get(groupPosition).getItemList().size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PatrolItem type = mData.get(groupPosition);
        GroupViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.patrolitems_postil_group_layout, parent, false);
            holder = new GroupViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tvCount);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
            holder.ivIndicator = (ImageView) convertView.findViewById(R.id.ivIndicator);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Recycled views can move to a different group, so the position is written on every bind,
        // and the group click listener reads it from here.
        holder.groupPosition = groupPosition;
        holder.tvName.setText(type.getName());
        holder.tvScore.setText(String.valueOf(type.getItemScore()));
        holder.ivIndicator.setImageResource(isExpanded ? R.mipmap.patrolitems_list_icon_32_arrow_bottom_g : R.mipmap.patrolitems_list_icon_32_arrow_down_g);
        // Example: a group with 3 problems, 1 of them selected, gives count 1 and countSum 3. It
        // shows the half-selected drawable and formats 1 and 3 into the count text.
        int count = 0;         // 该组选中多少个
        int countSum = 0;   // 该组一共多少个
        if (type.getItemList() != null) {
            // 计数
            countSum = type.getItemList().size();
            for (PatrolProblem item : type.getItemList()) {
                if (item.isSelected()) {
                    count++;
                }
            }
        }

        // 选中数量不等于总数量且总数量大于0，就设置半选状态
        if (count != countSum && countSum > 0) {
            holder.cb.setButtonDrawable(R.drawable.patrolitems_checkbox_halfsel_blue);
        } else {
            holder.cb.setButtonDrawable(R.drawable.patrolitems_checkbox_blue);
        }

        // 计算并显示x/x个问题
        holder.tvCount.setText(Html.fromHtml(String.format(mContext.getResources().getString(R.string.patrolitems_postil_group_format), count, countSum)));

        // 添加选中项
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(type.isSelected());
        holder.cb.setOnCheckedChangeListener(onGroupCheckedChangeListener);
        // The group listener reads this tag to know which PatrolItem the box belongs to.
        holder.cb.setTag(R.id.patrolitems_expandable_group_position, groupPosition);

        // group点击监听器
        convertView.setOnClickListener(onGroupClickListener);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // This assumes the item list is non-null, which holds when getChildrenCount returned more
        // than zero for this group.
        PatrolProblem problem = mData.get(groupPosition).getItemList().get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.patrolitems_postil_sub_layout, parent, false);
            holder = new ChildViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvName.setText(problem.getName());

        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(problem.isSelected());
        holder.cb.setOnCheckedChangeListener(onCheckedChangeListener);
        holder.cb.setTag(R.id.patrolitems_expandable_group_position, groupPosition);
        holder.cb.setTag(R.id.patrolitems_expandable_child_position, childPosition);

        convertView.setOnClickListener(onChildClickListener);

        return convertView;
    }

    /**
     * group点击监听器
     */
    private View.OnClickListener onGroupClickListener = (View v) -> {
        GroupViewHolder holder = (GroupViewHolder) v.getTag();

        int groupPosition = holder.groupPosition;

        if (listView.isGroupExpanded(groupPosition)) {
            listView.collapseGroup(groupPosition);
        } else {
            listView.expandGroup(groupPosition);
        }
    };

    /**
     * child点击监听器
     */
    private View.OnClickListener onChildClickListener = (View v) -> {
        ChildViewHolder holder = (ChildViewHolder) v.getTag();

        // 模拟点击复选框
        holder.cb.performClick();
    };

    /**
     * group选中监听器
     */
    private CompoundButton.OnCheckedChangeListener onGroupCheckedChangeListener = (CompoundButton buttonView, boolean isChecked) -> {
        int groupPosition = (int) buttonView.getTag(R.id.patrolitems_expandable_group_position);
        PatrolItem item = mData.get(groupPosition);
        if (item == null) {
            return;
        }
        // The callback fires even when the group has no problems. notifyDataSetChanged runs only
        // when there were children to change.
        if (isChecked) {
            // 选中
            item.setSelected(true);
            if (mOnCheckChange != null) {
                mOnCheckChange.onCheckAdd(item);
            }

            // 将该组所有项都选上
            if (item.getItemList() != null && !item.getItemList().isEmpty()) {
                for (PatrolProblem problem : item.getItemList()) {
                    problem.setSelected(true);
                }

                // Rebinding redraws the child boxes and the group's count text from the new flags.
                notifyDataSetChanged();
            }
        } else {
            // 取消选中
            item.setSelected(false);
            if (mOnCheckChange != null) {
                mOnCheckChange.onCheckRemove(item);
            }

            // 将该组所有项都不选
            if (item.getItemList() != null && !item.getItemList().isEmpty()) {
                for (PatrolProblem problem : item.getItemList()) {
                    problem.setSelected(false);
                }

                notifyDataSetChanged();
            }
        }
    };

    /**
     * child选中监听器
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton buttonView, boolean isChecked) -> {
        int groupPosition = (int) buttonView.getTag(R.id.patrolitems_expandable_group_position);
        int childPosition = (int) buttonView.getTag(R.id.patrolitems_expandable_child_position);
        // Any failure here, such as a null item list, is printed and swallowed, and the beans stay
        // as they were up to that point.
        try {
            PatrolItem item = mData.get(groupPosition);
            PatrolProblem problem = item.getItemList().get(childPosition);
            problem.setSelected(isChecked);

            // 计数
            int subCount = 0;
            for (PatrolProblem pro : item.getItemList()) {
                if (pro.isSelected()) {
                    subCount++;
                }
            }

            // 子条目从无到有，将group条目选上
            if (subCount == 1 && isChecked) {
                item.setSelected(true);

                if (mOnCheckChange != null) {
                    mOnCheckChange.onCheckAdd(item);
                }
            } else if (subCount == 0 && !isChecked && item.isSelected()) {
                // 子条目全部取消，将group条目取消
                item.setSelected(false);

                if (mOnCheckChange != null) {
                    mOnCheckChange.onCheckRemove(item);
                }
            }

            // This always refreshes, so the group's count text and half-selected icon follow every
            // child toggle.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    static class GroupViewHolder {
        int groupPosition;

        TextView tvName, tvScore, tvCount;
        ImageView ivIndicator;
        CheckBox cb;
    }

    static class ChildViewHolder {
        TextView tvName;
        CheckBox cb;
    }

}
