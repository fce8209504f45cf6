/*
 * Collects the details of a new order, optionally uploads proof of an offline payment, and submits
 * the order with reservationOrderComplete. initView reads the launch extras, initOnclick wires the
 * quantity steppers, price box, address picker, pay-date picker and offline toggle, and xiadan
 * checks the form when the commit button is pressed. With offline payment off, xiadan calls
 * orderPlaceDelivery straight away. With it on, startUpdate and updateImg upload the chosen images
 * one at a time, collecting the returned URLs in updateImgSuccessList before orderPlaceDelivery
 * runs. The result screen is opened either way.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housefitment.utils.ToastUtils
import com.bradedex.housekeeper.imagelab.GridImageAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.OrderAddress
import com.bradedex.housekeeper.jyqf.utils.DpUtils
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.getImgBody
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.pzxj.utils.GlideEngine
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.lee
import com.bradedex.housekeeper.utils.setupDefault
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_initiate_order.*
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * 发起订单
 */
class InitiateOrderActivity : MTFBaseActivity() {
    /**
     * Deal amount as typed, trimmed; xiadan sets it and orderPlaceDelivery sends it as
     * orderContract.amount.
     */
    var amount: String = ""
    /**
     * Stays empty until a date is picked; xiadan treats empty as missing when offline payment is
     * on.
     */
    var payTime: String = ""
    var buyNum: Int = 1 //购买数量
    var giveNum: Int = 0 //赠送数量
    var orderId: String = ""
    /**
     * Holds the address passed in at launch; stays null when no such extra was given.
     */
    var orderAddress: OrderAddress? = null
    var goodsUrl: String = ""
    var goodsName: String = ""
    var unitName: String = ""
    var goodsId: String = ""
    /**
     * Caps both the image grid and the picker, which may only add the slots still free.
     */
    private val imageMaxCount = 15
    private lateinit var mInsertImageAdapter: GridImageAdapter
    var pictureSelector: PictureSelector? = null
    /**
     * A 0/1 flag, where 1 means paid offline; it is sent as-is in the order JSON and decides
     * whether the proof images are uploaded.
     */
    private var offlinePayments: Int = 0
    /**
     * Kept as a field so the custom Finish and Cancel buttons, built inside the layout callback,
     * can reach the picker after build().
     */
    var timePicker: TimePickerView? = null

    override fun getLayoutViewId(): Int = R.layout.activity_initiate_order

