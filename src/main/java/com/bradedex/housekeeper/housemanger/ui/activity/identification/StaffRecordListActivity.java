/*
 * Lists the staff records created by the logged-in user, 20 per page, with pull-to-refresh,
 * load-more and an optional date range. The calendar picker writes the range into two text views
 * and triggers a refresh. loadData reads those views on every request, so they hold the filter
 * state. mPage and lastPage track the page being fetched and the one to fall back to on error.
 * Tapping a record opens StaffInfoActivity with its id, and the forward button opens the search
 * screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffListData;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.calendar.CalendarHelper;
import com.bradedex.housekeeper.housemanger.ui.adapter.StaffListAdapter;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 记录录入
 */
public class StaffRecordListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<StaffListData, BaseViewHolder> adapter;
    private SmartRefreshLayout smartLayout;
    /**
     * Page of the latest request. Pages count from 1, and page 1 replaces the list instead of
     * appending to it.
     */
    private int mPage = 1;
    /**
     * Page held before the current request, restored into mPage if that request fails.
     */
    private int lastPage = 1;
    /**
     * Number of the latest request; responses from earlier requests are ignored.
     */
    private int mRequestSeq = 0;
    private ArrayList<StaffListData> mList = new ArrayList<>();
    private TextView mStartTextView;
    private TextView mEndTextView;

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_record;
    }

    @Override
    protected void initView() {
        setTitle("录入记录");
        showBackwardViewIco(R.mipmap.back_image);
        showForwardView("搜索", true);
        buttonForward.setTextColor(0xFFD71438);

        mStartTextView = (TextView) findViewById(R.id.start);
        mEndTextView = (TextView) findViewById(R.id.end);
        findViewById(R.id.times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarHelper helper = new CalendarHelper();
                helper.setListener(new CalendarHelper.CallBack() {
                    @Override
                    public void onCallBack(String start, String end) {
                        mStartTextView.setText(start);
                        mEndTextView.setText(end);
                        // autoRefresh fires onRefresh, which reloads from page 1 with the newly
                        // chosen dates.
                        smartLayout.autoRefresh();
                    }
                });
                helper.show(getSupportFragmentManager(), "CalendarHelper");
            }
        });
        smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new StaffListAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        // Loads the first page as soon as the screen opens.
        smartLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the same list the adapter shows.
                StaffListData data = mList.get(position);
                Intent intent = new Intent(mContext, StaffInfoActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Remembers the old page so that a failed refresh leaves paging where it was. At page 3, a
        // failed refresh puts mPage back to 3.
        lastPage = mPage;
        mPage = 1;
        loadData(mPage);
    }

    private void loadData(final int page) {
        final int seq = ++mRequestSeq;
        SortedMap params = new TreeMap<>();
        // Only records whose creator is the logged-in user are requested.
        params.put("creatId", userInfo.getUserId());
        params.put("pageInfo", CommonlyUtils.pageInfo(page, 20, false));

        String start = mStartTextView.getText().toString();
        String end = mEndTextView.getText().toString();
        // Empty date fields are left out of the request, so either end of the range may be open.
        if (!TextUtils.isEmpty(start))
            params.put("startTime", start);
        if (!TextUtils.isEmpty(end))
            params.put("endTime", end);
        ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "attendance/getPersonRecord")
                .headers("signature", UiUtils.getSign(params, userInfo)))
                .params(params))
                .execute(new GlobalCallBack(mContext, StaffListData.class, true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        ArrayList<StaffListData> list = (ArrayList<StaffListData>) o;

                        // A refresh drops the old rows. Any other page is appended to them.
                        if (page == 1) {
                            mList.clear();
                        }

                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The empty view is set only when there are no rows at all.
                        if (mList.isEmpty()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
                            ((TextView) view.findViewById(R.id.text)).setText("暂无数据");
                            adapter.setEmptyView(view);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        if (seq != mRequestSeq) {
                            return;
                        }
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();

                        // Rolling back lets the next load-more ask for the same page again. From
                        // page 3, load-more moves to 4, a failure returns mPage to 3, and the next
                        // load-more requests 4 again.
                        mPage = lastPage;

                    }
                });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);

        Intent intent = new Intent(mContext, StaffSearchListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Ends the load-more indicator after 1000 ms even if the response has not arrived. The
        // callback also ends it when the request completes.
        smartLayout.finishLoadMore(1000);

        // The current page is saved before the increment, so onError can undo it.
        lastPage = mPage;
        mPage++;
        loadData(mPage);

    }
}
