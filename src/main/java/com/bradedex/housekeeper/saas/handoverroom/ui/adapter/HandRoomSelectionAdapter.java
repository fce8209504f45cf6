/*
 * Feeds a list-style view from one of two sources, turning either into uniform key/value rows that
 * show only the value text. When the project list is non-null, its id/name pairs are used and the
 * device list is ignored. Otherwise device serial/name pairs are used. setInfoListBean rebuilds
 * the rows the same way and notifies the attached view.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class HandRoomSelectionAdapter extends BaseAdapter{
  private Context context;
  private LayoutInflater inflater;
  private List<KeyValueBean> infoList;

  public HandRoomSelectionAdapter(Context context, List<FindListDataBean.ProjectListDataBean> infoListBean, List<FindListDataBean.DeviceListDataBean> deviceListBean){
    this.context = context;
    inflater= LayoutInflater.from (context);

    // When the project list is non-null but empty, the result is empty, and the device list is
    // still not consulted.
    this.infoList = new ArrayList<>();
    if (infoListBean != null){
      for (FindListDataBean.ProjectListDataBean bean :infoListBean) {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey(bean.getProjectId());
        keyValueBean.setValue(bean.getProjectName());
        infoList.add(keyValueBean);
      }
    }else{
      // When infoListBean is null, deviceListBean must be non-null, or iterating it throws a
      // NullPointerException.
      for (FindListDataBean.DeviceListDataBean bean :deviceListBean) {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey(bean.getDeviceSerial());
        keyValueBean.setValue(bean.getDeviceName());
        infoList.add(keyValueBean);
      }
    }
  }

  public void setInfoListBean(List<FindListDataBean.ProjectListDataBean> infoListBean, List<FindListDataBean.DeviceListDataBean> deviceListBean){

    // A new list replaces the old one instead of clearing it, so rows built earlier stay
    // unchanged.
    this.infoList = new ArrayList<>();
    if (infoListBean != null){
      for (FindListDataBean.ProjectListDataBean bean :infoListBean) {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey(bean.getProjectId());
        keyValueBean.setValue(bean.getProjectName());
        infoList.add(keyValueBean);
      }
    }else{
      for (FindListDataBean.DeviceListDataBean bean :deviceListBean) {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey(bean.getDeviceSerial());
        keyValueBean.setValue(bean.getDeviceName());
        infoList.add(keyValueBean);
      }
    }

    // Makes the attached view query getCount and getView again for the new rows.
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
    // The id is just the position, so ids are not stable across a setInfoListBean call.
    return position;
  }

  /**
   * The holder is a field overwritten on every getView call and read only within that same call.
   */
  viewHolder holder;
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    if (convertView == null){
      // With a null parent, the root's layout_* attributes from the XML are not applied.
      convertView = inflater.inflate(R.layout.adapter_hand_room_selection,null);
      holder = new viewHolder();

      holder.value = (TextView) convertView.findViewById(R.id.hand_room_selection_value);

      // Caching the holder in the tag lets recycled rows skip findViewById.
      convertView.setTag(holder);
    }else{
      holder = (viewHolder) convertView.getTag();
    }

    // Only the value is displayed; callers get the key through getItem.
    holder.value.setText(infoList.get(position).getValue());

    return convertView;
  }

  public class viewHolder{
    TextView value;
  }

}
