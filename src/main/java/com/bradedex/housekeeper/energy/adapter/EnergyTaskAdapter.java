/*
 * Feeds a two-level expandable list of meter reading tasks from a list of MeterTaskBean. Each
 * top-level bean is a group row, and the beans in its getChildren() list are its child rows.
 * setData swaps in the list and triggers a redraw. The list view then calls the count and view
 * methods, which inflate or recycle a row, find its holder through the view tag, and bind the
 * name, device code, reading icon and an unread/total badge. Group and child rows run the same
 * checks when their name is tapped, and only pass the bean to the registered
 * OnItemNameClickListener when the meter may be read now.
 */
package com.bradedex.housekeeper.energy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.util.List;

public class EnergyTaskAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<MeterTaskBean> mData;
    /**
     * The holders are scratch space for the current get*View call only. Each call reassigns them
     * before use, so nothing carries over from one row to the next.
     */
    private ChildHolder mChildHolder;
    private GroupHolder mGroupHolder;
    /**
     * Optional; when it is null, name taps that pass the checks do nothing.
     */
    private OnItemNameClickListener itemNameClickListener;

    public EnergyTaskAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored, so the rows already shown stay on screen. A non-null list is kept by
     * reference, not copied, so later edits to it appear only after another notifyDataSetChanged.
     */
    public void setData(List<MeterTaskBean> data) {
        if (data == null) {
            return;
        }
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setItemNameClickListener(OnItemNameClickListener itemNameClickListener) {
        this.itemNameClickListener = itemNameClickListener;
    }

    @Override
    public int getGroupCount() {
        // Reports zero groups until setData has run. This keeps the list from calling the other
        // accessors, which read mData without a null check.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having no children.
        return mData.get(groupPosition).getChildren() == null ? 0 : mData.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so returning false tells the list not to rely on them across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row keeps the holder stored as its tag when it was first inflated, which
        // avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_energy_group_layout, null);
            mGroupHolder = new GroupHolder(convertView);
            convertView.setTag(mGroupHolder);
        } else {
            mGroupHolder = (GroupHolder) convertView.getTag();
        }
        final MeterTaskBean group = mData.get(groupPosition);
        // The name and the device code go on separate lines, with the code in brackets on the
        // second.
        mGroupHolder.tvMeterName.setText(group.getName()+"\n("+group.getDeviceCode()+")");
        // Only isWorkMeter == 1 gets the read icon; any other value shows the unread icon.
        if(group.getIsWorkMeter()==1){
            mGroupHolder.ivState.setBackgroundResource(R.drawable.icon_readed_meter);
        }else{
            mGroupHolder.ivState.setBackgroundResource(R.drawable.icon_no_reading_meter);
        }

        List<MeterTaskBean> childList = group.getChildren();
        // Rows without children hide both the badge and the arrow. Visibility is set in both
        // branches so a recycled row never keeps the state of the row it last showed.
        if (childList == null || childList.size() == 0) {
            mGroupHolder.tvNum.setVisibility(View.GONE);
            mGroupHolder.ivExpandMark.setVisibility(View.GONE);
        } else {
            mGroupHolder.tvNum.setVisibility(View.VISIBLE);
            mGroupHolder.ivExpandMark.setVisibility(View.VISIBLE);
            int countNum = childList.size();
            int workNum = getWorkingNum(group.getChildren());
            // The badge reads unread/total with the unread count in red. For example, children
            // with isWorkMeter 1, 0, 0 give workNum 2 and countNum 3, shown as 2/3 with the 2 in
            // red.
            String result = "<font color=\"" + "#D71438" + "\">" + workNum + "</font>" + "/" + countNum;
            mGroupHolder.tvNum.setText(Html.fromHtml(result));
        }
        // A new listener is set on every bind so that a recycled view always acts on the bean at
        // this position.
        mGroupHolder.tvMeterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. A missing previous-period reading blocks first, then a meter
                // already read this period, and only after both pass does the listener get the
                // group with child position -1.
                if (group.getIsLastMeterRead() == 0) {
                    ToastUtil.toast(mContext, "上期未抄表，请补录上一期抄表数据");
                }else if(group.getIsWorkMeter()==1){
                    ToastUtil.toast(mContext, "本期已抄表，不能重复抄表");
                } else {
                    if (itemNameClickListener != null) {
                        itemNameClickListener.onNameClick(groupPosition, -1, group);
                    }
                }
            }
        });
        // The arrow points down when the group is expanded and right when it is collapsed.
        if (isExpanded) {
            mGroupHolder.ivExpandMark.setImageResource(R.drawable.icon_arrow_down);
        } else {
            mGroupHolder.ivExpandMark.setImageResource(R.drawable.icon_arrow_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_energy_child_layout, null);
            mChildHolder = new ChildHolder(convertView);
            convertView.setTag(mChildHolder);
        } else {
            mChildHolder = (ChildHolder) convertView.getTag();
        }
        // The child is looked up through the group's children on each bind, so both indices must
        // be valid in the current data.
        final MeterTaskBean group = mData.get(groupPosition);
        final MeterTaskBean child = (MeterTaskBean) group.getChildren().get(childPosition);
        mChildHolder.tvMeterName.setText(child.getName()+"\n("+child.getDeviceCode()+")");
        if(child.getIsWorkMeter()==1){
            mChildHolder.ivState.setBackgroundResource(R.drawable.icon_readed_meter);
        }else{
            mChildHolder.ivState.setBackgroundResource(R.drawable.icon_no_reading_meter);
        }

        // A child row shows a badge for its own children list, counted the same way as for groups.
        // The arrow and badge here only show counts, because this adapter builds no third level of
        // rows.
        List<MeterTaskBean> childList = child.getChildren();
        if (childList == null || childList.size() == 0) {
            mChildHolder.tvNum.setVisibility(View.GONE);
            mChildHolder.ivExpandMark.setVisibility(View.GONE);
        } else {
            mChildHolder.tvNum.setVisibility(View.VISIBLE);
            mChildHolder.ivExpandMark.setVisibility(View.VISIBLE);
            int countNum = childList.size();
            int workNum = getWorkingNum(child.getChildren());
            String result = "<font color=\"" + "#D71438" + "\">" + workNum + "</font>" + "/" + countNum;
            mChildHolder.tvNum.setText(Html.fromHtml(result));
        }


        // Applies the same two checks as the group row, and a tap that passes reports the real
        // child position.
        mChildHolder.tvMeterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (child.getIsLastMeterRead() == 0) {
                    ToastUtil.toast(mContext, "上期未抄表，请补录上一期抄表数据");
                }else if(child.getIsWorkMeter()==1){
                    ToastUtil.toast(mContext, "本期已抄表，不能重复抄表");
                } else {
                    if (itemNameClickListener != null) {
                        itemNameClickListener.onNameClick(groupPosition, childPosition, child);
                    }
                }
            }
        });

        return convertView;
    }

    // Counts the entries whose isWorkMeter is 0
    private int getWorkingNum(List<MeterTaskBean> list) {
        // A null list yields 0. The adapter only calls this with a non-empty list, so a 0 there
        // means every child has been read.
        int count = 0;
        if (list == null) {
            return count;
        }
        for (MeterTaskBean taskBean : list) {
            if (taskBean.getIsWorkMeter() == 0) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows accept the list's own child click events. Name taps are handled separately by
        // the listener on the name view.
        return true;
    }

    /**
     * Both holders look up the same four ids, so the group and child layouts must each contain
     * tv_meter_name, iv_state, tv_num and iv_mark. If an id is missing, the field stays null and
     * binding throws.
     */
    class GroupHolder {
        private TextView tvMeterName;
        private ImageView ivState;
        private TextView tvNum;
        private ImageView ivExpandMark;

        public GroupHolder(View itemView) {
            this.tvMeterName = (TextView) itemView.findViewById(R.id.tv_meter_name);
            this.ivState = (ImageView) itemView.findViewById(R.id.iv_state);
            this.tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            this.ivExpandMark = (ImageView) itemView.findViewById(R.id.iv_mark);
        }
    }

    class ChildHolder {
        private TextView tvMeterName;
        private ImageView ivState;
        private TextView tvNum;
        private ImageView ivExpandMark;

        public ChildHolder(View itemView) {
            this.tvMeterName = (TextView) itemView.findViewById(R.id.tv_meter_name);
            this.ivState = (ImageView) itemView.findViewById(R.id.iv_state);
            this.tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            this.ivExpandMark = (ImageView) itemView.findViewById(R.id.iv_mark);
        }
    }

    /**
     * groupPos is always the group index, and childPos is -1 for a group-row tap and the child
     * index otherwise. The name argument carries the tapped bean.
     */
    public interface OnItemNameClickListener {
        void onNameClick(int groupPos, int childPos, MeterTaskBean name);
    }
}
