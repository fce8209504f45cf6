/*
 * Lets the user pick one or more patrol staff from the members of the current project and hands
 * the picks back to the caller. On start it asks the presenter for the member list for the user's
 * project id. The success callback then marks the members whose ids arrived in the
 * "select_user_list" extra. Tapping a row toggles its select flag, and a name search swaps the
 * adapter's data for a filtered sublist of the same objects, so marks made while filtered stay in
 * the full list. Confirm gathers every marked member into UserBean objects and returns them under
 * the same extra key with RESULT_OK.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.bean.CategoryUserBean;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;
import com.bradedex.housekeeper.patrol.constract.PeopleListContract;
import com.bradedex.housekeeper.patrol.presenter.PeopleListPresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PatrolSelectUserActivity extends BaseActivity<PeopleListContract.View, PeopleListPresenter> implements PeopleListContract.View {

    @BindView(R.id.rv_user_list)
    RecyclerView rvUserList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_cancel_search)
    ImageView ivCancelSearch;

    private BaseQuickAdapter<ProjectUserBean, BaseViewHolder> userAdapter;
    /**
     * Members the caller had already chosen. This list is read only when the member list arrives,
     * to pre-mark members with matching user ids.
     */
    private List<CategoryUserBean.UserBean> mSelectedUserIDs;
    /**
     * The full member list from the last successful load. It stays null when the load fails or
     * returns nothing; search then shows nothing and confirm finds no selection.
     */
    private List<ProjectUserBean> mAllUserList;

    @Override
    public PeopleListPresenter initPresenter() {
        return new PeopleListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_user_list;
    }

    @Override
    protected void initView() {
        setTitle("指定巡更人");
        showBackwardView(true);
        initAdapter();
        initData();
        // The caller passes and receives the selection under the same key, so reopening the screen
        // with its last result shows the same members marked.
        mSelectedUserIDs = (List<CategoryUserBean.UserBean>) getIntent().getSerializableExtra("select_user_list");
        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only shows or hides the clear icon. Filtering happens only when the
                // search button is tapped.
                if (s.length() > 0) {
                    ivCancelSearch.setVisibility(View.VISIBLE);
                } else {
                    ivCancelSearch.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The request is limited to the project id taken from the stored user info.
        map.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        showDialog();
        presenter.getPeopleList(map);

    }

    private void initAdapter() {
        userAdapter = new BaseQuickAdapter<ProjectUserBean, BaseViewHolder>(R.layout.item_patrol_people) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectUserBean item) {
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                ImageView ivSelectState = helper.itemView.findViewById(R.id.iv_select_state);
                // Each row shows name and phone separated by two spaces, and the check icon
                // follows the item's own select flag.
                tvName.setText(item.getName() + "  " + item.getPhone());
                if (item.isSelect()) {
                    ivSelectState.setBackgroundResource(R.drawable.icon_main_check_yes);
                } else {
                    ivSelectState.setBackgroundResource(R.drawable.icon_main_check_no);
                }
            }
        };

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("---", "click");
                // The item comes from the adapter's current data, which may be a filtered sublist,
                // and is checked for null before use.
                ProjectUserBean item = (ProjectUserBean) adapter.getItem(position);
                if (item != null) {
                    boolean select = item.isSelect();
                    item.setSelect(!select);
                    // Also writes the new state onto the first full-list member with the same user
                    // id. getCheckedUserList reads only the full list, so it sees the change even
                    // if the row object differs.
                    setAllUserCheck(item.getUserId(), !select);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rvUserList.setAdapter(userAdapter);
        rvUserList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    /**
     * Walks the full list rather than the rows on screen, so members hidden by a search still
     * count. For example, mark A, search for B, mark B and confirm: both A and B are returned.
     */
    private List<CategoryUserBean.UserBean> getCheckedUserList() {
        List<CategoryUserBean.UserBean> result = new ArrayList<>();
        // Returns an empty list before any data has loaded, which confirm treats as nothing
        // selected.
        if (userAdapter == null || mAllUserList == null)
            return result;
        for (ProjectUserBean projectUserBean : mAllUserList) {
            if (projectUserBean.isSelect()) {
                CategoryUserBean.UserBean userBean = new CategoryUserBean.UserBean();
                userBean.setUserId(projectUserBean.getUserId());
                userBean.setUserName(projectUserBean.getName());
                result.add(userBean);
            }
        }
        return result;
    }

    private void setAllUserCheck(String userId, boolean checked) {
        if (mAllUserList != null && mAllUserList.size() > 0) {
            for (ProjectUserBean projectUserBean : mAllUserList) {
                // Stops at the first id match, so with duplicate ids only the first member is
                // changed.
                if (projectUserBean.getUserId().equals(userId)) {
                    projectUserBean.setSelect(checked);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_search, R.id.iv_cancel_search})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String searchKey = editMessage.getText().toString();
                if (userAdapter == null)
                    return;
                // An empty key restores the full list instead of filtering it.
                if (TextUtils.isEmpty(searchKey)) {
                    userAdapter.setNewData(mAllUserList);
                    return;
                }
                List<ProjectUserBean> userList = new ArrayList<>();
                if (mAllUserList != null) {
                    for (ProjectUserBean projectUserBean : mAllUserList) {
                        // The match is a plain, case-sensitive substring test on the name only;
                        // phone numbers are not searched.
                        if (projectUserBean.getName().contains(searchKey)) {
                            userList.add(projectUserBean);
                        }
                    }
                }
                userAdapter.setNewData(userList);
                break;
            case R.id.iv_cancel_search:
                // Clearing the search hides the keyboard, empties the box and restores the full
                // list with all marks kept.
                KeyBoardUtils.closeKeybord(editMessage, this);
                editMessage.setText("");
                editMessage.clearFocus();
                userAdapter.setNewData(mAllUserList);
                break;
            case R.id.tv_confirm:
                List<CategoryUserBean.UserBean> userBeans = getCheckedUserList();
                // At least one member must be marked; otherwise a toast is shown and the screen
                // stays open.
                if (userBeans.size() == 0) {
                    ToastUtil.toast(this, "至少需要选择一个指定人");
                    return;
                }
                Intent data = new Intent();
                // ArrayList is serializable, so the result list can travel as an extra.
                data.putExtra("select_user_list", (Serializable) userBeans);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void getPeopleListSuccess(List<ProjectUserBean> result) {
        hideLoading();
        if (result != null && result.size() != 0) {
            //传入的已选用户，将该用户选中
            if (mSelectedUserIDs != null && mSelectedUserIDs.size() > 0) {
                for (CategoryUserBean.UserBean userBean : mSelectedUserIDs) {
                    for (ProjectUserBean projectUserBean : result) {
                        if (userBean.getUserId().equals(projectUserBean.getUserId()))
                            projectUserBean.setSelect(true);
                    }
                }
            }
            mAllUserList = result;
            userAdapter.setNewData(result);
        } else {
            // When there are no members, the list on screen stays empty and mAllUserList keeps its
            // previous value.
            ToastUtil.toast(this, "当前项目无项目成员");
        }
    }

    @Override
    public void getPeopleListError(String msg) {
        hideLoading();
        ToastUtil.toast(this, msg);
    }

}
