/*
 * Holds the field, activity, callback and list passed to its constructor. On each click it hands
 * them, together with the clicked view, to the onLetterSubmitClick method of
 * DialogUtils. All fields are final, so every click passes the same objects.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/* Forwards clicks in the letter dialog to DialogUtils. */
public final class LetterClickListener implements View.OnClickListener {
    private final DialogUtils dialogUtils;
    private final EditText editText;
    private final Activity activity;
    private final DialogUtils.OnChooseReasonInterFace onChooseReasonInterFace;
    private final List list;

    public LetterClickListener(DialogUtils dialogUtils, EditText editText, Activity activity, DialogUtils.OnChooseReasonInterFace onChooseReasonInterFace, List list) {
        this.dialogUtils = dialogUtils;
        this.editText = editText;
        this.activity = activity;
        this.onChooseReasonInterFace = onChooseReasonInterFace;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the four stored values in the order the constructor
        // took them.
        this.dialogUtils.onLetterSubmitClick( this.editText,  this.activity,  this.onChooseReasonInterFace,  this.list,  view);
    }
}
