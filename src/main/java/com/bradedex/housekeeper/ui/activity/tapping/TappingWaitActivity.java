/*
 * Shows a paged list of pending DeslaggingEntity items and lets the user filter it by visit day
 * and by morning or afternoon. initView builds the list adapter, the date picker and the
 * pull-to-refresh handlers, then asks the presenter for the first page. The presenter answers
 * through onListData, which replaces or appends rows. It also answers through onDateData, which
 * fills the picker and opens it after the filter button is tapped. visitDate and amPm are shared
 * by every request, so refresh, load-more and the return from the completion screen all reuse the
 * last filter picked.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.DeslaggingEntity;
import com.bradedex.housekeeper.bean.OnlyEntity;
import com.bradedex.housekeeper.presenter.TappingWaitPresenter;
import com.bradedex.housekeeper.view.TappingWaitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TappingWaitActivity extends BaseActivity<TappingWaitView, TappingWaitPresenter>
        implements TappingWaitView {

    //region View
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //endregion

    //region Variable
    private _BaseRecyclerAdapter<DeslaggingEntity> adapter;
    /**
     * Built once in initView; its options are filled only when onDateData arrives.
     */
    private OptionsPickerView pickerView;
    /**
     * The picker's days as yyyy-MM-dd strings, in the same order as the display labels; stays null
     * until the filter has been loaded once.
     */
    private List<String> days;
    /**
     * Both stay null until a picker choice is made, so earlier requests carry no date or half-day
     * value.
     */
    private String visitDate;
    private String amPm;
    //endregion

    //region Init
    @Override
    public TappingWaitPresenter initPresenter() {
        return new TappingWaitPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("除渣待办");
        showBackwardView("", true);

        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<DeslaggingEntity>(R.layout.item_tapping_wait) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, DeslaggingEntity data) {
                holder.<TextView>getView(R.id.tv_no).setText(data.requisitionNumber);
                holder.<TextView>getView(R.id.tv_requestDate).setText(data.createTime);
                holder.<TextView>getView(R.id.tv_houseName).setText(data.houseInfo);
                holder.<TextView>getView(R.id.tv_name).setText(data.userInfo);
                holder.<TextView>getView(R.id.tv_date).setText(data.visitDate);
                holder.<TextView>getView(R.id.tv_note).setText(data.remark);

                holder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 11 is matched in onActivityResult to reload the list after
                        // an item is completed.
                        startActivityForResult(new Intent(v.getContext(), TappingCompleteActivity.class)
                                .putExtra("id", data.id), 11);
                    }
                });
            }

            @Override
            protected int getEmptyLayoutResource() {
                //覆盖基类的空视图显示
                return R.layout.layout_empty;
            }
        });

        //筛选
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes days, so the stored date is the yyyy-MM-dd form of the label
                // the user chose.
                visitDate = days.get(options1);
                // Every day offers the same two entries, morning first, so index 0 maps to "am"
                // and any other index to "pm".
                if (options2 == 0) {
                    amPm = "am";
                } else {
                    amPm = "pm";
                }

                presenter.refreshListData(visitDate, amPm);
            }
        })
                .setTitleText("请选择筛选时间")
                .build();

        //刷新事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A second request is not started while one is running; finishRefresh still has to
                // be called or the refresh indicator stays shown.
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }

                presenter.refreshListData(visitDate, amPm);
            }
        });

        //加载更多事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same guard as for refresh: the load-more indicator is closed instead of asking
                // for a page twice.
                if (presenter.isRequesting()) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                presenter.loadMoreListData(visitDate, amPm);
            }
        });

        //请求首页数据
        presenter.refreshListData(visitDate, amPm);
    }
    //endregion

    //region Interface
    @Override
    public void onListData(boolean isRefresh, List<DeslaggingEntity> listData) {
        // A refresh replaces all rows; otherwise the new page is appended after the existing ones.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            adapter._setItemToUpdate(listData);
        } else {
            smartRefreshLayout.finishLoadMore();
            adapter._addItemToUpdate(listData);
        }
    }

    @Override
    public void onDateData(OnlyEntity data) {
        // Starts seven days back, and the loop reads the date before stepping one day, giving 11
        // days: on the 10th of a month the entries run from the 3rd to the 13th.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月-dd日");

        List<List<String>> options2 = new ArrayList<>();
        // Recreated on each call, so reopening the filter does not add a second run of days.
        days = new ArrayList<>();
        List<String> options1 = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            Date date = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            days.add(sdf1.format(date));
            options1.add(sdf2.format(date));
            // The two time ranges come from data's am and pm start and end values and are the same
            // for every day.
            options2.add(Arrays.asList("上午 " + data.amStart + "～" + data.amEnd,
                    "下午 " + data.pmStart + "～" + data.pmEnd));
        }

        pickerView.setPicker(options1, options2);
        // Index 7 is today, because the list starts seven days earlier.
        pickerView.setSelectOptions(7);
        pickerView.show();
    }

    @OnClick({R.id.tv_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                // The picker opens only after the presenter delivers the time ranges through
                // onDateData.
                presenter.getDateData();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful completion reloads the list, and it keeps the current filter.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            presenter.refreshListData(visitDate, amPm);
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
    //endregion

    //region Action
    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_wait;
    }
    //endregion
}
