/*
 * Shows stored search keywords either as vertical rows or as wrapping tags, and lets the user pick
 * one, delete one or clear them all. The ISearchHistory passed in holds the stored list. The
 * fragment reads it when the view is created, writes to it on add, delete, pick and clear, and
 * reloads the adapter from the lists it returns. Both the display mode and the history interface
 * must be set before the view is created. Each adapter binds the item position into view tags, so
 * one click listener can tell delete from pick by view id.
 */
package hik.business.bbg.pephone.search;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment {

    /**
     * Vertical list with one keyword per row; this is the default.
     */
    public static final int DISPLAY_MODE_LINE = 1;
    /**
     * Keywords shown as tags that flow left to right and wrap.
     */
    public static final int DISPLAY_MODE_TAG = 2;

    //历史显示样式
    @IntDef({DISPLAY_MODE_LINE, DISPLAY_MODE_TAG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayMode{

    }

    private ImageView ivClear;

    /**
     * 历史记录提供者
     */
    private ISearchHistory mHistoryInterface;

    /**
     * 历史记录展示器
     */
    private BaseRecyclerViewAdapter<String, HistoryViewHolder> mAdapter;
    private int mDisplayMode = DISPLAY_MODE_LINE;


    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_search_history_fragment;
    }

    @Override
    protected void initView(View view) {
        ivClear = view.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(onClearClickListener);
        RecyclerView historyRecyclerView = view.findViewById(R.id.hisRecyclerView);
        // Only the two declared modes are handled. The history interface must already be set,
        // because it is read here without a check.
        if (mDisplayMode == DISPLAY_MODE_LINE){
            historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            mAdapter = new HistoryLineAdapter(getActivity());
        }else if (mDisplayMode == DISPLAY_MODE_TAG){
            FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(getActivity());
            flexLayoutManager.setFlexDirection(FlexDirection.ROW);
            // FLEX_START packs each row of tags against the start edge.
            flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            historyRecyclerView.setLayoutManager(flexLayoutManager);
            mAdapter = new HistoryTagAdapter(getActivity());
        }
        mAdapter.addAll(mHistoryInterface.getHistoryRecordList());
        historyRecyclerView.setAdapter(mAdapter);
    }

    public void setDisplayMode(@DisplayMode int displayMode) {
        this.mDisplayMode = displayMode;
    }

    /**
     * 设置历史记录存读接口
     */
    public void setSearchHistoryInterface(ISearchHistory historyInterface){
        this.mHistoryInterface = historyInterface;
    }

    /**
     * 历史记录展示样式：标签List
     */
    private class HistoryTagAdapter extends BaseRecyclerViewAdapter<String, HistoryViewHolder> {

        HistoryTagAdapter(Context context) {
            super(context);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_search_history_item_tag, parent, false);
            return new HistoryViewHolder(view);
        }

        /**
         * In tag mode, tapping the keyword text picks it and tapping ivDel deletes it; both views
         * carry the position in their tag.
         */
        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            holder.tvName.setText(getItem(position));
            holder.tvName.setTag(position);
            holder.tvName.setOnClickListener(onRecordDeleteClickListener);
            holder.ivDel.setTag(position);
            holder.ivDel.setOnClickListener(onRecordDeleteClickListener);
        }
    }

    /**
     * 历史记录展示器：历史List
     */
    private class HistoryLineAdapter extends BaseRecyclerViewAdapter<String, HistoryViewHolder> {

        HistoryLineAdapter(Context context) {
            super(context);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_search_history_item_line, parent, false);
            return new HistoryViewHolder(view);
        }

        /**
         * In row mode, tapping anywhere on the row picks the keyword, and ivDel deletes it.
         */
        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            holder.tvName.setText(getItem(position));
            holder.ivDel.setTag(position);
            holder.ivDel.setOnClickListener(onRecordDeleteClickListener);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onRecordDeleteClickListener);
        }
    }

    private View.OnClickListener onClearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears storage first and then the displayed list, so both end up empty.
            if (v == ivClear && mHistoryInterface != null){
                mHistoryInterface.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener onRecordDeleteClickListener = v->{
            //删除或选中记录
            final int index = (int) v.getTag();
            String record = mAdapter.getItem(index);
            if (v.getId() == R.id.ivDel){
                mAdapter.remove(index);
                mAdapter.notifyDataSetChanged();
                mHistoryInterface.del(record);
            }else {
                if (mHistoryInterface != null){
                    List<String> historyList = mHistoryInterface.update(record);
                    mAdapter.reset(historyList);
                }
                if (this.mOnHistorySelectListener != null){
                    this.mOnHistorySelectListener.onHistoryRecordSelect(record);
                }
       }
    };



    /**
     * 添加关键字并刷新历史
     * @param record 关键字
     */
    public void add(String record){
        if (mHistoryInterface != null){
            mHistoryInterface.add(record);
            List<String> historyList = mHistoryInterface.getHistoryRecordList();
            mAdapter.reset(historyList);
        }
    }


    /**
     * Receives the keyword of a picked entry after the history has been updated.
     */
    private OnHistoryRecordSelect mOnHistorySelectListener;

    /**
     * 历史记录点击监听器
     */
    public void setOnSelectListener(OnHistoryRecordSelect l){
        this.mOnHistorySelectListener = l;
    }

    public interface OnHistoryRecordSelect{
        /**
         * 搜索主体执行搜索
         * @param record 关键字
         */
        void onHistoryRecordSelect(String record);
    }



    /**
     * Shared by both adapters; each item layout must contain tvName and ivDel.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivDel;
        HistoryViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }
}
