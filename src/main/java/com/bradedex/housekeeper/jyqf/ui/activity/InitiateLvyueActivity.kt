/*
 * Lets the user submit a fulfillment request against one service card. The activity reads the card
 * id and user details from its launch intent, and initData then fetches the card so that showData
 * can fill in the labels and cap the quantity counter. The address is picked in
 * AddressSelectActivity and comes back through onActivityResult into addressBean. The commit
 * button needs that address; it builds a JSON body from the address, the counter value and the
 * stored user info, then opens InitiateLvyueResultActivity with the outcome.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import kotlinx.android.synthetic.main.activity_initiate_lvyue.*
import org.json.JSONObject

class InitiateLvyueActivity : MTFBaseActivity() {

    companion object {
        /**
         * serviceCardId and uid default to empty strings, but userName and mobile must be given.
         * All four extras are read back in initView under the same keys.
         */
        fun go(mActivity: Activity, serviceCardId: String? = "",uid:String?="",userName: String,mobile: String) {
            val intent = Intent(mActivity, InitiateLvyueActivity::class.java)
            intent.putExtra("serviceCardId", serviceCardId)
            intent.putExtra("uid", uid)
            intent.putExtra("userName", userName)
            intent.putExtra("mobile", mobile)
            mActivity.startActivity(intent)
        }
    }

    var serviceCardId = ""
    var bean: ServiceCardData? = null
    var addressBean: AddressBean? = null
    var isClearWorkOrder = 0
    /**
     * Starts at 1 to match the counter's initial value and changes only through onValueChange. If
     * the user never touches the counter, the commit sends 1.
     */
    var subscribeUseCount = 1
    /**
     * Neither this nor isClearWorkOrder is changed in this class, so both are sent unchanged in
     * every commit.
     */
    var workOrderSource = 2
    var uid = ""
    var userName = ""
    var mobile = ""

    override fun initView() {
        setTitle("发起履约")
        // getString with a default yields an empty string for a missing key. If there is no extras
        // bundle at all, the field initialisers stay in place.
        intent?.extras?.let {
            this.serviceCardId = it.getString("serviceCardId","")
            uid = it.getString("uid","")
            userName = it.getString("userName","")
            mobile = it.getString("mobile","")
        }

        tv_fwxm.text = CommonlyUtils.getProjectName(this)
        tv_fwfw.text = "当前服务范围为${CommonlyUtils.getProjectName(this)}"
        // Only the minimum is known here. The maximum is set in showData once the card has loaded,
        // so until then the counter has no upper bound.
        pev_num.setValueMin(1)
        pev_num.setEditText(1)
        pev_num.setOnPlusClickListener(object :
            PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(value: Int) {

            }

            override fun onReduceClick(value: Int) {

            }

            override fun onValueChange(value: Int) {
                subscribeUseCount = value
            }
        })

    }

    override fun initOnclick() {
        btn_commit.setOnClickListener {
            // The local copy lets the mutable property smart-cast to non-null for the rest of the
            // lambda.
            val addressBean = addressBean
            if (addressBean == null) {
                showMsg("请选择地址")
                return@setOnClickListener
            }
            val remak = et_remark.text.toString().trim()
            val param = JSONObject()
            param.put("communityId",CommonlyUtils.getProjectIds(this))
            param.put("contactsAddress",addressBean.address)
            param.put("contactsAddress",addressBean.provinces+addressBean.city+addressBean.area+" "+addressBean.address)
            param.put("contactsName",addressBean.customerName)
            param.put("contactsPhone",addressBean.telephone)
            param.put("isClearWorkOrder",isClearWorkOrder)
            param.put("remark",remak)
            param.put("serviceCardId",serviceCardId)
            param.put("subscribeUseCount",subscribeUseCount)
            param.put("userId",CommonlyUtils.getUserInfo(this).userId)
            param.put("userName",CommonlyUtils.getUserInfo(this).name)
            param.put("userPhone",CommonlyUtils.getUserInfo(this).mobile)
            param.put("workOrderSource",workOrderSource)
            // On success, the result screen opens with 1 and workOrderId only when both nested
            // data levels are non-null; otherwise nothing happens. Any error opens it with 2 and
            // the error's text.
            dataProvider.zhengqiApi.creareConventions(param.build())
                .bindLife(provider)
                .sub({
                    it.data?.let {
                        it.data?.let {
                            InitiateLvyueResultActivity.go(this,1,it.workOrderId)
                        }
                    }
                },{
                    InitiateLvyueResultActivity.go(this,2,errorMsg = it.toString())
                })
        }

        tv_user_name.setOnClickListener {
            // The chosen address returns through onActivityResult.
            AddressSelectActivity.goForResult(this)
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_initiate_lvyue
    }

    override fun initData() {
        // Uses the id read from the intent, so an empty id is sent as-is. Only a success handler
        // is supplied, so a failed load leaves the labels unfilled.
        dataProvider.zhengqiApi.serviceCardInfo(serviceCardId)
            .bindLife(provider)
            .sub({
                lee("获取成功")
                it.data?.let {
                    bean = it
                    showData()
                }
            })
    }

    fun showData() {
        bean?.let { info ->
            val serviceGoodsBean = info.serviceGoods!![0]
            tv_total_number.text = serviceGoodsBean.surplusNum!!.toString()
            tv_name_phone.text = "${info.userName} ${info.mobile}"
            tv_unit_name_6.text = serviceGoodsBean.unitName.toString()
            tv_desc.text = serviceGoodsBean.goodsName.toString()
            tv_ysy.text = "${serviceGoodsBean.usedNum!!}${serviceGoodsBean.unitName}"
            tv_ycyj.text = "￥${serviceGoodsBean.deposit}/${serviceGoodsBean.depositBucket!!}${serviceGoodsBean.unitName}"
            tv_ljkt.text = "${serviceGoodsBean.emptyBarrel!!}${serviceGoodsBean.unitName}"
            tv_jxz.text = "${serviceGoodsBean.inProgressNum!!}${serviceGoodsBean.unitName}"
            // The surplus becomes the upper bound, so a surplus of 5 limits the counter to 1..5.
            pev_num.setValueMax(serviceGoodsBean.surplusNum)
            pev_num.setValueMin(1)
            // deposit rows are only shown for deposit type 1
            if (serviceGoodsBean.depositType != 1) {
                tvYcyjLab.visibility = View.GONE
                tv_ycyj.visibility = View.GONE
                tvLjktLab.visibility = View.GONE
                tv_ljkt.visibility = View.GONE
            }
            tv_jxz_label.visibility = View.GONE
            tv_jxz.visibility = View.GONE
        }

    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 111/222 request and result pair is handled; any other result keeps the
        // previously chosen address.
        if (requestCode == 111 && resultCode == 222) {
            val addressBean = data?.getSerializableExtra("select_address") as AddressBean
            this.addressBean = addressBean
            lee("选择的地址是：${addressBean}")
            showAddress()
        }
    }

    fun showAddress() {
        val addressBean = addressBean
        if (addressBean != null) {
            tv_user_name.text = "${addressBean.customerName} ${addressBean.telephone}"
            // The parts are joined with no separator here, while the commit body puts a space
            // before the street address.
            tv_fwdz_address.text = "${addressBean.provinces}${addressBean.city}${addressBean.area}${addressBean.address}"
        }
    }
    /**
     * Apollo event handler: receiving "toAddValue" closes this screen.
     */
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }
}
