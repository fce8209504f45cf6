/*
 * Shows one order's details, loaded by the id passed in the launching Intent, and lets staff act
 * on the order. initView reads the id and wires the payment-proof image grid. initData fetches the
 * order and hands it to showData, which hides the shared panels and then shows only what fits the
 * orderStatus, payment way, deposit and share data. onResume calls initData, so the screen is
 * fetched again on every return to it. Button handlers read the cached bean, while cancel, share
 * and address changes post JSON built from the current user and then reload or close the screen.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ZhifuPingzhengAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.utils.code_order_cancel_order
import com.bradedex.housekeeper.jyqf.utils.code_order_fenxiang_yonghu_queren
import com.bradedex.housekeeper.jyqf.utils.code_order_line_pay_quereen
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.utils.getDouble2Xs
import com.bradedex.housekeeper.jyqf.utils.setDeleteLine
import com.bradedex.housekeeper.jyqf.utils.toPhone
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.ImageLoader
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import org.json.JSONObject

/**
 * 订单详情
 */
class OrderDetailsActivity : MTFBaseActivity() {
    /**
     * Supplies the content layout to MTFBaseActivity, so every findViewById below looks up views
     * inside activity_order_details.
     */
    override fun getLayoutViewId(): Int {
        return R.layout.activity_order_details
    }

