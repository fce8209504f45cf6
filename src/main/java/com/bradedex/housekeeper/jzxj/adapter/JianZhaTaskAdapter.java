/*
 * Shows a paged list of task rows in a RecyclerView through EasyRecyclerView's
 * RecyclerArrayAdapter. OnCreateViewHolder creates one ChooseImgHolder per row, and the library
 * calls its setData with that row's ListBean to fill it. The holder picks a pending or finished
 * layout from taskStatus. It wires the two action labels to the single callback registered through
 * xxInterfaceListener. The callback gets only the row's data position, so the host looks the bean
 * up in the adapter's own list.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class JianZhaTaskAdapter extends RecyclerArrayAdapter<TaskBean.PageBeanBean.ListBean> {

    private Context context;
    private xxInterFace listener;

    /**
     * Holds one listener; a later call replaces it, and passing null silences taps, because each
     * tap checks the field when it happens rather than when the row was bound.
     */
    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    public JianZhaTaskAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType is not used.
        return new ChooseImgHolder(parent);
    }

    public class ChooseImgHolder extends BaseViewHolder<TaskBean.PageBeanBean.ListBean>{
        @BindView(R.id.view) View view;
        @BindView(R.id.tv_taskName) TextView tvTaskName;
        @BindView(R.id.img_status) ImageView imgStatus;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_projectName) TextView tvProjectName;
        @BindView(R.id.tv_zoneName) TextView tvZoneName;
        @BindView(R.id.tv_taskScore) TextView tvTaskScore;
        @BindView(R.id.rl_yiwancheng) RelativeLayout rlYiwancheng;
        @BindView(R.id.rl_weiwancheng) RelativeLayout rlWeiwancheng;
        @BindView(R.id.tv_look) TextView tvLook;
        @BindView(R.id.tv_next) TextView tvNext;

        public ChooseImgHolder(ViewGroup parent) {
            // super inflates item_jianzha_task into parent, and bind must follow at once so every
            // @BindView field is set from itemView before setData first runs.
            super(parent,R.layout.item_jianzha_task);
            ButterKnife.bind(this,itemView);
        }


        @Override
        public void setData(TaskBean.PageBeanBean.ListBean bean) {
            super.setData(bean);
            // Only status 0 counts as pending: it shows the not-done block and hides the done one,
            // while any other value, e.g. 1, takes the else branch. Both branches set both blocks
            // because a recycled holder keeps the visibility of the row it showed before.
            if(bean.getTaskStatus() == 0){
                imgStatus.setImageResource(R.mipmap.ic_daiwanc);
                rlWeiwancheng.setVisibility(View.VISIBLE);
                rlYiwancheng.setVisibility(View.GONE);
            }else{
                rlWeiwancheng.setVisibility(View.GONE);
                rlYiwancheng.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.mipmap.ic_yiwanc);
            }
            tvTaskName.setText(bean.getTaskName());
            tvProjectName.setText(bean.getProjectName());
            // The score is joined with the unit 分, e.g. 85 gives "85分".
            tvTaskScore.setText(bean.getTaskScore()+"分");
            tvZoneName.setText(bean.getZoneName());
            // Start and end times are joined with " 至 ", e.g. "08:00" and "10:00" give "08:00 至
            // 10:00".
            tvTime.setText(bean.getTaskStartTime() + " 至 " + bean.getTaskEndTime());

            // The listeners are replaced on every bind, and getDataPosition is read at tap time,
            // so the reported position is that of the row the holder currently shows.
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.xx(getDataPosition());
                    }
                }
            });

            // Reports through the same xx callback as tvLook, with the same position.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.xx(getDataPosition());
                    }
                }
            });

        }
    }

    /**
     * Contract for row taps: position is an index into the adapter's data list.
     */
    public interface xxInterFace{
        void xx(int position);
    }
}
