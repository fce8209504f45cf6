/*
 * Shows a paged list of orders in a RecyclerView inside a pull-to-refresh layout, loading each
 * page from the order-list API with the current page, keyword and category filters. initView wires
 * the adapter's row and button clicks, and initOnclick wires refresh and load-more. Every path
 * that reloads (refresh, load-more, the event receivers, a successful cancel) sets or keeps
 * pageNum and then calls initData, which replaces the list on page 1 and appends on later pages.
 * The share button runs a chain: it fetches the order detail into bean, saves a share record, then
 * opens a dialog that leads either to a mini-program share or to a poster dialog that shares or
 * saves a bitmap.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.Manifest
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.jyqf.adapter.OrderManagerListAdapter
import com.bradedex.housekeeper.jyqf.bean.OderListData
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.jyqf.ui.activity.ConfirmLinePayActivity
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

class OrderManagerFragment7 : MyBaseFragment() {
    @field:BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * Set only by the share button's detail request and read by getShareData and
     * showShareHaibaoDialog, so it holds the detail of the order most recently chosen for sharing.
     */
    var bean: OrderDetailBean? = null

    /**
     * Filled from the "order_type" argument in initView: -1 if a bundle exists without that key, 0
     * if there is no bundle at all.
     */
    private var type = 0

    /**
     * Sent unchanged in every list request; nothing in this class assigns it.
     */
    private var orderStatus = 10

    /**
     * One-based page index: 1 makes initData replace the list, and any larger value makes it
     * append.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * condition and categoryId act as alternative filters: keyword search sets condition and
     * clears categoryId, category search does the reverse, and refresh clears both.
     */
    private var condition = ""
    var categoryId = ""

    @field:BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Created with the fragment, so it is never null and the null checks on it always pass.
     */
    var mAdapter = OrderManagerListAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        type = if (arguments != null) {
            arguments!!.getInt("order_type", -1)
        } else {
            0
        }

        lee("type==$type")
        mAdapter?.setEmptyId(activity)
        if (mAdapter != null) {
            // A row tap opens the detail screen for that row's orderId.
            mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    lee("点击了一项，进订单详情")
                    OrderDetailsActivity.go(activity, mAdapter.data[position].orderInfo.orderId)
                }
            mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

                val listData = mAdapter.data?.get(position) as OderListData

                val cardId = listData.serviceCard.workOrderCardId
                val orderId = listData.orderInfo.orderId
                val serviceCardId = listData.serviceCard.serviceCardId


                when (view!!.id) {
                    // getShareData is called inside the success callback so that it runs only
                    // after bean has been assigned; the share dialog reads bean, so starting both
                    // requests at once could show a stale or null detail.
                    R.id.btn_share_user_confirm -> {
                        // 单独获取订单详情
                        dataProvider.zhengqiApi.getOrderDetail(orderId)
                            .bindLife(provider)
                            .sub({ result ->
                                lee("获取成功")
                                bean = result.data
                                // 获取分享信息
                                getShareData(orderId)
                            })

                    }

                    R.id.btn_line_pay_confirm -> {
                        ConfirmLinePayActivity.go(activity, mAdapter.data[position].orderInfo.orderId)
                    }

                    R.id.btn_order_cancel -> {
                        // The order is cancelled only when the confirm button is pressed; the
                        // other button just closes the dialog, which uses a custom layout.
                        XPopup.Builder(activity)
                            .asConfirm("操作确认", "确定要取消该订单?", "再考虑下", "确认取消", {
                                calcelOrder(orderId)
                            }, null, false)
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                    }
                    R.id.details -> {
                        // An empty service card id stops the click here with a toast instead of
                        // opening the card screen.
                        if (serviceCardId.isNullOrEmpty()){
                            showToast("服务卡ID为空")
                            return@OnItemChildClickListener
                        }
                        WaterCardDetailActivity.go(activity,serviceCardId)
                    }
                    R.id.all_details -> {
                        // This screen is opened with workOrderCardId, not serviceCardId.
                        LvyueOrderDetailsActivity.go(activity, cardId)
                    }
                }
            }
        }

        if (recycler_view != null) {
            recycler_view.layoutManager = LinearLayoutManager(mContext)
            recycler_view.adapter = mAdapter
        }
    }

    /**
     * Sends the order id plus the operator's id, mobile and name from the stored user info; on
     * success it resets pageNum to 1 and calls initData.
     */
    fun calcelOrder(orderId:String) {
        var params = JSONObject()
        params.apply {
            put("channel", 1)
            put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
            put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
            put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
            put("orderId", orderId)
        }

        dataProvider.zhengqiApi.orderCancel(params.build())
            .bindLife(provider)
            .sub({ result ->
                lee("获取成功")
                // 刷新订单列表
                pageNum = 1
                initData()

            })
    }


    /**
     * The request carries the paging values, the project ids, the fixed status, both filters and
     * the current user id; the callbacks then settle the refresh and load-more indicators as well
     * as the list contents.
     */
    override fun initData() {
        var params = JSONObject()
        val requestPage = pageNum
        params.apply {
            put("pageNum", requestPage)
            put("pageSize", pageSize)
            put("projectId", CommonlyUtils.getProjectIds(mContext))
            put("orderStatus", orderStatus)
            put("condition", condition)
            put("currentServiceUid", CommonlyUtils.getUserInfo(mContext).userId)
            put("categoryId", categoryId)
        }
        dataProvider.zhengqiApi.getOrderList(params.build())
            .bindLife(provider)
            .sub({
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)

                if (it.data == null || (it.data != null && (it.data.data == null || (it.data.data != null && it.data.data.size == 0)))) {
                    // 数据结束了
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        mAdapter?.setNewData(ArrayList())
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@sub
                }
                smartRefreshLayout.finishLoadMore(100, true, false)

                if (it.data?.data == null)
                    return@sub
                val list = it.data?.data as ArrayList<OderListData>
                if (list.sizeNull() > 0) {
                    // A non-empty first page replaces all rows; a later page is appended after the
                    // rows already shown.
                    if (pageNum == 1) {
                        mAdapter?.setNewData(list)
                    } else {
                        mAdapter?.addData(list)
                    }
                } else {
                    if (pageNum == 1) {
                        mAdapter?.setNewData(list)
                    }
                }
            }, fail = {
                if (requestPage != pageNum) return@sub
                if (pageNum == 1) {
                    // On failure only the first page clears the list, so a failed load-more keeps
                    // the rows already loaded; both indicators are stopped either way.
                    mAdapter?.setNewData(ArrayList())
                } else {
                    pageNum -= 1
                }
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
            })
    }

    @Receive(value = ["orderCredentialUploadSuccess"])
    fun orderCredentialUploadSuccess() {
        // Any of these events restarts from page 1 so the reload replaces the list instead of
        // appending to it.
        pageNum = 1
        initData()
    }

    //删除订单后，success
    @Receive(value = ["orderCancelSuccess"])
    fun orderCancelSuccess() {
        pageNum = 1
        initData()
    }

    @Receive(value = ["search_order_manage_7"])
    fun search_order_manage_7(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        condition = str
        categoryId = ""
        pageNum = 1
        initData()
    }

    @Receive(value = ["fenlei_search_order_manage_7"])
    fun fenlei_search_order_manage_7(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        categoryId = str
        condition = ""
        pageNum = 1
        initData()
    }

    @Receive(value = ["refresh_order_manage_7"])
    fun refresh_order_manage_7(str: String) {
        categoryId = ""
        condition = ""
        pageNum = 1
        initData()
    }

    /***
     * 子类重写
     */
    override fun initOnclick() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener {
                // Advances one page before fetching, so pageNum 2 becomes 3 and initData appends
                // that page's results.
                pageNum = pageNum!! + 1
                initData()

            }
        }

        if (smartRefreshLayout != null) {
            // Pull-to-refresh returns to page 1 but keeps the current keyword or category filter.
            smartRefreshLayout.setOnRefreshListener { refreshlayout ->
                pageNum = 1
                initData()
            }
        }

    }

    /**
     * Records a share of the order (passed as jumpId) with the current user's id, name and mobile
     * and the project ids; the response supplies the mini-program account, path and poster address
     * used below.
     */
    fun getShareData(orderId:String) {

        var params = JSONObject()
        params.apply {
            put("jumpId", orderId)
            put("jumpPage", "")
            put("shareChannel", 1)
            put("sharePersonId", CommonlyUtils.getUserInfo(activity).userId)
            put("sharePersonName", CommonlyUtils.getUserInfo(activity).name)
            put("sharePersonPhone", CommonlyUtils.getUserInfo(activity).mobile)
            put("shareWay", 1)
            // 照片分享 1
            put("photoSharing", 1)
            put("projectId", CommonlyUtils.getProjectIds(activity))
        }

        dataProvider.zhengqiApi.saveShareRecord(params.build())
            .bindLife(provider)
            .sub({ result ->
                lee("获取成功 " + result.data)
                result.data?.apply {
                    // With no detail loaded, the list is reloaded instead of opening a dialog.
                    if (bean == null) {
                        initData()
                    } else {
                        val dialog = ShareOrderResultDialog(activity, mContext, "")
                        dialog.setListener { type, msg ->
                            dialog.dismiss()
                            // Choice 1 shares a mini-program card built from the response's
                            // account id and path plus the goods name and image URL in bean; any
                            // other choice opens the poster dialog.
                            if (type == 1) {
                                ShareProductDialog.sharePayMini(
                                    activity,
                                    result.data?.originalAccountId,
                                    result.data?.path,
                                    bean!!.orderGoodsDeliveryInfo.goodsName,
                                    bean!!.orderGoodsDeliveryInfo.goodsUrl
                                )
                            } else {
                                showShareHaibaoDialog(result.data!!.theMapSAddress)
                            }
                        }
                        dialog.show()
                    }
                }

            }, dialog = dialog, activity = activity)
    }

    fun showShareHaibaoDialog(theMapSAddress: String) {
        // The poster dialog receives the address from the share record together with bean.
        val dialog = ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean, 2)
        dialog.setListener { type, bitmap ->
            dialog.dismiss()
            // Choice 1 shares the poster bitmap; any other choice saves it to local storage after
            // asking for permission.
            if (type == 1) {
                ShareUtil.shareToWeChat(activity, 3, bitmap)
            } else {
                // Both storage permissions are requested together, and the subscriber receives one
                // boolean that is true only when every requested permission is granted.
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // The save reports a boolean result, which selects between the success
                            // and failure toasts.
                            val result = BitmapUtil.saveBitmapToLocal(
                                mContext,
                                bitmap,
                                FileUtils.getImgSavePath()
                            )
                            if (result) {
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
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    companion object {
        /**
         * Stores the type under "order_type", the key initView reads back.
         */
        fun newInstance(type: Int): OrderManagerFragment7 {
            val fragmet = OrderManagerFragment7()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragmet.arguments = bundle
            return fragmet
        }
    }

}
