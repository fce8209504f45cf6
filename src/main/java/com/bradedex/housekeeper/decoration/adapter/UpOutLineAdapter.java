/*
 * Shows a list of UpDataBean records, each with a choose mark, an image-error label, a place, a
 * time, a pass or violation result and the first image. Each bean's int flags set the visibility
 * and drawables on every bind. The place text comes from its OutLineDataBean. Views are recycled
 * through a ViewHolder stored in the view's tag.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.UpDataBean;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.List;

public class UpOutLineAdapter extends BaseAdapter {

    private Context context;
    private List<UpDataBean> beans;

    public UpOutLineAdapter(Context context, List<UpDataBean> beans){
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView only runs when the list holds entries.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return beans != null ? beans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bean is read before the holder is prepared; a null element in the list would fail at the
        // next line.
        UpDataBean bean = (UpDataBean) getItem(position);
        OutLineDataBean outLineDataBean = bean.getOutLineDataBean();
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_line_data, null);
            holder.tv_house = convertView.findViewById(R.id.tv_house);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.iv_choose = convertView.findViewById(R.id.iv_choose);
            holder.tv_result = convertView.findViewById(R.id.tv_result);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_housename = convertView.findViewById(R.id.tv_housename);
            holder.tv_img_state = convertView.findViewById(R.id.tv_img_state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // chooseTag 0 shows the empty circle; any other value shows the checked circle.
        if (bean.getChooseTag() == 0){
            holder.iv_choose.setBackground(context.getResources().getDrawable(R.mipmap.no_circle));
        }else {
            holder.iv_choose.setBackground(context.getResources().getDrawable(R.mipmap.ok_circle));
        }

        // Only the value 1 shows the choose mark, so 0 or any other value hides it.
        if (bean.getShowChooseTag() == 1){
            holder.iv_choose.setVisibility(View.VISIBLE);
        }else {
            holder.iv_choose.setVisibility(View.GONE);
        }

        // Only the value 1 shows the image-error label.
        if (bean.getImgWrongTag() == 1){
            holder.tv_img_state.setVisibility(View.VISIBLE);
        }else {
            holder.tv_img_state.setVisibility(View.GONE);
        }

        // Without an OutLineDataBean the place, time and result views are cleared on this bind.
        if (outLineDataBean != null){
            // outTag 1 shows the building name under the bulid_no label; any other value shows the
            // house number under the zx_fjh label.
            if (outLineDataBean.getOutTag() == 1){
                holder.tv_house.setText(outLineDataBean.getBuildName());
                holder.tv_housename.setText(context.getResources().getString(R.string.bulid_no));
            }else {
                holder.tv_house.setText(outLineDataBean.getHouseNo());
                holder.tv_housename.setText(context.getResources().getString(R.string.zx_fjh));
            }
            holder.tv_time.setText(outLineDataBean.getCreatTime());
            // Result "1" shows 违章 and any other integer shows 合格; an empty result clears the text,
            // and a non-integer result makes parseInt throw.
            if (!StringUtils.isEmpty(outLineDataBean.getResult())){
                String setResult = "合格";
                int result = Integer.parseInt(outLineDataBean.getResult());
                if (result == 1){
                    setResult = "违章";
                }
                holder.tv_result.setText(setResult);
            }else {
                holder.tv_result.setText("");
            }

        }else {
            holder.tv_house.setText("");
            holder.tv_time.setText("");
            holder.tv_result.setText("");
        }

        // Only the first image path is loaded; with a null or empty list the image is cleared for
        // this row.
        if (bean.getImgs() != null && bean.getImgs().size() > 0){
            Glide.with(context).load(bean.getImgs().get(0)).into(holder.iv);
        }else {
            Glide.with(context).load((String) null).into(holder.iv);
        }

        return convertView;
    }

    class ViewHolder{
        TextView tv_house;
        ImageView iv_choose;
        ImageView iv;
        TextView tv_result;
        TextView tv_time;
        TextView tv_housename;
        TextView tv_img_state;
    }

}
