/*
 * Shows a popup listing patrol items under their group headings and reports which item the user
 * taps. setData flattens each group into a header row followed by one row per item. initView
 * builds a wrapping Flexbox list backed by AllItemsAdapter, which draws header rows and item rows
 * differently. The adapter marks the item whose uuid matches the one passed to setSelected, and
 * gives each item a status colour from its evaluate and pass flags. setData and setCallback may be
 * called before or after initView.
 */
package hik.business.bbg.pephone.videotask.play;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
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
import hik.business.bbg.pephone.commonlib.widget.popup.AppCompatPopupWindow;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有点位的popupWindow
 */
public class AllItemsPopupWindow extends AppCompatPopupWindow {
    private Context mContext;
    private AllItemsAdapter mAdapter;
    /**
     * Compared with each item's uuid when a row is bound; changing it does not refresh rows
     * already shown, so the highlight moves only when rows are bound again.
     */
    private String selectedItemUuid = "";
    private OnPatrolItemSelectCallback mCallback;
    /**
     * Holds the flattened rows, each group header followed by its items; it is kept here so data
     * set before initView reaches the adapter once initView creates it.
     */
    private List<VideoTaskPulldownBean> mData = new ArrayList<>();

    public AllItemsPopupWindow(Context context, View view, int width, int height) {
        super(view, width, height);
        this.mContext = context;
    }

    /**
     * Must run before the popup is shown, because it creates the adapter and sets the content
     * view; calling it again builds a new view and a new adapter.
     */
    public void initView() {
        View mGridChoose = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_allitems_fragment, null);
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) mGridChoose.findViewById(R.id.recyclerView);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        // ROW direction with FLEX_START lets item rows wrap left to right across lines instead of
        // stacking one per line.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PatrolItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(6), SizeUtils.dp2px(5), SizeUtils.dp2px(6)));
        // The lambda reads mAdapter when a row is tapped, so assigning the adapter a few lines
        // later is enough.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            // Header rows carry no item, so taps on them are ignored and the callback only ever
            // receives real items.
            if (mCallback != null && mAdapter.getItem(position).getItem() != null) {
                mCallback.onSelect(mAdapter.getItem(position).getItem());
            }
        });
        mAdapter = new AllItemsAdapter(mContext);
        mAdapter.setData(mData);
        recyclerView.setAdapter(mAdapter);
        setContentView(mGridChoose);
    }

    public void setCallback(OnPatrolItemSelectCallback callback) {
        mCallback = callback;
    }

    /**
     * A null list clears the rows. For example, a group with 3 items gives 4 rows (header, item,
     * item, item), and a group with a null or empty list gives none.
     */
    public void setData(List<VideoTaskPatrolGroup> data) {
        mData.clear();
        if (data != null) {
            for (VideoTaskPatrolGroup group : data) {
                if (group.getList() == null || group.getList().isEmpty()) {
                    continue;
                }

                List<VideoTaskPulldownBean> tmpList = new ArrayList<>();
                // A bean with a group but no item is what getItemViewType treats as a header row.
                VideoTaskPulldownBean head = new VideoTaskPulldownBean();
                head.setGroup(group);
                tmpList.add(head);

                for (VideoTaskPatrolItem item : group.getList()) {
                    VideoTaskPulldownBean child = new VideoTaskPulldownBean();
                    child.setGroup(group);
                    child.setItem(item);
                    tmpList.add(child);
                }

                mData.addAll(tmpList);
            }
        }

        // Before initView there is no adapter yet, so the rows stay in mData until initView passes
        // them on.
        if (mAdapter != null) {
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setSelected(String itemUuid) {
        selectedItemUuid = itemUuid;
    }

    public interface OnPatrolItemSelectCallback {
        void onSelect(VideoTaskPatrolItem item);
    }

    /**
     * An inner class, so the bind step can read selectedItemUuid from the popup.
     */
    class AllItemsAdapter extends RecyclerView.Adapter<ViewHolder> {
        private static final int ITEM_VIEW_TYPE_GROUP = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;

        // 数据
        private List<VideoTaskPulldownBean> dataList = new ArrayList<>();

        private Context mContext;

        AllItemsAdapter(Context context) {
            mContext = context;
        }

        /**
         * Copies the rows into its own list, so later changes to the caller's list do not show
         * until setData is called again.
         */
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
            // The row kind depends only on whether an item is present; onBindViewHolder relies on
            // this to cast the holder to the matching type.
            if (dataList.get(position).getItem() == null) {
                return ITEM_VIEW_TYPE_GROUP;
            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_GROUP) {
                View groupView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_pulldown_group, parent, false);
                return new GroupViewHolder(groupView);
            } else {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item_patrolitems, parent, false);
                return new PatrolItemSelectViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header rows show the group's name taken from getItemName on the group.
            if (getItemViewType(position) == ITEM_VIEW_TYPE_GROUP) {
                ((GroupViewHolder) holder).tvName.setText(dataList.get(position).getGroup().getItemName());
            } else {
                PatrolItemSelectViewHolder realHolder = (PatrolItemSelectViewHolder) holder;
                VideoTaskPatrolItem item = dataList.get(position).getItem();
                if (item == null) {
                    return;
                }

                realHolder.tvName.setText(item.getItemName());
                // The selected item gets the brand background with white text; every other item is
                // reset to a white background with dark text.
                if (item.getItemUuid().equals(selectedItemUuid)) {
                    realHolder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hui_brand));
                    realHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
                } else {
                    realHolder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
                    realHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_text_dark));
                }

                // isEvaluate 0 gives a grey label. isEvaluate 1 gives the danger colour when
                // isPass is 0 and the success colour when isPass is 1. Any other value leaves the
                // label colour as it is.
                switch (item.getIsEvaluate()) {
                    case 0:
                        realHolder.labelView.setBackGroundColor(Color.parseColor("#E0E0E0"));
                        break;
                    case 1:
                        switch (item.getIsPass()) {
                            case 0:
                                realHolder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_danger));
                                break;
                            case 1:
                                realHolder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.hui_success));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Static, since it only keeps a reference to the group name TextView.
     */
    static class GroupViewHolder extends ViewHolder {
        TextView tvName;

        GroupViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
