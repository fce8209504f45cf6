/*
 * The screen loads deposit-clearing figures for the service card id passed in its launch intent,
 * lets the user pick a payment date and attach up to 15 voucher images, and then submits the
 * clearing. initView reads the id and builds the image grid, and initData fetches the figures into
 * bean and relabels the screen by its type. On commit, the images are uploaded one at a time
 * through startUpdate and updateImg, which share updateCount and updateImgSuccessList. When the
 * last upload finishes, serviceCardCompleteClear posts bean's ids, the collected image URLs and
 * payTime. For type 3, commit skips the uploads and calls serviceCardCompleteClear directly.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.imagelab.GridImageAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositClearInfoBean
import com.bradedex.housekeeper.jyqf.utils.DpUtils
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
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
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_refund_deposit3.*
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * 退还押金的界面
 */
class RefundDeposit3Activity : MTFBaseActivity() {
    /**
     * Rebuilt on every showTimePicker call; the button handlers inside the picker layout read this
     * field, so it must be assigned before they can run.
     */
    var timePicker: TimePickerView? = null
    var pictureSelector: PictureSelector? = null
    var serviceCardId: String = ""
    var isClearWorkOrder = 1
    var workOrderSource = 2
    var serviceCardData: ServiceCardData? = null
    var addressBean: AddressBean? = null

