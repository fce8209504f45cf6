/*
 * The face-door entry (menu 2-13-2-2, opened once the server says the project has face-door
 * equipment): the owners of the current project, a tap opening the owner's face-door detail; the
 * search row opens the owner search, the project name the project switcher.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceDoorOwnerListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.FaceDoorOwnerListPresenter;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FaceDoorProjectListActivity extends BaseActivity<FaceDoorOwnerListConstract.View, FaceDoorOwnerListPresenter>
        implements FaceDoorOwnerListConstract.View, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener {
    ImageView imageView;
    TextView txProjectSwitch;
    TextView buttonForward;
    RelativeLayout relative;
    RecyclerView recycler;
    LoadingLayout loadLayout;
    ImageView back;
    TextView buttonForwards;
    RelativeLayout searchLayout;
    TextView edSearchInput;
    TextView txSearchBtn;
    View line;

    private BaseQuickAdapter<OwnerBean, BaseViewHolder> adapter;
    private String projectId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_door_project_list;
    }

    @Override
    public FaceDoorOwnerListPresenter initPresenter() {
        return new FaceDoorOwnerListPresenter(this);
    }

    @Override
    protected void initView() {
        buttonForward.setText("人脸门禁");
        loadLayout.setOnReloadListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OwnerBean, BaseViewHolder>(R.layout.list_item_owner) {
            @Override
            protected void convert(BaseViewHolder helper, OwnerBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView houseNo = helper.itemView.findViewById(R.id.houseNo);
                name.setText(TextUtils.isEmpty(item.getProprietorName()) ? "" : item.getProprietorName());
                houseNo.setText(TextUtils.isEmpty(item.getHousesName()) ? "" : item.getHousesName());
            }
        };
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        load();
    }

    private void load() {
        loadLayout.setStatus(4);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectOrganizationId", projectId);
        map.put("pageSize", "100");
        map.put("pageNumber", "1");
        presenter.getOwnerList(HttpUtils.generateRequestBody(map));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_project_switch:
                if (NetWorksUtils.isConnected(this)) {
                    Intent intent = new Intent();
                    intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
                break;
            case R.id.searchLayout:
            case R.id.button_forwards:
                FaceSearchOwnerActivity.startActivity(this, projectId);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FaceDoorOwnerInfoDetailActivity.startActivity(this, ((OwnerBean) adapter.getItem(position)).getHousesCode());
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    public void getOwnerListNext(HttpResultPageBean<OwnerBean> data) {
        adapter.setNewData(data == null || data.getPageBean() == null ? null : data.getPageBean().getList());
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getOwnerListError(String err) {
        ToastUtils.showShort(err);
        loadLayout.setStatus(2);
    }
}
