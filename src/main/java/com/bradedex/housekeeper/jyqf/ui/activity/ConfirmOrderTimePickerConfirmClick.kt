/*
 * Confirm button of the custom time picker: it makes the picker return its selected data first,
 * then closes it.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

class ConfirmOrderTimePickerConfirmClick(private val layout: ConfirmOrderTimePickerLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        com.bradedex.housekeeper.utils.lee("pickerview时间成功返回")
        layout.activity.timePicker?.returnData()
        layout.activity.timePicker?.dismiss()
    }
}
