/*
 * Shows a paged, pull-to-refresh list of orders and sends each row's buttons to the detail,
 * payment, evaluation, cancellation and share flows. initView wires the adapter clicks, and
 * initOnclick wires refresh and load-more. Both adjust pageNum and then call initData, the single
 * loader, which replaces the list on page 1 and appends on later pages. The @Receive handlers
 * reset the filters and the page before reloading. Sharing is a chain: the order detail is fetched
 * into bean, then getShareData saves a share record and opens a dialog, whose poster branch calls
 * showShareHaibaoDialog, which also reads bean.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.OrderManagerListAdapter
import com.bradedex.housekeeper.jyqf.bean.OderListData
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.jyqf.ui.activity.ConfirmLinePayActivity
import com.bradedex.housekeeper.jyqf.ui.activity.EvaluationDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject
import www.bradedex.com.library.utils.BitmapUtil
import www.bradedex.com.library.utils.FileUtils
import www.bradedex.com.library.utils.ShareUtil

class OrderManagerFragment4 : MyBaseFragment() {
    companion object {
        /**
         * The type is stored under "order_type" in the arguments bundle, the same key initView
         * reads back.
         */
        fun newInstance(type: Int): OrderManagerFragment4 {
            val fragment = OrderManagerFragment4()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set from each order-detail response, and read by getShareData and
     * showShareHaibaoDialog. A later detail response with null data clears it.
     */
    var bean:OrderDetailBean?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    private var type = 0
    /**
     * Sent unchanged with every list request, and nothing in this class changes it.
     */
    private var orderStatus = 2
    /**
     * One-based page. Page 1 replaces the adapter data and higher pages append to it. Refresh and
     * every receiver reset it to 1, and load-more increments it.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Every receiver that sets condition or categoryId clears the other one, so a request carries
     * at most one of the two filters.
     */
    private var condition: String = "" //搜索

    var categoryId = ""

    var mAdapter: OrderManagerListAdapter = OrderManagerListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments give 0, while arguments without the key give -1.
        type = arguments?.getInt("order_type", -1) ?: 0
        lee("type==$type")
        mAdapter.setEmptyId(activity)
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                lee("点击了一项，进订单详情")
                // The position i indexes straight into the adapter's current data list.
                OrderDetailsActivity.go(activity, mAdapter.data[i].orderInfo.orderId)
            }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            var list = mAdapter.data
            var dd    =     list?.get(i) as OderListData
            var orderId = dd.orderInfo.orderId
            var serviceCardId = dd.serviceCard.serviceCardId
            when (view.id) {
                R.id.btn_cksk -> {
                    // A null or empty card id shows a toast instead of opening the card screen.
                    if (!serviceCardId.isNullOrEmpty()) {
                        WaterCardDetailActivity.go(activity, serviceCardId)
                    } else {
                        showToast("服务卡ID为空")
                    }
                }
                R.id.btn_cancel_order -> {
                    // The cancel request goes out only from the confirm callback. The false
                    // argument keeps the cancel button visible, and bindLayout swaps in a custom
                    // dialog layout.
                    XPopup.Builder(activity).asConfirm("操作确认",
                            "确定要取消该订单?",
                            "再考虑下",
                            "确认取消", {
                        calcelOrder(orderId)
                    }, null, false)
                            .bindLayout(R.layout.dialog_cancle_order).show()
                }
                R.id.btn_line_pay_confirm -> {
                    ConfirmLinePayActivity.go(activity, mAdapter.data[i].orderInfo.orderId)
                }
                R.id.btn_pingjia_xiangqing -> {//评价
                    // Passes the evaluation record id, a fixed 0, the goods url and name, and the
                    // combo name, or an empty string when that is null.
                    EvaluationDetailsActivity.go(activity,mAdapter.data[i].evaluateRecord.id,0,
                    mAdapter.data[i].goodsDetail.goodsUrl,mAdapter.data[i].goodsDetail.goodsName,mAdapter.data[i].goodsSkuDetail.comboName?:"")
                }

                // Order matters here: the share dialog needs bean, so the share record is created
                // only after the detail response has been stored.
                R.id.btn_share_user_confirm -> {
                    // Load the order detail first, then create the share record
                    dataProvider.zhengqiApi.getOrderDetail(orderId)
                            .bindLife(provider)
                            .sub({ response ->
                                lee("获取成功")
                                bean = response.data
                                getShareData(orderId)
                            })
                }
            }
        }

        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    /**
     * Sends a fixed channel 1, the current user's id, mobile and name as operator, and the order
     * id. On success it reloads from page 1 with the current filters.
     */
    fun calcelOrder(orderId: String) {
        val params = JSONObject()
        params.put("channel", 1)
        params.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        params.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        params.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        params.put("orderId", orderId)
        dataProvider.zhengqiApi.orderCancel(build(params))
                .bindLife(provider)
                .sub({
                    lee("获取成功")
                    pageNum = 1
                    initData()
                })
    }

    /**
     * Builds the list query from the paging state, the project ids, the fixed orderStatus, both
     * filters and the current user's id, then updates the adapter and the refresh layout from the
     * response.
     */
    override fun initData() {
        val params = JSONObject()
        val requestPage = pageNum
        params.put("pageNum", requestPage)
        params.put("pageSize", pageSize)
        params.put("projectId", CommonlyUtils.getProjectIds(mContext))
        params.put("orderStatus", orderStatus)
        params.put("condition", condition)
        params.put("currentServiceUid", CommonlyUtils.getUserInfo(mContext).userId)
        params.put("categoryId", categoryId)
        dataProvider.zhengqiApi.getOrderList(build(params))
                .bindLife(provider)
                .sub({
                    if (requestPage != pageNum) return@sub
                    lee("获取成功")
                    // setNoMoreData(false) clears any earlier end-of-list state, so load-more
                    // works again after this response.
                    smartRefreshLayout.finishRefresh(true)
                    smartRefreshLayout.setNoMoreData(false)
                    val mData = it?.data?.data
                    if (it.data != null && mData != null) {
                        // An empty page finishes load-more after 100 ms with noMoreData set. On
                        // page 1 it also sets an empty list so the adapter's empty view shows.
                        if (mData.size == 0) {
                            smartRefreshLayout.finishLoadMore(100, true, true)
                            if (pageNum == 1) {
                                val mListData = ArrayList<OderListData>()
                                mAdapter.setNewData(mListData)
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            // A non-empty page finishes load-more with noMoreData false, so the
                            // user can request the next page.
                            smartRefreshLayout.finishLoadMore(100, true, false)
                            it.data?.data?.apply {
                                val list = this as ArrayList<OderListData>
                                mAdapter.apply {
                                    if (list.sizeNull() > 0) {
                                        if (pageNum == 1) {
                                            setNewData(list)
                                        } else {
                                            addData(list)
                                        }
                                    } else if (pageNum == 1) {
                                        setNewData(list)
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing body or list is treated exactly like an empty page.
                        smartRefreshLayout.finishLoadMore(100, true, true)
                        if (pageNum == 1) {
                            val mListData = ArrayList<OderListData>()
                            mAdapter.setNewData(mListData)
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, {
                    if (requestPage != pageNum) return@sub
                    // On error only page 1 clears the list, a later page is stepped back so it
                    // can be requested again, and both indicators are stopped whichever one
                    // started the load.
                    if (pageNum == 1) {
                        val mListData = ArrayList<OderListData>()
                        mAdapter.setNewData(mListData)
                    } else {
                        pageNum--
                    }
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                })
    }

    @Receive("orderCredentialUploadSuccess")
    fun orderCredentialUploadSuccess() {
        // Credential uploads restart the list from page 1 and keep the current filters.
        pageNum = 1
        initData()
    }

    @Receive("orderCancelSuccess")
    fun orderCancelSuccess() {
        // Same reload as above, triggered by an order-cancel event.
        pageNum = 1
        initData()
    }

    @Receive("search_order_manage_4")
    fun search_order_manage_4(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A text search replaces condition, drops any category filter and restarts at page 1.
        condition = str
        categoryId = ""
        pageNum = 1
        initData()
    }

    @Receive("fenlei_search_order_manage_4")
    fun fenlei_search_order_manage_4(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A category search replaces categoryId, drops the text condition and restarts at page 1.
        categoryId = str
        condition = ""
        pageNum = 1
        initData()
    }

    @Receive("refresh_order_manage_4")
    fun refresh_order_manage_4(str: String) {
        // Clears both filters and reloads the first page.
        categoryId = ""
        condition = ""
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // The increment happens before the request, so after page 1 is shown the next load
            // asks for page 2 and initData appends it.
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    /**
     * Saves a share record with the order id as jumpId, an empty jumpPage, fixed channel, way and
     * photo flags of 1, the current user's id, name and phone, and the project ids.
     */
    fun getShareData(orderId: String) {
        val params = JSONObject()
        params.put("jumpId", orderId)
        params.put("jumpPage", "")
        params.put("shareChannel", 1)
        params.put("sharePersonId", CommonlyUtils.getUserInfo(activity).userId)
        params.put("sharePersonName", CommonlyUtils.getUserInfo(activity).name)
        params.put("sharePersonPhone", CommonlyUtils.getUserInfo(activity).mobile)
        params.put("shareWay", 1)
        params.put("photoSharing", 1)
        params.put("projectId", CommonlyUtils.getProjectIds(activity))

        dataProvider.zhengqiApi.saveShareRecord(build(params))
                .bindLife(provider)
                .sub({ response ->
                    lee("获取成功 " + response.data)
                    // A null response data does nothing. When a record exists but bean is null,
                    // the list is reloaded instead of showing the dialog.
                    if (response.data != null) {
                        if (bean!= null){
                            ShareOrderResultDialog(activity,mContext,"").apply {
                                setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                                    override fun result(index: Int, path: String) {
                                        dismiss()
                                        when (index) {
                                            // Index 1 shares a mini program using the record's
                                            // originalAccountId and path, with the goods name and
                                            // image taken from bean.
                                            1 -> {//小程序分享
                                                ShareProductDialog.sharePayMini(activity, response.data?.originalAccountId, response.data?.path,bean!!.orderGoodsDeliveryInfo.goodsName,bean!!.orderGoodsDeliveryInfo.goodsUrl)
                                            }
                                            else -> {//分享海报
                                                // Every other index opens the poster dialog with the
                                                // record's theMapSAddress.
                                                showShareHaibaoDialog(response.data!!.theMapSAddress)
                                            }
                                        }
                                    }
                                })
                            }.show()
                        }else{
                            initData()
                        }
                    }
                }, dialog = dialog, activity = activity)
    }

    fun showShareHaibaoDialog(theMapSAddress: String) {
        // The poster dialog receives the current bean and a fixed 2, so it shows whichever order
        // was fetched last.
        ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean,2).apply {
            setListener(object : ShareOrderResultHaiBaoDialog.MyShareClickListener {
                override fun result(index: Int, bitmap: Bitmap) {
                    dismiss()
                    when (index) {
                        1 -> {//微信分享
                            // Index 1 passes the rendered poster bitmap to ShareUtil.shareToWeChat
                            // with a fixed 3.
                            ShareUtil.shareToWeChat(activity, 3, bitmap)

                        }
                        else -> {//保存
                            // Any other index saves the bitmap. RxPermissions emits true only when
                            // both storage permissions are granted; otherwise a toast asks for
                            // them.
                            RxPermissions(this@OrderManagerFragment4).request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe { permission ->
                                if (permission) {
                                    // Writes to FileUtils.getImgSavePath(), and the boolean result
                                    // picks the success or failure toast.
                                    if (BitmapUtil.saveBitmapToLocal(mContext, bitmap, FileUtils.getImgSavePath())) {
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
                }
            })

        }.show()
    }

}
