/*
 * The check items a patrol record failed on, read-only: each item's name with the problems picked
 * under it, and its score (the patrol records' detail screens).
 */
package hik.business.bbg.pephone.commonui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;

public class NotEditablePatrolItemAdapter extends BaseRecyclerViewAdapter<PatrolItem, NotEditablePatrolItemAdapter.VH> {

    public NotEditablePatrolItemAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_selected_patrol_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PatrolItem item = getItem(position);
        StringBuilder name = new StringBuilder(item.getName() == null ? "" : item.getName());
        StringBuilder problems = new StringBuilder();
        if (item.getItemList() != null) {
            for (PatrolProblem problem : item.getItemList()) {
                problems.append(problems.length() > 0 ? "|" : "").append(problem.getName());
            }
        }
        if (problems.length() > 0) {
            name.append("（").append(problems).append("）");
        }
        holder.tvName.setText(name);
        holder.tvScore.setText(String.valueOf((int) item.getItemScore()));
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvScore;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvScore = itemView.findViewById(R.id.tvScore);
        }
    }
}
