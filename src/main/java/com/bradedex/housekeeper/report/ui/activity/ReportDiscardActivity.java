/*
 * Screen for discarding a report: the user types text into the content field and pressing save
 * asks the presenter to discard. The presenter is built around the content EditText and reads it
 * itself, so the activity only forwards the save click.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.presenter.ReportDiscardPresenter;
import com.bradedex.housekeeper.report.view.ReportDiscardView;

/**
 * 报事废弃
 */
public class ReportDiscardActivity extends BaseActivity<ReportDiscardView, ReportDiscardPresenter> implements ReportDiscardView {

  @BindView(R.id.content)
  EditText content;

  @Override
  protected void initView() {

    setTitle("废弃报事");
    showBackwardView("",true);

  }

  @OnClick(R.id.save)
  @Override
  public void onClick(View view) {
    // The base onClick runs first for any shared handling before the save id is checked.
    super.onClick(view);

    if (view.getId()==R.id.save){
      presenter.startDisCard();
    }
  }

  @Override
  public ReportDiscardPresenter initPresenter() {
    // Hands over the EditText reference held in the field, so it must be bound by this point or
    // the presenter receives null.
    return new ReportDiscardPresenter(content);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_report_discard;
  }

  @Override
  public void onReportDiscardSuccess() {

  }
}
