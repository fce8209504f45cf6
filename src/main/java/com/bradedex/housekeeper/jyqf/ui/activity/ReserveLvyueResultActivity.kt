/*
 * Shows the outcome of a reservation-clearing or submit request for a fulfilment work order, based
 * on the four extras that `go` packs into the Intent. `initView` reads those extras into fields
 * and then switches between the success panel and the failure panel. `initOnclick` wires the
 * buttons that copy the order number, open its details, emit an add-value event, or simply close
 * the page. The page also closes itself when the `lvyueOrderStatusChange` event arrives.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.utils.copyText
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive

class ReserveLvyueResultActivity : MTFBaseActivity() {

    override fun getLayoutViewId() = R.layout.activity_reserve_lvyue_result

    companion object {
        /**
         * The extra keys written here must match the keys `initView` reads. The defaults put empty
         * strings in the Intent, so the reads never fall back to null.
         */
        fun go(mActivity: Activity, type: Int, reserveType: Int, workOrderId: String = "", errorMsg: String = "") {
            val i = Intent(mActivity, ReserveLvyueResultActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("reserveType", reserveType)
            i.putExtra("workOrderId", workOrderId)
            i.putExtra("errorMsg", errorMsg)
            mActivity.startActivity(i)
        }
    }

    var type: Int = 0//结果类型，1为成功
    var reserveType: Int = 0//1为预约清算，其他为提交
    var workOrderId = ""//履约工单号
    var errorMsg = ""//错误描述信息

    override fun initView() {

        // Without extras the fields keep 0 and "", so the page shows the failure panel titled
        // "提交结果" with an empty error text.
        intent?.extras?.let {
            type = it.getInt("type")
            reserveType = it.getInt("reserveType")
            workOrderId = it.getString("workOrderId", "")
            errorMsg = it.getString("errorMsg", "")
        }

        if (reserveType == 1) {
            title = "预约结果"
        } else {
            title = "提交结果"
        }

        // Only `type` 1 counts as success; 0, 2 or any other value shows the failure panel with
        // `errorMsg`. The add-value button is visible in both cases.
        if (type == 1) {
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_1).visibility = View.VISIBLE
            findViewById<ShapeTextButton>(R.id.btn_cklvgd).visibility = View.VISIBLE
            findViewById<ShapeTextButton>(R.id.btn_to_add_value).visibility = View.VISIBLE
            findViewById<ShapeTextButton>(R.id.btn_again_buy).visibility = View.GONE
            findViewById<TextView>(R.id.tv_lv_order_status).text = if (reserveType == 1) "预约清算成功" else "提交成功"
            findViewById<TextView>(R.id.tv_commit_tips).text = if (reserveType == 1) "请及时通知相关人员对履约工单进行处理" else "请及时通知相关人员对履约工单进行处理"
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_workOrderId).text = workOrderId
        } else {
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_2).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_1).visibility = View.GONE
            findViewById<TextView>(R.id.tv_error_title).text = if (reserveType == 1) "预约清算失败" else "提交失败"

            findViewById<TextView>(R.id.tv_error_details).text = errorMsg
            findViewById<ShapeTextButton>(R.id.btn_cklvgd).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_to_add_value).visibility = View.VISIBLE
            findViewById<ShapeTextButton>(R.id.btn_again_buy).visibility = View.VISIBLE
        }
    }


    override fun initData() {
    }

    override fun initOnclick() {

        findViewById<ShapeTextButton>(R.id.btn_copy).setOnClickListener {
            workOrderId?.let { it1 -> copyText(this, it1) }
        }

        // Finishing after opening the details page means pressing back from there skips this
        // result screen.
        findViewById<ShapeTextButton>(R.id.btn_cklvgd)?.let {
            it.setOnClickListener {
                LvyueOrderDetailsActivity.go(this, workOrderId)
                finish()
            }
        }
        //重新购买
        findViewById<ShapeTextButton>(R.id.btn_again_buy).setOnClickListener {
            finish()
        }
        //发送 toAddValue 事件后关闭
        findViewById<ShapeTextButton>(R.id.btn_to_add_value).setOnClickListener {
            // Any receiver registered for "toAddValue" handles the follow-up, and this page closes
            // right after emitting.
            Apollo.emit("toAddValue")
            finish()
        }
    }

    /**
     * When an Apollo `lvyueOrderStatusChange` event is delivered here, the result page closes.
     */
    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        finish()
    }
}
