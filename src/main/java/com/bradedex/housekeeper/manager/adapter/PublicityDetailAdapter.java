/*
 * Expandable list where each group is a ContentBosBean title and every group expands to the same
 * child list of PublicityMessageDetail rows, indexed by childPosition alone. The first child row
 * is drawn as a header with fixed column captions, so the detail at index 0 never appears. The
 * setters ignore null, replace or append the lists, and refresh the view. Group and child ids are
 * parsed from contentId strings.
 */
package com.bradedex.housekeeper.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;

import java.util.ArrayList;
import java.util.List;

public class PublicityDetailAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private List<PublicityMessageBean.ContentBosBean> mGroupList;
    private List<PublicityMessageDetail> mChildList;

    public PublicityDetailAdapter(Context context) {
        mContext = context;
    }


    /**
     * 设置分组名字集合
     */
    public void setGroupList(List<PublicityMessageBean.ContentBosBean> groupList) {
        // A null argument leaves the current groups untouched and triggers no refresh.
        if (groupList == null) {
            return;
        }
        this.mGroupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * 设置孩子集合
     */
    public void setChildList(List<PublicityMessageDetail> childList) {
        if (childList == null) {
            return;
        }
        // Keeps the caller's list itself, so a later addChildList appends into that same list
        // object.
        this.mChildList = childList;
        notifyDataSetChanged();
    }

    /**
     * 添加孩子集合
     */
    public void addChildList(List<PublicityMessageDetail> childList) {
        if (childList == null) {
            return;
        }
        // Creates the list on demand when addChildList runs before any setChildList.
        mChildList = mChildList == null ? new ArrayList<>() : mChildList;
        this.mChildList.addAll(childList);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroupList == null ? 0 : mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition is ignored: every group reports the full child count, e.g. 6 children
        // under each of 3 groups.
        return mChildList == null ? 0 : mChildList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Long.parseLong throws NumberFormatException if contentId is not a decimal integer
        // string.
        return Long.parseLong(mGroupList.get(groupPosition).getContentId());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return Long.parseLong(mChildList.get(childPosition).getContentId());
    }

    @Override
    public boolean hasStableIds() {
        // Ids are declared unstable, so the list view does not rely on the parsed ids to track
        // items.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group views are recycled without a holder, so the three child views are looked up again
        // on each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_publicity, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        ImageView ivArrow = convertView.findViewById(R.id.iv_arrow);
        View vLine = convertView.findViewById(R.id.v_line);
        // Hides the divider under the last group only, keeping its space with INVISIBLE.
        if (groupPosition == getGroupCount() - 1) {
            vLine.setVisibility(View.INVISIBLE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(mGroupList.get(groupPosition).getTitle());
        if (isExpanded) {
            ivArrow.setBackgroundResource(R.drawable.icon_arrow_gray_down);
        } else {
            ivArrow.setBackgroundResource(R.drawable.icon_arrow_gray_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_publicity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PublicityMessageDetail detail = mChildList.get(childPosition);
        // Row 0 always shows the column captions instead of its detail, so real rows start at
        // index 1.
        if (childPosition == 0) {
            holder.tvRank.setText("排名");
            holder.tvProName.setText("项目名称");
            holder.tvSendRate.setText("函件发送率");
            holder.tvCommRate.setText("沟通率");
            holder.tvCompleteRate.setText("诉讼完成率");
        } else {
            holder.tvRank.setText(detail.getRowNum());
            holder.tvProName.setText(detail.getProjectName());
            holder.tvSendRate.setText(detail.getLettersRate());
            holder.tvCommRate.setText(detail.getCommunicationRate());
            holder.tvCompleteRate.setText(detail.getLawsuitRate());
        }
        // The divider is removed under the last child; with 5 children, index 4 has no line.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so taps on detail rows produce no child click.
        return false;
    }

    class ViewHolder {
        private TextView tvRank;
        private TextView tvProName;
        private TextView tvCompleteRate;
        private TextView tvCommRate;
        private TextView tvSendRate;
        private View vLine;

        public ViewHolder(View itemView) {
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvProName = itemView.findViewById(R.id.tv_pro_name);
            tvCompleteRate = itemView.findViewById(R.id.tv_complete_rate);
            tvCommRate = itemView.findViewById(R.id.tv_comm_rate);
            tvSendRate = itemView.findViewById(R.id.tv_send_rate);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
