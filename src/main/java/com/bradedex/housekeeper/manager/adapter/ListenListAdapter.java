/*
 * Shows ListenBean tasks in two layouts chosen by getIsCompletion: 0 uses the unfinished layout
 * and any other value the finished one. getItemViewType returns that flag, onCreateViewHolder
 * inflates per type, and convert fills the matching fields. Label-value pairs go through
 * Html.fromHtml so the value gets a fixed colour. A click on a row passes its bean to the listener
 * given in the constructor.
 */
package com.bradedex.housekeeper.manager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.bean.ListenBean;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ListenListAdapter extends BaseQuickAdapter<ListenBean, BaseViewHolder> {

    Context context;
    ListenListAdapter.OnItemClickListener onItemClickListener;

    /**
     * layoutResId is handed to the superclass, but onCreateViewHolder here inflates its own layout
     * per view type instead.
     */
    public ListenListAdapter(Context context, int layoutResId, ListenListAdapter.OnItemClickListener onItemClickListener) {
        super(layoutResId);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw completion flag serves as the view type, so onCreateViewHolder and convert must
        // agree on what each value means.
        return getItem(position).getIsCompletion();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Any type other than 0 gets the finished layout, so unexpected flag values are shown as
        // finished.
        if (viewType == 0) {
            baseViewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_listen_unfinished, parent, false));
        } else {
            baseViewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_listen_finish, parent, false));
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ListenBean item) {
        // Branches on the same flag that picked the layout, so each branch looks up only the view
        // ids of its own layout.
        if (item.getIsCompletion() == 0) {
            TextView time = baseViewHolder.itemView.findViewById(R.id.time);
            TextView project = baseViewHolder.itemView.findViewById(R.id.project);
            TextView build = baseViewHolder.itemView.findViewById(R.id.build);
            TextView house = baseViewHolder.itemView.findViewById(R.id.house);
            TextView status = baseViewHolder.itemView.findViewById(R.id.status);
            TextView person = baseViewHolder.itemView.findViewById(R.id.person);

            time.setText("任务接收时间：" + item.getRemindTime());
            project.setText(item.getProjectOrganizationName());
            // The label keeps its default colour while the value, two spaces after it, is wrapped
            // in a font tag of #151515.
            build.setText(Html.fromHtml("楼栋" + "  <font color=\"#151515\">" + item.getBuidingName() + "</font>"));
            house.setText(Html.fromHtml("房号" + "  <font color=\"#151515\">" + item.getHousesName() + "</font>"));
            person.setText(Html.fromHtml("责任人" + "  <font color=\"#151515\">" + item.getHousekeeperUserName() + "</font>"));
            // The status view appears only when the logged-in user's id equals the task's
            // housekeeper id; otherwise it is hidden, which also resets recycled rows.
            if (CommonlyUtils.getUserInfo(context).getUserId().equals(item.getHousekeeperUserId())) {
                status.setVisibility(View.VISIBLE);
            } else {
                status.setVisibility(View.GONE);
            }
        } else {
            TextView receiveTime = baseViewHolder.itemView.findViewById(R.id.receiveTime);
            TextView finishTime = baseViewHolder.itemView.findViewById(R.id.finishTime);
            TextView project = baseViewHolder.itemView.findViewById(R.id.project);
            TextView build = baseViewHolder.itemView.findViewById(R.id.build);
            TextView house = baseViewHolder.itemView.findViewById(R.id.house);
            TextView person = baseViewHolder.itemView.findViewById(R.id.person);

            person.setText(Html.fromHtml("责任人" + "  <font color=\"#151515\">" + item.getHousekeeperUserName() + "</font>"));
            receiveTime.setText("接收时间：" + item.getRemindTime());
            finishTime.setText("完成时间：" + item.getCompletionTime());
            project.setText(item.getProjectOrganizationName());
            build.setText(Html.fromHtml("楼栋" + "  <font color=\"#151515\">" + item.getBuidingName() + "</font>"));
            house.setText(Html.fromHtml("房号" + "  <font color=\"#151515\">" + item.getHousesName() + "</font>"));
        }
        // Set on every bind, replacing the previous listener, so a recycled row always reports the
        // bean it currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ListenBean item);
    }
}