    /**
     * Both launch helpers put the id under the "orderId" extra, which is the key initView reads
     * back; the only difference is the receiver type used to start the activity.
     */
    companion object {
        fun go(mActivity: Activity, orderId: String) {
            val intent = Intent(mActivity, OrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            mActivity.startActivity(intent)
        }

        fun go(mActivity: Context, orderId: String) {
            val intent = Intent(mActivity, OrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            mActivity.startActivity(intent)
        }
    }

    /**
     * Stays empty when no id extra arrives; initData, calcelOrder, getShareData,
     * updateOrderAddress and both copy actions all send or copy this field and not any id held in
     * bean.
     */
    var orderId: String = ""
    /**
     * Most recent order detail from the server, null until the first successful load; click
     * handlers wrap their work in bean?.apply, so taps made before that load do nothing.
     */
    var bean: OrderDetailBean? = null


    /**
     * Runs the one-time setup: reads the order id and binds the payment-proof grid. initData
     * depends on orderId having been filled here first.
     */
    override fun initView() {
        setTitle("订单详情")
        val intent: Intent? = intent
        if (intent != null) {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                // The "" default covers a bundle that lacks the key, so orderId is never null.
                orderId = bundle.getString("orderId", "")
                lee("收到的订单ID=" + orderId)
            }
        }

        // A tap on a payment-proof thumbnail opens the XPopup image viewer over the adapter's full
        // URL list, starting at the tapped index; no source view is passed and the update callback
        // is empty.
        zfpzAdapter.setOnItemClickListener { adapter, view, position ->
            val loader = ImageLoader()
            XPopup.Builder(this)
                .asImageViewer(null, position, zfpzAdapter.data, OnSrcViewUpdateListener { _, _ -> }, loader)
                .show()
        }
        // Uses a three-column grid; the ?. skips this setup when the layout has no such
        // RecyclerView.
        findViewById<RecyclerView>(R.id.recycler_view_zfpz)?.apply {
            layoutManager = GridLayoutManager(this@OrderDetailsActivity, 3)
            adapter = zfpzAdapter
        }
    }

    public override fun initData() {
        // Requests the order by orderId, wrapped with bindLife and provider. Only a success
        // handler is given. A response with null data keeps the previous bean, and showData runs
        // either way, so the last loaded order is drawn again.
        bindLife(dataProvider.zhengqiApi.getOrderDetail(orderId), provider).sub({
            lee("获取成功")
            if (it.data != null) {
                bean = it.data
            }
            showData()
        })
    }

    /**
     * Renders bean in fixed stages: a visibility reset, a status switch for the header and
     * buttons, the common fields, then status-driven rows for the user, payment, share, proof,
     * cancel, address and evaluation. Does nothing while bean is null.
     */
    fun showData() {
        bean?.apply {
            // Hides the status-dependent panels and buttons first, because onResume calls showData
            // on every load; without this a panel or button shown for an earlier status would stay
            // visible after the status changes.
            findViewById<TextView>(R.id.tv_fkxx_no).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_fkxx_yes).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility = View.GONE
            findViewById<TextView>(R.id.tv_xuzhifu_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_xuzhifu).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_quxiaoxinxi).visibility = View.GONE

            findViewById<ShapeTextButton>(R.id.btn_chakan_shuika).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_chakan_luyuedan).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_fenxiang_yonghu_queren).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_xianxia_zhifu_queren).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_tuikuan).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btn_cancel_order).visibility = View.GONE

            findViewById<ShapeTextButton>(R.id.btn_pingjia_xiangqing).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnChakanPeisong).visibility = View.GONE
            //订单状态 1待付款 2已付款 3已完成 4已取消 8待确认 10待收货
            when (orderStatus) {
                // Pending payment shows the bottom bar. The cancel and offline-payment-confirm
                // buttons each appear only when getAddValueQuanxian grants their own code, so the
                // bar can show with neither button.
                1 -> {//1 待付款
                    findViewById<TextView>(R.id.tv_order_status).text = "等待支付"
                    findViewById<TextView>(R.id.tv_order_status_tips).text = "可让用户选择线上支付或线下对公转账支付"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_2
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(R.mipmap.ic_order_detail_top_status_1)

                    findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                        View.VISIBLE
                    if (getAddValueQuanxian(this@OrderDetailsActivity, code_order_cancel_order)) {
                        findViewById<ShapeTextButton>(R.id.btn_cancel_order).visibility =
                            View.VISIBLE
                    }
                    if (getAddValueQuanxian(
                            this@OrderDetailsActivity,
                            code_order_line_pay_quereen
                        )
                    ) {
                        findViewById<ShapeTextButton>(R.id.btn_xianxia_zhifu_queren).visibility =
                            View.VISIBLE
                    }
                }
                // Paid shows the bottom bar with the card button and the paid block
                // layout_fkxx_yes; the matching payment rows are filled further down in the
                // payment-info switch.
                2 -> {//已付款
                    findViewById<TextView>(R.id.tv_order_status).text = "已付款"
                    findViewById<TextView>(R.id.tv_order_status_tips).text = "可至服务卡或履约工单查看服务完成情况"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_3
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(R.mipmap.ic_order_detail_top_status_2)
                    findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                        View.VISIBLE
                    findViewById<ShapeTextButton>(R.id.btn_chakan_shuika).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_fkxx_yes).visibility = View.VISIBLE

                }
                // Completed always shows layout_fkxx_yes. The bottom bar and btnChakanPeisong
                // appear only when goodsType is 22.
                3 -> {//交易完成
                    findViewById<TextView>(R.id.tv_order_status).text = "已完成"
                    findViewById<TextView>(R.id.tv_order_status_tips).text =
                        "当前订单的服务卡已使用完成或履约工单已服务完成"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_4
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(R.mipmap.ic_order_detail_top_status_3)
                    findViewById<ConstraintLayout>(R.id.layout_fkxx_yes).visibility = View.VISIBLE
                    if (orderGoodsDeliveryInfo.goodsType == 22) {
                        findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                            View.VISIBLE
                        findViewById<ShapeTextButton>(R.id.btnChakanPeisong).visibility =
                            View.VISIBLE
                        // The listener is attached again on every render and uses this bean's
                        // renewNo, passing "" when it is null.
                        findViewById<ShapeTextButton>(R.id.btnChakanPeisong).setOnClickListener {
                            WaterCardDetailActivity.go(
                                this@OrderDetailsActivity,
                                renewNo ?: ""
                            )
                        }
                    }

                }
                // Cancelled clears the tips text, hides layout_fukuan_xinxi and shows
                // layout_quxiaoxinxi; the cancel rows themselves are filled only by the
                // canceledInfo check near the end.
                4 -> {//已取消
                    findViewById<TextView>(R.id.tv_order_status).text = "已取消"
                    findViewById<TextView>(R.id.tv_order_status_tips).text = ""
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_5
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(
                        R.mipmap.ic_order_detail_top_status_5
                    )
                    findViewById<ConstraintLayout>(R.id.layout_fukuan_xinxi).visibility =
                        View.GONE
                    findViewById<ConstraintLayout>(R.id.layout_quxiaoxinxi).visibility =
                        View.VISIBLE
                }
                // Status 6 only reveals layout_fkxx_yes; the header text, background and icon are
                // not set in this branch.
                6 -> {
                    findViewById<ConstraintLayout>(R.id.layout_fkxx_yes).visibility = View.VISIBLE

                }
                // Waiting-for-confirmation shows the amount-due label and value (filled from
                // totalPriceAmount below) and the bottom bar; the share-for-confirmation button
                // still needs its getAddValueQuanxian grant.
                8 -> {//8待确认
                    findViewById<TextView>(R.id.tv_order_status).text = "等待确认"
                    findViewById<TextView>(R.id.tv_order_status_tips).text = "请及时把订单分享给客户确认"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_1
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(R.mipmap.ic_order_detail_top_status_1)
                    findViewById<TextView>(R.id.tv_xuzhifu_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_xuzhifu).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                        View.VISIBLE

                    if (getAddValueQuanxian(
                            this@OrderDetailsActivity,
                            code_order_fenxiang_yonghu_queren
                        )
                    ) {
                        findViewById<ShapeTextButton>(R.id.btn_fenxiang_yonghu_queren).visibility =
                            View.VISIBLE
                    }
                }
                // Awaiting receipt uses the same header art as paid and always shows
                // layout_fkxx_yes.
                10 -> {//待收货
                    findViewById<TextView>(R.id.tv_order_status).text = "待收货"
                    findViewById<TextView>(R.id.tv_order_status_tips).text =
                        "可至履约工单查看配送完成情况"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top).setBackgroundResource(
                        R.mipmap.bg_order_detail_top_3
                    )
                    findViewById<ImageView>(R.id.iv_order_status).setImageResource(R.mipmap.ic_order_detail_top_status_2)

                    //待收货显示 “查看配送”按钮
                    findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_fkxx_yes).visibility = View.VISIBLE
                    // Only goodsType 22 gets the btnChakanPeisong button here; other goods types
                    // leave an empty bottom bar visible.
                    if (orderGoodsDeliveryInfo.goodsType == 22) {
                        findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                            View.VISIBLE
                        findViewById<ShapeTextButton>(R.id.btnChakanPeisong).visibility =
                            View.VISIBLE

                        findViewById<ShapeTextButton>(R.id.btnChakanPeisong).setOnClickListener {
                            WaterCardDetailActivity.go(
                                this@OrderDetailsActivity,
                                renewNo ?: ""
                            )
                        }
                    }
                }

            }
            // From here on the fields are filled for every status, whatever the switch above did.
            findViewById<TextView>(R.id.tv_local_address).text =
                CommonlyUtils.getProjectName(this@OrderDetailsActivity)
            // The name and mobile go on one line separated by a space; a null value is printed
            // through the string template as "null".
            findViewById<TextView>(R.id.tv_username).text =
                "${orderAddress.userName} ${orderAddress.userMobile}"
            findViewById<TextView>(R.id.tv_address).text = "${orderAddress.address}"
            // Glide loads goodsUrl asynchronously into the product image, tied to this activity's
            // lifecycle.
            Glide.with(this@OrderDetailsActivity)
                .load(orderGoodsDeliveryInfo.goodsUrl)
                .into(findViewById<ImageView>(R.id.iv_product_pic))
            findViewById<TextView>(R.id.tv_product_name).text =
                orderGoodsDeliveryInfo.goodsName.toString()
            // Hides the remark block when remark is null or "", so an empty remark leaves no blank
            // row.
            if (remark.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.layout_remark).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.layout_remark).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_remark).text = "${remark}"
            }
            // depositType 1 shows every deposit row. Any other value hides them, and also hides
            // line_2, tvZjyjktslLab and tv_zjyjktsl, which the depositType 1 branch never touches.
            if (cashPledge4ApiVo?.depositType == 1) {
                findViewById<TextView>(R.id.product_yajin_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.product_yajin).visibility = View.VISIBLE
                findViewById<TextView>(R.id.product_yajin).text = "${cashPledge4ApiVo.depositTotal}"
                findViewById<TextView>(R.id.tv_xiadandeshuika_2_yajin_tips).visibility =
                    View.VISIBLE

                findViewById<LinearLayout>(R.id.ll_xiadandeshuika_2_yajin).visibility = View.VISIBLE
                findViewById<View>(R.id.view_xiadandeshuika_line_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvYjnyjLab).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_yjnyj).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_line_price).visibility = View.VISIBLE
            } else {//押金
                findViewById<TextView>(R.id.product_yajin_label).visibility = View.GONE
                findViewById<TextView>(R.id.product_yajin).visibility = View.GONE

                findViewById<TextView>(R.id.tv_xiadandeshuika_2_yajin_tips).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_xiadandeshuika_2_yajin).visibility = View.GONE

                findViewById<View>(R.id.view_xiadandeshuika_line_1).visibility = View.GONE
                findViewById<TextView>(R.id.tvYjnyjLab).visibility = View.GONE
                findViewById<TextView>(R.id.tv_yjnyj).visibility = View.GONE
                findViewById<TextView>(R.id.tv_line_price).visibility = View.GONE

                findViewById<View>(R.id.line_2).visibility = View.GONE
                findViewById<TextView>(R.id.tvZjyjktslLab).visibility = View.GONE
                findViewById<TextView>(R.id.tv_zjyjktsl).visibility = View.GONE

            }

            // getDouble2Xs formats goodsAmount for display after the ¥ sign; the same helper is
            // used for every money field below.
            goodsSkuDetail?.let {
                findViewById<TextView>(R.id.tv_product_total).text =
                    "¥${getDouble2Xs(it.goodsAmount)}"
            }



            findViewById<TextView>(R.id.tv_shifukuan).text = "¥${getDouble2Xs(payAmount)}"
            // Only payWayType "1" counts as online payment. Any other value, null included, is
            // shown as offline.
            findViewById<TextView>(R.id.tv_zffs).text = if (payWayType == "1") {
                "线上支付"
            } else {
                "线下支付"
            }
            // A null payTime shows as blank instead of "null".
            findViewById<TextView>(R.id.tv_fukuan_shijian).text = payTime?:""
            findViewById<TextView>(R.id.tv_qrgzry).text = "$confirmPersonName $confirmPersonPhone"
            findViewById<TextView>(R.id.tv_qrfksj).text = "${confirmDate}"
            findViewById<TextView>(R.id.tv_xuzhifu).text =
                "¥${getDouble2Xs(totalPriceAmount)}"
            // setDeleteLine is applied to tv_line_price before its text is set; the text is filled
            // in the branches just below.
            findViewById<TextView>(R.id.tv_line_price).setDeleteLine()
            findViewById<TextView>(R.id.tv_unit_name).text = unitName?:""
            findViewById<TextView>(R.id.tv_shuika_product_name).text =
                orderGoodsDeliveryInfo.goodsName.toString()
            // When a SKU is present, price, combo name and quantities come from it; otherwise the
            // goods price is shown with a blank line price and a fixed "x1".
            if (goodsSkuDetail != null) {
                val yuanjia = goodsSkuDetail.linePrice
                val xianjia = goodsSkuDetail.salesPrice
                findViewById<TextView>(R.id.tv_product_price).text =
                    "¥${getDouble2Xs(xianjia)}"
                findViewById<TextView>(R.id.tv_line_price).text = "¥${getDouble2Xs(yuanjia)}"
                findViewById<TextView>(R.id.tv_product_description).text = goodsSkuDetail.comboName?:""
                findViewById<TextView>(R.id.tv_product_number).text =
                    "x" + goodsSkuDetail.mealsNumber
                val count: Int = goodsSkuDetail.mealsNumber
                // Counts are per-package amounts times the package count. With mealsNumber 2,
                // goodsNumber 10, goodsGivingNumber 1 and unit "U", this shows "购买20U+赠送2U"; with
                // goodsGivingNumber 0 it shows only "购买20U".
                findViewById<TextView>(R.id.tv_total_number_detail).text =
                    if (goodsSkuDetail.goodsGivingNumber > 0) {
                        "购买" + count * goodsSkuDetail.goodsNumber + (unitName ?: "") + ("+赠送" + goodsSkuDetail.goodsGivingNumber * count + (unitName ?: ""))
                    } else {
                        "购买" + count * goodsSkuDetail.goodsNumber + (unitName ?: "")
                    }
                // Bought plus free items. The example above gives 2×10 + 2×1 = 22, shown as "22".
                findViewById<TextView>(R.id.tv_total_number).text =
                    "" + (count * goodsSkuDetail.goodsNumber + count * goodsSkuDetail.goodsGivingNumber)
            } else {
                // Fallback when there is no SKU: only the delivery-info goods price is shown.
                findViewById<TextView>(R.id.tv_product_price).text =
                    "¥${getDouble2Xs(orderGoodsDeliveryInfo.goodsPrice)}"
                findViewById<TextView>(R.id.tv_line_price).text =
                    ""
                findViewById<TextView>(R.id.tv_product_description).text = ""
                findViewById<TextView>(R.id.tv_product_number).text = "x1"
            }
            // Fills the deposit texts whenever cashPledge4ApiVo exists, even when depositType left
            // those rows hidden. A null deposit is formatted as "0".
            if (cashPledge4ApiVo != null) {
                //押金
                findViewById<TextView>(R.id.tv_xiadandeshuika_2_yajin).text =
                    getDouble2Xs(cashPledge4ApiVo.deposit ?: "0").toString()
                // The unit suffix is read from this activity's bean rather than the receiver,
                // giving for example "元/U", or "元/" when unitName is null.
                findViewById<TextView>(R.id.tv_unit_name_4).text = "元/${this@OrderDetailsActivity.bean!!.unitName?:""}"

                //总押金(押金金额）- （空桶数）
                findViewById<TextView>(R.id.tv_yjnyj).text =
                    "¥${getDouble2Xs(cashPledge4ApiVo.sumDepositTotal)} (${cashPledge4ApiVo.emptyBarrel}${this@OrderDetailsActivity.bean!!.unitName?:""})"

                findViewById<TextView>(R.id.tv_zjyjktsl).text =
                    cashPledge4ApiVo.depositBucket.toString()
            }

            //订单号
            findViewById<TextView>(R.id.tv_order_code).setText(orderId.toString())
            //复制
            findViewById<TextView>(R.id.tv_order_code).setOnClickListener {
                // Copies the activity's orderId, the same value shown in tv_order_code.
                copyText(this@OrderDetailsActivity, orderId)
            }
            findViewById<TextView>(R.id.tv_order_create_time).text = "${orderTime}"
            //下单用户电话
            when (orderStatus) {
                // Statuses 1, 2 and 4 show the ordering user's contact and the order time.
                // Statuses 3 and 10 also show a finish time. Other statuses set neither here.
                1, 2, 4 -> {
                    findViewById<TextView>(R.id.tv_order_user_phone_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_user_phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_xiadan_time_label).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_xiadan_time).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_user_phone).text =
                        "$orderUserName $orderUserPhone"
                    findViewById<TextView>(R.id.tv_order_xiadan_time).text = "${orderTime}"
                }
                3, 10 -> {
                    findViewById<TextView>(R.id.tv_order_user_phone_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_user_phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_xiadan_time_label).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_xiadan_time).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.tv_order_user_phone).text =
                        "$orderUserName $orderUserPhone"
                    findViewById<TextView>(R.id.tv_order_xiadan_time).text = "${orderTime}"

                    findViewById<TextView>(R.id.tv_order_finish_time_label).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_finish_time).visibility = View.VISIBLE
                    // The finish time is filled from payTime, so a null payTime is printed as
                    // "null".
                    findViewById<TextView>(R.id.tv_order_finish_time).text = "${payTime}"

                }
            }
            //付款信息
            when (orderStatus) {
                // Statuses 1 and 8 only show the no-payment notice. Statuses 2, 3 and 10 show the
                // payment rows. Other statuses show neither.
                1 -> {
                    findViewById<TextView>(R.id.tv_fkxx_no).visibility = View.VISIBLE

                }
                10, 2, 3 -> {
                    findViewById<TextView>(R.id.tv_yydh_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_zffs).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_fukuan_shijian_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_fukuan_shijian).visibility = View.VISIBLE
                    // Offline payment ("2") shows who confirmed it and when, and hides the
                    // transaction-number rows. Any other payWayType shows the transaction number,
                    // blank when it is null.
                    if (payWayType == "2") {//线下
                        findViewById<TextView>(R.id.tv_qrgzry_label).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_qrgzry).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_qrfksj_label).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_qrfksj).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tv_yysj_label).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_zfjyh).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_yysj_label).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_zfjyh).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_zfjyh).text = transactionNo?:""
                    }
                }
                8 -> {
                    findViewById<TextView>(R.id.tv_fkxx_no).visibility = View.VISIBLE
                }


            }

            //分享方式
            if (shareInfo != null && (!shareInfo.shareTime.isNullOrEmpty()) && (!shareInfo.sharePersonPhone.isNullOrEmpty())
            ) {
                // Share details are shown only when shareInfo has both a share time and a sharer
                // phone; otherwise tv_fxfs_no shows "无".
                findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_fxfs_no).text = ""
                // shareWay "1" and "2" map to fixed labels. Any other value is printed as is, and
                // a null shareWay becomes "null".
                findViewById<TextView>(R.id.tv_order_share_fangshi).text = if ("1".equals(
                        shareInfo.shareWay
                    )
                ) {
                    "分享订单"
                } else if ("2".equals(shareInfo.shareWay)) {
                    "分享商品"
                } else {
                    shareInfo.shareWay.toString()
                }
                // shareChannel 1 and 2 map to app-specific labels. Any other number is printed as
                // its digits.
                findViewById<TextView>(R.id.tv_order_share_qudao).text =
                    if (shareInfo.shareChannel == 1) {
                        "大管家APP"
                    } else if (shareInfo.shareChannel == 2) {
                        "星河商务小程序"
                    } else {
                        shareInfo.shareChannel.toString()
                    }
                findViewById<TextView>(R.id.tv_order_share_user).text =
                    "${shareInfo.sharePerson ?: ""} ${shareInfo.sharePersonPhone ?: ""}"
                findViewById<TextView>(R.id.tv_order_share_time).text = "${shareInfo.shareTime}"

            } else {
                findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.GONE
                findViewById<TextView>(R.id.tv_fxfs_no).text = "无"
            }

            //支付凭证
            if (orderStatus == 2 || orderStatus == 3 || orderStatus == 10) {
                // Payment proofs are shown only for offline payments whose first URL is non-empty.
                // For example, ["", "b"] hides the grid even though a second URL exists.
                if (payWayType == "2" && imageUrls != null) {
                    if (imageUrls.size > 0 && !imageUrls[0].isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_zfpz_label).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.recycler_view_zfpz).visibility =
                            View.VISIBLE
                        if (imageUrls != null) {
                            // Replaces the adapter data; the image viewer opened from initView
                            // reads this same list.
                            zfpzAdapter.setNewData(imageUrls)
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_zfpz_label).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.recycler_view_zfpz).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_zfpz_label).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recycler_view_zfpz).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tv_zfpz_label).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recycler_view_zfpz).visibility = View.GONE
            }

            //取消信息
            if (canceledInfo != null && !canceledInfo.time.isNullOrEmpty()) {
                // Cancel details need a non-empty time. Channel 1 gets the first label, and every
                // other channel value gets the second.
                findViewById<ConstraintLayout>(R.id.layout_quxiaoxinxi).visibility = View.VISIBLE
                canceledInfo?.let {
                    findViewById<TextView>(R.id.tv_qxqd).text =
                        if (it.channel == 1) "大管家APP" else "星河商务小程序"
                    findViewById<TextView>(R.id.tv_qxr).text = "${it.personName} ${it.personMobile}"
                    findViewById<TextView>(R.id.tv_qxsj).text = "${it.time}"

                }
            } else {
                findViewById<ConstraintLayout>(R.id.layout_quxiaoxinxi).visibility = View.GONE
            }

            //地址定义是否可以编辑
            if (orderStatus == 8 || orderStatus == 1 || orderStatus == 2) {
                // Shows the edit arrow for statuses 8, 1 and 2, the same statuses the
                // layout_address click handler accepts.
                findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
            }
            //商品类型为22时不显示下单得卡区域
            if (orderGoodsDeliveryInfo != null && orderGoodsDeliveryInfo.goodsType == 22) {
                // This only hides the section. Nothing in showData makes clXiadanDeshika visible
                // again.
                findViewById<ConstraintLayout>(R.id.clXiadanDeshika).visibility = View.GONE
            }

            //评价入口
            if ((orderStatus == 3 || orderStatus == 10) && evaluateRecord != null && evaluateRecord.id > 0) {
                // The evaluation button needs status 3 or 10 and an evaluateRecord with a positive
                // id; it also forces the bottom bar visible.
                findViewById<ConstraintLayout>(R.id.layout_status_bottom).visibility =
                    View.VISIBLE
                findViewById<ShapeTextButton>(R.id.btn_pingjia_xiangqing).visibility =
                    View.VISIBLE
            }

            // Opens the product page with the SKU mallId and the goodsId, both converted to Long.
            findViewById<ConstraintLayout>(R.id.clProdectDetail).setOnClickListener {
                ProductDetailActivity.go(this@OrderDetailsActivity, orderGoodsDeliveryInfo.goodsSpuId)

            }
        }
    }

    /**
     * Binds the static buttons once. Most handlers read bean when tapped, so they act on whichever
     * order detail was loaded last.
     */
    override fun initOnclick() {
        // Saves a share record through getShareData.
        findViewById<ShapeTextButton>(R.id.btn_fenxiang_yonghu_queren).setOnClickListener {
            //分享用户确认
            getShareData()
        }
        //1待付款状态 取消订单
        findViewById<ShapeTextButton>(R.id.btn_cancel_order).setOnClickListener {
            // Asks for confirmation first; only the confirm action calls calcelOrder, and
            // dismissing the dialog sends nothing.
            XPopup.Builder(this@OrderDetailsActivity)
                .asConfirm("提示", "确认取消订单吗？") {
                    calcelOrder(orderId)
                }
                .show()
        }
        //1待付款 线下支付确认
        findViewById<ShapeTextButton>(R.id.btn_xianxia_zhifu_queren).setOnClickListener {
            // Opens the offline-payment confirmation screen; onResume reloads this order when the
            // user comes back.
            ConfirmLinePayActivity.go(this, orderId)
        }
        //退款
        findViewById<ShapeTextButton>(R.id.btn_tuikuan).setOnClickListener {
            // Only shows a toast; no request is made.
            showToast("退款")
        }
        //查看履约单
        findViewById<ShapeTextButton>(R.id.btn_chakan_luyuedan).setOnClickListener {
            // Only shows a toast; no request is made.
            showToast("查看履约单")
        }
        //2 已付款 查看水卡
        findViewById<ShapeTextButton>(R.id.btn_chakan_shuika).setOnClickListener {
            // Starts WaterCardManageActivity, then also starts WaterCardDetailActivity when
            // renewNo is non-empty; when renewNo is empty a toast is shown instead of the detail
            // screen.
            WaterCardManageActivity.go(
                this@OrderDetailsActivity
            )
            bean?.apply {
                if (renewNo.isNullOrEmpty()) {
                    showToast("服务卡ID为空")
                } else {
                    WaterCardDetailActivity.go(this@OrderDetailsActivity, renewNo)
                }
            }
        }

        //去评价
        findViewById<ShapeTextButton>(R.id.btn_qupingjia).setOnClickListener {
            // Only shows a toast; no request is made.
            showToast("去评价")
        }

        //联系客户
        findViewById<TextView>(R.id.tv_lianxi_kehu).setOnClickListener {
            bean?.apply {
                // Passes the order address mobile, or "" when the address or mobile is null, to
                // toPhone.
                toPhone(this@OrderDetailsActivity, orderAddress?.userMobile?:"")
            }

        }

        //编辑订单地址
        findViewById<ConstraintLayout>(R.id.layout_address).setOnClickListener {
            // Only statuses 8, 1 and 2 open address selection; the chosen address comes back
            // through onActivityResult.
            bean?.apply {
                if (this.orderStatus == 8 || this.orderStatus == 1 || this.orderStatus == 2) {
                    AddressSelectActivity.goForResult(this@OrderDetailsActivity)
                }
            }
        }

        //复制onclick
        findViewById<ShapeTextButton>(R.id.btn_copy).setOnClickListener {
            bean?.apply {
                // Copies the activity's orderId, not a field of bean.
                copyText(this@OrderDetailsActivity, orderId)
            }
        }

        //查看评价
        findViewById<ShapeTextButton>(R.id.btn_pingjia_xiangqing).setOnClickListener {
            // Opens the evaluation detail with the record id, a fixed 0, the goods image URL and
            // name, and the combo name or "".
            bean?.apply {
                EvaluationDetailsActivity.go(
                    this@OrderDetailsActivity,
                    evaluateRecord.id,
                    0,
                    orderGoodsDeliveryInfo.goodsUrl,
                    orderGoodsDeliveryInfo.goodsName,
                    goodsSkuDetail?.comboName ?: ""
                )
            }
        }
    }

    /**
     * Builds the cancel request from channel 1, the current user's id, mobile and name, and the
     * order id. On success it broadcasts "orderCancelSuccess" through Apollo and closes this
     * screen. No failure handler is given.
     */
    fun calcelOrder(orderId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("channel", 1)
        jsonObject.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        jsonObject.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        jsonObject.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        jsonObject.put("orderId", orderId)
        bindLife(
            dataProvider.zhengqiApi.orderCancel(
                jsonObject.build()
            ), provider
        ).sub({
            lee("获取成功")
            Apollo.emit("orderCancelSuccess")
            finish()
        })
    }

    /**
     * Reloads the order on every resume, so the first display and every return from a screen
     * opened here both fetch fresh data and call showData again.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     *保存分享记录
     */
    fun getShareData() {
        // Posts a share record for this order using the current user as sharer, the project ids
        // from CommonlyUtils, and fixed channel, way and photo flags of 1.
        val jsonObject = JSONObject()
        jsonObject.put("jumpId", orderId)
        jsonObject.put("jumpPage", "")
        jsonObject.put("shareChannel", 1)
        jsonObject.put("sharePersonId", CommonlyUtils.getUserInfo(this).userId)
        jsonObject.put("sharePersonName", CommonlyUtils.getUserInfo(this).name)
        jsonObject.put("sharePersonPhone", CommonlyUtils.getUserInfo(this).mobile)
        jsonObject.put("shareWay", 1)
        jsonObject.put("photoSharing", 1)
        jsonObject.put(
            "projectId",
            CommonlyUtils.getProjectIds(this)
        )
        // The response goes to ShareDataCallback, with the activity's dialog and mActivity passed
        // along for the request.
        bindLife(
            dataProvider.zhengqiApi.saveShareRecord(jsonObject.build()),
            provider
        ).sub(
            GetShareDataCallback(this),
            dialog = dialog,
            activity = mActivity
        )
    }

    /**
     * Builds ShareOrderResultHaiBaoDialog from the given address, the cached bean and the value 2,
     * attaches a ShareHaibaoDialogListener that holds both the activity and the dialog, then shows
     * it.
     */
    fun showShareHaibaoDialog(theMapSAddress: String) {
        val dialog = ShareOrderResultHaiBaoDialog(
            this,
            theMapSAddress,
            bean, 2
        )
        dialog.setListener(ShareHaibaoClickListener(this,dialog))
        dialog.show()
    }

    /**
     * Created together with the activity so that initView can bind it before any data arrives;
     * showData later fills it through setNewData.
     */
    var zfpzAdapter = ZhifuPingzhengAdapter()
    var zfpzList = java.util.ArrayList<String>()
    /**
     * Holds the address chosen in the address picker; it is set in onActivityResult and then read
     * by showAddress and updateOrderAddress.
     */
    var addressBean: AddressBean? = null

    /*修改地址*/
    fun updateOrderAddress() {
        // Sends the chosen address as orderAddress for this order, and does nothing while
        // addressBean is null.
        addressBean?.apply {
            val jsonObject = JSONObject()
            val addressJson = JSONObject()
            // Joins province, city and area without gaps, then a space before the detail. With
            // "P", "C", "A" and "Rm 1" this gives "PCA Rm 1", while showAddress shows "PCARm 1".
            addressJson.put("address", "$provinces$city$area ${address}")
            addressJson.put("cityId", cityId)
            addressJson.put("cityName", city)
            addressJson.put("districtId", areaId)
            addressJson.put("districtName", area)
            addressJson.put("id", id)
            addressJson.put("provinceId", provincesId)
            addressJson.put("provinceName", provinces)
            addressJson.put("userMobile", telephone)
            addressJson.put("userName", customerName)

            jsonObject.put("orderAddress", addressJson)
            jsonObject.put("orderId", orderId)
            bindLife(
                dataProvider.zhengqiApi.orderPlaceDeliveryUpdate(jsonObject.build()),
                provider
            ).sub({
                // After a successful update, broadcasts "update_order_address_success" and
                // reloads, so the server's stored address replaces the locally shown one.
                lee("修改成功 ${it.data}")
                Apollo.emit("update_order_address_success")
                initData()
            }, dialog = dialog, activity = mActivity
            )
        }

    }

    /**
     * Accepts only request code 111 with result code 222, reading the picked AddressBean from the
     * "select_address" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == 222) {
            //接受选择的地址
            addressBean = data?.getSerializableExtra("select_address") as AddressBean
            lee("选择的地址是：$addressBean")
            // Shows the chosen address at once, before the update request; the reload after a
            // successful update replaces it with the server's copy.
            showAddress()
            updateOrderAddress()
        }
    }

    //显示选择的地址
    fun showAddress() {
        addressBean?.apply {
            findViewById<TextView>(R.id.tv_username).text = "$customerName $telephone"
            findViewById<TextView>(R.id.tv_address).text = "$provinces$city$area$address"
        }
    }

    /**
     * Any Apollo emit of "toAddValue" closes this screen.
     */
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }
}
