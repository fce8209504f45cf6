/*
 * Sets up the time picker's custom layout. It finds the confirm and cancel buttons and attaches
 * their handlers. The handlers reach the activity's time picker through this object, and the
 * layout must contain views with the ids btnConfirm and btnCancel.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View
import android.widget.Button
import com.bigkoo.pickerview.listener.CustomListener
import com.bradedex.housekeeper.R

class ConfirmOrderTimePickerLayout(val activity: ConfirmOrderActivity) : CustomListener {
    override fun customLayout(v: View?) {
        val btnConfirm = v?.findViewById(R.id.btnConfirm) as Button
        val btnCancel = v?.findViewById(R.id.btnCancel) as Button
        btnConfirm.setOnClickListener(ConfirmOrderTimePickerConfirmClick(this))
        btnCancel.setOnClickListener(ConfirmOrderTimePickerCancelClick(this))
    }
}
