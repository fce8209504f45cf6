/*
 * Renders a list of filter criteria in which each row's queryType picks its input: a flow-laid
 * multi-select tag list (0 and 5), a tap-to-search or tap-to-select field (1, 2, 6), a
 * single-choice grid (3), or a dialog picker (4). Selections are written straight back into the
 * row's bean: tag isChoose, or valueList isChecked. Taps that need the host are reported through
 * onSelectInterFace with the row's current adapter position. Expanding and collapsing is driven by
 * canShrink and shrinkStatus on the bean: a header tap only reports shrink(position), and the next
 * bind shows or hides the tag list from shrinkStatus.
 */
package com.bradedex.housekeeper.report.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.housekeeper.report.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportFindAdapter extends BaseQuickAdapter<FilterBean.RowsBean,
        BaseViewHolder> {
    /**
     * The Activity is used for the grid layout manager and the case 4 dialog; the tag adapters are
     * given the application context instead.
     */
    private Activity context;
    /**
     * A single 8dp decoration is shared by every row; because it is the same instance, removing it
     * before adding keeps a reused RecyclerView from stacking it twice.
     */
    private SpaceItemDecoration spaceItemDecoration;
    
    /**
     * The listener may stay null; every callback site checks it before calling.
     */
    public void setOnSelectInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    private onSelectInterFace selectInterFace;

    public ReportFindAdapter(Activity context) {
        // Every row inflates item_report_find, which holds all input variants; convert shows only
        // the one that queryType selects.
        super(R.layout.item_report_find);
        this.context = context;
        spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(), 8));
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean.RowsBean item) {
        ImageView closeIv = helper.getView(R.id.closeIv);
        helper.setText(R.id.title, item.title);
        // Rows that cannot shrink get a disabled header, so the click listener set below does not
        // fire for them.
        helper.getView(R.id.layout).setEnabled(item.canShrink);
        closeIv.setVisibility(item.canShrink ? View.VISIBLE : View.GONE);
        // shrinkStatus true shows the open icon, false the collapsed icon.
        closeIv.setImageResource(item.shrinkStatus ? R.mipmap.icon_report_open : R.mipmap.icon_report_close_down);

        NestedRecyclerView rv = helper.getView(R.id.m_RecyclerView);
        RecyclerView radioRv = helper.getView(R.id.radio_recyclerView);
        LinearLayout layout_search = helper.getView(R.id.layout_search);
        LinearLayout layout_choose = helper.getView(R.id.layout_choose);
        TextView tv_choose = helper.getView(R.id.tv_choose);

        //点击收缩
        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time with getAdapterPosition, not captured at
                // bind, so it stays correct after items move.
                if (selectInterFace != null) {
                    selectInterFace.shrink(helper.getAdapterPosition());
                }
            }
        });


        switch (item.queryType) {
            // Multi-select: a new FlowLayoutManager and CheckAttrAdapter are built on every bind
            // and filled from item.tags.
            case 0://多选
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                CheckAttrAdapter checkAttrAdapter = new CheckAttrAdapter(MyApplication.getInstance());
                rv.removeItemDecoration(spaceItemDecoration);
                rv.addItemDecoration(spaceItemDecoration);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(flowLayoutManager);
                rv.setAdapter(checkAttrAdapter);
                checkAttrAdapter.addAll(item.tags);
                // The tap toggles isChoose on the bean itself, so the choice survives rebinding;
                // the inner list is then refreshed and the host is told through notifyItem.
                checkAttrAdapter.setOnSeletInterfaceListener(position -> {
                    FilterBean.RowsBean.TagsBean tagsBean = item.tags.get(position);
                    if (tagsBean.isChoose) {
                        tagsBean.isChoose = false;
                    } else {
                        tagsBean.isChoose = true;
                    }
                    checkAttrAdapter.notifyDataSetChanged();
                    if (selectInterFace != null) {
                        selectInterFace.notifyItem();
                    }
                });
                rv.setVisibility(View.VISIBLE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.GONE);
                layout_choose.setVisibility(View.GONE);
                if (item.canShrink) {//如果可以收缩
                    closeIv.setVisibility(View.VISIBLE);
                } else {//如果不可收缩
                    closeIv.setVisibility(View.GONE);
                }
                //是否展开
                if (item.shrinkStatus) {// 展开
                    // Even when the tag list is filled, it is hidden unless the row is expanded.
                    rv.setVisibility(View.VISIBLE);
                } else {// 收起
                    rv.setVisibility(View.GONE);
                }
                break;
            // Search field: the hint is "请选择" plus the title, the text shows item.name, and a tap
            // calls search(position).
            case 1:
                rv.setVisibility(View.GONE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.VISIBLE);
                layout_choose.setVisibility(View.GONE);
                closeIv.setVisibility(View.GONE);
                tv_choose.setHint("请选择"+item.title);
                tv_choose.setText(item.name);
                layout_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectInterFace != null) {
                            selectInterFace.search(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            // Select field: "查询" is added to the hint only when the title lacks it, so "项目" and
            // "项目查询" both give the hint "请选择项目查询"; a tap calls select(position).
            case 2:
                rv.setVisibility(View.GONE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.VISIBLE);
                layout_choose.setVisibility(View.GONE);
                closeIv.setVisibility(View.GONE);
                if(item.title.contains("查询")){
                    tv_choose.setHint("请选择"+item.title);
                }else{
                    tv_choose.setHint("请选择"+item.title+"查询");
                }
                tv_choose.setText(item.name);
                layout_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectInterFace != null) {
                            selectInterFace.select(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            // Single choice: the grid gets one column per value, so every option sits in one row
            // (3 values give 3 columns); GridLayoutManager rejects a span count below 1, so
            // valueList must not be empty here.
            case 3:


                rv.setVisibility(View.GONE);
                radioRv.setVisibility(View.VISIBLE);
                layout_search.setVisibility(View.GONE);
                layout_choose.setVisibility(View.GONE);
                closeIv.setVisibility(View.GONE);
                ReportRadioAdapter reportRadioAdapter = new ReportRadioAdapter(mContext);
                radioRv.setNestedScrollingEnabled(false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,item.valueList.size());
                radioRv.setLayoutManager(gridLayoutManager);
                radioRv.setAdapter(reportRadioAdapter);
                // The values are copied into ReportRadioBean display items in the same order,
                // which is what lets the click handler match them to valueList by index.
                List<ReportRadioBean> radioBeanList=new ArrayList<>();
                for (NodeActionBean.ValueListBean actionBean:item.valueList) {
                    ReportRadioBean radioBean=new ReportRadioBean(actionBean.isChecked,actionBean.name,actionBean.valueId);
                    radioBeanList.add(radioBean);
                }
                reportRadioAdapter.setNewData(radioBeanList);
                reportRadioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the tapped index is checked and all the others are cleared, in both
                        // the display beans and item.valueList; each item is refreshed, and the
                        // host is not notified.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            //只选中点击的一项，其余置为false
                            ReportRadioBean listBean = (ReportRadioBean)adapter.getData().get(i);

                            if (position == i) {

                                    listBean.setCheckStaus(true);
                                    item.valueList.get(i).isChecked=true;

                            } else {
                                listBean.setCheckStaus(false);
                                item.valueList.get(i).isChecked=false;

                            }
                            adapter.notifyItemChanged(i);

                        }

                    }
                });
                break;
            // Dialog picker: tv_content shows the name of a checked value; if several are checked
            // the last one wins, and with none the text is cleared.
            case 4:
                rv.setVisibility(View.GONE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.GONE);
                layout_choose.setVisibility(View.VISIBLE);
                closeIv.setVisibility(View.GONE);
                helper.setText(R.id.tv_content, "");
                for (NodeActionBean.ValueListBean valueListBean:item.valueList) {
                    if (valueListBean.isChecked){
                        helper.setText(R.id.tv_content,valueListBean.name);
                    }
                }
                helper.getView(R.id.tv_to_choose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's result list replaces item.valueList, and tv_content is set
                        // again from its checked entries, so later binds read the new choices.
                        DialogUtils.getInstance().showLetterDialog(context, item.valueList, false, new DialogUtils.OnChooseReasonInterFace() {
                            @Override
                            public void checkReasons(List<NodeActionBean.ValueListBean> checkList) {
                                item.valueList=checkList;
                                for (NodeActionBean.ValueListBean valueListBean:checkList) {
                                    if (valueListBean.isChecked){
                                        helper.setText(R.id.tv_content,valueListBean.name);
                                    }
                                }
                            }
                        });
                    }
                });

                break;
            // Same flow as case 0, but over valueList with NewCheckAttrAdapter, toggling isChecked
            // instead of isChoose.
            case 5:// 多选
                FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
                NewCheckAttrAdapter checkAttrAdapter1 = new NewCheckAttrAdapter(MyApplication.getInstance());
                rv.removeItemDecoration(spaceItemDecoration);
                rv.addItemDecoration(spaceItemDecoration);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(flowLayoutManager1);
                rv.setAdapter(checkAttrAdapter1);
                checkAttrAdapter1.addAll(item.valueList);
                checkAttrAdapter1.setOnSeletInterfaceListener(position -> {
                    NodeActionBean.ValueListBean tagsBean = item.valueList.get(position);
                    if (tagsBean.isChecked) {
                        tagsBean.isChecked = false;
                    } else {
                        tagsBean.isChecked = true;
                    }
                    checkAttrAdapter1.notifyDataSetChanged();
                    if (selectInterFace != null) {
                        selectInterFace.notifyItem();
                    }
                });
                rv.setVisibility(View.VISIBLE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.GONE);
                layout_choose.setVisibility(View.GONE);


                if (item.canShrink) {//如果显示关闭
                    closeIv.setVisibility(View.VISIBLE);
                } else {//如果隐藏关闭
                    closeIv.setVisibility(View.GONE);
                }
                //是否展开
                if (item.shrinkStatus) {// 展开
                    rv.setVisibility(View.VISIBLE);
                } else {// 收起
                    rv.setVisibility(View.GONE);
                }
                break;
            // Same as case 2 except that a tap reports selectDuty(position).
            case 6:
                rv.setVisibility(View.GONE);
                radioRv.setVisibility(View.GONE);
                layout_search.setVisibility(View.VISIBLE);
                layout_choose.setVisibility(View.GONE);
                closeIv.setVisibility(View.GONE);
                if(item.title.contains("查询")){
                    tv_choose.setHint("请选择"+item.title);
                }else{
                    tv_choose.setHint("请选择"+item.title+"查询");
                }
                tv_choose.setText(item.name);
                layout_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectInterFace != null) {
                            selectInterFace.selectDuty(helper.getAdapterPosition());
                        }
                    }
                });

                break;
        }
        //隐藏最后一个 分割线
        if (helper.getAdapterPosition() == getData().size() - 1) {
            // Only the last row loses its divider; with 4 rows, only position 3 hides the line.
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }



        // isHide collapses the whole row through its root view; both branches set visibility
        // because the holder may have been hidden for an earlier item.
        if (item.isHide){
            helper.getView(R.id.root).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.root).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host callbacks for row interactions; each receives the row's adapter position except
     * notifyItem.
     */
    public interface onSelectInterFace {
        void shrink(int position);//点击收缩

        void select(int position);//点击展开选择

        void selectDuty(int position);//点击展开选择

        void search(int position);//点击展开搜索

        /**
         * Called with no position after a tag is toggled in cases 0 and 5; the changed state is
         * already on the bean.
         */
        void notifyItem();//多选时选中
    }
}
