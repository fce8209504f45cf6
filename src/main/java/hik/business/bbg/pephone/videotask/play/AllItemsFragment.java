/*
 * Flattens patrol groups into one mixed list in which each non-empty group becomes a header row
 * followed by its item rows. A wrapping flexbox shows these rows. Tapping an item row sends that
 * item to the callback, and header taps are ignored. The highlighted item is matched by uuid from
 * setSelected. setData may run before or after initView: rows are kept in mData, copied into the
 * adapter when it is created, and pushed to it on later calls.
 */
package hik.business.bbg.pephone.videotask.play;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskPulldownBean;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllItemsFragment extends BaseFragment {


    /**
     * Flattened rows: a header row has only a group, while an item row has both its group and the
     * item.
     */
    private List<VideoTaskPulldownBean> mData = new ArrayList<>();
    private AllItemsAdapter mAdapter;
    /**
     * Each item's uuid is compared with this value at bind time.
     */
    private String selectedItemUuid = "";

    public void setCallback(OnPatrolItemSelectCallback callback) {
        mCallback = callback;
    }

    /**
     * When this is null, taps on items do nothing.
     */
    private OnPatrolItemSelectCallback mCallback;

    public interface OnPatrolItemSelectCallback {
        void onSelect(VideoTaskPatrolItem item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_allitems_fragment;
    }

    @Override
    protected void initView(View contentView) {
        final SwipeRecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        // Row direction with flex-start lets names of different widths flow left to right and wrap
        // onto new lines.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.addItemDecoration(new PatrolItemDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(6f),
                SizeUtils.dp2px(5f), SizeUtils.dp2px(6f)));

        // Header rows have no item, so tapping them never reaches the callback.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            if (mCallback != null) {
                if (mAdapter.getItem(position).getItem() != null)
                    mCallback.onSelect(mAdapter.getItem(position).getItem());
            }
        });
        // The adapter copies whatever rows setData stored before the view existed.
        mAdapter = new AllItemsAdapter(getActivity());
        mAdapter.setData(mData);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Example: groups A with 2 items, B with none and C with 1 give [A header, A1, A2, C header,
     * C1], 5 rows. A group whose list is null or empty gets no header either. Null or empty input
     * leaves the list empty.
     */
    public void setData(List<VideoTaskPatrolGroup> groups) {
        mData.clear();
        if (groups != null && !groups.isEmpty()) {
            for (VideoTaskPatrolGroup data : groups) {
                if (data.getList() != null && !data.getList().isEmpty()) {
                    List<VideoTaskPulldownBean> taskPulldownBeans = new ArrayList<>();
                    VideoTaskPulldownBean groupBean = new VideoTaskPulldownBean();
                    groupBean.setGroup(data);
                    taskPulldownBeans.add(groupBean);
                    for (VideoTaskPatrolItem item : data.getList()) {
                        VideoTaskPulldownBean itemBean = new VideoTaskPulldownBean();
                        itemBean.setGroup(data);
                        itemBean.setItem(item);
                        taskPulldownBeans.add(itemBean);
                    }
                    mData.addAll(taskPulldownBeans);
                }
            }
        }
        // Before initView there is no adapter; initView picks up mData instead.
        if (mAdapter != null) {
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        }
    }

    class AllItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int ITEM_VIEW_TYPE_GROUP = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;
        /**
         * The adapter keeps its own copy: setData clears it and copies the rows in, so later edits
         * to mData show only after another setData.
         */
        private List<VideoTaskPulldownBean> dataList = new ArrayList<>();

        AllItemsAdapter(Context context) {
            // Assigned to the field declared below; every inflate and colour lookup uses it.
            mContext = context;
        }

        public void setData(List<VideoTaskPulldownBean> data) {
            dataList.clear();
            if (data != null) {
                dataList.addAll(data);
            }
        }

        public VideoTaskPulldownBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // A missing item marks a header row; onBindViewHolder relies on the same test.
            if (dataList.get(position).getItem() == null) {
                return ITEM_VIEW_TYPE_GROUP;
            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }
        }

        private Context mContext;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_GROUP) {
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_pulldown_group, parent, false);
                return new GroupViewHolder(itemView);
            } else {
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item_patrolitems, parent, false);
                return new PatrolItemSelectViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == ITEM_VIEW_TYPE_GROUP) {
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                // Headers show the group's own itemName.
                groupViewHolder.tvName.setText(dataList.get(position).getGroup().getItemName());
            } else {//item布局
                final PatrolItemSelectViewHolder itemSelectViewHolder = (PatrolItemSelectViewHolder) holder;
                VideoTaskPatrolItem item = dataList.get(position).getItem();
                if (item == null) {//防止数据错误
                    return;
                }
                itemSelectViewHolder.tvName.setText(item.getItemName());
                // Matching by uuid rather than position keeps the highlight on the same item after
                // the rows are rebuilt.
                if (item.getItemUuid().equals(selectedItemUuid)) {
                    //被选中
                    itemSelectViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hui_brand));
                    itemSelectViewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
                } else {
                    itemSelectViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
                    itemSelectViewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_text_dark));
                }

                //评价显示：0未评价 1已评价
                switch (item.getIsEvaluate()) {
                    case 0:
                        itemSelectViewHolder.labelView.setBackGroundColor(Color.parseColor("#E0E0E0"));
                        break;
                    case 1:
                        //评价结果显示：0未通过 1通过
                        switch (item.getIsPass()) {
                            case 0:
                                itemSelectViewHolder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_danger));
                                break;
                            case 1:
                                itemSelectViewHolder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.hui_success));
                                break;
                        }
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }


    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        GroupViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Only stores the uuid without refreshing, so the highlight updates on the next bind, such as
     * the one setData triggers.
     */
    public void setSelected(String itemUuid) {
        selectedItemUuid = itemUuid;
    }
}
