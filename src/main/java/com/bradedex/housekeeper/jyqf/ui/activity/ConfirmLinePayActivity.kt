/*
 * Records an offline payment for an order: it loads the order detail for an id passed in through
 * go(), shows the goods, price and deposit figures, and collects a pay date and up to 15 proof
 * images. Confirming starts a chain of uploads: startUpdate picks the image at updateCount,
 * updateImg uploads it, stores the returned URL and calls startUpdate again. When every image is
 * done, orderCredentialUpload posts the operator, order, pay time and URLs, then closes the
 * screen. The switch only shows or hides one section of the layout.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Button

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housefitment.utils.ToastUtils
import com.bradedex.housekeeper.imagelab.GridImageAdapter
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.utils.DpUtils
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.getImgBody
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.pzxj.utils.GlideEngine
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.lee
import com.bradedex.housekeeper.utils.setupDefault
import com.lorsalix.apollo.core.Apollo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_confirm_line_pay.*

import org.json.JSONArray
import org.json.JSONObject

import java.io.File

class ConfirmLinePayActivity : MTFBaseActivity() {
    var bean: OrderDetailBean? = null
    var pictureSelector: PictureSelector? = null
    var timePicker: TimePickerView? = null
    private lateinit var mInsertImageAdapter: GridImageAdapter
    /**
     * Cursor into the adapter's list and also the number of images uploaded so far. It is never
     * reset, so a retry resumes at the image that failed instead of uploading the earlier ones
     * again.
     */
    var updateCount = 0
    /**
     * Filled from the "orderId" extra in initView, or empty if the extra is absent; initData then
     * requests the order detail with it.
     */
    var orderId = ""
    /**
     * Starts true, so the online-payment section is visible when the screen opens.
     */
    private var isOnlinePayFinish = true
    /**
     * Shared cap for the adapter and the picker; with 4 images already chosen, the picker allows
     * 11 more.
     */
    private val imageMaxCount = 15
    /**
     * Stays empty until a date is confirmed in the picker, and the confirm button refuses to start
     * while it is empty.
     */
    var payTime = ""
    override fun initView() {
        setTitle("确认线下支付")
        intent?.extras?.let {
            orderId = it.getString("orderId", "")
        }
        initRecycler()
        // Applies the starting switch state before any click happens.
        showIsOnLinePayFinishView()
    }

    override fun initData() {
        // bean is replaced only when the response carries data, but showData runs either way; if
        // the first load has no data, bean stays null and nothing is drawn.
        dataProvider.zhengqiApi.getOrderDetail(orderId).bindLife(provider).sub({
            lee("获取成功")
            it.data?.let { data ->
                bean = data
            }
            showData()
        })
    }

    fun showData() {
        bean?.let { bean ->
            Glide.with(this).load(bean.orderGoodsDeliveryInfo.goodsUrl).into(iv_product_pic)
            tv_product_name.text = "${bean.orderGoodsDeliveryInfo.goodsName}"
            tv_product_number.text = "x${bean.goodsSkuDetail.mealsNumber}"
            tv_product_price.text = "¥${bean.goodsSkuDetail.salesPrice}"
            tv_product_description.text = "${bean.goodsSkuDetail.comboName ?: ""}"
            // Shows "0" when the deposit object or its deposit value is null.
            tv_yajin.text = "${bean.cashPledge4ApiVo?.deposit ?: "0"}"
            tv_zjyjktsl.text = "${bean.cashPledge4ApiVo.depositBucket} ${bean.unitName}"
            tv_unit_name_7.text = "元/${bean.unitName}"
            tv_order_no.text = "${bean.orderId}"
            // Falls back to "0.00" when the total amount is null.
            tv_product_total.text = "¥${bean.totalPriceAmount ?: "0.00"}"
            tv_shifukuan.text = "¥${bean.payAmount}"
            tv_xuzhifu.text = "¥${bean.payAmount}"
            product_yajin.text = "${bean.cashPledge4ApiVo.depositTotal}"
            // depositType 1 shows the bucket count and deposit total rows; every other value hides
            // them.
            if (bean.cashPledge4ApiVo.depositType == 1) {
                tv_zjyjktsl_label.visibility = View.VISIBLE
                tv_zjyjktsl.visibility = View.VISIBLE
                product_yajin_label.visibility = View.VISIBLE
                product_yajin.visibility = View.VISIBLE
            } else {
                tv_zjyjktsl_label.visibility = View.GONE
                tv_zjyjktsl.visibility = View.GONE
                product_yajin_label.visibility = View.GONE
                product_yajin.visibility = View.GONE
            }
            // goodsType 22 hides the whole deposit block and overrides the branch above. It must
            // run after that branch, or depositType 1 would show those rows again.
            if (bean.orderGoodsDeliveryInfo.goodsType == 22) {
                layout_product_info_2_layout_yajin.visibility = View.GONE
                layout_product_info_2_line_1.visibility = View.GONE
                tv_zjyjktsl_label.visibility = View.GONE
                tv_zjyjktsl.visibility = View.GONE
                product_yajin_label.visibility = View.GONE
                product_yajin.visibility = View.GONE
            }
        }
    }

    private fun initRecycler() {
        // Three-column image grid with 5dp spacing, holding at most imageMaxCount images.
        val layoutManager = GridLayoutManager(
            this,
            3
        )
        recycler_view_zfpz.layoutManager = layoutManager
        mInsertImageAdapter = GridImageAdapter(imageMaxCount)
        recycler_view_zfpz.adapter = mInsertImageAdapter
        //加载到adapter中

        recycler_view_zfpz.addItemDecoration(
            GridSpacingItemDecoration(
                3, DpUtils.dp2px(
                    recycler_view_zfpz.context, 5f
                ).toInt(), true)
        )
        // The adapter's add cell routes to getImg, which asks for permissions before opening the
        // picker.
        mInsertImageAdapter.onInsertImageListener = object : GridImageAdapter.OnInsertImageListener {
            override fun onInsertImage() {
                lee("点击了添加图片")
                getImg()
            }
        }
    }

    override fun initOnclick() {
        btn_copy.setOnClickListener {
            this@ConfirmLinePayActivity.bean?.let { it1 ->
                copyText(this@ConfirmLinePayActivity,
                    it1.orderId
                )
            }
        }
        // Flips the flag and redraws the switch; submission never reads this state.
        iv_is_online_pay_finish.setOnClickListener {
            if (isOnlinePayFinish) {
                isOnlinePayFinish = false
            } else {
                isOnlinePayFinish = true
            }
            showIsOnLinePayFinishView()
        }
        tv_confirm_line_pay_select_pay_time.setOnClickListener {
            showTimePicker("选择客户支付时间")
        }
        btn_confirm_line_pay.setOnClickListener {
            // Needs at least one image and a chosen pay time before the upload chain starts.
            if (mInsertImageAdapter != null && mInsertImageAdapter.dataList != null && mInsertImageAdapter.dataList.size >= 1 && payTime.length != 0) {
                startUpdate()
            } else {
                showMsg("请先完善线下支付信息！")
            }
        }
    }

    /**
     * Runs only after startUpdate has uploaded every image. imageUrl lists the URLs in upload
     * order, which is the adapter order.
     */
    fun orderCredentialUpload() {
        val body: JSONObject = JSONObject()
        body.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
        body.put("operatorMobile", CommonlyUtils.getUserInfo(this).mobile)
        body.put("operatorName", CommonlyUtils.getUserInfo(this).name)
        body.put("orderId", orderId)
        body.put("payTime", payTime)
        val imgArray: JSONArray = JSONArray()
        updateImgSuccessList.forEach { imgArray.put(it) }
        body.put("imageUrl", imgArray)
        lee("确认线下支付参数：${body}")
        // On success it emits "orderCredentialUploadSuccess" through Apollo so other listeners can
        // react, then finishes the screen.
        dataProvider.zhengqiApi.orderCredentialUpload(build(body)).bindLife(provider).sub({
            lee("成功")
            showToast("成功")
            Apollo.emit("orderCredentialUploadSuccess")
            finish()
        })
    }

    private fun showTimePicker(title: String) {
        // Builds a new picker on every call. Only year, month and day are selectable. payTime
        // keeps the full "yyyy-MM-dd HH:mm:ss" form for the request, while the label uses
        // DATE_FORMAT_1.
        timePicker = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                payTime = MyTimeUtils.getDateTimerToString(date.time, "yyyy-MM-dd HH:mm:ss")
                tv_confirm_line_pay_select_pay_time?.let {
                    it.text = MyTimeUtils.getDateTimerToString(date.time, MyTimeUtils.DATE_FORMAT_1)
                }

            }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setupDefault()
            .setLayoutRes(
                R.layout.my_pickerview_time
            ) { v ->
                val btnSubmit = v!!.findViewById<View>(R.id.btnSubmit) as Button
                val btnCancel = v.findViewById<View>(R.id.btnCancel) as Button
                btnSubmit.setOnClickListener {
                    AddressUpdateActivity@ run {
                        // returnData fires the OnTimeSelectListener that sets payTime, so it has
                        // to run before dismiss.
                        timePicker?.returnData()
                        timePicker?.dismiss()
                    }
                }
                btnCancel.setOnClickListener {
                    timePicker?.dismiss()
                }
            }
            .build()
        timePicker?.setTitleText(title)
        timePicker?.show(true)
    }

    fun showIsOnLinePayFinishView() {
        if (isOnlinePayFinish) {
            iv_is_online_pay_finish.setImageResource(R.drawable.push_state_open_button)
            layout_confirm_line_pay_online_pay_finish.visibility = View.VISIBLE
        } else {
            iv_is_online_pay_finish.setImageResource(R.drawable.push_state_close_button)
            layout_confirm_line_pay_online_pay_finish.visibility = View.GONE
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_confirm_line_pay
    }

    fun getImg() {
        // The subscriber gets one Boolean that is true only when all the requested permissions are
        // granted. On denial it shows a toast and opens this app's system settings page.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                // Created once and reused for later picks.
                if (pictureSelector == null) {
                    pictureSelector = PictureSelector.create(this)
                }
                // Multi-select gallery with the camera enabled and compression on; the selection
                // limit is whatever room is left under imageMaxCount.
                pictureSelector?.apply {
                    openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(imageMaxCount - mInsertImageAdapter.dataList.size)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isPreviewImage(true)
                        .isAndroidQTransform(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .imageFormat(PictureMimeType.ofPNG())
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {
                                if (result.size > 0) {
                                    for (media in result) {
                                        // Takes the compressed file first, then realPath, then
                                        // path, so compressed images are the ones uploaded.
                                        var path = ""
                                        if (!TextUtils.isEmpty(media.compressPath)) {
                                            path = media.compressPath
                                        } else {
                                            if (!TextUtils.isEmpty(media.realPath)) path = media.realPath else path = media.path
                                        }
                                        lee("path=" + path)
                                        mInsertImageAdapter.insertImage(path)
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                }
            } else {
                ToastUtils.toast(this, "请打开文件和拍照权限再使用该功能，否则无法使用")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * URLs returned by uploadImage, appended in upload order and read by orderCredentialUpload.
     * The list is never cleared, so it keeps the URLs from an interrupted run.
     */
    var updateImgSuccessList = ArrayList<String>()

    /**
     * Uploads a single file. On success with non-null data it stores the URL, advances updateCount
     * and calls startUpdate for the next image. On error it closes the dialog and offers a retry,
     * which calls startUpdate with the same updateCount.
     */
    fun updateImg(path: String) {
        val file = File(path)
        dataProvider.zhengqiApi.uploadImage(getImgBody(file)).bindLife(provider).sub({ result ->
            lee("第" + updateCount + "张上传完成")
            dialog.setText("上传中..." + updateCount + "/" + mInsertImageAdapter.dataList.size)
            result.data?.let {
                updateImgSuccessList.add(it)
                updateCount++
                startUpdate()
            } ?: run {
                dialog.dismiss()
                showMsg("第" + (updateCount + 1) + "张上传失败")
            }
        }, fail = { s ->
            dialog.dismiss()
            XPopup.Builder(this)
                .asConfirm("提示", "第" + (updateCount + 1) + "张上传失败:${s ?: "未知原因"},是否重新上传？", "取消", "重新上传", {
                    // 确定逻辑
                    startUpdate()
                }, null, false)
                .bindLayout(R.layout.dialog_cancle_order)
                .show()
        })
    }

    /**
     * Drives the upload loop. With 3 images, calls with updateCount 0, 1 and 2 each upload one
     * image, and the call at 3 closes the dialog and submits.
     */
    fun startUpdate() {
        // With no images there is nothing to upload, so it returns without showing the dialog.
        if (mInsertImageAdapter.dataList == null || mInsertImageAdapter.dataList.size <= 0) {
            lee("没有可上传的图片")
            return
        }
        dialog?.show()
        if (updateCount < mInsertImageAdapter.dataList.size) {
            lee("开始上传第" + updateCount + "张")
            updateImg(mInsertImageAdapter.dataList[updateCount].path)
        } else {
            lee("上传完成了，调接口")
            dialog?.dismiss()
            orderCredentialUpload()
        }
    }

    companion object {
        /**
         * Starts the screen with the "orderId" extra that initView reads.
         */
        fun go(mActivity: Activity, orderId: String) {
            val intent = Intent(mActivity, ConfirmLinePayActivity::class.java)
            intent.putExtra("orderId", orderId)
            mActivity.startActivity(intent)
        }
    }
}
