/*
 * Builds a full-screen filter popup with three cascading lists (system category, type,
 * subcategory) and fetches paged equipment lists from the ZWMF service.
 * showSystemFilterPopupWindow inflates the layout and wires three PopSystemAdapter lists. A pick
 * in one level refills the next level and clears the deeper ones. It then hands the finished
 * MyPopupWindow to the view to display. getList sends the request map through ZWMFHttpMethods and
 * routes the reply to the view's refresh or load-more callback according to isFirst, and mView
 * from BasePresenter is null-checked before every network callback.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.zwmf.adapter.PopSystemAdapter;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.PopModel;
import com.bradedex.housekeeper.zwmf.contract.EquipmentListFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.Map;

/**
 * Describe: 设备清单 Presenter层，提供View回调接口
 * ━━━━━━━━━━━━━━━━━━
 */

public class EquipmentListFragmentPresenter extends BasePresenter<EquipmentListFragmentContract.DataView>
        implements EquipmentListFragmentContract.Persenter {

    /**
     * Kept for ToastUtil messages and for the progress subscriber in getList; the filter popup
     * uses the Activity argument instead.
     */
    private Context context;

    // 排序的弹出框
    MyPopupWindow popupWindow = null;

    public EquipmentListFragmentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh popup on every call. Only the first level starts with entries (three).
     * Clicking one fills the type list with five entries and hides the subcategory list, and
     * clicking a type fills the subcategory list with eleven. Each level keeps a single selection
     * by unchecking all of its entries and then checking the clicked one.
     */
    @Override
    public void showSystemFilterPopupWindow(final Activity act) {
        //window布局
        final View view = LayoutInflater.from(act).inflate(R.layout.pop_system_filter, null);
        // pop_view is the outer container of the layout; tapping it outside the lists dismisses
        // the popup.
        LinearLayout pop_view = (LinearLayout) view.findViewById(R.id.pop_view);
        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recyclerView1);
        final RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerView2);
        final RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.recyclerView3);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // 系统分类
        final PopSystemAdapter adapter1 = new PopSystemAdapter(act);
        LinearLayoutManager manager1 = new LinearLayoutManager(act);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(manager1);
        recyclerView1.setNestedScrollingEnabled(false);  // 禁止滑动
        // A white divider 12dp high separates rows; DisplayUtil.dip2px converts the 12dp into
        // pixels for the current screen density.
        recyclerView1.addItemDecoration(new DividerDecoration(act.getResources().getColor(
                R.color.white), DisplayUtil.dip2px(act, 12.0f)));
        recyclerView1.setAdapter(adapter1);
        // Only the first level is filled here; the type and subcategory lists stay empty until a
        // selection above them is made.
        adapter1.add(new PopModel());
        adapter1.add(new PopModel());
        adapter1.add(new PopModel());

        // 类型
        final PopSystemAdapter adapter2 = new PopSystemAdapter(act);
        LinearLayoutManager manager2 = new LinearLayoutManager(act);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(manager2);
        recyclerView2.setNestedScrollingEnabled(false);  // 禁止滑动
        recyclerView2.addItemDecoration(new DividerDecoration(act.getResources().getColor(
                R.color.white), DisplayUtil.dip2px(act, 12.0f)));
        recyclerView2.setAdapter(adapter2);

        // 子类
        final PopSystemAdapter adapter3 = new PopSystemAdapter(act);
        LinearLayoutManager manager3 = new LinearLayoutManager(act);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(manager3);
        recyclerView3.setNestedScrollingEnabled(false);  // 禁止滑动
        recyclerView3.addItemDecoration(new DividerDecoration(act.getResources().getColor(
                R.color.white), DisplayUtil.dip2px(act, 12.0f)));
        recyclerView3.setAdapter(adapter3);

        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                {
                    // 清空子类
                    adapter3.clear();
                    // Hiding the subcategory list keeps it from showing entries that belonged to
                    // the previously chosen type.
                    recyclerView3.setVisibility(View.INVISIBLE);

                    // 刷新类型
                    adapter2.clear();
                    adapter2.add(new PopModel());
                    adapter2.add(new PopModel());
                    adapter2.add(new PopModel());
                    adapter2.add(new PopModel());
                    adapter2.add(new PopModel());
                    recyclerView2.setVisibility(View.VISIBLE);

                    // 刷新设置单选
                    for (PopModel i : adapter1.getAllData()) {
                        i.setChecked(false);
                    }
                    adapter1.getItem(position).setChecked(true);
                    adapter1.notifyDataSetChanged();
                }
            }
        });


        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                {
                    // 刷新子类
                    recyclerView3.setVisibility(View.VISIBLE);
                    // Clearing before adding makes a new type click replace the subcategory
                    // entries instead of appending another eleven.
                    adapter3.clear();
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());
                    adapter3.add(new PopModel());


                    // 刷新设置单选
                    for (PopModel i : adapter2.getAllData()) {
                        i.setChecked(false);
                    }
                    adapter2.getItem(position).setChecked(true);
                    adapter2.notifyDataSetChanged();

                }
            }
        });


        // 子类点击
        adapter3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                {
                    // 不刷新子类

                    // 刷新设置单选
                    for (PopModel i : adapter3.getAllData()) {
                        i.setChecked(false);
                    }
                    // Selecting here changes only this level; there is no deeper list to refill.
                    adapter3.getItem(position).setChecked(true);
                    adapter3.notifyDataSetChanged();
                }

            }
        });

        pop_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is already set when this runs, because it is assigned below before
                // the view shows the window, and clicks only arrive once the window is displayed.
                popupWindow.dismiss();
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears and hides the type and subcategory levels but leaves the system
                // list and its checked entry unchanged.
                adapter2.clear();
                adapter3.clear();
                recyclerView2.setVisibility(View.INVISIBLE);
                recyclerView3.setVisibility(View.INVISIBLE);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm closes the popup the same way a background tap does.
                popupWindow.dismiss();
            }
        });

        // The window fills the screen in both directions, so pop_view covers everything behind the
        // lists and can catch background taps.
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A BitmapDrawable with a null bitmap gives the window a background that draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(act.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.style_pop_animation);

        // The view decides where and how to show the window; this presenter only builds and
        // configures it.
        mView.showSortPopopWindow(popupWindow);
    }

    /**
     * isShowLoading only decides whether showLoading is called at the start; hideLoading runs on
     * every reply and on every error. isFirst picks the callback: true goes to
     * onRefreshNext, false to onLoadMoreNext. params is forwarded to getDepotEquipmentList
     * unchanged.
     */
    @Override
    public void getList(final boolean isShowLoading, final boolean isFirst, Map<String, String> params) {
        if (isShowLoading && mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<DepotEquipmentListBean>() {
            @Override
            public void onNext(DepotEquipmentListBean bean) {
                // A null reply reaches neither list callback, but hideLoading still runs.
                if (bean != null) {
                    if (isFirst) {
                        if (mView != null) {
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    } else {
                        if (mView != null) {
                            mView.onLoadMoreNext(bean);
                            mView.hideLoading();
                        }
                    }
                } else if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                // The toast is shown even when the view is detached, since it needs only the
                // stored Context.
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    mView.onError(errorCode, messgae);
                    mView.hideLoading();
                }
            }
        };

        // The listener is wrapped in a ZWMFProgressSubscriber, and the request reports its result
        // through that subscriber.
        ZWMFHttpMethods.getInstance().getDepotEquipmentList(new ZWMFProgressSubscriber(getListOnNext, context), params);
    }

}
