/*
 * Shows a paged list of staff approval items for one status taken from the fragment arguments,
 * with a name search box and an application-type filter. Every query goes through getList, which
 * refills the shared request map from the current page, status, user id, search text and chosen
 * type, then hands it to the presenter. The presenter answers through onRefreshNext, which
 * replaces the rows, onLoadMoreNext, which appends them, or onError. Resuming, pull-to-refresh,
 * the search key, choosing or clearing a filter and reloading after an error all restart at page
 * 1; scrolling to the end requests the next page.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.adapter.StaffReviewAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.bean.StaffReviewListBean;
import com.bradedex.housekeeper.zwmf.contract.StaffReviewFragmentContract;
import com.bradedex.housekeeper.zwmf.event.DepotReviewEvent;
import com.bradedex.housekeeper.zwmf.presenter.StaffReviewFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffApplyDetailActivity;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 *  员工 审批
 * */
public class StaffReviewFragment extends BaseFragmentV4<StaffReviewFragmentContract.DataView, StaffReviewFragmentPresenter> implements StaffReviewFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Page number of the last page shown; it is reset to 1 on every refresh and increased by one
     * when a load-more succeeds.
     */
    private int pageNumber = 1;
    /**
     * Read from the "id" argument in initView; it is sent with every request and posted along with
     * the total in onRefreshNext.
     */
    private String status;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * A single map is reused for all requests; getList overwrites every key on each call, so no
     * value from an earlier query survives.
     */
    private Map<String, String> map;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Holds the rows shown; it is cleared only when a first page arrives.
     */
    StaffReviewAdapter adapter;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    /**
     * Filled by initChooseTypeData; position 0 is the entry with an empty id, meaning no type
     * filter.
     */
    private List<ChooseTypeBean> chooseTypeBeans;
    /**
     * Sent as applicationType; the empty string means no filter and is restored by the clear
     * button.
     */
    private String applicationType = "";

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        status = getArguments().getString("id");
        map = new HashMap<>();
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading restarts at page 1 and passes isShow true, so the presenter may show
                // its loading dialog.
                getList(true, true);
            }
        });

        adapter = new StaffReviewAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the id of the tapped row passed under the key "id".
                startActivity(new Intent(getActivity(), StaffApplyDetailActivity.class).putExtra("id", adapter.getItem(position).getId()));
            }
        });

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etName);
                    getList(true, true);
                    return true;
                }
                return false;

            }
        });
        initChooseTypeData();
    }

    /**
     * isRefresh chooses between page 1 and the next page, and isShow is passed on to the
     * presenter; for example, after two load-mores pageNumber is 3, and a refresh sets it back to
     * 1.
     */
    private void getList(boolean isRefresh, boolean isShow) {
        if (isRefresh) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        }
        map.put("pageNumber", "" + (isRefresh ? pageNumber : pageNumber + 1));
        // Page size is fixed at 10 rows per request.
        map.put("pageSize", "10");
        map.put("status", status);
        map.put("applyId", MyApplication.getUserId_2());
        // The search text is read on every call, so load-more keeps the same name filter as long
        // as the box is not edited.
        map.put("name", etName.getText().toString());
        map.put("applicationType", applicationType);
        presenter.getList(isShow,isRefresh,map);

    }

  /**
   * Builds the options in display order; only the first starts as chosen, and the ids "0" to "4"
   * are sent as applicationType when picked.
   */
  private  void initChooseTypeData(){
        chooseTypeBeans=new ArrayList<>();
        ChooseTypeBean chooseTypeBean=new ChooseTypeBean("默认","",true);
        chooseTypeBeans.add(chooseTypeBean);

        ChooseTypeBean chooseTypeBean1=new ChooseTypeBean("借用","0",false);
        chooseTypeBeans.add(chooseTypeBean1);

        ChooseTypeBean chooseTypeBean2=new ChooseTypeBean("领用","1",false);
        chooseTypeBeans.add(chooseTypeBean2);

      ChooseTypeBean chooseTypeBean3=new ChooseTypeBean("归还","2",false);
      chooseTypeBeans.add(chooseTypeBean3);

      ChooseTypeBean chooseTypeBean4=new ChooseTypeBean("遗失","3",false);
      chooseTypeBeans.add(chooseTypeBean4);

      ChooseTypeBean chooseTypeBean5=new ChooseTypeBean("报废","4",false);
      chooseTypeBeans.add(chooseTypeBean5);
  }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields and attaches the @OnClick handler for the view
        // returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_review;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again every time the fragment resumes, for example after returning from
        // the detail screen, without the loading dialog.
        getList(true, false);

    }

    @Override
    public StaffReviewFragmentPresenter initPresenter() {
        return new StaffReviewFragmentPresenter(getActivity());
    }

    /**
     * Adds the dialog from showDialog on top of the base class behaviour; hideLoading dismisses it
     * again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more and pull-to-refresh pass isShow false, because the refresh layout already
        // shows its own indicator.
        getList(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList(true, false);
    }

    @Override
    public void showSortPopopWindow(MyPopupWindow myPopupWindow) {
            // Drops the presenter's popup down below the filter row.
            myPopupWindow.showAsDropDown(llFilter);
    }


    @Override
    public void onRefreshNext(StaffReviewListBean staffReviewListBean) {
        // Posts the server's total together with this fragment's status, so subscribers receive a
        // count per status.
        EventBus.getDefault().post(new DepotReviewEvent(staffReviewListBean.getData().getTotal() + "", status));
        adapter.clear();
        adapter.addAll(staffReviewListBean.getData().getList());
        // Both indicators are finished whichever one started the request, so neither keeps
        // spinning.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty first page puts the loading layout in status 1; otherwise it is set to 0.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }

    }

    @Override
    public void onLoadMoreNext(StaffReviewListBean staffReviewListBean) {
        // Rows are appended without clearing, and the check below covers all rows held, so an
        // empty later page still gives status 0 when earlier rows exist.
        pageNumber++;
        adapter.addAll(staffReviewListBean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onError(String error_code, String error_msg) {
        // Any error sets status 3; the reload listener set in initView then calls getList(true,
        // true).
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadLayout.setStatus(3);
    }

    @OnClick({R.id.tv_filter,R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
               // The dialog reports the chosen position; the bean at that position supplies both
               // the type id sent to the server and the label shown in the condition bar.
               DialogUtils.getInstance().showChooseTypeDialog(getActivity(), chooseTypeBeans, new DialogUtils.ChooseTypeInterFace() {
                   @Override
                   public void chooseType(int position) {
                       ChooseTypeBean chooseTypeBean=chooseTypeBeans.get(position);
                       applicationType=chooseTypeBean.getId();
                       llCondition.setVisibility(View.VISIBLE);
                       tvCondition.setText(chooseTypeBean.getName());
                       // A new filter always starts again from page 1 with the loading dialog.
                       getList(true,true);
                   }
               });
                break;
                case R.id.tv_clear:
                    llCondition.setVisibility(View.GONE);
                    applicationType="";
                    // Only entry 0 is marked as chosen again, so the dialog next opens on the
                    // no-filter entry, which matches the empty applicationType.
                    for(ChooseTypeBean chooseTypeBean:chooseTypeBeans){
                        chooseTypeBean.setChoose(false);
                    }
                    chooseTypeBeans.get(0).setChoose(true);
                   getList(true,true);
                break;
        }
    }
}
