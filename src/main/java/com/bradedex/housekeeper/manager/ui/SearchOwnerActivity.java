/*
 * Searches property owners by the name, phone or room text typed into the search box and shows the
 * matches in a paged list. A search click or a reload resets page to 1, clears the adapter and
 * calls getMap, which sends the typed text and page number to the presenter. Pull-up load more
 * raises page and calls getMap again. Results come back in getOwnerListNext, which replaces the
 * rows for page 1 and appends them for later pages, then picks the loading layout status from the
 * row count. Tapping a row opens the owner detail screen.
 */
package com.bradedex.housekeeper.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.OwnerListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.OwnerListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * 业主查询
 */
public class SearchOwnerActivity extends BaseActivity<OwnerListConstract.View, OwnerListPresenter> implements OwnerListConstract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {


    /**
     * Page number sent as pageNumber. A new search or reload resets it to 1 and each load more
     * raises it by one. The result and error callbacks read it to choose between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Launch helper. getMap takes the organization id from the stored user info, not from the
     * "projectId" extra stored here.
     */
    public static void startActivity(Context context,String projectOrganizationId){
        Intent intent=new Intent(context,SearchOwnerActivity.class);
        intent.putExtra("projectId",projectOrganizationId);
        context.startActivity(intent);
    }

    @Override
    public OwnerListPresenter initPresenter() {
        return new OwnerListPresenter(this);
    }
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    BaseQuickAdapter<OwnerBean,BaseViewHolder> adapter;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * No request is sent here, so the list stays empty until the user searches.
     */
    @Override
    protected void initView() {
        edSearchInput.setHint("请输入姓名电话或房间号");
        setTitle("搜索");
        showBackwardViewIco(R.drawable.back_image);
        //初始化加载布局
        loadLayout.setStatus(0);
        loadLayout.setOnReloadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Pull-to-refresh is switched off, so only load more drives paging.
        smartLayout.setEnableRefresh(false);
        smartLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

    }

    public void initAdapter() {
        // Each row shows the house name and the owner name, and each is blank when the bean value
        // is empty or null, since TextUtils.isEmpty treats null as empty.
        adapter = new BaseQuickAdapter<OwnerBean, BaseViewHolder>(R.layout.list_item_owner) {
            @Override
            protected void convert(BaseViewHolder helper, OwnerBean item) {

                TextView name = helper.itemView.findViewById(R.id.name);
                TextView houseNo = helper.itemView.findViewById(R.id.houseNo);
                houseNo.setText((TextUtils.isEmpty(item.getHousesName())) ? "" : item.getHousesName());
                name.setText((!TextUtils.isEmpty(item.getProprietorName())) ? item.getProprietorName() : "");
            }
        };
        rvList.setAdapter(adapter);

    }

    /**
     * 获取数据参数
     */
    public void getMap() {
        // A TreeMap keeps the keys sorted: pageNumber, pageSize, projectOrganizationId,
        // proprietorOrPhone. Pages hold 20 rows, and the search text is trimmed, so "  138 " is
        // sent as "138". The presenter answers through getOwnerListNext or getOwnerListError.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("pageSize", "20");
        map.put("pageNumber", page + "");
        map.put("proprietorOrPhone", edSearchInput.getText().toString().trim());
        presenter.getOwnerList(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_owner;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OwnerBean item = (OwnerBean) adapter.getItem(position);
        // The house code and owner id become strings by concatenation with "". The two flags are
        // passed on as they stand.
        OwnerDetailActivity.startActivity(this,item.getHousesCode() + "", item.getProprietorId() + "", item.getProprietorCode(),true,false);

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onReload(View v) {
        // When offline, reload only shows a toast. With a blank search box it only empties the
        // list and sets status 1, sending no request.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadLayout.setStatus(1);
            return;
        }
        // Same reset as a search click: clear the rows, go back to page 1 and request again.
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap();
    }

    @Override
    public void getOwnerListNext(HttpResultPageBean<OwnerBean> httpResultPageBean) {
        // Both spinners are stopped first, so the refresh layout is released on every result,
        // including the early return below.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        if (httpResultPageBean != null && httpResultPageBean.getPageBean() != null) {
            Log.i("pageLog", httpResultPageBean.getPageBean().getPageNum() + "和" + page);
            // This branch means the request went past the last page. For example, if pages is 3
            // and a third load more has raised page to 4, nothing is added. On page 1 it means
            // there is no match at all, so the old rows are dropped.
            if (httpResultPageBean.getPageBean().getPages() < page) {
                //没有下一页了
                if (page == 1) {
                    adapter.setNewData(null);
                }
                loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
                return;
            } else {
                // Only page 1 replaces the rows; later pages are appended to them.
                if (page == 1) {
                    adapter.setNewData(httpResultPageBean.getPageBean().getList());
                } else {
                    adapter.addData(httpResultPageBean.getPageBean().getList());
                }
            }
        } else if (page == 1) {
            // A missing body or page bean empties the list only on the first page. On later pages
            // the rows already shown are kept.
            adapter.setNewData(null);

        }
        // Status 1 whenever no rows remain, 0 otherwise.
        loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getOwnerListError(String error) {
        ToastUtil.toast(this, error);
        // On error, page 1 gets status 1, because search and reload clear the rows before that
        // request. Later pages get status 0 and keep the rows already shown.
        if (page == 1) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
            page--;
        }

    }

    /**
     * Left empty because refresh is disabled in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        // A blank search box clears the results instead of sending an empty query. Otherwise a new
        // search starts from page 1, with status 4 set before the request.
        if (TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadLayout.setStatus(1);
        }else {
            loadLayout.setStatus(4);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getMap();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load more with a blank box clears the list and ends the load more at once.
        if (TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadLayout.setStatus(1);
            smartLayout.finishLoadMore();
        }else {
            // The load-more animation is set to end after 1000 ms instead of waiting for the
            // reply. The next page is then requested, and getOwnerListNext also finishes the
            // animation when the reply arrives.
            smartLayout.finishLoadMore(1000);
            page++;
            getMap();
        }
    }
    /**
     * Search box read by getMap and by every handler to test for blank input. The generated
     * binding class assigns it.
     */
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;

}
