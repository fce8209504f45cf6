/*
 * On click, opens LvyueOrderDetailsActivity for the workOrderCardId of the order bean given at
 * construction.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean

class OpenWorkOrderClickListener(private val bean: OrderDetailBean, private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        LvyueOrderDetailsActivity.go(activity, bean.workOrderCardId)
    }
}
