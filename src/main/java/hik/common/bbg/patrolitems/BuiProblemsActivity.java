/*
 * Lets the user pick patrol items, each carrying a list of problems, from category tabs, then
 * hands the chosen items back to the caller. onCreate restores any earlier selection from the
 * intent, wires the bottom bar, tabs and expandable list, then calls the subclass's requestData.
 * The subclass answers through onGetItemProblemListSuccess, which swaps the earlier selection for
 * the matching fresh objects and adds one tab per group. Selecting a tab feeds that group's items
 * to the expandable adapter. Check callbacks, the delete buttons in the selected panel and the
 * clear dialog all change mSelectedList and then call updateBottom; Save returns the list with
 * RESULT_OK.
 */
package hik.common.bbg.patrolitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import hik.business.bbg.pephone.R;
import hik.common.bbg.patrolitems.bean.PatrolGroup;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 巡检项问题列表页面
 */
public abstract class BuiProblemsActivity extends BaseActivity {
    private Activity mActivity;
    private TabLayout tabLayout;
    private TextView tvSelectedCount;
    private TextView tvSelectedCount2;
    private TextView tvTotalScore;
    private TextView tvSave;
    private ImageView ivBox;
    private ImageView ivMore;
    private PopupWindow mPopMore;
    private View vSelected;  // 点击ivBox显示的已选列表
    /**
     * Stays null until onGetItemProblemListSuccess runs; tab positions and popup tag positions
     * both index into this list.
     */
    private List<PatrolGroup> mDataList;
    private SelectedAdapter mSelectedAdapter;
    private TagFlowAdapter mTagAdapter;
    private ProblemExpandableAdapter mExpandableAdapter;
    private YesOrNoDialog yesOrNoDialog;
    /**
     * Holds the items currently chosen. After data loads it holds the same PatrolItem instances
     * the expandable list shows, so clearing a flag on an item here also unchecks it in the list.
     */
    private ArrayList<PatrolItem> mSelectedList;
    /**
     * -1 means no group is expanded; the expand and collapse listeners keep this up to date so
     * that only one group is open at a time.
     */
    private int mExpandedGroup = -1;
    /**
     * Position of the selected tab, which the more popup uses to highlight its matching tag; 0
     * until a tab is selected.
     */
    private int mSelectedTypeIndex = 0;
    private ExpandableListView mExpandableListView;
    public static final String KEY_SELECTED = "KEY_SELECTED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patrolitems_problems_act);
        mActivity = this;

        // Null when the caller passed no selection; the fallback keeps later size, contains and
        // loop calls from meeting null.
        mSelectedList = getIntent().getParcelableArrayListExtra(KEY_SELECTED);
        if (null == mSelectedList) {
            // 初始化
            mSelectedList = new ArrayList<>();
        }

        initHeadView(getString(R.string.patrolitems_title));

        /* 底部栏 */
        ivMore = $(R.id.ivMore);
        ivMore.setOnClickListener(onClickListener);
        ivBox = $(R.id.ivBox);
        ivBox.setOnClickListener(onClickListener);
        tvSelectedCount = $(R.id.tvSelectedCount);
        tvSelectedCount2 = $(R.id.tvSelectedCount2);
        $(R.id.tvClear).setOnClickListener(onClickListener);
        tvTotalScore = $(R.id.tvTotalScore);
        tvSave = $(R.id.tvSave);
        tvSave.setOnClickListener(onClickListener);
        // Must run after the bottom-bar views are found and mSelectedList is non-null, because
        // updateBottom touches both.
        updateBottom();

