/*
 * Collects an urge for one matter and submits it. It takes a required text description, up to six
 * pictures or videos, and up to six audio files. initView reads the matter id and configures the
 * three input widgets. The save click checks the description, builds a parameter map and hands it
 * to the presenter together with the widgets' files. The presenter reports back through
 * onSubmitSuccess or onSubmitError. Picker results arriving in onActivityResult are passed on to
 * both media widgets.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.contract.ReportUrgeContract;
import com.bradedex.housekeeper.report.presenter.ReportUrgePresenter;
import com.bradedex.housekeeper.report.ui.widget.NodeAudioView;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;
import com.bradedex.housekeeper.report.ui.widget.NodePicView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.HashMap;
import java.util.Map;

public class UrgeActivity extends BaseActivity<ReportUrgeContract.DataView, ReportUrgePresenter> implements ReportUrgeContract.DataView {

  @BindView(R.id.tv_urge_content)
  NodeInputTextView tvUrgeContent;
  @BindView(R.id.picView)
  NodePicView picView;
  @BindView(R.id.audioView)
  NodeAudioView audioView;
  @BindView(R.id.save)
  TextView save;
  private String matterId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  @Override
  public ReportUrgePresenter initPresenter() {
    return new ReportUrgePresenter(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_urge;
  }

  @Override
  protected void initView() {
    // matterId is read once here and sent unchanged on submit; if the starter passed no such extra
    // it stays null and goes into the map as null.
    matterId = getIntent().getStringExtra("matterId");
    setTitle("催办");
    showBackwardView(true);
    tvUrgeContent.setData("催办描述", true);
    picView.setActivity(this);
    // The limit of 6 given to setMaxNum is repeated in setTvContent, so changing one means
    // changing the other; the audio widget follows the same pattern below.
    picView.setMaxNum(6);
    picView.setPicType(PictureMimeType.ofAll());
    picView.setData("图片/视频", false);
    picView.setTvContent(6, 0, false);
    audioView.setData("音频", false);
    audioView.setActivity(this);
    audioView.setMaxNum(6);
    audioView.setPicType("wav", "mp3", "amr", "aac",
      "war", "wma", "aif", "midi", "mpeg", "flac", "lamr", "m4a");
    audioView.setTvContent(6, 0, false);
  }

  @Override
  protected void onBackward(View v) {
    super.onBackward(v);
    finish();
  }

  @OnClick(R.id.save)
  public void onViewClicked() {
    // Only the description is checked; submission goes ahead with whatever pictures and audio the
    // widgets currently hold.
    if (TextUtils.isEmpty(tvUrgeContent.getData())) {
      onShowToast("请输入催办描述");
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("matterId", matterId);
    // The user info is fetched through CommonlyUtils once per key, so all three values come from
    // the stored user at the moment of the click.
    map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
    map.put("userId", MyApplication.getUserId_2());
    map.put("userName", CommonlyUtils.getUserInfo(this).getName());
    map.put("userPhone", CommonlyUtils.getUserInfo(this).getMobile());
    map.put("urgeContent", tvUrgeContent.getData());
    map.put("urgeChannel", "1");

    // The presenter receives the raw file lists plus the form map; the outcome reaches this
    // activity only through onSubmitSuccess or onSubmitError.
    presenter.videoCompress(picView.getFile(), audioView.getFile(), map);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to both widgets, so each must ignore request codes it did not start
    // itself.
    audioView.onActivityResult(requestCode, resultCode, data);
    picView.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onSubmitSuccess(String data) {
    onShowToast("提交成功");
    // RESULT_OK with an empty intent tells the calling screen that the submission succeeded,
    // without returning any data.
    setResult(RESULT_OK, new Intent());
    finish();
  }

  @Override
  public void onSubmitError(String errorCode, String msg) {
    onShowToast(msg);
  }
}
