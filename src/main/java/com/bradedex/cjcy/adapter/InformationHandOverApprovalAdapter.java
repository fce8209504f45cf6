/*
 * Shows each DocumentDetailInfoVosBean of a hand-over as a read-only row in
 * item_information_check, with the document name, its actual hand-over count and a yes/no
 * completeness label. The base adapter creates a ViewHolder that caches the three TextViews, and
 * each bind feeds getItem(position) to setData; no click listener is attached.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.DocumentDetailInfoVosBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

public class InformationHandOverApprovalAdapter extends AFinalRecyclerViewAdapter<DocumentDetailInfoVosBean, InformationHandOverApprovalAdapter.ViewHolder> {


    public InformationHandOverApprovalAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the root layout parameters from
        // the RecyclerView while leaving the attaching to it.
        return new InformationHandOverApprovalAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_information_check, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((InformationHandOverApprovalAdapter.ViewHolder) holder).setData(position, getItem(position));

    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvProjectName;//项目名称
        TextView tvProjectNum;//项目数量
        TextView tvProjectIsFull;//项目是否齐全


        public ViewHolder(View itemView) {
            super(itemView);

            tvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
            tvProjectNum = (TextView) itemView.findViewById(R.id.tv_project_num);
            tvProjectIsFull = (TextView) itemView.findViewById(R.id.tv_project_is_full);

        }

        public void setData(final int position, final DocumentDetailInfoVosBean item) {
            // Name and count are written only when non-empty; otherwise the view's text is
            // cleared.
            if(!StringUtils.isEmpty(item.getDocumentName())){
                tvProjectName.setText(""+item.getDocumentName());
            }else{
                tvProjectName.setText("");
            }

            if(!StringUtils.isEmpty(item.getActualDocumentAmount())){
                tvProjectNum.setText(""+item.getActualDocumentAmount());
            }else{
                tvProjectNum.setText("");
            }

            // Only "1" yields the "yes" label; anything else, null included, yields "no".
            if("1".equals(item.getDocumentCompleteFlag())){
                tvProjectIsFull.setText("是");
            }else{
                tvProjectIsFull.setText("否");
            }

        }

    }
}
