/* A subtask row of the video task's entity list: the entity's name, state, progress and the go button's word. */
package hik.business.bbg.pephone.videotask.entitylist;

import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseRecyclerViewHolder;

class EntityViewHolder extends BaseRecyclerViewHolder {
    final TextView tvName;
    final TextView tvState;
    final TextView tvPercent;
    final TextView tvGo;

    EntityViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvState = itemView.findViewById(R.id.tvState);
        tvPercent = itemView.findViewById(R.id.tvPercent);
        tvGo = itemView.findViewById(R.id.tvGo);
    }
}
