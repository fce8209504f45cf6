/*
 * Backs a staff equipment list screen in three ways: it builds a full-screen, three-level
 * cascading filter popup, loads pages of staff equipment, and submits back-and-scrap requests.
 * Each network call wraps a SubscriberOnNextListener in a ZWMFProgressSubscriber and hands it to
 * the ZWMFHttpMethods singleton. The results come back through callbacks that forward to mView,
 * which is inherited from BasePresenter, only while mView is non-null, because the view may have
 * detached before the response arrives. The popupWindow field links showSystemFilterPopupWindow to
 * the click listeners it installs.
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
import com.bradedex.housekeeper.zwmf.bean.BackAndScrapReq;
import com.bradedex.housekeeper.zwmf.bean.PopModel;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.contract.StaffEquipmentListFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.Map;

public class StaffEquipmentListFragmentPresenter extends BasePresenter<StaffEquipmentListFragmentContract.DataView> implements StaffEquipmentListFragmentContract.Persenter{
    /**
     * Used for error toasts and for building every progress subscriber, and kept for the
     * presenter's whole lifetime.
     */
    private Context context;

    public StaffEquipmentListFragmentPresenter(Context context) {
        this.context=context;
    }

    /**
     * Null until showSystemFilterPopupWindow first runs. The dismiss listeners read this field
     * when a click happens, not when they are created, so they act on the most recently built
     * popup; each call replaces it with a new window.
     */
    MyPopupWindow popupWindow=null;

    @Override
    public void showSystemFilterPopupWindow(Activity activity) {
        // Inflated with a null parent, so the window's size comes from the MATCH_PARENT values
        // given to MyPopupWindow below, not from a parent layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_system_filter, null);
        LinearLayout popView = view.findViewById(R.id.pop_view);
        // The three lists form a cascade: picking in the first fills the second
        // (recyclerViewType), and picking in the second fills the third.
        RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView1);
        RecyclerView recyclerViewType = view.findViewById(R.id.recyclerView2);
        RecyclerView recyclerView3 = view.findViewById(R.id.recyclerView3);
        TextView resetText=view.findViewById(R.id.tv_reset);
        TextView tvConfirm=view.findViewById(R.id.tv_confirm);

        //系统列表适配器
        PopSystemAdapter popSystemAdapter = new PopSystemAdapter(activity);
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setNestedScrollingEnabled(false);
        // The divider is white and its height is 12dp converted to pixels for the device density.
        recyclerView1.addItemDecoration(new DividerDecoration(activity.getResources().getColor(R.color.white),
                DisplayUtil.dip2px(activity,12)));
        recyclerView1.setAdapter(popSystemAdapter);
        // Only the first level is seeded, with three blank PopModel rows; the second and third
        // lists stay empty until a row above them is picked.
        popSystemAdapter.add(new PopModel());
        popSystemAdapter.add(new PopModel());
        popSystemAdapter.add(new PopModel());

        //系统楼盘
        PopSystemAdapter popSystemAdapter2 = new PopSystemAdapter(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerViewType.setLayoutManager(layoutManager2);
        recyclerViewType.setNestedScrollingEnabled(false);
        recyclerViewType.addItemDecoration(new DividerDecoration(activity.getResources().getColor(R.color.white),
                DisplayUtil.dip2px(activity,12)));
        recyclerViewType.setAdapter(popSystemAdapter2);

        //系统楼栋
        PopSystemAdapter popSystemAdapter3 = new PopSystemAdapter(activity);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity);
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView3.addItemDecoration(new DividerDecoration(activity.getResources().getColor(R.color.white),
                DisplayUtil.dip2px(activity,12)));
        recyclerView3.setAdapter(popSystemAdapter3);



        // A first-level pick resets everything below it: the third list is emptied and hidden, the
        // second is refilled with five rows and shown, and then the tapped row becomes the only
        // checked one. For example, tapping position 1 of 3 leaves rows 0 and 2 unchecked, row 1
        // checked, five rows in list two, and list three empty.
        popSystemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popSystemAdapter3.clear();
                recyclerView3.setVisibility(View.INVISIBLE);
                // clear() runs before the adds, so repeated first-level taps always leave exactly
                // five rows instead of adding five more each time.
                popSystemAdapter2.clear();
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                recyclerViewType.setVisibility(View.VISIBLE);
                // Single choice works by unchecking every row and then checking one.
                // notifyDataSetChanged rebinds all rows, so the row that was checked before is
                // redrawn unchecked as well.
                for (PopModel   item :popSystemAdapter.getAllData() ){
                    item.setChecked(false);
                }
                popSystemAdapter.getItem(position).setChecked(true);
                popSystemAdapter.notifyDataSetChanged();
            }
        });

        // A second-level pick shows the third list and rebuilds it with eleven rows; clearing
        // first keeps the count at eleven however many times it is tapped. The first-level
        // selection is left unchanged.
        popSystemAdapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                recyclerView3.setVisibility(View.VISIBLE);
                popSystemAdapter3.clear();
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                popSystemAdapter3.add(new PopModel());
                for (PopModel   item :popSystemAdapter2.getAllData() ){
                    item.setChecked(false);
                }
                popSystemAdapter2.getItem(position).setChecked(true);
                popSystemAdapter2.notifyDataSetChanged();
            }
        });
        // The last level has no list below it, so a pick here only moves the single checked mark.
        popSystemAdapter3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (PopModel   item :popSystemAdapter3.getAllData() ){
                    item.setChecked(false);
                }
                popSystemAdapter3.getItem(position).setChecked(true);
                popSystemAdapter3.notifyDataSetChanged();
            }
        });

        // pop_view fills the window, so a tap that no child consumes dismisses the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Reset empties and hides only the second and third lists; the checked flags in the first
        // list stay as they were. INVISIBLE keeps the lists' space in the layout, unlike GONE.
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSystemAdapter2.clear();
                popSystemAdapter3.clear();
                recyclerViewType.setVisibility(View.INVISIBLE);
                recyclerView3.setVisibility(View.INVISIBLE);
            }
        });

        // Confirm closes the popup the same way a tap on the background does.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown in.
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);

        //设置各个属性
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        // 设置动画
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // The view chooses where to show the popup. mView is not null-checked here, so the view
        // must be attached when this method is called.
        mView.showSortPopopWindow(popupWindow);
    }

    /**
     * showLoading only decides whether the spinner is started; isFirst decides whether the page
     * replaces the list or is appended to it. For example, getList(false, false, p) starts no
     * spinner, calls onLoadMoreNext on success, and still calls hideLoading.
     */
    @Override
    public void getList(boolean showLoading,
                        final boolean isFirst,
                        Map<String, String> param) {

        if (showLoading && mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener<StaffEquBean> onNextListener
                = new SubscriberOnNextListener<StaffEquBean>() {
            @Override
            public void onNext(StaffEquBean bean) {
                // A null bean reaches neither data callback, but hideLoading still runs.
                if (bean != null){
                    if (isFirst){
                        if (mView != null) {
                            // In this presenter hideLoading runs before the data is delivered.
                            mView.hideLoading();
                            mView.onRefreshNext(bean);
                        }
                    }else {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onLoadMoreNext(bean);
                        }
                    }
                } else if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errCode, String errMessage) {
                // The toast uses the stored context, so it is shown even when the view has already
                // detached.
                ToastUtil.toast(context,errMessage);
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errCode,errMessage);
                }

            }
        };

        // param is passed through unchanged as the request's query values.
        ZWMFHttpMethods.getInstance().getStaffEquipmentList(new ZWMFProgressSubscriber<>(onNextListener,
                context), param);
    }

    /**
     * Unlike getList, this call always starts the spinner.
     */
    @Override
    public void backAndScrap(BackAndScrapReq req) {
        if (mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener<SubmitBean> onNextListener
                = new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean bean) {
                // The SubmitBean contents are not read; any onNext counts as success.
                if (mView != null) {
                    mView.hideLoading();
                    mView.backAndScrapSuccess();
                }
            }

            @Override
            public void onError(String errCode, String errMessage) {
                ToastUtil.toast(context,errMessage);
                if (mView != null) {
                    mView.hideLoading();
                    mView.backAndScrapError(errCode,errMessage);
                }

            }
        };

        ZWMFHttpMethods.getInstance().backAndScrap(new ZWMFProgressSubscriber<>(onNextListener,
                context), req);
    }
}
