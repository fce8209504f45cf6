/*
 * Shows attribute values as pill-shaped labels: red with white text when isChecked is set, light
 * grey with dark text otherwise. A tap reports the item's data position to the onSelectInterFace
 * listener. The adapter never changes isChecked itself, so the highlight moves only once the data
 * is updated and the item is bound again.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewCheckAttrAdapter extends RecyclerArrayAdapter<NodeActionBean.ValueListBean> {

    /**
     * Stays null until setOnSeletInterfaceListener is called; until then taps do nothing.
     */
    private onSelectInterFace selectInterFace;

    public void setOnSeletInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    public NewCheckAttrAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }


    /**
     * Binds tvAttribute in its constructor, then restyles and relabels it on every setData,
     * because a recycled holder carries the previous item's look.
     */
    public class CheckAttrituesHolder extends BaseViewHolder<NodeActionBean.ValueListBean> {

        @BindView(R.id.tv_attribute)
        TextView tvAttribute;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_attributes);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(NodeActionBean.ValueListBean bean) {
            super.setData(bean);
            if (bean.isChecked) {
                tvAttribute.setBackgroundResource(R.drawable.circle20_red);
                tvAttribute.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            } else {
                tvAttribute.setBackgroundResource(R.drawable.circle20_grayf9);
                tvAttribute.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
            }

            tvAttribute.setText(bean.name);

            tvAttribute.setOnClickListener(view -> {
                // With one item or none, taps are not reported at all; a listener is also
                // optional.
                if (getAllData() != null && getAllData().size() > 1) {
                    if (selectInterFace != null) {
                        selectInterFace.select(getDataPosition());
                    }
                }
            });

        }
    }


    /**
     * Receives the position of the tapped label within the adapter's data list.
     */
    public interface onSelectInterFace {
        void select(int position);
    }

}
