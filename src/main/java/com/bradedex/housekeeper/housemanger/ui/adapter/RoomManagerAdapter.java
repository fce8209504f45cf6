/*
 * Binds RoomManagerBean house entries into rows of a layout the caller picks, showing each house
 * number and its stock after the "剩余:" prefix.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;

import java.util.List;

public class RoomManagerAdapter extends BaseQuickAdapter<RoomManagerBean.HouseListBean,BaseViewHolder> {
    public RoomManagerAdapter(int layoutResId, List<RoomManagerBean.HouseListBean> data) {
        // The given layout must contain tv_room_name and tx_room_remaining, because convert looks
        // up both on every bind.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomManagerBean.HouseListBean item) {
        TextView tvRoomName = helper.itemView.findViewById(R.id.tv_room_name);
        TextView txRoomRemaining = helper.itemView.findViewById(R.id.tx_room_remaining);
        txRoomRemaining.setText("剩余:" + item.getStock());
        tvRoomName.setText(item.getHouseNo());
    }
}
