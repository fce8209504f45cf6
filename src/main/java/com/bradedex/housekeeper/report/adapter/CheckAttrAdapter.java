/*
 * Shows filter tags as rounded labels in an EasyRecyclerView adapter. Each label is painted from
 * its TagsBean's isChoose flag: red with white text when chosen, light grey with dark text
 * otherwise. A tap only forwards the label's data position to the onSelectInterFace callback, and
 * the adapter itself never changes isChoose.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CheckAttrAdapter extends RecyclerArrayAdapter<FilterBean.RowsBean.TagsBean> {
    private onSelectInterFace selectInterFace;

    public void setOnSeletInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    public interface onSelectInterFace {
        void select(int position);
    }

    public CheckAttrAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which inflates item_attributes.
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<FilterBean.RowsBean.TagsBean> {
        @BindView(R.id.tv_attribute)
        TextView tvAttribute;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_attributes
            );
            // Fills tvAttribute through the matching ViewBinding class, so it must run after super
            // has inflated itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(FilterBean.RowsBean.TagsBean observeMainBean) {
            super.setData(observeMainBean);
            // Both branches set the background and the text colour because a holder is reused
            // across tags and would otherwise keep the previous tag's look.
            if (observeMainBean.isChoose) {
                tvAttribute.setBackgroundResource(R.drawable.circle20_red);
                tvAttribute.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            } else {
                tvAttribute.setBackgroundResource(R.drawable.circle20_grayf9);
                tvAttribute.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
            }
            tvAttribute.setText(observeMainBean.tagName);
            tvAttribute.setOnClickListener(view -> {
                // Taps do nothing when the list holds fewer than two tags, and nothing when no
                // callback is set.
                if (getAllData() == null || getAllData().size() <= 1) {

                } else {
                    if (selectInterFace != null)
                        selectInterFace.select(getDataPosition());
                }
            });

        }
    }
}
