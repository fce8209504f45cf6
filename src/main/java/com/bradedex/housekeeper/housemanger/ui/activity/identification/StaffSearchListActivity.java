/*
 * Runs a paged staff search and shows the results in a list. The search button checks the keyword,
 * empties the list and starts the refresh layout. The layout's refresh and load-more callbacks set
 * the page number and call loadData. loadData sends the keyword, the user id and a 20-row page
 * request to the attendance endpoint, with a signature header. On success, page 1 replaces mList
 * and later pages are appended to it; on error, mPage is rolled back to lastPage. Tapping a row
 * opens StaffInfoActivity with that row's id.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffListData;
import com.bradedex.housekeeper.housemanger.ui.adapter.StaffListAdapter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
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

public class StaffSearchListActivity extends BaseActivity implements OnRefreshListener,View.OnClickListener, OnLoadMoreListener{
    private  BaseQuickAdapter<StaffListData, BaseViewHolder>  adapter;
    private RecyclerView recyclerView;
    /**
     * Page of the request in flight: onRefresh sets it to 1 and onLoadMore adds 1 to it.
     */
    private int mPage = 1;
    /**
     * 记录上一页，加载失败时，复原
     */
    private int lastPage = 1;
    private SmartRefreshLayout smartLayout;
    /**
     * Backing list handed to the adapter; onSuccess changes it in place, so adapter positions and
     * mList indexes always refer to the same rows.
     */
    private ArrayList<StaffListData> mList = new ArrayList<>();
    /**
     * Keyword of the search that the list currently shows.
     */
    private String mKeyword = "";

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_search;
    }

    @Override
    protected void initView() {
        setTitle("搜索");
        showBackwardViewIco(R.mipmap.back_image);
        buttonForward.setTextColor(0xffd71438);
        findViewById(R.id.submitSearch).setOnClickListener(this);
        smartLayout = findViewById(R.id.smart_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StaffListAdapter(mList);
        recyclerView.setAdapter(adapter);
        // Binding lets the adapter show the empty view that onSuccess sets when no rows come back.
        adapter.bindToRecyclerView(recyclerView);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can index mList directly because the adapter was built on this same
                // list.
                StaffListData data = mList.get(position);
                Intent intent = new Intent(mContext, StaffInfoActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saves the current page so onError can restore it; a failed refresh made while on page 3
        // puts mPage back to 3, or to 0 when the list is empty so load-more starts at page 1.
        lastPage = mList.isEmpty() ? 0 : mPage;
        mPage=1;
        loadData(mPage);
    }

    private void loadData(final int page) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("creatId",userInfo.getUserId());
        // Asks for 20 rows per page.
        params.put("pageInfo", CommonlyUtils.pageInfo(page, 20,false));
        // The keyword is the one that started the search, so load-more stays on the same search.
        params.put("name",mKeyword);
        // The TreeMap keeps the keys in sorted order, so the signature header is built from the
        // same ordered parameters that are sent.
        OkGo.post(UrlConfig.getAppUrl() + "attendance/getPersonRecord")
                .headers("signature", UiUtils.getSign(params, userInfo))
                .params(params)
                .execute(new GlobalCallBack(mContext, StaffListData.class, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // Both indicators are stopped because either gesture may have started this
                        // request.
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        ArrayList<StaffListData> list = (ArrayList<StaffListData>) result;
                        // Page 1 means a refresh, so the old rows are dropped; any later page is
                        // appended.
                        if (page == 1) {
                            //刷新
                            mList.clear();
                        }
                        //向列表中添加数据
                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The empty view is set only when the merged list has no rows at all.
                        if (mList.isEmpty()){
                            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
                            TextView textView = view.findViewById(R.id.text);
                            textView.setText("暂无数据");
                            adapter.setEmptyView(view);
                        }
                    }
                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        // Rolls back the page so the next load-more asks for it again: load-more
                        // from page 2 sets mPage to 3, the failure returns it to 2, and the next
                        // load-more requests page 3 again.
                        mPage = lastPage;
                    }
                });
    }
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitSearch) {
                hideKeyBoard();
                String s = ((EditText)findViewById(R.id.search)).getText().toString();
                // With an empty keyword only a toast is shown and no request is made.
                if (TextUtils.isEmpty(s)){
                    ToastUtil.singleToast(mContext, "请输入搜索关键词");
                    return;
                }
                // Old results are cleared at once so they don't show while the new search loads;
                // autoRefresh then calls onRefresh, which loads page 1.
                mKeyword = s;
                mList.clear();
                adapter.notifyDataSetChanged();
                smartLayout.autoRefresh();
        }

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the page before the increment so a failed load can undo it.
        lastPage = mPage;
        mPage++;
        loadData(mPage);
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; this activity makes its network calls itself.
        return null;
    }
}
