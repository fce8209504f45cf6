/*
 * Binds patrol record beans into the rows of the record list. Each row shows the organization
 * name, highlighted when a search key is set, and an HTML score line. It then fills the type,
 * sub-name, state and four corner labels according to the patrol type. Video and spot records show
 * people and the patrol time. Picture records show picture counts, and task records show the task
 * name, status, problem counts and submit time.
 */
package hik.business.bbg.pephone.detail.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 实现功能：巡查记录的列表
 */

class DetailRecordAdapter extends BaseRecyclerViewAdapter<DetailRecordListBean, DetailRecordAdapter.VH> {
    private SimpleDateFormat mServerFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat mAppFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
    /**
     * Current search keyword; the empty default means names are shown without highlighting.
     */
    private String mHighLightKey = "";

    DetailRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the key, so rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setHighLightKey(String highLightKey) {
        mHighLightKey = highLightKey;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it, which RecyclerView does itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_detail_item_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only position 0 gets a 12dp top margin. Every other position resets its margins to zero,
        // because a recycled holder may still carry the first row's margin.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            if (position == 0) {
                params.setMargins(0, SizeUtils.dp2px(12), 0, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(params);
        }
        DetailRecordListBean item = getItem(position);

        holder.tvName.setText(item.getOrgName());//有highlight就highlight

        // Highlighting runs only for a non-empty key and works on the name already set on tvName.
        if (!TextUtils.isEmpty(mHighLightKey)) {
            BBGStringUtil.highLight(holder.tvName, mHighLightKey);
        }
        // The score resource is formatted with the score and then parsed as HTML, so markup in the
        // resource can style the number.
        holder.tvScore.setText(Html.fromHtml(mContext.getString(R.string.pephone_detail_list_score, item.getScore())));

        // A record without a patrol type keeps only the name and score set above; the
        // type-specific labels are cleared first, since a recycled holder may still show them.
        holder.tvScore.setVisibility(View.VISIBLE);
        holder.tvPatrolType.setText("");
        holder.tvSubName.setVisibility(View.GONE);
        holder.tvState.setVisibility(View.GONE);
        holder.tvLeftTop.setText("");
        holder.tvLeftBottom.setText("");
        holder.tvRightTop.setText("");
        holder.tvRightBottom.setText("");
        if (item.getPatrolType() == null) {
            return;
        }
        // Each branch sets the visibility of tvScore, tvSubName and tvState explicitly, because a
        // recycled holder may have shown a record of another type.
        switch (item.getPatrolType()) {
            case "videoPatrol":

                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPatrolType.setText(R.string.pephone_video);
                holder.tvSubName.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);

                holder.tvLeftTop.setText(mContext.getString(R.string.pephone_detail_list_patrolitem, item.getItemName()));
                holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, item.getPatrolUserName()));
                holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_reformer, item.getReformUserName()));
                holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_time, formatTime(item.getPatrolTime())));
                break;
            case "spotPatrol"://线下巡查
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPatrolType.setText(R.string.pephone_offline);
                holder.tvSubName.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);

                holder.tvLeftTop.setText(mContext.getString(R.string.pephone_detail_list_patrolitem, item.getItemName()));
                holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, item.getPatrolUserName()));
                holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_reformer, item.getReformUserName()));
                holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_time, formatTime(item.getPatrolTime())));
                break;
            case "picturePatrol"://图片巡查
                // INVISIBLE rather than GONE hides the score but keeps its space, so picture rows
                // stay aligned with the others.
                holder.tvScore.setVisibility(View.INVISIBLE);
                holder.tvPatrolType.setText(R.string.pephone_image);
                holder.tvSubName.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);

                // Picture rows use the corner slots for counts: pictures browsed at top left and
                // the evaluate count, labelled as not passed, at top right.
                holder.tvLeftTop.setText(mContext.getString(R.string.pephone_detail_list_count_picture_browsed, item.getPreviewCount()));
                holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, item.getPatrolUserName()));
                holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_count_picture_not_pass, item.getEvaluateCount()));
                holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_time, formatTime(item.getPatrolTime())));
                break;
            case "pictureTaskPatrol"://图片任务巡查
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPatrolType.setText(R.string.pephone_imagetask);

                // Task rows show the task name under the organization and the bean's task status
                // text as it is.
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(item.getTaskStatus());
                holder.tvSubName.setText(item.getTaskName());//图片任务显示taskName

                // Task rows show problem counts in place of the patrol item and reformer, and use
                // the submit time rather than the patrol time.
                holder.tvLeftTop.setText(mContext.getString(R.string.pephone_detail_list_count_problem_total, item.getProblemNum()));
                holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, item.getPatrolUserName()));
                holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_count_problem_need_reformation, item.getNeedReformNum()));
                holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_submit_time, formatTime(item.getSubmitTime())));
                break;
            case "videoTaskPatrol"://视频任务巡查
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPatrolType.setText(R.string.pephone_videotask);

                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(item.getTaskStatus());
                holder.tvSubName.setText(item.getTaskName());//视频任务显示taskName

                holder.tvLeftTop.setText(mContext.getString(R.string.pephone_detail_list_count_problem_total, item.getProblemNum()));
                holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, item.getPatrolUserName()));
                holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_count_problem_need_reformation, item.getNeedReformNum()));
                holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_submit_time, formatTime(item.getSubmitTime())));
                break;
            default:
                break;
        }
    }

    /**
     * 格式化时间
     */
    private String formatTime(String time) {

        // Removes every tab and reformats the server time for display. A time that does not
        // parse is returned as it is, and a null time is returned as an empty string.
        try {
            time = mAppFormat.format(mServerFormat.parse(time.replace("\t", "")));
        } catch (Exception e) {
        }

        return time == null ? "" : time;
    }

    /**
     * Holds the row's nine TextViews, looked up once when the holder is created so that binding
     * does no view lookups.
     */
    static class VH extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvSubName;
        TextView tvPatrolType;
        TextView tvState;
        TextView tvScore;
        TextView tvLeftTop;
        TextView tvLeftBottom;
        TextView tvRightTop;
        TextView tvRightBottom;

        VH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            // The patrol type label has the id tvType in the row layout.
            tvPatrolType = (TextView) itemView.findViewById(R.id.tvType);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            tvScore = (TextView) itemView.findViewById(R.id.tvScore);

            tvLeftTop = (TextView) itemView.findViewById(R.id.tvLeftTop);
            tvLeftBottom = (TextView) itemView.findViewById(R.id.tvLeftBottom);

            tvRightTop = (TextView) itemView.findViewById(R.id.tvRightTop);
            tvRightBottom = (TextView) itemView.findViewById(R.id.tvRightBottom);
        }
    }
}
