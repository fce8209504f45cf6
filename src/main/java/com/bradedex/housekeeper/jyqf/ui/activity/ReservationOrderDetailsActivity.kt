/*
 * Shows one reservation order, fetched by the id passed in the launch intent, and lets the user
 * act on it according to its status: claim it, dispatch or reassign it to another person, close it
 * as a deal, or mark it invalid. initData fetches the details on every onResume and hands them to
 * showData, which hides the action buttons and then redraws every view from the bean. Each action
 * that changes the order posts a JSON body through getDataProvider and, on success, emits
 * "reservationOrderCompleteSuccess", which this class receives itself to reload. Dispatch and
 * reassign share one path: the button stores distributionType, SelectServicePersonActivity answers
 * later through the "send_genjin_person_6" event, and updateStatus sends the request using the
 * type stored earlier.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ZhifuPingzhengAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderDetails
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.utils.code_order_chakan
import com.bradedex.housekeeper.jyqf.utils.code_shangpin_chakan
import com.bradedex.housekeeper.jyqf.utils.code_watercard_chakan
import com.bradedex.housekeeper.jyqf.utils.code_yuyue_paidan
import com.bradedex.housekeeper.jyqf.utils.code_yuyue_qiangdan
import com.bradedex.housekeeper.jyqf.utils.code_yuyue_zhuanpai
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.utils.toPhone
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.ImageLoader
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import org.json.JSONObject

/**
 * 预约订单详情页面
 */
class ReservationOrderDetailsActivity : MTFBaseActivity() {

    /**
     * Key for every request here; it is read from the "orderId" extra written by go and stays
     * empty when the intent has no extras.
     */
    var orderId = ""
    /**
     * Latest details from the server; null until the first successful load, so showData and the
     * handlers guarded by bean do nothing before then.
     */
    var bean: ReservationOrderDetails? = null
    /**
     * Set only in onActivityResult; otherwise null when it is passed on to the deal screens.
     */
    var addressBean: AddressBean? = null
    /**
     * Its items are treated as image sources by the full-screen viewer opened from initView.
     */
    var zfpzAdapter = ZhifuPingzhengAdapter()
    var zfpzList: ArrayList<String> = ArrayList()
    /**
     * Person chosen in the picker; updateStatus reads it only when distributionType is 2 or 3.
     */
    var servicePersonBean: PersonInChargeList? = null
    /**
     * Must be set by the pressed button before the picker answers, because the later updateStatus
     * call gets no type from the event and reads only this field; defaults to 1.
     */
    var distributionType = 1

    override fun getLayoutViewId(): Int {
        return R.layout.activity_reservation_order_details
    }

