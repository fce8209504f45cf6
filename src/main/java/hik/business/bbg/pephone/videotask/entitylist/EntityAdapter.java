/*
 * Binds task entities into a letter-indexed list, showing each entity's name with the current
 * search key highlighted, a status label and a completion percentage. Tapping a row opens the
 * matching screen. The status code picks the label, background and button text. Together with the
 * task's exec type, it also picks where a tap leads. Finished entities open a detail screen and
 * all others open a play screen; exec type 1 leads to the scene versions and types 2 or 3 to the
 * plain ones. The same adapter serves both the full list and the search results.
 */
package hik.business.bbg.pephone.videotask.entitylist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskEntityListBean;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortRecyclerViewAdapter;
import hik.business.bbg.pephone.videotask.detail.VideoTaskDetailActivity;
import hik.business.bbg.pephone.videotask.detail.VideoTaskSceneDetailActivity;
import hik.business.bbg.pephone.videotask.play.VideoTaskPlayActivity;
import hik.business.bbg.pephone.videotask.play.VideoTaskScenePlayActivity;

import java.util.List;

class EntityAdapter extends BaseSortRecyclerViewAdapter<VideoTaskEntityListBean, EntityViewHolder> {

    private VideoTaskListBean mTask;
    /**
     * Empty by default, so rows bind without highlighting until a key is set.
     */
    private String mHighLightKey = "";
    private Context mContext;

    EntityAdapter(Context context, @NonNull List<VideoTaskEntityListBean> dateList, VideoTaskListBean task) {
        super(context, dateList);
        mTask = task;
        mContext = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.pephone_videotask_item_entity;
    }

    @Override
    public EntityViewHolder getViewHolder(View itemView, int viewType) {
        return new EntityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        VideoTaskEntityListBean videoTaskEntityListBean = mDatas.get(position);
        holder.tvName.setText(videoTaskEntityListBean.getSubTaskName());
        BBGStringUtil.autoSplitTextAndPost(holder.tvName);
        BBGStringUtil.highLight(holder.tvName, mHighLightKey);
        holder.tvState.setText(videoTaskEntityListBean.getStatusName());
        // The percent is shown as a plain number followed by a percent sign, for example 75
        // becomes "75%".
        holder.tvPercent.setText(videoTaskEntityListBean.getPercent() + "%");

        // Each branch overwrites the state text set above with a fixed label, so the label depends
        // only on the status code: 1 is in progress, 2 is completed, and anything else is not
        // started.
        switch (videoTaskEntityListBean.getStatus()) {
            case 1:
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_ing);
                holder.tvState.setText("进行中");
                holder.tvGo.setText(R.string.pephone_videotask_continue);
                break;
            case 2:
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_finish);
                holder.tvState.setText("已完成");
                holder.tvGo.setText(R.string.pephone_videotask_detail);
                break;
            default:
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_notstarted);
                holder.tvState.setText("未开始");
                holder.tvGo.setText(R.string.pephone_videotask_start);
                break;
        }
        // The row's position is stored as its tag so the single shared click listener can find the
        // bean. It is refreshed on every bind, so a recycled view always points at its current
        // row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        initLetter(holder, position);
    }

    /**
     * 设置高亮关键字
     *
     * @param key 关键字
     */
    public void setHighLightKey(String key) {
        // Does not refresh the list by itself; the new key takes effect when rows are next bound.
        mHighLightKey = key;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    private View.OnClickListener onClickListener = view -> {
        VideoTaskEntityListBean bean = mDatas.get((Integer) view.getTag());
        // Status 2 leads to a detail screen and any other status leads to a play screen. Within
        // each branch, an exec type other than 1, 2 or 3 matches no case, and the tap does
        // nothing.
        if (bean.getStatus() == 2) {
            //详情
            switch (mTask.getExecType()) {
                case 2:
                case 3:
                    VideoTaskDetailActivity.startActivity(mContext, bean.getUuid(), mTask.getTaskName(),
                            bean.getSubTaskName(), mTask.getScoreModel());
                    break;
                case 1:
                    VideoTaskSceneDetailActivity.startActivity(mContext, bean.getUuid(), mTask.getTaskName(),
                            bean.getSubTaskName(), mTask.getScoreModel());
                    break;
            }
        } else {
            //执行
            switch (mTask.getExecType()) {
                case 2:
                case 3:
                    VideoTaskPlayActivity.go(mContext, bean.getSubTaskName(), bean.getUuid(), bean.getOrgUuid(),
                            mTask.getScoreModel(), mTask.getTotalScore());
                    break;
                case 1:
                    VideoTaskScenePlayActivity.go(mContext, bean.getSubTaskName(), bean.getUuid(), bean.getOrgUuid(),
                            mTask.getScoreModel(), mTask.getTotalScore());
                    break;
            }
        }
    };
}
