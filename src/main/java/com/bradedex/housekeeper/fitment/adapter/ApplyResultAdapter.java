/*
 * Binds owner material entries to rows with a document label, an audit status and an action button
 * reading 审核 or 查看. isProject decides which items can be reviewed. When it is true, only items
 * that CheckFitmentUtil.isEngineering accepts can be reviewed. When it is false, only the items it
 * rejects can be. In both cases an item can be reviewed only while its status is unaudited. Taps
 * on the button go to Myclick with the item and its position.
 */
package com.bradedex.housekeeper.fitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.util.CheckFitmentUtil;
import com.bradedex.housekeeper.fitment.util.EnumerationsUtils;

public class ApplyResultAdapter extends MyBaseAdapter<ApplyBean.OwnerMaterialsBean> {


    private View.OnClickListener listener;
    private Myclick myclick;
    private boolean isProject;

    public ApplyResultAdapter(Context context, Myclick myclick, boolean isProject) {
        super(context);
        this.myclick = myclick;
        this.isProject = isProject;


    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_apply_result, null);
        }
        TextView content = BaseViewHolder.get(convertView, R.id.content);
        TextView examine = BaseViewHolder.get(convertView, R.id.examine);
        TextView status = BaseViewHolder.get(convertView, R.id.status);

        if (isProject) {
            if (CheckFitmentUtil.isEngineering(getItem(position))) {
                // getAuditStatus must be non-null here, since equals is called on it directly.
                if (getItem(position).getAuditStatus().equals("unaudited")) {
                    examine.setText("审核");

                } else {
                    examine.setText("查看");
                }
            } else {
                examine.setText("查看");

            }
        } else {
            // For example, with isProject false, a non-engineering item whose status is unaudited
            // shows 审核. The same item shows 查看 once it is approved.
            if (CheckFitmentUtil.isEngineering(getItem(position))) {
                examine.setText("查看");
            } else {
                if (getItem(position).getAuditStatus().equals("unaudited")) {
                    examine.setText("审核");

                } else {
                    examine.setText("查看");
                }
            }
        }


        // The label comes from EnumerationsUtils for the type code, and an empty result shows
        // 暂无数据. The lookup runs twice, once for the test and once for the text.
        if (TextUtils.isEmpty(EnumerationsUtils.getEnumerations(getItem(position).getType()))) {
            content.setText("暂无数据");
        } else {
            content.setText(EnumerationsUtils.getEnumerations(getItem(position).getType()));

        }

        // Unaudited and unqualified use them_jk_red, and approved uses color_3f3f3f. Any other
        // status, or an empty one, leaves the text and colour from the reused row.
        if (!TextUtils.isEmpty(getItem(position).getAuditStatus())) {
            if (getItem(position).getAuditStatus().equals("unaudited")) {
                status.setText("未审核");
                status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
            } else if (getItem(position).getAuditStatus().equals("unqualified")) {
                status.setText("不合格");
                status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
            } else if (getItem(position).getAuditStatus().equals("approved")) {
                status.setText("合格");
                status.setTextColor(context.getResources().getColor(R.color.color_3f3f3f));
            }
        }
        examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myclick.onClick(getItem(position), position);

            }
        });
        return convertView;
    }

    public interface Myclick {
        void onClick(ApplyBean.OwnerMaterialsBean ownerMaterialsBean, int position);
    }

}
