/*
 * Lets the user find and pick assignees: it fetches a paged list of people for the current user's
 * project, lets the user tick entries, and hands the picks back to whoever is listening on
 * EventBus. Fetches go through getNameData to the presenter, which answers through
 * getNameDataonNext or getNameDataOnError. The page and userName fields are shared by
 * pull-to-refresh, load-more, the search button and history taps, and they decide what each fetch
 * asks for. Past picks are kept in SPUtils as a history list that belongs to one user id and is
 * cleared when a different user opens the screen.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.adapter.NameAdapter;
import com.bradedex.housekeeper.manoeuvre.adapter.NameHistoryAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;
import com.bradedex.housekeeper.manoeuvre.presenter.NamePresenter;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.manoeuvre.view.NameView;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.Config.CommonConfig;
import www.jinke.com.library.db.UserInfo;

//查找分配人
public class NameSearchActivity extends BaseActivity<NameView, NamePresenter> implements NameView {

    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.tx_search)
    TextView txSearch;
    @BindView(R.id.deletehistory)
    TextView deletehistory;
    @BindView(R.id.history_list)
    MyGridView historyList;
    @BindView(R.id.listview_name)
    ListView listviewName;

    /**
     * Backs the main result list; getNameDataonNext replaces its rows on page 1 and appends to
     * them on later pages.
     */
    private NameAdapter adapter;
    @BindView(R.id.submit)
    TextView submit;
    private NameHistoryAdapter nameHistoryAdapter;

    /**
     * Scratch list reused for each response: it is cleared and refilled before being handed to the
     * adapter.
     */
    private List<NameBean> list;
    private boolean canchoice;
    /**
     * Page that the response handler reads when it decides between replacing and appending, so
     * every caller must set this field before it fetches.
     */
    private int page = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.imgdelete)
    ImageView imgdelete;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    /**
     * History of past picks, loaded from SPUtils in initData and written back after each new entry
     * is added.
     */
    private List<NameBean> historyinfolist;
    /**
     * Name filter for the next fetch; when it is null or empty, the request carries no userName
     * and returns the unfiltered list.
     */
    private String userName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public NamePresenter initPresenter() {
        return new NamePresenter(this);
    }


    @Override
    protected void initView() {
        MyApplication.getInstance().addActivity(this);
        // initData must run first, because the listeners use the adapters and the history list
        // that it creates.
        initData();
        initListener();
    }

    private void initListener() {
        // Starts a load-more at once, which goes through the listener below and so moves page from
        // 1 to 2 on top of the first fetch that initData made.
        smart_layout.autoLoadMore();//开启模拟上拉加载
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the loading indicator on a 1000 ms timer instead of waiting for the
                // response.
                smart_layout.finishLoadMore(1000);
                page++;
                getNameData(page);
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_layout.finishRefresh(1000);
                page = 1;
                // Refresh also clears any search or history filter, so page 1 comes back
                // unfiltered.
                userName = null;
                getNameData(page);
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history entry reruns the search with that entry's name as the filter,
                // starting again from page 1.
                userName = ((NameBean) nameHistoryAdapter.getItem(position)).getUserName();
                page = 1;
                getNameData(1);
            }
        });
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.imgdelete, R.id.ivBack, R.id.submit, R.id.tx_search})
    @Override
    public void onClick(View view) {
        // All four bound clicks arrive here; the submit and search branches change shared state,
        // which later fetches and the response handler depend on.
        switch (view.getId()) {
            case R.id.imgdelete:
                //删除历史记录
                SPUtils.remove(Config.HISTORYPERSON);
                // Clears the history held in memory as well as the stored copy, so the grid
                // empties at once.
                historyinfolist.clear();
                nameHistoryAdapter.setData(historyinfolist);
                nameHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.submit:
                //提交
                List<NameBean> nameBeanList = new ArrayList<>();
                boolean isCheck = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).isIscheck()) {
                        nameBeanList.add(adapter.getItem(i));
                        isCheck = true;
                    }
                }
                if (isCheck == false) {
                    ToastUtil.toast(this, "请先选择分配人");
                } else {
                    // The size check is repeated before each addition, so one submission cannot
                    // push history past the limit.
                    if (historyinfolist.size() <= 15) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            NameBean bean = adapter.getItem(i);
                            boolean isadd = false;
                            if (bean.isIscheck()) {
                                Log.i("wjx", bean.getUserName());
                                // Compares by id so that a person picked again is not stored
                                // twice; for example, with history holding ids A and B and picks B
                                // and C, only C is added and three entries are saved.
                                for (int j = 0; j < historyinfolist.size(); j++) {
                                    if (bean.getId().equals(historyinfolist.get(j).getId())) {
                                        isadd = true;
                                        break;
                                    }
                                }
                                if (isadd == false && historyinfolist.size() <= 15) {
                                    //添加历史记录
                                    historyinfolist.add(bean);
                                    // Saves the whole list after each addition instead of once
                                    // after the loop.
                                    SPUtils.putObject(Config.HISTORYPERSON, historyinfolist);
                                }
                            }
                        }
                    }

                    //传出被选的人员
                    EventBus.getDefault().post(new EventBusBean("Namesearch", nameBeanList));
                    // Closes the screen only after the picks have been posted, so a listener
                    // receives them before this activity goes away.
                    finish();
                }

                break;
            case R.id.tx_search:
                //关闭键盘
                KeyBoardUtils.closeKeybord(edSearchInput, this);
                //查询
                userName = edSearchInput.getText().toString().trim();
                page = 1;
                getNameData(page);
                break;
        }
    }

    private void initData() {
        Log.i("wjx", SPUtils.getString(Config.HISTORYPERUSER, "") + "userid");
        UserInfo info = CommonlyUtils.getUserInfo(this);
        // History belongs to one user id: if no id is stored, or the stored id differs from the
        // logged-in user's, the old history is dropped and the current id is saved.
        if (TextUtils.isEmpty(SPUtils.getString(Config.HISTORYPERUSER, "")) || !info.getUserId().equals(SPUtils.getString(Config.HISTORYPERUSER, ""))) {
            //清空历史记录
            SPUtils.remove(Config.HISTORYPERSON);
            SPUtils.putString(Config.HISTORYPERUSER, info.getUserId());
        }

        // getExtras() must not be null here, so the launching intent has to carry at least one
        // extra; canchoice falls back to false when missing.
        canchoice = getIntent().getExtras().getBoolean("canchoice", false);
        list = new ArrayList<>();
        // A missing stored history gives null, which is replaced by an empty list so later size
        // and add calls are valid.
        historyinfolist = SPUtils.getObject(Config.HISTORYPERSON, List.class);
        if (historyinfolist == null) {
            historyinfolist = new ArrayList<>();
        }
        adapter = new NameAdapter(this);
        adapter.setCanchoice(canchoice);
        nameHistoryAdapter = new NameHistoryAdapter(this);
        listviewName.setAdapter(adapter);
        nameHistoryAdapter.setData(historyinfolist);
        historyList.setAdapter(nameHistoryAdapter);
        // First fetch; the page field is still 1 here, so the response replaces the list.
        getNameData(1);
    }


    /**
     * The argument is only what goes into pageInfo; the response handler reads the page field, not
     * this parameter.
     */
    public void getNameData(int page) {
        UserInfo info = CommonlyUtils.getUserInfo(this);
        String projectId = info.getLeftOrgId();
        // TreeMap keeps the keys in sorted order when the presenter walks through them.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appKey", Config.APPKAY);
        params.put("appSecret", Config.APPSECRET);
        params.put("projectId", projectId);
        Log.i("wjx", projectId + "projectId");
        // When userName is null or empty, the key is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName", userName);
        }
        params.put("pageInfo", CommonConfig.pageInfo(page));
        presenter.getData(params);
    }

    @Override
    public void getNameDataOnError(String code, String msg) {
        ToastUtil.toast(this, msg + "");
    }

    @Override
    public void getNameDataonNext(HttpNameBean bean) {
        // Clears the rows from the last response before adding the new ones.
        list.clear();
        list.addAll(bean.getListObj());
        // On page 1 the adapter is given the list even when it is empty, which clears old rows; on
        // later pages an empty result only shows a toast and keeps what is already loaded.
        if (page == 1) {
            if (list.size() <= 0) {
                ToastUtil.toast(this, "暂无数据");
            }
            adapter.setData(list);
        } else {
            if (list.size() <= 0) {
                ToastUtil.toast(this, "没有更多数据");
            } else {
                adapter.addDataBottom(list);
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_name_search;
    }

}
