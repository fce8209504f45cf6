/*
 * Binds Problem items into list rows for a problem center list, one view holder per row. Each bind
 * sets a top margin on the first row only, fills the name, score, organisation, checker and
 * reformer texts and reformats the evaluation time. It then labels the row by its source type. A
 * search key set through setHighLightKey is highlighted in the organisation, reformer and sub-name
 * texts when rows are bound.
 */
package hik.business.bbg.pephone.problem.problemlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProblemCenterListAdapter extends BaseRecyclerViewAdapter<Problem, ProblemCenterListAdapter.VH> {
    /**
     * Times arrive with seconds and are shown to the minute. Both formats are kept per adapter and
     * reused on every bind.
     */
    private SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat appFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
    /**
     * An empty key turns highlighting off. A new key only affects rows bound after it is set.
     */
    private String mHighLightKey = "";

    ProblemCenterListAdapter(Context context) {
        super(context);
    }

    public void setHighLightKey(String key) {
        mHighLightKey = key;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.pephone_detail_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only the first row gets a 12dp top margin. Other rows are reset to 0 because a recycled
        // holder may have been row 0 before.
        if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.setMargins(0, SizeUtils.dp2px(12), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(layoutParams);
        }

        Problem problem = getItem(position);
        holder.tvName.setText(problem.getEvaluateItem());
        // The score string is parsed as HTML, so markup in the resource's format is rendered.
        holder.tvScore.setText(Html.fromHtml(mContext.getString(R.string.pephone_detail_list_score, problem.getScore())));
        holder.tvLeftTop.setText(mContext.getString(R.string.pephone_problemcenter_list_entityname, PephoneGlobalConfig.REPLACEABLE_ENTITY, problem.getOrgName()));
        // A null auditor name is shown as an empty string instead of the text "null".
        holder.tvLeftBottom.setText(mContext.getString(R.string.pephone_detail_list_checker, problem.getAuditorName() == null? "" : problem.getAuditorName()));
        holder.tvRightTop.setText(mContext.getString(R.string.pephone_detail_list_reformer, problem.getReformerName()));
        BBGStringUtil.autoSplitTextAndPost(holder.tvLeftTop);
        BBGStringUtil.autoSplitTextAndPost(holder.tvLeftBottom);

        if (!TextUtils.isEmpty(mHighLightKey)) {
            // Organisation and reformer texts are highlighted only when they contain the key.
            if (problem.getOrgName().contains(mHighLightKey)) {
                BBGStringUtil.highLight(holder.tvLeftTop, mHighLightKey);
            }
            if (problem.getReformerName().contains(mHighLightKey)) {
                BBGStringUtil.highLight(holder.tvRightTop, mHighLightKey);
            }

        }

        String time;
        try {
            // A parsed value such as "yyyy/MM/dd HH:mm:ss" is printed without its seconds. An
            // unparseable value is shown as received.
            time = appFormat.format(serverFormat.parse(problem.getEvaluateTime()));
        } catch (ParseException e) {
            time = problem.getEvaluateTime();
            e.printStackTrace();
        }
        holder.tvRightBottom.setText(mContext.getString(R.string.pephone_detail_list_time, time));

        // Only the two task-based sources show tvSubName with the task name. Other known sources
        // hide it, and an unknown source leaves the label and sub-name as the recycled row had
        // them.
        switch (problem.getSourceType()) {
            //网格巡查的图像采集
            case "pictureTaskPatrol":
                holder.tvPatrolType.setText(R.string.pephone_imagetask);
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvSubName.setText(problem.getTaskName());
                break;
            //网格巡查的视频采集
            case "videoTaskPatrol":
                holder.tvPatrolType.setText(R.string.pephone_videotask);
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvSubName.setText(problem.getTaskName());
                break;
            //离线巡查的图像采集
            case "spotPatrol":
                holder.tvPatrolType.setText(R.string.pephone_offline);
                holder.tvSubName.setVisibility(View.GONE);
                break;
            //在线巡查的视频采集
            case "videoPatrol":
                holder.tvPatrolType.setText(R.string.pephone_video);
                holder.tvSubName.setVisibility(View.GONE);
                break;
            //在线巡查的图像采集
            case "picturePatrol":
                holder.tvPatrolType.setText(R.string.pephone_image);
                holder.tvSubName.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        // The sub-name is always passed to highLight, after its text has been set.
        BBGStringUtil.highLight(holder.tvSubName, mHighLightKey);

    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSubName;
        TextView tvPatrolType;
        TextView tvScore;
        TextView tvLeftTop;
        TextView tvLeftBottom;
        TextView tvRightTop;
        TextView tvRightBottom;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvSubName = itemView.findViewById(R.id.tvSubName);
            tvPatrolType = itemView.findViewById(R.id.tvType);
            // The state label from the shared item layout is hidden once per holder, since this
            // list never uses it.
            itemView.findViewById(R.id.tvState).setVisibility(View.GONE);
            tvScore = itemView.findViewById(R.id.tvScore);
            tvLeftTop = itemView.findViewById(R.id.tvLeftTop);
            tvLeftBottom = itemView.findViewById(R.id.tvLeftBottom);
            tvRightTop = itemView.findViewById(R.id.tvRightTop);
            tvRightBottom = itemView.findViewById(R.id.tvRightBottom);
        }
    }

}
