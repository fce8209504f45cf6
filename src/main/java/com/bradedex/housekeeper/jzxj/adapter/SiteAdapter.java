/*
 * Shows inspection items as rows, each with a qualified and an unqualified label. setData fills
 * the item content and its review text, then colours each label from the bean's two flags. It
 * routes taps to the qualified and unqualified callbacks set through xxInterfaceListener. The
 * adapter only reports the tapped position and changes no bean itself, so the labels change colour
 * only when setData runs again with new flags.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SiteAdapter extends RecyclerArrayAdapter<SiteBean.ResultBean> {

    private Context context;
    /**
     * Null until xxInterfaceListener is called; taps before that are ignored.
     */
    private xxInterFace listener;

    public SiteAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    public class ChooseImgHolder extends BaseViewHolder<SiteBean.ResultBean>{
        @BindView(R.id.view) View view;
        @BindView(R.id.tv_qualified) TextView tvQualified;
        @BindView(R.id.tv_Unqualified) TextView tvUnqualified;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv1) TextView tv1;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent,R.layout.item_site);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(SiteBean.ResultBean bean) {
            super.setData(bean);

            tvName.setText(bean.getTaskItemContent());
            // The review text goes into tv1 unchanged.
            tv1.setText(bean.getTaskItemReviewIso());

            // A selected label is drawn white on red_bg_6 and an unselected one black_3 on
            // bg_f3_6. The two flags are read separately, so both labels, or neither, show as
            // selected when the bean holds that state.
            if(bean.isQualified()){
                // Colours are resolved through the adapter's context via ContextCompat.getColor.
                tvQualified.setTextColor(ContextCompat.getColor(context,R.color.white));
                tvQualified.setBackgroundResource(R.drawable.red_bg_6);
            }else{
                tvQualified.setTextColor(ContextCompat.getColor(context,R.color.black_3));
                tvQualified.setBackgroundResource(R.drawable.bg_f3_6);
            }

            // Both branches set colour and background together, since a recycled holder keeps the
            // previous row's styling.
            if(bean.isUnqualified()){
                tvUnqualified.setTextColor(ContextCompat.getColor(context,R.color.white));
                tvUnqualified.setBackgroundResource(R.drawable.red_bg_6);
            }else{
                tvUnqualified.setTextColor(ContextCompat.getColor(context,R.color.black_3));
                tvUnqualified.setBackgroundResource(R.drawable.bg_f3_6);
            }

            // The listener is checked at tap time, so one registered after binding still gets
            // taps, and the position comes from getDataPosition at that moment.
            tvQualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.qualified(getDataPosition());
                    }
                }
            });

            tvUnqualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.unqualified(getDataPosition());
                    }
                }
            });

        }
    }

    /**
     * qualified and unqualified each get the data-list position of the tapped row.
     */
    public interface xxInterFace{
        void qualified(int position);

        void unqualified(int position);
    }
}
