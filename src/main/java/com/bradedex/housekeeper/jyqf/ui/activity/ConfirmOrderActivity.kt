/*
 * Collects everything needed to place one goods order and submits it. initView reads the product,
 * chosen sku, quantities and an optional preselected card from the launching intent. initData then
 * requests the bucket limits and the goods details, and showData renders prices, ticket counts and
 * deposit rows before handing off to showWaterCard and getValue. The address and service card
 * arrive later through onActivityResult, and each one redraws its own rows. Submitting goes
 * through xiadan: with offline payment on, every photo is uploaded one at a time through
 * startUpdate and updateImg before orderPlaceDelivery runs; otherwise orderPlaceDelivery runs
 * directly. Fields are shared state: minimumNum starts as the server minimum and then tracks the
 * editor, while totalAmount, emptyBarrel and mServiceCardId are computed on screen and read back
 * when the request body is built.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.imagelab.GridImageAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.GoodsDetails
import com.bradedex.housekeeper.jyqf.bean.LowestNumBean
import com.bradedex.housekeeper.jyqf.bean.RenewServiceCardList
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.Sku
import com.bradedex.housekeeper.jyqf.utils.DpUtils
import com.bradedex.housekeeper.jyqf.utils.NumberUtils
import com.bradedex.housekeeper.jyqf.utils.setDeleteLine
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.getImgBody
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.get2Decimal
import com.bradedex.housekeeper.utils.lee
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.setupDefault
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import www.bradedex.com.library.utils.L

/**
 * Views are looked up with findViewById on every use, so the only view-related objects kept in
 * fields are the image adapter and the time picker.
 */
class ConfirmOrderActivity : MTFBaseActivity() {
    /**
     * When goodsId is empty, initData skips the details request, so info stays null and showData
     * and getValue return early.
     */
    var goodsId: String = ""
    var serviceCardDataList = ArrayList<RenewServiceCardList>()
    /**
     * Sets ordered. It multiplies skuNum and giveNum for the ticket count and the sku price for
     * the goods total. initView reads it with getInt and keeps 1 when the bundle lacks the key, as
     * the short go leaves it out.
     */
    var buyNum: Int = 1//购买几组
    /**
     * Written only by the time picker, in "yyyy-MM-dd HH:mm:ss" form. While offline payment is on,
     * xiadan refuses to submit if this is empty.
     */
    var payTime: String = ""//用户线下支付的支付时间
    /**
     * Copied from the chosen card in showData and showWaterCard. It is sent as the deposit
     * object's serviceCardId and passed on to the result screen.
     */
    var mServiceCardId: String = ""//卡号serviceCardId
    var unitName: String = ""
    //已上传成功的图片地址
    var updateImgSuccessList = ArrayList<String>()

    /**
     * When true, showData builds serviceCardBean from selectServiceCardBean, and
     * orderPlaceDelivery takes the login user id and phone from that card instead of from the
     * address.
     */
    private var isXuka: Boolean = false

    //商品详情
    var info: GoodsDetails? = null

    //选Layout_address的地址
    var addressBean: AddressBean? = null

    //选择服务卡
    var serviceCardBean: RenewServiceCardList? = null

    //已选规格
    var selectSku: Sku? = null

    //请选择客户支付时间
    var timePicker: TimePickerView? = null

    /**
     * Tickets per set, taken from the intent. showData multiplies it by buyNum to get the
     * purchased ticket count.
     */
    var skuNum: Int = 0

    //赠送数量
    var giveNum: Int = 0

    //支付总金额
    var totalAmount: Double = 0.0

    //押金
    var yajin: Double = 0.0


    //商品总价
    var spzj: Double = 0.0

    //累计购买数
    var boughtNum: Int = 0
    //服务卡支持的最小购买数量
    var minimumNum: Int = 0
    //服务卡支持的最大购买数
    var maximumNum: Int = 0

    //空桶数
    var emptyBarrel: Int = 0

    //线下支付，启用状态  1是启用，0是不启用
    private var isOnlinePayFinish: Int = 0

    /**
     * Passed to GridImageAdapter as the limit on how many images the grid accepts.
     */
    val imageMaxCount = 15
    var pictureSelector: PictureSelector? = null

    //总水票张数
    var waterCardCount: Int = 0


    //当前选中的水票替换用
    var selectServiceCardBean: ServiceCardData? = null


