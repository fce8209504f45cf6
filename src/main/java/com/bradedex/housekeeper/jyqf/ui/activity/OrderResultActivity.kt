/*
 * Shows the outcome of placing an order: a success screen with one of two panels, or a failure
 * screen, chosen from the extras that go() packs and initView() reads back under the same keys.
 * After the panels are shown, initData() loads the goods details into info and the order details
 * into bean over the network, and showInfo() then picks the tip text and panel for the goods type.
 * Sharing uses both loaded objects: bean must be present before a share record is saved, and info
 * must be present before the channel dialog opens. The home buttons, the back key and the title
 * back button all emit the same Apollo event, open AddValueServiceActivity and finish this screen.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.jyqf.bean.GoodsDetails
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.bean.Sku
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_order_result.*
import org.json.JSONObject
import www.bradedex.com.library.utils.BitmapUtil
import www.bradedex.com.library.utils.FileUtils
import www.bradedex.com.library.utils.ShareUtil

/**
 *  支付结果页
 * @property type Int       1：支付成功 2：支付失败
 * @property waterCardCount Int
 * @property giveNum Int
 * @property minimumNum Int
 * @property orderId String
 * @property errMsg String
 * @property productName String
 * @property goodsId String
 * @property unitName String
 * @property serviceCardId String
 * @property skuNum Int
 * @property workOrderCardId String
 * @property info GoodsDetails?
 * @property selectSku Sku?
 * @property bean OrderDetailBean?
 * @property orderType Int
 * @property buyNum Int
 */
class OrderResultActivity : MTFBaseActivity() {
    /**
     * Only 1 and 2 are handled by showView(); any other value leaves every result panel and button
     * hidden.
     */
    var type = 1//     1：支付成功 2：支付失败
    var waterCardCount = 0
    var giveNum = 0
    var minimumNum = 0
    var orderId: String = ""
    var goodsId: String = ""
    var productName: String = ""
    var errMsg: String = ""
    var unitName: String = ""
    var serviceCardId: String = ""
    var skuNum = 0
    var workOrderCardId: String = ""
    /**
     * Goods details loaded by initData(); null until that request returns data, and it decides
     * which channel dialog sharing can open.
     */
    var info: GoodsDetails? = null
    var selectSku: Sku? = null
    /**
     * Order details loaded by getOrderDetail(); sharing is refused while this is null.
     */
    var bean: OrderDetailBean? = null
    var orderType = 0
    var buyNum = 1
    /**
     * 1 selects the first success panel, whose buttons lead to the order and to
     * AddValueServiceActivity; any other value selects the second success panel with share and
     * order buttons.
     */
    private var isOnlinePayFinish = 0
    override fun initView() {
        setTitle("下单结果")

        // When extras exist, every field below is overwritten, so a missing int key gives 0, even
        // for buyNum, which starts at 1. A string key that is missing or holds null gives "",
        // which matters because go() can pass null for unitName, serviceCardId, errMsg and
        // productName.
        intent?.extras?.let {
            type = it.getInt("type")
            waterCardCount = it.getInt("waterCardCount")
            skuNum = it.getInt("skuNum")
            buyNum = it.getInt("buyNum")
            giveNum = it.getInt("giveNum")
            minimumNum = it.getInt("minimumNum")
            orderId = it.getString("orderId", "")
            errMsg = it.getString("errMsg", "")
            productName = it.getString("productName", "")
            isOnlinePayFinish = it.getInt("isOnlinePayFinish")
            goodsId = it.getString("goodsId", "")
            unitName = it.getString("unitName", "")
            serviceCardId = it.getString("serviceCardId", "")
            workOrderCardId = it.getString("workOrderCardId", "")
            // Read back as the Serializable Sku that go() stored; the cast yields null when no Sku
            // was passed.
            selectSku = it.getSerializable("selectSku") as Sku?
            orderType = it.getInt("orderType")

            "打印收到的参数：type= $type".lee()
            "打印收到的参数：waterCardCount $waterCardCount".lee()
            "打印收到的参数：orderId $orderId".lee()
            "打印收到的参数：productName $productName".lee()
            "打印收到的参数：unitName $unitName".lee()
            "打印收到的参数：serviceCardId $serviceCardId".lee()
            "打印收到的参数：orderType $orderType".lee()
            "打印收到的参数：isOnlinePayFinish $isOnlinePayFinish".lee()
        }


        // Runs after the extras are read, because the chosen panel depends on type and
        // isOnlinePayFinish.
        showView()


    }

