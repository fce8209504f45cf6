/*
 * Drives a staff review list screen. It builds a full-screen, three-level cascading filter popup
 * and loads review list pages, which are either refreshed or appended. Requests go through the
 * ZWMFHttpMethods singleton using a SubscriberOnNextListener wrapped in a ZWMFProgressSubscriber,
 * and every callback checks mView because the view can detach while a request is pending. The
 * popupWindow field is shared between the builder method and the dismiss listeners it registers,
 * so those listeners always close the latest popup.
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
import com.bradedex.housekeeper.zwmf.bean.PopModel;
import com.bradedex.housekeeper.zwmf.bean.StaffReviewListBean;
import com.bradedex.housekeeper.zwmf.contract.StaffReviewFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.Map;

public class StaffReviewFragmentPresenter extends BasePresenter<StaffReviewFragmentContract.DataView> implements StaffReviewFragmentContract.Persenter {

    /**
     * Held for toasts and for constructing progress subscribers.
     */
    private Context context;

    public StaffReviewFragmentPresenter(Context context) {
        this.context=context;
    }

    /**
     * Assigned at the end of each showSystemFilterPopupWindow call. Because the listeners read it
     * at click time, it is already set by the time a click can reach them.
     */
    MyPopupWindow popupWindow=null;
    @Override
    public void showSystemFilterPopupWindow(Activity activity) {
        // A null parent means XML layout params on the root are not resolved against any
        // container.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_system_filter, null);
        LinearLayout popView = view.findViewById(R.id.pop_view);
        RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView1);
        // recyclerViewType is the second level of the cascade, sitting between recyclerView1 and
        // recyclerView3.
        RecyclerView recyclerViewType = view.findViewById(R.id.recyclerView2);
        RecyclerView recyclerView3 = view.findViewById(R.id.recyclerView3);
        TextView resetText=view.findViewById(R.id.tv_reset);
        TextView tvConfirm=view.findViewById(R.id.tv_confirm);

        //系统列表适配器
        PopSystemAdapter popSystemAdapter = new PopSystemAdapter(activity);
        // A separate vertical LinearLayoutManager per list, since a manager can serve only one
        // RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager1);
        // Nested scrolling is disabled so these lists do not take part in the nested scrolling of
        // any scrolling parent.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.addItemDecoration(new DividerDecoration(activity.getResources().getColor(R.color.white),
                DisplayUtil.dip2px(activity,12)));
        recyclerView1.setAdapter(popSystemAdapter);
        // Three blank rows start the first level; the lower levels are filled only by picks above
        // them.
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



        // Picking at level one empties and hides level three first, so no old level-three choice
        // remains. It then refills level two with five rows and moves the single check mark to the
        // tapped row. For example, a tap at position 2 leaves rows 0 and 1 unchecked and row 2
        // checked.
        popSystemAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popSystemAdapter3.clear();
                recyclerView3.setVisibility(View.INVISIBLE);
                popSystemAdapter2.clear();
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                popSystemAdapter2.add(new PopModel());
                recyclerViewType.setVisibility(View.VISIBLE);
                // Unchecking every row before checking one keeps exactly one checked row. The full
                // notifyDataSetChanged redraws the row that was checked before.
                for (PopModel   item :popSystemAdapter.getAllData() ){
                    item.setChecked(false);
                }
                popSystemAdapter.getItem(position).setChecked(true);
                popSystemAdapter.notifyDataSetChanged();
            }
        });

        // Picking at level two rebuilds level three with eleven rows. Clearing first stops
        // repeated taps from growing it to 22, 33 and so on; level one is not touched.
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
        // The deepest level only moves its own check mark.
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

        // A tap on the outer container, where no child handles it, closes the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Reset hides and empties levels two and three but keeps the level-one checked state;
        // INVISIBLE preserves their layout space.
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSystemAdapter2.clear();
                popSystemAdapter3.clear();
                recyclerViewType.setVisibility(View.INVISIBLE);
                recyclerView3.setVisibility(View.INVISIBLE);
            }
        });

        // Confirm simply dismisses, like a tap on the background.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        // Full-width, full-height content view.
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);

        //设置各个属性
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        // 设置动画
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // Showing the popup is left to the view; mView is used without a null check, so it must be
        // attached at this point.
        mView.showSortPopopWindow(popupWindow);
    }

    /**
     * isFirst picks onRefreshNext or onLoadMoreNext; showLoading only gates the spinner at the
     * start. For example, getList(true, true, p) starts the spinner, replaces the list with the
     * first page, and then hides the spinner.
     */
    @Override
    public void getList(boolean showLoading,
                        final boolean isFirst,
                        Map<String, String> param) {

        if (showLoading && mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener<StaffReviewListBean> onNextListener
                = new SubscriberOnNextListener<StaffReviewListBean>() {
            @Override
            public void onNext(StaffReviewListBean bean) {
                // When the bean is null, the data does not reach the view, but hideLoading still does.
                if (bean != null){
                    if (isFirst){
                        if (mView != null) {
                            // Here the data is delivered before hideLoading, the reverse of the
                            // equipment list presenter.
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    }else {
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
            public void onError(String errCode, String errMessage) {
                // The toast needs only the stored context, so it appears even after the view
                // detaches.
                ToastUtil.toast(context,errMessage);
                if (mView != null) {
                    mView.onError(errCode,errMessage);
                    mView.hideLoading();
                }

            }
        };

        // The filter map goes to the request as it is.
        ZWMFHttpMethods.getInstance().getStaffReviewList(new ZWMFProgressSubscriber<>(onNextListener,
                context), param);
    }
}