    companion object {
        /**
         * Puts the card id under the key "serviceCardId", which initView reads back; the two keys
         * must stay identical.
         */
        fun go(mActivity: Activity, serviceCardId: String) {
            val intent = Intent(mActivity, RefundDeposit3Activity::class.java)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_refund_deposit3
    }

    override fun initView() {

        setTitle("退还押金")
        intent?.apply {
            extras?.apply {
                // Falls back to an empty string when the extra is absent.
                serviceCardId = getString("serviceCardId", "")
            }
        }
        findViewById<TextView>(R.id.tv_shuikahao).apply {
            text = serviceCardId
        }


        // Must run here, because mInsertImageAdapter is lateinit and both the commit handler and
        // getImg read it.
        initRecycler()

    }

    /**
     * Null until the info request returns data; serviceCardCompleteClear returns without sending
     * anything while it is null.
     */
    var bean: ServiceCardDepositClearInfoBean? = null

    override fun initData() {
        getServiceCardDepositClearInfo()
    }

    override fun initOnclick() {
        findViewById<TextView>(R.id.tv_select_pay_time).setOnClickListener {
            showTimePicker("请选择时间")
        }

        //空桶抵押说明
        findViewById<TextView>(R.id.tv_lsjnyjkts_label_kongtongdiya).setOnClickListener {
            showMsg("抵扣押金为当前缴纳押金的平均值")
        }
        //当前缴纳押金的平均值
        findViewById<TextView>(R.id.tv_yajin_danjia).setOnClickListener {
            showMsg("抵扣押金为当前缴纳押金的平均值")
        }


        findViewById<ShapeTextButton>(R.id.btn_commit).setOnClickListener {
            // The branch depends on the button text, which getServiceCardDepositClearInfo sets to
            // "确认清算完成" only for type 3. That case submits at once; every other type first needs at
            // least one image and a chosen payTime.
            if ("确认清算完成" != btn_commit.text) {
                if (mInsertImageAdapter.dataList == null || mInsertImageAdapter.dataList.size < 1 || payTime.length == 0) {
                    showMsg("请先完善线下支付信息！")
                    return@setOnClickListener
                }
                // Restarting at index 0 makes startUpdate begin with the first image in the grid.
                updateCount = 0
                updateImgSuccessList.clear()
                startUpdate()
            } else {
                serviceCardCompleteClear()
            }
        }
    }

    private lateinit var mInsertImageAdapter: GridImageAdapter

    /**
     * Each call is one step of a sequential upload loop: it uploads the image at updateCount, and
     * updateImg's success handler increments the count and calls back here. With 3 images, calls
     * with 0, 1 and 2 upload, and the call with 3 dismisses the dialog and submits. A failed
     * upload leaves the count unchanged, so a retry resends the same image.
     */
    fun startUpdate() {
        if (mInsertImageAdapter.dataList != null && mInsertImageAdapter.dataList.size > 0) {
            dialog?.show()
            if (updateCount < mInsertImageAdapter.dataList.size) {

                lee("开始上传第" + updateCount + "张")
                updateImg(mInsertImageAdapter.dataList[updateCount].path)
            } else {
                lee("上传完成了，调接口")
                dialog?.dismiss()
                serviceCardCompleteClear()
            }
        } else {
            lee("没有可上传的图片")
        }
    }

    /**
     * User mobile, name and uid come from the stored user info, payOrderId and serviceCardId from
     * bean, and payPicUrl is a JSON array built from the uploaded URLs in upload order.
     */
    fun serviceCardCompleteClear() {
        val bean = bean ?: return

        JSONObject().apply {
            var array = JSONArray()
            updateImgSuccessList.forEach {
                array.put(it)
            }
            put("mobile", CommonlyUtils.getUserInfo(this@RefundDeposit3Activity).mobile)
            put("name", CommonlyUtils.getUserInfo(this@RefundDeposit3Activity).name)
            put("uid", CommonlyUtils.getUserInfo(this@RefundDeposit3Activity).userId)

            put("payOrderId", bean.payOrderId)
            put("payPicUrl", array)
            put("serviceCardId", bean.serviceCardId)
            put("payDate", payTime)

            dataProvider.zhengqiApi.serviceCardCompleteClear(build(this@apply)).bindLife(provider)
                .sub({
                    // The event is emitted before leaving so other subscribers can react. Opening
                    // the details screen and calling finish keeps the back button from returning
                    // to this form.
                    Apollo.emit("tuihuan_yajin_yuyue_success")
                    DepositDetailsActivity.go(this@RefundDeposit3Activity, bean.serviceCardId)
                    finish()
                }, null, dialog, activity = this@RefundDeposit3Activity)
        }
    }

    /**
     * The same cap of 15 sizes the adapter and limits how many images the picker may add.
     */
    @JvmField
    val imageMaxCount = 15
    private fun initRecycler() {
        //支付凭证的圖片
        recycler_view_zfpz.layoutManager = GridLayoutManager(this, 3)
        mInsertImageAdapter = GridImageAdapter(imageMaxCount)
        recycler_view_zfpz.adapter = mInsertImageAdapter
        // 5dp is converted to pixels for the grid spacing; with includeEdge set to true, the outer
        // edges of the 3 columns are padded too.
        var dp5 = DpUtils.dp2px(recycler_view_zfpz.context, 5F).toInt()
        recycler_view_zfpz.addItemDecoration(GridSpacingItemDecoration(3, dp5, true))
        // Tapping the adapter's add cell is the only route into getImg.
        mInsertImageAdapter.setOnInsertImageListener(object : GridImageAdapter.OnInsertImageListener {
            override fun onInsertImage() {
                lee("点击了添加图片")
                getImg()
            }
        })

    }

    /**
     * 获取清算信息
     */
    fun getServiceCardDepositClearInfo() {
        // The shared dialog is passed along with the request so it can be shown while the call is
        // in progress.
        dataProvider.zhengqiApi.serviceCardDepositClearInfo(serviceCardId).bindLife(provider).sub({
            // Replaces bean only when the response carries data; otherwise the views below are
            // refreshed from the previous bean.
            it.data?.apply {
                bean = this
            }
            bean?.apply {
                tv_kehu_name_phone.text = "${name} ${mobile}"
                tv_ljsykts.text = "${emptyBarrelSurplusNum}"
                tv_yjnyjkts.text = "${depositEmptyBarrelNum}"
                tv_dqyjyj.text = "￥${historyDeposit}"
                tv_dikou_kongtong.text = "${deductionEmptyBarrel}"
                tv_yajin_danjia.text = "${depositUnitPrice}元/${unitName}"
                tv_dikou_yajin.text = "￥${deductionDeposit}"
                //退还押金的type是2
                if (type == 2) {
                    tv_yjythje_label_refund_deposit3.text = "押金应退还金额："
                    tv_kthyj_label.text = "可退回押金："
                    btn_commit.text = "确认提交"
                    tv_select_pay_time_label.text = "选择退款时间"
                } //type是3时直接确认清算完成，隐藏线下支付信息
                else if (type == 3) {
                    tv_yjythje_label_refund_deposit3.text = "押金应退还金额："
                    tv_kthyj_label.text = "可退回押金："
                    btn_commit.text = "确认清算完成"
                    layout_online_pay_finish.visibility = View.GONE
                } else {
                    tv_yjythje_label_refund_deposit3.text = "押金应补缴金额："
                    tv_kthyj_label.text = "需补收押金："
                    tv_select_pay_time_label.text = "选择客户支付时间"
                    btn_commit.text = "确认提交"
                }
                // The sign of deposit is dropped, because the labels set above already say whether
                // money is refunded or collected. For example, "-120.5" is shown as ￥120.5.
                tv_yjythje.text = "￥${Math.abs(deposit.toDouble())}"
                tv_kthyj.text = "￥${Math.abs(deposit.toDouble())}"
                tv_yijiao_yajin.text = "￥${historyDeposit}"
                tv_shengyu_leiji_kongtong.text = "${emptyBarrelSurplusNum}"
                tv_kongtong_yajin_danjia.text = "${depositUnitPrice}"
            }
        }, null, dialog, activity = this)

    }

    /**
     * 选择时间
     */
    var payTime = ""
    /**
     * The boolean array turns on only the first three wheels (year, month, day), so the user picks
     * a date without a time of day.
     */
    private fun showTimePicker(title: String) {
        val builder = TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->
                    payTime = MyTimeUtils.getDateTimerToString(date.time, "yyyy-MM-dd HH:mm:ss")
                    tv_select_pay_time?.run {
                        text = MyTimeUtils.getDateTimerToString(date.time, MyTimeUtils.DATE_FORMAT_1)
                    }

                }).setType(booleanArrayOf(true, true, true, false, false, false))
        timePicker = builder
                .setupDefault()
                .setLayoutRes(R.layout.my_pickerview_time) {
                    // The custom layout supplies its own buttons. Confirm calls returnData, which
                    // fires the OnTimeSelectListener above before the picker is dismissed.
                    val tv_finish = it!!.findViewById<View>(R.id.btnSubmit) as Button
                    val ivCancel = it.findViewById<View>(R.id.btnCancel) as Button
                    tv_finish.setOnClickListener {
                        timePicker?.returnData()
                        timePicker?.dismiss()
                    }
                    ivCancel.setOnClickListener {
                        timePicker?.dismiss()
                    }
                }
                .build()
        timePicker?.setTitleText(title)
        timePicker?.show(true)


    }

    fun getImg() {
        // RxPermissions emits one combined boolean, true only when every requested permission is
        // granted.
        RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                // The selector is created once and reused on later taps.
                if (pictureSelector == null) {
                    pictureSelector = PictureSelector.create(this)
                }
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
                            .forResult(object : OnResultCallbackListener<Any> {
                                override fun onCancel() {}
                                override fun onResult(result: MutableList<Any>) {
                                    // 结果回调
                                    if (result.size > 0) {
                                        result.forEach {
                                            var data = it as LocalMedia
                                            // Prefers the compressed file, then the real path,
                                            // then the raw path, taking the first non-empty one.
                                            val path = if (!TextUtils.isEmpty(data.compressPath)) {
                                                data.compressPath
                                            } else {
                                                if (!TextUtils.isEmpty(data.realPath)) {
                                                    data.realPath
                                                } else {
                                                    data.path
                                                }
                                            }
                                            lee("path=" + path)
                                            mInsertImageAdapter.insertImage(path)
                                        }
                                    }
                                }
                            })
                }

            } else {
                showMsg("请打开文件和拍照权限再使用该功能，否则无法使用")
                // Opens this app's system details page so the user can grant the permissions
                // there.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", packageName, null))
                startActivity(intent)
            }

        }
    }

    /**
     * Holds the URLs returned by successful uploads; serviceCardCompleteClear sends them in this
     * order.
     */
    var updateImgSuccessList = ArrayList<String>()

    var updateCount: Int = 0
    /**
     * The file is wrapped with getImgBody for the upload. Only a response with non-null data adds
     * a URL and advances the loop by calling startUpdate again.
     */
    fun updateImg(path: String) {

        var file = File(path)
        dataProvider.zhengqiApi.uploadImage(getImgBody(file))
                .bindLife(provider)
                .sub({ hm ->
                    lee("第" + updateCount + "张上传完成")
                    dialog.setText("上传中..." + updateCount + "/" + mInsertImageAdapter.dataList.size)
                    hm.data?.apply {
                        updateImgSuccessList.add(this)
                        updateCount++
                        startUpdate()
                    } ?: run {
                        dialog.dismiss()
                        showMsg("第${updateCount + 1}张上传失败")
                    }

                }, {
                    dialog.dismiss()
                    // The message uses the current updateCount and falls back to "未知原因" when the
                    // error is null. Choosing retry calls startUpdate with the count unchanged, so
                    // uploading resumes at the failed image and keeps the URLs already collected.
                    XPopup.Builder(this).asConfirm("提示", "第${updateCount + 1}张上传失败:${it ?: "未知原因"},是否重新上传？", "取消", "重新上传",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    startUpdate()
                                }
                            }, null, false).bindLayout(R.layout.dialog_cancle_order)
                            .show()
                })


    }

}
