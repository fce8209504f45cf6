/*
 * Shows project names in a single-choice list where only the checked row displays its check icon.
 * The typeList holds one Checked or UnChecked entry per project, in the same order as list.
 * initData fills it from the starting position, changeCheck moves the mark and redraws, and
 * getView reads it to show or hide each icon.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectListViewAdapter extends BaseAdapter {

    /**
     * This must hold exactly list.size() entries in list order, because getView indexes it with
     * the same position it uses for list.
     */
    private List<Type> typeList = new ArrayList<>();
    private LayoutInflater inflater;
    private ArrayList<ProjectBean.DataBean.ProjectsBean> list;
    /**
     * The index of the checked row. A value outside 0 to size-1, such as -1, leaves every row
     * unchecked after initData.
     */
    private int check_position = 0;

    public ProjectListViewAdapter(Context context,
                                  ArrayList<ProjectBean.DataBean.ProjectsBean> list, int position) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.check_position = position;
        initData();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_items, null);
        }
        TextView lv_title = (TextView) convertView.findViewById(R.id.text);
        ImageView mImageView = BaseViewHolder.get(convertView, R.id.iv_check);
        View line = BaseViewHolder.get(convertView, R.id.line);
        lv_title.setText(list.get(position).getPname());
        // This hides the divider under the last row only. With 5 projects, position 4 satisfies 4
        // >= 4 and gets an invisible line, while positions 0 to 3 show it.
        if (position >= getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if (typeList.get(position) == Type.Checked) {
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public enum Type {
        Checked, UnChecked
    }

    /*
     * 点击Item切换显示图标
     */
    public void changeCheck(int position) {
        System.out.println("!!!" + position);
        // Clears every mark before setting the new one, so exactly one row stays checked. The
        // position must be within typeList, or set throws IndexOutOfBoundsException.
        for (int i = 0; i < typeList.size(); i++) {
            typeList.set(i, Type.UnChecked);
        }
        typeList.set(position, Type.Checked);
        check_position = position;
        notifyDataSetChanged();
    }

    /*
     * 初始化数组类型
     */
    public void initData() {
        // Appends one state per project without clearing first, so it yields a list matching list
        // only when typeList starts empty, as it does in the constructor.
        for (int i = 0; i < list.size(); i++) {
            if (i == check_position) {
                typeList.add(Type.Checked);
            } else {
                typeList.add(Type.UnChecked);
            }
        }
    }


}
