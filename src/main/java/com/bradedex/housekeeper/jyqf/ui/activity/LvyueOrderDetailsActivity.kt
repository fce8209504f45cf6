/*
 * Loads one work order by the id passed in the launching intent, shows its status-dependent
 * header, action buttons and service summary, and sends status changes back to the server.
 * initView reads the id and wires the record list, initData fetches the detail into bean and calls
 * showData, and showData starts serviceCardInfo, which updates depositType asynchronously. Every
 * action button first sets the shared operationType field, then either confirms and calls
 * updateStatus or opens another screen. Results from the person picker come back through the
 * send_service_person_detail event, which calls updateStatus with the operationType chosen
 * earlier. A successful update broadcasts lvyueOrderStatusChange and, unless isShowDialog is true,
 * closes the screen.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.LvyueInfoAdapter
import com.bradedex.housekeeper.jyqf.adapter.SelectReferenceAddressAdapter
import com.bradedex.housekeeper.jyqf.bean.ConventionsDetailBean
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReferenceAddress
import com.bradedex.housekeeper.jyqf.utils.NumberUtils
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_paidan
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_qiangdan
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_zhuanpai
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.utils.getDouble2Xs
import com.bradedex.housekeeper.jyqf.utils.toPhone
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

import kotlinx.android.synthetic.main.activity_lvyue_order_details.*

import org.json.JSONObject

/**
 * Screen state lives in these public fields. bean stays null until initData's request succeeds,
 * and handlers guard on it with bean?.let, so taps made before loading do nothing.
 */
class LvyueOrderDetailsActivity : MTFBaseActivity() {
    var mAdapter: LvyueInfoAdapter = LvyueInfoAdapter()
    /**
     * Empty until initView reads the extra; initData skips the request while it stays empty.
     */
    var workOrderId: String = ""
    var bean: ConventionsDetailBean? = null
    var servicePersonBean: PersonInChargeList? = null
    /**
     * Copied from bean in showData and later sent as realUseCount when a confirmation code is
     * submitted.
     */
    var subscribeUseCount: Int = 0
    /**
     * Operation code sent with every updateStatus call. Each button overwrites it before acting,
     * so its value when updateStatus runs decides which optional fields go into the request. It
     * starts at 19, the same value the cancel dialog sets.
     */
    var operationType: Int = 19
    override fun initView() {
        setTitle("履约工单详情")

        intent?.extras?.let {
            // The key must match the extra written by both go overloads in the companion object.
            workOrderId = it.getString("workOrderId", "")
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            lee("点击了一项，进订单详情")

        }

        recycle_view_lyxx?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
        }

