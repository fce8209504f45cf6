/*
 * Shows a project's document list fetched from the server and routes a tapped entry to a
 * receive/approve screen or a check screen. Callers start it through one of the toActivity
 * overloads, which put a search keyword, category, date range or company into the intent.
 * initializationData and pull-to-refresh both read the intent's type to choose between a category
 * request and a search request. Both requests parse the reply into SearchResultBean and hand its
 * list to InformationListAdapter. That adapter reports taps back to onItemClick.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bradedex.cjcy.adapter.InformationListAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.InformationListBean;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * @description 资料列表
 * @packname com.bradedex.cjcy.activity
 */

public class InformationListActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean.DataBean.PageBeanBean.ListBean>, NavigationView.OnNacigationTitleCallback {

    private List<InformationListBean> beanList = new ArrayList<>();
    private View mStatusBarView;
    private NavigationView mNavigationView;
    private SmartRefreshLayout stfInformationList;
    private RecyclerView rlvInformationList;
    /**
     * Filled from the "id" extra in initializationLayout and sent as projectNo by both requests,
     * so it has to be set before any load starts.
     */
    private String mProjectId = "";
    private InformationListAdapter mInformationListAdapter;
    private int mPage = 1;

    /**
     * Keyword search from the home screen. No startTime, endTime or company extras are set, so
     * their getters return null for this route.
     */
    public static void toActivity(Activity activity, String keyword, String id){
        Intent intent =new Intent(activity, InformationListActivity.class);
        intent.putExtra(SearchActivity.ACTIVITY_TYPE,SearchActivity.HOME_TYPE);
        intent.putExtra("keyword",keyword);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }
    /**
     * Lets the caller choose the type. With type 3, the keyword is sent as a categoryId to the
     * category endpoint instead of as a document name.
     */
    public static void toActivity(Activity activity, String keyword, String id, int type){
        Intent intent =new Intent(activity, InformationListActivity.class);
        intent.putExtra(SearchActivity.ACTIVITY_TYPE,type);
        intent.putExtra("keyword",keyword);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }
    /**
     * Filter route by date range and company. No keyword extra is put, so getKeyword returns null
     * and the search sends no document-name value from the intent.
     */
    public static void toActivity(Activity activity, String projectId,String startTime, String endTime, String company){
        Intent intent =new Intent(activity, InformationListActivity.class);
        intent.putExtra(SearchActivity.ACTIVITY_TYPE,SearchActivity.HOME_TYPE);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("company",company);
        intent.putExtra("id",projectId);
        activity.startActivity(intent);
    }

    private String getStartTime(){
        return getIntent().getStringExtra("startTime");
    }
    private String getEndTime(){
        return getIntent().getStringExtra("endTime");
    }
    private String getCompany(){
        return getIntent().getStringExtra("company");
    }
    /**
     * Defaults to 0 when the extra is absent, which falls through to the search branch in both
     * load paths.
     */
    private int getIntentType(){
        return getIntent().getIntExtra(SearchActivity.ACTIVITY_TYPE,0);
    }
    private String getKeyword(){
        return getIntent().getStringExtra("keyword");
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_information_list;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Read here because both request methods send it. The views found below must also exist
        // before initializationData touches them.
        mProjectId = getIntent().getStringExtra("id");
        mStatusBarView = (View) this.findViewById(R.id.status_bar_view);
        mNavigationView = (NavigationView) this.findViewById(R.id.titleBar);
        stfInformationList = (SmartRefreshLayout)this.findViewById(R.id.stf_information_list);
        rlvInformationList = (RecyclerView)this.findViewById(R.id.rlv_information_list);

        // Sizes the spacer view to the system status bar height, so the title bar sits just below
        // it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        mStatusBarView.getLayoutParams().height = statusBarHeight;

        mNavigationView.setTitle("资料列表");
        mNavigationView.setOnNavigationCallback(this);
    }

    @Override
    protected void initializationData() {
        // The refresh layout and adapter are set up before the first request, because the response
        // callbacks call finishRefresh and refreshList on them.
        initRefreshLayout();
        initRecyclerView();

        // type 3 loads the list by category, all other types by search
        if (getIntentType() == 2){
            getInformationListData();
        }else if (getIntentType() == 3){
            getDataTypeList();
        }else {
            getInformationListData();
        }



    }

    private void initRefreshLayout(){
        // A pull-to-refresh repeats the same type-based choice as the first load. Every search
        // requests page 1 again, so a refresh replaces the list rather than extending it.
        stfInformationList.setOnRefreshListener(refreshLayout->{

            if (getIntentType() == 2){
                getInformationListData();
            }else if (getIntentType() == 3){
                getDataTypeList();
            }else {
                getInformationListData();
            }

        });

        // Load-more closes its indicator straight away without requesting another page, so only
        // the first result page is ever shown.
        stfInformationList.setOnLoadMoreListener(refreshLayout->{
                stfInformationList.finishLoadMore();
        });

    }


