/*
 * A row of a BaseSortRecyclerViewAdapter.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
