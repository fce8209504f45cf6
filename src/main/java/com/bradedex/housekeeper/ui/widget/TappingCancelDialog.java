/*
 * Shows a bottom dialog with a group of four radio options and cancel and submit buttons. Submit
 * reports the checked option's index (0–3) and label text to the callback listener, then closes
 * the dialog. Cancel just closes it.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.zhusx.core.app._BaseDialog;

public class TappingCancelDialog extends _BaseDialog
{
    @BindView(R.id.radio)
    RadioGroup radioGroup;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;

    public TappingCancelDialog(Context context)
    {
        super(context);
        setContentView(R.layout.dialog_tapping_cancel);
        ButterKnife.bind(this);
        _setGravity(Gravity.BOTTOM);
        _setBackgroundColor(0xffffffff);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_submit:
                if (_callBackListener != null)
                {
                    // RadioGroup returns -1 when nothing is checked. Then no case matches, no
                    // callback is made, and the dialog still closes.
                    switch (radioGroup.getCheckedRadioButtonId())
                    {
                        case R.id.radio_1:
                            // The index comes from which button is checked, not from its text:
                            // radio_1 gives 0 and radio_4 gives 3.
                            _callBackListener.callBack(0, radio1.getText().toString());
                            break;
                        case R.id.radio_2:
                            _callBackListener.callBack(1, radio2.getText().toString());
                            break;
                        case R.id.radio_3:
                            _callBackListener.callBack(2, radio3.getText().toString());
                            break;
                        case R.id.radio_4:
                            _callBackListener.callBack(3, radio4.getText().toString());
                            break;
                    }
                }
                // Submit always closes the dialog, even without a listener or a selection.
                dismiss();
                break;
        }
    }
}
