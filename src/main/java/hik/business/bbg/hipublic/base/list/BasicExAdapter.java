/*
 * Base for a two-level expandable list whose group items live in groupData, while child counts and
 * child items come from the subclass through the usual BaseExpandableListAdapter methods. Group
 * and child rows are each inflated once from their own layout, paired with a ViewHolder kept in
 * the view tag, and handed to bindGroupView or bindChildView on every draw. Optional click
 * listeners are attached to the whole row view during binding, so each click reports the positions
 * the row was last bound to.
 */
package hik.business.bbg.hipublic.base.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicExAdapter<G> extends BaseExpandableListAdapter {

    public interface OnGroupItemClickListener {
        public void onChildItemClick(View view, int groupPosition);
    }

    public interface OnChildItemClickListener {
        public void onChildItemClick(View view, int groupPosition, int childPosition);
    }

    protected LayoutInflater inflater;
    protected Context context;
    protected List<G> groupData;
    protected OnChildItemClickListener childItemClickListener;
    protected OnGroupItemClickListener groupItemClickListener;

    public BasicExAdapter(Context context, List<G> groupData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // A null list becomes an empty one so getGroupCount never dereferences null; a non-null
        // list is kept by reference, not copied.
        this.groupData = groupData == null ? new ArrayList<G>() : groupData;
    }

    public List<G> getGroupData() {
        return groupData;
    }

    public void setGroupData(List<G> groupData) {
        if (groupData != null) {
            this.groupData = groupData;
        }
    }

    public OnChildItemClickListener getChildItemClickListener() {
        return childItemClickListener;
    }

    public void setChildItemClickListener(OnChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    public OnGroupItemClickListener getGroupItemClickListener() {
        return groupItemClickListener;
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        this.groupItemClickListener = groupItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions within the list, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(provideGroupLayoutRes(), parent, false);
            holder = ViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every bind because the lambda captures groupPosition; a
        // view first bound to group 0 and then reused for group 3 reports 3 once this line has
        // run.
        if (groupItemClickListener != null) {
            holder.getItemView().setOnClickListener(v -> groupItemClickListener.onChildItemClick(v, groupPosition));
        }

        bindGroupView(holder, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(provideChildLayoutRes(), parent, false);
            holder = ViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (childItemClickListener != null) {
            // Captures both indices at bind time, so tapping the row bound to group 2, child 5
            // reports groupPosition 2 and childPosition 5.
            holder.getItemView().setOnClickListener(v -> childItemClickListener.onChildItemClick(v, groupPosition, childPosition));
        }

        bindChildView(holder, groupPosition, childPosition, isLastChild);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child counts as selectable, so the expandable list treats all child rows as
        // clickable.
        return true;
    }

    protected abstract int provideGroupLayoutRes();

    protected abstract int provideChildLayoutRes();

    protected abstract void bindGroupView(ViewHolder holder, int groupPosition, boolean isExpanded);

    protected abstract void bindChildView(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild);
}
