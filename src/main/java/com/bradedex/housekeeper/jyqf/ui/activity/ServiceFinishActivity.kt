/*
 * Lets a worker confirm a finished service on a work order. It loads the order detail, shows the
 * product, the customer and two count steppers, and then submits the status change. Data flows
 * from initData to showData(true), then optionally to serviceCardInfo and showData(false), so the
 * screen is drawn once from the order and again once the card's deposit type is known. The stepper
 * listeners keep mRealUseCount and mRecoveredCount in step with the edit views, and the commit
 * button sends both through updateStatus. On success it opens ServiceFinishResultActivity, emits
 * an Apollo event and closes.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ConventionsDetailBean
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import kotlinx.android.synthetic.main.activity_service_finish.*
import org.json.JSONObject

class ServiceFinishActivity : MTFBaseActivity() {
    var workOrderId = ""
    var bean: ConventionsDetailBean? = null
    /**
     * Stays 10 only when the intent has no extras; if extras exist without this key, Bundle.getInt
     * gives 0 instead.
     */
    var operationType = 10
    /**
     * These are the values the commit sends. showData seeds them from the loaded order, and the
     * steppers' onValueChange updates them afterwards.
     */
    var mRealUseCount = 0
    var mRecoveredCount = 0
    var serviceCardId = ""
    /**
     * Stays 2 until serviceCardInfo reads the first service good's deposit type, and only the
     * value 1 turns on the deposit rows in showData.
     */
    var depositType = 2

    override fun getLayoutViewId(): Int {
        return R.layout.activity_service_finish
    }

    override fun initView() {
        setTitle("服务完成")
        intent?.extras?.let {
            workOrderId = it.getString("workOrderId", "")
            operationType = it.getInt("operationType")
        }
    }

    override fun initOnclick() {
        btn_commit_finish?.setOnClickListener {
            // The click submits only when MyTimeUtils.isFirstCheck() returns true.
            if (MyTimeUtils.isFirstCheck())
                updateStatus( mRealUseCount,  mRecoveredCount)
        }
        pev_num_shuaka.onPlusClickListener = object :
            PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(count: Int) {

            }

            override fun onReduceClick(count: Int) {

            }

            // Only this callback stores the count; the plus and reduce hooks do nothing.
            override fun onValueChange(count: Int) {
                mRealUseCount = count
            }
        }
        pev_num_kongtong.onPlusClickListener = object :
            PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(count: Int) {

            }

            override fun onReduceClick(count: Int) {

            }

            override fun onValueChange(count: Int) {
                mRecoveredCount = count
            }
        }
    }

    override fun initData() {
        dataProvider.zhengqiApi
            .getConventionsDetails(workOrderId, 1)
            .bindLife(provider)
            .sub({
                it.data?.let { bean = it }
                showData(true)
            }, {
                showMsg("$it")
            })
    }

    fun serviceCardInfo(){
        dataProvider.zhengqiApi
            .serviceCardInfo(serviceCardId!!)
            .bindLife(provider)
            .sub({
                it.data?.let {
                    // Reads the deposit type of the first service good only, then redraws with
                    // false so that no second card request is made.
                    depositType = it.serviceGoods?.firstOrNull()?.depositType ?: depositType
                    showData(false)
                }

            }, {
                showMsg("$it")
            })
    }

    fun showData(Type:Boolean){
        bean?.let {
            serviceCardId = it.serviceCardId

            if(Type){
                // An empty card id skips the card request, so depositType keeps its current value.
                if(serviceCardId.isNotEmpty())
                    serviceCardInfo()
            }
            lee("bean=$bean")
            bean?.run {

                // Resets the submitted counts to the order's stored values, so the redraw after
                // the card request also overwrites any stepper edits made in between.
                mRealUseCount = realUseCount
                mRecoveredCount = recoveredCount

                pev_num_shuaka.setEditText(realUseCount)
                pev_num_shuaka.setValueMax(maxServiceCard)

                pev_num_kongtong.setEditText(recoveredCount)
                pev_num_kongtong.setValueMax(maxEmptyCount)
                tv_zdsysksl.text = "最大使用服务卡数量 ${maxServiceCard}"
                tv_zdhsktsl.text = "最大回收空桶数量 ${maxEmptyCount}"

                tv_lv_order_no.text = "$id"
                tv_lv_order_client.text = "${contactsName} ${contactsPhone}"

                Glide.with(this@ServiceFinishActivity).load(goodsInfo.goodsImageUrl)
                    .into(iv_product_pic)
                tv_product_name.text = "${goodsInfo.goodsName}"

                // Type 1 always shows the usage row and adds the empty-barrel row only for deposit
                // type 1. For example, on the first draw depositType is still 2, so only the usage
                // row appears, and the later draw can add the other row; rows are never hidden
                // again.
                when(type){
                    1 -> {
                        if(depositType==1)
                        {
                            layout_bcsysksl.visibility= View.VISIBLE
                            layout_bchsktsl.visibility= View.VISIBLE
                        }else{
                            layout_bcsysksl.visibility= View.VISIBLE
                        }
                        tv_product_description.text = "服务数量：$subscribeUseCount${goodsInfo.unitName}"
                    }
                    2 -> {
                        layout_bchsktsl.visibility= View.VISIBLE
                        tv_product_description.text = "清算空桶押金"
                    }
                    3-> {
                        tv_product_description.text = "配送数量：$subscribeUseCount${goodsInfo.unitName}"
                    }
                }
                // The deposit summary needs both a goods type other than 23 and deposit type 1, so
                // it can appear on the second draw at the earliest.
                if (goodsInfo.type != 23&&depositType==1) {
                    layout_dangqian_yajin.visibility=View.VISIBLE
                    tv_order_yajin.text = "¥${totalBarrelAmount}（${depositEmptyCount}${goodsInfo.unitName}）"
                    tv_order_leiji_kongtong.text = "${totalEmptyCount}"
                }
                 if(goodsInfo.type == 22){
                     tvBcpssl.visibility=View.VISIBLE
                     tvBcpssl.text= "本次配送数量：$subscribeUseCount${goodsInfo.unitName}"
                 }
            }
        }
    }
    /**
     * The commit button passes only the two counts, so the service person fields keep their
     * defaults of 0 and empty strings.
     */
    fun updateStatus(realUseCount:Int?=0,recoveredCount:Int?=0,serviceUid:Int?=0,serviceUname:String?="",serviceUphone:String?="") {
        val json = JSONObject()
        json.put("operationRemark", "服务完成")
        json.put("operationType", operationType)
        json.put("operationUid", CommonlyUtils.getUserInfo(this).userId)
        json.put("operationUname", CommonlyUtils.getUserInfo(this).name)
        json.put("operationUphone", CommonlyUtils.getUserInfo(this).mobile)

        // Counts are sent only for operation types 10, 11 and 15, and the service person fields
        // only for 1 and 3. Other types send just the operator fields and workOrderId.
        if (operationType == 10 || operationType == 11 || operationType == 15 )
        {
            json.put("realUseCount", realUseCount)
            json.put("recoveredCount", recoveredCount)
        }
        if (operationType == 1 || operationType == 3) {
            json.put("serviceUid", serviceUid)
            json.put("serviceUname", serviceUname)
            json.put("serviceUphone", serviceUphone)
        }

        json.put("workOrderId", workOrderId)

        dataProvider.zhengqiApi
            .conventionsUpdatestatus(json.build())
            .bindLife(provider)
            .sub {
                // The result screen is started before finish(), and lvyueOrderStatusChange goes to
                // Apollo subscribers.
                ServiceFinishResultActivity.go(this, workOrderId)
                Apollo.emit("lvyueOrderStatusChange")
                finish()
            }
    }

    companion object {
        /**
         * operationType defaults to 10, the same as the field's default.
         */
        fun go(mActivity: Activity,workOrderId:String,  operationType: Int? = 10) {
            val intent = Intent(mActivity, ServiceFinishActivity::class.java)
            intent.putExtra("workOrderId", workOrderId)
            intent.putExtra("operationType", operationType)
            mActivity.startActivity(intent)
        }
    }
}
