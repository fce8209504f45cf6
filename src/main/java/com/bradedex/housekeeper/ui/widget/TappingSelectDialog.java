/*
 * Shows a white dialog anchored to the bottom of the screen where the user picks a day (today or
 * tomorrow) and a morning or afternoon slot from a list of TappingTimeEntity items, then reports
 * that choice. The constructor inflates the layout and binds the views. setData stores the list
 * and simulates a tap on the today label so the slot texts get filled. onViewClicked keeps the
 * group and index state that the confirm button later reads to pick the slot bean handed to
 * _callBackListener.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.TappingTimeEntity;
import com.zhusx.core.app._BaseDialog;

import java.util.List;

public class TappingSelectDialog extends _BaseDialog {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_am)
    TextView tvAm;
    @BindView(R.id.tv_amNum)
    TextView tvAmNum;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.tv_pmNum)
    TextView tvPmNum;

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects window
     * features once content is added. ButterKnife.bind comes after setContentView so the bound
     * views already exist in the window.
     */
    public TappingSelectDialog(@NonNull Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_tapping_select_date);
        ButterKnife.bind(this);
        _setGravity(Gravity.BOTTOM);
        _setBackgroundColor(Color.WHITE);
    }

    /**
     * group selects the element of list and index selects the entry in its configDetailVos. Both
     * start at 0 and keep their values across clicks and across later setData calls.
     */
    private int group;//0-today 1-tomorrow
    private int index;//0-am 1-pm
    private List<TappingTimeEntity> list;

    /**
     * Call this before any tap that reads list. performClick runs the today branch of
     * onViewClicked, which fills both slot labels and their remaining-count texts from
     * list.get(0).
     */
    public void setData(List<TappingTimeEntity> list) {
        this.list = list;
        tvToday.performClick();
    }

    @OnClick({R.id.tv_today, R.id.tv_am, R.id.tv_tomorrow, R.id.tv_pm, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                group = 0;
                tvToday.setTextColor(Color.RED);
                tvTomorrow.setTextColor(Color.BLACK);
                // Switching the day keeps the current slot choice. Colours follow index, so going
                // from today/pm to tomorrow leaves the pm label red.
                if (index == 0) {
                    tvAm.setTextColor(Color.RED);
                    tvPm.setTextColor(Color.BLACK);
                } else {
                    tvAm.setTextColor(Color.BLACK);
                    tvPm.setTextColor(Color.RED);
                }
                // Each list element needs at least two configDetailVos, with position 0 as the
                // morning slot and 1 as the afternoon slot. For example, start "08:00", end
                // "12:00" and num 3 put the morning prefix plus 08:00～12:00 in tvAm, and 3 in the
                // remaining-quota text.
                TappingTimeEntity.ConfigDetailVosBean todayA = list.get(group).configDetailVos.get(0);
                tvAm.setText(String.format("上午 %s～%s", todayA.start, todayA.end));
                tvAmNum.setText("（剩余" + todayA.num + "个名额）");
                TappingTimeEntity.ConfigDetailVosBean todayP = list.get(group).configDetailVos.get(1);
                tvPm.setText(String.format("下午 %s～%s", todayP.start, todayP.end));
                tvPmNum.setText("（剩余" + todayP.num + "个名额）");
                break;
            // Slot taps change only index and the colours; the slot texts stay as the last day tap
            // left them.
            case R.id.tv_am:
                index = 0;
                tvAm.setTextColor(Color.RED);
                tvPm.setTextColor(Color.BLACK);
                break;
            case R.id.tv_tomorrow:
                group = 1;
                tvToday.setTextColor(Color.BLACK);
                tvTomorrow.setTextColor(Color.RED);
                if (index == 0) {
                    tvAm.setTextColor(Color.RED);
                    tvPm.setTextColor(Color.BLACK);
                } else {
                    tvAm.setTextColor(Color.BLACK);
                    tvPm.setTextColor(Color.RED);
                }
                // Same filling as the today branch but from list.get(1), so tomorrow needs the
                // list to hold at least two elements.
                TappingTimeEntity.ConfigDetailVosBean tomA = list.get(group).configDetailVos.get(0);
                TappingTimeEntity.ConfigDetailVosBean tomP = list.get(group).configDetailVos.get(1);
                tvAm.setText(String.format("上午 %s～%s", tomA.start, tomA.end));
                tvPm.setText(String.format("下午 %s～%s", tomP.start, tomP.end));
                tvAmNum.setText("（剩余" + tomA.num + "个名额）");
                tvPmNum.setText("（剩余" + tomP.num + "个名额）");
                break;
            case R.id.tv_pm:
                index = 1;
                tvAm.setTextColor(Color.BLACK);
                tvPm.setTextColor(Color.RED);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With group 1 and index 1, the callback receives 1 and
                // list.get(1).configDetailVos.get(1).
                _callBackListener.callBack(group, list.get(group).configDetailVos.get(index));
                dismiss();
                break;
        }
    }
}
