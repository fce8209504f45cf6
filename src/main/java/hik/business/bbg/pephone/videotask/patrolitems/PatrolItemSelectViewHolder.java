/*
 * Holds one patrol item row's name text and evaluation label, looked up once by id so that both
 * adapters can recolour them on every bind.
 */
package hik.business.bbg.pephone.videotask.patrolitems;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class PatrolItemSelectViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public LabelView labelView;

    public PatrolItemSelectViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        labelView = (LabelView) itemView.findViewById(R.id.labelView);
    }
}
