/*
 * Feeds an AdapterView with image cells: each string in the list goes to Glide, which loads it
 * into the cell's ImageView and shows icon_main_lib while loading and on error. Cells are reused
 * through a ViewHolder kept as the view's tag. A tap on an image reports that cell's position to
 * the registered listener.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.housemanger.R;

import java.util.ArrayList;
import java.util.List;

public class ConstractAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<String> list=new ArrayList<>();

    public ConstractAdapter(Context context,List<String> list) {
		this.mContext = context;
		this.list=list;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The count follows the list given to the constructor, which is kept as is rather than
		// copied, so later changes to that list show after notifyDataSetChanged.
		return list.size();
	}


	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	ViewHolder holder;
    OnClickImageListener listener;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = inflater.inflate(R.layout.item_contract_grid, null);
			holder = new ViewHolder();
			holder.imgPicture = (ImageView) convertView.findViewById(R.id.imgPicture);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
     			Glide.with(mContext)
        				.load(list.get(position))
        		.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.icon_main_lib).placeholder(R.drawable.icon_main_lib))
        				.into(holder.imgPicture);
        // The listener is set again on every call so a recycled cell reports its current position,
        // not the one it was created for. With no listener set, taps do nothing.
        holder.imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemImage(position);
                }
            }
        });
		return convertView;
	}

	class ViewHolder {
		ImageView imgPicture;
	}
	public void setOnClickImageListener(OnClickImageListener listener){
        this.listener=listener;
    }

    public interface OnClickImageListener{
        void onItemImage(int position);
    }
}