    override fun initView() {
        setTitle("预约详情")
        intent?.extras?.let {
            // The default keeps orderId non-null when the extra is missing.
            orderId = it.getString("orderId", "")
            lee("收到的订单ID=$orderId")
        }

        // Tapping an item opens the viewer over all adapter data, starting at the tapped index i;
        // no source view is passed and the update callback does nothing.
        zfpzAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val imageloader: ImageLoader = ImageLoader()
                XPopup.Builder(this@ReservationOrderDetailsActivity)
                    .asImageViewer(
                        null,
                        i,
                        zfpzAdapter.data as List<String>?,
                        OnSrcViewUpdateListener { popupView, position -> }, imageloader
                    )
                    .show()
            }

        }

    }

    /**
     * Runs on every onResume and after every reload event, so each call sends a fresh request for
     * the same orderId.
     */
    override fun initData() {
        dataProvider
            .zhengqi2Api
            .getReservationOrderDetails(
                orderId
            ).bindLife(provider)
            .sub({
                lee("获取成功")
                // A response without data keeps the previous bean, so showData redraws the old
                // values, or does nothing if no load has succeeded yet.
                if (it.data != null) {
                    bean = it.data
                }
                showData()
            })
    }

    fun showData() {
        // Runs again on every reload, so all five action buttons and their bar are hidden first;
        // otherwise buttons from an earlier status would stay visible after the status changes.
        bean?.apply {
            //先隐藏所有按钮
            findViewById<LinearLayout>(R.id.layout_status_bottom).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnPaidan).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnJiedan).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnZhuanpai).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnChengjiao).visibility = View.GONE
            findViewById<ShapeTextButton>(R.id.btnWuxiaoDingdan).visibility = View.GONE
            findViewById<TextView>(R.id.tvDqgjrLab).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDqgjr).visibility = View.VISIBLE

            // Only statuses 1, 2, 3 and 5 change the header; any other value leaves it as it was
            // and keeps all action buttons hidden.
            when (orderStatus) {
                //跟进中
                2 -> {
                    findViewById<TextView>(R.id.tv_order_status).text = "跟进中"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top)
                        .setBackgroundResource(R.mipmap.bg_order_detail_top_1)
                    findViewById<ImageView>(R.id.iv_order_status)
                        .setImageResource(R.mipmap.ic_order_detail_top_status_1)

                    findViewById<LinearLayout>(R.id.layout_status_bottom).visibility = View.VISIBLE
                    // While the order is being followed up, reassign appears only with its
                    // permission, while deal and invalid are always offered.
                    if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_yuyue_zhuanpai)) {
                        findViewById<ShapeTextButton>(R.id.btnZhuanpai).visibility = View.VISIBLE
                    }
                    findViewById<ShapeTextButton>(R.id.btnChengjiao).visibility = View.VISIBLE
                    findViewById<ShapeTextButton>(R.id.btnWuxiaoDingdan).visibility = View.VISIBLE
                }
                //待接单
                1 -> {
                    findViewById<TextView>(R.id.tv_order_status).text = "待接单"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top)
                        .setBackgroundResource(R.mipmap.bg_order_detail_top_2)
                    findViewById<ImageView>(R.id.iv_order_status)
                        .setImageResource(R.mipmap.ic_order_detail_top_status_1)

                    // No follower has been assigned yet, so the current-follower label and value
                    // are hidden.
                    findViewById<TextView>(R.id.tvDqgjrLab).visibility = View.GONE
                    findViewById<TextView>(R.id.tvDqgjr).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.layout_status_bottom).visibility = View.VISIBLE
                    // Dispatch and claim are gated by separate permissions, so a user may see
                    // either one, both or neither.
                    if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_yuyue_paidan)) {
                        findViewById<ShapeTextButton>(R.id.btnPaidan).visibility = View.VISIBLE
                    }
                    if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_yuyue_qiangdan)) {
                        findViewById<ShapeTextButton>(R.id.btnJiedan).visibility = View.VISIBLE
                    }

                }
                //已完成
                3 -> {
                    findViewById<TextView>(R.id.tv_order_status).text = "已完成"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top)
                        .setBackgroundResource(R.mipmap.bg_order_detail_top_4)
                    findViewById<ImageView>(R.id.iv_order_status)
                        .setImageResource(R.mipmap.ic_order_detail_top_status_2)

                    // The bottom bar is shown but none of the five buttons is made visible in this
                    // branch, and the deal-info panel is filled from orderContract instead.
                    findViewById<LinearLayout>(R.id.layout_status_bottom).visibility = View.VISIBLE

                    findViewById<ConstraintLayout>(R.id.layout_order_detail_chengjiaoxinxi).visibility =
                        View.VISIBLE

                    // Comparing with the literal first avoids a null dereference: subscribeType
                    // "1" gives the order-deal label, any other value including null gives the
                    // contract-deal label.
                    findViewById<TextView>(R.id.tvCjfs).text =
                        if ("1" == orderContract.subscribeType) "订单成交" else "合同成交"

                    findViewById<TextView>(R.id.tvFwfs).text =
                        if (orderContract.serviceType == 1) "按次服务" else "其他"

                    findViewById<TextView>(R.id.tvCjje).text =
                        "￥" + orderContract.contractAmount

                    // A null contract number, card id or contract time is shown as "/".
                    findViewById<TextView>(R.id.tvHtbh).text =
                        orderContract.contractNumber ?: "/"

                    findViewById<TextView>(R.id.tvDdbh).text =
                        "${subscribeInfoVo.subscribeId}"

                    findViewById<TextView>(R.id.tvCzkh).text =
                        orderContract.serviceCardId ?: "/"

                    findViewById<TextView>(R.id.tvCzsl).text =
                        "${orderContract.goodsNum}"

                    findViewById<TextView>(R.id.tvRemark).text =
                        orderContract.remark ?: ""

                    findViewById<TextView>(R.id.tvCjsj).text =
                        orderContract.contractTime ?: "/"
                    findViewById<TextView>(R.id.tvChengjiaoXinxiCzr).text =
                        orderContract.operatorName + " " + orderContract.operatorMobile
                    findViewById<TextView>(R.id.tvChengjiaoXinxiCzsj).text =
                        "${orderContract.operatorTime}"

                    val hetong = "1" == orderContract.subscribeType
                    if (hetong) {

                    }

                }
                //无效
                5 -> {
                    // Invalid orders show the invalid-info panel with the operator and failure
                    // date, and no action buttons.
                    findViewById<TextView>(R.id.tv_order_status).text = "已无效"
                    findViewById<ConstraintLayout>(R.id.layout_order_detail_top)
                        .setBackgroundResource(R.mipmap.bg_order_detail_top_5)
                    findViewById<ImageView>(R.id.iv_order_status)
                        .setImageResource(R.mipmap.ic_order_detail_top_status_4)

                    findViewById<ConstraintLayout>(R.id.layout_order_detail_wuxiaoxinxi).visibility =
                        View.VISIBLE

                    findViewById<TextView>(R.id.tvCzr).text =
                        orderContract.operatorName +
                                " " + orderContract.operatorMobile

                    findViewById<TextView>(R.id.tvCzsj).text =
                        "${subscribeInfoVo.failureDate}"
                }
            }

            // Everything from here on is drawn for every status.
            findViewById<TextView>(R.id.tv_local_address).text = CommonlyUtils.getProjectName(this@ReservationOrderDetailsActivity)
            findViewById<TextView>(R.id.tv_username).text =
                orderAddress.userName + " " + orderAddress.userMobile
            findViewById<TextView>(R.id.tv_address).text =
                "${orderAddress.address}"

            // Glide loads the goods image into the view, with its request tied to this activity.
            Glide.with(this@ReservationOrderDetailsActivity)
                .load(subscribeInfoVo.goodsUrl)
                .into(findViewById<ImageView>(R.id.iv_product_pic))

            findViewById<TextView>(R.id.tv_product_name).text =
                "${subscribeInfoVo.goodsName}"

            // The remark panel is shown only when the remark has text.
            if (remark.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.layout_remark).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.layout_remark).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_remark).text =
                    "${remark}"
            }

            findViewById<TextView>(R.id.tvYydh).text =
                "${subscribeInfoVo.subscribeId}"
            findViewById<TextView>(R.id.tvYysj).text =
                "${subscribeInfoVo.subscribeTime}"
            findViewById<TextView>(R.id.tvYyr).text =
                subscribeInfoVo.orderUserName + " " + subscribeInfoVo.orderUserPhone

            // Null name or mobile becomes an empty string, so the text never contains "null"; when
            // both are null it is a single space.
            findViewById<TextView>(R.id.tvDqgjr).text =
                (subscribeInfoVo.serviceUserName ?: "") + " " + (subscribeInfoVo.serviceUserMobile
                    ?: "")

            // The do-while(false) with a labelled break works as an early-exit block: the first
            // failing check hides the share panel and shows the placeholder, and only an order
            // whose shareInfo exists with non-empty shareTime and sharePersonPhone reaches the
            // code that fills the panel.
            loop@ do {
                if (shareInfo == null) {
                    findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_fxfs_no).text = "无"
                    break@loop
                }
                if (shareInfo.shareTime.isNullOrEmpty()) {
                    findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_fxfs_no).text = "无"
                    break@loop
                }

                if (shareInfo.sharePersonPhone.isNullOrEmpty()) {
                    findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_fxfs_no).text = "无"
                    break@loop
                }
                findViewById<ConstraintLayout>(R.id.layout_fxfs_yes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_fxfs_no).text = ""
                // shareWay "1" and "2" map to fixed labels; any other value is shown as it is, so
                // "3" shows "3" and null shows "null".
                findViewById<TextView>(R.id.tv_order_share_fangshi).text =
                    if ("1" == shareInfo.shareWay) "分享订单" else if ("2" == shareInfo.shareWay) "分享商品" else "${shareInfo.shareWay}"
                // shareChannel is compared as a number: 1 and 2 map to labels and any other value
                // is shown raw.
                findViewById<TextView>(R.id.tv_order_share_qudao).text =
                    if (shareInfo.shareChannel == 1) "大管家APP" else if (shareInfo.shareChannel == 2) "示例服务小程序" else "${shareInfo.shareChannel}"
                findViewById<TextView>(R.id.tv_order_share_user).text =
                    (shareInfo.sharePerson ?: "") + " " + (shareInfo.sharePersonPhone ?: "")
                findViewById<TextView>(R.id.tv_order_share_time).text =
                    "${shareInfo.shareTime}"

            } while (false)

            // This layout switch depends only on the deal type, not the status: subscribeType "1"
            // labels the number row as an order number and keeps the service-way, card and count
            // rows hidden, while any other type labels it as a contract number.
            if ("1" == orderContract.subscribeType) {
                findViewById<TextView>(R.id.tvHtbhLab).text = "订单编号"
                findViewById<TextView>(R.id.tvDdbh).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvFwfsLab).visibility = View.GONE
                findViewById<TextView>(R.id.tvFwfs).visibility = View.GONE
                findViewById<TextView>(R.id.tvCzkhLab).visibility = View.GONE
                findViewById<TextView>(R.id.tvCzkh).visibility = View.GONE
                findViewById<TextView>(R.id.tvCzslLab).visibility = View.GONE
                findViewById<TextView>(R.id.tvCzsl).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvHtbhLab).text = "合同编号"
                findViewById<TextView>(R.id.tvHtbh).visibility = View.VISIBLE

                // Only serviceType 1 keeps the card and count rows; every other service type hides
                // them.
                if (orderContract.serviceType == 1) {

                } else {
                    findViewById<TextView>(R.id.tvCzkhLab).visibility = View.GONE
                    findViewById<TextView>(R.id.tvCzkh).visibility = View.GONE
                    findViewById<TextView>(R.id.tvCzslLab).visibility = View.GONE
                    findViewById<TextView>(R.id.tvCzsl).visibility = View.GONE
                }

            }

            // Listeners are set again on each redraw, replacing the previous ones, so they always
            // use the current bean; without the permission a tap does nothing and shows no
            // message.
            findViewById<ConstraintLayout>(R.id.clProdectDetail3).setOnClickListener {
                if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_shangpin_chakan)) {
                    ProductDetailActivity.go(this@ReservationOrderDetailsActivity, subscribeInfoVo.goodsId)
                }
            }

            // The water card opens only with the permission and a non-empty card id.
            findViewById<TextView>(R.id.tvCzkh).setOnClickListener {
                if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_watercard_chakan)) {
                    if (!orderContract.serviceCardId.isNullOrEmpty()) {
                        WaterCardDetailActivity.go(
                            this@ReservationOrderDetailsActivity,
                            this@apply.orderContract.serviceCardId
                        )
                    }
                }
            }

            findViewById<TextView>(R.id.tvDdbh).setOnClickListener {
                if (getAddValueQuanxian(this@ReservationOrderDetailsActivity, code_order_chakan)) {
                    // Opens the order screen with this activity's orderId, not the subscribeId
                    // shown in tvDdbh.
                    OrderDetailsActivity.go(this@ReservationOrderDetailsActivity, this@ReservationOrderDetailsActivity.orderId)
                }
            }

        }
    }

    /**
     * Set once; handlers that need order data read bean at click time and do nothing while it is
     * null.
     */
    override fun initOnclick() {
        //联系客户
        findViewById<TextView>(R.id.tv_lianxi_kehu).setOnClickListener {
            // A missing address or mobile passes an empty string to toPhone.
            bean?.let { bean ->
                toPhone(this, bean.orderAddress?.userMobile ?: "")
            }
        }

        findViewById<ConstraintLayout>(R.id.layout_address).setOnClickListener {

        }

        findViewById<ShapeTextButton>(R.id.btnCopy).setOnClickListener {
            // Copies orderId, the id this screen was opened with.
            copyText(this@ReservationOrderDetailsActivity, orderId)
        }
        findViewById<TextView>(R.id.tvYyr).setOnClickListener {
            bean?.apply {
                toPhone(this@ReservationOrderDetailsActivity, subscribeInfoVo.orderUserPhone)
            }
        }

        findViewById<ShapeTextButton>(R.id.btnPaidan).setOnClickListener {
            // Dispatch and reassign open the picker with the same arguments, so only this field
            // tells the later updateStatus call which action it is; a missing goodsId falls back
            // to an empty string.
            distributionType = 3
            val goodsId = bean?.subscribeInfoVo?.goodsId ?: ""
            SelectServicePersonActivity.go(this, 0, "", 6, goodsId, "选择跟进人员", 2)
        }

        //抢单
        findViewById<ShapeTextButton>(R.id.btnJiedan).setOnClickListener {
            // Confirming sets type 1 and calls updateStatus at once, with no picker, so the
            // signed-in user becomes the service user.
            XPopup.Builder(this)
                .asConfirm(
                    "确认提示",
                    "确认接单，接单后将由你与客户跟进？",
                    "取消",
                    "确定",
                    {
                        distributionType = 1
                        updateStatus()
                    }, null, false
                )
                .bindLayout(R.layout.dialog_cancle_order)
                .show()

        }

        //无效订单
        findViewById<ShapeTextButton>(R.id.btnWuxiaoDingdan).setOnClickListener {
            // After confirmation it posts orderId plus an orderOperator object holding the current
            // user's id, mobile and name; on success the emitted event makes this screen reload.
            XPopup.Builder(this)
                .asConfirm(
                    "确认提示",
                    "确认该预约订单为无效订单？",
                    "取消",
                    "确定",
                    {
                        //无效订单
                        val params = JSONObject()
                        params.put("orderId", orderId)

                        val op = JSONObject()
                        op.put("operatorId", CommonlyUtils.getUserInfo(this).userId);
                        op.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile);
                        op.put("operatorName", CommonlyUtils.getUserInfo(this).name);

                        params.put("orderOperator", op)

                        dataProvider
                            .zhengqi2Api
                            .reservationOrderFailure(build(params))
                            .bindLife(provider)
                            .sub(
                                {
                                    Apollo.emit("reservationOrderCompleteSuccess")
                                },
                                dialog = dialog, activity = this,
                            )

                    }, null, false
                )
                .bindLayout(R.layout.dialog_cancle_order)
                .show()

        }

        //转派
        findViewById<ShapeTextButton>(R.id.btnZhuanpai).setOnClickListener {
            // Same picker call as dispatch; only the stored type 2 differs.
            distributionType = 2
            lee("点击的时候：orderId=${orderId}")
            lee("点击的时候：distributionType=${distributionType}")
            val goodsId = bean?.subscribeInfoVo?.goodsId ?: ""
            SelectServicePersonActivity.go(this, 0, "", 6, goodsId, "选择跟进人员", 2)
        }

        //成交
        findViewById<ShapeTextButton>(R.id.btnChengjiao).setOnClickListener {
            // A deal is closed on another screen chosen in the bottom dialog.
            showSelectTypeDialog()
        }
    }

    fun showSelectTypeDialog() {
        // A new dialog and view are built on every call, so no state carries over between
        // openings.
        val mInputDialog = Dialog(this@ReservationOrderDetailsActivity, R.style.my_dialog_style)
        val view = View.inflate(
            this@ReservationOrderDetailsActivity,
            R.layout.dialog_select_chengjiao_fangshi, null
        )
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mInputDialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvHetongChengjiao).setOnClickListener {
            // Passes the reservation id, customer name, goods name, the order address and the
            // chosen address, which is null unless one was picked; with no bean loaded the tap
            // only closes the dialog.
            bean?.apply {
                HetongChengjiaoActivity.go(
                    this@ReservationOrderDetailsActivity,
                    subscribeInfoVo.subscribeId,
                    subscribeInfoVo.orderUserName,
                    subscribeInfoVo.goodsName,
                    orderAddress,
                    this@ReservationOrderDetailsActivity.addressBean,
                )
            }
            mInputDialog.dismiss()
        }


        view.findViewById<LinearLayout>(R.id.llDingdanChengjiao).setOnClickListener {
            bean?.apply {
                // Order deals also need the goods image, unit name and goods id, so more fields
                // are passed than for a contract deal.
                InitiateOrderActivity.go(
                    this@ReservationOrderDetailsActivity,
                    subscribeInfoVo.subscribeId,
                    subscribeInfoVo.goodsUrl,
                    subscribeInfoVo.goodsName,
                    subscribeInfoVo.unitName,
                    subscribeInfoVo.goodsId,
                    orderAddress,
                    this@ReservationOrderDetailsActivity.addressBean
                )
            }
            mInputDialog.dismiss()
        }


        // Tapping outside or pressing back closes the dialog.
        mInputDialog.setCanceledOnTouchOutside(true)
        mInputDialog.setCancelable(true)
        mInputDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        mInputDialog.setContentView(view)
        //① 位置、宽高等
        val window = mInputDialog.window!!
