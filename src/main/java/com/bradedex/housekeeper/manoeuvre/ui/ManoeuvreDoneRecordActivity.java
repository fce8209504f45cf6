/*
 * Shows the current user's handled task records (request status 1) in a paged, searchable list.
 * Every fetch goes through getData, which builds an HttpTaskBean from the current keyword, the
 * user id, a limit of 20 and a page number, then hands it to ManoeuvrePresenter. Results come back
 * through getManoeuvreDataonNext or getManoeuvreDataOnError. The page and title fields are shared
 * state: search sets title and resets page to 1, load-more increments page, and refresh, the
 * failure layout and tv_button clear title and reset page. Tapping a row opens
 * FirefightingProcessActivity for that record's plan.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.adapter.DoneRecordAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.presenter.ManoeuvrePresenter;
import com.bradedex.housekeeper.manoeuvre.view.ManoeuvreDoneView;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 已办记录
 *
 */
public class ManoeuvreDoneRecordActivity extends BaseActivity<ManoeuvreDoneView,ManoeuvrePresenter> implements ManoeuvreDoneView{


    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.manoeuvre_listview)
    ListView manoeuvreListview;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;

    /**
     * Page of the latest paged request, read in getManoeuvreDataonNext to choose between replacing
     * and appending; reset to 1 by search, refresh and the retry views, incremented by load-more.
     */
    private int page = 1;
    private DoneRecordAdapter adapter;

    /**
     * Keyword sent as the title of every request; set only by a non-blank search and cleared back
     * to empty by refresh and the retry views.
     */
    private String title = "";


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public ManoeuvrePresenter initPresenter() {
        return new ManoeuvrePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_done_record;
    }


    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        finish();
    }
    /**
     * Only tx_search is wired here. Blank or whitespace-only input just shows a toast and leaves
     * title and page untouched; otherwise the trimmed text becomes the keyword and the list
     * restarts from page 1.
     */
    @Override
    @OnClick({ R.id.tx_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_search:
                KeyBoardUtils.closeKeybord(edSearchInput,this);
                if(TextUtils.isEmpty(edSearchInput.getText().toString().trim())){

                    ToastUtil.toast(this,"请输入关键字进行搜索");
                }else{
                    title = edSearchInput.getText().toString().trim();//搜索
                    page = 1;
                    getData(page);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the loading layouts are initialised before showCommonLoadingLayout(4) uses
     * them, and initData creates the adapter before the listeners and response callback read it.
     */
    @Override
    protected void initView() {
        this.setTitle("已办记录");
        showBackwardViewIco(R.drawable.back_image);
        this.showBackwardView("", true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        showCommonLoadingLayout(4);
        initData();
        initLitener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the first page each time the screen becomes visible, resetting the page
        // field so the response replaces the list.
        page = 1;
        getData(page);
    }

    private void initLitener() {

        // The clicked row's ManoeuvreTaskBean supplies the plan id (turned into a string by
        // concatenation), plan type and plan type name for the next screen.
        manoeuvreListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //传给下一个界面

                FirefightingProcessActivity.start(ManoeuvreDoneRecordActivity.this,
                        ( (ManoeuvreTaskBean) adapter.getItem(position)).getEventInfo().getPlanId()+"",
                        ( (ManoeuvreTaskBean) adapter.getItem(position)).getEventInfo().getPlanType(),
                        ( (ManoeuvreTaskBean) adapter.getItem(position)).getEventInfo().getPlanTypeName());

            }
        });

        smart_layout.autoLoadMore();//自动加载
        // finishLoadMore(1000) ends the indicator on a fixed delay, not on the response; page is
        // bumped before the request, so the callback appends instead of replacing.
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smart_layout.finishLoadMore(1000);

                page++;
                getData(page);

            }
        });

        // Clears both the keyword and the input box, so a pull-to-refresh always shows the
        // unfiltered first page.
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                page = 1;
                title = "";
                getData(page);
                edSearchInput.setText("");
                smart_layout.finishRefresh(1000);
            }
        });

        // Retries from page 1 with no keyword, like refresh but leaving the input text as it is;
        // tv_button below does the same.
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                page = 1;
                title = "";
                getData(page);
            }
        });

        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                page = 1;
                title = "";
                getData(page);
            }
        });

    }

    /**
     * Opens another instance of this same activity through CommonUtil.gotoActivity, with false as
     * the last argument.
     */
    @Override
    protected void onForward(View paramView) {
        super.onForward(paramView);

        CommonUtil.gotoActivity(this,ManoeuvreDoneRecordActivity.class,false);
    }

    private void initData() {
        adapter = new DoneRecordAdapter(this);
        manoeuvreListview.setAdapter(adapter);
    }

    /**
     * The page parameter shadows the field: the request uses the argument, while the response
     * handler checks the field. Each call shows loading state 3 and closes the keyboard before
     * building the request.
     */
    private void getData(int page) {

        showCommonLoadingLayout(3);

        KeyBoardUtils.closeKeybord(edSearchInput,this);
        UserInfo info = CommonlyUtils.getUserInfo(this);
        HttpTaskBean httpTaskBean = new HttpTaskBean();
        HttpTaskBean.DataBean dataBean = new HttpTaskBean.DataBean();
        dataBean.setStatus(1);
        dataBean.setTitle(title);//搜索关键字
        dataBean.setHandleUserId(info.getUserId());
        Log.i("wjx",dataBean.getHandleUserId()+"useid");
        httpTaskBean.setLimit(20);
        httpTaskBean.setPage(page);
        httpTaskBean.setData(dataBean);
        presenter.getData(httpTaskBean);
    }

    @Override
    public void getlistPendingStepListonNext(StepBean stepBean) {

    }

    @Override
    public void getlistPendingStepListonError(String s, String s1) {

    }

    /**
     * A failed later page steps the page number back and keeps the loaded rows; a failed first
     * page shows layout state 2 with Common.errorStr. s1 is toasted; s is not used.
     */
    @Override
    public void getManoeuvreDataOnError(String s, String s1) {
        if (page > 1) {
            page--;
            showCommonLoadingLayout(0);
        } else {
            showCommonLoadingLayout(2, Common.errorStr);
        }
        ToastUtil.toast(this, s1);
    }

    @Override
    public void getManoeuvreDataonNext(List<ManoeuvreTaskBean> listBeans) {

        // A null list only shows the no-more-data toast and leaves the list and loading layout
        // unchanged.
        if (listBeans!=null){
            Log.i("wjx", listBeans.size() + "info.size");
            // Page 1 replaces the adapter contents, and later pages append. For example, after
            // load-more sets page to 2, a response of 20 items goes below the first 20, while an
            // empty later page only toasts.
            if (page == 1) {
                adapter.setData(listBeans);
            } else {
                if (listBeans.size() > 0) {
                    adapter.addDataBottom(listBeans);
                } else {
                    ToastUtil.toast(this, "没有更多数据");
                }
            }
            // State 0 if the adapter holds any item, otherwise 1, judged on the whole list rather
            // than just this response.
            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
        }else {
            ToastUtil.toast(this,"没有更多数据");
        }
    }
}
