/*
 * Feeds a list of ImgBean entries into an AdapterView, one image cell per entry, with Glide
 * loading each entry's path into the cell's image view. Cells are recycled through a ViewHolder
 * kept in the view's tag, so the two image views are looked up only when a cell is first inflated
 * and are reused on later binds.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.ImgBean;

import java.util.List;

public class ImgAdapter extends BaseAdapter {

    private Context context;
    private List<ImgBean> beans;

    public ImgAdapter(Context context, List<ImgBean> beans){
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans == null ? null : beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_img_select, null);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            holder.iv = convertView.findViewById(R.id.iv);
            // Storing the holder as the tag lets the else branch reuse a recycled convertView
            // without another findViewById.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImgBean imgBean = (ImgBean) getItem(position);

        Glide.with(context).load(imgBean.getPath()).into(holder.iv);
        // The delete icon is hidden on every bind, recycled cells included, so this adapter only
        // ever displays images.
        holder.iv_delete.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder{
        ImageView iv_delete;
        ImageView iv;
    }

}
