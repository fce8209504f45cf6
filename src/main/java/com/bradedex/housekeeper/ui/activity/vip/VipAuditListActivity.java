/*
 * Shows a paged list of VIP audit requests under two tabs, selected by hasAudit "0" or "1",
 * together with a count, a keyword search and a project filter dialog. Three LoadData objects
 * share the activity's state: loadData fetches list pages, countData fetches the count and
 * filterData fetches projects for the dialog. refreshData and refreshCountData build request maps
 * from hasAudit, the search text, projectOrganizationId and the user's highest VIP role. They send
 * nothing when that role is none of the three auditing roles. Tapping a row opens an audit or
 * detail screen with request code 22, and a RESULT_OK return reloads both the list and the count.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.NumEntity;
import com.bradedex.housekeeper.bean.ProjectBean;
import com.bradedex.housekeeper.bean.VipAuditListEntity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.http.network.SimpleSmartRefreshListener;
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

public class VipAuditListActivity extends BaseActivity implements LoadingLayout.OnReloadListener {
  /**
   * Holds the rows of every loaded page; a refreshed page replaces its items and later pages are
   * appended.
   */
  _BaseRecyclerAdapter<VipAuditListEntity.ListBean> adapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.edit_message)
  EditText editMessage;
  @BindView(R.id.tv_audit)
  TextView tvAudit;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_audited)
  TextView tvAudited;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.load)
  LoadingLayout load;
  LoadData<NumEntity> countData;
  LoadData<VipAuditListEntity> loadData;
  /**
   * Search text sent as proprietorOrHouse; refreshData reads it again from editMessage on every
   * call.
   */
  String proprietorOrHouse = "";
  private SelectDialog dialog;
  LoadData<List<ProjectBean>> filterData;
  /**
   * Starts as the user's left org id in initView and is replaced by the projectId chosen in the
   * filter dialog; both the list and the count requests send it.
   */
  String projectOrganizationId = null;
  /**
   * Selects the tab, "0" or "1". It is read when building requests and also when binding rows, so
   * it decides how a row looks and which screen a tap opens.
   */
  String hasAudit = "0";

  @Override
  protected int getContentViewId() {
    return R.layout.activity_vip_audit_list;
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initView() {
    setTitle("VIP审核");
    showBackwardView("", true);
    showForwardView("筛选", true);
    showForwardViewColor(getResources().getColor(R.color.red_d714));
    // Must be set before the refreshCountData and refreshData calls below, because both send it.
    projectOrganizationId = CommonlyUtils.getUserInfo(this).getLeftOrgId();

    load.setStatus(4);
    load.setOnReloadListener(this);

    dialog = new SelectDialog(this);

    // Each row shows the project, house and proprietor names separated by three spaces.
    recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<VipAuditListEntity.ListBean>(R.layout.item_vip_audit) {
      @Override
      protected void bindViewHolder(_ViewHolder holder, int position, VipAuditListEntity.ListBean bean) {
        ((TextView) holder.getView(R.id.tv_name)).setText(String.format("%s   %s   %s", bean.projectOrganizationName, bean.housesName, bean.proprietorName));
        //申请类别1：申请，2：调级，3：撤销
        switch (bean.getApplyType()) {
          case 1:
            ((ImageView) holder.getView(R.id.vipType)).setBackgroundResource(R.drawable.vipapply);
            break;
          case 2:
            ((ImageView) holder.getView(R.id.vipType)).setBackgroundResource(R.drawable.vipadjust);
            break;
          case 3:
            ((ImageView) holder.getView(R.id.vipType)).setBackgroundResource(R.drawable.revocation);
            break;
        }
        // With hasAudit "0" the status text is cleared and the apply time is shown; with "1" the
        // audit status text and the audit time are shown in a different colour.
        switch (hasAudit) {
          case "0":
            ((TextView) holder.getView(R.id.tv_status)).setText("");

            ((TextView) holder.getView(R.id.tv_date)).setText("申请时间：" + bean.applyTime);
            ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#94C45F"));
            break;
          case "1":
            ((TextView) holder.getView(R.id.tv_status)).setText(bean.auditStatusText);
            ((TextView) holder.getView(R.id.tv_date)).setText("审核时间：" + bean.auditTime);
            ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#D71438"));
            break;
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Both target screens get the row's auditId as the extra "id" and the request code 22,
            // which onActivityResult checks.
            if ("0".equals(hasAudit)) {
              startActivityForResult(new Intent(view.getContext(), VipAuditActivity.class).putExtra("id", bean.auditId), 22);
            } else {
              startActivityForResult(new Intent(view.getContext(), VipAuditDetailActivity.class).putExtra("id", bean.auditId), 22);
            }
          }
        });
      }
    });
    countData = new LoadData<>(LoadData.Api.vipAuditCount, this);
    countData._setOnLoadingListener(new SimpleHttpLoadingListener<NumEntity>() {

      @Override
      public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<NumEntity> result) {
        // Writes num inside full-width parentheses; for example 7 becomes （7）.
        tvCount.setText("（" + result.getData().num + "）");
      }
    });
    refreshCountData();
    filterData = new LoadData<>(LoadData.Api.vipProjectByRoleAndUser, this);
    filterData._setOnLoadingListener(new SimpleProgressListener<List<ProjectBean>>(this) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<List<ProjectBean>> result) {
        dialog.setTitle("选择项目");
        // The predicate is true for every project whose projectType is not "4", and the filtered
        // list feeds the dialog.
        List<ProjectBean> beans = _Lists.filter(result.getData(), new IFilter<ProjectBean>() {
          @Override
          public boolean isFilter(ProjectBean item) {
            return !"4".equals(item.projectType);
          }
        });
        dialog.setData(beans);
        // The callback is set again on every load and replaces the earlier one; picking a project
        // reloads the list and the count for the new projectOrganizationId.
        dialog._setOnCallBackListener(new ICallBack() {
          @Override
          public void callBack(int id, Object data) {
            ProjectBean bean = (ProjectBean) data;
            projectOrganizationId = bean.projectId;
            refreshData();
            refreshCountData();
          }
        });
        dialog.show();
      }
    });
    loadData = new LoadData<>(LoadData.Api.vipAuditList, this);
    loadData._setOnLoadingListener(new SimpleSmartRefreshListener<VipAuditListEntity>(smartRefreshLayout, loadData, true) {

      @Override
      public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<VipAuditListEntity> result, boolean isRefresh, String showMsg) {
        super.onLoadError(api, request, result, isRefresh, showMsg);
        // Puts the loading layout into status 2 after the base listener has handled the error.
        load.setStatus(2);
      }

      @Override
      public void __onComplete(HttpRequest request, IHttpResult<VipAuditListEntity> result) {
        // A refresh replaces the rows, so switching tabs or filters does not mix old and new
        // results; a load-more call appends to them.
        if (request.isRefresh) {
          adapter._setItemToUpdate(result.getData().pageBean.list);
        } else {
          adapter._addItemToUpdate(result.getData().pageBean.list);
        }
        // The loading layout status depends only on whether the adapter is empty after the update.
        load.setStatus(adapter._isEmpty() ? 1 : 0);
        // Load-more stays on while fewer rows are held than the server total. With a total of 25,
        // 20 loaded rows keep it on, and 25 rows after the next page turn it off.
        if (adapter.getItemCount() >= result.getData().pageBean.total) {
          smartRefreshLayout.setEnableLoadMore(false);
        } else {
          smartRefreshLayout.setEnableLoadMore(true);
        }
      }
    });
    refreshData();
  }

  @OnClick({R.id.tv_search, R.id.layout_audit, R.id.tv_audited})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_search: {
        // The search reloads only the list, because the count request does not carry the search
        // text.
        proprietorOrHouse = editMessage.getText().toString();
        refreshData();
      }
      break;
      case R.id.layout_audit: {
        // Selecting this tab reloads the count as well; the tv_audited tab reloads only the list.
        hasAudit = "0";
        refreshData();
        refreshCountData();
        tvAudit.setTextColor(getResources().getColor(R.color.red_d714));
        tvAudited.setTextColor(getResources().getColor(R.color.color_333333));
        break;
      }
      case R.id.tv_audited: {
        tvAudit.setTextColor(getResources().getColor(R.color.color_333333));
        tvAudited.setTextColor(getResources().getColor(R.color.red_d714));
        hasAudit = "1";
        refreshData();
        break;
      }
    }
  }

  private void refreshCountData() {
    // i marks whether the role matched an auditing level. While it stays 0, no count request is
    // sent and tvCount keeps its old text.
    int i=0;
    proprietorOrHouse = editMessage.getText().toString();
    Map<String, Object> map = new HashMap<>();
    map.put("appUserId", MyApplication.getUserId_2());
    map.put("projectOrganizationId", projectOrganizationId);
    //字段auditFlow 0：未审核，1：一级审核， 2：二级审批，3：三级审批
    switch (VipUtils.getCurrentMaxRole(this)) {
      case RESPONSIBLE:
        map.put("auditFlow", "1");
        i=1;
        break;
      case MANAGER:
        map.put("auditFlow", "2");
        i=1;
        break;
      case AREA_MANGER:
        map.put("auditFlow", "3");
        i=1;
        break;
      default:
        i=0;
        break;
    }
    if (i!=0) {
      countData._refreshData(map);
    }
  }

  private void refreshData() {
    int i=0;
    proprietorOrHouse = editMessage.getText().toString();
    Map<String, Object> map = new HashMap<>();
    map.put("hasAudit", hasAudit);
    map.put("appUserId", MyApplication.getUserId_2());
    map.put("proprietorOrHouse", proprietorOrHouse);
    map.put("projectOrganizationId", projectOrganizationId);

    //字段auditFlow 0：未审核，1：一级审核， 2：二级审批，3：三级审批
    switch (VipUtils.getCurrentMaxRole(this)) {
      case RESPONSIBLE:
        map.put("auditFlow", "1");
        i=1;
        break;
      case MANAGER:
        map.put("auditFlow", "2");
        i=1;
        break;
      case AREA_MANGER:
        map.put("auditFlow", "3");
        i=1;
        break;
      default:
        i=0;
        break;
    }

    // With no auditing role the list request is skipped and the loading layout is set to status 1
    // instead.
    if (i!=0) {
      loadData._refreshData(map);
    } else {
      load.setStatus(1);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only screens opened with code 22 that return RESULT_OK trigger a reload.
    if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
      refreshData();
      refreshCountData();
    }
  }

  @Override
  protected void onForward(View view) {
    // Loads the project list; the dialog opens only when that load completes.
    filterData._refreshData();
  }

  @Override
  protected void onBackward(View view) {
    finish();
  }

  @Override
  public void onReload(View view) {
    // A retry from the loading layout reloads both the list and the count.
    refreshData();
    refreshCountData();
  }
}
