/*
 * Lists the logged-in user's sales records, showing buyer phone and buy time, in a paged
 * RecyclerView with pull-to-refresh, load-more and a date filter. Every path calls
 * getMyAchieveList(), which sends the date filter, channel "0", the page number, a page size of
 * "20" and the user's phone to the presenter. The presenter answers through getMyAchieveList(bean)
 * or onError. pageNo is the shared state: reload, refresh and date choice reset it to 1 and
 * load-more increments it. The callbacks read it to decide whether to replace or append rows and
 * whether an empty or failed response changes the loading status.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.HealthMyAchievementBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.presenter.HealthMyAchievementPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.HealthMyAchievementView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import www.bradedex.com.library.widget.CalenderPopup;

//我 health_myAchievement
public class HealthMyAchievementActivity extends BaseActivity<HealthMyAchievementView, HealthMyAchievementPresenter> implements HealthMyAchievementView {

    @BindView(R.id.tv_selectByTime)
    TextView mTvSelectByTime;
    @BindView(R.id.iv_selectByTime)
    ImageView mIvSelectByTime;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rv_myAchievement)
    RecyclerView mRvMyAchievement;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;

    @Override
    public HealthMyAchievementPresenter initPresenter() {
        return new HealthMyAchievementPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_my_achievement;
    }

    @Override
    protected void initView() {
        setTitle("我的业绩");
        showBackwardView(true);
        // Status 4 is set before the first request. The data callback sets 0, an empty first page
        // sets 1, and a first-page error sets 2.
        mLoadLayout.setStatus(4);
        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadLayout.setStatus(4);
                pageNo = 1;
                getMyAchieveList();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh indicator after 1000 ms, whether or not the
                // response has arrived.
                smart_layout.finishRefresh(1000);
                pageNo = 1;
                getMyAchieveList();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smart_layout.finishLoadMore(1000);
                // pageNo is raised before the request, so the callback sees a page above 1 and
                // appends instead of clearing. For example, on page 2 the 20 new rows join the
                // first 20.
                pageNo++;
                getMyAchieveList();
            }
        });
        mTvSelectByTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectData();
            }
        });
        initAdapter();
        getMyAchieveList();
    }

    private CalenderPopup calenderPopup;
    private String selectTime = "";

    //时间选择
    private void selectData() {
        // The popup is built once, but its choose listener is set again on every tap.
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(this);
        }
        calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
            @Override
            public void dataSelect(String data) {
                // A null date is ignored. Otherwise the filter restarts at page 1 and a progress
                // dialog is shown; both callbacks close it again.
                if (data != null) {
                    pageNo = 1;
                    selectTime = data;
                    getMyAchieveList();
                    showDialog();
                }
            }

            @Override
            public void hide() {

            }
        });
        // Tapping the date label toggles the popup, so a second tap closes it.
        if (calenderPopup.isShowing()) {
            calenderPopup.dismiss();
        } else {
            //在分割线的下边出现
            calenderPopup.showAsDropDown(mViewLine);
        }

    }

    /**
     * The adapter is built over this same list instance, so clearing or filling it and then
     * calling notifyDataSetChanged updates the rows.
     */
    private List<HealthMyAchievementBean.ItemBean> listData = new ArrayList<>();
    BaseQuickAdapter<HealthMyAchievementBean.ItemBean, BaseViewHolder> adapter;

    private void initAdapter() {
        mRvMyAchievement.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HealthMyAchievementBean.ItemBean, BaseViewHolder>(R.layout.item_healthy_my_achienement, listData) {
            @Override
            protected void convert(BaseViewHolder helper, HealthMyAchievementBean.ItemBean item) {
                // Each row shows the buyer phone behind a fixed label and the buy time as
                // returned.
                TextView tv_buyPhone = (TextView) helper.itemView.findViewById(R.id.tv_buyPhone);
                TextView tv_buyTime = (TextView) helper.itemView.findViewById(R.id.tv_buyTime);
                tv_buyPhone.setText("购买者：" + item.getBuyerPhone());
                tv_buyTime.setText(item.getBuyTime());
            }
        };
        mRvMyAchievement.setAdapter(adapter);
    }

    /**
     * Pages are numbered from 1, and both values are sent as strings.
     */
    private int pageNo = 1;
    private String pageSize = "20";

    private void getMyAchieveList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // buyTime stays "" until a date is picked in the calendar popup.
            jsonObject.put("buyTime", selectTime);
            jsonObject.put("channel", "0");
            jsonObject.put("page", pageNo + "");
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("phone", CommonlyUtils.getUserInfo(this).getMobile());
            presenter.getMyAchieveList(jsonObject);

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (calenderPopup != null && calenderPopup.isShowing()) {
            calenderPopup.dismiss();
            return;
        }
        finish();
    }

    @Override
    public void getMyAchieveList(HealthMyAchievementBean.DataBean bean) {
        dimissDialog();
        mLoadLayout.setStatus(0);
        // Page 1 clears the old rows before the null check, so a null first-page response leaves
        // the list empty.
        if (pageNo == 1) {
            listData.clear();
            adapter.notifyDataSetChanged();
        }
        if (bean != null) {
            List<HealthMyAchievementBean.ItemBean> list = bean.getList();
            // An empty first page switches to status 1. An empty later page appends nothing but
            // still refreshes the adapter.
            if (pageNo == 1 && list.size() == 0) {
                mLoadLayout.setStatus(1);
            } else {
                listData.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int flag) {
        dimissDialog();
        // Only a first-page failure changes the loading status; later-page failures keep the rows
        // already shown. The toast appears in both cases.
        if (pageNo == 1) {
            mLoadLayout.setStatus(2);
        } else {
            pageNo--;
        }
        ToastUtil.toast(HealthMyAchievementActivity.this, "数据加载失败");
    }


}
