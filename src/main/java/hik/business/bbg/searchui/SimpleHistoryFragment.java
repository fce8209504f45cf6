/*
 * Default history screen: a RecyclerView of stored words, each with a delete button, plus a
 * clear-all button guarded by a confirmation dialog, an empty view, and a top row. Each change is
 * written to the base class's HistoryTool first and then applied to the adapter, after which
 * updateTop decides whether the top row is shown.
 */
package hik.business.bbg.searchui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.hipublic.base.recycler.RecyclerAdapter;
import hik.business.bbg.hipublic.base.recycler.RecyclerViewHolder;
import hik.business.bbg.pephone.R;

import java.util.List;

/**
 * @Description: 默认搜索历史记录页面
 */
public class SimpleHistoryFragment extends HistoryFragment {

    private View mLlSearchTop;

    private RecyclerView mListHistory;

    private RecyclerAdapter<String> mAdapter;

    private TextView mEmptyView;

    private Dialog mConfirmDialog;

    public static SimpleHistoryFragment newInstance(String searchType) {
        Bundle args = new Bundle();
        // HistoryFragment.onCreate reads this key to decide which user-and-type history to open.
        args.putString(ARGS_SEARCH_TYPE, searchType);
        SimpleHistoryFragment fragment = new SimpleHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_searchui_fragment_search_history;
    }

    @Override
    protected void initView(View contentView) {
        mLlSearchTop = contentView.findViewById(R.id.ll_search_top);
        mListHistory = (RecyclerView) contentView.findViewById(R.id.list_history);

        // 删除历史
        contentView.findViewById(R.id.iv_delete_mode).setOnClickListener(v -> {
            // The dialog is built on first use and reused after that. Confirming clears storage,
            // empties the list and hides the top row.
            if (mConfirmDialog == null) {
                mConfirmDialog = DialogFactory.createYesOrNoDialog(mContext, "是否清空历史搜索记录？", (d, which) -> {
                    mConfirmDialog.dismiss();
                    mHistoryTool.clearHistory();
                    mAdapter.setData(null);
                    mAdapter.notifyDataSetChanged();
                    updateTop();
                });
            }
            mConfirmDialog.show();
        });
        mListHistory.setHasFixedSize(true);
        mListHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyView = (TextView) contentView.findViewById(R.id.tv_empty_view);

        List<String> records = mHistoryTool.getHistory();
        // Looks up a mipmap named searchui_history_ic_ followed by the search type, for example
        // searchui_history_ic_default. getIdentifier returns 0 when no such resource exists, and
        // the built-in icon is used instead.
        int defIcon = getResources()
                .getIdentifier("searchui_history_ic_" + mSearchType, "mipmap", mContext.getPackageName());
        if (defIcon == 0) {
            defIcon = R.mipmap.bbg_searchui_ic_lead_history;
        }
        // The anonymous adapter captures this value. defIcon is assigned twice, so it is copied
        // into a variable that is never reassigned.
        int icon = defIcon;
        mAdapter = new RecyclerAdapter<String>(mContext, records) {
            @Override
            protected int getLayoutRes(int position) {
                return R.layout.bbg_searchui_history_item;
            }

            @Override
            protected void bindViewHolder(RecyclerViewHolder holder, int position, int type, String record) {
                holder.setImageResource(R.id.iv_search_icon, icon)
                        .setText(R.id.tv_text1, record)
                        .setOnClickListener(R.id.ic_delete_item, v -> {
                            // Storage is updated before the row is removed, so the list and the
                            // stored string stay in step.
                            mHistoryTool.removeRecord(record);
                            remove(position);
                            updateTop();
                        });
            }
        };
        mAdapter.setOnItemClickListener((view, position, record, type) -> onItemClick(view, record));
        mAdapter.setNotifyOnChange(true);
        mAdapter.setEmptyView(mEmptyView, mAdapter.getItemCount() > 0);
        mListHistory.setAdapter(mAdapter);
        updateTop();
    }

    @Override
    public void onDestroy() {
        // Dismissing before super stops the dialog's window from outliving the fragment.
        DialogFactory.dismissDialog(mConfirmDialog);
        super.onDestroy();
    }

    private void updateTop() {
        // The top row is hidden whenever the list is empty, including after clear-all or after the
        // last item is deleted.
        mLlSearchTop.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addWord(String word) {
        // Reloading from storage keeps the stored order, with a repeated word moved to the front
        // and the cap applied. mAdapter is set only in initView, so this must not run before the
        // view exists.
        mHistoryTool.insertRecord(word);
        mAdapter.setData(mHistoryTool.getHistory());
        updateTop();
    }

}
