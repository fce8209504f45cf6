/*
 * Shows a pull-to-refresh, pageable list of people records, each row with text fields, a gender
 * label, one extra line chosen by record type, a face photo, and edit and delete actions. The
 * presenter fetches data and reports back through getListData or getListDataError: a refresh
 * replaces the adapter's items and a load-more appends to them. Adding and editing both open
 * PeopleEditActivity with request code 11. A RESULT_OK return or a successful delete calls
 * autoRefresh, which runs the refresh listener again and reloads the list.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleListEntity;
import com.bradedex.housekeeper.presenter.PeopleListPresenter;
import com.bradedex.housekeeper.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.view.PeopleListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

import java.util.ArrayList;

public class PeopleListActivity extends BaseActivity<PeopleListView, PeopleListPresenter> implements PeopleListView {
    @Override
    public PeopleListPresenter initPresenter() {
        return new PeopleListPresenter(this);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept as a field so the presenter callbacks can replace or append rows after initView has
     * created it.
     */
    private _BaseRecyclerAdapter<PeopleListEntity.ListBean> adapter;

    @Override
    protected void initView() {
        setTitle("人员关怀");
        showBackwardView("", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleListEntity.ListBean>(R.layout.item_people_list) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, PeopleListEntity.ListBean bean) {
                ((TextView) holder.getView(R.id.tv_name)).setText(bean.ruleType);
                ((TextView) holder.getView(R.id.tv_type)).setText(bean.personnelName);
                // String.valueOf turns gender into text whatever its declared type, so a null or
                // unexpected value falls to the default label. For example, gender 1 becomes "1"
                // and shows 女, and null becomes "null" and shows 未知.
                switch (String.valueOf(bean.gender)) {
                    case "0":
                        ((TextView) holder.getView(R.id.tv_sex)).setText("男");
                        break;
                    case "1":
                        ((TextView) holder.getView(R.id.tv_sex)).setText("女");
                        break;
                    default:
                        ((TextView) holder.getView(R.id.tv_sex)).setText("未知");
                        break;
                }

                ((TextView) holder.getView(R.id.tv_phone)).setText(bean.phone);
                ((TextView) holder.getView(R.id.tv_project)).setText(bean.projectName);
                ((TextView) holder.getView(R.id.tv_house)).setText(bean.houseName);


                ((LinearLayout) holder.getView(R.id.ll)).setVisibility(View.GONE);
                // The extra row was hidden just above because row views are recycled. Without
                // that, a row whose type matches no case could keep the VISIBLE state of an
                // earlier row. A String switch needs ruleType to be non-null. Each listed type
                // reuses the same label and value views with its own caption and field.
                switch (bean.ruleType) {
                    case "关怀人员":
                        ((LinearLayout) holder.getView(R.id.ll)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_hu)).setText("户主关系：");
                        ((TextView) holder.getView(R.id.tv_household)).setText(bean.relationName);
                        break;
                    case "危险人员":
                        ((LinearLayout) holder.getView(R.id.ll)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_hu)).setText("危险理由：");
                        ((TextView) holder.getView(R.id.tv_household)).setText(bean.riskReason);
                        break;
                    case "访客人员":
                        ((LinearLayout) holder.getView(R.id.ll)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_hu)).setText("身份证号码：");
                        ((TextView) holder.getView(R.id.tv_household)).setText(bean.idcard);
                        break;
                    case "工作人员":
                        ((LinearLayout) holder.getView(R.id.ll)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_hu)).setText("岗ㅤㅤ位：");
                        ((TextView) holder.getView(R.id.tv_household)).setText(bean.position);
                        break;
                }


                // Loads the face photo asynchronously into this row's header image, tied to the
                // activity's lifecycle.
                Glide.with(PeopleListActivity.this).load(bean.facePhot).into((ImageView) holder.getView(R.id.iv_header));
                ((TextView) holder.getView(R.id.tv_edit)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's bean under "serializable" so the edit screen starts
                        // pre-filled. It uses the same request code 11 as the add button, so both
                        // results are handled alike in onActivityResult.
                        startActivityForResult(new Intent(v.getContext(),
                                PeopleEditActivity.class).putExtra("serializable", bean), 11);
                    }
                });
                ((TextView) holder.getView(R.id.tv_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new confirmation dialog is built on every tap. It captures this row's
                        // bean, so confirming deletes the record that was tapped.
                        final CustomsDialog customsDialog = new CustomsDialog(PeopleListActivity.this);
                        customsDialog.setTitle("删除关怀人员"); //设置标题
                        customsDialog.setMessage("确认删除该关怀人员吗?"); // 设置内容
                        // 设置取消按钮及监听事件
                        customsDialog.setNoOnclickListener("取消", new CustomsDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                customsDialog.dismiss();
                            }
                        });
                        // 设置确定按钮及监听事件
                        customsDialog.setYesOnclickListener("确定", new CustomsDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // The outcome comes back through deleteSuccess, which reloads the
                                // list.
                                customsDialog.dismiss();
                                presenter.delete(bean.id);
                            }
                        });
                        //显示对话框
                        customsDialog.show();
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadmoreListData();
            }
        });
        // Starts the first load by triggering the refresh listener above, so the list is never
        // filled directly in initView.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onBackward(View v) {
        this.finish();
    }

    /**
     * isRefresh tells whether this page answers a refresh or a load-more. A null info.list is
     * treated as an empty page: on refresh it clears the list, and on load-more it adds nothing.
     * The matching finish call must always run or the refresh indicator stays active.
     */
    @Override
    public void getListData(boolean isRefresh, PeopleListEntity info) {
        if (isRefresh) {
            if (info.list != null)
                adapter._setItemToUpdate(info.list.list);
            else
                adapter._setItemToUpdate(new ArrayList<>());
            smartRefreshLayout.finishRefresh();
        } else {
            if (info.list != null)
                adapter._addItemToUpdate(info.list.list);
            else
                adapter._addItemToUpdate(new ArrayList<>());
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows the error text, then stops whichever indicator started the request so the user can
     * retry.
     */
    @Override
    public void getListDataError(boolean isRefresh, String errorMsg) {
        onShowToast(errorMsg);
        if (isRefresh)
            smartRefreshLayout.finishRefresh();
        else
            smartRefreshLayout.finishLoadMore();
    }

    /**
     * Bound to iv_add through the generated binding. No extra is passed, so the edit screen opens
     * empty to create a new record.
     */
    @Override
    @OnClick({R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivityForResult(new Intent(PeopleListActivity.this, PeopleEditActivity.class), 11);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 11, from either add or edit, reloads the list.
        // Cancelled results leave it unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 11:
                    smartRefreshLayout.autoRefresh();
                    break;
            }
    }

    @Override
    public void deleteSuccess() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_list;
    }
}
