/*
 * Shows a paged list of owners that match a search text, and tapping a row opens that owner's
 * detail screen by house code. Searching, reloading and loading more all build the same request
 * through getMap, where the shared page field chooses which page is fetched. The presenter reports
 * back through getOwnerListNext or getOwnerListError. A result for page 1 replaces the adapter's
 * data and later pages are appended. The loading layout shows status 0 when rows exist and 1 when
 * the list is empty. Pull-to-refresh is turned off, so only load-more moves through the pages.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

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
import com.bradedex.housekeeper.manager.constract.FaceOwnerListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.FaceOwnerListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.NetWorksUtils;

public class FaceSearchOwnerActivity extends BaseActivity<FaceOwnerListConstract.View,FaceOwnerListPresenter> implements FaceOwnerListConstract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Created in initAdapter, which initView calls before adapter.setOnItemClickListener;
     * reversing that order would call a method on a null adapter.
     */
    BaseQuickAdapter<OwnerBean,BaseViewHolder> adapter;
    /**
     * One-based page number sent as pageNumber; every new search resets it to 1 and every
     * load-more raises it by one.
     */
    private int page=1;
    /**
     * Opens the search screen and passes the given value under the "projectId" extra.
     */
    public static void startActivity(Context context,String p) {
        Intent intent=new Intent(context,FaceSearchOwnerActivity.class);
        intent.putExtra("projectId",p);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

    }


    @Override
    public FaceOwnerListPresenter initPresenter() {
        return new FaceOwnerListPresenter(this);
    }

    @Override
    protected void initView() {
        edSearchInput.setHint("请输入姓名电话或房间号");
        setTitle("搜索");
        showBackwardViewIco(R.drawable.back_image);
        // The screen starts in status 0, the same status used whenever the list has rows.
        loadLayout.setStatus(0);
        loadLayout.setOnReloadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Refresh is switched off, so new pages come only through onLoadMore.
        smartLayout.setEnableRefresh(false);

        smartLayout.setOnLoadMoreListener(this);
       adapter.setOnItemClickListener(this);

    }


    public void initAdapter() {
        adapter=new BaseQuickAdapter<OwnerBean, BaseViewHolder>(R.layout.list_item_owner) {

            @Override
            protected void convert(BaseViewHolder helper, OwnerBean item) {
                TextView name=helper.itemView.findViewById(R.id.name);
                TextView houseNo=helper.itemView.findViewById(R.id.houseNo);
                houseNo.setText(TextUtils.isEmpty(item.getHousesName())?"":item.getHousesName());
               name.setText(TextUtils.isEmpty(item.getProprietorName())?"":item.getProprietorName());

            }
        };
        rvList.setAdapter(adapter);

    }

    public void getMap() {
        // A SortedMap hands the keys to HttpUtils.generateRequestBody in alphabetical order; the
        // page size of 20 and the current page are sent as strings, for example page 3 becomes
        // "3".
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId()
                );
        map.put("pageSize", "20");
        map.put("pageNumber", page + "");
        // The search text is trimmed, so spaces around it do not change the query.
        map.put("proprietorOrPhone",edSearchInput.getText()
                .toString().trim());

        presenter.getOwnerList(HttpUtils.generateRequestBody(map));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fece_search_owner;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // finish runs after the base handling so that the back control closes this screen.
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item at the tapped position supplies the house code that is passed to the
        // detail screen.
        FaceDoorOwnerInfoDetailActivity.startActivity(this,((OwnerBean)adapter.getItem(position)).getHousesCode());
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
        // With no connection, only a toast is shown and the list and its status stay as they were.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(
                    R.string.net_error), Toast.LENGTH_SHORT).show();
        } else {
           // Follows the same rule as the search button: an empty query clears the list and shows
           // status 1 without sending a request.
           if(TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
               adapter.getData().clear();
               adapter.notifyDataSetChanged();
               loadLayout.setStatus(1);
           }else {
               loadLayout.setStatus(NetWorksUtils.isConnected(this)?4
                       :3);
               adapter.getData().clear();
               adapter.notifyDataSetChanged();
               // The page goes back to 1 so that the response replaces the old rows instead of
               // being appended to them.
               page=1;
               getMap();
           }

        }
    }


    @Override
    public void getOwnerListNext(HttpResultPageBean<OwnerBean> s) {
        // Both indicators are stopped because this one callback answers both new searches and
        // load-more requests.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();

        // A missing body or page bean clears the list only on the first page; on later pages the
        // rows already shown stay.
        if(s==null||s.getPageBean()==null){
            if(page==1){
                adapter.setNewData(null);
            }
        }else {
            Log.i("dev",s.getPageBean().getPageNum()+"和"+page);
            // This branch handles a request past the last page. For example, with pages = 3 a
            // fourth load-more gives page = 4, so nothing is added and the status reflects the
            // rows already shown. With pages = 0 on page 1, the list is emptied and status 1 is
            // shown.
            if(s.getPageBean().getPages()<page){
                if(page==1){
                    adapter.setNewData(null);
                }
                loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
                return;
            }
            // Page 1 replaces the data, so a new search never mixes with old results; later pages
            // are appended.
            if(page==1){
                adapter.setNewData(s.getPageBean().getList());
            }else {
                adapter.addData(s.getPageBean().getList());
            }
        }

        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOwnerListError(String message) {
        ToastUtil.toast(this,message);
        // A failed first page shows status 1, the empty state. A failed later page shows status 0,
        // because rows from earlier pages are still on screen.
        if(page==1){
            loadLayout.setStatus(1);
        }else {
            loadLayout.setStatus(0);
            page--;
        }
    }


    /**
     * Bound to the search button through Butter Knife; input that is empty after trimming clears
     * the results instead of sending a query.
     */
    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        if(TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadLayout.setStatus(1);
        }else {
            // Status 4 is set before the request, and the response handler then replaces it.
            loadLayout.setStatus(4);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page=1;
            getMap();
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadLayout.setStatus(1);
            smartLayout.finishLoadMore();
        }else {
            // Ends the load-more indicator after a 1000 ms delay; getOwnerListNext also ends it
            // when the response arrives.
            smartLayout.finishLoadMore(1000);
            // The page is raised before the request so that getMap asks for the next page.
            page++;
            getMap();
        }

    }
}
