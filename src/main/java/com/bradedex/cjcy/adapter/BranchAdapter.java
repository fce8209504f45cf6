/*
 * Shows BranchBean items in rows of the item_branch layout and reports a tap on a whole row, with
 * its position and bean, to the base adapter's item click listener. The holder binds no text, so a
 * row shows only what the layout itself contains.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.BranchBean;
import com.bradedex.housekeeper.R;

public class BranchAdapter extends AFinalRecyclerViewAdapter<BranchBean, BranchAdapter.ViewHolder> {


    public BranchAdapter (Activity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder (ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the layout's own size parameters
        // apply while the RecyclerView attaches the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_branch, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder (BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {

        public ViewHolder (View itemView) {
            super(itemView);

        }

        private void setContent (final BranchBean mBean, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

        }
    }
}
