/*
 * The photo grid of the inspection screens: one cell per taken photo (tap previews it, the corner
 * icon deletes it) and a last "add" cell that takes a new photo. Taps go to chooseListener with
 * the position and the action: 0 add, 1 delete, 2 preview.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class DecorationInspectionImgAdapter extends BaseAdapter {

    public interface chooseListener {
        void onChoose(int position, int type);
    }

    private Context context;
    private List<ImgBean> beans;
    private chooseListener listener;

    public DecorationInspectionImgAdapter(Context context, List<ImgBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (beans == null ? 0 : beans.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        return beans != null && position < beans.size() ? beans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_img_select, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        final boolean isAdd = getItem(position) == null;
        if (isAdd) {
            iv.setImageResource(R.drawable.fitment_addphoto);
            ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(((ImgBean) getItem(position)).getPath()).into(iv);
            ivDelete.setVisibility(View.VISIBLE);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, isAdd ? 0 : 2);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });
        return convertView;
    }
}
