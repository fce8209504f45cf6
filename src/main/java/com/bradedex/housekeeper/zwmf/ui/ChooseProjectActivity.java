/*
 * Lets the user pick a project, or a group inside a project, from two tabbed lists and returns
 * that pick to the calling activity. The presenter fetches the project tree, and getData fills the
 * project list. Picking an item makes it the only chosen one, while drilling into a project loads
 * its children into the group list and switches tabs. orgType tracks the active tab and decides
 * which list the search box filters and which selection Confirm returns. Confirm puts the chosen
 * item into the result intent, and a group's title gets its project's title as a prefix.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.ChooseProjectAdapter;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseProjectContract;
import com.bradedex.housekeeper.zwmf.presenter.ChooseProjectPresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectActivity extends BaseActivity<ChooseProjectContract.DataView, ChooseProjectPresenter> implements ChooseProjectContract.DataView{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll4)
    RelativeLayout ll4;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ll5)
    RelativeLayout ll5;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Full unfiltered project list from the last successful load. search rebuilds adapter4 from
     * it, so it stays the source even while a filter is shown.
     */
    private List<ProjectBean.ChildrenBean> list4 = new ArrayList<>();
    /**
     * next() replaces this with the drilled project's own children list, so a search on the group
     * tab covers only that project's groups.
     */
    private List<ProjectBean.ChildrenBean> list5 = new ArrayList<>();//项目下的组团
    private ChooseProjectAdapter adapter4, adapter5;

    /**
     * Is 4 while the project tab is active and 5 while the group tab is. Only next(), showView4
     * and showView5 change it after start-up.
     */
    private int orgType = 4;//层级

    @Override
    protected int getContentViewId() {
        return R.layout.actiivty_choose_project;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects ll4, ll5 and tv_confirm to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public ChooseProjectPresenter initPresenter() {
        return new ChooseProjectPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("项目/组团");
        showBackwardViewIco(R.drawable.back_image);

        initAdapter4();
        initAdapter5();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    // After filtering, Confirm stays enabled only if a chosen item survives the
                    // filter. For example, with projects A1 and B2, B2 chosen and keyword "A",
                    // only A1 remains and Confirm is disabled.
                    if (orgType == 4) {
                        search(adapter4, etSearch.getText().toString(), list4);
                        tvConfirm.setEnabled(false);
                        for (ProjectBean.ChildrenBean bean : adapter4.getAllData()) {
                            if (bean.isChoose()) {
                                tvConfirm.setEnabled(bean.isChoose());
                                break;
                            }
                        }
                    } else if (orgType == 5) {
                        search(adapter5, etSearch.getText().toString(), list5);
                        tvConfirm.setEnabled(false);
                        for (ProjectBean.ChildrenBean bean : adapter5.getAllData()) {
                            if (bean.isChoose()) {
                                tvConfirm.setEnabled(bean.isChoose());
                                break;
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        loadingLayout.setStatus(4);
        // The reload listener repeats the same fetch as the first call below, so a load can be
        // retried from the loading layout.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData();
            }
        });
        presenter.getData();
    }

    private void initAdapter4() {
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView4.setLayoutManager(mgr);
        recyclerView4.setNestedScrollingEnabled(false);
        adapter4 = new ChooseProjectAdapter(this);
        recyclerView4.setAdapter(adapter4);

        adapter4.xxInterfaceListener(new ChooseProjectAdapter.xxInterFace() {
            @Override
            public void choose(int position) {
                // Clearing every flag before setting one keeps at most one project chosen. The
                // Confirm, search and tab checks rely on that.
                for(ProjectBean.ChildrenBean bean :adapter4.getAllData()){
                    bean.setChoose(false);
                }
                adapter4.getItem(position).setChoose(true);
                adapter4.notifyDataSetChanged();

                tvTab4.setText(adapter4.getItem(position).getTitle());
                tvConfirm.setEnabled(true);
                tvTab5.setText("组团");
                adapter5.clear();
                list5 = new ArrayList<>();
            }


            @Override
            public void next(int position) {
                for(ProjectBean.ChildrenBean bean :adapter4.getAllData()){
                    bean.setChoose(false);
                }
                adapter4.getItem(position).setChoose(true);
                adapter4.notifyDataSetChanged();

                tvTab4.setText(adapter4.getItem(position).getTitle());
                showView5();
                tvTab5.setText("组团");
                adapter5.clear();
                // The children's flags are reset so that a group picked on an earlier visit starts
                // unchosen. Confirm then stays disabled until a group is tapped.
                for(ProjectBean.ChildrenBean bean :adapter4.getItem(position).getChildren()){
                    bean.setChoose(false);
                }
                // list5 now refers to this project's children list itself, which the group-tab
                // search then filters.
                list5 = adapter4.getItem(position).getChildren();
                adapter5.addAll(adapter4.getItem(position).getChildren());
                adapter5.notifyDataSetChanged();
                tvConfirm.setEnabled(false);
                orgType = 5;
            }
        });
    }


    private void initAdapter5() {
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView5.setLayoutManager(mgr);
        recyclerView5.setNestedScrollingEnabled(false);
        adapter5 = new ChooseProjectAdapter(this);
        recyclerView5.setAdapter(adapter5);


        adapter5.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Uses the same single-selection rule as the project list. The tapped group
                // becomes the value that Confirm returns at level 5.
                for(ProjectBean.ChildrenBean bean :adapter5.getAllData()){
                    bean.setChoose(false);
                }
                adapter5.getItem(position).setChoose(true);
                adapter5.notifyDataSetChanged();

                tvTab5.setText(adapter5.getItem(position).getTitle());
                tvConfirm.setEnabled(true);

            }
        });

    }

    /**
     * 搜索
     */
    public void search(ChooseProjectAdapter adapter, String keyword, List<ProjectBean.ChildrenBean> list) {

        // An empty keyword restores the whole source list. Otherwise a case-sensitive substring
        // match on the title picks which items stay, in source order.
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
            adapter.addAll(list);
            return;
        } else {
            List<ProjectBean.ChildrenBean> arr = new ArrayList<>();

            for (ProjectBean.ChildrenBean bean:list) {
                if (bean.getTitle().contains(keyword)) {
                    arr.add(bean);
                }
            }
            adapter.clear();
            adapter.addAll(arr);
        }
    }

    @Override
    @OnClick({R.id.ll4, R.id.ll5, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll4:
                showView4();
                break;
            case R.id.ll5:
                //判断是否有选择项目
                boolean valid = false;
                // Only adapter4's current items are checked, so a chosen project hidden by a
                // search counts as no choice.
                for(ProjectBean.ChildrenBean bean : adapter4.getAllData()){
                    if(bean.isChoose()){
                        valid = true;
                        break;
                    }
                }

                if(valid){
                    showView5();
                }else{
                    onShowToast("请选择项目");
                }
                break;
            case R.id.tv_confirm:
                ProjectBean.ChildrenBean map = null;
                String pj = "";
                // At level 4 the chosen project is the result. At level 5 the chosen group is the
                // result, and pj takes the chosen project's title for the prefix.
                if (orgType == 4) {
                    for (ProjectBean.ChildrenBean bean : adapter4.getAllData()) {
                        if (bean.isChoose()) {
                            map = bean;
                        }
                    }
                } else {
                    for (ProjectBean.ChildrenBean bean : adapter4.getAllData()) {
                        if (bean.isChoose()) {
                            pj = bean.getTitle();
                        }
                    }
                    for (ProjectBean.ChildrenBean bean : adapter5.getAllData()) {
                        if (bean.isChoose()) {
                            map = bean;
                        }
                    }
                }
                // Reached when nothing in the active list is chosen. One case is level 5 right
                // after next(), before any group is tapped.
                if (map == null) {
                    onShowToast("请选择后再确定");
                    return;
                }
                Intent intent = new Intent();
                // The title is rewritten only when pj was found. For example, project "P1" and
                // group "G2" give "P1 - G2". The bean is changed in place.
                if (!TextUtils.isEmpty(pj)) {
                    map.setTitle(pj + " - " +  map.getTitle());
                }

                // The caller reads the bean from the "item" extra when it receives RESULT_OK.
                intent.putExtra("item", map);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    public void showView4() {
        tvTab4.setTextSize(16);
        tvTab4.setTextColor(Color.parseColor("#333333"));
        view4.setVisibility(View.VISIBLE);
        tvTab4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvTab5.setTextSize(15);
        tvTab5.setTextColor(Color.parseColor("#5D5D5D"));
        view5.setVisibility(View.INVISIBLE);
        tvTab5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        recyclerView4.setVisibility(View.VISIBLE);
        recyclerView5.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);

        // Turns Confirm on if a project is still chosen. When none is, the enabled state is left
        // as it was.
        for(ProjectBean.ChildrenBean bean : adapter4.getAllData()){
            if(bean.isChoose()){
                tvConfirm.setEnabled(true);
                break;
            }
        }

        orgType = 4;
    }

    /**
     * Leaves Confirm's enabled state and the group list alone. next() sets those before calling
     * this.
     */
    public void showView5() {
        tvTab5.setTextSize(16);
        tvTab5.setTextColor(Color.parseColor("#333333"));
        view5.setVisibility(View.VISIBLE);
        tvTab5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvTab4.setTextSize(15);
        tvTab4.setTextColor(Color.parseColor("#5D5D5D"));
        view4.setVisibility(View.INVISIBLE);
        tvTab4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        recyclerView4.setVisibility(View.GONE);
        recyclerView5.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);

        orgType = 5;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getData(ProjectBean data) {
        // list4 keeps the loaded list as the search source, and refilling adapter4 drops any
        // filter that was showing.
        list4  = data.getData();
        adapter4.clear();
        adapter4.addAll(data.getData());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        // Shows the error state on the loading layout, from which the reload listener above can
        // fetch again.
        loadingLayout.setStatus(3);
    }

}
