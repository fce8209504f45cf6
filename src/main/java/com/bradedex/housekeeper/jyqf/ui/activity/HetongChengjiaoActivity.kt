/*
 * Records a completed contract for a reservation order and posts it as one JSON body. The
 * companion go stores the order id, customer name, goods name and up to two address objects as
 * extras, and initView reads them back under the same keys. Three fields are filled by callbacks
 * and read only at submit time: contractTime from the date picker, serviceType from the bottom
 * dialog and buyNum from the quantity view. Any field the user never touched is sent with its
 * default. On success the screen shows a toast, emits an Apollo event and finishes.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.OrderAddress
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.setupDefault
import com.lorsalix.apollo.core.Apollo
import kotlinx.android.synthetic.main.activity_hetong_chengjiao.*
import org.json.JSONObject

/**
 *  合同成交
 */
class HetongChengjiaoActivity : MTFBaseActivity() {

    override fun getLayoutViewId(): Int {
        return R.layout.activity_hetong_chengjiao
    }

    /**
     * Extras are read before the three header texts are set, so a missing string key shows the
     * empty default. A missing address extra makes the cast of null to a non-null type throw, and
     * the catch swallows it, leaving that field null.
     */
    override fun initView() {
        setTitle("合同成交")
        intent?.extras?.let {
            subscribeId = it.getString("subscribeId", "")
            orderUserName = it.getString("orderUserName", "")
            goodsName = it.getString("goodsName", "")
            try {
                orderAddress = it.getSerializable("orderAddress") as OrderAddress
            } catch (e: Exception) {
            }

            try {
                addressBean = it.getSerializable("addressBean") as AddressBean
            } catch (e: Exception) {
            }

        }

        tvOrderId.text = subscribeId
        tvKehu.text = orderUserName
        tvShangpin.text = goodsName

        // The quantity view is bounded to 0..10000 and starts at 0, matching buyNum's initial
        // value. Only onValueChange feeds buyNum; the plus and minus callbacks do nothing.
        pevChongzhiKaShuliang.setValueMin(0)
        pevChongzhiKaShuliang.setEditText(0)
        pevChongzhiKaShuliang.setValueMax(10000)
        pevChongzhiKaShuliang.setOnPlusClickListener(object : PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(count: Int) {
            }

            override fun onReduceClick(count: Int) {
            }

            override fun onValueChange(count: Int) {
                buyNum = count
            }
        })
    }

    override fun initOnclick() {
        tvChengjiaoShijian?.setOnClickListener {
            showTimePicker("请选择时间")
        }

        tvFwfs.setOnClickListener {
            showSelectTypeDialog()
        }

        // Checks run in the order amount, contract number, then date. The first failure shows its
        // toast and returns before any request is built. The remark may be empty.
        btnCommit.setOnClickListener {
            val etamount = findViewById<EditText>(R.id.etAmount).text.toString().trim()
            if (etamount.isEmpty()) {
                showToast("请输入成交金额")
                return@setOnClickListener
            }

            val etRemarkStr = findViewById<EditText>(R.id.etRemark).text.toString().trim()
            val htbh = findViewById<EditText>(R.id.etHtbh).text.toString().trim()
            if (htbh.isEmpty()) {
                showToast("请输入合同编号")
                return@setOnClickListener
            }

            if (contractTime.isEmpty()) {
                showToast("请选择成交时间")
                return@setOnClickListener
            }

            val params = JSONObject()
            params.put("offlinePayments", true)
            val orderAddressBean = JSONObject()
            // If both address objects were passed, the addressBean block runs second and
            // JSONObject.put replaces every key, so its values win. If neither was passed,
            // orderAddress is sent as an empty object.
            orderAddress?.let {
                orderAddressBean.put("address", it.address)
                orderAddressBean.put("cityId", it.cityId)
                orderAddressBean.put("cityName", it.cityName)
                orderAddressBean.put("districtId", it.districtId)
                orderAddressBean.put("districtName", it.districtName)
                orderAddressBean.put("id", it.id)
                orderAddressBean.put("provinceId", it.provinceId)
                orderAddressBean.put("provinceName", it.provinceName)
                orderAddressBean.put("userMobile", it.userMobile)
                orderAddressBean.put("userName", it.userName)
            }

            // AddressBean uses different field names, so each one is mapped onto the same keys,
            // for example areaId to districtId and telephone to userMobile.
            addressBean?.let {
                orderAddressBean.put("address", it.address)
                orderAddressBean.put("cityId", it.cityId)
                orderAddressBean.put("cityName", it.city)
                orderAddressBean.put("districtId", it.areaId)
                orderAddressBean.put("districtName", it.area)
                orderAddressBean.put("id", it.id)
                orderAddressBean.put("provinceId", it.provincesId)
                orderAddressBean.put("provinceName", it.provinces)
                orderAddressBean.put("userMobile", it.telephone)
                orderAddressBean.put("userName", it.customerName)
            }
            params.put("orderAddress", orderAddressBean)

            val orderContract = JSONObject()
            // The amount is sent as the trimmed text, not as a number. The watcher on etAmount
            // keeps it to at most two decimals.
            orderContract.put("amount", etamount)
            orderContract.put("buyNum", buyNum)
            orderContract.put("contractNumber", htbh)
            orderContract.put("contractTime", contractTime)
            // giveNum is fixed at 0, and subscribeType is 2 both here and at the top level of
            // params. serviceType is 2 unless the llAnciFuwu option was chosen in the dialog.
            orderContract.put("giveNum", 0)
            orderContract.put("serviceType",  serviceType)
            orderContract.put("subscribeType", 2)
            params.put("orderContract", orderContract)
            params.put("orderId", subscribeId)

            // The operator's identity comes from the stored login info, not from the intent.
            val operator = JSONObject()
            val userInfo = CommonlyUtils.getUserInfo(this)
            operator.put("operatorId", userInfo.userId)
            operator.put("operatorMobile", userInfo.mobile)
            operator.put("operatorName", userInfo.name)
            params.put("orderOperator", operator)

            val uploadParams = JSONObject()
            params.put("orderUpload4ApiDto", uploadParams)

            params.put("remark", etRemarkStr)
            params.put("subscribeType", 2)
            params.put("projectId", CommonlyUtils.getProjectIds(this@HetongChengjiaoActivity))
            // The request is bound to the activity lifecycle through provider. The sub block shows
            // the toast, then emits reservationOrderCompleteSuccess for any Apollo listeners, then
            // finishes the activity.
            dataProvider.zhengqi2Api.reservationOrderComplete(params.build())
                    .bindLife(provider)
                    .sub {
                        showToast("提交成功")
                        Apollo.emit("reservationOrderCompleteSuccess")
                        finish()
                    }
        }

        // For "12.345", index is 2 and len is 3, so the range index+3..index+4 removes the '5'.
        // That delete changes the Editable and fires afterTextChanged again, which now sees len 2
        // and stops. Longer input such as "12.3456" is trimmed one digit per callback until two
        // decimals remain. Text that starts with the dot (index 0) is left as is.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                val index = str.indexOf(".")
                if (index > 0) {//有小数点在中间
                    val len = str.length-index - 1
                    if (len > 2) {//最多保留两位小数，删除多出的一位
                        s?.delete(index + 3, index + 4)
                        return
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * timePicker is kept in a field so that the buttons wired inside customLayout can reach the
     * picker that build() returns.
     */
    var timePicker: TimePickerView? = null
    /**
     * Stays empty until a date is picked, and submit rejects an empty value.
     */
    var contractTime = ""
    /**
     * Builds a new picker on every call.
     */
    private fun showTimePicker(title: String) {
        // The type array enables only year, month and day. contractTime stores the picked Date in
        // the full timestamp pattern, while the label shows the DATE_FORMAT_1 form.
        timePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            contractTime = MyTimeUtils.getDateTimerToString(date.time, "yyyy-MM-dd HH:mm:ss")
            tvChengjiaoShijian?.text = MyTimeUtils.getDateTimerToString(date.time,
                    MyTimeUtils.DATE_FORMAT_1)
        }).setType(booleanArrayOf(true, true, true, false, false, false)).setupDefault()
                .setLayoutRes(R.layout.my_pickerview_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val submit = v.findViewById<Button>(R.id.btnOk)
                        val cancel = v.findViewById<Button>(R.id.btnCancel)
                        submit.visibility = View.VISIBLE
                        v.findViewById<View>(R.id.btnSubmit).visibility = View.GONE
                        submit.setOnClickListener {
                            // returnData passes the current wheel selection to the
                            // OnTimeSelectListener before the picker is dismissed.
                            timePicker?.returnData()
                            timePicker?.dismiss()
                        }
                        cancel.setOnClickListener { timePicker?.dismiss() }
                    }
                }).build()
        timePicker?.setTitleText(title)
        timePicker?.show(true)
    }


    /**
     * Defaults to 2, the same value the tvQita choice sets, so the "其他" choice is sent even if the
     * dialog is never opened.
     */
    var serviceType: Int = 2
    /**
     * Shows a bottom dialog with two choices. tvQita sets serviceType to 2 and hides the quantity
     * row, its divider and its tip. llAnciFuwu sets serviceType to 1 and shows them again. buyNum
     * is not reset when the row is hidden, so a quantity entered earlier is still sent.
     */
    fun showSelectTypeDialog() {
        // 创建自定义对话框dialog
        val dialog = Dialog(this, R.style.my_dialog_style)
        //获取布局资源
        val mdialogView = View.inflate(this, R.layout.dialog_select_fuwu_fangshi, null)
        mdialogView.findViewById<TextView>(R.id.tvQita).setOnClickListener {
            findViewById<TextView>(R.id.tvFwfs).text = "其他"
            serviceType = 2
            findViewById<View>(R.id.view_6).visibility = View.GONE
            findViewById<TextView>(R.id.tvCzslLab).visibility = View.GONE
            findViewById<PlusReduceEditView>(R.id.pevChongzhiKaShuliang).visibility = View.GONE
            findViewById<TextView>(R.id.tvFwfsTips).visibility = View.GONE
            dialog.dismiss()
        }
        mdialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        mdialogView.findViewById<LinearLayout>(R.id.llAnciFuwu)
                .setOnClickListener {
                    findViewById<TextView>(R.id.tvFwfs).text = "按次服务"
                    serviceType = 1
                    findViewById<View>(R.id.view_6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCzslLab).visibility = View.VISIBLE
                    findViewById<PlusReduceEditView>(R.id.pevChongzhiKaShuliang).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvFwfsTips).visibility = View.VISIBLE
                    dialog.dismiss()
                }
        dialog.setCanceledOnTouchOutside(true) //设置窗口外可点击取消
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置布局
        dialog.setContentView(mdialogView)
        // After setContentView, the dialog's own window is anchored to the bottom with its
        // animation and stretched to full width.
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM) //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.my_dialog_animation) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    override fun initData() {
    }


    companion object {
        /**
         * Both address extras are put even when null, and initView then leaves the matching field
         * null.
         */
        fun go(mActivity: Activity, subscribeId: String, orderUserName: String, goodsName: String,
               orderAddress: OrderAddress? = null,
               addressBean: AddressBean? = null) {
            val intent = Intent(mActivity, HetongChengjiaoActivity::class.java)
            intent.putExtra("subscribeId", subscribeId)
            intent.putExtra("orderUserName", orderUserName)
            intent.putExtra("goodsName", goodsName)
            intent.putExtra("orderAddress", orderAddress)
            intent.putExtra("addressBean", addressBean)
            mActivity.startActivity(intent)
        }
    }


    /**
     * Filled from the intent in initView and read only when the submit body is built.
     */
    var subscribeId = ""
    var orderUserName = ""
    var goodsName = ""
    var orderAddress: OrderAddress? = null
    var addressBean: AddressBean? = null

    /**
     * Mirrors the quantity view through onValueChange and stays 0 if the value is never changed.
     */
    var buyNum = 0
}
