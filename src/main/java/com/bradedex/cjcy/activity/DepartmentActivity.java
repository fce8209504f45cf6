/*
 * Lets the user pick one person to hand a running flow to, and submits that choice.
 * initializationLayout reads the flow's runningId from the intent. initializationData sets up the
 * title and member list and fetches the candidates from the server. onItemClick records the tapped
 * person in mUserId and keeps at most one row marked. Confirm posts runningId and mUserId; on a
 * reported success the activity returns RESULT_OK and closes, and both requests show a progress
 * dialog that every callback path dismisses.
 */
package com.bradedex.cjcy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.SelectMemberAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.SelectMemberBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 选择转派人员
 */
public class DepartmentActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<SelectMemberBean.DataBean.ResultData> {
  @BindView(butterknife.R.id.title)
  NavigationView title;
  @BindView(R.id.tv_select_all)
  TextView tvSelectAll;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.llyt_bottom)
  LinearLayout llytBottom;
  @BindView(R.id.rlv_member)
  RecyclerView rlvMember;
  @BindView(R.id.iv_select)
  ImageView ivSelect;
  @BindView(R.id.llyt_all_select)
  LinearLayout llytAllSelect;

  /**
   * Flow id received from the caller and sent back with the transfer; getStringExtra replaces the
   * empty default with null if the caller omitted the extra.
   */
  private String mRunningId = "";
  private SelectMemberAdapter mMemberAdapter;
  /**
   * User id of the last tapped row. It stays empty until a row is tapped and is the only user
   * value onSubmit sends.
   */
  private String mUserId = "";
  /**
   * Tracks the select-all toggle, so the next tap on the select-all row flips every flag and the
   * icon the other way.
   */
  private boolean isAllSelect = false;
  private int mSelectNum = 0;
  @Override
  protected void initializationLayout(Bundle savedInstanceState) {
    mRunningId = getIntent().getStringExtra("runningId");
  }

  @Override
  protected void initializationData() {
    title.setTitle("选择转派人员");
    title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
      @Override
      public void onBackClick() {
        onBackPressed();
      }
    });
    // Vertical scrolling is disabled on the member list's layout manager, so the RecyclerView
    // itself never scrolls.
    rlvMember.setLayoutManager(new LinearLayoutManager(mActivity) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mMemberAdapter = new SelectMemberAdapter(mActivity);
    rlvMember.setAdapter(mMemberAdapter);
    mMemberAdapter.setOnItemClickListener(this);
    getTransferUsersData();
  }

  private void getTransferUsersData() {
    CommonUtil.showDialog(mActivity);
    // The ticket from CommonlyUtils is sent in a header named userId. Caching is off, so every
    // opening of the screen fetches a fresh list.
    OkGo.<String>post(NetUrlUtils.QUERY_TRANSFER_USERS).headers("userId", "" + CommonlyUtils.getTicket(mActivity)).cacheMode(CacheMode.NO_CACHE)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(String s, Call call, Response response) {
                CommonUtil.dimissDialog();
                SelectMemberBean memberBean = GsonUtils.parseFromJson(s, SelectMemberBean.class);
                // The list is refreshed only for a non-empty result; an empty or unparsable
                // response leaves the adapter's current rows in place.
                if (memberBean != null && memberBean.getData() != null && memberBean.getData().getResultData() != null && memberBean.getData().getResultData().size() > 0) {
                  mMemberAdapter.refreshList(memberBean.getData().getResultData());
                }
              }

              @Override
              public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                CommonUtil.dimissDialog();
              }
            });
  }

  @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.llyt_all_select})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        onBackPressed();
        break;
      // Select-all only flips every row's flag and the icon and never sets mUserId. Confirm
      // therefore still sends only the last tapped user, or refuses if no row was tapped.
      case R.id.llyt_all_select:
        if (isAllSelect == false) {
          isAllSelect = true;
          ivSelect.setImageResource(R.mipmap.agree_red);
          for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
            mMemberAdapter.getList().get(i).setSelect(true);
          }
          mMemberAdapter.notifyDataSetChanged();
        } else {
          isAllSelect = false;
          ivSelect.setImageResource(R.mipmap.agree_gray);
          for (int i = 0; i < mMemberAdapter.getList().size(); i++) {
            mMemberAdapter.getList().get(i).setSelect(false);
          }
          mMemberAdapter.notifyDataSetChanged();
        }
        break;
      case R.id.tv_confirm:
        onSubmit();
        break;
    }
  }

  private void onSubmit() {
    // No request is sent until a row has been tapped at least once.
    if (StringUtils.isEmpty(mUserId)) {
      ToastUtil.toast(mActivity,"请选择指派人员");
      return;
    }
    CommonUtil.showDialog(mActivity);
    OkGo.<String>post(NetUrlUtils.TRANSFER_FLOW_USER).headers("userId", "" + CommonlyUtils.getTicket(mActivity))
            .params("runningId", mRunningId)
            .params("userId", mUserId)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(String s, Call call, Response response) {
                CommonUtil.dimissDialog();
                try {
                  CommonUtil.dimissDialog();
                  LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                  JSONObject jsonObject = new JSONObject(s);
                  boolean serviceSuccess;
                  // A missing or null serviceSuccess field counts as failure.
                  if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                    serviceSuccess = jsonObject.getBoolean("serviceSuccess");
                  } else {
                    serviceSuccess = false;
                  }
                  if ( serviceSuccess) {
                    // The caller receives RESULT_OK before the activity finishes.
                    setResult(RESULT_OK);
                    finish();
                    Toast.makeText(mActivity,"指派成功", Toast.LENGTH_SHORT).show();
                  } else {
                    Toast.makeText(mActivity,"指派失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                  }
                } catch (Exception e) {
                  CommonUtil.dimissDialog();
                  Toast.makeText(mActivity,"指派失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                CommonUtil.dimissDialog();
              }
            });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and hooks the @OnClick handler to the window's views; those
    // fields are null before this call.
    ButterKnife.bind(this);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_department;
  }

  @Override
  protected BasePresenter loadPresenter() {
    // No presenter is used by this screen.
    return null;
  }

  @Override
  public void onItemClick(View view, int position, SelectMemberBean.DataBean.ResultData data) {
    mUserId = data.isSelect() ? "" : data.getUserId();
    for (int i=0;i<mMemberAdapter.getList().size();i++) {
      if (mMemberAdapter.getList().get(i).getUserId().equals(data.getUserId()) && data.isSelect() == false) {
        mMemberAdapter.getList().get(i).setSelect(true);
      } else {
        mMemberAdapter.getList().get(i).setSelect(false);
      }
    }
    mMemberAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemLongClick(View view, int postion, SelectMemberBean.DataBean.ResultData dateValue) {

  }
}