    override fun initOnclick() {
        btn_to_home.setOnClickListener {
            Apollo.emit("orderResultSuccessToHome")
            AddValueServiceActivity.go(this)
            finish()
        }

        btn_to_zzff.setOnClickListener {
            Apollo.emit("orderResultSuccessToHome")
            AddValueServiceActivity.go(this)
            finish()
        }

        // Buy again only closes this screen, returning to whatever screen started it.
        btn_again_buy.setOnClickListener {
            finish()
        }

        btn_share.setOnClickListener {
            getShareData()
        }
        btn_to_order.setOnClickListener {
            OrderDetailsActivity.go(this, orderId)
            finish()
        }

        btn_copy.setOnClickListener {
            copyText(this, orderId)
        }
        btn_copy_1.setOnClickListener {
            copyText(this, orderId)
        }

        btn_cksk.setOnClickListener {
            WaterCardManageActivity.go(this)
            finish()
        }
    }

    /**
     * The system back key does the same as the home buttons rather than only popping this screen.
     */
    override fun onBackPressed() {
        Apollo.emit("orderResultSuccessToHome")
        AddValueServiceActivity.go(this)
        finish()
    }

    override fun onBackward(backwardView: View?) {
        Apollo.emit("orderResultSuccessToHome")
        AddValueServiceActivity.go(this)
        finish()
    }

