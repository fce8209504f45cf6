/*
 * Shows the deposit settlement record for one service card. go() starts the screen with the card
 * id as an extra, and initView reads it, displays it and sets up a three-column grid of
 * payment-proof images that open in a viewer when tapped. initData then requests the record, and
 * the success callback fills every label. The request uses serviceCardId, so it must run after
 * initView has set it, and the image grid gets data only for offline payments.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ZhifuPingzhengAdapter
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositClearInfoBean
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.ImageLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class DepositDetailsActivity : MTFBaseActivity() {
    companion object {
        /**
         * Starts the screen from an Activity and passes the card id under the "serviceCardId" key
         * that initView reads back.
         */
        fun go(mActivity: Activity, serviceCardId: String) {
            val intent = Intent(mActivity, DepositDetailsActivity::class.java)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }


        /**
         * Overload for any Context; the extra key must match the one read in initView.
         */
        fun go(mActivity: Context, serviceCardId: String) {
            val intent = Intent(mActivity, DepositDetailsActivity::class.java)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }
    }

    override fun getLayoutViewId() = R.layout.activity_deposit_details

    /**
     * Empty until initView reads the extra; if the extra is missing it stays empty and the request
     * is sent with an empty id.
     */
    var serviceCardId = ""
    /**
     * Null until a response carries data; a response without data leaves the previous value in
     * place.
     */
    var bean: ServiceCardDepositClearInfoBean? = null
    var zfpzAdapter = ZhifuPingzhengAdapter()
    var zfpzList = arrayListOf<String>()

    override fun initView() {
        setTitle("押金清算详情")
        val bundle = intent?.extras
        if (bundle != null) {
            // The "" default keeps the field non-null when the key is absent.
            serviceCardId = bundle.getString("serviceCardId", "")
        }

        findViewById<TextView>(R.id.tv_shuikahao).text = serviceCardId


        //点击图片
        zfpzAdapter.setOnItemClickListener { _, _, position ->
            val imageLoader = ImageLoader()
            // Passes a null source view and an empty update listener, so only the tapped position
            // and the adapter's current list drive the viewer.
            XPopup.Builder(this)
                .asImageViewer(null, position, zfpzAdapter.data, OnSrcViewUpdateListener { _, _ ->

                }, imageLoader)
                .show()
        }

        // The grid is filled later by the request callback, and only for offline payments.
        findViewById<RecyclerView>(R.id.recycler_view_zfpz)?.apply {
            layoutManager = GridLayoutManager(this@DepositDetailsActivity, 3)
            adapter = zfpzAdapter
        }
    }

    override fun initData() {
        getServiceCardDepositClearInfo()
    }

    /**
     * 获取水票押金清算信息
     */
    fun getServiceCardDepositClearInfo() {
        // All screen filling happens in sub's success lambda, so nothing is shown until this
        // request succeeds.
        dataProvider.zhengqiApi
                .serviceCardDepositClearInfo(serviceCardId)
                .bindLife(provider)
                .sub({ baseBean ->
                    baseBean.data?.let {
                        bean = it
                    }
                    bean?.apply {
                        // A type of 1 selects the supplementary-payment heading, and any other
                        // value selects the refund heading.
                        findViewById<TextView>(R.id.tv_yajinxinxi_tiele).text = if (type == 1) "补缴押金信息" else "退押金信息"
                        findViewById<TextView>(R.id.tv_kehu_name_phone).text = "$name $mobile"
                        findViewById<TextView>(R.id.tv_lsljkts).text = "${emptyBarrelSurplusNum}"
                        findViewById<TextView>(R.id.tv_lsljkts).text = "${historyEmptyBarrel}"
                        findViewById<TextView>(R.id.tv_lsjnyjkts).text = "${depositEmptyBarrelNum}"
                        findViewById<TextView>(R.id.tv_lsjnyj).text = "￥$historyDeposit"
                        findViewById<TextView>(R.id.tv_yjdj).text = "￥$depositUnitPrice" + "元/" + "$unitName"
                        findViewById<TextView>(R.id.tv_dkktyj).text = "￥$deductionDeposit"
                        findViewById<TextView>(R.id.tv_dkkts).text = "${deductionEmptyBarrel}"
                        findViewById<TextView>(R.id.tv_yajinjine).text = "￥$deposit"
                        // A payType of 1 counts as online, and any other value counts as offline;
                        // the same test below decides which block becomes visible.
                        findViewById<TextView>(R.id.tv_zffs).text = if (payType == 1) "线上支付" else "线下支付"
                        // Null operator fields print as empty strings, so when both are null the
                        // label shows a single space.
                        findViewById<TextView>(R.id.tv_caozuoren).text = "${optName ?: ""} ${optMobile ?: ""}"
                        findViewById<TextView>(R.id.tv_czsj).text = "${createDate ?: ""}"
                        findViewById<TextView>(R.id.tv_pay_time).text = "${payDate ?: ""}"
                        // Only the matching branch's views are made visible, and the other branch
                        // keeps its visibility from the layout.
                        if (payType == 1) {
                            findViewById<TextView>(R.id.tv_pay_no_label).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_pay_no).visibility = View.VISIBLE
                            //线上
                            findViewById<TextView>(R.id.tv_pay_no).text = "${payOrderId ?: "/"}"
                        } else {
                            findViewById<TextView>(R.id.tv_zfpz_label).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.recycler_view_zfpz).visibility = View.VISIBLE
                            //线下
                            payPicUrl?.let {
                                // Replaces the adapter's list, which is also the list the viewer
                                // pages through; a null payPicUrl leaves the grid unchanged.
                                zfpzAdapter.setNewData(it)
                            }
                        }
                    }
                }, dialog = dialog, activity = this)
    }
}
