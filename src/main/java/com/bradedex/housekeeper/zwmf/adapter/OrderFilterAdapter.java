/*
 * Shows filter options as selectable chips. Each chip is sized to a third of the screen width less
 * a fixed margin. setData writes the option name and switches the chip's background and text
 * colour from the bean's isChoose flag. Selection lives in the data beans, so the display changes
 * only when the caller updates those flags and the rows are bound again.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.sbxj.utils.ScreenUtil;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderFilterAdapter extends RecyclerArrayAdapter<OrderFilterBean.DataBean> {
    private Context context;

    public OrderFilterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<OrderFilterBean.DataBean> {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public DepotReviewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_zwmf_order_filter);
            ButterKnife.bind(this, this.itemView);
            // Width is (screen width - 72dp in pixels) / 3. For example, on a 1080px-wide screen
            // where dip2px turns 72dp into 216px, each chip is (1080 - 216) / 3 = 288px wide. The
            // height follows the text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 24 * 3)) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvContent.setLayoutParams(params);

        }

        @Override
        public void setData(OrderFilterBean.DataBean data) {
            super.setData(data);
            tvContent.setText(data.getName());
            // Both branches set the background and the colour, because a reused chip may still
            // carry the other state.
            if (data.isChoose()) {
                tvContent.setBackgroundResource(R.drawable.zwmf_order_choose);
                tvContent.setTextColor(Color.parseColor("#E53047"));
            } else {
                tvContent.setBackgroundResource(R.drawable.zwmf_order_no_choose);
                tvContent.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
