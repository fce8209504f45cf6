/*
 * Shows assigned users as a plain list by reusing the choose-a-person row and its
 * ChooseAPersonViewHolder, with the checkbox hidden on every bind. setData swaps in the caller's
 * list by reference and refreshes, and getData returns that same list.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.viewholder.ChooseAPersonViewHolder;

import java.util.List;

public class SecondaryExecutorAdapter extends BaseRecyclerAdapter<ChooseAPersonViewHolder> {

    private List<AssignTaskUserBean> userBeanList;

    public SecondaryExecutorAdapter(Context context) {
        super(context);
    }

    public void setData(List<AssignTaskUserBean> userBeanList) {
        this.userBeanList = userBeanList;
        notifyDataSetChanged();
    }

    public List<AssignTaskUserBean> getData() {
        return userBeanList;
    }

    @Override
    protected ChooseAPersonViewHolder getViewHolder(View view) {
        return new ChooseAPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseAPersonViewHolder holder, int position) {
        holder.CheckBox.setVisibility(View.GONE);
        holder.bindViewData(userBeanList.get(position));
        // Only the last row hides its divider. INVISIBLE keeps the row height, where GONE would
        // collapse it. With three users, position 2 hides the line.
        if (position == userBeanList.size() - 1) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return userBeanList != null ? userBeanList.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_a_person;
    }
}
