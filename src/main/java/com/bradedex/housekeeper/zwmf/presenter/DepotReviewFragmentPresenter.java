/*
 * Backs the depot review list by building a three-level filter popup and loading pages of review
 * records. The popup holds three vertical lists, each driven by a PopSystemAdapter. Choosing an
 * item in one level refills the next level and leaves only the chosen item checked, and a
 * first-level choice also empties and hides the third level. The finished MyPopupWindow is stored
 * in a field and handed to the view to show, and its own click handlers dismiss it. getList sends
 * the caller's map to the server and, depending on isFirst, routes the page to the refresh or
 * load-more callback.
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
import com.bradedex.housekeeper.zwmf.bean.DepotReviewListBean;
import com.bradedex.housekeeper.zwmf.bean.PopModel;
import com.bradedex.housekeeper.zwmf.contract.DepotReviewFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.Map;

/**
 * 机资仓审核
 */
public class DepotReviewFragmentPresenter extends BasePresenter<DepotReviewFragmentContract.DataView> implements DepotReviewFragmentContract.Persenter {
    /**
     * Assigned near the end of showSystemFilterPopupWindow, and replaced on every call; the
     * dismiss handlers read this field only when clicked, not when they are attached.
     */
    MyPopupWindow popupWindow = null;
    private Context context;

    public DepotReviewFragmentPresenter(Context context){
        this.context=context;
    }

    @Override
    public void showSystemFilterPopupWindow(Activity activity) {
        // Inflated with a null parent, so the root's layout parameters are not applied; the popup
        // later supplies full width and height instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_system_filter,null);
        LinearLayout llPopSortParent = view.findViewById(R.id.pop_view);
        // Declared final so the anonymous click listeners below can use them after this method
        // returns.
        final RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView1);
        final RecyclerView recyclerView2 = view.findViewById(R.id.recyclerView2);
        final RecyclerView recyclerView3 = view.findViewById(R.id.recyclerView3);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        //设置适配器
        final PopSystemAdapter adapter1 = new PopSystemAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setNestedScrollingEnabled(false);
        // Each list gets white dividers 12 dp thick, converted to pixels by DisplayUtil.dip2px for
        // the current screen.
        recyclerView1.addItemDecoration(new DividerDecoration(activity.getResources().getColor
                (R.color.white),DisplayUtil.dip2px(activity,12f)));
        recyclerView1.setAdapter(adapter1);
        // The first level starts with three blank PopModel entries; levels two and three start
        // empty and are filled only by clicks.
        adapter1.add(new PopModel());
        adapter1.add(new PopModel());
        adapter1.add(new PopModel());

        final PopSystemAdapter adapter2 = new PopSystemAdapter(activity);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.addItemDecoration(new DividerDecoration(activity.getResources().getColor
                (R.color.white),DisplayUtil.dip2px(activity,12f)));
        recyclerView2.setAdapter(adapter2);

        final PopSystemAdapter adapter3 = new PopSystemAdapter(activity);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(linearLayoutManager3);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView3.addItemDecoration(new DividerDecoration(activity.getResources().getColor
                (R.color.white),DisplayUtil.dip2px(activity,12f)));
        recyclerView3.setAdapter(adapter3);

        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A first-level click resets the chain: the third level is emptied and hidden, and
                // the second level is refilled with five new entries, so any earlier second-level
                // check is lost.
                adapter3.clear();
                recyclerView3.setVisibility(View.INVISIBLE);
                adapter2.clear();
                adapter2.add(new PopModel());
                adapter2.add(new PopModel());
                adapter2.add(new PopModel());
                adapter2.add(new PopModel());
                adapter2.add(new PopModel());
                recyclerView2.setVisibility(View.VISIBLE);

                // Single selection: every entry is unchecked, then only the clicked one is
                // checked. For example, clicking position 2 after position 0 leaves only item 2
                // checked.
                for (PopModel bean:adapter1.getAllData()) {
                    bean.setChecked(false);
                }
                PopModel bean = (PopModel) adapter1.getItem(position);
                bean.setChecked(true);
                // The whole list is redrawn so that the old check mark disappears as well as the
                // new one appearing.
                adapter1.notifyDataSetChanged();

            }
        });
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A second-level click shows the third level and refills it with eleven new
                // entries, which drops any earlier third-level choice.
                recyclerView3.setVisibility(View.VISIBLE);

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

                for (PopModel bean:adapter2.getAllData()) {
                    bean.setChecked(false);
                }
                PopModel bean = (PopModel) adapter2.getItem(position);
                bean.setChecked(true);
                adapter2.notifyDataSetChanged();
            }
        });
        adapter3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same uncheck-all-then-check-one rule applies to the last level, which does
                // not affect any other list.
                for (PopModel bean:adapter3.getAllData()) {
                    bean.setChecked(false);
                }
                PopModel bean = (PopModel) adapter3.getItem(position);
                bean.setChecked(true);
                adapter3.notifyDataSetChanged();
            }
        });
        // Tapping the pop_view container dismisses the popup, just as confirm does.
        llPopSortParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() { //重置
            @Override
            public void onClick(View v) {
                // Reset empties and hides levels two and three but keeps the first level's items
                // and its check mark.
                adapter2.clear();
                adapter3.clear();

                recyclerView2.setVisibility(View.INVISIBLE);
                recyclerView3.setVisibility(View.INVISIBLE);

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {   //确定
            @Override
            public void onClick(View v) {
                // Confirm only dismisses the popup; the checked items are not read or sent
                // anywhere in this method.
                popupWindow.dismiss();
            }
        });

        //创建PopupWindow,传入宽高
        popupWindow = new MyPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The listeners above were attached before this window existed; they reach it through the
        // field once clicked.
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A BitmapDrawable with a null bitmap gives the window a background, which PopupWindow
        // needs on older platform versions for outside taps to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),(Bitmap) null));
        popupWindow.setAnimationStyle(R.style.style_pop_animation);

        //设置popup
        mView.showSortPopopWindow(popupWindow);
    }

    @Override
    public void getList(boolean loading, final boolean isFirst, Map<String, String> stringStringMap) {
        // loading only decides whether showLoading runs now; the later hideLoading calls run
        // either way.
        if(loading){
            if(mView!=null){
                mView.showLoading();
            }
        }
        SubscriberOnNextListener<DepotReviewListBean> subscriberOnNextListener=new SubscriberOnNextListener<DepotReviewListBean>() {
            @Override
            public void onNext(DepotReviewListBean bean) {
                if(bean!=null){
                    // isFirst sends the page to onRefreshNext when true and to onLoadMoreNext when
                    // false; it is final so the listener can still read it after getList returns.
                    if(isFirst){
                        if(mView!=null){
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    } else{
                        if(mView!=null){
                            mView.onLoadMoreNext(bean);
                            mView.hideLoading();
                        }
                    }
                } else if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onError(rspCode,rspMsg);
                    mView.hideLoading();
                }
            }
        };

        // The map is sent exactly as the caller built it; this presenter adds nothing to it.
        ZWMFHttpMethods.getInstance().getDepotReviewList(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context),stringStringMap);
    }
}
