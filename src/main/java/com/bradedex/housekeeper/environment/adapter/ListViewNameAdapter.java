/*
 * A single-choice list of NameBean.DataBean texts that marks the chosen row with a check icon.
 * typeList mirrors the data list index for index and is built once from choose. changeCheck resets
 * every entry, marks the new one and redraws. getItem returns nothing, so a caller reads the
 * chosen entry from its own list using the position.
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
import com.bradedex.housekeeper.environment.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class ListViewNameAdapter extends BaseAdapter {

	private List<NameBean.DataBean> list;
	/**
	 * One Checked or UnChecked entry per data index, created only in initData. The data list
	 * therefore must not grow or shrink after construction.
	 */
	private List<Type> typeList = new ArrayList<Type>();
	/**
	 * The starting checked index. A choose value that is negative or beyond the list marks no row.
	 */
	private int check_position=0;

	private LayoutInflater inflater;

	public ListViewNameAdapter(Context context, List<NameBean.DataBean> list,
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
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root layout params from lv_items are not applied.
			convertView = inflater.inflate(R.layout.lv_items, null);

		}
		TextView choose_txt = (TextView) convertView.findViewById(R.id.text);
		ImageView iv_check = BaseViewHolder.get(convertView,R.id.iv_check);
		View v = BaseViewHolder.get(convertView,R.id.line);
		choose_txt.setText(list.get(position).getText());
		// The separator is hidden only on the final row. With a list of 3 items, position 2 hides
		// it.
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
	 * Clearing first guarantees exactly one Checked entry. An out-of-range position throws from
	 * set and leaves every row unchecked.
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
	 * Only appends, so a second call would double typeList. The constructor calls it once on the
	 * empty list.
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
