/*
 * Shows a paged, pull-to-refresh list of service orders and lets staff act on each order: open its
 * details, confirm an offline payment, cancel it, view its service card, or share it. The list
 * query in initData reads pageNum, pageSize, condition and categoryId; the refresh and load-more
 * listeners, the event receivers and a cancel all change those fields and then call initData
 * again. Sharing runs in a fixed order: the order detail is fetched into bean, then a share record
 * is saved, then the share dialogs read both bean and the record.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.Manifest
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
import com.bradedex.housekeeper.jyqf.bean.OrderListResp
import com.bradedex.housekeeper.jyqf.bean.ShareRecordBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.jyqf.ui.activity.ConfirmLinePayActivity
import com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.newhttp.BaseResponse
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

class OrderManagerFragment2 : MyBaseFragment() {
    /**
     * Read from the "order_type" argument in initView.
     */
    private var type = 0//代表不同时候的枚举
    /**
     * Sent as "orderStatus" in every list request; nothing shown here changes it.
     */
    private var orderStatus =8

    /**
     * One-based page index. Refresh and the event receivers reset it to 1, and load more
     * increments it before calling initData.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Free-text search filter for the list query. The search receiver sets it and clears
     * categoryId, so only one of the two filters is active after an event.
     */
    private var condition = ""
    var categoryId = ""
    var mAdapter = OrderManagerListAdapter()

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returns -1 when arguments exist but have no "order_type" key, and 0 when the fragment
        // has no arguments at all.
        type = arguments?.getInt("order_type", -1) ?: 0
        lee("type==" + type)

        mAdapter?.apply {
            setEmptyId(activity)

            // Each click resolves the order by adapter position, so the position must still match
            // the adapter's current data.
            setOnItemClickListener { adapter, view, i ->
                lee("点击了一项，进订单详情")
                OrderDetailsActivity.go(
                    activity!!,
                    mAdapter.data[i].orderInfo.orderId
                )
            }

            setOnItemChildClickListener { adapter, view, i ->
                var orderId = mAdapter.data[i].orderInfo.orderId
                val serviceCardId = mAdapter.data[i].serviceCard.serviceCardId
                when (view.getId()) {
                    R.id.btn_line_pay_confirm -> {//待线下支付 -确认支付

                        ConfirmLinePayActivity.go(
                            activity!!,
                            mAdapter.data[i].orderInfo.orderId
                        )
                    }
                    R.id.btn_cancel_order -> {//取消订单
                        // The cancel request is sent only when the confirm button is pressed; the
                        // dismiss action is null and just closes the popup.
                        XPopup.Builder(activity)
                            .asConfirm(
                                "操作确认",
                                "确定要取消该订单?",
                                "再考虑下",
                                "确认取消",
                                { calcelOrder(orderId) },
                                null,
                                false
                            )
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                    }
                    R.id.btn_share_user_confirm -> {

                        // Stores the order detail in bean first, because getShareData and the
                        // poster dialog read bean. getShareData runs even if the response has no
                        // data, and then bean is null.
                        var call = dataProvider.zhengqiApi.getOrderDetail(orderId)
                        call.bindLife(provider).sub(
                            {
                                lee("获取成功")
                                var t = it as BaseResponse<OrderDetailBean>
                                bean = t.data

                                getShareData(orderId)
                            }
                        )

                    }
                    R.id.btn_cksk -> {//服务卡详情
                        // A null ID gives true through the elvis operator and an empty ID gives
                        // true from isNullOrEmpty. Both cases show the toast instead of opening
                        // the card page.
                        if (!(serviceCardId?.isNullOrEmpty() ?: true)) {
                            WaterCardDetailActivity.go(activity!!, serviceCardId)
                        } else {
                            showToast("服务卡ID为空")
                        }
                    }
                }
            }
        }

        recycler_view.setLayoutManager(LinearLayoutManager(mContext))
        recycler_view.setAdapter(mAdapter)
    }

    fun calcelOrder(orderId: String) {
        // Sends channel 1 and the signed-in user's ID, mobile and name as the operator, read from
        // CommonlyUtils.getUserInfo.
        var map = JSONObject()
        map.put("channel", 1)
        map.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        map.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        map.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        map.put("orderId", orderId)
        var call = dataProvider.zhengqiApi.orderCancel(map.build())
        call.bindLife(provider).sub(
            {
                lee("获取成功")
                pageNum = 1
                initData()
            }
        )
    }

    override fun initData() {

        var map = JSONObject()
        // Every field is read at call time, so callers must set pageNum, condition and categoryId
        // before calling initData.
        val requestPage = pageNum
        map.put("pageNum", requestPage)
        map.put("pageSize", pageSize)
        map.put(
            "projectId",
            CommonlyUtils.getProjectIds(mContext)
        )
        map.put(
            "currentServiceUid",
            CommonlyUtils.getUserInfo(mContext).userId
        )
        map.put(
            "orderStatus", orderStatus)
        map.put("condition", condition)
        map.put("currentServiceUid",
            CommonlyUtils.getUserInfo(mContext).userId)
        map.put("categoryId", categoryId)
        var call = dataProvider.zhengqiApi.getOrderList(map.build())
        call.bindLife(provider).sub(
            {
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                var t = it as BaseResponse<OrderListResp>

                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false);
                if (t.data?.data == null||(t?.data?.data)?.size==0) {
                    // Null or empty page: load more finishes after a 100 ms delay with noMoreData
                    // set. On page 1 the adapter is cleared, so a refresh with no results shows
                    // the empty view; on a later page, for example pageNum 3, the footer switches
                    // to no more data.
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        var list = ArrayList<OderListData>()
                        mAdapter?.setNewData(list)
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    // Non-empty page: load more finishes with more data allowed. Page 1 replaces
                    // the adapter's list and later pages append to it.
                    smartRefreshLayout.finishLoadMore(100, true, false)
                    t?.data?.data?.also {
                        val list = it as ArrayList<OderListData>
                        mAdapter.apply {
                            if (list.sizeNull() > 0) {
                                if (pageNum == 1) {
                                    setNewData(list)
                                } else {
                                    addData(list)
                                }
                            } else {
                                // This branch only matters when sizeNull() reports no rows for a
                                // list that has already passed the size check. On page 1 it still
                                // replaces the data.
                                if (pageNum == 1) {
                                    setNewData(list)
                                }
                            }
                        }
                    }
                }
            },
            fail = {
                if (requestPage != pageNum) return@sub
                if (pageNum == 1) {
                    // On failure only the first page clears the list. Earlier pages stay visible,
                    // and both refresh and load more are stopped so neither spinner keeps running.
                    var list = ArrayList<OderListData>()
                    mAdapter?.setNewData(list)
                } else {
                    pageNum--
                }
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
            }
        )
    }

    /**
     * Apollo event receiver: reloads from the first page and keeps the current filters.
     */
    @Receive("orderCredentialUploadSuccess")
    fun orderCredentialUploadSuccess() {
        pageNum = 1
        initData()
    }

    @Receive("orderCancelSuccess")
    fun orderCancelSuccess() {
        pageNum = 1
        initData()
    }

    @Receive("refresh_order_manage_2")
    fun refresh_order_manage_2(str: String) {
        // Clears both filters and reloads from page 1.
        categoryId = ""
        condition = ""
        pageNum = 1
        initData()
    }

    @Receive("search_order_manage_2")
    fun search_order_manage_2(str: String) {
        lee("OrderManagerFragment " + "收到str=" + str)
        // A search replaces any category filter. For example, searching after a category pick
        // sends condition=str and categoryId="".
        condition = str
        categoryId = ""
        pageNum = 1
        initData()
    }
    @Receive("fenlei_search_order_manage_2")
    fun fenlei_search_order_manage_2(str: String) {
        lee("OrderManagerFragment " + "收到str=" + str)
       // A category pick replaces any text search, which is the mirror of search_order_manage_2.
       categoryId = str
        condition =""
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // Increments first, so a list showing page 1 requests page 2 and initData appends the
            // result.
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    /**
     * Order detail for the share flow. It is set by the share button handler before getShareData
     * is called, and read by both share dialogs.
     */
    var bean: OrderDetailBean? = null
    fun getShareData(orderId: String) {
        var map = JSONObject()
        // Sends the order ID as "jumpId" along with the sharer's ID, name and mobile and the
        // project IDs. The response supplies the mini-program account, path and poster address
        // used below.
        map.put("jumpId", orderId)
        map.put("jumpPage", "")
        map.put("shareChannel", 1)
        map.put("sharePersonId", CommonlyUtils.getUserInfo(activity).userId)
        map.put(
            "sharePersonName",
            CommonlyUtils.getUserInfo(activity).name
        )
        map.put(
            "sharePersonPhone",
            CommonlyUtils.getUserInfo(activity).mobile
        )
        map.put("shareWay", 1)
        map.put("photoSharing", 1)
        map.put(
            "projectId",
            CommonlyUtils.getProjectIds(activity)
        )
        var call = dataProvider.zhengqiApi.saveShareRecord(map.build())
        call.bindLife(provider).sub(
            {
                lee("获取成功 " + it.data)
                val t = it as BaseResponse<ShareRecordBean>
                t.data?.also {
                    // The dialog is shown only when both the share record and bean exist.
                    bean?.also {
                        val dialog = ShareOrderResultDialog(
                            activity, mContext,
                            ""
                        )

                        dialog.setListener(object :
                            ShareOrderResultDialog.WxDialogShareClickListener {
                            override fun result(type: Int, path: String) {
                                dialog.dismiss()
                                // Type 1 shares the order as a mini-program card, using the
                                // record's account ID and path and the goods name and image from
                                // bean. Any other type opens the poster dialog with the record's
                                // theMapSAddress.
                                if (type == 1) {
                                    ShareProductDialog.sharePayMini(
                                        activity,
                                        t.data?.originalAccountId,
                                        t.data?.path,
                                        bean!!.orderGoodsDeliveryInfo.goodsName,
                                        bean!!.orderGoodsDeliveryInfo.goodsUrl
                                    )
                                } else {
                                    // t.data is non-null here because this listener is created
                                    // inside t.data?.also.
                                    showShareHaibaoDialog(t.data!!.theMapSAddress)
                                }
                            }
                        })
                        dialog.show()

                    }
                    // Inside this lambda the implicit receiver is the fragment, so when bean is
                    // null the list is reloaded instead of a dialog being shown.
                    bean ?: also { initData() }
                }
            },
            dialog = dialog,
            activity = activity
        )

    }

    fun showShareHaibaoDialog(theMapSAddress: String) {
        // The poster dialog receives the current bean, so this must run after the order detail has
        // been fetched.
        var dialog = ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean,2)
        dialog.setListener(object :
            ShareOrderResultHaiBaoDialog.MyShareClickListener {
            override fun result(result: Int, bitmap: Bitmap) {
                dialog.dismiss()
                // Result 1 sends the rendered bitmap to WeChat. Any other result saves the bitmap
                // to local storage.
                if (result == 1) {
                    ShareUtil.shareToWeChat(activity, 3, bitmap)
                } else {
                    // Storage permissions are requested at save time. The subscriber gets a single
                    // granted flag that is true only when both permissions are granted.
                    val rxPermissions = RxPermissions(this@OrderManagerFragment2)
                    rxPermissions
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (granted) {
                                // saveBitmapToLocal returns whether the write succeeded, and that
                                // choice picks which toast is shown.
                                if (BitmapUtil.saveBitmapToLocal(
                                        mContext,
                                        bitmap,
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
        })
        dialog.show()
    }

    companion object {
        /**
         * Stores type under "order_type", which initView reads back.
         */
        fun newInstance(type: Int): OrderManagerFragment2 {
            val fragment: OrderManagerFragment2 = OrderManagerFragment2()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