    /**
     * Copies the extras into fields before anything is rendered. Because getSerializable results
     * are cast to nullable types, a missing sku or card leaves null instead of throwing.
     */
    override fun initView() {
        //在这里拿过来商品信息，和选择的规格
        title = "确认下单"
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The "" default keeps goodsId non-null when the key is absent.
                goodsId = bundle.getString("goodsId", "")
                unitName = bundle.getString("unitName", "")
                skuNum = bundle.getInt("skuNum")
                buyNum = bundle.getInt("buyNum", 1)
                giveNum = bundle.getInt("giveNum")
                selectSku = bundle.getSerializable("selectSku") as Sku?
                isXuka = bundle.getBoolean("isXuka", false);
                selectServiceCardBean =
                    bundle.getSerializable("selectServiceCardBean") as ServiceCardData?;
            }
        }
        showBackwardView(true)
        // Draws the toggle in its off state, because isOnlinePayFinish starts at 0.
        showIsOnLinePayFinishView()
        // Must run before anything reads mInsertImageAdapter, which is lateinit and throws if read
        // before assignment.
        initRecycler()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_confirm_order
    }

    /**
     * Shows the project name, then fires two independent requests whose responses may arrive in
     * either order. getLowestNum sends whatever boughtNum holds at this point, which is 0 before
     * any card has been applied.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_local_address).setText(
            "" + CommonlyUtils.getProjectName(this@ConfirmOrderActivity)
        )
        getLowestNum()
        // A successful response with null data leaves info null, so nothing product-related is
        // drawn.
        if (!goodsId.isNullOrEmpty()) {
            dataProvider.zhengqiApi.getGoodsDetails(goodsId)
                .bindLife(provider)
                .sub({
                    lee("获取成功")
                    if (it.data != null) {
                        info = (it.data!!)
                        showData()
                    }
                })
        }
    }

    //获取服务卡列表
    fun getWaterCardList() {
        val json = JSONObject()
        json.put("pageNum", 1);
        json.put("pageSize", 20);
        json.put("goodsId", if (!goodsId.isNullOrEmpty()) goodsId else "");
        json.put("mobile", addressBean!!.telephone)
        json.put("projectId", CommonlyUtils.getProjectIds(this@ConfirmOrderActivity));
        dataProvider.zhengqiApi.renewServiceCardList(json.build())
            .bindLife(provider)
            .sub(
                {
                    lee("获取成功")
                    // A null payload leaves the previous list in place.
                    it.data?.let {
                        serviceCardDataList = it
                    }
                    if (serviceCardDataList == null)
                        return@sub
                    val count = serviceCardDataList!!.size
                }, { lee(it.toString()) }
            )
    }

    //在这里展示商品信息
    fun showData() {
        // Everything below dereferences info with !!, so this guard is what protects it.
        if (null == info) return
        // Only the first URL in imgUrlList is loaded into the product image.
        Glide.with(this@ConfirmOrderActivity)
            .load(info!!.imgUrlList?.get(0))
            .into(findViewById<ImageView>(R.id.iv_product_pic))//商品图片

        findViewById<TextView>(R.id.tv_product_name).setText(info!!.name.toString())
        // INVISIBLE rather than GONE keeps the description's space in the layout when the text is
        // empty.
        if (info!!.description.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_product_description).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tv_product_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_product_description).setText(
                info!!.description.toString()
            )
        }

        // Only type 21 shows a numeric price; every other type gets the fixed "negotiable" text.
        if (info!!.type == 21) {
            // serviceMode 1 prices come from the goods itself. Other modes use the selected sku's
            // price, and the view is left untouched when no sku was passed.
            if (info!!.serviceMode == 1) {
                findViewById<TextView>(R.id.tv_product_price).setText(
                    info!!.salesPrice.toString()
                )
            } else {
                selectSku?.let {
                    findViewById<TextView>(R.id.tv_product_price).setText(
                        it!!.salesPrice.toString()
                    )
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_product_price).setText("¥面议")
        }

        //规格划线价
        if (info!!.serviceMode == 1) {
            findViewById<TextView>(R.id.tv_line_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_line_price).setText(info!!.linePrice.toString())
        } else {
            if (info!!.skuList != null) {
                if (info!!.skuList!!.size > 0) {
                    findViewById<TextView>(R.id.tv_line_price).visibility = View.VISIBLE
                    selectSku?.let {
                        findViewById<TextView>(R.id.tv_line_price).setText(it.linePrice.toString())
                    }
                } else {
                    findViewById<TextView>(R.id.tv_line_price).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tv_line_price).visibility = View.GONE
            }
        }

        // The strike-through style is applied whether or not the view is visible.
        setDeleteLine(findViewById<TextView>(R.id.tv_line_price))

        // The water-card block is shown only for type 21 goods.
        if (info!!.type == 21) {
            findViewById<ConstraintLayout>(R.id.layout_water_card).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_product_number).setText("x" + buyNum);//购买数量
            findViewById<TextView>(R.id.tv_xiadandeshuika_1_yajin).setText(info!!.depositPrice.toString())
            findViewById<TextView>(R.id.tv_unit_name_3).setText("元/" + info!!.unitName)
            findViewById<TextView>(R.id.tv_shuika_product_name).setText(info!!.name.toString())
            //购买+赠送数量
            //水票数
            val i = buyNum * skuNum
            // Example: buyNum 2, skuNum 10 and giveNum 1 give i = 20 and i1 = 2, so waterCardCount
            // = 22 and the label reads buy 20 plus gift 2 units.
            val i1 = buyNum * giveNum
            // Kept in a field because orderPlaceDelivery passes it to the result screen.
            waterCardCount = i + i1

            findViewById<TextView>(R.id.tv_total_number).setText(
                waterCardCount.toString()
            )//水票总数
            // The gift part of the label appears only when gifted tickets exist.
            if (i1 > 0) {
                findViewById<TextView>(R.id.tv_buy_and_give_num).setText("购买" + i + info!!.unitName + "+赠送" + i1 + info!!.unitName)
            } else {
                findViewById<TextView>(R.id.tv_buy_and_give_num).setText("购买" + i + info!!.unitName)
            }

            findViewById<View>(R.id.view_xiadandeshuika_line_1).visibility = View.VISIBLE
            if (!mServiceCardId.isNullOrEmpty())
                findViewById<TextView>(R.id.tv_water_card_no).text = "卡号" + mServiceCardId
            // serviceCardBean may already be set here, because onActivityResult can run before the
            // details response arrives.
            if (serviceCardBean != null) {
                findViewById<TextView>(R.id.tv_water_card_username).setText(
                    serviceCardBean!!.name + " " + (serviceCardBean!!.mobile)
                )
            }
        } else {
            findViewById<ConstraintLayout>(R.id.layout_water_card).visibility = View.GONE
        }

        //押金
        if (info!!.depositMethod == 1) {
            findViewById<TextView>(R.id.product_yajin_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.product_yajin).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.product_yajin_label).visibility = View.GONE
            findViewById<TextView>(R.id.product_yajin).visibility = View.GONE
        }

        // serviceMode 2 requires a selected sku, because its price is read with !!. Example:
        // buyNum 3 at 12.5 gives 37.5. getValue, called at the end of this method, rewrites the
        // same view.
        val total =
            if (info!!.serviceMode == 2) buyNum * selectSku?.salesPrice!!.toDouble() else buyNum * (info!!.salesPrice!!.toDouble())
        findViewById<TextView>(R.id.tv_product_total).setText("¥" + total)

        // Renewal with a passed card turns the ServiceCardData into a RenewServiceCardList. Only
        // the first serviceGoods entry supplies the deposit, bucket and remaining values, and a
        // null userName becomes an empty string.
        if (isXuka) {
            if (selectServiceCardBean != null) {
                mServiceCardId = selectServiceCardBean!!.serviceCardId
                // serviceGoods must have at least one entry, or indexing [0] throws.
                val selectServiceCardBeanTemp = RenewServiceCardList(
                    selectServiceCardBean!!.serviceGoods[0].deposit.toDouble(),
                    selectServiceCardBean!!.serviceGoods[0].depositBucket,
                    selectServiceCardBean!!.mobile,
                    selectServiceCardBean!!.userName ?: "",
                    selectServiceCardBean!!.oneself,
                    selectServiceCardBean!!.serviceCardId,
                    selectServiceCardBean!!.serviceGoods[0].surplusNum,
                    false
                )
                serviceCardBean = selectServiceCardBeanTemp;
                serviceCardBean?.let {
                    findViewById<TextView>(R.id.tv_water_card_no).setText("卡号：" + it.serviceCardId)
                    findViewById<TextView>(R.id.tv_water_card_username).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_water_card_username).setText(
                        (it.name) + " " + (it.mobile)
                    )
                    val deposit = it.deposit
                    val depositBucket = it.depositBucket
                    // Example: deposit 50.0, depositBucket 2 and unit name U render as "￥50.0（
                    // 2U）".
                    findViewById<TextView>(R.id.tv_deposit).setText("￥" + deposit + "（ " + depositBucket + info!!.unitName + "）")
                    mServiceCardId = it.serviceCardId
                    // Both fields take the card's deposit bucket count; emptyBarrel is later sent
                    // in the deposit object.
                    emptyBarrel = it.depositBucket;
                    boughtNum = it.depositBucket;
                }
            }
        }
        // showWaterCard sets the card and deposit rows' visibility from depositMethod, then
        // getValue computes the money totals. Both need info, which is set by now.
        showWaterCard()
        getValue()
    }

    /**
     * Wires card selection, address selection, submit, pay-time choice, the offline-pay toggle and
     * the bucket editor.
     */
    override fun initOnclick() {
        // Opens the card picker; the chosen card comes back through onActivityResult.
        findViewById<TextView>(R.id.tv_water_card_no).setOnClickListener {
            //卡号
            SelectWaterCardActivity.goForResult(this@ConfirmOrderActivity, goodsId)
        }

        findViewById<ConstraintLayout>(R.id.layout_address).setOnClickListener {
            //选择地址
            AddressSelectActivity.goForResult(
                this@ConfirmOrderActivity
            )
        }

        findViewById<ShapeTextButton>(R.id.btn_lijixiadan).setOnClickListener {
            xiadan()
        }
        findViewById<TextView>(R.id.tv_select_pay_time).setOnClickListener {
            showTimePicker("选择客户支付时间");
        }
        // Flips between 1 and 0 and redraws. The value decides which path xiadan takes and is sent
        // as offlinePayments.
        findViewById<ImageView>(R.id.iv_is_online_pay_finish).setOnClickListener {
            //状态修改：1开启，0不开启
            if (isOnlinePayFinish == 1) isOnlinePayFinish = 0
            else isOnlinePayFinish = 1
            showIsOnLinePayFinishView()
        }
        //编辑框事件
        findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setOnPlusClickListener(object :
            PlusReduceEditView.OnPlusReduceClickListener {
            // The edited count replaces minimumNum. From then on minimumNum means the deposit
            // bucket count the user chose, not the server minimum, and the totals are recomputed.
            override fun onValueChange(count: Int) {
                L.ee("值改变")
                minimumNum = count

                getValue()
            }

            override fun onPlusClick(count: Int) {

            }

            override fun onReduceClick(count: Int) {

            }
        })
    }

    /**
     * Deposit is minimumNum × depositPrice. The goods total is the goods price once for
     * serviceMode 1, otherwise buyNum × the sku price, and the payable total is their sum.
     * Example: 2 buckets at 30, 3 sets at 12.5, gives 60 + 37.5 = 97.5. All arithmetic goes
     * through NumberUtils, and display goes through get2Decimal.
     */
    fun getValue() {
        if (null == info) {
            return
        }
        yajin = NumberUtils.mul(minimumNum, info!!.depositPrice).toDouble()
        findViewById<TextView>(R.id.product_yajin).setText("¥" + get2Decimal(yajin))

        spzj = if (info!!.serviceMode == 1) {
            1 * info!!.salesPrice.toDouble()
        } else {
            // Non-1 service modes require selectSku, which is read with !!.
            NumberUtils.mul(buyNum, selectSku!!.salesPrice.toDouble()).toDouble()
        }

        findViewById<TextView>(R.id.tv_product_total).setText("¥" + get2Decimal(spzj))

        totalAmount = NumberUtils.add(yajin, spzj).toDouble()
        // The same total is written to both the paid and the payable views.
        findViewById<TextView>(R.id.tv_shifukuan).setText("¥" + get2Decimal(totalAmount))
        findViewById<TextView>(R.id.tv_xuzhifu).setText("¥" + get2Decimal(totalAmount))
    }

    //  初始化状态
    fun showIsOnLinePayFinishView() {
        if (isOnlinePayFinish == 1) {
            findViewById<ImageView>(R.id.iv_is_online_pay_finish).setImageResource(R.drawable.push_state_open_button)
            findViewById<ConstraintLayout>(R.id.layout_online_pay_finish).visibility =
                ConstraintLayout.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_is_online_pay_finish).setImageResource(R.drawable.push_state_close_button)
            findViewById<ConstraintLayout>(R.id.layout_online_pay_finish).visibility =
                ConstraintLayout.GONE
        }
    }

    /**
     * Assigned in initRecycler; xiadan, startUpdate and the order body all read its data list.
     */
    lateinit var mInsertImageAdapter: GridImageAdapter

    /**
     * Sets up a three-column grid with 5dp spacing converted to pixels. Tapping the adapter's add
     * cell launches the camera through getImg.
     */
    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recycler_view_zfpz).setLayoutManager(GridLayoutManager(this@ConfirmOrderActivity, 3))
        mInsertImageAdapter = GridImageAdapter(imageMaxCount)
        findViewById<RecyclerView>(R.id.recycler_view_zfpz).setAdapter(mInsertImageAdapter)

        findViewById<RecyclerView>(R.id.recycler_view_zfpz).let {
            val spacingInPixels: Int = DpUtils.dp2px(
                it.context,
                5.0f
            ).toInt()
            it.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, true))
        }

        mInsertImageAdapter.setOnInsertImageListener(object :
            GridImageAdapter.OnInsertImageListener {
            override fun onInsertImage() {
                lee("点击了添加图片")
                getImg()
            }
        })
    }

    //获取最小、最大购买数量
    fun getLowestNum() {
        // The ticket count for this order is (sku buyNum + sku giveNum) × sets, or 1 when no sku
        // was passed. Example: 10 + 1 tickets per set over 2 sets gives 22.
        var newBuyNum: Int = 1

        if (selectSku != null) {
            newBuyNum = (selectSku!!.buyNum * buyNum) + (selectSku!!.giveNum * buyNum)
        }
        L.ee("boughtNum=" + boughtNum)
        L.ee("newBuyNum=" + newBuyNum)
        dataProvider.zhengqiApi.getLowestNum(
            boughtNum,
            newBuyNum
        ).bindLife(provider)
            .sub(
                {
                    lee("获取成功 " + it.data as LowestNumBean?)
                    // Missing limits fall back to a minimum of 0 and a maximum of 999.
                    minimumNum = it.data?.minimumNum ?: 0
                    maximumNum = it.data?.maximumNum ?: 999
                    // The editor's range is 0 to maximumNum, and its starting value is minimumNum.
                    findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setValueMin(0)
                    findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setValueMax(
                        maximumNum
                    )
                    findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setEditText(
                        minimumNum
                    )
                }, { lee(it.toString()) }
            )
    }

    /**
     * Requires both an address and loaded details. With offline payment on, it also needs at least
     * one photo and a pay time, then starts the upload chain from index 0. Otherwise it submits
     * directly.
     */
    fun xiadan() {
        if (addressBean == null) {
            showMsg("请选择地址")
            return
        }
        if (info == null) {
            showMsg("获取商品信息失败，请返回上一页重新下单")
            return
        }

        //如果支持线下支付，则判断是否有支付截图，与支付时间
        if (isOnlinePayFinish == 1) {
            if (mInsertImageAdapter.getDataList() == null || mInsertImageAdapter.getDataList().size < 1 || payTime.isNullOrEmpty()) {
                showMsg("请先完善线下支付信息！")
                return
            }
            // Resetting the index makes the chain start from the first image every time submit is
            // tapped.
            updateCount = 0
            updateImgSuccessList.clear()
            startUpdate()
        } else {
            orderPlaceDelivery()
        }
    }

    /**
     * Index of the next image to upload. updateImg advances it only after a successful response
     * that carries data.
     */
    var updateCount = 0;
    /**
     * One step of the upload chain. While updateCount is below the image count, it uploads that
     * image and returns, and updateImg's success callback calls back here. Once the index equals
     * the count, it dismisses the dialog and places the order. Example: with 3 images, calls 1 to
     * 3 upload images 0 to 2 and the fourth call submits. With no images, it only logs.
     */
    fun startUpdate() {
        if (mInsertImageAdapter.getDataList() != null && mInsertImageAdapter.getDataList().size > 0) {
            dialog?.show()
            if (updateCount < mInsertImageAdapter.getDataList().size) {
                lee("开始上传第" + updateCount + "张")
                //            依次上传图片
                updateImg(
                    mInsertImageAdapter?.getDataList()?.get(updateCount)?.path!!,
                );
                return;
            }
            lee("上传完成了，调接口")
            dialog?.dismiss()
            orderPlaceDelivery()
        } else {
            lee("没有可上传的图片")
        }
    }


    /**
     * Sends the operator's id, mobile and name, the pay time and the local image paths, then
     * places the order on success; a failure shows the error text. JSONObject.put declares
     * JSONException, hence the annotation.
     */
    @Throws(JSONException::class)
    fun orderCredentialUpload() {
        val json = JSONObject()
        json.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
        json.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
        json.put("operatorName", CommonlyUtils.getUserInfo(this).name)
        json.put("payTime", payTime)

        val jsonArray = JSONArray()
        // These are the LocalMedia paths from the device, not uploaded URLs.
        mInsertImageAdapter.getDataList()?.forEach {
            jsonArray.put(it.path)
        }
        json.put("imageUrl", jsonArray)

        dataProvider.zhengqiApi.orderCredentialUpload(json.build())
            .bindLife(provider)
            .sub(
                {
                    lee("成功")
                    orderPlaceDelivery()
                }, { showMsg(it.toString()) }
            )
    }

    /**
     * Builds the whole order body: fixed payWayType 2, trimmed remark, total, login user, address,
     * goods, combo, sharer, project, deposit and offline-payment blocks. Success opens the result
     * screen with status 1, broadcasts an event and closes this screen. Failure opens it with
     * status 2 and the error text, and this screen stays open.
     */
    fun orderPlaceDelivery() {
        val edittext = findViewById<EditText>(R.id.et_remark)
        var remark = edittext.text.toString()
        remark = remark.trim()

        val json = JSONObject()
        json.put("payWayType", 2)
        json.put("remark", remark)
        json.put("totalAmount", get2Decimal(totalAmount))
        json.put("totalAmount", totalAmount)
        // Renewal requires selectServiceCardBean to be non-null; otherwise the login user comes
        // from the selected address.
        if (isXuka) {
            json.put("loginUserId", selectServiceCardBean!!.uid)
            json.put("loginUserPhone", selectServiceCardBean!!.mobile)
        } else {
            json.put("loginUserId", addressBean!!.weChatUserId)
            json.put("loginUserPhone", addressBean!!.telephone)
        }

        //订单地址
        val orderAddressObject = JSONObject()
        // Example: province A, city B, area C and detail D give "ABC D".
        orderAddressObject.put(
            "address",
            addressBean!!.provinces + addressBean!!.city + addressBean!!.area + " " + addressBean!!.address
        )
        orderAddressObject.put("userMobile", addressBean!!.telephone)
        orderAddressObject.put("userName", addressBean!!.customerName)
        orderAddressObject.put("id", addressBean!!.id)
        orderAddressObject.put("provinceId", addressBean!!.provincesId)
        orderAddressObject.put("provinceName", addressBean!!.provinces)
        orderAddressObject.put("cityId", addressBean!!.cityId)
        orderAddressObject.put("cityName", addressBean!!.city)
        orderAddressObject.put("districtId", addressBean!!.areaId)
        orderAddressObject.put("districtName", addressBean!!.area)
        json.put("orderAddress", orderAddressObject)


        //商品
        val goodsObject = JSONObject()
        //总数
        goodsObject.put("goodsNumber", buyNum)
        // serviceMode 1 orders the goods itself, with sku and spu ids of 0. Other modes send the
        // sku's price and id plus the goods id.
        if (info!!.serviceMode == 1) {
            goodsObject.put("goodsPrice", info!!.salesPrice)
            goodsObject.put("goodsSkuId", 0)
            goodsObject.put("goodsSpuId", 0)
        } else {
            goodsObject.put("goodsPrice", selectSku!!.salesPrice)  //规格售价
            goodsObject.put("goodsSkuId", selectSku!!.id) //规格id
            goodsObject.put("goodsSpuId", info!!.id)//SPU商品ID
        }

        json.put("goodsInfo", goodsObject)

        //水票对象
        val tempObject = JSONObject()
        // Without a selected sku (a serviceMode 1 goods opened through the short go), the combo id
        // is 0, as goodsSkuId is.
        tempObject.put("comboId", selectSku?.id ?: 0) // 商品套餐ID
        tempObject.put("comboNum", buyNum)
        json.put("goodsCombo4ApiDto", tempObject)

        //分享人信息
        val shareObject = JSONObject()
        shareObject.put("shareChannel", 1) //分享渠道
        shareObject.put("sharePersonId", CommonlyUtils.getUserInfo(this).userId)//分享人ID
        shareObject.put("sharePersonName", CommonlyUtils.getUserInfo(this).name)//分享人姓名
        shareObject.put("sharePersonPhone", CommonlyUtils.getUserInfo(this).mobile)//分享人手机号
        // The share block always names the logged-in user, stamped with the current clock time.
        shareObject.put("shareTime", MyTimeUtils.getDateTimerToString(System.currentTimeMillis()))//分享时间
        shareObject.put("shareWay", 1)
        json.put("orderShare4Dto", shareObject)

        //项目信息
        val projectObject = JSONObject()
        projectObject.put("projectId", CommonlyUtils.getProjectIds(this))
        projectObject.put("projectName", CommonlyUtils.getProjectName(this))
        json.put("orderProject4ApiDto", projectObject)

        //押金对象
        val jsonCashPledge = JSONObject()
        jsonCashPledge.put("deposit", info!!.depositPrice)  //押金单价
        // This is the editor's current value if the user changed it, otherwise the server minimum.
        jsonCashPledge.put("depositBucket", minimumNum)   //押金桶数

        // Example: a unit price of 30 and 2 buckets give 60.0.
        jsonCashPledge.put("depositTotal", NumberUtils.mul(info!!.depositPrice, minimumNum).toDouble())   //押金金额

        // Sent only when a card has been selected.
        if (serviceCardBean != null) jsonCashPledge.put("sumDepositTotal", serviceCardBean!!.deposit)

        jsonCashPledge.put(
            "depositType",
            info!!.depositMethod
        )  //水票押金方式
        jsonCashPledge.put("emptyBarrel", emptyBarrel)
        jsonCashPledge.put("serviceCardId", mServiceCardId)
        json.put("cashPledge4ApiDto", jsonCashPledge)

        //线下支付凭证上传
        val jsonOrderUploadObject = JSONObject()

        val jsonArray = JSONArray()
        // Filled only for offline payment, from the URLs collected by updateImg; otherwise an
        // empty object is still sent under the key.
        if (isOnlinePayFinish == 1) {
            updateImgSuccessList.forEach {
                jsonArray.put(it)
            }
            jsonOrderUploadObject.put("sharePersonPhone", CommonlyUtils.getUserInfo(this).mobile)
            jsonOrderUploadObject.put("imageUrl", jsonArray)
            jsonOrderUploadObject.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
            jsonOrderUploadObject.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
            jsonOrderUploadObject.put("operatorName", CommonlyUtils.getUserInfo(this).name)
            jsonOrderUploadObject.put("payTime", payTime)
        }
        json.put("orderUpload4ApiDto", jsonOrderUploadObject)

        //线下支付
        json.put("offlinePayments", isOnlinePayFinish)


        dataProvider.zhengqiApi.orderPlaceDelivery(json.build())
            .bindLife(provider)
            .sub(
                {
                    lee("获取成功")

                    // Status 1 with the counts and the editor's bucket value. A missing orderId or
                    // workOrderCardId becomes "".
                    OrderResultActivity.go(
                        this@ConfirmOrderActivity,
                        1,
                        skuNum,
                        buyNum,
                        giveNum,
                        minimumNum,
                        it.data?.orderId ?: "",
                        goodsId,
                        unitName,
                        mServiceCardId,
                        "",
                        isOnlinePayFinish,
                        waterCardCount,
                        info!!.name,
                        selectSku,
                        it.data?.workOrderCardId?:""
                    )
                    // Emitted after the result screen is started and before this screen closes.
                    Apollo.emit("orderCredentialUploadSuccess");
                    finish()

                },
                {
                    // Status 2 with zeroed counts and the error's text; this screen is not
                    // finished.
                    OrderResultActivity.go(
                        this@ConfirmOrderActivity,
                        2,
                        0,
                        0,
                        0,
                        0,
                        "",
                        goodsId,
                        unitName,
                        mServiceCardId,
                        it.toString(),
                        isOnlinePayFinish
                    )
                }
            )

    }

    /**
     * Asks for camera and storage permission. When granted, it opens the camera for an image and
     * hands any non-empty result to the adapter; when denied, it shows the no-permission message.
     */
    fun getImg() {
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { granted: Boolean ->
            if (granted) {
                // 拍照结果通过回调返回
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            lee("相机的返回为：" + result.size)
                            if (!result.isNullOrEmpty()) {
                                mInsertImageAdapter.setData(result)
                            }
                        }

                        override fun onCancel() {}
                    })
            } else {
                showMsg(resources.getString(R.string.no_permission))
            }
        }
    }

    /**
     * Uploads one file as an image body. On success it updates the dialog text and, if data came
     * back, records the URL, advances updateCount and continues the chain. A success without data
     * dismisses the dialog and shows the failed image's number. A failure dismisses the dialog and
     * shows the error, and the next submit restarts from index 0.
     */
    fun updateImg(path: String) {
        dataProvider.zhengqiApi.uploadImage(
            getImgBody(File(path))
        ).bindLife(provider)
            .sub({
                lee("第" + updateCount + "张上传完成")
                dialog.setText("上传中..." + updateCount + "/" + mInsertImageAdapter.getDataList().size)
                if (it.data != null) {
                    updateImgSuccessList.add(it.data!!)
                    updateCount++
                    startUpdate()
                } else {
                    dialog?.dismiss()
                    showMsg("第" + (updateCount + 1) + "张上传失败")
                }
            }, {
                dialog?.dismiss()
                showMsg(it.toString())
            })
    }

    /**
     * Unlike the order body, the displayed address joins its parts with no space.
     */
    fun showAddress() {
        if (addressBean != null) {
            findViewById<TextView>(R.id.tv_username).setText(addressBean?.customerName + " " + (addressBean?.telephone))
            findViewById<TextView>(R.id.tv_address).setText((addressBean?.provinces + addressBean?.city + addressBean?.area + addressBean?.address))
        }
    }

    /**
     * With a card, fills the card number and holder (blank when the card id is empty) and the
     * deposit row, and copies the id and bucket count into mServiceCardId, emptyBarrel and
     * boughtNum. It then sets the visibility of the deposit and editor rows from depositMethod.
     */
    fun showWaterCard() {
        if (serviceCardBean != null) {
            if ("不续卡".equals(serviceCardBean!!.name)) {
            }

            if (serviceCardBean != null) {
                serviceCardBean?.let {
                    val serviceCardId = it.serviceCardId
                    findViewById<TextView>(R.id.tv_water_card_no).setText(
                        if (serviceCardId.isNullOrEmpty()) "" else "卡号：" + serviceCardBean?.serviceCardId
                    )
                    findViewById<TextView>(R.id.tv_water_card_username).setVisibility(View.VISIBLE)
                    val serviceCardId1 = it.serviceCardId
                    findViewById<TextView>(R.id.tv_water_card_username).setText(
                        if (serviceCardId1.isNullOrEmpty()) "" else (serviceCardBean?.name) + " " + (serviceCardBean?.mobile)
                    )
                    val deposit = it.deposit
                    val depositBucket = it.depositBucket
                    // Reads info with !!, so the goods details must be loaded before a card is
                    // applied.
                    findViewById<TextView>(R.id.tv_deposit).setText("￥" + deposit + "（ " + depositBucket + info!!.unitName + "）")

                    mServiceCardId = it.serviceCardId
                    emptyBarrel = it.depositBucket;
                    boughtNum = it.depositBucket;
                }
            } else {
                findViewById<TextView>(R.id.tv_water_card_no).setText("")
                findViewById<TextView>(R.id.tv_water_card_username).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_water_card_username).setText("")
                findViewById<TextView>(R.id.tv_deposit).setVisibility(View.GONE)
                mServiceCardId = ""
                emptyBarrel = 0;
                boughtNum = 0;
            }
        }
        // For depositMethod 1, the card's deposit row appears only when a card with a positive
        // deposit is selected, while the editor and the deposit tips always show. For any other
        // method, or before details load, those rows are hidden.
        if (info != null) {
            if (info!!.depositMethod == 1) {
                if (serviceCardBean == null || serviceCardBean!!.deposit <= 0) {
                    findViewById<TextView>(R.id.tv_deposit_label).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_deposit).setVisibility(View.GONE)
                    findViewById<View>(R.id.line_2).setVisibility(View.GONE)
                } else {
                    findViewById<TextView>(R.id.tv_deposit_label).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_deposit).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.line_2).setVisibility(View.VISIBLE)
                }

                findViewById<TextView>(R.id.tv_zjyjktsl_label).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.view_xiadanshuika_1_line_3).setVisibility(View.VISIBLE)
                findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setVisibility(View.VISIBLE)

                //显示押金
                findViewById<TextView>(R.id.tv_xiadandeshuika_1_yajin_tips).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.ll_xiadandeshuika_1_yajin).setVisibility(View.VISIBLE)
            } else {
                //隐藏押金
                findViewById<TextView>(R.id.tv_xiadandeshuika_1_yajin_tips).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_xiadandeshuika_1_yajin).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_deposit_label).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_deposit).setVisibility(View.GONE)
                findViewById<View>(R.id.line_2).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_zjyjktsl_label).setVisibility(View.GONE)
                findViewById<View>(R.id.view_xiadanshuika_1_line_3).setVisibility(View.GONE)
                findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setVisibility(View.GONE)
            }
        } else {
            findViewById<TextView>(R.id.tv_deposit_label).setVisibility(View.GONE)
            findViewById<View>(R.id.line_2).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_deposit).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_zjyjktsl_label).setVisibility(View.GONE)
            findViewById<View>(R.id.view_xiadanshuika_1_line_3).setVisibility(View.GONE)
            findViewById<PlusReduceEditView>(R.id.shuika_pev_num).setVisibility(View.GONE)
        }
    }

    //选地址页面，回来后重新获取服务卡列表

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 111 is shared by both pickers, and the result code tells them apart. The extras
        // are cast with non-null types, so each branch expects its extra to be present.
        super.onActivityResult(requestCode, resultCode, data)

        // A new address is shown and then reused as the phone filter for the card list request.
        if (requestCode == 111 && resultCode == 222) {
            //从地址页选择的地址
            addressBean =
                data?.getSerializableExtra("select_address") as AddressBean
            lee("选择的地址是：" + addressBean)
            showAddress()
            //可用服务卡列表
            getWaterCardList()
        }
        // A selected card redraws the card rows and updates the id and bucket fields used in the
        // order.
        if (requestCode == 111 && resultCode == 333) {

            //从选择服务卡页面
            serviceCardBean =
                data?.getSerializableExtra("RenewServiceCardList") as RenewServiceCardList
            lee("选择的服务卡是：" + serviceCardBean)
            showWaterCard()
        }

    }


    /**
     * The picker enables only year, month and day. payTime keeps the chosen date as "yyyy-MM-dd
     * HH:mm:ss" while the label uses DATE_FORMAT_1. On the custom layout, submit calls returnData,
     * which fires the select listener, and then dismisses; cancel only dismisses. The click
     * lambdas read timePicker, which holds the built picker by the time any button is tapped.
     */
    private fun showTimePicker(title: String) {
        val builder =
            TimePickerBuilder(this@ConfirmOrderActivity, OnTimeSelectListener { date, _ ->

                payTime = MyTimeUtils.getDateTimerToString(date.time, "yyyy-MM-dd HH:mm:ss")
                findViewById<TextView>(R.id.tv_select_pay_time)?.setText(
                    MyTimeUtils.getDateTimerToString(
                        date.time,
                        MyTimeUtils.DATE_FORMAT_1
                    )
                );
            }).setType(booleanArrayOf(true, true, true, false, false, false))
        timePicker = builder.setupDefault().setLayoutRes(
            R.layout.my_pickerview_time
        ) { v ->
            val btnSubmit =
                v.findViewById<TextView>(R.id.btnSubmit)
            btnSubmit.setOnClickListener { view ->
                timePicker?.returnData()
                timePicker?.dismiss()
            }
            val ivCancel =
                v.findViewById<ImageView>(R.id.iv_cancel)
            ivCancel.visibility = View.VISIBLE
            v.findViewById<View>(R.id.btnCancel).visibility = View.GONE
            ivCancel.setOnClickListener { view -> timePicker?.dismiss() }
        }.build()
        timePicker?.setTitleText(title);
        timePicker?.show(true);
    }

    /**
     * Two entry points. The short one passes only goodsId and isXuka, so initView reads buyNum as
     * one set, the other numeric extras as 0 and selectSku and selectServiceCardBean as null.
     */
    companion object {
        fun go(
            mActivity: Activity,
            goodsId: String,
            unitName: String,
            skuNum: Int,
            buyNum: Int,
            giveNum: Int,
            selectSku: Sku,
            isXuka: Boolean? = false,
            selectServiceCardBean: ServiceCardData? = null,
        ) {
            val intent = Intent(mActivity, ConfirmOrderActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("unitName", unitName)
            intent.putExtra("skuNum", skuNum)
            intent.putExtra("buyNum", buyNum)
            intent.putExtra("giveNum", giveNum)
            intent.putExtra("selectSku", selectSku)
            intent.putExtra("isXuka", isXuka)
            intent.putExtra("selectServiceCardBean", selectServiceCardBean)
            mActivity.startActivity(intent)
        }

        fun go(
            mActivity: Activity,
            goodsId: String,
            isXuka: Boolean? = false,
        ) {
            val intent = Intent(mActivity, ConfirmOrderActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("isXuka", isXuka)
            mActivity.startActivity(intent)
        }
    }

    /**
     * Closes this screen when the "orderResultSuccessToHome" event is received through Apollo.
     */
    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

}
