/*
 * Shows a paged, pull-to-refresh list of VIP customers for the signed-in user, narrowed by a
 * project picked in a dialog, an owner-or-house search text and one of four sort codes. initView
 * fixes the role code, builds the adapter and the two loaders, then calls refreshData. Every later
 * change goes back through refreshData, which rebuilds the whole request from the fields: a sort
 * tap, a search, a project choice, or returning to the screen. The list loader's completion
 * replaces or appends rows and turns load-more off once the row count reaches the server total.
 * Rows open VipAllocationActivity, read-only from the row itself and editable from the
 * role-dependent "分配" action.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.ProjectBean;
import com.bradedex.housekeeper.bean.VipCustomerEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.http.network.SimpleSmartRefreshListener;
import com.bradedex.housekeeper.manager.utils.ShowDialogUtils;
import com.bradedex.housekeeper.ui.widget.SelectDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.VipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.ICallBack;
import com.zhusx.core.interfaces.IFilter;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.utils._Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;

public class VipMyClientActivity extends BaseActivity {


    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.textNormal)
    TextView textNormal;
    @BindView(R.id.normalView)
    View normalView;
    @BindView(R.id.normal)
    LinearLayout normal;
    @BindView(R.id.textUpgrade)
    TextView textUpgrade;
    @BindView(R.id.upgradeView)
    View upgradeView;
    @BindView(R.id.upgrade)
    LinearLayout upgrade;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    /**
     * One dialog instance is reused for every project pick; its data and callback are reset each
     * time the project list arrives.
     */
    SelectDialog dialog;
    /**
     * Starts at 1; the normal tab toggles it between 1 and 2 and the upgrade tab between 3 and 4,
     * so only these four values are ever sent.
     */
    private int type;//排序方式，作为 sort 参数提交
    LoadData<List<ProjectBean>> filterData;
    LoadData<VipCustomerEntity> loadData;
    _BaseRecyclerAdapter<VipCustomerEntity.ListBean> adapter;
    /**
     * Read once in initView; values 2, 3 and 4 each get their own path in goActivityOrShowDialog,
     * and values of 1 or less show no action on rows.
     */
    private int currentRoleType;
    /**
     * Stays null when the highest role matches none of the cases in initView, and refreshData
     * still puts that null into the request.
     */
    String roleType;
    /**
     * Starts as the user's left organisation id and is replaced by the projectId chosen in the
     * filter dialog.
     */
    String projectOrganizationId;
    /**
     * Null until the search button is tapped, then holds the box text as typed, which may be
     * empty.
     */
    String proprietorOrHouse;


    public static void startActivty(Context context, boolean isZero) {
        Intent intent = new Intent(context, VipMyClientActivity.class);
        intent.putExtra("isZero", isZero);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // VipMyClientActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_client;
    }

    @Override
    protected void initView() {
        setTitle("我的VIP客户");

        showBackwardView("", true);
        showForwardView("筛选", true);
        showForwardViewColor(getResources().getColor(R.color.red_d714));

        projectOrganizationId = CommonlyUtils.getUserInfo(this).getLeftOrgId();

        dialog = new SelectDialog(this);

        type = 1;


        // Collapses the highest role into the server's roleType code: area manager gives "1", the
        // four mid-level roles give "2", floor keeper gives "3".
        switch (VipUtils.getCurrentMaxRole(this)) {
            case AREA_MANGER:  //区域经理
                roleType = "1";
                break;
            case HOUSE_LEADER:  //房管长
            case MANAGER:  //店经理
            case LEADER:  //组长
            case RESPONSIBLE:  //专管员
                roleType = "2";
                break;
            case FLOOR_KEEPER:  //楼管员
                roleType = "3";
                break;
        }

        // Captured once as final so the adapter's inner class can compare it with each row's main
        // person in charge.
        final UserInfo user = CommonlyUtils.getUserInfo(this);

        currentRoleType = VipUtils.getCurrentRoleType(this);

        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<VipCustomerEntity.ListBean>(R.layout.item_vip_client) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, final VipCustomerEntity.ListBean s) {

                ((TextView) holder.getView(R.id.tv_projectName)).setText(s.projectOrganizationName);
                ((TextView) holder.getView(R.id.tv_houseName)).setText(s.housesName);
                ((TextView) holder.getView(R.id.tv_name)).setText(s.proprietorName);
                ((TextView) holder.getView(R.id.tv_tag)).setText(s.vipTypeName);
                ((RatingBar) holder.getView(R.id.rating)).setRating(s.vipLevelValue);
                ((TextView) holder.getView(R.id.tv_number)).setText("本月服务次数 " + s.vipServeNum);

                // Decides whether a row gets the "分配" action. Role type 1 or less never does. Role
                // type 2 gets it only when both the user's name equals mainChargeName and the
                // user's userName equals mainChargePhone. Role type 3 or more always does. The
                // else branches clear both text and listener because a recycled holder would
                // otherwise keep the previous row's action.
                if (currentRoleType > 1) {

                        if (currentRoleType == 2) {

                            if (user.getName().equals(s.mainChargeName)
                                    && user.getUserName().equals(s.mainChargePhone)){

                                ((TextView) holder.getView(R.id.tv_action)).setText("分配");
                                ((TextView) holder.getView(R.id.tv_action)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        goActivityOrShowDialog(s);
                                    }
                                });
                            } else {
                                ((TextView) holder.getView(R.id.tv_action)).setText("");
                                ((TextView) holder.getView(R.id.tv_action)).setOnClickListener(null);
                            }

                        } else {

                            ((TextView) holder.getView(R.id.tv_action)).setText("分配");
                            ((TextView) holder.getView(R.id.tv_action)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    goActivityOrShowDialog(s);
                                }
                            });

                        }

                } else {

                    ((TextView) holder.getView(R.id.tv_action)).setText("");
                    ((TextView) holder.getView(R.id.tv_action)).setOnClickListener(null);

                }

                // Tapping anywhere on the row opens the allocation screen for the customer with
                // isSave false; only the action button passes isSave true.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(view.getContext(), VipAllocationActivity.class)
                                .putExtra("id",s.customerId).putExtra("isSave",false));
                    }
                });
            }
        });

        // Fetched only when the "筛选" forward button is tapped; its completion fills and shows the
        // project dialog.
        filterData = new LoadData<>(LoadData.Api.vipProjectByRoleAndUser, this);
        filterData._setOnLoadingListener(new SimpleProgressListener<List<ProjectBean>>(this) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<List<ProjectBean>> result) {
                dialog.setTitle("选择项目");
                // Passes the project list through _Lists.filter with a predicate that is true for
                // every projectType other than "4".
                dialog.setData(_Lists.filter(result.getData(), new IFilter<ProjectBean>() {
                    @Override
                    public boolean isFilter(ProjectBean projectBean) {
                        return !"4".equals(projectBean.projectType);
                    }
                }));
                // The chosen project's id replaces the current filter, and the list reloads with
                // the other fields unchanged.
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int action, Object obj) {
                        ProjectBean bean = (ProjectBean) obj;
                        projectOrganizationId = bean.projectId;
                        refreshData();
                    }
                });
                dialog.show();
            }
        });

        loadData = new LoadData<>(LoadData.Api.vipCustomerList, this);
        loadData._setOnLoadingListener(new SimpleSmartRefreshListener<VipCustomerEntity>(smartRefreshLayout, loadData,true) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<VipCustomerEntity> result) {
                // A refresh replaces the rows, and a load-more page is appended to them.
                if (request.isRefresh) {
                    adapter._setItemToUpdate(result.getData().pageBean.list);
                } else {
                    adapter._addItemToUpdate(result.getData().pageBean.list);
                }

                // Load-more stays on only while fewer rows are shown than the server total. For
                // example, with a total of 25 and 10 rows loaded it stays enabled, and once 25
                // rows are shown it is disabled. An empty result with total 0 also disables it.
                if (adapter.getItemCount() >= result.getData().pageBean.total) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }

            }
        });

        // First load, using sort 1, the user's own organisation and no search text.
        refreshData();
    }

    /**
     * All three buttons end in refreshData, so any change reloads from the start instead of
     * appending.
     */
    @Override
    @OnClick({R.id.tv_search, R.id.normal, R.id.upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                proprietorOrHouse = editMessage.getText().toString();
                break;

            case R.id.normal:
                // Switching over from the upgrade tab always lands on 1. For example, type 3 then
                // a tap here gives 1, and a second tap gives 2. The red down arrow marks 1 and the
                // red up arrow marks 2, while the other tab is reset to grey.
                type = type == 1 ? 2 : 1;
                textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
                normalView.setBackgroundResource(type == 1 ? R.drawable.urgedownred : R.drawable.urgeupred);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                break;

            case R.id.upgrade:
                // Mirrors the normal tab: coming from 1 or 2 gives 3, and repeated taps alternate
                // 3 and 4.
                type = type == 3 ? 4 : 3;
                textNormal.setTextColor(getResources().getColor(R.color.color_9999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
                upgradeView.setBackgroundResource(type == 3 ? R.drawable.urgedownred : R.drawable.urgeupred);
                break;
        }

        refreshData();
    }


    /**
     * Reloads when the user comes back, so changes made on the allocation screen show up in the
     * list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshData();
    }

    /**
     * Builds a fresh raw map each call from the current fields, with the sort code sent as a
     * string such as "1".
     */
    public void refreshData() {
        Map map = new HashMap();
        map.put("appUserId", MyApplication.getUserId_2());
        map.put("roleType", roleType);
        map.put("sort", type + "");
        map.put("proprietorOrHouse", proprietorOrHouse);
        map.put("projectOrganizationId", projectOrganizationId);
        loadData._refreshData(map);
    }


    /**
     * Only starts the project request; the dialog appears from the filterData completion listener.
     */
    @Override
    protected void onForward(View view) {
        filterData._refreshData();
    }


    @Override
    protected void onBackward(View view) {
        finish();
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Opens the editable allocation screen with a "type" extra that depends on the role. For role
     * type 4, a user who is the row's main person in charge first picks a type in a dialog, which
     * is passed on as a string; any other user at role type 4 gets "1". Role type 3 always sends
     * "1" and role type 2 always sends "2". Any other role type opens nothing.
     */
    public void goActivityOrShowDialog(final VipCustomerEntity.ListBean s) {
        switch (currentRoleType) {
            case 4:
                final UserInfo user = CommonlyUtils.getUserInfo(this);
                if (user.getName().equals(s.mainChargeName)
                        && user.getUserName().equals(s.mainChargePhone)) {
                    ShowDialogUtils.showVIPMyClientSelectDialog(VipMyClientActivity.this, new ShowDialogUtils.VIPClick() {
                        @Override
                        public void onVIPClickListener(int type) {
                            startActivity(new Intent(VipMyClientActivity.this, VipAllocationActivity.class)
                                    .putExtra("id", s.customerId)
                                    .putExtra("type", String.valueOf(type))
                                    .putExtra("isSave",true));
                        }
                    });
                } else {
                    startActivity(new Intent(VipMyClientActivity.this, VipAllocationActivity.class)
                            .putExtra("id", s.customerId)
                            .putExtra("type", "1")
                            .putExtra("isSave",true));
                }
                break;

            case 3:
                startActivity(new Intent(VipMyClientActivity.this, VipAllocationActivity.class)
                        .putExtra("id", s.customerId)
                        .putExtra("type", "1")
                        .putExtra("isSave",true));
                break;

            case 2:
                startActivity(new Intent(VipMyClientActivity.this, VipAllocationActivity.class)
                        .putExtra("id", s.customerId)
                        .putExtra("type", "2")
                        .putExtra("isSave",true));
                break;
        }
    }

}