//放在底部，宽度填充屏幕
        window.setGravity(Gravity.BOTTOM)

//② 动画
        window.setWindowAnimations(R.style.my_dialog_animation) //添加动画

        //③面板属性
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The dialog sits at the bottom, fills the width, wraps its height and uses the custom
        // animation.
        mInputDialog.show()
    }

    /**
     * 修改预约订单状态
     * distributionType：1（接单）2（转派）3（派单）
     */
    fun updateStatus() {
        // The body always carries orderId, distributionType and an orderOperator object built from
        // the signed-in user.
        val params = JSONObject()
        params.put("orderId", orderId)
        params.put("distributionType", distributionType)
        val op = JSONObject()
        op.put("operatorId", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).userId);
        op.put("operatorMobile", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).mobile);
        op.put("operatorName", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).name);
        params.put("orderOperator", op)

        // Dispatch (3) and reassign (2) take the service user from the picked person; claim (1)
        // uses the signed-in user. For example, after reassign picks a person, the body has
        // distributionType 2 and that person's id, loginAcct and name.
        if(distributionType==2||distributionType==3){
            params.put("serviceUserId", servicePersonBean?.id)
            params.put("serviceUserMobile", servicePersonBean?.loginAcct)
            params.put("serviceUserName", servicePersonBean?.name)
        }else{
            params.put("serviceUserId", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).userId)
            params.put("serviceUserMobile", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).mobile)
            params.put("serviceUserName", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).name)
        }

        lee("调接口参数=" + params)

        dataProvider
            .zhengqi2Api
            .reservationOrderSend(build(params))
            .bindLife(provider)
            .sub(
                {
                    // The toast depends on the stored type; the emitted event then reloads this
                    // screen through its own receiver.
                    if (distributionType == 1) {
                        showToast("接单成功")
                    } else if (distributionType == 2) {
                        showToast("转派成功")
                    } else if (distributionType == 3) {
                        showToast("派单成功")
                    }
                    Apollo.emit("reservationOrderCompleteSuccess")
                    // Only a dispatch closes the screen; after claim or reassign it stays open and
                    // shows the reloaded status.
                    if(distributionType==3){
                        finish()
                    }
                },
                fail = {
                    showToast("失败")
                },
                dialog = dialog, activity = this,
            )
    }

    /**
     * 取消订单
     */
    fun calcelOrder(orderId: String) {
        // Posts the current user as operator together with the given orderId; on success it emits
        // "orderCancelSuccess" and closes the screen.
        val params = JSONObject()
        params.put("channel", 1)
        params.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        params.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        params.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        params.put("orderId", orderId)

        dataProvider
            .zhengqiApi
            .orderCancel(build(params))
            .bindLife(provider)
            .sub(
                {
                    lee("获取成功")
                    Apollo.emit("orderCancelSuccess")
                    finish()
                }
            )
    }

    override fun onResume() {
        // Reloading here makes the screen show changes made on screens it launched, such as a
        // closed deal.
        super.onResume()
        initData()
    }

    /**
     * 生成分享次数信息--走流程跳出弹窗
     */
    fun getShareData() {
        // Records a share of this order for the signed-in user and project.
        val params = JSONObject()
        params.put("jumpId", orderId)
        params.put("jumpPage", "")
        params.put("shareChannel", 1)//1 APP 2、小程序
        params.put("sharePersonId", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).userId)
        params.put("sharePersonName", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).name)
        params.put("sharePersonPhone", CommonlyUtils.getUserInfo(this@ReservationOrderDetailsActivity).mobile)
        params.put("shareWay", 1)//1 分享订单 2、分享商品
        params.put("photoSharing", 1)
        params.put("projectId", CommonlyUtils.getProjectIds(this@ReservationOrderDetailsActivity))

        dataProvider
            .zhengqiApi
            .saveShareRecord(build(params))
            .bindLife(provider)
            .sub(
                {
                    lee("获取成功 ${it.data}")
                    // Nothing happens when the response has no data; the local dialog shadows the
                    // dialog property passed to sub elsewhere.
                    if (it.data != null) {
                        if (bean != null) {
                            val dialog = ShareOrderResultDialog(this@ReservationOrderDetailsActivity, mContext, "")
                            dialog.setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                                // The result listener only closes the dialog.
                                override fun result(i: Int, path: String) {
                                    dialog.dismiss()
                                }
                            })
                            dialog.show()
                        } else {
                            // Without loaded details it reloads the order and shows no dialog.
                            initData()
                        }
                    }
                },
                dialog = dialog, activity = mActivity,
            )
    }

    /**
     * 更新订单地址
     */
    fun updateOrderAddress() {

        // Runs only after an address has been chosen.
        addressBean?.apply {

            val params = JSONObject()
            val op = JSONObject()

            // Province, city and area are joined directly, then a space and the detail, so parts
            // "A", "B", "C" and "D" give "ABC D".
            op.put("address", provinces + city + area + " " + address)
            op.put("cityId", cityId)
            op.put("cityName", city)
            op.put("districtId", areaId)
            op.put("districtName", area)
            op.put("id", id)
            op.put("provinceId", provincesId)
            op.put("provinceName", provinces)
            op.put("userMobile", telephone)
            op.put("userName", customerName)

            params.put("orderAddress", op)
            params.put("orderId", this@ReservationOrderDetailsActivity.orderId)

            dataProvider
                .zhengqiApi
                .orderPlaceDeliveryUpdate(build(params))
                .bindLife(provider)
                .sub(
                    {
                        // On success other screens are told through the event, and this screen
                        // reloads so the server's address replaces the local display.
                        lee("修改成功 ${it.data}")
                        Apollo.emit("update_order_address_success")
                        initData()
                    },
                    dialog = dialog, activity = mActivity,
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair is handled; any other result is ignored.
        if (requestCode == 111 && resultCode == 222) {
            addressBean = data?.getSerializableExtra("select_address") as AddressBean
            lee("选择的地址是：" + addressBean)
            // The chosen address is drawn at once and then sent, so the screen changes before the
            // server confirms it.
            showAddress()
            updateOrderAddress()
        }
    }

    fun showAddress() {
        // Local display only; unlike updateOrderAddress it puts no space before the detail part.
        addressBean?.apply {
            findViewById<TextView>(R.id.tv_username).text =
                customerName + " " + telephone
            findViewById<TextView>(R.id.tv_address).text =
                provinces + city + area + address
        }
    }

    //跳转添加值
    @Receive("toAddValue")
    fun toAddValue() {
        // Closes this screen whenever the "toAddValue" event arrives.
        finish()
    }

    //预约订单状态更新后刷新
    @Receive("reservationOrderCompleteSuccess")
    fun reservationOrderCompleteSuccess() {
        // Receiving this event is how every successful action on this screen leads to a reload.
        initData()
    }

    /**
     * 选择人员后
     */
    @Receive("send_genjin_person_6")
    fun send_genjin_person_6(bean: PersonInChargeList) {
        // The event carries no type, so updateStatus uses whichever distributionType the last
        // dispatch or reassign press stored; the apply block always runs because the parameter is
        // non-null.
        lee("预约订单详情页面收到-->${bean}")
        lee("选择人员后：orderId=" + orderId)
        lee("选择人员后：distributionType=" + distributionType)
        servicePersonBean = bean
        servicePersonBean?.apply {
            lee("准备调接口转派")
            updateStatus()
        }
    }

    companion object {
        /**
         * Both overloads put the "orderId" extra read by initView; an Activity argument picks this
         * overload, any other Context picks the next one.
         */
        fun go(mActivity: Activity, orderId: String){
            val intent = Intent(mActivity, ReservationOrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            mActivity.startActivity(intent)
        }

        fun go(mActivity: Context, orderId: String){
            val intent = Intent(mActivity, ReservationOrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            mActivity.startActivity(intent)
        }
    }
}
