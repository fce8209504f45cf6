/*
 * A single-choice list of OperatorBean names with a check mark on the chosen row. typeList runs
 * parallel to the data list and is built once from the initial choice. changeCheck then moves the
 * mark by clearing every entry, marking one and redrawing. getItem and getItemId carry no data, so
 * callers read the chosen bean from their own list by position.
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
import com.bradedex.housekeeper.environment.bean.OperatorBean;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {

	private ArrayList<OperatorBean> list;
	/**
	 * Holds one Checked or UnChecked entry per list index. It is filled only in initData, so the
	 * list must keep its size after construction.
	 */
	private List<Type> typeList = new ArrayList<Type>();
	/**
	 * The index that starts out checked. A choose value outside the list leaves every row
	 * unchecked.
	 */
	private int check_position=0;

	private LayoutInflater inflater;

	public ListViewAdapter(Context context, ArrayList<OperatorBean> list,
			int choose) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.check_position = choose;
		initData();
	}

	public enum Type {
		Checked, UnChecked
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public OperatorBean getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the root view's own layout params are not applied.
			convertView = inflater.inflate(R.layout.lv_items, null);

		}
		TextView choose_txt = (TextView) convertView.findViewById(R.id.text);
		ImageView iv_check = BaseViewHolder.get(convertView,R.id.iv_check);
		View v = BaseViewHolder.get(convertView,R.id.line);
		choose_txt.setText(list.get(position).getName());
		// The divider is hidden only on the last row. With 4 items, only position 3 hides it.
		if (position >= getCount()-1) {
			v.setVisibility(View.INVISIBLE);
		}else{
			v.setVisibility(View.VISIBLE);
		}
		if(typeList.get(position) == Type.Checked){
			iv_check.setVisibility(View.VISIBLE);
		}else{
			iv_check.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * The position must be a valid index, or typeList.set throws IndexOutOfBoundsException after
	 * all entries have already been cleared.
	 */
	public void changeCheck(int position) {
		System.out.println("!!!" + position);
		for (int i = 0; i < typeList.size(); i++) {
			typeList.set(i, Type.UnChecked);
		}
		typeList.set(position, Type.Checked);
		check_position=position;
		notifyDataSetChanged();

	}
	/**
	 * Appends one entry per item, so it expects typeList to be empty, as it is when the
	 * constructor calls it.
	 */
	public void initData(){
		for (int i = 0; i < list.size(); i++) {
			if (i ==check_position ) {
				typeList.add(Type.Checked);
			} else {
				typeList.add(Type.UnChecked);
			}
		}
	}

}
