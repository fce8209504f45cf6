/*
 * Lists users, each with a check box, and tracks which ones are ticked so a caller can pick
 * people. Every row's box carries its user as a tag, and the change listener keeps a shared list
 * of checked buttons up to date. getSelectedUser reads the users back from those tags.
 * setSelectData marks one preselected user, and setSingleChoice switches between keeping a single
 * ticked box and keeping many.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.viewholder.ChooseAPersonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseAPersonAdapter extends BaseRecyclerAdapter<ChooseAPersonViewHolder>{
    private List<AssignTaskUserBean> userBeanList;
    /**
     * Buttons currently counted as selected. getSelectedUser maps them to users through their
     * tags, so results come back in the order the boxes were ticked.
     */
    private List<CompoundButton> compoundButtons = new ArrayList<>();
    private AssignTaskUserBean bean;
    private boolean isMainPerson,singleChoice;

    public ChooseAPersonAdapter(Context context) {
        super(context);
    }

    /**
     * Applies only to rows bound after the call. The matching row is ticked, and its box is hidden
     * when isMainPerson is true.
     */
    public void setSelectData(boolean isMainPerson,AssignTaskUserBean bean){
        this.bean = bean;
        this.isMainPerson = isMainPerson;
    }
    public void setData( List<AssignTaskUserBean> userBeanList){
        this.userBeanList = userBeanList;
        notifyDataSetChanged();
    }
    public void setSingleChoice(boolean isSingleChoice){
        this.singleChoice = isSingleChoice;
    }
    /**
     * Builds a new list on each call, with one user per button in compoundButtons.
     */
    public List<AssignTaskUserBean> getSelectedUser(){
        List<AssignTaskUserBean>  selectedData= new ArrayList<>();
        for (CompoundButton compoundButton : compoundButtons){
            selectedData.add((AssignTaskUserBean) compoundButton.getTag());
        }
        return selectedData;
    }
    @Override
    protected ChooseAPersonViewHolder getViewHolder(View view) {
        return new ChooseAPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseAPersonViewHolder holder, int position) {
        final AssignTaskUserBean bean = userBeanList.get(position);
        holder.bindViewData(bean);
        holder.CheckBox.setOnCheckedChangeListener(null);
        int held = compoundButtons.indexOf(holder.CheckBox);
        if (held >= 0) {
            CompoundButton kept = new CheckBox(holder.CheckBox.getContext());
            kept.setTag(holder.CheckBox.getTag());
            kept.setChecked(true);
            compoundButtons.set(held, kept);
        }
        holder.CheckBox.setTag(bean);
        boolean checked = false;
        for (int i = 0; i < compoundButtons.size(); i++) {
            if (((AssignTaskUserBean) compoundButtons.get(i).getTag()).getId().equals(bean.getId())) {
                compoundButtons.set(i, holder.CheckBox);
                checked = true;
            }
        }
        holder.CheckBox.setChecked(checked);
        holder.CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When one button is already held, it is unchecked and replaced. For example,
                // ticking B while A is held leaves only B in the list.
                if (singleChoice){
                    if (compoundButtons.size() == 1){
                        compoundButtons.get(0).setChecked(false);
                        compoundButtons.clear();
                        buttonView.setChecked(isChecked);
                        if (isChecked) {
                            compoundButtons.add(buttonView);
                        }
                    }else {
                        compoundButtons.add(buttonView);
                    }
                }else {
                    // In multiple choice, entries are matched by user id. A match is removed, and
                    // when the change is an untick the method returns there, so the button is not
                    // added back and a user is never listed twice.
                    AssignTaskUserBean bb = (AssignTaskUserBean) buttonView.getTag();
                    for (int i = 0;i < compoundButtons.size();i++){
                        AssignTaskUserBean userBean = (AssignTaskUserBean) compoundButtons.get(i).getTag();
                        if (bb.getId().equals(userBean.getId())){
                            compoundButtons.remove(i);
                            if (!isChecked){
                                return;
                            }
                        }
                    }
                    compoundButtons.add(buttonView);
                }
            }
        });
        // This runs after the listener is attached, so ticking the preselected row also adds it to
        // compoundButtons and it is returned by getSelectedUser.
        if (this.bean != null){
            if (this.bean.getId().equals(bean.getId())){
                holder.CheckBox.setChecked(true);
                holder.CheckBox.setVisibility(isMainPerson?View.GONE:View.VISIBLE);
            }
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
