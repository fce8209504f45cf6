/*
 * Cancel button of the time picker: it closes the picker without returning any selection.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

class ConfirmOrderTimePickerCancelClick(private val layout: ConfirmOrderTimePickerLayout): View.OnClickListener {
    override fun onClick(v: View?) {
        layout.activity.timePicker?.dismiss()
    }
}
