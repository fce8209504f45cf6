/*
 * Shows one search text per row in a ListView through MyBaseAdapter. setClickItem stores an index
 * and redraws the list.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;

public class SearchAdapter extends MyBaseAdapter<String> {

    /**
     * Starts at -1, meaning no item has been set. setClickItem overwrites it and calls
     * notifyDataSetChanged, so every visible row is rebound.
     */
    private int positions = -1;

    public void setClickItem(int item) {
        this.positions = item;
        notifyDataSetChanged();
    }

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, null);
        }
        TextView mTextView = BaseViewHolder.get(convertView, R.id.search_content);
        mTextView.setText(getItem(position));

        return convertView;
    }
}
