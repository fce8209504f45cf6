/*
 * Shows the result of a submission. Type 1 is the success view, with the work-order number, a copy
 * button and a link to that order. Any other type is the failure view, with the error text and a
 * button to try again. go packs type, workOrderId and errorMsg as extras, and initView reads them
 * back. Leaving by the system back key, by the toolbar's backward view or by btn_to_addvalue emits
 * the Apollo event "toAddValue" before finishing. Opening the order or choosing to try again
 * finishes without it.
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

class InitiateLvyueResultActivity : MTFBaseActivity() {

    var type=0
    var workOrderId=""//工单号
    var errorMsg=""//错误信息

    override fun initView() {
        setTitle("提交结果")
        // Absent text extras fall back to "", so on a failure launch without workOrderId the copy
        // button copies an empty string.
        intent?.apply {
            extras?.apply {
                this@InitiateLvyueResultActivity.type = getInt("type")
                workOrderId=getString("workOrderId","")
                errorMsg=getString("errorMsg","")
            }
        }
        // Both branches set all four views, so exactly one result panel and one action button are
        // visible, whatever the layout defaults are.
        if(type==1){
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_1).visibility=View.VISIBLE
            findViewById<ShapeTextButton>(R.id.btn_to_lvyue_order).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_2).visibility=View.GONE
            findViewById<ShapeTextButton>(R.id.btn_again_buy).visibility=View.GONE
            findViewById<TextView>(R.id.tv_workOrderId).text=workOrderId
        }else{
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_1).visibility=View.GONE
            findViewById<ShapeTextButton>(R.id.btn_to_lvyue_order).visibility=View.GONE
            findViewById<ShapeTextButton>(R.id.btn_again_buy).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_lvyue_result_2).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_error_details).text=errorMsg
        }

    }

    /**
     * The event is emitted before super, so it goes out before the screen closes. onBackPressed
     * repeats this for the system back key.
     */
    override fun onBackward(backwardView: View?) {
        Apollo.emit("toAddValue")
        super.onBackward(backwardView)
    }

    override fun onBackPressed() {
        Apollo.emit("toAddValue")
        super.onBackPressed()
    }

    override fun initOnclick() {
        findViewById<ShapeTextButton>(R.id.btn_copy).setOnClickListener {
            copyText(this, workOrderId)
        }
        findViewById<ShapeTextButton>(R.id.btn_to_lvyue_order).setOnClickListener {
            // The order screen is opened first and then this screen is finished, so going back
            // from the order details does not return here.
            LvyueOrderDetailsActivity.go(this,workOrderId)
            finish()
        }
        findViewById<ShapeTextButton>(R.id.btn_to_addvalue).setOnClickListener {
            Apollo.emit("toAddValue")
            finish()
        }
        // This only closes the screen. Unlike the other exits, it sends no toAddValue event.
        findViewById<ShapeTextButton>(R.id.btn_again_buy).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutViewId(): Int = R.layout.activity_initiate_lvyue_result

    override fun initData() {
    }



    companion object {
        fun go(mActivity: Activity,type: Int,workOrderId: String?="",errorMsg: String?="") {
            val intent = Intent(mActivity, InitiateLvyueResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("workOrderId", workOrderId)
            intent.putExtra("errorMsg", errorMsg)
            mActivity.startActivity(intent)
        }
    }
}
