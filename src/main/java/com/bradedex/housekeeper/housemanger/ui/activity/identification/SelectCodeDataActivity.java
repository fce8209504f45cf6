/*
 * Lets the user pick one CodeData entry from a list passed in the "data" extra, with a search by
 * name. mAllList keeps the full set, while mList is the adapter's own list and is filtered in
 * place on each search. Tapping a row returns that entry together with the caller's "type" extra
 * as RESULT_OK.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.CodeData;
import com.bradedex.housekeeper.housemanger.ui.adapter.CodeDataAdapter;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

/**
 * 通行码确认
 */
public class SelectCodeDataActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Built over mList itself, so changes to mList followed by notifyDataSetChanged are what
     * refresh the rows.
     */
    private CodeDataAdapter mAdapter;

    private RecyclerView mRecycle;

    /**
     * Unfiltered copy of the incoming list; every search starts again from it.
     */
    private List<CodeData> mAllList = new ArrayList<>();


    /**
     * Current rows; positions in item clicks index into this list, not into mAllList.
     */
    private List<CodeData> mList = new ArrayList<>();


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
        setTitle(getIntent().getStringExtra("title"));
        showBackwardViewIco(R.mipmap.back_image);
        findViewById(R.id.submitSearch).setOnClickListener(this);
        // The "data" extra must be present, because addAll below needs a list.
        List<CodeData> list = (List<CodeData>) getIntent().getSerializableExtra("data");

        mAllList.clear();
        mList.clear();
        mAllList.addAll(list);
        mList.addAll(list);

        mRecycle = findViewById(R.id.recyclerview);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // mList must keep its identity; assigning a new list would leave the adapter showing the
        // old one.
        mAdapter = new CodeDataAdapter(mList);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submitSearch) {
            hideKeyBoard();
            String title = ((EditText) findViewById(R.id.search)).getText().toString();
            mList.clear();
            // An empty query restores every entry; otherwise names are matched as case-sensitive
            // substrings and null names are skipped, e.g. "A" matches "A区" but not "a区".
            if (TextUtils.isEmpty(title)) {
                mList.addAll(mAllList);
            } else {
                for (CodeData c : mAllList) {
                    if (c.getName() != null && c.getName().contains(title)) {
                        mList.add(c);
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the filtered list, so the tapped row and the returned entry agree after a
        // search.
        CodeData data = mList.get(position);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        // The caller's "type" extra is passed back unchanged so it can tell which selection this
        // result answers.
        intent.putExtra("type", getIntent().getStringExtra("type"));
        setResult(RESULT_OK, intent);
        finish();
    }
}
