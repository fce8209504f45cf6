/*
 * Displays LED message history rows. Each LedHistoryBean fills the title, user, device names,
 * message, creation time and project name. A bottom divider appears only on the row holding the
 * last item. The holder binds its views once at construction, and setData rewrites every text on
 * each reuse.
 */
package com.bradedex.housekeeper.led.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.led.bean.LedHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LedHistoryAdapter extends RecyclerArrayAdapter<LedHistoryBean> {

    public LedHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LedHistoryHolder(parent);
    }

    public class LedHistoryHolder extends BaseViewHolder<LedHistoryBean> {

        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_device)
        TextView tvDevice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.line_bottom)
        View lineBottom;

        public LedHistoryHolder(ViewGroup parent) {
            super(parent, R.layout.item_led_history);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LedHistoryBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvUser.setText(data.getUserName());
            tvDevice.setText(data.getDeviceNames());
            tvContent.setText(data.getMessage());
            tvTime.setText(data.getCreateTime());
            tvProjectName.setText(data.getProjectName());
            // Only the last item shows the bottom line
            if (getDataPosition() == getAllData().size() - 1) {
                lineBottom.setVisibility(View.VISIBLE);
            } else {
                lineBottom.setVisibility(View.GONE);
            }
        }
    }
}
