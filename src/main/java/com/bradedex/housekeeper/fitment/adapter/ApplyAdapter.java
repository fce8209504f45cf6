/*
 * Binds owner material entries to list rows. It turns each item's type code into a Chinese
 * document label and sends taps on the row's examine view to the Myclick callback with that item.
 * The layout is inflated only when no row view is passed in, and its child views are looked up
 * through BaseViewHolder.
 */
package com.bradedex.housekeeper.fitment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;

public class ApplyAdapter extends MyBaseAdapter<ApplyBean.OwnerMaterialsBean> {


    private View.OnClickListener listener;
    private Myclick myclick;


    public ApplyAdapter(Context context, Myclick myclick) {
        super(context);
        this.myclick = myclick;

    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_apply, null);
        }
        TextView content = BaseViewHolder.get(convertView, R.id.content);
        TextView examine = BaseViewHolder.get(convertView, R.id.examine);
        // A type code that the switch does not list leaves desc empty. The row then shows blank
        // text rather than keeping the label of a reused row.
        String desc = "";
        // The type must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (getItem(position).getType()) {
            case "original_plan":
                desc = "原始平面图";
                break;
            case "demolition":
                desc = "拆改图";
                break;
            case "weg":
                desc = "水电气图";
                break;
            case "rendering":
                desc = "效果图";
                break;
            case "loc":
                desc = "承诺书";
                break;
            case "sa":
                desc = "服务协议";
                break;
            case "fps":
                desc = "消防责任书";
                break;
            case "deco_comp_qc":
                desc = "装修公司资质证书";
                break;
            case "deco_comp_bl":
                desc = "装修公司营业执照";
                break;
            case "leader_idcard":
                desc = " 装修负责人身份证正反面";
                break;
            case "owner_idcard":
                desc = "业主身份证正反面";
                break;
            case "notice":
                desc = " 装修须知";
                break;
        }
        content.setText(desc);

        // A new listener is set on every bind, so a tap reports the item at the row's current
        // position, not the one the view first showed.
        examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myclick.onClick(getItem(position));

            }
        });
        return convertView;
    }

    public interface Myclick {
        void onClick(ApplyBean.OwnerMaterialsBean ownerMaterialsBean);
    }

}
