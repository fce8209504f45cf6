/*
 * Lists the entry-check records of one project stage and lets the user open a record's approval
 * detail or add a new record. The stage id and a stage info object arrive in the launching intent;
 * initializationData stores them, wires the pull-to-refresh layout and the list, requests the
 * records, and fills the header text from the stage info. The isFirst flag links the first load
 * with later resumes: it becomes true once any response or error returns, after which every
 * onResume reloads the list, so coming back from the add screen shows fresh data. Pull-to-refresh
 * also reloads, while load-more only closes its indicator.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.CourseCheckAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.CourseCheckBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.ToastUtils;

public class CourseCheckActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<CourseCheckBean.DataBean.ResultDataBean> {

  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(com.bradedex.housekeeper.R.id.rlv_course_check)
  RecyclerView rlvCourseCheck;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_name)
  TextView tvCourseCheckName;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_nick)
  TextView tvCourseCheckNick;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_id)
  TextView tvCourseCheckId;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_periods)
  TextView tvCourseCheckPeriods;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_tower)
  TextView tvCourseCheckTower;
  @BindView(com.bradedex.housekeeper.R.id.tv_course_check_time)
  TextView tvCourseCheckTime;
  @BindView(com.bradedex.housekeeper.R.id.stf_refresh)
  SmartRefreshLayout stfRefresh;
  private CourseCheckAdapter mCourseCheckAdapter;

  private List<CourseCheckBean> beanList = new ArrayList<>();
  /**
   * Stage id sent with every request; it starts empty and is overwritten from the intent in
   * initializationData.
   */
  private String mStagId = "";
  /**
   * Set to true only in the request callbacks and back to false in onDestroy.
   */
  private boolean isFirst ;//是否已请求过一次数据

  /**
   * Stage info from the intent; when it is null the header keeps its layout text and the add
   * button stays enabled.
   */
  private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;

  public static void toActivity(Activity context, String id, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
    Intent intent = new Intent(context, CourseCheckActivity.class);
    // Appending an empty string turns a null id into the text null, so the extra is always present
    // as a string.
    intent.putExtra("id", id + "");
    intent.putExtra("bean", bean);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);


  }

  @Override
  protected void initializationLayout(Bundle savedInstanceState) {

  }

  @Override
  protected void initializationData() {
    // Read here, before the first request, because getCourseCheckData sends mStagId.
    mStagId = getIntent().getStringExtra("id");
    mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
    initRefreshLayout();
    initRecyclerView();
    // The request starts before the header is filled; the header text is set at once, while the
    // list rows arrive later in the callback.
    getCourseCheckData();
    if (mContent != null) {
      tvCourseCheckName.setText(mContent.getProjectName() + "");
      tvCourseCheckNick.setText(mContent.getProjectName() + "");
      tvCourseCheckId.setText(mContent.getProjectNo() + "");
      // A stage number that StringUtils treats as empty is shown as blank text instead of being
      // concatenated.
      tvCourseCheckPeriods.setText((StringUtils.isEmpty(mContent.getStageNo()) ? ("") : (mContent.getStageNo() + "")) + "");
      tvCourseCheckTower.setText(mContent.getBuildingInfo() + "");
      tvCourseCheckTime.setText(mContent.getEnterCheckDeadline() + "");

      // A check status of 3 or 4 disables the add button, so onViewClicked cannot open the add
      // screen for such a stage.
      if("3".equals(mContent.getEnterCheckStatus())||"4".equals(mContent.getEnterCheckStatus())){
        ivRight.setEnabled(false);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On the first resume isFirst is normally still false, so only initializationData's request
    // runs; once a response or error has come back, each resume reloads.
    if (isFirst) {
      getCourseCheckData();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    isFirst = false;
    ivRight.setClickable(true);

  }

  private void initRefreshLayout() {
    // Pull-to-refresh repeats the same request; the list is replaced only by a non-empty response.
    stfRefresh.setOnRefreshListener(refreshLayout -> getCourseCheckData());
    stfRefresh.setOnLoadMoreListener(refreshLayout -> {
      // There is no paging, so load-more closes its indicator at once.
      stfRefresh.finishLoadMore();
    });
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rlvCourseCheck.setLayoutManager(layoutManager);
    mCourseCheckAdapter = new CourseCheckAdapter(this);
    rlvCourseCheck.setAdapter(mCourseCheckAdapter);
    mCourseCheckAdapter.setOnItemClickListener(this);
  }

  private void getCourseCheckData() {
    CommonUtil.showDialog(mActivity);
    OkGo.<String>post(NetUrlUtils.HOME_APPROACH)
        .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
        .params("stageId", mStagId + "")
        .cacheMode(CacheMode.NO_CACHE)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(String body, Call call, Response response) {
            try {
              // Set before parsing, so even a body that fails to parse still enables the reload on
              // resume.
              isFirst = true;
              CommonUtil.dimissDialog();
              stfRefresh.finishRefresh();
              LogUtils.e("TAG", "HOME_APPROACH=" + body);
              CourseCheckBean listBean = GsonUtils.parseFromJson(body, CourseCheckBean.class);

              // A missing or empty list leaves the earlier rows on screen; only a non-empty result
              // replaces them.
              if (listBean != null && listBean.getData() != null && listBean.getData().getResultData() != null && listBean.getData().getResultData().size() > 0) {
                mCourseCheckAdapter.refreshList(listBean.getData().getResultData());
              }
            } catch (Exception e) {
              LogUtils.e("TAG", "HOME_APPROACH parse error=" + e);
              ToastUtils.show(mActivity, "数据加载失败");
            }
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            // The error path mirrors success: it stops the refresh, closes the dialog and enables
            // the reload on resume, then shows a network-error toast.
            super.onError(call, response, e);
            stfRefresh.finishRefresh();
            CommonUtil.dimissDialog();
            isFirst = true;
            ToastUtils.show(mActivity,"网络错误");
          }
        });
  }

  @OnClick({R.id.iv_right, com.bradedex.housekeeper.R.id.tv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case com.bradedex.housekeeper.R.id.tv_back:
        finish();
        break;
      case R.id.iv_right:
        // Passes the stage info on to the add screen; it is null when the intent carried no bean.
        AddCourseCheckActivity.toActivity(CourseCheckActivity.this, AddCourseCheckActivity.COURSE_TYPE, mContent);
        break;
      default:
        break;
    }
  }


  @Override
  protected BasePresenter loadPresenter() {
    return null;
  }


  @Override
  public int getContentViewResId() {
    return com.bradedex.housekeeper.R.layout.activity_course_check;
  }

  @Override
  public void onItemClick(View view, int position, CourseCheckBean.DataBean.ResultDataBean contentDataBean) {
    // Opens the approval detail for the tapped record by its transfer id, passing the project name
    // as shown in the header and the record itself; the numeric and boolean arguments are fixed
    // values.
    EnterCheckApprovalDetailActivity.toActivity(this, 2, 2, "进场查验-资料审批", contentDataBean.getTransferId(), tvCourseCheckName.getText().toString().trim(), contentDataBean, true);
  }

  @Override
  public void onItemLongClick(View view, int position, CourseCheckBean.DataBean.ResultDataBean content) {

  }
}
