/*
 * On click, copies the order id with copyText, using the activity as context; the bean is fixed
 * when the listener is built.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.utils.copyText

class CopyOrderIdClickListener(private val bean: OrderDetailBean, private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        copyText(activity, bean.orderId)
    }
}
