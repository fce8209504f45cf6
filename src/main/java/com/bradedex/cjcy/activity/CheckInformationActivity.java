/*
 * Shows the detail of one document entry picked from a search result. Its id and name come from
 * the entry passed in the launching intent, while the hand-over and reception people, phone
 * numbers, address and time are fetched from a server detail request. initializationLayout sizes
 * the status bar spacer and sets up the title bar, and initializationData posts the request with
 * the entry's detail id and fills the text views in the success callback. A progress dialog is
 * shown before the request and dismissed on both success and error.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.CheckWatchBean;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 功能：资料详情
 */
public class CheckInformationActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {

  @BindView(R.id.titleBar)
  NavigationView titleBar;
  @BindView(R.id.status_bar_view)
  View statusBarView;
  @BindView(R.id.iv_file)
  ImageView ivFile;
  @BindView(R.id.tv_check_id)
  TextView tvCheckId;
  @BindView(R.id.tv_check_name)
  TextView tvCheckName;
  @BindView(R.id.tv_check_hand_over_personnel)
  TextView tvCheckHandOverPersonnel;
  @BindView(R.id.tv_check_hand_over_number)
  TextView tvCheckHandOverNumber;
  @BindView(R.id.tv_check_reception_name)
  TextView tvCheckReceptionName;
  @BindView(R.id.tv_check_reception_number)
  TextView tvCheckReceptionNumber;
  @BindView(R.id.tv_check_hand_over_address)
  TextView tvCheckHandOverAddress;
  @BindView(R.id.tv_check_hand_over_time)
  TextView tvCheckHandOverTime;

  /**
   * Stores the list entry as a serializable extra under the key that getListBean reads back; the
   * two keys must stay equal.
   */
  public static void toActivity(Activity context, SearchResultBean.DataBean.PageBeanBean.ListBean listBean) {
    Intent intent = new Intent(context, CheckInformationActivity.class);
    intent.putExtra("informationBean", listBean);
    context.startActivity(intent);
  }

  public SearchResultBean.DataBean.PageBeanBean.ListBean getListBean() {
    // Null when the intent lacks the extra; initializationData reads it without a check, so the
    // screen must be opened through toActivity.
    return (SearchResultBean.DataBean.PageBeanBean.ListBean) getIntent().getSerializableExtra("informationBean");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initializationLayout(Bundle savedInstanceState) {
    // Stretches the spacer view to the system status bar height so that the content starts below
    // the status bar.
    int statusHeight = StatusBarUtils.getStatusBarHeight(this);
    statusBarView.getLayoutParams().height = statusHeight;
    titleBar.setTitle("资料详情");
    titleBar.setSaveColor( getResources().getColor(R.color.red_d714));
    titleBar.setOnNavigationCallback(this);
  }

  @Override
  protected void initializationData() {

    CommonUtil.showDialog(mActivity);
    // The ticket is sent as the userId header and the entry's detail id as a form parameter;
    // caching is off, so every opening of the screen asks the server.
    OkGo.<String>post(NetUrlUtils.HOME_DATA_DETAIL)
        .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
        .params("detailId", getListBean().getDetailId() + "")
        .cacheMode(CacheMode.NO_CACHE)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(String body, Call call, Response response) {
            try {
              // Dismissing first closes the dialog even when parsing or a later setText throws
              // into the catch.
              CommonUtil.dimissDialog();
              LogUtils.e("TAG", "HOME_DATA_DETAIL=" + body);
              CheckWatchBean homeDataBean = GsonUtils.parseFromJson(body, CheckWatchBean.class);
              // The id and name come from the passed entry rather than the response, so they are
              // shown even when the response has no result data.
              tvCheckId.setText(getListBean().getProjectDocumentId() + "");
              tvCheckName.setText(getListBean().getDocumentName() + "");
              // The other fields keep their layout text unless the response, its data and its
              // result data are all present; a null getter value shows as the text null because of
              // the string concatenation.
              if (homeDataBean != null&&homeDataBean.getData()!=null&&homeDataBean.getData().getResultData()!=null) {
                CheckWatchBean.DataBean.ResultDataBean resultDataBean = homeDataBean.getData().getResultData();
                tvCheckHandOverPersonnel.setText(resultDataBean.getSubmitPersonName() + "");
                tvCheckHandOverNumber.setText(resultDataBean.getSubmitPhoneNo() + "");
                tvCheckReceptionName.setText(resultDataBean.getReceivePersonName() + "");
                tvCheckReceptionNumber.setText(resultDataBean.getReceivePhoneNo() + "");
                tvCheckHandOverAddress.setText(resultDataBean.getTransferAddress() + "");
                tvCheckHandOverTime.setText(resultDataBean.getTransferTime() + "");
              }
            } catch (Exception e) {
              LogUtils.e("TAG", "HOME_DATA_DETAIL error=" + e);
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            // Only the dialog is closed on error; no message is shown and the fields keep their
            // layout text.
            super.onError(call, response, e);
            CommonUtil.dimissDialog();
          }
        });
  }

  @Override
  protected BasePresenter loadPresenter() {
    // There is no presenter; the request is made directly in initializationData.
    return null;
  }

  @Override
  public void onBackClick() {
    finish();
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_check_information;
  }

}