        /* table */
        tabLayout = $(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 巡检项大类
                Integer index = (Integer) tab.getTag();
                if (null == index) return;

                TextView tabCustomView = (TextView) tab.getCustomView();
                if (null != tabCustomView) {
                    tabCustomView.setTextAppearance(mActivity, R.style.patrolitems_ta_18sp_deep_dark);
                    tabCustomView.setTypeface(tabCustomView.getTypeface(), Typeface.BOLD);
                }
                tabLayout.post(tab::select);

                mSelectedTypeIndex = index;  // 保存类型选中位置
                if (null != mTagAdapter) {
                    // Keeps the popup's highlighted tag in step with the tab, so choosing a
                    // category in either place shows the same selection.
                    mTagAdapter.setSelectedList(new HashSet<>(Collections.singletonList(mSelectedTypeIndex)));
                    mTagAdapter.setSelectedList(mSelectedTypeIndex);
                }

                // 更新具体巡检项
                mExpandableAdapter.setData(mDataList.get(index).getItemList());
                mExpandableAdapter.notifyDataSetChanged();
                // Group positions now refer to another category's items, so the old expanded
                // position is collapsed; the collapse listener then resets mExpandedGroup to -1.
                if (mExpandedGroup >= 0) { // 先收
                    mExpandableListView.collapseGroup(mExpandedGroup);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabCustomView = (TextView) tab.getCustomView();
                if (null != tabCustomView) {
                    tabCustomView.setTextAppearance(mActivity, R.style.patrolitems_ta_16sp_light);
                    tabCustomView.setTypeface(tabCustomView.getTypeface(), Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /* 巡检项展开列表 */
        mExpandableAdapter = new ProblemExpandableAdapter(this);
        mExpandableAdapter.setOnCheckChange(new ProblemExpandableAdapter.OnCheckChange() {
            @Override
            public void onCheckAdd(PatrolItem patrolItem) {
                // The contains guard keeps the same item from being added twice, using
                // PatrolItem's equals.
                if (mSelectedList.contains(patrolItem)) return;
                mSelectedList.add(patrolItem);
                updateBottom();
            }

            @Override
            public void onCheckRemove(PatrolItem patrolItem) {
                // Removing an item that is not in the list leaves the list unchanged, but the
                // bottom bar is still refreshed.
                mSelectedList.remove(patrolItem);
                updateBottom();
            }
        });

        mExpandableListView = $(R.id.expandableListView);
        mExpandableListView.setAdapter(mExpandableAdapter);
        mExpandableAdapter.setListView(mExpandableListView);
        // 同一时间只展开一个父项
        mExpandableListView.setOnGroupExpandListener(groupPosition -> {
            // Trace: with group 2 open, the user expands group 5. Group 2 is collapsed, and the
            // collapse listener briefly sets -1; then mExpandedGroup becomes 5.
            if (groupPosition != mExpandedGroup) {
                mExpandableListView.collapseGroup(mExpandedGroup);
                mExpandedGroup = groupPosition;
            }
        });
        mExpandableListView.setOnGroupCollapseListener(groupPosition -> mExpandedGroup = -1);

        /* 请求数据 */
        showWait();
        // The result comes back through onGetItemProblemListSuccess or onGetItemProblemListFail.
        requestData();

    }

    /**
     * Redraws the bottom bar from mSelectedList. When it is empty, the box and Save are disabled
     * and Save is dimmed to 40%. Otherwise the count is shown and item scores are summed; for
     * example, two items scoring 3 and 5 show a count of 2 and a total of 8.
     */
    private void updateBottom() {
        int size = mSelectedList.size();
        if (size <= 0) {
            ivBox.setEnabled(false);
            tvSave.setEnabled(false);
            tvSave.setAlpha(0.4f);
            tvSelectedCount.setVisibility(View.GONE);
            tvTotalScore.setText(R.string.patrolitems_not_selected);
            tvTotalScore.setTextSize(14);
            tvTotalScore.setTextColor(ContextCompat.getColor(mActivity, R.color.patrolitems_color_text_light));
        } else {
            ivBox.setEnabled(true);
            tvSave.setEnabled(true);
            tvSave.setAlpha(1f);
            tvSelectedCount.setVisibility(View.VISIBLE);
            tvSelectedCount.setText(String.valueOf(size));
            tvSelectedCount2.setText(getString(R.string.patrolitems_total_item_selected, size));
            int score = 0;
            for (PatrolItem patrolItem : mSelectedList) {
                score += patrolItem.getItemScore();
            }
            tvTotalScore.setText(getString(R.string.patrolitems_problem_score, score));
            tvTotalScore.setTextSize(16);
            tvTotalScore.setTextColor(ContextCompat.getColor(mActivity, R.color.patrolitems_color_text_dark));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the wait indicator and any open clear dialog so neither outlives this activity's
        // window.
        hideWait();
        if (null != yesOrNoDialog) {
            yesOrNoDialog.dismiss();
        }
    }

    /**
     * A null list is treated as empty. Each fresh item whose uuid matches a previously selected
     * item replaces that item in the selection, is marked selected, and copies the selected flag
     * of every problem whose uuid matches. Selected items with no match in the fresh data are
     * dropped, and the new selection follows the fresh data's order.
     */
    protected void onGetItemProblemListSuccess(List<PatrolGroup> list) {
        if (null == list) list = new ArrayList<>();

        // 更新选中的
        if (null != mSelectedList && !mSelectedList.isEmpty() && !list.isEmpty()) {
            ArrayList<PatrolItem> tempList = new ArrayList<>();

            for (PatrolGroup patrolGroup : list) {
                if (null == patrolGroup.getItemList() || patrolGroup.getItemList().isEmpty()) {
                    continue;
                }
                for (PatrolItem patrolItem2 : patrolGroup.getItemList()) {
                    for (PatrolItem patrolItem1 : mSelectedList) {
                        // StringUtils.equals compares without throwing when a uuid is null.
                        if (StringUtils.equals(patrolItem2.getUuid(), patrolItem1.getUuid())) {
                            tempList.add(patrolItem2);
                            patrolItem2.setSelected(true);
                            // 更新子项选中状态
                            if (null != patrolItem2.getItemList() &&
                                    null != patrolItem1.getItemList()) {
                                for (PatrolProblem problem2 : patrolItem2.getItemList()) {
                                    for (PatrolProblem problem1 : patrolItem1.getItemList()) {
                                        if (StringUtils.equals(problem2.getUuid(), problem1.getUuid())) {
                                            // A fresh problem with no uuid match keeps whatever
                                            // selected flag it arrived with.
                                            problem2.setSelected(problem1.isSelected());
                                            break;
                                        }
                                    }
                                }
                            }
                            // Stops after the first match, so a fresh item enters tempList at most
                            // once, even if the earlier list held duplicates.
                            break;
                        }
                    }
                }
            }
            // If nothing matched, the selection becomes empty and the bottom bar shows the
            // not-selected state.
            mSelectedList = tempList;
            updateBottom();
        }

        mDataList = list;
        int index = 0;
        for (PatrolGroup group : mDataList) {
            TabLayout.Tab tab = tabLayout.newTab();
            TextView tabCustomView = (TextView) getLayoutInflater().inflate(R.layout.patrolitems_tab_item_video, tabLayout, false);
            tabCustomView.setText(group.getName());
            tab.setCustomView(tabCustomView);
            // The tag is the group's position in mDataList, which onTabSelected reads back to
            // fetch that group's items.
            tab.setTag(index++);
            tabLayout.addTab(tab);
        }
        tabLayout.invalidate();

    }

    protected void onGetItemProblemListFail(String errorMsg) {
        toastError(errorMsg);
    }

    /**
     * One listener serves the box, more, clear and save views and branches on which view was
     * clicked.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivBox) {
                // The selected-items panel is set up only the first time it is opened, then only
                // shown or hidden.
                if (null == vSelected) {
                    vSelected = $(R.id.vSelected);
                    vSelected.findViewById(R.id.viewEmpty).setOnClickListener(v1 -> // 空白区域，点击关闭
                            {
                                if (vSelected != null) vSelected.setVisibility(View.GONE);
                            }
                    );
                    SwipeRecyclerView smrv = vSelected.findViewById(R.id.smrv);
                    smrv.setLayoutManager(new LinearLayoutManager(mActivity));
                    smrv.setAutoLoadMore(false);
                    mSelectedAdapter = new SelectedAdapter(mActivity);
                    mSelectedAdapter.setOnDeleteClick(v12 -> {
                        // The tag is the row position stored by SelectedAdapter.onBindViewHolder.
                        Integer index = (Integer) v12.getTag();
                        if (null == index) return;
                        PatrolItem patrolItem = mSelectedAdapter.getItem(index);

                        // Clearing the item's flag and all its problems' flags makes the
                        // expandable list show it unchecked after the notify below.
                        patrolItem.setSelected(false);
                        mSelectedList.remove(patrolItem);

                        for (PatrolProblem patrolProblem : patrolItem.getItemList()) {
                            patrolProblem.setSelected(false);
                        }
                        mSelectedAdapter.remove(index);
                        mSelectedAdapter.notifyDataSetChanged();
                        mExpandableAdapter.notifyDataSetChanged();
                        updateBottom();

                        // The panel closes once the last selected item is deleted.
                        if (mSelectedList.isEmpty()) if (null != vSelected) vSelected.setVisibility(View.GONE);

                    });
                    smrv.setAdapter(mSelectedAdapter);
                }
                if (vSelected.getVisibility() == View.VISIBLE) {
                    vSelected.setVisibility(View.GONE);
                } else {
                    vSelected.setVisibility(View.VISIBLE);
                    // The height check is posted so it reads a measured height; the list is capped
                    // at half the screen, for example 960 px on a 1920 px screen.
                    vSelected.post(() -> {
                        // 限制高度
                        SwipeRecyclerView smrv = vSelected.findViewById(R.id.smrv);
                        if (smrv.getHeight() > ScreenUtils.getScreenHeight() / 2) {
                            ViewGroup.LayoutParams lp = smrv.getLayoutParams();
                            lp.height = ScreenUtils.getScreenHeight() / 2;
                            smrv.setLayoutParams(lp);
                        }
                    });
                    mSelectedAdapter.reset(mSelectedList);
                }
            } else if (v == ivMore) {
                // The popup is built on first open, from the group list as it is at that moment.
                if (mPopMore == null) {
                    View root = LayoutInflater.from(mActivity).inflate(R.layout.patrolitems_postil_popup_more, null);
                    root.findViewById(R.id.empty).setOnClickListener(v1 -> {
                        ivMore.setImageResource(R.mipmap.patrolitems_common_icon_48_more);
                        mPopMore.dismiss();
                    });
                    TagFlowLayout tagFlowLayout = root.findViewById(R.id.tagFlowLayout);
                    mTagAdapter = new TagFlowAdapter(mDataList, mActivity);
                    // Tag positions match tab positions because both follow mDataList order, so
                    // selecting the tab lets the tab listener update the list; the popup then
                    // closes and its icon is reset.
                    tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                        TabLayout.Tab tab = tabLayout.getTabAt(position);
                        if (null != tab) tabLayout.post(tab::select);
                        ivMore.setImageResource(R.mipmap.patrolitems_common_icon_48_more);
                        mPopMore.dismiss();
                        return false;
                    });
                    tagFlowLayout.setAdapter(mTagAdapter);
                    mTagAdapter.setSelectedList(mSelectedTypeIndex);
                    mPopMore = new AppCompatPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (mPopMore.isShowing()) {
                    ivMore.setImageResource(R.mipmap.patrolitems_common_icon_48_more);
                    mPopMore.dismiss();
                } else {
                    // The icon switches between the more icon and the close icon to match whether
                    // the popup is open.
                    ivMore.setImageResource(R.mipmap.patrolitems_nav_icon_48_close);
                    mPopMore.showAsDropDown(tabLayout);
                }
            } else if (v.getId() == R.id.tvClear) {
                // The confirm dialog is built once and reused on later clears.
                if (null == yesOrNoDialog) {
                    YesOrNoDialog.Builder builder = new YesOrNoDialog.Builder(mActivity);
                    yesOrNoDialog = builder.setTitle(R.string.patrolitems_clear)
                            .setMessage(R.string.patrolitems_to_clear_all)
                            .setNegativeColor(ContextCompat.getColor(mActivity, R.color.patrolitems_color_text_dark))
                            .setPositiveColor(ContextCompat.getColor(mActivity, R.color.patrolitems_theme_blue))
                            .setNegativeButton(R.string.patrolitems_cancel, v12 -> yesOrNoDialog.dismiss())
                            .setPositiveListener(R.string.patrolitems_sure, v13 -> {
                                // Flags are cleared on every selected item and its problems before
                                // the list is emptied, so the shared objects also appear unchecked
                                // in the expandable list.
                                for (PatrolItem item : mSelectedList) {
                                    item.setSelected(false);
                                    for (PatrolProblem problem : item.getItemList()) {
                                        problem.setSelected(false);
                                    }
                                }
                                mSelectedList.clear();
                                // 更新列表选中项
                                mExpandableAdapter.notifyDataSetChanged();
                                updateBottom();

                                yesOrNoDialog.dismiss();
                                vSelected.setVisibility(View.GONE);
                            }).build();
                }
                yesOrNoDialog.show();
            } else if (v == tvSave) {
                // 最大选5个
                if (mSelectedList.size() > 5) {
                    toastShort(getString(R.string.patrolitems_patrol_item_limit));
                    return;
                }

                // 返回上一页
                Intent intent = new Intent();
                // Uses the same key that onCreate reads, so passing this result back in when the
                // page reopens restores the selection.
                intent.putExtra(KEY_SELECTED, mSelectedList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Holds a selected-item row's name, joined problem names, score and delete button.
     */
    static class SelectedVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvProblemNames;
        TextView tvScore;
        View ivDelete;

        SelectedVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvProblemNames = itemView.findViewById(R.id.tvProblemNames);
            tvScore = itemView.findViewById(R.id.tvScore);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

    /**
     * Shows one row per selected item. Each delete button carries its row position as its tag and
     * shares the listener given through setOnDeleteClick.
     */
    static class SelectedAdapter extends BaseRecyclerViewAdapter<PatrolItem, SelectedVH> {
        SelectedAdapter(Context context) {
            super(context);
        }

        @Override
        public SelectedVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.patrolitems_postil_recyler_item_selected, parent, false);
            return new SelectedVH(root);
        }

        @Override
        public void onBindViewHolder(SelectedVH holder, int position) {
            PatrolItem item = mDataList.get(position);
            holder.ivDelete.setTag(position);
            holder.tvName.setText(BBGStringUtil.calString(item.getName(), 10, null));
            holder.tvScore.setText(String.valueOf(item.getItemScore()));
            holder.ivDelete.setOnClickListener(onClickListener);

            StringBuilder sb = new StringBuilder();
            // Joins only the selected problems, each followed by " | ". For example, A and B give
            // "A | B | ", and the substring then removes the final two characters, leaving "A | B
            // ".
            for (PatrolProblem problem : item.getItemList()) {
                if (problem.isSelected()) {
                    sb.append(problem.getName()).append(" | ");
                }
            }
            String str = sb.toString();
            if (str.length() > 0) {
                str = str.substring(0, str.length() - 2);
                holder.tvProblemNames.setVisibility(View.VISIBLE);
                holder.tvProblemNames.setText(str);
                // Posted so the split runs after this bind returns; if it yields an empty string,
                // the joined text stays.
                holder.tvProblemNames.post(() -> {
                    String str1 = BBGStringUtil.autoSplitText(holder.tvProblemNames);
                    if (!TextUtils.isEmpty(str1)) {
                        holder.tvProblemNames.setText(str1);
                    }
                });
            } else {
                holder.tvProblemNames.setVisibility(View.GONE);
            }
        }

        /**
         * Set once by setOnDeleteClick and attached to every row's delete button.
         */
        private View.OnClickListener onClickListener;

        public void setOnDeleteClick(View.OnClickListener listener) {
            onClickListener = listener;
        }
    }

    /**
     * 巡检项大类标签适配器
     */
    static class TagFlowAdapter extends TagAdapter<PatrolGroup> {
        private Context mContext;

        /**
         * Positions in this group list line up with the tab positions, which the tag click handler
         * relies on.
         */
        public TagFlowAdapter(List<PatrolGroup> datas, Context context) {
            super(datas);
            mContext = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, PatrolGroup patrolGroup) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.patrolitems_postil_grid_item_more, parent, false);
            ((TextView) root.findViewById(R.id.tvName)).setText(patrolGroup.getName());
            return root;
        }
    }

    protected abstract void toastError(String msg);

    protected abstract void requestData();

    protected abstract void toastShort(String msg);

    protected abstract void showWait();

    protected abstract void hideWait();

}
