/*
 * On click, opens ProductDetailActivity for the order's goodsSpuId, gated by the activity's
 * getAddValueQuanxian check on code_shangpin_chakan.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.view.View

import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.utils.code_shangpin_chakan
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian

class OpenProductDetailClickListener(private val bean: OrderDetailBean, private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // When the check fails, the click does nothing and shows no message.
        if (activity.getAddValueQuanxian(code_shangpin_chakan)) {
            ProductDetailActivity.go(activity, bean.orderGoodsDeliveryInfo.goodsSpuId)
        }
    }
}
