/*
 * Shows one product's details, fetched by goodsId, and lets the user order it or share it.
 * initView reads the launch extras written by go. initData fetches the details into info, and
 * showData then fills the price, service-mode, deposit, description, HTML detail and banner views
 * from it. The purchase sheet built by showMyDialog keeps the chosen sku and quantity in local
 * variables captured by its listeners, and passes them to ConfirmOrderActivity on confirm. Sharing
 * first saves a share record and opens the share dialogs only when the response carries data;
 * nearly every method reads info, so it must be loaded first.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.imagelab.GlideImageLoader
import com.bradedex.housekeeper.jyqf.adapter.SkuAdapter
import com.bradedex.housekeeper.jyqf.bean.GoodsDetails
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.Sku
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductHaiBaoDialog
import com.bradedex.housekeeper.jyqf.utils.setDeleteLine
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.PlusReduceEditView
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.ImageLoader
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.json.JSONObject
import www.jinke.com.library.db.UserInfo
import www.jinke.com.library.utils.BitmapUtil
import www.jinke.com.library.utils.FileUtils
import www.jinke.com.library.utils.L
import www.jinke.com.library.utils.ShareUtil
import www.jinke.com.library.widget.LollipopFixedWebView
import com.bradedex.housekeeper.housemanger.util.ToastUtil

class ProductDetailActivity : MTFBaseActivity() {
    /**
     * Product loaded by initData. It stays null until the request returns data; while it is null,
     * showData, showMyDialog and the commit click do nothing. initBanner and getShareData
     * dereference it with !!, so they must only run after a successful load.
     */
    var info: GoodsDetails? = null
    /**
     * Sent to both getGoodsDetails and saveShareRecord. It stays empty when the intent carried no
     * extras.
     */
    var goodsId: String = ""
    private var isXuka = false //是否续卡

    /**
     * Copied from info in showData and forwarded to ConfirmOrderActivity when the purchase sheet
     * is confirmed.
     */
    var unitName: String = ""

    private var userInfo: UserInfo? = null
    /**
     * Only carried from the launch extras to ConfirmOrderActivity in the purchase sheet,
     * unchanged; null when the caller of go passed none.
     */
    var selectServiceCardBean: ServiceCardData? = null //已选择的服务卡


    override fun onBackward(backwardView: View?) {
        finish()
    }


    override fun getLayoutViewId(): Int {
        return R.layout.activity_product_detail
    }


    override fun initView() {
        setTitle("商品详情")
        // These keys must match the putExtra keys in go. Missing keys fall back to an empty
        // string, false and null respectively.
        intent?.let {
            val bundle = intent.extras
            bundle?.let {
                goodsId = it.getString("goodsId", "")
                isXuka = it.getBoolean("isXuka", false)
                selectServiceCardBean = it.getSerializable("selectServiceCardBean") as ServiceCardData?
            }
        }
        // Only the project name label uses this copy; getShareData reads the user info again on
        // its own.
        userInfo = CommonlyUtils.getUserInfo(this)
        tv_project_name.text = userInfo?.leftOrgName
    }

    override fun initData() {
        // Response data replaces info only when it is non-null. showData runs either way, so a
        // null body leaves the layout as it was inflated.
        dataProvider.zhengqiApi.getGoodsDetails(
            goodsId
        )
            .bindLife(provider)
            .sub({
                lee("获取成功")
                it.data?.let {
                    info = it
                }
                showData()
            })
    }

    /**
     * Branches first on type and then on serviceMode. Type 23 hides ordering and shows only the
     * share button. Mode 1 shows the product's own salesPrice and linePrice; other modes take both
     * from the first sku. Example: with two skus priced 99 and 199, the price label shows 99, and
     * the 起 label becomes visible because there is more than one sku.
     */
    fun showData() {
        info?.let {
            unitName = it.unitName
            if (it.type == 23) {//面议活动
                tv_product_price.text = "面议"
                btn_product_share.visibility = View.VISIBLE
                tv_commit.visibility = View.GONE
                btn_product_share.setOnClickListener {
                    getShareData()
                }
                llFwfs.visibility = View.GONE
                viewFwfs.visibility = View.GONE
            } else {
                btn_product_share.visibility = View.GONE
                tv_commit.visibility = View.VISIBLE
                if (it.serviceMode == 1) {
                    tv_product_price.text = it.salesPrice.toString()
                } else {
                    // The 起 label appears only with two or more skus, marking the shown first-sku
                    // price as a starting price.
                    if (it.skuList != null && it.skuList!!.size > 1) {
                        tv_qi.visibility = View.VISIBLE
                    }

                    if (it.skuList != null && it.skuList!!.size > 0) {
                        tv_product_price.text = it.skuList?.get(0)?.salesPrice.toString()
                    } else {
                        tv_product_price.text = it.salesPrice.toString()
                    }
                }
                llFwfs.visibility = View.GONE
                viewFwfs.visibility = View.GONE
            }
            if (it.serviceMode == 1) {
                tv_line_price.visibility = View.VISIBLE
                tv_line_price.text = it.linePrice.toString()
                layout_service_mode.visibility = View.GONE
                tv_service_type.text = "单次服务"
            } else {
                // The service-mode row stays hidden for type 23 even when skus exist, so its click
                // into showMyDialog is reachable only for other types.
                if (it.type != 23) {
                    layout_service_mode.visibility = View.VISIBLE
                }
                if (it.skuList != null && it.skuList!!.size > 0) {
                    tv_line_price.visibility = View.VISIBLE
                    tv_service_type.text = "多次服务"
                    val line = it.skuList?.get(0)?.linePrice
                    // A null or empty line price clears the text instead of showing the 起 suffix
                    // with nothing before it.
                    if (line.isNullOrEmpty()) {
                        tv_line_price.text = ""
                    } else {
                        tv_line_price.text = line + "起"
                    }
                    tv_service_mode.text = it.skuList?.get(0)?.name.toString()
                } else {
                    tv_line_price.visibility = View.GONE
                    tv_service_mode.text = ""
                }

            }
            // The strike-through applies to whatever text the branches above left in the label.
            tv_line_price.setDeleteLine()
            tv_product_name.text = it.name.toString()
            if (it.description.isNullOrEmpty()) {
                tv_description.visibility = View.GONE
            } else {
                tv_description.visibility = View.VISIBLE
                tv_description.text = it.description.toString()
            }

            // The counter starts at 1 over the image count; the page listener in initBanner keeps
            // it current as pages change.
            it.imgDetailUrlList?.let {
                tv_banner_index.text = "1/" + it.size
            }
            // A depositMethod of 2 hides the deposit row. Any other value shows depositPrice
            // followed by a slash and unitName.
            if (it.depositMethod == 2) {
                layout_yajin.visibility = View.GONE
            } else {
                layout_yajin.visibility = View.VISIBLE
                tv_deposit_price.text = it.depositPrice.toString()
                tv_tong_unit.text = "/" +it.unitName
            }

            // 详情
            showWebUrl(product_detail, it.activityDetail)
            initBanner()
        }
    }

    /**
     * Called only from showData, so info is already set. Tapping a banner image opens a
     * full-screen image viewer on the same URL list, starting at the tapped position.
     */
    fun initBanner() {
        if (banner != null) {
            banner.setImageLoader(GlideImageLoader())
            banner.setImages(info!!.imgDetailUrlList)
            //设置点击事件，下标是从0开始
            banner.setOnBannerListener { position ->
                XPopup.Builder(this@ProductDetailActivity)
                    .asImageViewer(
                        null,
                        position,
                        info!!.imgDetailUrlList,
                        { popupView, position ->
                        },
                        ImageLoader()
                    )
                    .show()
            }

            banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // position is zero-based, so the first page reads 1/n, which matches the initial
                // text written in showData.
                override fun onPageSelected(position: Int) {
                    info!!.imgDetailUrlList?.let {
                        tv_banner_index.text = (position + 1).toString() + "/" + it.size
                    }
                }
            })
            banner.start()
        }
    }


    /**
     * For a product whose status is 1, serviceMode 1 goes straight to ConfirmOrderActivity with its
     * one sku. Other modes must first pick a sku in the purchase sheet. Any other status only shows
     * the off-shelf message.
     */
    override fun initOnclick() {
        tv_commit.setOnClickListener {
            info?.let {
                if (it.status == 1) {
                    when (it.serviceMode) {
                        1 -> {
                            // A single service orders its one package, one set (the order names it as its combo).
                            val sku = it.skuList?.firstOrNull()
                            if (sku != null) {
                                ConfirmOrderActivity.go(this@ProductDetailActivity, it.id, unitName, sku.buyNum, 1, sku.giveNum, sku, isXuka, selectServiceCardBean)
                            } else {
                                ConfirmOrderActivity.go(this@ProductDetailActivity, it.id,isXuka)
                            }
                        }
                        else -> {
                            showMyDialog("")
                        }
                    }
                } else {
                    showMsg("该商品已下架")
                }
            }
        }
        layout_service_mode.setOnClickListener {
            showMyDialog("")
        }
        tv_product_share.setOnClickListener {
            getShareData()
        }
        // Opens the product list and finishes this screen, so returning from the list does not
        // land here.
        tv_product.setOnClickListener {
            ProductListActivity.go(this@ProductDetailActivity)
            finish()
        }


    }

    /**
     * Builds the share record body from goodsId, the current user's id, name and mobile, and the
     * project ids, then saves it. The response data supplies the account id and path for option 1,
     * and the map address used by the poster option.
     */
    fun getShareData() {
        val json = JSONObject()
        json.put("jumpId", goodsId)
        json.put("jumpPage", "")
        json.put("shareChannel", 1)
        json.put("sharePersonId", CommonlyUtils.getUserInfo(this).userId)
        json.put("sharePersonName", CommonlyUtils.getUserInfo(this).name)
        json.put(
            "sharePersonPhone",
            CommonlyUtils.getUserInfo(this@ProductDetailActivity).mobile
        )
        json.put("shareWay", 2)
        json.put("photoSharing", 1)
        json.put("projectId", CommonlyUtils.getProjectIds(this))
        dataProvider.zhengqiApi.saveShareRecord(
            build(
                json
            )
        )
            .bindLife(provider)
            .sub({
                lee("获取成功 " + it.data)
                // When data is null no dialog appears. details captures info with !!, so sharing
                // must not start before the product has loaded.
                if (it.data != null) {
                    val details = info!!
                    // Declared before it is assigned so the listener created below can dismiss the
                    // same dialog it is attached to.
                    var dialog: ShareProductDialog? = null
                    dialog = ShareProductDialog(this@ProductDetailActivity, mContext, "")
                    dialog!!.setListener(object : ShareProductDialog.WxDialogShareClickListener {
                        override fun result(position: Int, path: String) {
                            dialog!!.dismiss()
                            // Position 1 shares a card built from the response's account id and
                            // path plus the product name and first list image. Any other position
                            // opens the poster dialog.
                            if (position == 1) {
                                ShareProductDialog.sharePayMini(
                                    this@ProductDetailActivity,
                                    it.data?.originalAccountId,
                                    it.data?.path,
                                    details.name,
                                    details.imgUrlList?.firstOrNull()
                                )
                            } else {
                                showShareHaibaoDialog(it.data!!.theMapSAddress)
                            }
                        }
                    })
                    dialog!!.show()
                }
            }, null, dialog, null, mActivity)
    }

    /**
     * The poster is built from the first list image, name, salesPrice and type of the loaded
     * product, plus the address returned by the share record. Nothing happens if info is null.
     */
    fun showShareHaibaoDialog(theMapSAddress: String) {
        info?.let {
            val dialog = ShareProductHaiBaoDialog(
                this@ProductDetailActivity, it.imgUrlList?.firstOrNull(), it.name, it.salesPrice,
                theMapSAddress,
                it.type
            )
            dialog!!.setListener(object : ShareProductHaiBaoDialog.MyShareClickListener {

                override fun result(position: Int, bitmap: Bitmap) {
                    dialog!!.dismiss()
                    if (position == 1) {//微信
                        ShareUtil.shareToWeChat(this@ProductDetailActivity, 3, bitmap)
                    } else {
                        // Storage permissions are requested on every save. When they are granted,
                        // the bitmap is written under FileUtils.getImgSavePath and a toast reports
                        // success or failure. A denial shows a toast asking for the permission.
                        RxPermissions(this@ProductDetailActivity)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe({
                                if (it) {
                                    if (BitmapUtil.saveBitmapToLocal(
                                            mContext,
                                            bitmap,
                                            FileUtils.getImgSavePath()
                                        )
                                    ) {
                                        ToastUtil.toast(mContext, "保存图片成功")
                                    } else {
                                        ToastUtil.toast(mContext, "保存失败")
                                    }
                                } else {
                                    ToastUtil.toast(mContext, "请授予存储权限后再试")
                                }
                            })
                    }
                }
            })
            dialog!!.show()
        }
    }


    /**
     * Returning false from shouldOverrideUrlLoading keeps link taps inside this WebView. The
     * template removes default padding and margins and stretches images and videos to full width
     * with auto height, so rich detail content fits the screen. The content is loaded with no base
     * URL, as UTF-8 HTML.
     */
    fun showWebUrl(webview: LollipopFixedWebView, url: String?) {
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        var urlContent = url
        val html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, user-scalable=0;\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                "    <style>\n" +
                "        body,\n" +
                "        html {\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "        * {\n" +
                "            padding: 0;\n" +
                "            margin: 0;\n" +
                "        }\n" +
                "        img {\n" +
                "           width: 100% !important;\n" +
                "           height: auto !important; \n" +
                "        }\n" +
                "        video {\n" +
                "           width: 100% !important;\n" +
                "           height: auto !important; \n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>" +
                urlContent +
                "</body>\n" +
                "</html>"

        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

    }

    /**
     * Bottom-sheet purchase dialog. num, selectUnitBuyCount and selectUnitGiveCount are locals
     * captured by the sku click, stepper and confirm listeners, so each opening of the sheet keeps
     * its own selection.
     */
    fun showMyDialog(str: String) {
        if (info == null) return
        val dialog = Dialog(this, R.style.my_dialog_style)

        val inflate = View.inflate(this, R.layout.layout_purchase_dialog, null)

        val iv_avatar = inflate.findViewById<ImageView>(R.id.iv_avatar)

        Glide.with(this)
            .load(
                info!!.imgUrlList?.firstOrNull()
            )
            .into(iv_avatar)


        val tv_product_price = inflate.findViewById<TextView>(R.id.tv_product_price)


        // Product-level prices are shown first. When skus exist, the first sku's prices overwrite
        // them below.
        tv_product_price.text = info!!.salesPrice.toString()

        val tv_product_line_price = inflate.findViewById<TextView>(R.id.tv_product_line_price)
        tv_product_line_price.setDeleteLine()
        tv_product_line_price.text = info!!.linePrice ?: ""


        val tv_yixuan = inflate.findViewById<TextView>(R.id.tv_yixuan)

        // 购买的套数
        var num = 1

        val tv_yuji_shuika_count = inflate.findViewById<TextView>(R.id.tv_yuji_shuika_count)
        val tv_yuji_shuika_buy_count = inflate.findViewById<TextView>(R.id.tv_yuji_shuika_buy_count)
        val tv_yuji_shuika_give_count = inflate.findViewById<TextView>(R.id.tv_yuji_shuika_give_count)
        val tv_unit_name_1 = inflate.findViewById<TextView>(R.id.tv_unit_name_1)
        val tv_unit_name_2 = inflate.findViewById<TextView>(R.id.tv_unit_name_2)


        // num starts at 1, matching the stepper's minimum and initial value set below. These two
        // counts start at 0 until a sku is chosen.
        var selectUnitBuyCount = 0
        var selectUnitGiveCount = 0

        info?.let {

            tv_unit_name_1.text = it.unitName + "+赠送"
            tv_unit_name_2.text = it.unitName + ""
        }

        // With both counts still 0, this call shows zero totals. That text remains only for
        // products without skus.
        getYujiShuika(
            selectUnitBuyCount,
            num,
            selectUnitGiveCount,
            tv_yuji_shuika_count,
            tv_yuji_shuika_buy_count,
            tv_yuji_shuika_give_count
        )

        // The first sku is preselected. All flags are cleared first because the sku objects live
        // on info, so a selection made in an earlier opening of the sheet would otherwise remain.
        if (info!!.skuList != null && info!!.skuList!!.size > 0) {
            selectUnitBuyCount = info!!.skuList!!.get(0).buyNum
            selectUnitGiveCount = info!!.skuList!!.get(0).giveNum
            info!!.skuList!!.forEach {
                it.isSelect = false
            }
            info!!.skuList!!.get(0).isSelect = true
            tv_yixuan.text = "已选：" + info!!.skuList!!.get(0).name
            tv_yixuan.text = "已选：" + info!!.skuList!!.get(0).name

            tv_product_line_price.text = info!!.skuList!!.get(0).linePrice ?: ""
            tv_product_price.text = info!!.skuList!!.get(0).salesPrice.toString()

            selectUnitBuyCount = info!!.skuList!!.get(0).buyNum
            selectUnitGiveCount = info!!.skuList!!.get(0).giveNum
            getYujiShuika(
                selectUnitBuyCount,
                num,
                selectUnitGiveCount,
                tv_yuji_shuika_count,
                tv_yuji_shuika_buy_count,
                tv_yuji_shuika_give_count
            )

            val recycler_view = inflate.findViewById<RecyclerView>(R.id.recycler_view_sku)

            val adapter = SkuAdapter()
            // A click moves the single selected flag, refreshes the grid, updates the selected
            // name and prices, and recomputes the estimate with the current num.
            adapter.setOnItemClickListener { _, _, position ->

                info!!.skuList!!.forEach {
                    it.isSelect = false
                }
                info!!.skuList!!.get(position).isSelect = true

                adapter.setNewData(info!!.skuList)


                tv_yixuan.text = "已选：" + info!!.skuList!!.get(position).name

                tv_product_line_price.text = info!!.skuList!!.get(position).linePrice ?: ""
                tv_product_price.text = info!!.skuList!!.get(position).salesPrice.toString()


                selectUnitBuyCount = info!!.skuList!!.get(position).buyNum
                selectUnitGiveCount = info!!.skuList!!.get(position).giveNum
                getYujiShuika(
                    selectUnitBuyCount,
                    num,
                    selectUnitGiveCount,
                    tv_yuji_shuika_count,
                    tv_yuji_shuika_buy_count,
                    tv_yuji_shuika_give_count
                )

            }

            recycler_view.layoutManager = GridLayoutManager(this, 2)
            recycler_view.adapter = adapter

            adapter.setNewData(info!!.skuList)

            var plus_reduce_edit = inflate.findViewById<PlusReduceEditView>(R.id.plus_reduce)


            // Minimum and start value are both 1, so num can never reach 0 through the stepper.
            plus_reduce_edit.setValueMin(1)
            plus_reduce_edit.setEditText(1)

            plus_reduce_edit.setOnPlusClickListener(object :
                PlusReduceEditView.OnPlusReduceClickListener {
                override fun onPlusClick(value: Int) {
                }

                override fun onReduceClick(value: Int) {
                }

                // Each stepper change stores the new quantity and recomputes the estimate with the
                // counts of the currently selected sku.
                override fun onValueChange(value: Int) {
                    L.ee("值改变")
                    num = value
                    getYujiShuika(
                        selectUnitBuyCount,
                        num,
                        selectUnitGiveCount,
                        tv_yuji_shuika_count,
                        tv_yuji_shuika_buy_count,
                        tv_yuji_shuika_give_count
                    )
                }
            })


            val btn_sure = inflate.findViewById<ShapeTextButton>(R.id.btn_sure)
            // The selected sku is read back from the adapter's flags. If no sku is flagged, the
            // sheet closes without opening the order screen.
            btn_sure.setOnClickListener {

                var selectSku: Sku? = null
                adapter.data?.let {
                    it.forEach {
                        if (it.isSelect) {
                            selectSku = it
                        }
                    }
                }
                L.ee("选择的是：" + selectSku)
                dialog!!.dismiss()
                selectSku?.let {
                    ConfirmOrderActivity.go(this@ProductDetailActivity, info!!.id, unitName, selectUnitBuyCount, num, selectUnitGiveCount, it, isXuka, selectServiceCardBean)
                }

            }

        } else {
            // Without skus, no list, stepper or confirm handler is wired, so the sheet only shows
            // the product prices.
            L.ee("不是套餐，怎么处理？")

        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(inflate)
        // The dialog is anchored to the bottom at full width and content height, with the custom
        // animation style.
        val windows = dialog.window!!
        windows.setGravity(Gravity.BOTTOM)
        windows.setWindowAnimations(R.style.my_dialog_animation)
        windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * 计算预计获得的总数、购买数和赠送数
     */
    fun getYujiShuika(
        buyNum: Int,
        num: Int,
        giveNum: Int,
        tvCount: TextView,
        tvBuyCount: TextView,
        tvGiveCount: TextView
    ) {
        // Both counts scale with the number of sets. Example: buyNum 10, giveNum 2 and num 3 give
        // a buyCount of 30 and a giveCount of 6, and the total label reads 36 followed by
        // unitName.
        val buyCount = buyNum * num
        val giveCount = num * giveNum
        tvCount.text = (buyCount + giveCount).toString() + info?.unitName
        tvBuyCount.text = buyCount.toString()
        tvGiveCount.text = giveCount.toString()
    }

    /**
     * Rebuilds every chip on each click. Choosing one clears isSelect on all entries, flags the
     * clicked one, and calls itself again to redraw the colors. The selection lives on the Sku
     * objects in list, not in the views.
     */
    fun showFlowLayout(flowLayout: FlowLayout, list: ArrayList<Sku>) {
        flowLayout.removeAllViews()
        list.forEachIndexed { index, it ->
            val view = View.inflate(mContext, R.layout.item_product_sku, null)
            val btn_text = view.findViewById<ShapeTextButton>(R.id.btn_text)
            btn_text.text = it.name
            if (it.isSelect) {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn_text.setStb_solidColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            } else {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                btn_text.setStb_solidColor(ContextCompat.getColor(mContext, R.color.color_f9f9f9))
            }

            btn_text.setOnClickListener {
                list.forEach {
                    it.isSelect = false
                }
                list.get(index).isSelect = true
                showFlowLayout(flowLayout, list)
            }
            flowLayout.addView(view)
        }

    }


    /**
     * Closes this screen when the orderResultSuccessToHome event is delivered through the Apollo
     * event bus.
     */
    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView. selectServiceCardBean travels as a
         * Serializable extra, and the activity is started from the caller's activity.
         */
        fun go(
            mActivity: Activity,
            goodsId: String,
            isXuka: Boolean? = false,
            selectServiceCardBean: ServiceCardData? = null
        ) {
            Intent(mActivity, ProductDetailActivity::class.java).apply {
                putExtra("goodsId", goodsId)
                putExtra("isXuka", isXuka)
                putExtra("selectServiceCardBean", selectServiceCardBean)
                mActivity.startActivity(this)
            }
        }

    }
}
