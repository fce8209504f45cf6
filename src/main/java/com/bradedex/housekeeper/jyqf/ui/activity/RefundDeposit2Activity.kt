/*
 * Shows a service card's deposit-refund screen. Launch extras supply the card id and user fields.
 * Two requests then fill the card summary and store the deposit clear info. The user picks an
 * address on another screen, and submitting posts a JSON request built from that address, the user
 * fields and two fixed values. The outcome opens a result screen. initView must run before
 * initData, because both loads read serviceCardId. The screen closes after a successful submit or
 * when a toAddValue event arrives.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositClearInfoBean
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import kotlinx.android.synthetic.main.activity_refund_deposit2.*
import org.json.JSONObject

class RefundDeposit2Activity : MTFBaseActivity() {

    var bean: ServiceCardDepositClearInfoBean? = null
    var serviceCardData: ServiceCardData? = null
    var serviceCardId: String = ""
    var addressBean: AddressBean? = null
    /**
     * Sent unchanged in every submit; nothing in this class reassigns isClearWorkOrder or
     * workOrderSource.
     */
    var isClearWorkOrder: Int = 1
    var workOrderSource: Int = 2
    var uid: String = ""
    var userName: String = ""
    var mobile: String = ""

    override fun getLayoutViewId(): Int {
        return R.layout.activity_refund_deposit2
    }

    override fun initView() {
        setTitle("退还押金")

        intent?.extras?.let {
            // Missing extras fall back to empty strings, so the later requests go out with an
            // empty id instead of failing here.
            serviceCardId = it.getString("serviceCardId", "")
            uid = it.getString("uid", "")
            userName = it.getString("userName", "")
            mobile = it.getString("mobile", "")
        }
    }

    override fun initData() {
        tv_fwxm.text = CommonlyUtils.getProjectName(this)
        tv_fwfw.text = "当前服务范围为" + CommonlyUtils.getProjectName(this)

        getServiceCardDetail()
        getServiceCardDepositClearInfo()
    }

    override fun initOnclick() {
        tv_user_name.setOnClickListener {
            AddressSelectActivity.goForResult(this)
        }

        btn_commit.setOnClickListener {
            // This guard is what makes the addressBean!! reads in the JSON below hold.
            if (addressBean == null) {
                showMsg("请选择地址")
                return@setOnClickListener
            }
            val remark = et_remark.text.toString().trim()
            val json = JSONObject().apply {
                put("communityId", CommonlyUtils.getProjectIds(this@RefundDeposit2Activity))
                put("contactsAddress", addressBean!!.address)
                put("contactsName", addressBean!!.customerName)
                put("contactsPhone", addressBean!!.telephone)
                put("isClearWorkOrder", isClearWorkOrder)
                put("remark", remark)
                put("serviceCardId", serviceCardId)
                put("userId", uid)
                put("userName", userName)
                put("userPhone", mobile)
                put("workOrderSource", workOrderSource)
            }

            dataProvider.zhengqiApi.creareConventions(json.build())
                .bindLife(provider)
                .sub(
                    {
                        // The result screen, the event and finish happen only when the nested data
                        // is non-null; otherwise nothing happens and the screen stays open.
                        it.data?.data?.let { data ->
                            ReserveLvyueResultActivity.go(this@RefundDeposit2Activity, 1, 1, data.workOrderId)
                            // Emitted before finish so other Apollo subscribers can react to the
                            // booking.
                            Apollo.emit("tuihuan_yajin_yuyue_success")
                            finish()
                        }
                    },
                    {
                        // On failure the result screen gets 2 instead of 1 and the error's text,
                        // and this screen stays open so the user can retry.
                        ReserveLvyueResultActivity.go(this@RefundDeposit2Activity, 2, 1, "", it.toString())
                    }
                )
        }

        tv_user_name.setOnClickListener {
            AddressSelectActivity.goForResult(this)
        }
    }

    fun getServiceCardDepositClearInfo() {
        dataProvider.zhengqiApi.serviceCardDepositClearInfo(serviceCardId)
            .bindLife(provider)
            .sub({
                // A null payload keeps the previously stored bean.
                it.data?.let {
                    bean = it
                }
                bean
            }, dialog = dialog, activity = this)
    }

    fun getServiceCardDetail() {
        dataProvider.zhengqiApi.serviceCardInfo(serviceCardId)
            .bindLife(provider)
            .sub({
                lee("获取成功")
                it.data?.let {
                    serviceCardData = it
                }
                // Only the first serviceGoods entry is shown; each field is built by string
                // concatenation, e.g. deposit 20, depositBucket 1 and unit name u give "￥20/1u".
                serviceCardData?.apply {
                    tv_total_number.text = serviceGoods?.get(0)?.surplusNum.toString()
                    tv_unit_name_6.text = serviceGoods?.get(0)?.unitName.toString()
                    tv_name_phone.text = userName + " " + mobile
                    tv_desc.text = serviceGoods?.get(0)?.goodsName.toString()
                    tv_ysy.text = serviceGoods?.get(0)?.usedNum.toString() + serviceGoods?.get(0)?.unitName
                    tv_ycyj.text = "￥" + serviceGoods?.get(0)?.deposit + "/" + serviceGoods?.get(0)?.depositBucket.toString() +serviceGoods?.get(0)?.unitName
                    tv_ljkt.text = serviceGoods?.get(0)?.emptyBarrel.toString() + serviceGoods?.get(0)?.unitName
                    tv_jxz.text = serviceGoods?.get(0)?.inProgressNum.toString() + serviceGoods?.get(0)?.unitName
                }

            }, dialog = dialog, activity = this)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 111 and result code 222 is handled; any other result is
        // ignored.
        if (requestCode == 111 && resultCode == 222) {
            val address = data?.getSerializableExtra("select_address") as AddressBean
            addressBean = address
            lee("选择的地址是：" + addressBean)

            showAddress()


        }
    }

    /**
     * Returns early when no address has been chosen. Otherwise it shows name and phone on the
     * picker row, and joins province, city, area and address with no separators.
     */
    fun showAddress() {
        addressBean ?: return
        addressBean?.apply {
            tv_user_name.text = "$customerName $telephone"
            tv_fwdz_address.text = "$provinces$city$area$address"
        }
    }

    /**
     * Runs when Apollo delivers the toAddValue event and closes this screen.
     */
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }


    companion object {

        /**
         * Puts the four strings under the same keys that initView reads, so the keys on both sides
         * must stay in step.
         */
        fun go(mActivity: Activity, serviceCardId: String, uid: String, userName: String, mobile: String) {
            val mIntent = Intent(mActivity, RefundDeposit2Activity::class.java)
            mIntent.putExtra("serviceCardId", serviceCardId)
            mIntent.putExtra("uid", uid)
            mIntent.putExtra("userName", userName)
            mIntent.putExtra("mobile", mobile)
            mActivity.startActivity(mIntent)
        }
    }
}
