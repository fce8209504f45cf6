/*
 * Presenter for an order pool screen: it builds the filter popup, loads pages of orders and
 * accepts a single order. The popup content is inflated once and cached in view. A fresh
 * MyPopupWindow is made on each showPop call and stored in popupWindow, which the cancel and
 * confirm handlers dismiss, and the chosen filter ids leave through FilterInterFace. getList sends
 * the same orderPool request for the first and later pages, and only isFirst decides which view
 * callback gets the result.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.zwmf.adapter.OrderFilterAdapter;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.contract.OrderLIstContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderLIstContract.DataView> implements OrderLIstContract.Persenter {
    private Context context;
    /**
     * Holds the window built by the latest showPop; the button handlers read this field when
     * clicked, so they dismiss the most recent window.
     */
    MyPopupWindow popupWindow = null;

    public OrderListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Popup content view, inflated on the first showPop call and reused afterwards, which also
     * keeps the adapters and their chosen flags alive between shows.
     */
    View view = null;

    /**
     * Shows the filter popup with three single-choice grids for type, time and system. The lists
     * are only read while view is still null, so later calls keep the items and selections of the
     * first call; each call still creates a new window and passes it to showSortPopopWindow for
     * the view to display.
     */
    public void showPop(Activity activity, List<OrderFilterBean.DataBean> typeList, List<OrderFilterBean.DataBean> timeList,
                        List<OrderFilterBean.DataBean> systemList, FilterInterFace filterInterFace) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.zwmf_order_pop, null);
            RecyclerView typeRecyclerView = (RecyclerView) view.findViewById(R.id.type_recyclerView);
            RecyclerView timeRecyclerView = (RecyclerView) view.findViewById(R.id.time_recyclerView);
            RecyclerView systemRecyclerView = (RecyclerView) view.findViewById(R.id.system_recyclerView);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

            OrderFilterAdapter typeAdapter = new OrderFilterAdapter((Activity) activity);
            // Three columns per row; the span lookup from the adapter decides how many columns
            // each position takes.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            layoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            // 20dp converted to pixels; padding at the edges, at the start and around headers and
            // footers is switched off, so space appears only between items.
            SpaceDecoration itemDecoration = new SpaceDecoration((int) DisplayUtil.dip2px(activity, 20));
            itemDecoration.setPaddingEdgeSide(false);
            itemDecoration.setPaddingStart(false);
            itemDecoration.setPaddingHeaderFooter(false);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(typeAdapter);
            // The grid does not take part in nested scrolling with its parent inside the popup.
            typeRecyclerView.setNestedScrollingEnabled(false);
            typeRecyclerView.addItemDecoration(itemDecoration);
            typeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                // Single choice: every item is cleared and only the tapped one is marked, then the
                // grid is redrawn; tapping the chosen item again keeps it chosen.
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

            OrderFilterAdapter timeAdapter = new OrderFilterAdapter((Activity) activity);
            GridLayoutManager timeLayoutManager = new GridLayoutManager(activity, 3);
            timeLayoutManager.setSpanSizeLookup(timeAdapter.obtainGridSpanSizeLookUp(3));
            timeRecyclerView.setLayoutManager(timeLayoutManager);
            timeRecyclerView.setAdapter(timeAdapter);
            timeRecyclerView.setNestedScrollingEnabled(false);
            timeRecyclerView.addItemDecoration(itemDecoration);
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

            OrderFilterAdapter systemAdapter = new OrderFilterAdapter((Activity) activity);
            GridLayoutManager systemLayoutManager = new GridLayoutManager(activity, 3);
            systemLayoutManager.setSpanSizeLookup(typeAdapter.obtainGridSpanSizeLookUp(3));
            SpaceDecoration itemDecoration1 = new SpaceDecoration((int) DisplayUtil.dip2px(activity, 20));
            itemDecoration1.setPaddingEdgeSide(false);
            itemDecoration1.setPaddingStart(false);
            itemDecoration1.setPaddingHeaderFooter(false);
            systemRecyclerView.setLayoutManager(systemLayoutManager);
            systemRecyclerView.setAdapter(systemAdapter);
            systemRecyclerView.setNestedScrollingEnabled(false);
            systemRecyclerView.addItemDecoration(itemDecoration);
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

            // Clears the chosen flags in the type, time and system grids and reports three empty
            // strings; the window is dismissed only when a callback was given.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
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
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each id stays empty when nothing in its grid is chosen, and the
                    // single-choice rule leaves at most one match per grid. Example: choosing the
                    // type item with id "3" and nothing else gives filter("3", "", "").
                    String typeId = "";
                    for (OrderFilterBean.DataBean bean : typeAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            typeId = bean.getId();
                        }
                    }
                    String timeId = "";
                    for (OrderFilterBean.DataBean bean : timeAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            timeId = bean.getId();
                        }
                    }
                    String systemId = "";
                    for (OrderFilterBean.DataBean bean : systemAdapter.getAllData()) {
                        if (bean.isChoose()) {
                            systemId = bean.getId();
                        }
                    }
                    if (filterInterFace != null) {
                        filterInterFace.filter(typeId, timeId, systemId);
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // A new full-screen window is built on every call around the cached content view.
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent, non-null background is set because PopupWindow needs a background for
        // outside touches to dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        mView.showSortPopopWindow(popupWindow);
    }

    /**
     * Loads one page of the order pool for the parameters in map without showing loading; isFirst
     * picks onRefreshNext for a refresh and onLoadMoreNext for a later page, and a null body is
     * ignored.
     */
    @Override
    public void getList(boolean isFirst, Map<String, String> map) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OrderListBean>() {
            @Override
            public void onNext(OrderListBean data) {
                if (data != null) {
                    if (isFirst) {
                        if (mView != null) {
                            mView.onRefreshNext(data);
                        }
                    } else {
                        if (mView != null) {
                            mView.onLoadMoreNext(data);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String txt) {
                // Errors toast the text and reach the view whichever page was requested.
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.onError(code, txt);
                }
            }
        };
        ZWMFHttpMethods.getInstance().orderPool(new ZWMFProgressSubscriber(onNextListener, context), map);
    }

    /**
     * Accepts an order with the parameters in map; taskId is not added to the request and is only
     * handed back through receiveTaskSuccess, so the view knows which order was taken.
     */
    @Override
    public void submit(Map<String, String> map, int taskId) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean data) {
                if (mView != null) {
                    // The success toast appears only when the reply's data flag is true, but
                    // hideLoading and receiveTaskSuccess run either way.
                    if (data.isData()) {
                        ToastUtil.toast(context, "接单成功");
                    }
                    mView.hideLoading();
                    mView.receiveTaskSuccess(taskId);
                }
            }

            @Override
            public void onError(String code, String txt) {
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.hideLoading();
                    mView.receiveTaskError(code, txt);
                }
            }
        };
        ZWMFHttpMethods.getInstance().receiveTask(new ZWMFProgressSubscriber(onNextListener, context), map);
    }

    /**
     * Receives the chosen type, time and system ids from the popup buttons; an empty string means
     * nothing was chosen in that grid, and cancel sends all three empty.
     */
    public interface FilterInterFace {
        void filter(String type, String time, String system);

    }
}