    private void initRecyclerView(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        rlvInformationList.setLayoutManager(manager);
        // The adapter is given this activity as context, and the item listener sends taps back to
        // onItemClick.
        mInformationListAdapter = new InformationListAdapter(this);
        rlvInformationList.setAdapter(mInformationListAdapter);
        mInformationListAdapter.setOnItemClickListener(this);
    }

    private void getDataTypeList(){
        // The dialog is dismissed in both onSuccess and onError, so each request opened here
        // closes it once.
        CommonUtil.showDialog(mActivity);

        // The "" + concatenation turns a null value into the text "null". For example, when the
        // keyword extra is missing, categoryId is sent as "null".
        OkGo.<String>post(NetUrlUtils.HOME_EXCEL_TYPE_DETAIL).headers("userId",""+ CommonlyUtils.getTicket(mActivity)).params("projectNo",""+mProjectId,new boolean[0])
                .params("categoryId",""+getKeyword(),new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog and refresh indicator are cleared before parsing. A parse
                        // failure caught below therefore still leaves the screen idle.
                        try {
                            CommonUtil.dimissDialog();
                            stfInformationList.finishRefresh();
                            LogUtils.e("TAG","HOME_SEARCH_PROJECT="+s);
                            SearchResultBean searchResultBean = GsonUtils.parseFromJson(s,SearchResultBean.class);
                            // Each level of the reply is null-checked. A non-empty list replaces
                            // the adapter's items, and a reply with data but no items clears them.
                            if (searchResultBean != null && searchResultBean.getData() != null
                                    && searchResultBean.getData().getPageBean() != null
                                    && searchResultBean.getData().getPageBean().getList() != null
                                    && searchResultBean.getData().getPageBean().getList().size()>0){
                                mInformationListAdapter.refreshList(searchResultBean.getData().getPageBean().getList());
                            }else if (searchResultBean != null && searchResultBean.getData() != null){
                                mInformationListAdapter.refreshList(new ArrayList<>());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        stfInformationList.finishRefresh();
                        CommonUtil.dimissDialog();
                    }
                });
    }

    private void getInformationListData(){
        CommonUtil.showDialog(mActivity);

        // Unlike the category request, the values here are passed without "" + conversion, so
        // absent extras go in as null. The page is fixed at number 1 with a size of "10", so at
        // most one ten-item page is requested.
        OkGo.<String>post(NetUrlUtils.HOME_SEARCH_PROJECT).headers("userId",""+ CommonlyUtils.getTicket(mActivity)).params("projectNo",mProjectId,new boolean[0])
                .params("documentName",getKeyword(),new boolean[0])
                .params("startTime",getStartTime(),new boolean[0])
                .params("endTime",getEndTime(),new boolean[0])
                .params("contactCompanyName",getCompany(),new boolean[0])

                .params("pageNumber",1,new boolean[0])
                .params("pageSize","10",new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            stfInformationList.finishRefresh();
                            LogUtils.e("TAG","HOME_SEARCH_PROJECT="+s);
                            SearchResultBean searchResultBean = GsonUtils.parseFromJson(s,SearchResultBean.class);
                            // Same guard as the category load: a non-empty list replaces what the
                            // adapter shows, and a reply with data but no items clears it.
                            if (searchResultBean != null && searchResultBean.getData() != null
                                    && searchResultBean.getData().getPageBean() != null
                                    && searchResultBean.getData().getPageBean().getList() != null
                                    && searchResultBean.getData().getPageBean().getList().size()>0){
                                mInformationListAdapter.refreshList(searchResultBean.getData().getPageBean().getList());
                            }else if (searchResultBean != null && searchResultBean.getData() != null){
                                mInformationListAdapter.refreshList(new ArrayList<>());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        stfInformationList.finishRefresh();
                        CommonUtil.dimissDialog();
                    }
                });
    }



    @Override
    public void onItemClick(View view, int position, SearchResultBean.DataBean.PageBeanBean.ListBean bean) {
        // An empty approval status, or "2" or "5", opens ReceptionInformationActivity with the
        // document name. Any other status opens CheckInformationActivity for the same bean.
        if (TextUtils.isEmpty(bean.getApproveStatus())
                || "2".equals(bean.getApproveStatus())
                || "5".equals(bean.getApproveStatus())){
            /**接收--审批**/

            ReceptionInformationActivity.toActivity(this,bean.getDocumentName(),bean);
        }else {
            //查看
            CheckInformationActivity.toActivity(this,bean);

        }
    }

    /**
     * Long presses on list items are received but take no action.
     */
    @Override
    public void onItemLongClick(View view, int position, SearchResultBean.DataBean.PageBeanBean.ListBean bean) {

    }

    @Override
    public void onBackClick() {
        // The navigation bar's back button closes this screen and returns to the activity that
        // started it.
        this.finish();
    }
}