    //点击分享
    fun getShareData() {
        // Needs bean, filled by getOrderDetail(). If bean is missing, the user is told to retry
        // and the order is fetched again, so a second tap can succeed. The share record posted
        // next carries the order id as jumpId and the current user and project taken from
        // CommonlyUtils.
        if (bean != null) {
            val jsonObject = JSONObject()
            jsonObject.put("jumpId", orderId)
            jsonObject.put("jumpPage", "")
            jsonObject.put("shareChannel", 1)
            jsonObject.put("sharePersonId", CommonlyUtils.getUserInfo(this).userId)
            jsonObject.put("sharePersonName", CommonlyUtils.getUserInfo(this).name)
            jsonObject.put("sharePersonPhone", CommonlyUtils.getUserInfo(this).mobile)
            jsonObject.put("shareWay", 1)
            jsonObject.put("photoSharing", 1)
            jsonObject.put("projectId", CommonlyUtils.getProjectIds(this))
            //                提交成功后单出窗口
            dataProvider.zhengqiApi.saveShareRecord(jsonObject.build())
                .bindLife(provider).sub({
                    "获取成功 ${it.data}".lee()
                    if (it.data != null) {
                        // A saved record alone does not open a dialog; the goods details must also
                        // be loaded.
                        if (info != null) {
                            val shareWxDialog = ShareOrderResultDialog(this, mContext, "")
                            shareWxDialog.setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                                override fun result(type: Int, path: String) {
                                    shareWxDialog.dismiss()
                                    if (type == 1) {//小程序
                                        // The mini-program card uses the record's account id and
                                        // path with the goods name and the first image in
                                        // imgUrlList.
                                        ShareProductDialog.sharePayMini(
                                            this@OrderResultActivity,
                                            it.data?.originalAccountId,
                                            it.data?.path,
                                            info!!.name,
                                            info!!.imgUrlList?.firstOrNull()
                                        )
                                    } else {//海报
                                        // Any channel other than 1 opens the poster, built from
                                        // the record's theMapSAddress and the loaded order bean.
                                        showShareHaibaoDialog(it.data!!.theMapSAddress)
                                    }
                                }
                            })
                            shareWxDialog.show()
                        } else {
                            // With no goods details yet, both requests are reloaded instead of
                            // showing a dialog, so the user must tap share again.
                            initData()
                        }
                    }
                }, dialog = dialog, activity = mActivity)
        } else {
            showMsg("正在准备数据，请稍后再重试")
            getOrderDetail()
        }
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail() {
        // Runs once from initData() and again from getShareData() whenever bean is still null.
        dataProvider.zhengqiApi.getOrderDetail(orderId).bindLife(provider).sub({
            "获取成功".lee()
            // When the response has no data, return@sub leaves bean as it was, so an earlier value
            // is kept.
            bean = it.data ?: return@sub
        }, dialog = dialog, activity = this)
    }

    /**
     * 获取服务卡详情
     */
    fun getServiceCardDetail() {
        // Skipped when no service card id was passed, so tv_total_number keeps the waterCardCount
        // that showView() wrote.
        if (serviceCardId.isNotEmpty()) {
            dataProvider.zhengqiApi.serviceCardInfo(serviceCardId).bindLife(provider).sub({
                "获取服务卡详情成功".lee()
                it.data?.run {
                    // Takes surplusNum from the first entry of serviceGoods and shows it as the
                    // total count.
                    tv_total_number.text = this.serviceGoods?.get(0)?.surplusNum!!.toString()
                }
            }, dialog = dialog, activity = this)
        }
    }


    override fun initData() {
        // Goods details are requested only when a goods id was passed; otherwise info stays null
        // and showInfo() is never called.
        if (goodsId.isNotEmpty()) {
            dataProvider.zhengqiApi.getGoodsDetails(goodsId)
                .bindLife(provider)
                .sub({
                    "获取成功".lee()
                    info = it.data
                    showInfo()

                }, dialog = dialog, activity = this)
        }
        // Always runs, whether or not there is a goods id, so sharing has an order bean to work
        // with.
        getOrderDetail()
    }

    fun showInfo() {
        if (info != null) {
            // Type 22 shows the order remark link and hides the service card panel; types 21 and
            // 23 do the reverse. Any other type leaves the layout as showView() set it.
            if (info?.type == 22) {
                tv_order_status_tips.text = "可告知用户已发起配送单"
                clFuwuka.visibility = View.GONE
                tvOrderRemark.visibility = View.VISIBLE
                tvOrderRemark.setOnClickListener {
                    // The fulfilment order id only arrives through go(); when it was left at its
                    // default of "", a toast is shown instead of opening the detail screen.
                    if (workOrderCardId.isNotEmpty()) {
                        LvyueOrderDetailsActivity.go(this, workOrderCardId)
                    } else {
                        showToast("履约工单ID为空")
                    }
                }
            } else if (info?.type == 21) {
                tv_order_status_tips.text = "可告知用户已获得服务卡"
                tvOrderRemark.visibility = View.GONE
                clFuwuka.visibility = View.VISIBLE
            } else if (info?.type == 23) {
                tv_order_status_tips.text = "可告知用户已获得服务卡"
                tvOrderRemark.visibility = View.GONE
                clFuwuka.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 显示分享的海报
     */
    fun showShareHaibaoDialog(theMapSAddress: String) {

        val dialog = ShareOrderResultHaiBaoDialog(this, theMapSAddress, bean, 2)
        dialog.setListener(object : ShareOrderResultHaiBaoDialog.MyShareClickListener {
            override fun result(type: Int, bitmap: Bitmap) {
                dialog.dismiss()
                if (type == 1) {//微信
                    ShareUtil.shareToWeChat(this@OrderResultActivity, 3, bitmap)
                } else {//保存 至相册
                    RxPermissions(this@OrderResultActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) //申请的权限
                        .subscribe {
                            if (it) {
                                val bl = BitmapUtil.saveBitmapToLocal(mContext, bitmap, FileUtils.getImgSavePath())
                                if (bl) {
                                    ToastUtil.toast(mContext, "保存图片成功")

                                } else {
                                    ToastUtil.toast(mContext, "保存失败")
                                }
                            } else {
                                ToastUtil.toast(mContext, "请授予存储权限后再试")
                            }
                        }
                }
            }
        })
        dialog.show()

    }

    //先隐藏所有控件，再按结果显示
    fun showView() {
        // Everything is hidden first so that only the panel and buttons for the current result are
        // visible afterwards.
        cl_order_result_1.visibility = View.GONE
        cl_order_result_2.visibility = View.GONE
        cl_order_result_3.visibility = View.GONE
        btn_again_buy.visibility = View.GONE
        btn_to_home.visibility = View.GONE
        btn_share.visibility = View.GONE
        btn_to_order.visibility = View.GONE
        btn_to_zzff.visibility = View.GONE
        if (type == 1) {//如果订单成功，正常显示布局
            tv_order_status.text = "下单成功"
            iv_pay_status.setImageResource(R.mipmap.ic_pay_success)
            // For example, type 1 with isOnlinePayFinish 1 shows panel 1 with the order id,
            // waterCardCount, the project name, productName and unitName. Type 1 with 0 shows only
            // the order id in panel 2, and adds a share button.
            if (isOnlinePayFinish == 1) {
                "isOnlinePayFinish==1 走这里".lee()
                cl_order_result_1.visibility = View.VISIBLE
                tv_order_id.text = orderId
                tv_total_number.text = waterCardCount.toString()
                tv_shuika_address.text = "${CommonlyUtils.getProjectName(this)}"
                tv_product_name.text = productName
                tv_unit_name_9.text = unitName
                btn_to_order.visibility = View.VISIBLE
                btn_to_zzff.visibility = View.VISIBLE
            } else {
                "isOnlinePayFinish==0 走这里".lee()
                cl_order_result_2.visibility = View.VISIBLE
                tv_order_id_2.text = orderId
                btn_share.visibility = View.VISIBLE
                btn_to_order.visibility = View.VISIBLE
            }
        } else if (type == 2) {//如果订单失败，提示信息
            cl_order_result_3.visibility = View.VISIBLE
            tv_order_status_3.text = "下单失败"
            tv_order_status_tips_3.text = errMsg
            iv_pay_status.setImageResource(R.mipmap.ic_pay_fail)
            btn_again_buy.visibility = View.VISIBLE
            btn_to_home.visibility = View.VISIBLE
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_order_result
    }

    companion object {
        /**
         * Each extra key here must match the key read in initView(). Nullable strings may be
         * stored as null and are read back as "". The defaults for errMsg, waterCardCount,
         * productName, selectSku, workOrderCardId and orderType let callers omit them.
         */
        fun go(
            mActivity: Activity,
            type: Int,
            skuNum: Int,
            buyNum: Int,
            giveNum: Int,
            minimumNum: Int,
            orderId: String,
            goodsId: String,
            unitName: String?,
            serviceCardId: String?,
            errMsg: String? = "",
            isOnlinePayFinish: Int,
            waterCardCount: Int? = 0,
            productName: String? = "",
            selectSku: Sku? = null,
            workOrderCardId: String = "",
            orderType: Int? = 0
        ) {
            Intent(mActivity, OrderResultActivity::class.java).apply {
                putExtra("type", type)
                putExtra("orderId", orderId)
                putExtra("goodsId", goodsId)
                putExtra("unitName", unitName)
                putExtra("serviceCardId", serviceCardId)
                putExtra("errMsg", errMsg)
                putExtra("waterCardCount", waterCardCount)
                putExtra("productName", productName)
                putExtra("isOnlinePayFinish", isOnlinePayFinish)
                putExtra("skuNum", skuNum)
                putExtra("buyNum", buyNum)
                putExtra("giveNum", giveNum)
                putExtra("minimumNum", minimumNum)
                putExtra("selectSku", selectSku)
                putExtra("workOrderCardId", workOrderCardId)
                putExtra("orderType", orderType)

                // Only starts the screen; the calling activity is not finished here.
                mActivity.startActivity(this)
            }
        }
    }
}