        iv_right.visibility = View.GONE
    }

    override fun initOnclick() {
        btn_cancel_order.setOnClickListener {
            XPopup.Builder(this)
                .asConfirm("操作确认", "确定要取消该履约工单？", "再考虑下", "确认取消", object : OnConfirmListener {
                    override fun onConfirm() {
                        operationType = 19
                        updateStatus()
                    }
                }, null, false)
                .bindLayout(R.layout.dialog_cancle_lvyue_order)
                .show()
        }

        layout_address?.setOnClickListener {
        }

        tv_lxkh.setOnClickListener {
            bean?.let {
                toPhone(this, it.contactsPhone)
            }
        }

        tv_cksk.setOnClickListener {
            bean?.let {
                // Type 3 orders open OrderDetailsActivity by orderId. Every other type opens
                // WaterCardDetailActivity with serviceCardId, which is passed without an emptiness
                // check.
                if (it.type == 3) {
                    if (!it.orderId.isNullOrEmpty()) {
                        OrderDetailsActivity.go(this, it.orderId)
                    } else {
                        showToast("订单ID为空")
                    }
                } else {
                    WaterCardDetailActivity.go(this, it.serviceCardId)
                }
            }
        }

        btn_qiangdan.setOnClickListener {
            // This is set before the dialog opens, so it stays 2 even if the user dismisses the
            // dialog.
            operationType = 2
            XPopup.Builder(this)
                .asConfirm("确认提示", "确认要抢单？", "取消", "确认", object : OnConfirmListener {
                    override fun onConfirm() {
                        updateStatus()
                    }
                }, null, false)
                .bindLayout(R.layout.dialog_cancle_order)
                .show()
        }

        btn_zhuanpai.setOnClickListener {
            // The picker's choice returns through send_service_person_detail, which reads
            // operationType. The value 3 therefore makes updateStatus include the chosen person's
            // fields.
            operationType = 3
            bean?.let {
                SelectServicePersonActivity.go(this, 1, workOrderId, null, it.goodsInfo.id, "转派", 1)
            }
        }

        // ServiceFinishActivity receives the operation code directly as an argument.
        btn_update_queren_neirong.setOnClickListener {
            operationType = 11
            ServiceFinishActivity.go(this, workOrderId, operationType)
        }

        btn_querenma.setOnClickListener {
            // 15 is neither 10 nor 11, so the counts the dialog passes to updateStatus are left
            // out of the request; only the code is added.
            operationType = 15
            showInputConfirmCodeDialog("")
        }

        btn_service_finish.setOnClickListener {
            operationType = 10
            ServiceFinishActivity.go(this, workOrderId, operationType)
        }

        btn_confirm_code.setOnClickListener {
            // Only fetches a QR image for this order and shows it; no status change is sent.
            dataProvider.zhengqiApi.generateqrcode(workOrderId).bindLife(provider).sub({
                it.data?.let {
                    showConfirmCodeDialog(it.qrCode)
                }
            })
        }

        btn_paidan_order_detail.setOnClickListener {
            lee("派单")
            // Same picker flow as reassignment. The value 1 also makes updateStatus add
            // serviceUid, serviceUname and serviceUphone.
            operationType = 1
            bean?.let {
                SelectServicePersonActivity.go(this, 1, workOrderId, null, it.goodsInfo.id, "派单", 1)
            }
        }

        btn_copy_lv_order_detail.setOnClickListener {
            bean?.let {
                copyText(this, it.id)
            }
        }

        btn_pingjia_xiangqing.setOnClickListener {
            bean?.let {
                // For type 2 the label is fixed. Otherwise the count is joined to the unit name,
                // so realUseCount 3 gives "3" followed by unitName.
                var countUnit = if(it.type == 2){
                    "清算空桶押金"
                }else{
                    it.realUseCount.toString()+it.goodsInfo.unitName
                }
                // The button is shown only when evaluateRecord exists with a positive id (see
                // showData), so the id passed here is that positive value.
                EvaluationDetailsActivity.go(this, it.evaluateRecord.id, 1,it.goodsInfo.goodsImageUrl,it.goodsInfo.goodsName,countUnit,it.currentServiceUname)
            }
        }
    }

    override fun initData() {
        // Without an id there is nothing to load, showData never runs, and the screen keeps the
        // layout's defaults.
        if (workOrderId.isNullOrEmpty()) return
        dataProvider.zhengqiApi.getConventionsDetails(workOrderId, 1).bindLife(provider).sub({
            // If data is null the previous bean is kept, yet showData still runs, so it renders
            // the old bean or, before any load, nothing.
            it.data?.let {
                this.bean = it
            }

            showData()
        }, { s: String? ->
            showMsg(s.toString())
        }, dialog = dialog, activity = mActivity)
    }

    /**
     * showData reads this synchronously. It therefore holds whatever the last completed
     * serviceCardInfo response set, or 1 before any response arrives.
     */
    var depositType = 1
    fun serviceCardInfo(serviceCardId: String) {
        dataProvider.zhengqiApi.serviceCardInfo(serviceCardId).bindLife(provider).sub({
            // Takes depositType from the first element of serviceGoods.
            it?.data?.let { data ->
                data.serviceGoods?.firstOrNull()?.depositType?.let { type ->
                    if (type != depositType) {
                        depositType = type
                        showData()
                    }
                }
            }
        }, { msg: String? ->
            showMsg(msg.toString())
        })
    }


    /**
     * Renders bean in a fixed order: status header and buttons, evaluation button, contact and
     * product rows, the type-specific summary, the record list, and the description. A
     * goods-type-23 override runs last. Buttons are only ever made visible here and never hidden
     * again, except cancel for type 3.
     */
    fun showData() {

        bean?.let {
            if (!it.serviceCardId.isNullOrEmpty()) {
                // Runs asynchronously; the summary below first uses the current depositType and is
                // rendered again if the response changes it.
                serviceCardInfo(it.serviceCardId)
            }

            subscribeUseCount = it.subscribeUseCount
            bean?.let {
                // Hidden first, then re-shown only for status 2 with operationType 10–11 and for
                // status 3.
                layout_bcfwnw.visibility = View.GONE
                when (it.status) {
                    1 -> {
                        layout_lv_order_status.setBackgroundResource(R.mipmap.bg_lygdxq_top_type_1)
                        tv_ly_order_status.text = "待派单"
                        tv_ly_order_status_tips.text = "请尽快派单或抢单"
                        // Only status 1 offers grab and dispatch, each gated by its own permission
                        // code through getAddValueQuanxian. Cancel needs no permission.
                        if (getAddValueQuanxian(this, code_lvyue_qiangdan)) {
                            btn_qiangdan.visibility = View.VISIBLE
                        }
                        if (getAddValueQuanxian(this, code_lvyue_paidan)) {
                            btn_paidan_order_detail.visibility = View.VISIBLE
                        }
                        btn_cancel_order.visibility = View.VISIBLE
                    }
                    2 -> {
                        layout_lv_order_status.setBackgroundResource(R.mipmap.bg_lygdxq_top_type_2)
                        tv_ly_order_status.text = "服务中"
                        // The server's operationType splits status 2. Values 1–9 show reassign,
                        // cancel and finish. Values 10–11 show the confirmation actions and the
                        // summary panel. Any other value changes only the header.
                        if (it.operationType > 0 && it.operationType < 10) {
                            tv_ly_order_status_tips.text = it.remainingEmptyBucketReminder ?: ""

                            if (getAddValueQuanxian(this, code_lvyue_zhuanpai)) {
                                btn_zhuanpai.visibility = View.VISIBLE
                            }
                            btn_cancel_order.visibility = View.VISIBLE
                            // Finish actions appear only when the signed-in user is the current
                            // service person, compared by user id.
                            if(isMyLvyueOrder(it.currentServiceUid)){
                                btn_service_finish.visibility = View.VISIBLE
                            }
                        } else if (it.operationType >= 10 && it.operationType <= 11) {
                            tv_ly_order_status_tips.text = "可联系客户提供确认码或让客户在履约订单自行确认"
                            if(isMyLvyueOrder(it.currentServiceUid)){
                                btn_update_queren_neirong.visibility = View.VISIBLE
                                btn_confirm_code.visibility = View.VISIBLE
                                btn_querenma.visibility = View.VISIBLE
                            }
                            layout_bcfwnw.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        layout_lv_order_status.setBackgroundResource(R.mipmap.bg_lygdxq_top_type_3)
                        tv_ly_order_status.text = "已完成"
                        tv_ly_order_status_tips.text = "客户已确认服务完成"
                        layout_bcfwnw.visibility = View.VISIBLE
                    }
                    5 -> {
                        layout_lv_order_status.setBackgroundResource(R.mipmap.bg_lygdxq_top_type_4)
                        tv_ly_order_status.text = "已取消"
                        tv_ly_order_status_tips.text = ""
                    }
                }

                // A missing record or an id of 0 or below hides the button.
                if (it.evaluateRecord != null && it.evaluateRecord.id > 0) {
                    btn_pingjia_xiangqing.visibility = View.VISIBLE
                } else {
                    btn_pingjia_xiangqing.visibility = View.GONE
                }

                tv_local_address.text = it.organizationName.toString()
                tv_username.text = it.contactsName + " " + it.contactsPhone
                tv_address.text = it.contactsAddress.toString()

                if (it.goodsInfo != null) {
                    Glide.with(this)
                        .load(it.goodsInfo.goodsImageUrl)
                        .into(iv_product_pic)

                    tv_product_name.text = it.goodsInfo.goodsName.toString()
                }

                if (it.remark.isNullOrEmpty()) {
                    layout_remark.visibility = View.GONE
                } else {
                    layout_remark.visibility = View.VISIBLE
                    tv_remark.text = it.remark.toString()
                }

                tv_use_num.text = it.realUseCount.toString()
                tv_service_number.text = it.id.toString()
                tv_laiyuan.text = if (it.workOrderSource == 1) "用户发起" else "工作人员发起"
                tv_order_client.text = it.userName + " " + it.userPhone
                tv_ordet_create_time.text = it.createTime.toString()

                if (it.type == 1) {
                    if (it.status == 2 || it.status == 3) {
                        // With depositType 1 the summary shows delivered and recovered counts plus
                        // the remaining empties. Any other value shows only the usage count and
                        // clears the second line.
                        if (depositType == 1) {
                            tv_bcfwnw_1.text = "本次送水" + it.realUseCount + it.goodsInfo.unitName + "，回收空桶" + it.recoveredCount + it.goodsInfo.unitName
                            tv_bcfwnw_2.text = "当前累计剩余空桶" + it.surplusEmptyCount + it.goodsInfo.unitName
                        } else {
                            tv_bcfwnw_1.text = "本次使用服务次数为" + it.realUseCount
                            tv_bcfwnw_2.text = ""
                        }
                    }
                } else if (it.type == 2) {  //清算空桶押金
                    if (it.status == 2 || it.status == 3) {
                        layout_bcfwnw_bottom.visibility = View.VISIBLE
                        // Reading sub and mul as difference and product: totalEmptyCount 10,
                        // recoveredCount 8, totalBarrelAmount 300 and singleBarrelAmount 30 give 2
                        // unreturned, and 300 − 2×30 = 240, so 240 is shown as the refund. With
                        // totalBarrelAmount 200 and recoveredCount 0, 200 − 10×30 = −100, so the
                        // top-up label is shown with 100.
                        val bianhuanBarrel = NumberUtils.sub(it.totalEmptyCount, it.recoveredCount)
                        val totalAmount = NumberUtils.sub(it.totalBarrelAmount.toDouble(),NumberUtils.mul(bianhuanBarrel,it.singleBarrelAmount.toDouble()))
                        tv_bcfwnw_1.text = "当前累计空桶" + it.totalEmptyCount + it.goodsInfo.unitName + "，本次清点空桶" + it.recoveredCount + it.goodsInfo.unitName
                       // Exactly zero is treated as a refund.
                       if(totalAmount>=0){
                           tv_bcfwnw_2.text = "押金应退还金额："
                       }else{
                           tv_bcfwnw_2.text = "押金应补缴金额："
                       }

                        // The sign is carried by the label chosen above, so only the magnitude is
                        // formatted here.
                        tv_bcfwnw_3.text = getDouble2Xs(Math.abs(totalAmount)) +"元"
                        tv_yjyj.text = "￥"+ getDouble2Xs( it.totalBarrelAmount)
                        tv_ljkt.text = it.totalEmptyCount.toString()
                        tv_qdsl.text = it.recoveredCount.toString()
                        tv_ktyj.text = getDouble2Xs(it.singleBarrelAmount).toString()
                    }
                } else if (it.type == 3) {
                    // Type 3 hides cancel and the usage rows and shows only the delivered quantity
                    // in the summary.
                    btn_cancel_order.visibility = View.GONE
                    tv_use_num_lab.visibility = View.GONE
                    tv_use_num.visibility = View.GONE
                    tv_cksk.text = "查看订单"
                    tv_bcfwnw_2.visibility = View.GONE
                    tv_bcfwnw_3.visibility = View.GONE
                    layout_bcfwnw_bottom.visibility = View.GONE
                    tv_bcfwnw_1.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                    tv_bcfwnw_1.text = "配送数量：${it.realUseCount}"
                }

                // A null or empty record list hides the whole section instead of showing an empty
                // list.
                if (it.recordList != null && it.recordList.size > 0) {
                    layout_lvxx.visibility = View.VISIBLE
                    mAdapter.setNewData(it.recordList)
                } else {
                    layout_lvxx.visibility = View.GONE
                }

                if(it.type == 2){
                    tv_product_description.text = "清算空桶押金"
                }else{
                    // Goods type 22 uses the delivery wording. Any other goods type uses the
                    // service wording.
                    if (it.goodsInfo != null && it.goodsInfo.type == 22) {
                        tv_product_description.text = "配送数量：${it.realUseCount}${it.goodsInfo.unitName}"
                    } else {
                        tv_product_description.text = "服务数量：${it.realUseCount}${it.goodsInfo?.unitName ?: ""}"
                    }
                }

                // This runs after the type branches. For goods type 23 it overrides whatever
                // tv_bcfwnw_1 got above and hides the other summary rows.
                if (it.goodsInfo != null && it.goodsInfo.type == 23) {
                    tv_bcfwnw_2.visibility = View.GONE
                    tv_bcfwnw_3.visibility = View.GONE
                    layout_bcfwnw_bottom.visibility = View.GONE
                    tv_bcfwnw_1.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                    tv_bcfwnw_1.text = "服务数量：${it.realUseCount}"
                }
            }
        }
    }

    /**
     * 判断是否为我的履约工单
     */
    fun isMyLvyueOrder(otherUserId: String):Boolean{
        // Returns false when the stored user id is null or empty, even if otherUserId is also
        // empty, so a user without an id never matches.
        val userInfo = CommonlyUtils.getUserInfo(this)
        val userId = userInfo.userId
        if(!userId.isNullOrEmpty() && userId.equals(otherUserId)){
            return true
        }else{
            return false
        }
    }

    /**
     * Builds the status-change body from operationType and the current user's id, name and mobile,
     * then adds fields by operation. Codes 10 and 11 add the counts, codes 1 and 3 add the service
     * person, and a positive code adds the confirmation code.
     */
    fun updateStatus(
        realUseCount: Int? = 0,
        recoveredCount: Int? = 0,
        serviceUid: String? = "",
        serviceUname: String? = "",
        serviceUphone: String? = "",
        isShowDialog: Boolean? = false,
        code: Int? = 0
    ) {
        val json = JSONObject()
        json.put("operationRemark", "")
        json.put("operationType", operationType)
        json.put("operationUid", CommonlyUtils.getUserInfo(this).userId)
        json.put("operationUname", CommonlyUtils.getUserInfo(this).name)
        json.put("operationUphone", CommonlyUtils.getUserInfo(this).mobile)
        if (operationType == 10 || operationType == 11) {
            json.put("realUseCount", realUseCount)
            json.put("recoveredCount", recoveredCount)
        }
        if (operationType == 1 || operationType == 3) {
            json.put("serviceUid", serviceUid)
            json.put("serviceUname", serviceUname)
            json.put("serviceUphone", serviceUphone)
        }

        // A null or non-positive code is omitted, so an entered "0000" parses to 0 and is not
        // sent.
        if ((code ?: 0) > 0) {
            json.put("code", code)
        }

        json.put("workOrderId", workOrderId)
        // Only the success callback is given; on failure neither the event nor finish happens.
        dataProvider.zhengqiApi.conventionsUpdatestatus(json.build()).bindLife(provider).sub({
            // Both branches emit lvyueOrderStatusChange before anything else, so other listeners
            // refresh whether or not this screen stays open.
            if (isShowDialog == true) {
                Apollo.emit<String>("lvyueOrderStatusChange")
                dataProvider.zhengqiApi.generateqrcode(workOrderId).bindLife(provider).sub({
                    it.data?.let {
                        showConfirmCodeDialog(it.qrCode)
                    }
                })
            } else {
                Apollo.emit<String>("lvyueOrderStatusChange")
                // Closes the screen after any successful update when no QR dialog is requested.
                this.finish()
            }
        }, dialog = dialog, activity = this)
    }

    fun showInputConfirmCodeDialog(str: String) {
        val dialog = Dialog(this, R.style.my_dialog_style)
        val view = View.inflate(this, R.layout.dialog_input_confirm_code, null)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = view.findViewById(R.id.tv_confirm)
        val tv_code: EditText = view.findViewById(R.id.tv_code)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvConfirm.setOnClickListener {
            // Input is trimmed first, so " 1234 " passes the length check below.
            var confirmCode = tv_code.text.toString().trim()
            if (confirmCode.isNullOrEmpty() || confirmCode.length != 4) {
                showMsg("请输入确认码")
                return@setOnClickListener
            } else {
                // Positional arguments fill realUseCount and recoveredCount; isShowDialog keeps
                // its false default, so success closes the screen.
                updateStatus(subscribeUseCount,0, code = confirmCode.toInt())
            }

            // Reached only for valid input, because the early return above keeps the dialog open
            // after a rejected code.
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    fun showConfirmCodeDialog(str: String) {
        val dialog = Dialog(this, R.style.my_dialog_style)
        val view = View.inflate(this, R.layout.dialog_confirm_code, null)
        val tvConfirm: TextView = view.findViewById(R.id.tv_confirm)
        val iv_code: ImageView = view.findViewById(R.id.iv_code)

        // A URL that fails to load shows R.drawable.error instead.
        Glide.with(this).load(str).apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error)).into(iv_code)

        tvConfirm.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Kept for the whole activity, so each call to showSelectAddressDialog reuses the same
     * adapter.
     */
    private var selectReferenceAddressAdapter: SelectReferenceAddressAdapter = SelectReferenceAddressAdapter()
    var selectReferenceAddressList: ArrayList<ReferenceAddress> = ArrayList()

    fun showSelectAddressDialog(str: String) {
        val selectDialog = Dialog(this, R.style.my_dialog_style)
        val view = View.inflate(this, R.layout.dialog_select_reference_address, null)

        val rvSelectAddress: RecyclerView = view.findViewById(R.id.recycle_view)
        val iv_close: ImageView = view.findViewById(R.id.iv_close)
        // Cleared before refilling, so opening the dialog again does not duplicate entries.
        selectReferenceAddressList.clear()
        selectReferenceAddressList.add(ReferenceAddress(1, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(2, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(3, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(4, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(5, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(6, "一期-写字楼-A栋-1单元-0302"))
        selectReferenceAddressList.add(ReferenceAddress(7, "一期-写字楼-A栋-1单元-0302"))

        // Replaced on every call. A tap logs the item and closes the dialog without storing a
        // choice.
        selectReferenceAddressAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了：" + selectReferenceAddressAdapter.data.get(position))
            selectDialog.dismiss()
        }

        rvSelectAddress.layoutManager = LinearLayoutManager(this)
        rvSelectAddress.adapter = selectReferenceAddressAdapter
        selectReferenceAddressAdapter.setNewData(selectReferenceAddressList)

        iv_close.setOnClickListener {
            selectDialog.dismiss()
        }

        selectDialog.setCanceledOnTouchOutside(true)
        selectDialog.setCancelable(true)
        selectDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        selectDialog.setContentView(view)
        val dialogWindow = selectDialog.window!!
        // Anchored to the bottom, unlike the two confirmation-code dialogs, which are centered.
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        selectDialog.show()
    }

    /**
     * Sent by the person picker opened from reassign or dispatch. The update uses operationType as
     * those buttons left it.
     */
    @Receive("send_service_person_detail")
    fun send_service_person_detail(bean: PersonInChargeList) {
        this.servicePersonBean = bean
        this.servicePersonBean?.let {
            // The person's loginAcct is sent as serviceUphone.
            updateStatus(serviceUid = it.id, serviceUname = it.name, serviceUphone = it.loginAcct)
        }
    }
    /**
     * Closes this screen whenever a toAddValue event is emitted.
     */
    @Receive("toAddValue")
    fun toAddValue() {
       finish()
    }


    override fun getLayoutViewId(): Int {
        return R.layout.activity_lvyue_order_details
    }

    companion object {
        /**
         * Both overloads build the same intent. Callers holding an Activity resolve to this one,
         * and any other Context uses the next one.
         */
        fun go(mActivity: Activity, workOrderId: String) {
            val intent = Intent(mActivity, LvyueOrderDetailsActivity::class.java)
            intent.putExtra("workOrderId", workOrderId)
            mActivity.startActivity(intent)
        }

        fun go(mActivity: Context, workOrderId: String) {
            val intent = Intent(mActivity, LvyueOrderDetailsActivity::class.java)
            intent.putExtra("workOrderId", workOrderId)
            mActivity.startActivity(intent)
        }

    }
}
