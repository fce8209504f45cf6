/*
 * Shows stock items as equipment cards with a status badge, purchase or rental details, and
 * manage, record and row-click actions. While a row binds, the resource status picks the badge
 * drawable and writes the editable flag back onto the item itself. That flag then sets the manage
 * button's color and, when the button is tapped, decides whether the managers callback runs or a
 * toast refuses the action. The record and row taps go straight to the ClickListener with the row
 * position, and the caller resolves the item.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

public class EquipmentListAdapter extends MyBaseAdapter<Inventorybean.DataBean.StocksBean> {

    /**
     * Receives all three row actions. It is supplied through the constructor and lives as long as
     * the adapter.
     */
    private ClickListener clickListener;

    public EquipmentListAdapter(Context context, ClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {convertView= LayoutInflater.from(context).inflate(R.layout.list_item_equipment_list, parent, false);}
        TextView typename=BaseViewHolder.get(convertView,R.id.typename);
        TextView modelno=BaseViewHolder.get(convertView,R.id.no);
        TextView model=BaseViewHolder.get(convertView,R.id.model);
        TextView way=BaseViewHolder.get(convertView,R.id.way);
        TextView price=BaseViewHolder.get(convertView,R.id.price);
        TextView brand=BaseViewHolder.get(convertView,R.id.brand);
        TextView timelimit=BaseViewHolder.get(convertView,R.id.timelimit);
        TextView record=BaseViewHolder.get(convertView,R.id.record);
        TextView manager=BaseViewHolder.get(convertView,R.id.manager);
        RelativeLayout rlitem=BaseViewHolder.get(convertView,R.id.rl);
        ImageView imgstatus=BaseViewHolder.get(convertView,R.id.img_status);
        typename.setText(getItem(position).getResource().getName());
        modelno.setText("设备编号："+getItem(position).getResource().getSerialNumber());
        model.setText("规格型号："+getItem(position).getResource().getSpec());
        Log.i("wjx",getItem(position).getResource().getStatus()+"状态");

        // Listeners are created again on every bind so that the position they capture matches the
        // item the recycled row now shows.
        rlitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });

        // The resource status decides the editable flag stored on the bean. Only "在用", "维修中", "空闲"
        // and "设备到期" set it to true, and every other listed status sets it to false. An empty
        // status, or one not listed, leaves the flag at whatever value the bean already held.
        imgstatus.setBackgroundResource(0);
        if (!TextUtils.isEmpty(getItem(position).getResource().getStatus())) {
            switch (getItem(position).getResource().getStatus()) {
                case "在用":
                    imgstatus.setBackgroundResource(R.drawable.statususeing);
                    // The flag is written here, during binding, because the manage button below
                    // reads it both for its color and at click time.
                    getItem(position).setIsedit(true);
                    break;
                case "续租中":
                    imgstatus.setBackgroundResource(R.drawable.statusrelet);
                    getItem(position).setIsedit(false);
                    break;
                case "入库中":
                    imgstatus.setBackgroundResource(R.drawable.statusinputing);
                    getItem(position).setIsedit(false);
                    break;
                case "出库中":
                    imgstatus.setBackgroundResource(R.drawable.statusouting);
                    getItem(position).setIsedit(false);
                    break;
                case "删除":
                    imgstatus.setBackgroundResource(R.drawable.statusdelet);
                    getItem(position).setIsedit(false);
                    break;
                case "维修中":
                    imgstatus.setBackgroundResource(R.drawable.equipment_repair);
                    getItem(position).setIsedit(true);
                    break;
                case "归还中":
                    imgstatus.setBackgroundResource(R.drawable.statusreturning);
                    getItem(position).setIsedit(false);
                    break;
                case "退库中":
                    imgstatus.setBackgroundResource(R.drawable.statusexiting);
                    getItem(position).setIsedit(false);
                    break;
                case "报废中":
                    imgstatus.setBackgroundResource(R.drawable.statusscraping);
                    getItem(position).setIsedit(false);
                    break;
                case "报废":
                    imgstatus.setBackgroundResource(R.drawable.equipment_scrap);
                    getItem(position).setIsedit(false);
                    break;
                case "空闲":
                    getItem(position).setIsedit(true);
                    imgstatus.setBackgroundResource(R.drawable.equipment_free);
                    break;
                case "退库":
                    imgstatus.setBackgroundResource(R.drawable.statusexit);
                    getItem(position).setIsedit(false);
                    break;
                case "设备到期":
                    imgstatus.setBackgroundResource(R.drawable.statusdueto);
                    getItem(position).setIsedit(true);
                    break;
            }

        }
        // fromType "2" means a rental. It shows the time row, for example "租用时间：start至end".
        // fromType "1" means a purchase, which hides and clears that row so a recycled rental card
        // shows no stale period.
        way.setText("");
        timelimit.setVisibility(View.GONE);
        timelimit.setText("");
        if (!TextUtils.isEmpty(getItem(position).getFromType())) {
            switch (getItem(position).getFromType()){
                case "2":
                    way.setText("入库方式：租用");
                    timelimit.setVisibility(View.VISIBLE);
                    timelimit.setText("租用时间："+getItem(position).getRentStartTime()+"至"+getItem(position).getRentEndTime());
                    break;
                case "1":
                    way.setText("入库方式：购买");
                    timelimit.setVisibility(View.GONE);
                    timelimit.setText("");
                    break;
            }
        }
        price.setText("价格：¥"+getItem(position).getAppPrice());
        brand.setText("品牌："+getItem(position).getResource().getBrand());
        // Editable items show the manage button in six_three and all others in gray_7e. This needs
        // the status switch above to have run first.
        if (getItem(position).isIsedit()) {
            manager.setTextColor(context.getResources().getColor(R.color.six_three));
        }else {
            manager.setTextColor(context.getResources().getColor(R.color.gray_7e));
        }
        manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the button is tapped, so it reflects what the last bind
                // wrote. A non-editable item gets a toast and no callback.
                if (getItem(position).isIsedit()) {
                    if (clickListener != null) {
                        clickListener.managers(position);
                    }
                }else
                    ToastUtil.singleToast(context,"该状态下不能进行操作");
            }
        });
        // Record is offered for every status. It runs only when a listener was supplied.
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.record(position);
                }
            }
        });
        return convertView;

    }



    /**
     * Every callback receives the adapter position only, so the implementer looks up the item
     * itself.
     */
    public interface ClickListener {
        void managers(int position);
        void record(int position);
        void onItemClick(int position);
    }
}
