/*
 * Shows the to-do or warning work-order screen, hosts a DbTaskFragment that holds the list, and
 * offers a filter panel that narrows that list. The type and plan-period filter choices are built
 * in initView, while the system choices are loaded from the server. They are reused whenever the
 * forward button opens the popup panel. Confirming the panel collects one chosen id per group plus
 * the date range into a parameter map and hands it to the fragment's filter method. The date range
 * lives in startTime/endTime, and the current selections live on the shared DataBean objects, so
 * both carry over between openings.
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

public class DbTaskActivity extends BaseActivity {
    private int type;

    /**
     * The int passed here becomes the "type" extra, which initView uses both to pick the title and
     * to pass on to the fragment as mIndexType.
     */
    public static void openActivity(Activity mContext, int mIndexType) {
        Intent intent = new Intent(mContext, DbTaskActivity.class);
        intent.putExtra("type", mIndexType);
        mContext.startActivity(intent);
    }

    /**
     * Recreated on every showPop call and wrapping the same cached view; onForward checks it to
     * toggle the panel closed.
     */
    private MyPopupWindow popupWindow;
    /**
     * Inflated panel content, built once on the first showPop; later calls reuse it with its
     * adapters and click handlers as built then.
     */
    View view;
    private List<OrderFilterBean.DataBean> typeList = new ArrayList<>();
    private List<OrderFilterBean.DataBean> timeList = new ArrayList<>();
    /**
     * Filled only from the server reply in selectAllSystem(OrderFilterBean); it stays empty while
     * offline or before the request answers.
     */
    private List<OrderFilterBean.DataBean> systemList = new ArrayList<>();

    /**
     * Last confirmed filter ids; an empty string means that group is unfiltered.
     */
    public String orderType;
    public String time;
    public String system;
    /**
     * Date range set by the date dialog; "" means no bound, and both values are read again at
     * every confirm.
     */
    public String startTime = "";
    public String endTime = "";
    private DbTaskFragment fragment;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_db_task;
    }

    @Override
    protected void initView() {
        // The type must be 0 or 1, because it indexes the two-element title array below; a missing
        // extra gives 0, the first title.
        type = getIntent().getIntExtra("type", 0);
        String[] title = {"待办工单", "预警工单"};
        showBackwardView(true);
        setTitle(title[type]);
        showForwardView("筛选", true);
        getButtonForward().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.z_shaixuan, 0, 0, 0);
        fragment = new DbTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "0");
        bundle.putInt("mIndexType", type);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.wrap, fragment, "DbTaskFragment").commitAllowingStateLoss();
        ////////工单类型
        OrderFilterBean.DataBean xinjian = new OrderFilterBean.DataBean();
        xinjian.setName("巡检");
        xinjian.setId("0");
        typeList.add(xinjian);
        OrderFilterBean.DataBean dafei = new OrderFilterBean.DataBean();
        dafei.setName("维保");
        dafei.setId("1");
        typeList.add(dafei);
        /////////计划时间
        OrderFilterBean.DataBean rilidan = new OrderFilterBean.DataBean();
        rilidan.setName("日工单");
        rilidan.setId("日");
        timeList.add(rilidan);
        OrderFilterBean.DataBean zhoulidan = new OrderFilterBean.DataBean();
        zhoulidan.setName("周工单");
        zhoulidan.setId("周");
        timeList.add(zhoulidan);
        OrderFilterBean.DataBean yuedan = new OrderFilterBean.DataBean();
        yuedan.setName("月工单");
        yuedan.setId("月");
        timeList.add(yuedan);
        OrderFilterBean.DataBean jidan = new OrderFilterBean.DataBean();
        jidan.setName("季工单");
        jidan.setId("季");
        timeList.add(jidan);
        OrderFilterBean.DataBean niandan = new OrderFilterBean.DataBean();
        niandan.setName("年工单");
        niandan.setId("年");
        timeList.add(niandan);
        /////////系统
        if (!ZwmfOfflineManager.getInstance().isOffline()) {
            // Silent prefetch without a dialog: errors are ignored, and on success the list is
            // filled but no panel opens.
            selectAllSystem(false);
        }
    }

    /**
     * With showDialog true, called from onForward when the list is empty, a loading dialog runs
     * and the panel opens after a successful reply. A null reply closes the dialog without opening
     * the panel.
     */
    public void selectAllSystem(boolean showDialog) {
        if (showDialog) {
            showDialog();
        }
        SubscriberOnNextListener listener = new SubscriberOnNextListener<OrderFilterBean>() {
            @Override
            public void onNext(OrderFilterBean orderFilterBean) {
                if (showDialog) {
                    dimissDialog();
                }
                if (orderFilterBean != null) {
                    selectAllSystem(orderFilterBean);
                    if (showDialog) {
                        onFilter();
                    }
                }
            }

            @Override
            public void onError(String ErrorCode, String msg) {
                if (showDialog) {
                    onShowToast(msg);
                    dimissDialog();
                }
            }
        };
        ZWMFHttpMethods.getInstance().selectAllSystem(new ZWMFProgressSubscriber(listener, mContext));
    }

    /**
     * Replaces rather than appends, so repeated fetches never duplicate system entries.
     */
    public void selectAllSystem(OrderFilterBean bean) {
        systemList.clear();
        systemList.addAll(bean.getData());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // A second tap on the forward button while the panel is showing closes it instead of
        // opening another one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Only when online with no systems yet is a fetch made first; that fetch opens the panel
        // itself. Otherwise the panel opens at once, possibly with an empty system group.
        if (!ZwmfOfflineManager.getInstance().isOffline() && systemList.isEmpty()) {
            selectAllSystem(true);
        } else {
            onFilter();
        }
    }

    protected void onFilter() {
        // The callback turns each non-empty selection into a request key, so an empty string drops
        // that key instead of sending a blank value.
        showPop(this, typeList, timeList, systemList, new OrderListPresenter.FilterInterFace() {
            @Override
            public void filter(String OrderInfo, String time, String systemInfo) {
                orderType = OrderInfo;
                DbTaskActivity.this.time = time;
                system = systemInfo;
                HashMap<String, String> params = new HashMap<>();
                if (!TextUtils.isEmpty(orderType)) {
                    params.put("planType", orderType);
                }
                if (!TextUtils.isEmpty(time)) {
                    params.put("taskType", time);
                }
                if (!TextUtils.isEmpty(systemInfo)) {
                    params.put("systemId", systemInfo);
                }
                // The end of the range goes under startETime and the start under startSTime. Dots
                // become dashes, so "a.b.c" is sent as "a-b-c".
                if (!TextUtils.isEmpty(endTime)) {
                    params.put("startETime", endTime.replace(".", "-"));
                }
                if (!TextUtils.isEmpty(startTime)) {
                    params.put("startSTime", startTime.replace(".", "-"));
                }
                // The fragment receives a fresh map each time, holding only the keys that are set
                // now.
                fragment.filter(params);
            }
        });
    }

    public void showPop(Activity context, List<OrderFilterBean.DataBean> typeList, List<OrderFilterBean.DataBean> timeList, List<OrderFilterBean.DataBean> systemList, OrderListPresenter.FilterInterFace filterInterFace) {
        // Everything inside this block runs once, so the type and time adapters receive the list
        // contents only on the first opening.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zwmf_order_pop, null);
            RecyclerView typeRecycler = view.findViewById(R.id.type_recyclerView);
            RecyclerView timeRecycler = view.findViewById(R.id.time_recyclerView);
            RecyclerView systemRecycler = view.findViewById(R.id.system_recyclerView);
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView confirm = view.findViewById(R.id.tv_confirm);
            final OrderFilterAdapter typeAdapter = new OrderFilterAdapter(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            // The 20dp gap has no edge, start or header/footer padding, and this one decoration
            // instance is added to all three grids.
            SpaceDecoration format = new SpaceDecoration(DisplayUtil.dip2px(context, 20f));
            format.setPaddingEdgeSide(false);
            format.setPaddingStart(false);
            format.setPaddingHeaderFooter(false);
            typeRecycler.setLayoutManager(layoutManager);
            typeRecycler.setAdapter(typeAdapter);
            typeRecycler.setNestedScrollingEnabled(false);
            typeRecycler.addItemDecoration(format);
            // Clears every item and then marks the tapped one, so each group holds at most one
            // chosen item at a time.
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
            // The adapter is given the same DataBean objects as typeList, so choose flags set here
            // stay on those beans across openings.
            typeAdapter.addAll(typeList);
            /////////时间
            final OrderFilterAdapter timeAdapter = new OrderFilterAdapter(context);
            GridLayoutManager timeLayoutManager = new GridLayoutManager(context, 3);
            timeLayoutManager.setSpanSizeLookup(timeAdapter.obtainGridSpanSizeLookUp(3));
            timeRecycler.setLayoutManager(timeLayoutManager);
            timeRecycler.setAdapter(timeAdapter);
            timeRecycler.setNestedScrollingEnabled(false);
            timeRecycler.addItemDecoration(format);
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
            final OrderFilterAdapter systemAdapter = new OrderFilterAdapter(context);
            GridLayoutManager systemLayoutManager = new GridLayoutManager(context, 3);
            systemLayoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            SpaceDecoration systemFormat = new SpaceDecoration(DisplayUtil.dip2px(context, 20f));
            systemFormat.setPaddingEdgeSide(false);
            systemFormat.setPaddingStart(false);
            systemFormat.setPaddingHeaderFooter(false);
            systemRecycler.setLayoutManager(systemLayoutManager);
            systemRecycler.setAdapter(systemAdapter);
            systemRecycler.setNestedScrollingEnabled(false);
            systemRecycler.addItemDecoration(format);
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
            view.findViewById(R.id.timeTitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.timeWrap).setVisibility(View.VISIBLE);
            // The date dialog opens with the current range, and its callbacks write both the
            // activity fields and the two labels, which are shown again on later openings.
            view.findViewById(R.id.timeWrap).setOnClickListener(v -> DialogUtils.getInstance().showChooseDateDialog(DbTaskActivity.this, startTime, endTime, new DialogUtils.chooseDateInterFace() {
                @Override
                public void chooseDate(String startTime, String endTime) {
                    DbTaskActivity.this.startTime = startTime;
                    DbTaskActivity.this.endTime = endTime;
                    ((TextView) view.findViewById(R.id.time0)).setText(startTime);
                    ((TextView) view.findViewById(R.id.time1)).setText(endTime);
                }

                @Override
                public void clear() {
                    // Inside this anonymous class, startTime and endTime resolve to the activity
                    // fields, so clearing resets the range that the next confirm reads.
                    startTime = "";
                    endTime = "";
                    ((TextView) view.findViewById(R.id.time0)).setText(startTime);
                    ((TextView) view.findViewById(R.id.time1)).setText(endTime);
                }
            }));
            // Cancel unmarks the type, plan-period and system choices and reports an all-empty
            // filter. The date range is still added by the filter callback if it is set. The panel
            // is dismissed only when a callback was supplied.
            cancel.setOnClickListener(new View.OnClickListener() {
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
                    if (filterInterFace != null) {
                        filterInterFace.filter("", "", "");
                        popupWindow.dismiss();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each string stays "" when nothing is chosen in its group; if several were
                    // marked, the last one in list order would win.
                    String str0 = "";
                    String str1 = "";
                    String str2 = "";
                    for (OrderFilterBean.DataBean bean : typeAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            str0 = bean.getId();
                        }
                    }
                    for (OrderFilterBean.DataBean bean : timeAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            str1 = bean.getId();
                        }
                    }
                    for (OrderFilterBean.DataBean bean : systemAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            str2 = bean.getId();
                        }
                    }
                    if (filterInterFace != null) {
                        filterInterFace.filter(str0, str1, str2);
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // The system group is refilled on every opening, since the list may be fetched later.
        OrderFilterAdapter currentSystemAdapter = (OrderFilterAdapter) ((RecyclerView) view.findViewById(R.id.system_recyclerView)).getAdapter();
        currentSystemAdapter.clear();
        currentSystemAdapter.addAll(systemList);
        // A new window is built on every call but wraps the same view, so the earlier selections
        // reappear.
        popupWindow = new MyPopupWindow(-1, -1);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true); //设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        // The background is a drawable with no bitmap, so it draws nothing; it is set alongside
        // outside-touchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // The panel is anchored below the forward button that opened it.
        popupWindow.showAsDropDown(buttonForward);
    }
}
