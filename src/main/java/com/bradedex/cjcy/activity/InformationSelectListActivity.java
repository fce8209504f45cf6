/*
 * Shows a list of document items for one project, category and stage, lets the user mark each item
 * through a shared popup, and returns the chosen items to the caller. toActivity puts the three
 * ids in the intent and starts the screen for a result; initializationLayout reads them back and
 * sets up the title bar. initializationData prepares the popup, refresh layout and adapter before
 * the first fetch, and getDataTypeList posts the ids and fills the adapter. A row tap records its
 * position and opens the popup, whose callback writes the choice into that row, and the title
 * bar's confirm action checks the rows and sends the kept ones back.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.InformationSelectListAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.pop.SexUtils;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 功能：资料选择列表
 *
 */
public class InformationSelectListActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback,
        SexUtils.OnSexClickListener, AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean.DataBean.PageBeanBean.ListBean>,
        NavigationView.OnNacigationSaveCallback {


    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.rlv_information_list)
    RecyclerView rlvInformationList;
    @BindView(R.id.stf_information_list)
    SmartRefreshLayout stfInformationList;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;


    private InformationSelectListAdapter mSelectAdapter;
    /**
     * The ids stay empty strings until initializationLayout replaces them with the intent extras,
     * which are null if a caller left one out.
     */
    private String mProjectId = "";
    private String mCategoryId = "";
    private String mStageId = "";
    /**
     * Index of the last tapped row; onSexClick uses it to pick the adapter item that receives the
     * popup choice, so it must be set before the popup is shown.
     */
    private int mPosition = 0;


    public static void toActivity(Activity mActivity, String projectId, String categoryId, String stageId) {
        Intent mIntent = new Intent(mActivity, InformationSelectListActivity.class);
        mIntent.putExtra("id", projectId);
        mIntent.putExtra("categoryId", categoryId);
        mIntent.putExtra("stageId", stageId);
        // The caller gets the result in its onActivityResult under request code 1090, with the
        // selected items in the "listBean" extra.
        mActivity.startActivityForResult(mIntent, 1090);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mProjectId = getIntent().getStringExtra("id");
        mCategoryId = getIntent().getStringExtra("categoryId");
        mStageId = getIntent().getStringExtra("stageId");
        titleBar.setTitle("资料列表");
        titleBar.setSave("确认");
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setSaveVISIBLE(View.VISIBLE);
        titleBar.setOnNavigationSave(this);
        titleBar.setOnNavigationCallback(this);
    }

    @Override
    protected void initializationData() {
        // The popup helper comes from getInstance for this activity; it is prepared and given this
        // activity as listener before any row can be tapped.
        SexUtils.getInstance(mActivity).initSexSelectPop();
        SexUtils.getInstance(mActivity).setOnSexClickListener(this);
        initRefreshLayout();
        initRecyclerView();
        getDataTypeList();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads the whole list from the server.
        stfInformationList.setOnRefreshListener((refreshLayout) -> {
            getDataTypeList();
        });
        stfInformationList.setOnLoadMoreListener((refreshLayout) -> {
            // Load-more finishes at once without requesting anything, so the list is a single
            // page.
            stfInformationList.finishLoadMore();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rlvInformationList.setLayoutManager(mLayoutManager);
        mSelectAdapter = new InformationSelectListAdapter(this);
        rlvInformationList.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(this);
    }

    private void getDataTypeList() {
        CommonUtil.showDialog(mActivity);
        // Each id is concatenated onto "", so a null extra is sent as the text "null" instead of
        // throwing; the user ticket goes in the userId header.
        PostRequest request = OkGo.post(NetUrlUtils.HOME_DATA_LIST).headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mProjectId).params("categoryId", "" + mCategoryId).params("stageId", "" + mStageId);

        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // The dialog and the refresh indicator are closed first inside the try, so
                    // they are cleared even when parsing throws, which is logged and told by a
                    // toast.
                    CommonUtil.dimissDialog();
                    stfInformationList.finishRefresh();
                    LogUtils.e("TAG", "HOME_SEARCH_PROJECT=" + s);
                    SearchResultBean resultBean = GsonUtils.parseFromJson(s, SearchResultBean.class);
                    // Every level of the parsed response is null-checked, and the adapter list is
                    // replaced only when the returned list has at least one row, so an empty or
                    // unparsable response keeps the rows already shown.
                    if (null != resultBean && null != resultBean.getData() && null != resultBean.getData().getPageBean() && null != resultBean.getData().getPageBean().getList()
                            && resultBean.getData().getPageBean().getList().size() > 0) {
                        mSelectAdapter.refreshList(resultBean.getData().getPageBean().getList());
                    }
                } catch (Exception ex) {
                    LogUtils.e("TAG", "HOME_SEARCH_PROJECT handling error=" + ex);
                    ToastUtil.toast(mActivity, "数据加载失败");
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

    private void getDataTypeListByStage() {
        CommonUtil.showDialog(mActivity);
        // Same request and handling as getDataTypeList, but against HOME_EXCEL_TYPE_DETAIL and
        // with stageId always sent empty, so results are not narrowed to the current stage.
        PostRequest request = OkGo.post(NetUrlUtils.HOME_EXCEL_TYPE_DETAIL).headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mProjectId).params("categoryId", "" + mCategoryId).params("stageId", "");

        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    CommonUtil.dimissDialog();
                    stfInformationList.finishRefresh();
                    LogUtils.e("TAG", "HOME_SEARCH_PROJECT=" + s);
                    SearchResultBean resultBean = GsonUtils.parseFromJson(s, SearchResultBean.class);
                    if (null != resultBean && null != resultBean.getData() && null != resultBean.getData().getPageBean() && null != resultBean.getData().getPageBean().getList()
                            && resultBean.getData().getPageBean().getList().size() > 0) {
                        mSelectAdapter.refreshList(resultBean.getData().getPageBean().getList());
                    }
                } catch (Exception ex) {
                    LogUtils.e("TAG", "HOME_SEARCH_PROJECT handling error=" + ex);
                    ToastUtil.toast(mActivity, "数据加载失败");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through InformationSelectListActivity_ViewBinding after the
        // base class onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_information_select_list;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSexClick(String sex) {
        // Writes the popup choice into isFull of the row at mPosition and redraws the whole list;
        // that value later decides on confirm whether the row is kept.
        mSelectAdapter.getItem(mPosition).setIsFull(sex);
        mSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, SearchResultBean.DataBean.PageBeanBean.ListBean list) {
        mPosition = position;
        SexUtils.getInstance(mActivity).showSelectSexPop(llytRoot);
    }

    @Override
    public void onItemLongClick(View view, int position, SearchResultBean.DataBean.PageBeanBean.ListBean list) {

    }

    /**
     * 保存回调
     */
    @Override
    public void onSaveBackClick() {
        // Rows fall into four cases: with both isFull and projectNum set, a row is kept as is;
        // with isFull set but no projectNum, it is kept after projectNum is filled from
        // documentAmount; with projectNum but no isFull, a toast shows, flag is set and the scan
        // stops; with neither, it is skipped.
        List<SearchResultBean.DataBean.PageBeanBean.ListBean> lists = mSelectAdapter.getList();
        List<SearchResultBean.DataBean.PageBeanBean.ListBean> list = new ArrayList<>();
        boolean flag = false;
        for (int i = 0, size = lists.size(); i < size; i++) {
            if (StringUtils.isEmpty(lists.get(i).getProjectNum()) || StringUtils.isEmpty(lists.get(i).getIsFull())) {
                if (!StringUtils.isEmpty(lists.get(i).getIsFull())) {
                        lists.get(i).setProjectNum(lists.get(i).getDocumentAmount());
                        list.add(lists.get(i));
                } else if (!StringUtils.isEmpty(lists.get(i).getIsFull()) && StringUtils.isEmpty(lists.get(i).getProjectNum())) {
                    ToastUtil.toast(mActivity, "请输入实际册数");
                    flag = true;
                    break;
                } else if (StringUtils.isEmpty(lists.get(i).getIsFull()) && !StringUtils.isEmpty(lists.get(i).getProjectNum())) {
                    ToastUtil.toast(mActivity, "请选择资料是否齐全");
                    flag = true;
                    break;
                }
            } else {
                list.add(lists.get(i));
            }
        }
        // This check comes before flag, so when no row has been kept the user sees this toast and
        // the method returns, even right after a validation toast.
        if (list.size() == 0) {
            ToastUtil.toast(mActivity, "请选择资料");
            return;
        }
        if (!flag) {
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            // The cast holds because list is an ArrayList; the whole list travels as one
            // Serializable extra keyed "listBean".
            mBundle.putSerializable("listBean", (Serializable) list);
            mIntent.putExtras(mBundle);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}
