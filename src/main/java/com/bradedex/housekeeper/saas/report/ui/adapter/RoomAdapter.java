/*
 * Supplies the rows of an Android list view, each showing one room's name from a list of
 * HouseMsgBean.ListObjBean. setData swaps in a whole new list and tells the view to redraw, and
 * getView reuses recycled rows through a holder kept as each row's tag.
 */
package com.bradedex.housekeeper.saas.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseAdapter {

   
    /**
     * The constructor's list replaces this one, and getCount and getView read it directly, so its
     * size bounds the positions the view will ask for.
     */
    List<HouseMsgBean.ListObjBean> infoList = new ArrayList<>();
    Context mContext;
    LayoutInflater inflater;
    ViewHoler holer;

    public RoomAdapter(Context context,List<HouseMsgBean.ListObjBean> data){
        infoList = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    public void setData(List<HouseMsgBean.ListObjBean> data) {
        infoList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            // A row is inflated only when no recycled one is passed in, and the tagged holder lets
            // later calls skip findViewById.
            itemView = inflater.inflate(R.layout.adapter_room_list, null);
            holer = new ViewHoler();
            holer.room_list_name = (TextView) itemView.findViewById(R.id.room_list_name);
            itemView.setTag(holer);
        } else {
            holer = (ViewHoler) itemView.getTag();
        }

        // The position indexes straight into the list last given by setData or the constructor.
        final HouseMsgBean.ListObjBean roomInfo = infoList.get(position);
        holer.room_list_name.setText(roomInfo.getName());
        return itemView;
    }

    class ViewHoler {
         TextView  room_list_name;
    }
    
}
