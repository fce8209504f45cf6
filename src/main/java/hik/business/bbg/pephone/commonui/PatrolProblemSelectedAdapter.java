/*
 * Lists the names of the problems found for a patrol item, one line each (the detail screens and
 * the editable item rows show the chosen problems with it).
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

public class PatrolProblemSelectedAdapter extends BaseRecyclerViewAdapter<String, PatrolProblemSelectedAdapter.VH> {

    public PatrolProblemSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.pephone_item_problem_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tvName.setText(getItem(position));
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView tvName;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
