/*
 * Shows category children of an InformationBean as tappable rows from item_information_item, each
 * with an image and a name. The base adapter creates a ViewHolder that caches the ImageView and
 * the TextView, and each bind passes getItem(position) to setData. setData loads the image through
 * Glide and forwards taps on the whole row to the adapter's mOnItemClickListener.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.InformationBean;
import com.bradedex.housekeeper.R;

public class InformationItemAdapter extends AFinalRecyclerViewAdapter<InformationBean.DataBean.ResultDataBean.ChildrenBean, InformationItemAdapter.ViewHolder>{

    public InformationItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_item,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));

    }

    public class ViewHolder extends BaseRecyclerViewHolder{


        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.iv_item_infromation);
            textView = (TextView)itemView.findViewById(R.id.tv_item_information_name);
        }

        public void setData(final int position, final InformationBean.DataBean.ResultDataBean.ChildrenBean item){

            // Glide loads getCategoryImgUrl into imageView; icon_main_lib is shown while the load
            // runs and stays in place if it fails.
            Glide.with(m_Context)
                    .load(item.getCategoryImgUrl())
                    .placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib)
                    .into(imageView);

            // The "" prefix turns a null category name into the text "null".
            textView.setText(""+item.getCategoryName());
            // The click target is the whole itemView; the listener receives the tapped view, the
            // captured position and the category item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
