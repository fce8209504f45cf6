/*
 * Shows one page-by-page list of service orders in a pull-to-refresh list and routes each row's
 * buttons to detail screens, order cancellation or order sharing. initData is the single loader:
 * refresh, load-more, the event-bus receivers and a successful cancel all adjust pageNum,
 * condition or categoryId and then call it. The adapter is replaced on page 1 and appended to on
 * later pages. Sharing is a chain: fetch the order detail into bean, save a share record, then
 * open a share-choice dialog, which can lead to a poster dialog that shares or saves a bitmap.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.jyqf.adapter.OrderManagerListAdapter
import com.bradedex.housekeeper.jyqf.bean.OderListData
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.jyqf.ui.activity.ConfirmLinePayActivity
import com.bradedex.housekeeper.jyqf.ui.activity.EvaluationDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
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

class OrderManagerFragment1 : MyBaseFragment() {
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView
    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * This is private and never reassigned in this class, so every list request sends orderStatus
     * 0.
     */
    private var orderStatus = 0
    /**
     * The 1-based page index sent to the server. Every reload path sets it to 1, and load-more
     * increments it before calling initData.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * The free-text search term. It and categoryId are cleared in turn by the search receivers, so
     * at most one filter is set by them at a time.
     */
    private var condition=""
    /**
     * Holds the last order detail fetched for sharing. getShareData and showShareHaibaoDialog read
     * goods name, goods URL and poster data from it.
     */
    var bean: OrderDetailBean? = null

    var categoryId=""

    companion object {
        /**
         * The type is stored in the arguments bundle under "order_type" and read back in initView.
         */
        fun newInstance(type: Int): OrderManagerFragment1 {
            val fragment =
                OrderManagerFragment1()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    /**
     * Created with the fragment, so it exists before initView attaches it and before any receiver
     * calls initData.
     */
    var mAdapter: OrderManagerListAdapter = OrderManagerListAdapter()

    override fun initView(savedInstanceState: Bundle?) {


        // Falls back to -1 when the key is absent and to 0 when there are no arguments at all. The
        // value is only logged.
        val type = arguments?.getInt("order_type", -1) ?: 0
        lee("type==$type")

        mAdapter?.setEmptyId(activity)
        // A row tap opens the order detail for that row's orderId.
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            lee("点击了一项，进订单详情")
            //点击了一项，进订单详情
            OrderDetailsActivity.go(activity, mAdapter!!.data[position].orderInfo.orderId)
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter!!.data?.get(position) as OderListData
            val workOrderCardId = item.serviceCard.workOrderCardId

            val orderId = item.orderInfo.orderId
            val serviceCardId = item.serviceCard.serviceCardId
            when (view.id) {
                //线下产品确认
                R.id.btn_line_pay_confirm -> {
                    // Reads the orderId through the adapter again, so this is the same id as
                    // orderId above.
                    ConfirmLinePayActivity.go(
                        activity,
                        mAdapter?.data?.get(position)!!.orderInfo.orderId
                    )
                }

                //取消订单
                R.id.btn_cancel_order -> {

                    // The cancel request is sent only from the confirm button's callback, and the
                    // popup uses a custom layout.
                    XPopup.Builder(activity)
                        .asConfirm("操作确认", "确定要取消该订单?", "再考虑下", "确认取消", {

                            // On success calcelOrder reloads the list through initData from
                            // page 1.
                            calcelOrder(orderId)

                        }, null, false)
                        .bindLayout(R.layout.dialog_cancle_order)
                        .show()

                }

                //用户确认分享码
                R.id.btn_share_user_confirm -> {
                    // Sharing needs the order detail first. bean is set to this response's data,
                    // which may be null, and getShareData is called either way.
                    bindLife(dataProvider.zhengqiApi.getOrderDetail(orderId), provider).sub({
                        lee("获取成功")
                        bean = it.data
                        getShareData(orderId)

                    })
                }


                //去评价/追评
                R.id.btn_pingjia_xiangqing -> {
                    // The 0 and the goods fields are passed through unchanged. A null combo name
                    // becomes an empty string.
                    EvaluationDetailsActivity.go(
                        activity,
                        item.evaluateRecord.id,
                        0,
                        item.goodsDetail.goodsUrl,
                        item.goodsDetail.goodsName,
                        item.goodsSkuDetail.comboName ?: ""
                    )
                }
                //查看服务卡
                R.id.btn_cksk -> {
                    // Without a service card id a toast is shown instead of opening an empty card
                    // screen.
                    if (serviceCardId.isNullOrEmpty()) {
                        showToast("服务卡ID为空")
                    } else {
                        WaterCardDetailActivity.go(
                            activity,
                            serviceCardId
                        )
                    }
                }
                //有跳转权限，快速转派/抢单
                R.id.btnChakanPeisong -> {

                    // Uses the work-order card id, not orderId or serviceCardId.
                    LvyueOrderDetailsActivity.go(
                        activity,
                        workOrderCardId
                    )

                }

                else -> {
                }
            }
        }


        // The recycler view gets a vertical linear layout and the shared adapter.
        recycler_view?.layoutManager = LinearLayoutManager(mContext)
        recycler_view?.adapter = mAdapter
    }


    /**
     * The operator's id, mobile and name come from the stored user info, and each one is read with
     * a separate getUserInfo call.
     */
    fun calcelOrder(orderId: String) {
        val map = JSONObject()
        map.put("channel", 1)
        map.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        map.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        map.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        map.put("orderId", orderId)
        bindLife(dataProvider.zhengqiApi.orderCancel(build(map)), provider).sub({

            lee("获取成功")
            pageNum = 1
            initData()

        })
    }

    /**
     * The request body combines paging, the user's project ids, the current user as service uid,
     * and whichever filter is set. For example, after a refresh and one load-more it sends pageNum
     * 2 and pageSize 20.
     */
    override fun initData() {
        val map = JSONObject()
        val requestPage = pageNum
        map.put("pageNum", requestPage)
        map.put("pageSize", pageSize)
        map.put("projectId", CommonlyUtils.getProjectIds(mContext))
        map.put("orderStatus", orderStatus)
        map.put("condition", condition)
        map.put("currentServiceUid", CommonlyUtils.getUserInfo(mContext).userId)
        map.put("categoryId", categoryId)

        bindLife(dataProvider.zhengqiApi.getOrderList(build(map)), provider).sub({
            if (requestPage != pageNum) return@sub

            lee("获取成功")
            smartRefreshLayout?.finishRefresh(true)
            // The no-more-data footer is cleared on every successful response, so a later refresh
            // can load more again after the list was exhausted.
            smartRefreshLayout.setNoMoreData(false)
            //不需要再分页
            if (it.data?.data == null || it.data?.data?.size == 0) {
                // With SmartRefreshLayout this finishes load-more after 100 ms, marked as
                // successful, with no more data. An empty page 1 empties the list, while an empty
                // later page keeps what is already shown.
                smartRefreshLayout?.finishLoadMore(100, true, true)
                if (pageNum == 1) {
                    val list = java.util.ArrayList<OderListData>()
                    mAdapter.setNewData(list)
                } else {
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A non-empty response finishes load-more with more data still possible.
                smartRefreshLayout?.finishLoadMore(100, true, false)
                it.data?.data?.let { m_data ->
              val list= m_data as java.util.ArrayList<OderListData>

                // Page 1 replaces the adapter data and later pages append to it. For example, 20
                // rows on page 1 followed by 5 rows on page 2 leaves 25 rows in the list.
                if (list.sizeNull() > 0) {
                    if (pageNum == 1) {
                        mAdapter.setNewData(list)
                    } else {

                        mAdapter.addData(list)
                    }
                } else {
                    if (pageNum == 1) {
                        mAdapter.setNewData(list)
                    }
                }



                }




            }

        }, {
            if (requestPage != pageNum) return@sub
            // On a failed request only page 1 clears the list. A failed later page keeps the rows
            // already shown, and both spinners are stopped.
            if (pageNum == 1) {
                val list = java.util.ArrayList<OderListData>()
                mAdapter?.setNewData(list)
            } else {
                pageNum--
            }
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
        })
    }


    //上传凭证成功
    @Receive("orderCredentialUploadSuccess")
    fun orderCredentialUploadSuccess() {
        // Every receiver restarts from page 1 so that the new results replace the list instead of
        // being appended.
        pageNum = 1
        initData()
    }

    @Receive("orderCancelSuccess")
    fun orderCancelSuccess() {
        pageNum = 1
        initData()
    }

    @Receive("search_order_manage_1")
    fun search_order_manage_1(str: String) {

        lee("OrderManagerFragment 收到str=" + str)
        // A text search clears any category filter.
        condition=str
        categoryId=""
        pageNum = 1
        initData()

    }


    @Receive("fenlei_search_order_manage_1")
    fun fenlei_search_order_manage_1(str: String) {
        // A category search clears the text condition, mirroring search_order_manage_1.
        categoryId=str
        condition=""
        pageNum = 1
        initData()

    }


    @Receive("refresh_order_manage_1")
    fun refresh_order_manage_1(str: String) {
        // Clears both filters, and the incoming string is not used.
        categoryId=""
        condition=""
        pageNum = 1
        initData()

    }


    override fun initOnclick() {

        // Load-more requests the next page, and the page-number branches in initData decide
        // whether the results are appended.
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout -> //加载更多
            pageNum++
            initData()
        }

        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }


    /**
     * 获取海报，分享微信
     */
    fun getShareData(orderId: String) {
        // jumpId carries the order to share, and the user and project fields come from the stored
        // user info of the hosting activity.
        val map = JSONObject()
        map.put("jumpId", orderId)
        map.put("jumpPage", "")
        map.put("shareChannel", 1)
        map.put("sharePersonId", CommonlyUtils.getUserInfo(activity).userId)
        map.put("sharePersonName", CommonlyUtils.getUserInfo(activity).name)
        map.put("sharePersonPhone", CommonlyUtils.getUserInfo(activity).mobile)
        map.put("shareWay", 1)
        map.put("photoSharing", 1)
        map.put("projectId", CommonlyUtils.getProjectIds(activity))
        bindLife(dataProvider.zhengqiApi.saveShareRecord(build(map)), provider)
            .sub({
                lee("获取成功 " + it.data.toString())
                // Without share-record data there is nothing to share, so nothing is shown.
                if (it.data == null) {
                    return@sub
                }
                // A dialog is shown only when the detail fetch filled bean. Otherwise the list is
                // reloaded instead.
                if (bean != null) {
                    val dialog =
                        ShareOrderResultDialog(
                            activity,
                            mContext,
                            ""
                        )
                    dialog.setListener(object :
                        ShareOrderResultDialog.WxDialogShareClickListener {
                        override fun result(index: Int, path: String) {
                            dialog.dismiss()
                            // Index 1 shares as a mini program using the share record's account id
                            // and path together with the goods from bean. Any other index opens
                            // the poster dialog for theMapSAddress.
                            when (index) {
                                1 -> {
                                    ShareProductDialog.sharePayMini(
                                        activity,
                                        it.data?.originalAccountId,
                                        it.data?.path,
                                        bean!!.orderGoodsDeliveryInfo.goodsName,
                                        bean!!.orderGoodsDeliveryInfo.goodsUrl
                                    )
                                }
                                else -> {
                                    showShareHaibaoDialog(it.data!!.theMapSAddress)
                                }
                            }
                        }
                    })
                    dialog.show()
                } else {
                    initData()
                }
            }, dialog = dialog, activity = activity)
    }

    /**
     * Builds the poster dialog from the address and bean. The dialog returns a rendered bitmap
     * together with the chosen action.
     */
    fun showShareHaibaoDialog(theMapSAddress: String) {
        val dialog =
            ShareOrderResultHaiBaoDialog(
                activity,
                theMapSAddress,
                bean,
                2
            )

        dialog.setListener(object : ShareOrderResultHaiBaoDialog.MyShareClickListener {
            override fun result(index: Int, bmp: Bitmap) {
                dialog.dismiss()
                // Index 1 sends the bitmap to WeChat. Any other index saves the bitmap, which
                // needs storage permissions first.
                when (index) {
                    1 -> {
                        // 分享
                        ShareUtil.shareToWeChat(
                            activity,
                            3,
                            bmp
                        )
                    }
                    else -> {
                        //保存图片
                        RxPermissions(this@OrderManagerFragment1)
                            .request(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                            .subscribe { granted ->
                                if (granted) {
                                    // The image is saved to FileUtils' image path only after both
                                    // storage permissions are granted. Each outcome, including a
                                    // denied permission, shows its own toast.
                                    if (BitmapUtil.saveBitmapToLocal(
                                            mContext,
                                            bmp,
                                            FileUtils.getImgSavePath()
                                        )
                                    ) {
                                        ToastUtil.toast(
                                            mContext,
                                            "保存图片成功"
                                        )
                                    } else {
                                        ToastUtil.toast(
                                            mContext,
                                            "保存失败"
                                        )
                                    }
                                } else {
                                    ToastUtil.toast(
                                        mContext,
                                        "请授予存储权限后再试"
                                    )
                                }
                            }
                    }
                }
            }
        })
        dialog.show()
    }

}
