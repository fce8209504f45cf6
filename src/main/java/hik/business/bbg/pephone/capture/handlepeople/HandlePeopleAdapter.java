/*
 * Rows of the handling-person picker (ReformPeopleActivity): each person's name and group,
 * sorted by letter for the side bar.
 */
package hik.business.bbg.pephone.capture.handlepeople;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortListViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseViewHolder;

import java.util.List;

class HandlePeopleAdapter extends BaseSortListViewAdapter<People, HandlePeopleAdapter.ViewHolder> {

    HandlePeopleAdapter(Context context, List<People> data) {
        super(context, data);
    }

    @Override
    public People getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bbg_pephone_handle_people_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.tvName = view.findViewById(R.id.tvName);
        holder.tvGroupName = view.findViewById(R.id.tvGroupName);
        return holder;
    }

    @Override
    public void bindValues(ViewHolder holder, int position) {
        People people = mDatas.get(position);
        holder.tvName.setText(people.getDisplayName());
        holder.tvGroupName.setText(people.getGroupName());
    }

    static class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvGroupName;
    }
}
