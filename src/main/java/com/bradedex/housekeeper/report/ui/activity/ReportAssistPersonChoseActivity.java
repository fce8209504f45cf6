/*
 * Shows a checkable list of people or labels handed in by the caller, lets the user filter it by
 * name and returns the checked items. startActivity stores the list in the static
 * MyApplication.listBeans and passes only the title and request code in the intent. initView reads
 * that static field back, and onDestroy clears it. Item taps toggle isChecked in place and refresh
 * the count on the confirm button. Confirming returns the checked items as a Serializable extra
 * under "listBeans".
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportPersonChoseAdapter;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.presenter.ReportPersonChosePresenter;
import com.bradedex.housekeeper.report.view.ReportPersonChoseListView;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义选人框
 */
public class ReportAssistPersonChoseActivity extends BaseListActivity<ReportPersonChoseAdapter,ReportPersonChoseListView,ReportPersonChosePresenter> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key under which the request code is stored.
     */
    public static final String REQUESTCODE="REQUESTCODE";
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.sure_update)
    TextView sureUpdate;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Full list as received, used to restore the view whenever the search keyword is empty.
     */
    public List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
    public String title;

    public static void startActivity(Activity activity, List<NodeActionBean.ValueListBean> valueListBeans, String title, int requestCode) {
        Intent intent = new Intent(activity, ReportAssistPersonChoseActivity.class);
        intent.putExtra(REQUESTCODE,requestCode);
        intent.putExtra("title",title);
        // The list is handed over through a static field, not the intent, so it must be set before
        // launch and is only valid until this activity is destroyed.
        MyApplication.listBeans = valueListBeans;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assist_person_chose;
    }

    @Override
    protected void initView() {
        // Title drives both the bar text and the wording and rules in refreshBtn and back; a null
        // title would make their equals calls throw.
        title = getIntent().getStringExtra("title");
        listBeans = MyApplication.listBeans;
        showBackwardView("", true);
        setTitle(title);
        initLoadLayout(loadLayout);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initListView(rvList,new ReportPersonChoseAdapter());
        adapter.setOnItemClickListener(this);
        setData(listBeans);
        refreshBtn();


        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the soft keyboard action (no key event) or on a key press; returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        Search();
                    }
                }
                return false;
            }
        });
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list at once, without waiting for a search.
                if(EmptyUtil.isEmpty(s.toString())){
                    setData(listBeans);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void getData() {

    }

    @Override
    public ReportPersonChosePresenter initPresenter() {
        return new ReportPersonChosePresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NodeActionBean.ValueListBean item = (NodeActionBean.ValueListBean)adapter.getItem(position);
        // Toggling mutates the bean itself, so the checked state survives filtering and is what
        // back collects.
        item.isChecked=!item.isChecked;
        adapter.notifyItemChanged(position);
        refreshBtn();
    }

    /**
     * Counts checked items in the full list, as back returns them; for example, three checked
     * people give "确定（已选3人）", and the label title uses "项" instead.
     */
    private void refreshBtn() {
        List<NodeActionBean.ValueListBean> data = listBeans != null ? listBeans : ((ReportPersonChoseAdapter) adapter).getData();
        int nummber=0;
        for (NodeActionBean.ValueListBean item:data){
            if(item.isChecked){
                nummber++;
            }
        }
        if(title.equals("报事标签")){
            sureUpdate.setText("确定（已选"+nummber+"项）");
        }else {
            sureUpdate.setText("确定（已选"+nummber+"人）");
        }

    }

    /**
     * Collects checked items from the full list, so items ticked and then hidden by a search
     * filter are returned too.
     */
    public void back() {
        Intent intent = new Intent();
        List<NodeActionBean.ValueListBean> data = this.listBeans != null ? this.listBeans : ((ReportPersonChoseAdapter) adapter).getData();
        List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
        for (NodeActionBean.ValueListBean item:data){
            if(item!=null&&item.isChecked){
                listBeans.add(item);
            }
        }
        // For the label title at least one item must be checked, otherwise a toast is shown and
        // the screen stays open; any other title may return an empty list.
        if(title.equals("报事标签")){
            if(!EmptyUtil.isEmpty(listBeans)){
                intent.putExtra("listBeans", (Serializable) listBeans);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                onShowToast("请选择报事标签");
            }
        }else {
            intent.putExtra("listBeans", (Serializable) listBeans);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure_update, R.id.tx_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_update:
                back();
                break;
            case R.id.tx_search_btn:
                Search();
                break;
        }
    }

    /**
     * 按搜索框关键字过滤列表
     */
    public void Search() {
        // Filters the full list, so each keyword is matched against every item; an empty keyword
        // restores listBeans.
        hideKeyBoard();
        String searchKeyWord = edSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyWord)) {
            setData(listBeans);
        } else {
            List<NodeActionBean.ValueListBean> valueListBeans = new ArrayList<>();
            List<NodeActionBean.ValueListBean> data1 = listBeans != null ? listBeans : new ArrayList<NodeActionBean.ValueListBean>();
            for (NodeActionBean.ValueListBean item:data1) {
               if(item!=null&&!TextUtils.isEmpty(item.name)){
                   // Plain substring match, case-sensitive; items with null or empty names never
                   // match.
                   if(item.name.contains(searchKeyWord)){
                       valueListBeans.add(item);
                   }
               }
            }
            setData(valueListBeans);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the list passed in by the caller is not kept after this
        // screen closes.
        MyApplication.listBeans = null;
    }
}
