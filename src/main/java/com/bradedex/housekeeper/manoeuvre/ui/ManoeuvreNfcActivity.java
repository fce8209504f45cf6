/*
 * The NFC step of a drill (step types 1 and 4): a step with a time limit counts its time left
 * down in the timer row, as the other step screens do; the step's leader taps the step's NFC card and
 * submits; the step is executed with the card's id as a resource of type 1, and the screen closes
 * with RESULT_OK for the opener to reload. Written from its binding and its openers (the to-do
 * list, the judgement, feedback and allocation screens all pass the step under Config.BUNDLESTEP).
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.base.BaseNfcActivity;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.JudgeContract;
import com.bradedex.housekeeper.manoeuvre.presenter.JudgePresenter;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManoeuvreNfcActivity extends BaseNfcActivity<JudgeContract.DataView, JudgePresenter> implements JudgeContract.DataView {

    ImageView img_warning;
    TextView textView4;
    TextView text_minutelarge;
    TextView text_minutesmall;
    TextView textView11;
    TextView text_secondlarge;
    TextView text_secondsmall;
    TextView textView14;
    TextView note;
    View view;
    TextView textHint;
    ImageView imgNfc;
    TextView textHintnfc;
    TextView textHintnfcsetting;
    RelativeLayout rlNote;
    RelativeLayout relativeLayout;
    TextView submit;
    TextView planType;

    private StepBean info;
    /** The id of the card read, in hex; null until a card is read. */
    private String cardId;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manoeuvre_nfc;
    }

    @Override
    public JudgePresenter initPresenter() {
        return new JudgePresenter(this);
    }

    @Override
    protected void initView() {
        info = (StepBean) getIntent().getExtras().getSerializable(Config.BUNDLESTEP);
        if (info != null) {
            setTitle(info.getPlanTypeName());
            planType.setText(info.getPlanTypeName());
            textHint.setText(info.getStepDescriptionForApp());
            int difftime = TimeUtil.getDifftime(info.getCurrentTime(), info.getStartTime(), TimeUtil.YMDHS);
            //0没有时限，1有时限
            if (info.getIsTimeLimit() == 0) {
                relativeLayout.setVisibility(View.GONE);
            } else if (3 == info.getCompleteStatus() || difftime >= info.getTimeLimit() * 1000) {
                img_warning.setImageResource(R.drawable.warningovertime);
            } else {
                countDownTimer = TimeUtil.start(info.getTimeLimit() * 1000 - difftime, new TimeUtil.onGetTimeListener() {
                    @Override
                    public void onGetTimeListener(String minutesLarge, String minutesSmall, String secondsLarge, String secondsSmall, int state) {
                        text_minutelarge.setText(minutesLarge);
                        text_minutesmall.setText(minutesSmall);
                        text_secondlarge.setText(secondsLarge);
                        text_secondsmall.setText(secondsSmall);
                    }

                    @Override
                    public void onGetTimefinishListener() {
                        img_warning.setImageResource(R.drawable.warningovertime);
                    }
                });
            }
        }
        showBackwardView("", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            StringBuilder id = new StringBuilder();
            for (byte b : tag.getId()) {
                id.append(String.format("%02X", b));
            }
            cardId = id.toString();
            textHintnfc.setText(cardId);
        }
    }

    public void buttonOnClock(View v) {
        if (cardId == null) {
            ToastUtil.toast(this, "请先刷NFC卡");
            return;
        }
        HttpResourceBean bean = new HttpResourceBean();
        HttpResourceBean.DataBean data = new HttpResourceBean.DataBean();
        data.setPlanId(info.getPlanId());
        data.setStepId(info.getStepId());
        List<HttpResourceBean.DataBean.ResourceListBean> list = new ArrayList<>();
        HttpResourceBean.DataBean.ResourceListBean card = new HttpResourceBean.DataBean.ResourceListBean();
        card.setContent(cardId);
        card.setResourceType(1);
        card.setResourceUrl("");
        list.add(card);
        data.setResourceList(list);
        bean.setData(data);
        UIUtils.showLoadingProgressDialog(this, "数据提交中...");
        presenter.execute(bean);
    }

    @Override
    public void executeNext(StepBean stepBean) {
        UIUtils.cancelProgressDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void executeError(String errorcode, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交失败" + msg);
    }

    @Override
    public void showLoading() {
        UIUtils.showLoadingProgressDialog(this, "数据提交中...");
    }

    @Override
    public void hideLoading() {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void onShowToast(int rid) {
        ToastUtil.toast(this, getString(rid));
    }

    @Override
    public void onShowToast(String tip) {
        ToastUtil.toast(this, tip);
    }
}
