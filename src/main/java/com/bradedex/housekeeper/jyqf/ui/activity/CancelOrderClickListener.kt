/*
 * Asks for confirmation in an XPopup dialog with a custom layout before cancelling the activity's
 * order.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

import com.bradedex.housekeeper.R
import com.lxj.xpopup.XPopup

class CancelOrderClickListener(private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            XPopup.Builder(this)
                    .asConfirm("操作确认", "确定要取消该订单?", "再考虑下", "确认取消", {
                        calcelOrder(orderId)
                    }, null, false)
                    .bindLayout(R.layout.dialog_cancle_order)
                    .show()
        }
    }
}