    companion object {
        /**
         * Passes both address types as Serializable extras; either may be null, and initView skips
         * whichever one is missing.
         */
        fun go(
            mActivity: Activity, orderId: String, goodsUrl: String, goodsName: String, unitName: String, goodsId: String,
            orderAddress: OrderAddress? = null,//旧的地址类型
            addressBean: AddressBean? = null  //新的地址类型
        ) {
            val intent = Intent(mActivity, InitiateOrderActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("goodsUrl", goodsUrl)
            intent.putExtra("goodsName", goodsName)
            intent.putExtra("unitName", unitName)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("orderAddress", orderAddress)
            intent.putExtra("addressBean", addressBean)
            mActivity.startActivity(intent)
        }
    }

    override fun initView() {
        setTitle("发起订单")
        intent?.extras?.let {
            orderId = it.getString("orderId", "")
            goodsUrl = it.getString("goodsUrl", "")
            goodsName = it.getString("goodsName", "")
            unitName = it.getString("unitName", "")
            goodsId = it.getString("goodsId", "")
            // A missing extra makes getSerializable return null, and casting null to a non-null
            // type throws; the empty catch leaves the field null instead.
            try {
                orderAddress = it.getSerializable("orderAddress") as OrderAddress
            } catch (e: java.lang.Exception) {

            }
            try {
                addressBean = it.getSerializable("addressBean") as AddressBean
            } catch (e: java.lang.Exception) {

            }
        }
        // The switch starts at 0, so the offline payment section starts hidden.
        showIsOnLinePayFinishView()
        initRecycler()

    }

    /** 是否线下支付完成 */
    fun showIsOnLinePayFinishView() {
        // Turning the switch on reveals the layout holding the payment time and proof images;
        // turning it off hides it, but images already picked and payTime are kept.
        if (offlinePayments == 1) {//属于线下支付完成
            iv_is_online_pay_finish.setImageResource(R.drawable.push_state_open_button)
            layout_online_pay_finish.visibility = View.VISIBLE
        } else {
            iv_is_online_pay_finish.setImageResource(R.drawable.push_state_close_button)
            layout_online_pay_finish.visibility = View.GONE
        }
    }

    override fun initData() {
        // Prefixing with an empty string turns a null result into the text "null" rather than
        // failing on a null assignment.
        tv_local_address.text = "" + CommonlyUtils.getProjectName(this)
        Glide.with(this).load(goodsUrl).into(iv_product_pic)
        tv_product_name.text = "" + goodsName
        // Only the launch address is shown here; an address picked later is drawn by showAddress.
        orderAddress?.let {
            tv_username.text = it.userName + " " + it.userMobile
            tv_address.text = "" + it.address
        }
    }

    override fun initOnclick() {
        val pevGoumai = findViewById<PlusReduceEditView>(R.id.pevGoumai)
        val pevZengsong = findViewById<PlusReduceEditView>(R.id.pevZengsong)
        btnCommit.setOnClickListener { xiadan() }
        layout_address.setOnClickListener {//选择地址
            AddressSelectActivity.goForResult(this)
        }
        tv_select_pay_time.setOnClickListener {//选择支付时间
            showTimePicker("选择客户支付时间")
        }
        iv_is_online_pay_finish.setOnClickListener {//是否线下支付完成
            // Flips between 0 and 1 and then redraws the section so the icon and visibility always
            // match the flag.
            offlinePayments = if (offlinePayments == 1) {
                0
            } else {
                1
            }
            showIsOnLinePayFinishView()
        }

        // 设置初始值
        pevGoumai.setValueMin(1)
        // Buying starts at 1 and cannot drop below it, while giving starts at 0; both steppers
        // stop at 10000.
        pevGoumai.setEditText(1)

        // 设置最大值
        pevGoumai.setValueMax(10000)
        pevGoumai.setOnPlusClickListener(object : PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(count: Int) {

            }

            override fun onReduceClick(count: Int) {

            }

            override fun onValueChange(count: Int) {
                // buyNum only changes through this callback, so it stays 1 until the stepper
                // reports a change.
                buyNum = count
            }
        })

        // 设置初始值
        pevZengsong.setValueMin(0)
        pevZengsong.setEditText(0)

        // 设置最大值
        pevZengsong.setValueMax(10000)
        pevZengsong.setOnPlusClickListener(object : PlusReduceEditView.OnPlusReduceClickListener {
            override fun onPlusClick(count: Int) {

            }

            override fun onReduceClick(count: Int) {

            }

            override fun onValueChange(count: Int) {
                giveNum = count
            }
        })

        // Mirrors the price box into the amount-due label and limits it to two decimal places.
        etDingdanxinxiPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // An empty box shows ￥0.00; otherwise the raw text is shown, for example "12.5" as
            // ￥12.5.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    tv_xuzhifu.text = "￥0.00"
                } else {
                    tv_xuzhifu.text = "￥$s"
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // A result of 0 (dot first) or -1 (no dot) ends the check early, so whole numbers
                // pass untouched.
                val indexOf = s.toString().indexOf(".")
                if (indexOf <= 0) {
                    return
                }
                // For "12.345" the dot is at 2 and 6-2-1=3 digits follow, so the character at
                // index 5 is deleted, leaving "12.34". The edit fires the watcher again, which
                // then finds only two decimals.
                if (s.toString().length - indexOf - 1 > 2) { //小数点后面有2位以上(不包括2位)
                    s?.delete(indexOf + 3, indexOf + 4)
                    tv_xuzhifu.text = "￥$s"
                }
            }
        })
    }

    /** 初始化九宫格列表 */
    private fun initRecycler() {
        // Three columns with a 5dp gap, matching the span count given to
        // GridSpacingItemDecoration.
        recycler_view_zfpz.layoutManager = GridLayoutManager(this, 3)
        mInsertImageAdapter = GridImageAdapter(imageMaxCount)
        recycler_view_zfpz.adapter = mInsertImageAdapter
        recycler_view_zfpz.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DpUtils.dp2px(recycler_view_zfpz.context, 5F).toInt(),
                true
            )
        )
        // The adapter's add tile calls back here, and the picker then appends its selections to
        // the adapter.
        mInsertImageAdapter.setOnInsertImageListener(object :
            GridImageAdapter.OnInsertImageListener {
            override fun onInsertImage() {
                lee("点击了添加图片")
                getImg()
            }
        })
    }

    /** 下单 */
    fun xiadan() {
        // Checks run in order: address, then amount, then, for offline payment only, at least one
        // image and a pay date.
        amount = etDingdanxinxiPrice.text.toString().trim()

        // Either the launch address or one picked through AddressSelectActivity will do.
        if (addressBean == null && orderAddress == null) {
            showMsg("请选择地址")
            return
        }
        if (amount.isEmpty()) {
            showToast("请输入成交金额")
            return
        }
        if (offlinePayments == 1) {//属于线下支付完成
            if ((mInsertImageAdapter.dataList != null && mInsertImageAdapter.dataList.size >= 1) && payTime.isNotEmpty()) {
                // Restarts the upload from the first image before the sequential chain begins.
                updateCount = 0
                updateImgSuccessList.clear()
                startUpdate()
            } else {
                showMsg("请先完善线下支付信息！")
            }
        } else {
            orderPlaceDelivery()
        }
    }

    /**
     * URLs returned by uploadImage, in upload order; orderPlaceDelivery sends these rather than
     * local file paths.
     */
    var updateImgSuccessList = arrayListOf<String>()
    /**
     * Index of the next image to upload; it only advances after a successful upload that returned
     * data.
     */
    var updateCount = 0
    /**
     * Runs one step of the upload loop: it uploads the image at updateCount, or submits the order
     * once every image is done. updateImg calls it again after each success, so there is never
     * more than one upload in flight. For example, with 3 images the calls upload indexes 0, 1 and
     * 2, and the fourth call submits.
     */
    fun startUpdate() {
        if (mInsertImageAdapter.dataList != null && mInsertImageAdapter.dataList.size > 0) {
            dialog?.show()
            if (updateCount < mInsertImageAdapter.dataList.size) {
                lee("开始上传第${updateCount}张")
                updateImg(mInsertImageAdapter.dataList[updateCount].path)
            } else {
                lee("上传完成了，调接口")
                dialog?.dismiss()
                orderPlaceDelivery()
            }
        } else {
            lee("没有可上传的图片")
        }
    }

    /** 凭证回传 */
    fun orderCredentialUpload() {
        // Builds a payload of operator identity, payTime and the adapter's local image paths, and
        // calls orderPlaceDelivery once the upload succeeds.
        val json = JSONObject()
        json.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
        json.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
        json.put("operatorName", CommonlyUtils.getUserInfo(this).name)
        json.put("payTime", payTime)


        val imageUrlArray = JSONArray()
        mInsertImageAdapter.dataList?.let {
            for (bean in it) {
                imageUrlArray.put(bean.path)
            }
        }
        json.put("imageUrl", imageUrlArray)
        // The request is bound to the activity lifecycle through bindLife and provider, and errors
        // are shown as a message.
        bindLife(dataProvider.zhengqiApi.orderCredentialUpload(build(json)), provider).sub({
            lee("成功")
            orderPlaceDelivery()
        }, {
            showMsg("" + it)
        })
    }

    fun getImg() {
        val rxPermissions = RxPermissions(this)
        // Asks for camera and storage access together; the subscriber gets true only when all of
        // them are granted.
        rxPermissions
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                if (it) {
                    if (pictureSelector == null) {
                        pictureSelector = PictureSelector.create(this)
                    }
                    // The selector is created once and reused. maxSelectNum is the slots left, so
                    // with 10 images already in the grid only 5 more can be picked.
                    pictureSelector?.let { ps ->
                        ps.openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(R.style.picture_default_style) // 主题样式设置
                            .maxSelectNum(imageMaxCount - mInsertImageAdapter.dataList.size) // 最大图片选择数量
                            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                            .isPreviewImage(true)
                            .isAndroidQTransform(false) // 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对拍照有效
                            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .isCamera(true) // 是否显示拍照按钮
                            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                            .imageFormat(PictureMimeType.ofPNG()) // 拍照保存图片格式后缀,默认jpeg
                            .isCompress(true) // 是否压缩，true多图压缩后会走 Luban打包压缩，单独拍照的话不压缩
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .synOrAsy(true) //同步false或异步true 压缩 默认同步
                            .forResult(object : OnResultCallbackListener<Any?> {
                                override fun onResult(result: MutableList<Any?>) {
                                    if (result.size > 0) { //结果回调
                                        for (i in result.indices) {
                                            val media: LocalMedia = result[i] as LocalMedia
                                            // 是否压缩
                                            var path = ""
                                            // Prefers the compressed file, then the real path,
                                            // then the raw path, so the grid and upload use the
                                            // smallest local copy available.
                                            if (!TextUtils.isEmpty(media.compressPath)) {
                                                path = media.compressPath
                                            } else if (!TextUtils.isEmpty(media.realPath)) {
                                                path = media.realPath
                                            } else {
                                                path = media.path
                                            }
                                            lee("path=" + path)
                                            mInsertImageAdapter.insertImage(path)
                                        }
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                    }
                } else {
                    // On refusal, opens this app's system settings page so the permissions can be
                    // granted there.
                    ToastUtils.toast(this, "请打开文件和拍照权限再使用该功能，否则无法使用")
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
    }

    fun updateImg(path: String) {
        // On success the returned URL is stored, the index moves on and startUpdate is called
        // again. On failure the index stays put, so choosing to retry uploads the same image
        // again.
        bindLife(dataProvider.zhengqiApi.uploadImage(getImgBody(File(path))), provider).sub({
            lee("第${updateCount}张上传完成")
            // Progress reads as completed images over total, for example "上传中...0/3" after the
            // first of three uploads, because updateCount has not been increased yet.
            dialog.setText("上传中..." + updateCount + "/" + mInsertImageAdapter.dataList.size)
            it.data?.let { data ->
                updateImgSuccessList.add(data)
                updateCount++
                startUpdate()
            } ?: run {
                dialog.dismiss()
                showMsg("第${updateCount + 1}张上传失败")
            }
        }, {
            // Closes the progress dialog before offering the retry prompt; cancelling leaves the
            // earlier URLs in updateImgSuccessList.
            dialog.dismiss()
            XPopup.Builder(this)
                .asConfirm("提示", "第${updateCount + 1}张上传失败:${it ?: "未知原因"},是否重新上传？", "取消", "重新上传",
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            startUpdate()
                        }
                    }, null, false)
                .bindLayout(R.layout.dialog_cancle_order)
                .show()
        })
    }

    /**
     * Holds the address picked through AddressSelectActivity or passed at launch. When both this
     * and orderAddress are set, orderPlaceDelivery sends this one's fields.
     */
    var addressBean: AddressBean? = null


    /** 显示时间选择 */
    private fun showTimePicker(title: String) {
        // The flags show year, month and day only. payTime is still kept in full yyyy-MM-dd
        // HH:mm:ss form for the request, while the label uses DATE_FORMAT_1.
        var timeV: TimePickerBuilder =
            TimePickerBuilder(this@InitiateOrderActivity, OnTimeSelectListener { date, v ->
                payTime = MyTimeUtils.getDateTimerToString(date.time,"yyyy-MM-dd HH:mm:ss")
                findViewById<TextView>(R.id.tv_select_pay_time)?.let {
                    it.text = MyTimeUtils.getDateTimerToString(date.time, MyTimeUtils.DATE_FORMAT_1)
                }
            }).setType(booleanArrayOf(true, true, true, false, false, false))
        // With a custom layout, the Finish button must call returnData itself to fire the
        // OnTimeSelectListener before the picker is closed.
        timePicker = timeV.setupDefault().setLayoutRes(R.layout.my_pickerview_time,
            CustomListener { v ->
                val btn_finish =
                    v!!.findViewById<View>(R.id.tvFinish) as Button
                val btnCancel = v.findViewById<View>(R.id.btnCancel) as Button
                btn_finish.visibility = View.VISIBLE
                v.findViewById<View>(R.id.btnSubmit).visibility = View.GONE
                btn_finish.setOnClickListener {//完成
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                btnCancel.setOnClickListener { //取消
                    timePicker?.dismiss()
                }
            }).build()
        timePicker?.setTitleText(title)
        timePicker?.show(true)
    }

    /** 发起下单 */

    fun orderPlaceDelivery() {
        val etDingdanXinxiRemark = findViewById<EditText>(R.id.etDingdanXinxiRemark)
        val remark = etDingdanXinxiRemark.text.toString().trim()

        // Builds the order payload from the form fields, the address, the operator from
        // CommonlyUtils user info and, when paid offline, the proof data.
        var json = JSONObject()
        json.put("offlinePayments",offlinePayments)
        val orderAddressJson = JSONObject()
        orderAddress?.let {
            orderAddressJson.put("address", it.address)
            orderAddressJson.put("cityId", it.cityId)
            orderAddressJson.put("cityName", it.cityName)
            orderAddressJson.put("districtId", it.districtId)
            orderAddressJson.put("districtName", it.districtName)
            orderAddressJson.put("id", it.id)
            orderAddressJson.put("provinceId", it.provinceId)
            orderAddressJson.put("provinceName", it.provinceName)
            orderAddressJson.put("userMobile", it.userMobile)
            orderAddressJson.put("userName", it.userName)
        }
        // Runs after the orderAddress block and writes the same keys, so when both addresses exist
        // this one overwrites every field.
        addressBean?.let {
            orderAddressJson.put("address", it.address)
            orderAddressJson.put("cityId", it.cityId)
            orderAddressJson.put("cityName", it.city)
            orderAddressJson.put("districtId", it.areaId)
            orderAddressJson.put("districtName", it.area)
            orderAddressJson.put("id", it.id)
            orderAddressJson.put("provinceId", it.provincesId)
            orderAddressJson.put("provinceName", it.provinces)
            orderAddressJson.put("userMobile", it.telephone)
            orderAddressJson.put("userName", it.customerName)
        }
        json.put("orderAddress", orderAddressJson)

        val orderContract = JSONObject()
        // amount goes as the trimmed string, while buyNum and giveNum are the integers last
        // reported by the steppers.
        orderContract.put("amount", amount)
        orderContract.put("buyNum", buyNum)
        orderContract.put("giveNum", giveNum)
        json.put("orderContract", orderContract)

        json.put("orderId", orderId)

        val orderOperatorJson = JSONObject()
        orderOperatorJson.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
        orderOperatorJson.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
        orderOperatorJson.put("operatorName", CommonlyUtils.getUserInfo(this).name)
        json.put("orderOperator", orderOperatorJson)

        val orderUpload4ApiDto = JSONObject()
        val imageUrlArray = JSONArray()
        // With online payment the orderUpload4ApiDto object is still sent, but empty.
        if (offlinePayments == 1) {//属于线下支付完成
            for (imageUrl in updateImgSuccessList) {
                imageUrlArray.put(imageUrl)
            }
            orderUpload4ApiDto.put("sharePersonPhone", CommonlyUtils.getUserInfo(this).mobile)
            orderUpload4ApiDto.put("imageUrl", imageUrlArray)
            orderUpload4ApiDto.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
            orderUpload4ApiDto.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
            orderUpload4ApiDto.put("operatorName", CommonlyUtils.getUserInfo(this).name)
            orderUpload4ApiDto.put("orderId", orderId)
            orderUpload4ApiDto.put("payTime", payTime)
        }
        json.put("orderUpload4ApiDto", orderUpload4ApiDto)
        json.put("remark", remark)
        json.put("subscribeType", 1)
        json.put("projectId", CommonlyUtils.getProjectIds(this))
        // On success it broadcasts reservationOrderCompleteSuccess through Apollo and opens the
        // result screen with status 1. The count passed is buyNum + giveNum, for example 3 bought
        // and 1 given gives 4.
        bindLife(dataProvider.zhengqi2Api.reservationOrderComplete(build(json)), provider).sub({ it ->
            Apollo.emit("reservationOrderCompleteSuccess")
            it.data?.let{ reservationOrder ->
                OrderResultActivity.go(
                    this,
                    1,
                    0,
                    0,
                    0,
                    0,
                    reservationOrder.orderId,
                    goodsId,
                    unitName,
                    reservationOrder.serviceCardId,
                    it.toString(),
                    offlinePayments,
                    buyNum * 1 + giveNum * 1,
                    goodsName,
                    null,
                    "",
                    1
                )
            }
                // This activity closes after any successful response, even one without data.
                finish()
        }, {
            // A failure opens the result screen with status 2 and the error text, and this
            // activity stays open.
            OrderResultActivity.go(this, 2, 0, 0, 0, 0, "", "", unitName, "", it.toString(),offlinePayments,0, "", null, "")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is handled; any other result leaves the address
        // unchanged.
        if (requestCode == 111 && resultCode == 222) {//通过選擇地址返回的
            // The picked address replaces addressBean. orderAddress is left as is, but it is
            // overridden at submission time.
            addressBean = data?.getSerializableExtra("select_address") as AddressBean
            lee("选择的地址是：$addressBean")
            showAddress()
        }
    }

    /** 填充地址的显示数据 */
    fun showAddress() {
        addressBean?.let {
            tv_username.text = it.customerName + " " + it.telephone
            // Joins province, city, district and street with no separator between the parts.
            tv_address.text = it.provinces + it.city + it.area + it.address
        }
    }
}
