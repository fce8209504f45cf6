/*
 * Lists stock items as cards and highlights at most one selected card. setCheck stores the chosen
 * position and redraws the whole list, so the previous card loses its highlight when the new one
 * gains it.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.Inventorybean;

public class InventoryAdapter extends MyBaseAdapter<Inventorybean.DataBean.StocksBean> {

    /**
     * -1 matches no row, so no card is highlighted until setCheck is called.
     */
    private int positions = -1;

    public InventoryAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which clears the old highlight. Passing -1
     * deselects all cards.
     */
    public void setCheck(int position) {
        positions = position;
        notifyDataSetChanged();
    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {convertView= LayoutInflater.from(context).inflate(R.layout.list_item_inventory, parent, false);}
        RelativeLayout rlcontent= BaseViewHolder.get(convertView,R.id.rl_inventory);
        TextView name=BaseViewHolder.get(convertView,R.id.name);
        // The local names do not match the ids. number points to R.id.model and shows the spec,
        // while speed points to R.id.number and shows the quantity.
        TextView number=BaseViewHolder.get(convertView,R.id.model);
        TextView modeltext=BaseViewHolder.get(convertView,R.id.modeltext);
        TextView speed=BaseViewHolder.get(convertView,R.id.number);
        TextView price=BaseViewHolder.get(convertView,R.id.price);
        TextView brand=BaseViewHolder.get(convertView,R.id.brand);
        name.setText(getItem(position).getResource().getName());
        modeltext.setText(getItem(position).getResource().getSerialNumber());
        number.setText("规格："+getItem(position).getResource().getSpec());
        // Quantity and unit are joined with no space. For example, a number of 5 with unit "台"
        // gives "数量：5台".
        speed.setText("数量："+getItem(position).getNumber()+getItem(position).getResource().getUnit());
        price.setText("单价：¥"+getItem(position).getAppPrice());
        brand.setText("品牌："+getItem(position).getResource().getBrand());
        // Both backgrounds are set every time because a recycled card may still carry the selected
        // drawable.
        if (positions == position) {
            rlcontent.setBackground(context.getResources().getDrawable(R.drawable.layout_checkcir));
        }else{
            rlcontent.setBackground(context.getResources().getDrawable(R.drawable.layoutcir));
        }
        return convertView;

    }
}
