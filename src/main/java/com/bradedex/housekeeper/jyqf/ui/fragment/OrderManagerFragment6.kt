/*
 * Shows a paged list of orders that all have one fixed status, loaded from `zhengqiApi` into a
 * RecyclerView inside a SmartRefreshLayout. Pull-to-refresh, load-more and Apollo `@Receive`
 * events each set `pageNum`, `condition` and `categoryId`, then call `initData`. `initData` either
 * replaces the list (page 1) or appends to it (later pages). Buttons inside a row can cancel the
 * order, open its service card, open the payment-proof screen, or start sharing. Sharing runs in
 * order: fetch the order detail into `bean`, save a share record, then show a dialog for a
 * mini-program share or a poster.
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
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject
import www.bradedex.com.library.utils.BitmapUtil
import www.bradedex.com.library.utils.FileUtils
import www.bradedex.com.library.utils.ShareUtil
import java.util.ArrayList

class OrderManagerFragment6 : MyBaseFragment() {
    /**
     * Read from the "order_type" argument in `initView`; it stays 0 when there are no arguments
     * and becomes -1 when the key is missing, and the shown code only logs it.
     */
    private var type = 0
    /**
     * Every list request sends this same status, so the fragment only ever lists orders of that
     * one status.
     */
    private val orderStatus = 4
    /**
     * Page index starting at 1; page 1 replaces the adapter data and any higher page appends to
     * it. Refresh and every event receiver reset it to 1, and load-more increments it.
     */
    private var pageNum = 1

    private var pageSize = 20
    /**
     * Free-text search filter. Each receiver that sets this or `categoryId` clears the other, so
     * at most one filter is active at a time.
     */
    private var condition = ""

    var categoryId = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * Created with the fragment, so it already exists when `initView` attaches listeners and the
     * layout manager.
     */
    var mAdapter = OrderManagerListAdapter()

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView(savedInstanceState: Bundle?) {

        // `newInstance` is what puts "order_type" into the arguments.
        arguments?.apply {
            type = getInt("order_type", -1)
        }
        lee("type==$type")


        mAdapter?.apply {
            setEmptyId(activity)
            setOnItemClickListener { adapter, view, position ->
                lee("点击了一项，进订单详情")
                // `position` indexes straight into the adapter's current data.
                OrderDetailsActivity.go(activity, mAdapter.data[position].orderInfo.orderId)
            }

            setOnItemChildClickListener { adapter, view, position ->
                var objectsBean = mAdapter.data;
                // Both ids are read before the `when`, so every child click reads `orderInfo` and
                // `serviceCard` from the row, whichever button was tapped.
                val orderId = objectsBean[position].orderInfo.orderId
                val serviceCardId = objectsBean[position].serviceCard.serviceCardId
                when (view!!.id) {

                    R.id.btn_cancel_order -> {  //取消订单
                        // The cancel request is sent only from the confirm button; the dialog's
                        // cancel listener is null, so "再考虑下" just closes it.
                        XPopup.Builder(activity)
                            .asConfirm(
                                "操作确认",
                                "确定要取消该订单?",
                                "再考虑下",
                                "确认取消",
                                OnConfirmListener {
                                    calcelOrder(orderId)
                                }, null, false
                            )
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                    }
                    R.id.btn_cksk -> {
                        // `isNullOrEmpty` treats both a null id and "" as missing and shows a
                        // toast instead of opening the card screen.
                        if (!serviceCardId.isNullOrEmpty()) {
                            WaterCardDetailActivity.go(activity, serviceCardId)
                        } else {
                            showToast("服务卡ID为空")
                        }

                    }

                    R.id.btn_line_pay_confirm -> { //去提交凭证
                        ConfirmLinePayActivity.go(activity, mAdapter.data[position].orderInfo.orderId)
                    }
                    R.id.btn_share_user_confirm -> {  //这里执行分享的逻辑
                        // First step of sharing: `bean` is replaced by the detail response's data,
                        // which may be null, and `getShareData` runs after the response whether or
                        // not it carried data.
                        dataProvider.zhengqiApi.getOrderDetail(orderId)
                            .bindLife(provider).sub({
                                lee("获取成功")
                                var data = it.data
                                bean = data
                                getShareData(orderId)
                            })

                    }
                }
            }
        }


        recycler_view.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }


    }

    /**
     * Sends the cancel payload with channel 1 and the operator's id, mobile and name from the
     * stored user info. On success it resets `pageNum` to 1 and reloads through `initData`.
     */
    fun calcelOrder(orderId: String) {
        val json = JSONObject()
        json.put("channel", 1)
        json.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        json.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        json.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        json.put("orderId", orderId)
        dataProvider.zhengqiApi.orderCancel(json.build())
            .bindLife(provider).sub({
                lee("获取成功")
                pageNum = 1
                initData()
            })
    }

    override fun initData() {
        val json = JSONObject()
        val requestPage = pageNum
        json.put("pageNum", requestPage)
        json.put("pageSize", pageSize)
        // Project ids come from `CommonlyUtils`, and the current user is sent as the service uid,
        // so the list is scoped to that user and those projects.
        json.put("projectId", CommonlyUtils.getProjectIds(mContext))
        json.put("orderStatus", orderStatus)
        json.put("condition", condition)
        json.put("currentServiceUid", CommonlyUtils.getUserInfo(mContext).userId)
        json.put("categoryId", categoryId)

        dataProvider.zhengqiApi.getOrderList(json.build())
            .bindLife(provider).sub({
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                // The refresh spinner is stopped and the no-more-data flag is cleared before the
                // page contents are checked, so a refresh re-enables load-more.
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)
                // A null or empty page has two outcomes: on page 1 the adapter gets an empty list
                // so its empty view shows; on a later page the footer switches to the no-more-data
                // state.
                if (it.data?.data == null || it.data?.data!!.size == 0) {
                    // Ends load-more after a 100 ms delay, reported as successful and with no more
                    // data.
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {  //根本没数据
                        val list = ArrayList<OderListData>()
                        mAdapter.setNewData(list)
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }else{
                    // A non-empty page ends load-more as successful with more data still possible.
                    smartRefreshLayout.finishLoadMore(100, true, false)
                    it.data?.data?.apply list@{
                        mAdapter?.apply {
                            var size = this@list.sizeNull();
                            if (size > 0) {
                                if (pageNum == 1) {
                                    // With `pageSize` 20, page 1 shows items 1–20 here, and page 2
                                    // is passed to `addData` so items 21–40 follow them.
                                    setNewData(this@list as ArrayList<OderListData>?)
                                } else {
                                    addData(it.data?.data!!)
                                }
                            } else {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(this@list as ArrayList<OderListData>?)
                                }
                            }
                        }
                    }
                }
            },{
                if (requestPage != pageNum) return@sub
                // On a failed request, page 1 is cleared to the empty view, while on later pages
                // the items already shown are kept. Both spinners are stopped either way.
                if (pageNum == 1) {
                    val list = ArrayList<OderListData>()
                    mAdapter.setNewData(list)
                } else {
                    pageNum -= 1
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore()
            })
    }

    /**
     * Each Apollo receiver resets `pageNum` to 1 before reloading, so the list is replaced rather
     * than appended to.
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

    //搜索的结果
    @Receive("search_order_manage_6")
    fun search_order_manage_6(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A text search replaces any category filter.
        condition = str
        categoryId = ""
        pageNum = 1
        initData()
    }


    //根据服务分类查询
    @Receive("fenlei_search_order_manage_6")
    fun fenlei_search_order_manage_6(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A category search replaces any text filter.
        categoryId = str
        condition = ""
        pageNum = 1
        initData()
    }

    //不带任何条件刷新
    @Receive("refresh_order_manage_6")
    fun refresh_order_manage_6(str: String) {
        // The event's string is ignored, and both filters are cleared.
        categoryId = ""
        condition = ""
        pageNum = 1
        initData()
    }


    companion object {
        /**
         * Use this factory so that "order_type" reaches `initView`.
         */
        fun newInstance(type: Int): OrderManagerFragment6 {
            val fragment = OrderManagerFragment6()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // The page number is incremented before the request; after the first page this asks
            // for page 2.
            pageNum += 1
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData();
        }


    }

    /**
     * Saves a share record pointing at the order (channel 1, share way 1, photo sharing 1), using
     * the user and project of the current activity. A dialog appears only when the response has
     * data and `bean` is set; when `bean` is null the list is reloaded instead. Result type 1
     * shares a payment mini program using the response's account id and path plus the goods name
     * and image from `bean`; any other type opens the poster with the response's `theMapSAddress`.
     */
    fun getShareData(orderId: String) {

        val json = JSONObject()
        json.put("jumpId", orderId)
        json.put("jumpPage", "")
        json.put("shareChannel", 1)
        json.put("sharePersonId", CommonlyUtils.getUserInfo(activity).userId)
        json.put("sharePersonName", CommonlyUtils.getUserInfo(activity).name)
        json.put("sharePersonPhone", CommonlyUtils.getUserInfo(activity).mobile)
        json.put("shareWay", 1)
        json.put("photoSharing", 1)
        json.put("projectId", CommonlyUtils.getProjectIds(activity))

        dataProvider.zhengqiApi.saveShareRecord(json.build())
            .bindLife(provider).sub({
                lee("获取成功 " + it.data)
                if (it.data != null) {
                    if (bean != null) {
                        val dialog = ShareOrderResultDialog(activity, mContext, "")
                        dialog.setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                            override fun result(type: Int, path: String) {
                                dialog.dismiss()
                                if (type == 1) {
                                    ShareProductDialog.sharePayMini(activity, it.data?.originalAccountId, it.data?.path, bean!!.orderGoodsDeliveryInfo.goodsName, bean!!.orderGoodsDeliveryInfo.goodsUrl)
                                } else {
                                    showShareHaibaoDialog(it.data!!.theMapSAddress)
                                }

                            }
                        })
                        dialog.show()
                    } else {
                        initData()
                    }
                }
            }, null, dialog, null, activity)
    }

    /**
     * Last fetched order detail, shared by the share button handler, `getShareData` and the poster
     * dialog; it stays null until a detail response carries data.
     */
    var bean: OrderDetailBean? = null

    fun showShareHaibaoDialog(theMapSAddress: String) {
        // The poster dialog is built from `bean`, so it shows the order whose detail was fetched
        // most recently.
        val dialog = ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean, 2)
        dialog.setListener(object : ShareOrderResultHaiBaoDialog.MyShareClickListener {
            override fun result(type: Int, bitmap: Bitmap) {
                dialog.dismiss()
                if (type == 1) {
                    // Result type 1 sends the rendered poster bitmap to WeChat; any other type
                    // saves it locally.
                    ShareUtil.shareToWeChat(activity, 3, bitmap)
                } else {
                    val rxPermissions = RxPermissions(this@OrderManagerFragment6)
                    // RxPermissions emits true only when both storage permissions are granted, and
                    // only then is the bitmap written to `FileUtils.getImgSavePath()`. A toast
                    // reports a successful save, a failed save, or a refused permission.
                    rxPermissions.request(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ).subscribe({ granted ->
                        if (granted!!) {
                            val isSuccess = BitmapUtil.saveBitmapToLocal(
                                mContext,
                                bitmap, FileUtils.getImgSavePath()
                            )
                            if (isSuccess) {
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
        dialog.show()
    }
}
