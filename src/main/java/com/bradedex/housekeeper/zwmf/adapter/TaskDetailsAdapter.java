/*
 * Binds each task item into a row showing its name, a count, its address and a status badge, and
 * sends taps on three of the row's views to one callback. The adapter keeps page-wide state that
 * every row reads while it is bound: inspection or maintenance mode, the task status and a user
 * id. The owner must set that state before the list is filled or refreshed.
 * DepotReviewHolder.setData resets and recomputes every visibility and colour, so a recycled row
 * never keeps a previous item's look. Clicks go through xxInterFace with the tapped view and the
 * item's current data position.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TaskDetailsAdapter extends RecyclerArrayAdapter<TaskDetailBean.DataBean.ListBean> {
    /**
     * Only chooses the badge wording: true gives the inspection labels and false the maintenance
     * labels. It is fixed at construction.
     */
    private boolean isInspection;;
    private xxInterFace xxInterfaceListener;
    /**
     * Shared by all rows, and only the value 0 lets the code icon appear. It is read at bind time,
     * so a change shows only on rows bound after it.
     */
    private int taskStatus;
    /**
     * Any non-empty value allows the code icon; null and an empty string both hide it.
     */
    private String userId;
    private Context context;

    public TaskDetailsAdapter(Context context, boolean isInspection) {
        super(context);
        this.isInspection = isInspection;
        this.context = context;
    }

    /**
     * Every view type gets the same holder, so the adapter has a single row layout.
     */
    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    /**
     * Replaces any earlier listener. With no listener set, taps on the row's clickable views do
     * nothing.
     */
    public void xxInterfaceListener(xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public class DepotReviewHolder extends BaseViewHolder<TaskDetailBean.DataBean.ListBean> {
        @BindView(R.id.tv_look_map)
        TextView tvLookMap;
        @BindView(R.id.img)
        ImageView img;
        @BindView(com.housekeeper.community.R.id.iv_code)
        ImageView ivCode;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_useAddress)
        TextView tvUseAddress;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so it has to run after the
         * super call has set itemView. setData relies on all eight fields being present.
         */
        public DepotReviewHolder(ViewGroup group) {
            super(group, R.layout.item_task_details);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(TaskDetailBean.DataBean.ListBean bean) {
            super.setData(bean);
            tvName.setText(bean.getName());
            // An isGroup value of 1 shows the member device count; any other value shows the
            // check-item count in a second colour. Concatenating with an empty string turns the
            // count into text, because a bare int passed to setText would be read as a string
            // resource id.
            if (bean.getIsGroup() == 1) {
                tvType.setText("设备数量：");
                tvNum.setText(bean.getGroupCount() + "");
                tvNum.setTextColor(Color.parseColor("#333333"));
            } else {
                tvType.setText("检查项目：");
                tvNum.setText(bean.getCheckSize() + "");
                tvNum.setTextColor(Color.parseColor("#489DEA"));
            }
            // The address id is appended after a dash only when it is non-empty. Address "B1" with
            // id "12" shows "B1-12"; with a null or empty id it shows just "B1".
            tvUseAddress.setText(bean.getUseAddress() + (!TextUtils.isEmpty(bean.getUseAddressId()) ? "-" + bean.getUseAddressId() : ""));
            // A non-empty matter code shows img and recolours the name. INVISIBLE rather than GONE
            // keeps the image's space, so names stay aligned across rows.
            if (!TextUtils.isEmpty(bean.getMatterCode())) {
                img.setVisibility(View.VISIBLE);
                tvName.setTextColor(Color.parseColor("#D71438"));
            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
                img.setVisibility(View.INVISIBLE);
            }
            // The map link needs both coordinates; if either one is null or empty, the link is
            // removed from the layout.
            if (!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {
                tvLookMap.setVisibility(View.VISIBLE);
            } else {
                tvLookMap.setVisibility(View.GONE);
            }
            // The icon is hidden first so a recycled row never keeps it. The branches below turn
            // it on only when status is 0, groupType is 1, taskStatus is 0 and userId is
            // non-empty. For example, status 0, groupType 1 and taskStatus 2 leave it hidden.
            ivCode.setVisibility(View.GONE);
            // Only 0 counts as pending; every other status value, including negatives, takes the
            // done branch.
            int status = bean.getStatus();
            if (status == 0) {//待检查、待审核
                if (isInspection) {
                    tvStatus.setText("待巡检");
                } else {
                    tvStatus.setText("待维保");
                }
                tvStatus.setTextColor(Color.parseColor("#EC961D"));
                tvStatus.setBackgroundResource(R.drawable.zwmf_task_details_daixunjain);
                if (bean.getGroupType() == 1) {//是联合设备
                    if (taskStatus == 0) {//计划未开始
                        if (!TextUtils.isEmpty(getUserId())) {
                            ivCode.setVisibility(View.VISIBLE);
                        } else {
                            ivCode.setVisibility(View.GONE);
                        }
                    } else {
                        ivCode.setVisibility(View.GONE);
                    }
                } else {
                    ivCode.setVisibility(View.GONE);
                }
            } else {//已检查
                if (isInspection) {
                    tvStatus.setText("已巡检");
                } else {
                    tvStatus.setText("已维保");
                }
                tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                tvStatus.setBackgroundResource(R.drawable.zwmf_task_details_yixunjain);
            }
            // Listeners are set on every bind and call getDataPosition at click time, so the
            // reported position follows the item after inserts or removals above it. All three
            // views share one callback, so the receiver must tell them apart by the view passed
            // in.
            ivCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.xx(v, getDataPosition());
                    }
                }
            });
            tvLookMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.xx(v, getDataPosition());
                    }
                }
            });
            tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.xx(v, getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * One callback for every clickable child of a row: view is the tapped view and pos is the
     * item's data position at tap time.
     */
    public interface xxInterFace {
        void xx(View view, int pos);
    }
}
