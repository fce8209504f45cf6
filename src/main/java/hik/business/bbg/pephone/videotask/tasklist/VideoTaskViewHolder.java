/*
 * Holds the text views of one video-task row, looked up once when the row view is created so the
 * adapter can fill them on each bind without repeated lookups.
 */
package hik.business.bbg.pephone.videotask.tasklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

class VideoTaskViewHolder extends RecyclerView.ViewHolder {

    TextView tvName;
    TextView tvDate;
    TextView tvState;
    TextView tvPercent;
    TextView tvTimeRemaining;
    TextView tvFinishCount;
    TextView tvIngCount;
    TextView tvNotStartedCount;

    /**
     * findViewById returns null for an id the inflated row lacks, so the row layout must contain
     * all eight views.
     */
    VideoTaskViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvState = itemView.findViewById(R.id.tvState);
        tvPercent = itemView.findViewById(R.id.tvPercent);
        tvTimeRemaining = itemView.findViewById(R.id.tvTimeRemaining);
        tvFinishCount = itemView.findViewById(R.id.tvFinishCount);
        tvIngCount = itemView.findViewById(R.id.tvIngCount);
        tvNotStartedCount = itemView.findViewById(R.id.tvNotStartedCount);
    }
}
