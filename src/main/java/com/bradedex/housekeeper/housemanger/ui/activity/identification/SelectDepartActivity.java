/*
 * Shows a searchable list of departments, one level of the tree per screen. initView wires the
 * search box and the list, then getInfo fetches the departments under the "id" extra into
 * mAllList. doSearch copies the matching ones into mList, which is the list the adapter shows.
 * Tapping a department with children opens another instance of this screen for that level, and
 * tapping a leaf hands the department to ModifyStaffActivity.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.Depart;
import com.bradedex.housekeeper.housemanger.ui.adapter.DepartAdapter;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 所属部门
 */
public class SelectDepartActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecycle;
    /**
     * Full result of the last fetch. It is never shown directly; it is only filtered into mList.
     */
    private List<Depart> mAllList = new ArrayList<>();
    /**
     * The adapter was built with this list, so it is always changed in place with clear and addAll
     * rather than replaced. A new list object would never reach the adapter.
     */
    private List<Depart> mList = new ArrayList<>();
    private DepartAdapter mAdapter;
    /**
     * Parent department id from the launching intent. It is null on the top level, and then no
     * "pid" parameter is sent.
     */
    private String mId;
    EditText search;

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_depart;
    }

    @Override
    protected void initView() {
        setTitle("所属部门");
        showBackwardViewIco(R.mipmap.back_image);

        search = (EditText) findViewById(R.id.search);
        findViewById(R.id.submitSearch).setOnClickListener(this);
        mId = getIntent().getStringExtra("id");


        mRecycle = (RecyclerView) findViewById(R.id.recyclerview);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DepartAdapter(mList);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on every keystroke, so the submitSearch button only hides the keyboard
                // and repeats the same filter.
                doSearch();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getInfo();
    }

    private void getInfo() {

        showProgressDialog();
        // The TreeMap keeps its keys sorted, and the same map is passed both to the signature
        // header and to the request body.
        SortedMap params = new TreeMap<>();
        if (mId != null)
            params.put("pid", mId);

        // Every department of this level comes from this one request. There is no paging, and the
        // search only filters what this request returned.
        params.put("pageInfo", CommonlyUtils.pageInfo(0, 1000));

        ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "attendance/getDeptList")
                .headers("signature", UiUtils.getSign(params, userInfo)))
                .params(params))
                .execute(new GlobalCallBack(mContext, Depart.class, true) {
                    @Override
                    public void onSuccess(Object o) {
                        removeProgressDialog();
                        List<Depart> list = (List<Depart>) o;
                        // Both lists are reset before adding, so a repeated fetch does not
                        // duplicate entries. Text already typed in the search box is not reapplied
                        // until the next search.
                        mAllList.clear();
                        mList.clear();
                        mAllList.addAll(list);
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitSearch:
                hideKeyBoard();
                doSearch();
                break;
        }
    }

    private void doSearch() {
        String key = search.getText().toString();
        mList.clear();
        // Empty text restores the full list. Otherwise the match is a case-sensitive substring
        // test: the key "ale" keeps "Sales" but not "SALES", and a department with a null name
        // never matches.
        if (TextUtils.isEmpty(key)) {
            mList.addAll(mAllList);
        } else {
            for (Depart dp : mAllList) {
                if (dp.getName() != null && dp.getName().contains(key))
                    mList.add(dp);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList, the filtered list, which matches what the adapter shows.
        Depart dp = mList.get(position);
        // A department with children drills down: the new screen fetches its list with this
        // department's id as "pid".
        if (dp.getChildCount() > 0) {
            Intent intent = new Intent(mContext, SelectDepartActivity.class);
            intent.putExtra("id", dp.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ModifyStaffActivity.class);
            // If a ModifyStaffActivity is already in the task, these flags bring it back and
            // finish every screen above it, including all stacked department pickers. That
            // instance then receives the chosen department through onNewIntent instead of being
            // recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("data", dp);
            startActivity(intent);
        }

    }
}
