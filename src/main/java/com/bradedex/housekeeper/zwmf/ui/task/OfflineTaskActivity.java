/*
 * Hosts OfflineTaskFragment and a drop-down filter panel for offline work orders. initView adds
 * the fragment and builds the fixed type and period choices, and when online it also preloads the
 * system list through ZWMFHttpMethods. The forward button toggles the panel, first fetching
 * systems if the app is online and none are loaded yet. showPop inflates the panel content once
 * and keeps it in view, while each opening wraps it in a new MyPopupWindow held in popupWindow.
 * Confirm or cancel passes the chosen ids to onFilter's callback, which adds startTime/endTime and
 * sends the query map to fragment.filter.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.zwmf.adapter.OrderFilterAdapter;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.presenter.OrderListPresenter;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineTaskActivity extends BaseActivity {

    /**
     * Receives every query map from onFilter, so initView must have run before the panel's buttons
     * are used.
     */
    private OfflineTaskFragment fragment;
    /**
     * Last applied type id, period id and system id, overwritten on every confirm; cancel sets all
     * three to "".
     */
    public String orderType;
    public String time;
    public String system;
    /**
     * Choice lists for the panel's three grids: typeList and timeList get fixed entries in
     * initView, and systemList is refilled by each successful system fetch. The beans carry the
     * choose flags the grids toggle.
     */
    private List<OrderFilterBean.DataBean> typeList = new ArrayList<>();
    private List<OrderFilterBean.DataBean> timeList = new ArrayList<>();
    private List<OrderFilterBean.DataBean> systemList = new ArrayList<>();
    /**
     * Newest window shown by showPop, null until the first opening; onForward checks it to close
     * an open panel, and the panel buttons dismiss whatever window it holds at click time.
     */
    private MyPopupWindow popupWindow;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OfflineTaskActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_db_task;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        setTitle("离线工单");
        showForwardView("筛选", true);
        getButtonForward().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.z_shaixuan, 0, 0, 0);
        // The fragment gets an empty argument bundle and is added with commitAllowingStateLoss, so
        // the add is not refused if state has already been saved.
        fragment = new OfflineTaskFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.wrap, fragment, "DbTaskFragment").commitAllowingStateLoss();

        // Type choices: the ids "0" and "1" become the planType value in the query map.
        OrderFilterBean.DataBean orderType1 = new OrderFilterBean.DataBean();
        orderType1.setName("巡检");
        orderType1.setId("0");
        typeList.add(orderType1);

        OrderFilterBean.DataBean orderType2 = new OrderFilterBean.DataBean();
        orderType2.setName("维保");
        orderType2.setId("1");
        typeList.add(orderType2);

        // Period choices use the single character from the shown name as id, which becomes the
        // taskType value.
        OrderFilterBean.DataBean time1 = new OrderFilterBean.DataBean();
        time1.setName("日工单");
        time1.setId("日");
        timeList.add(time1);

        OrderFilterBean.DataBean time2 = new OrderFilterBean.DataBean();
        time2.setName("周工单");
        time2.setId("周");
        timeList.add(time2);

        OrderFilterBean.DataBean time3 = new OrderFilterBean.DataBean();
        time3.setName("月工单");
        time3.setId("月");
        timeList.add(time3);

        OrderFilterBean.DataBean time4 = new OrderFilterBean.DataBean();
        time4.setName("季工单");
        time4.setId("季");
        timeList.add(time4);

        OrderFilterBean.DataBean time5 = new OrderFilterBean.DataBean();
        time5.setName("年工单");
        time5.setId("年");
        timeList.add(time5);
        // Systems are preloaded silently only when online; offline, systemList stays empty and the
        // panel's system grid has no entries.
        if (!ZwmfOfflineManager.getInstance().isOffline()) {
            selectAllSystem(false);
        }
    }

    /**
     * With showdDialog true (user-triggered from onForward) it shows progress, stores the systems
     * and then opens the panel, or toasts the error message. With false, results are stored
     * silently and errors are ignored. A null response leaves systemList as it was and opens
     * nothing.
     */
    public void selectAllSystem(boolean showdDialog) {
        if (showdDialog)
            showDialog();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OrderFilterBean>() {
            @Override
            public void onNext(OrderFilterBean orderFilterBean) {
                if (showdDialog)
                    dimissDialog();
                if (orderFilterBean != null) {
                    selectAllSystem(orderFilterBean);
                    if (showdDialog)
                        onFilter();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (showdDialog) {
                    OfflineTaskActivity.this.onShowToast(message);
                    dimissDialog();
                }
            }
        };
        // The listener is wrapped in a ZWMFProgressSubscriber together with mContext for the
        // request.
        ZWMFHttpMethods.getInstance().selectAllSystem(new ZWMFProgressSubscriber(onNextListener, mContext));
    }

    /**
     * Replaces the list contents in place, so a repeated fetch does not append duplicates.
     */
    public void selectAllSystem(OrderFilterBean orderFilterBean) {
        systemList.clear();
        systemList.addAll(orderFilterBean.getData());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Calls onBackPressed after the base handling, so the back button in the title bar behaves
        // like the system back key.
        onBackPressed();
    }


    @Override
    protected void onForward(View v) {
        // Toggles the panel: if it is open, a tap closes it. If it is closed, the app is online
        // and no systems are loaded, the systems are fetched and the panel opens once they arrive.
        // Otherwise the panel opens at once.
        super.onForward(v);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (!ZwmfOfflineManager.getInstance().isOffline()) {
            if (systemList.isEmpty()) {
                selectAllSystem(true);
                return;
            }
        }
        onFilter();
    }

    /**
     * Panel content, inflated on the first showPop and reused afterwards. Because the grids are
     * filled only at that point, later changes to the three lists are not added to them.
     */
    View view;

    /**
     * Date range chosen in the panel's date dialog, "" when unset or cleared; onFilter reads it on
     * every confirm and cancel.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * The callback receives the type id, period id and system id in that order, and empty values
     * are left out of the map. Example: type "1", period "周", no system and no dates give
     * {planType:"1", taskType:"周"}.
     */
    protected void onFilter() {
        showPop(this, typeList, timeList, systemList, new OrderListPresenter.FilterInterFace() {
            @Override
            public void filter(String timeid, String typeid, String systemid) {
                orderType = timeid;
                time = typeid;
                system = systemid;
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(orderType))
                    map.put("planType", orderType);
                if (!TextUtils.isEmpty(time))
                    map.put("taskType", time);
                if (!TextUtils.isEmpty(systemid))
                    map.put("systemId", systemid);
                // Dots in the dates become dashes, so "a.b.c" is sent as "a-b-c". endTime goes
                // under startETime and startTime under startSTime.
                if (!TextUtils.isEmpty(endTime)) {
                    map.put("startETime", endTime.replace(".", "-"));
                }
                if (!TextUtils.isEmpty(startTime)) {
                    map.put("startSTime", startTime.replace(".", "-"));
                }
                // The fragment replaces its whole map with this one, so a key left out here also
                // drops that filter there.
                fragment.filter(map);
            }
        });
    }

    public void showPop(final Activity context, final List<OrderFilterBean.DataBean> typeList, final List<OrderFilterBean.DataBean> timeList, final List<OrderFilterBean.DataBean> systemList, final OrderListPresenter.FilterInterFace filterInterFace) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zwmf_order_pop, null);
            RecyclerView typeRecyclerView = view.findViewById(R.id.type_recyclerView);
            RecyclerView timeRecyclerView = view.findViewById(R.id.time_recyclerView);
            RecyclerView systemRecyclerView = view.findViewById(R.id.system_recyclerView);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            OrderFilterAdapter typeAdapter = new OrderFilterAdapter(context);
            // Three-column grid whose span sizes come from the adapter's lookup.
            GridLayoutManager typeLayoutManager = new GridLayoutManager(context, 3);
            typeLayoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            // 20dp spacing between cells, with no padding on the edge sides, the start side or
            // around headers and footers.
            SpaceDecoration typeDecoration = new SpaceDecoration(DisplayUtil.dip2px(context, 20));
            typeDecoration.setPaddingEdgeSide(false);
            typeDecoration.setPaddingStart(false);
            typeDecoration.setPaddingHeaderFooter(false);

            typeRecyclerView.setLayoutManager(typeLayoutManager);
            typeRecyclerView.setAdapter(typeAdapter);
            typeRecyclerView.setNestedScrollingEnabled(false);
            typeRecyclerView.addItemDecoration(typeDecoration);
            // Single choice: every flag is cleared, then the tapped item is marked. Tapping the
            // selected item again keeps it selected rather than clearing it.
            typeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (OrderFilterBean.DataBean bean : typeAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    typeAdapter.getItem(position).setChoose(true);
                    typeAdapter.notifyDataSetChanged();
                }
            });
            typeAdapter.addAll(typeList);


            OrderFilterAdapter timeAdapter = new OrderFilterAdapter(context);
            GridLayoutManager timeLayoutManager = new GridLayoutManager(context, 3);
            timeLayoutManager.setSpanSizeLookup(timeAdapter.obtainGridSpanSizeLookUp(3));
            timeRecyclerView.setLayoutManager(timeLayoutManager);
            timeRecyclerView.setAdapter(timeAdapter);
            timeRecyclerView.setNestedScrollingEnabled(false);
            timeRecyclerView.addItemDecoration(typeDecoration);
            timeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (OrderFilterBean.DataBean bean : timeAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    timeAdapter.getItem(position).setChoose(true);
                    timeAdapter.notifyDataSetChanged();
                }
            });
            timeAdapter.addAll(timeList);

            OrderFilterAdapter systemAdapter = new OrderFilterAdapter(context);
            GridLayoutManager systemLayoutManager = new GridLayoutManager(context, 3);
            systemLayoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            SpaceDecoration systemDecoration = new SpaceDecoration(DisplayUtil.dip2px(context, 20));
            systemDecoration.setPaddingEdgeSide(false);
            systemDecoration.setPaddingStart(false);
            systemDecoration.setPaddingHeaderFooter(false);

            systemRecyclerView.setLayoutManager(systemLayoutManager);
            systemRecyclerView.setAdapter(systemAdapter);
            systemRecyclerView.setNestedScrollingEnabled(false);
            systemRecyclerView.addItemDecoration(typeDecoration);
            systemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (OrderFilterBean.DataBean bean : systemAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    systemAdapter.getItem(position).setChoose(true);
                    systemAdapter.notifyDataSetChanged();
                }
            });
            systemAdapter.addAll(systemList);

            // Shows the date row; tapping it opens the date dialog prefilled with the current
            // startTime/endTime.
            view.findViewById(R.id.timeTitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.timeWrap).setVisibility(View.VISIBLE);
            view.findViewById(R.id.timeWrap).setOnClickListener(v -> {
                DialogUtils.getInstance().showChooseDateDialog(this, startTime, endTime, new DialogUtils.chooseDateInterFace() {
                    @Override
                    public void chooseDate(String startTime, String endTime) {
                        // The parameters shadow the fields, so the fields are assigned through
                        // OfflineTaskActivity.this before the two labels show the range.
                        OfflineTaskActivity.this.startTime = startTime;
                        OfflineTaskActivity.this.endTime = endTime;
                        ((TextView) view.findViewById(R.id.time0)).setText(startTime);
                        ((TextView) view.findViewById(R.id.time1)).setText(endTime);
                    }

                    @Override
                    public void clear() {
                        // clear() has no parameters, so the setText calls below read the fields
                        // that were just reset to "".
                        OfflineTaskActivity.this.startTime = "";
                        OfflineTaskActivity.this.endTime = "";

                        ((TextView) view.findViewById(R.id.time0)).setText(startTime);
                        ((TextView) view.findViewById(R.id.time1)).setText(endTime);
                    }
                });
            });

            // Clears the type, period and system choice flags, then applies an empty type/period/system
            // filter. The date range fields stay as set, so onFilter still adds them to the map.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OrderFilterBean.DataBean bean : typeAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    typeAdapter.notifyDataSetChanged();

                    for (OrderFilterBean.DataBean bean : timeAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    timeAdapter.notifyDataSetChanged();

                    for (OrderFilterBean.DataBean bean : systemAdapter.getAllData()) {
                        bean.setChoose(false);
                    }
                    systemAdapter.notifyDataSetChanged();
                    // The window is dismissed only when a callback exists; onFilter always passes
                    // one.
                    if (filterInterFace != null) {
                        filterInterFace.filter("", "", "");
                        popupWindow.dismiss();
                    }
                }
            });
            // Scans each grid for flagged beans; the last flagged bean's id wins and "" means
            // nothing was chosen. Single choice keeps at most one flagged bean per grid.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectType = "";
                    String selectTime = "";
                    String selectSystem = "";
                    for (OrderFilterBean.DataBean bean : typeAdapter.getAllData()) {
                        if (bean.isChoose())
                            selectType = bean.getId();
                    }
                    for (OrderFilterBean.DataBean bean : timeAdapter.getAllData()) {
                        if (bean.isChoose())
                            selectTime = bean.getId();
                    }
                    for (OrderFilterBean.DataBean bean : systemAdapter.getAllData()) {
                        if (bean.isChoose())
                            selectSystem = bean.getId();
                    }
                    if (filterInterFace != null) {
                        filterInterFace.filter(selectType, selectTime, selectSystem);
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // A new full-screen window is built on each call around the reused content view.
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, here one with no bitmap, together with setOutsideTouchable lets a
        // touch outside the content dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.style_pop_animation);

        // Anchored below buttonForward, the same button that toggles it.
        popupWindow.showAsDropDown(buttonForward);
    }
}
