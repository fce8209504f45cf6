/*
 * Lists projects for the user to pick from, one ProjectBean.DataBean.ResultDataBean per row. Each
 * row shows the project name. A tap on the whole row passes the row's position and bean to the
 * base adapter's mOnItemClickListener, and the adapter itself does not track which project is
 * selected.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.ProjectBean;
import com.bradedex.housekeeper.R;

public class ProjectSelectAdapter extends AFinalRecyclerViewAdapter<ProjectBean.DataBean.ResultDataBean,ProjectSelectAdapter.ViewHolder> {
    public ProjectSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout_* attributes of
        // item_project_select are not resolved.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_project_select,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
           ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class  ViewHolder extends BaseRecyclerViewHolder{

        private final TextView tvProjectSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProjectSelect=itemView.findViewById(R.id.tv_project);
        }

        public void setData(int position, final ProjectBean.DataBean.ResultDataBean item) {
              // Concatenating with "" shows a null project name as "null" rather than passing
              // null.
              tvProjectSelect.setText(item.getProjectName()+"");
              // The handler is re-created on each bind so that a recycled row reports its new
              // position and item. The click is ignored when no listener is registered.
              itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      if (mOnItemClickListener != null) {
                          mOnItemClickListener.onItemClick(view,position,item);
                      }
                  }
              });
        }
    }
}
