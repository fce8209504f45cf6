/*
 * Shows a deposit-refund notice for one work order: go passes the order id as an extra, initView
 * reads it back into workOrderId, and the two buttons either open LvyueOrderDetailsActivity for
 * that id or close the screen.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.utils.lee
import kotlinx.android.synthetic.main.activity_refund_deposit1.*

/**
 * 退还押金tip
 * */
class RefundDeposit1Activity : MTFBaseActivity() {
    companion object {
        fun go(mActivity: Activity, workOrderId: String) {
            val intent = Intent(mActivity, RefundDeposit1Activity::class.java)
            intent.putExtra("workOrderId", workOrderId)
            mActivity.startActivity(intent)
        }
    }

    var workOrderId = ""

    override fun initView() {
        setTitle("退还押金")
        getIntent()?.run {
            extras?.run {
                // With no such extra, getString falls back to the current value, so workOrderId
                // stays empty and that empty id is what the details button passes on.
                workOrderId = getString("workOrderId", workOrderId)

            }
        }
    }

    override fun initOnclick() {
        btn_ckfwlyd.setOnClickListener {
            lee("查看服务履约单")
            LvyueOrderDetailsActivity.go(this, workOrderId)
        }
        btn_back.setOnClickListener {
            lee("返回")
            finish()
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_refund_deposit1
    }

    override fun initData() {

    }
}
