/*
 * Shows a paged, pull-to-refresh list of orders for one fixed order status and lets the user act
 * on each row: open details, cancel, confirm an offline payment, view an evaluation or service
 * card, or share. initData builds its query from the shared fields pageNum, pageSize, condition
 * and categoryId, and replaces the list on page 1 or appends to it on later pages. Refresh,
 * load-more and the Apollo event receivers all set those fields first and then call initData, so
 * they must be updated before the call. Sharing runs as a chain: fetch the order detail into bean,
 * save a share record, then open a dialog that shares either a mini program or a generated poster.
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
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject
import www.bradedex.com.library.utils.BitmapUtil
import www.bradedex.com.library.utils.FileUtils
import www.bradedex.com.library.utils.ShareUtil

class OrderManagerFragment5 : MyBaseFragment() {

    private var type :Int =0 ;
    companion object {
        /**
         * The type goes into the fragment arguments under "order_type", which is where initView
         * reads it back; arguments survive the fragment being recreated.
         */
        fun newInstance(type: Int): OrderManagerFragment5 {
            val fragment = OrderManagerFragment5()
            val bundle = Bundle()
            bundle.putInt("order_type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    var mAdapter = OrderManagerListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {

        // If arguments exist but lack the key, type becomes -1; it falls back to 0 only when
        // arguments itself is null.
        type = arguments?.getInt("order_type",-1)?:0
        lee("type==" + type)

        mAdapter?.setEmptyId(activity)
        //列表点击
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            lee("点击了一项，进订单详情")
            // A tap anywhere on a row opens the order detail; position indexes mAdapter.data
            // directly to get that row's orderId.
            OrderDetailsActivity.go(activity,mAdapter.data[position].orderInfo.orderId)
        }
        //列表选项内部区域点击
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean=mAdapter.data?.get(position) as OderListData
            // These ids are read for every child click, whichever button was pressed, so each
            // row's orderInfo and serviceCard are dereferenced before the when picks a branch.
            var orderId=mAdapter.data?.get(position)!!.orderInfo.orderId
            var workOrderCardId=bean.serviceCard.workOrderCardId
            var serviceCardId=mAdapter.data?.get(position)!!.serviceCard.serviceCardId
            when (view.id) {
                R.id.btnChakanPeisong -> {
                    LvyueOrderDetailsActivity.go(activity,workOrderCardId)
                }
                R.id.btn_cancel_order -> { //取消订单
                    // Only the confirm button sends the cancel request; no cancel listener is
                    // passed, so the other button just closes the dialog.
                    XPopup.Builder(activity).asConfirm("操作确认", "确定要取消该订单?", "再考虑下", "确认取消",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // The orderId captured when the button was pressed is used rather
                                // than reading the row at position again at confirmation time.
                                calcelOrder(orderId)

                            }
                        }, null, false).bindLayout(R.layout.dialog_cancle_order).show()


                }

                R.id.btn_cksk -> {
                    // A null or empty serviceCardId shows a toast and does not open the card
                    // detail.
                    if (serviceCardId.isNullOrEmpty()){
                        showToast("服务卡ID为空")
                    }else{
                        WaterCardDetailActivity.go(activity,serviceCardId)
                    }

                }
                R.id.btn_line_pay_confirm -> { //确认下单
                    ConfirmLinePayActivity.go(activity,mAdapter?.data?.get(position)!!.orderInfo.orderId)
                }
                R.id.btn_pingjia_xiangqing -> { //查看评价
                    // A null comboName is passed on as an empty string.
                    EvaluationDetailsActivity.go(activity, bean.evaluateRecord.id, 0,bean.goodsDetail.goodsUrl,bean.goodsDetail.goodsName,bean.goodsSkuDetail.comboName?:"")
                }
                R.id.btn_share_user_confirm -> { //分享
                    // Sharing first loads the full order detail. bean is replaced by the response
                    // data, or cleared when the response carries none, and
                    // getShareData runs in both cases.
                    bindLife(dataProvider.zhengqiApi.getOrderDetail(orderId),provider).sub({
                        lee("获取成功")
                        this@OrderManagerFragment5.bean=it.data
                        getShareData(orderId)
                    })
                }
            }
        }

        recycler_view?.apply {
            // The layout manager and adapter are attached after all the click listeners are
            // registered on mAdapter.
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    /**
     * 取消订单接口
     */
    fun calcelOrder(orderId: String) {
        var mJson = JSONObject()
        mJson.put("channel",1)//渠道id
        // Operator id, phone and name all come from the stored user info for the current context.
        mJson.put("operatorId",CommonlyUtils.getUserInfo(mContext).userId)//操作人id
        mJson.put("operatorMobile",CommonlyUtils.getUserInfo(mContext).mobile)//操作人手机号
        mJson.put("operatorName",CommonlyUtils.getUserInfo(mContext).name)//操作人姓名
        mJson.put("orderId",orderId)//订单id
        bindLife(dataProvider.zhengqiApi.orderCancel(build(mJson)),provider).sub({
            lee("获取成功")
            // After a successful cancel the list reloads from page 1.
            pageNum = 1
            initData()
        })
    }



    /**
     * orderStatus stays 3 for this fragment. pageNum is 1-based, and every request asks for
     * pageSize rows.
     */
    private var orderStatus = 3
    private var pageNum = 1
    private var pageSize = 20

    //搜索的字段
    private var condition: String = ""

    //分类
    var categoryId = ""

    /**
     * The caller decides the page: refresh and event receivers set pageNum to 1 so the list is
     * replaced, while load-more raises it so the rows are appended, for example pageNum 2 adds the
     * second batch of 20 to the first.
     */
    override fun initData() {
        var mJson = JSONObject()
        val requestPage = pageNum
        mJson.put("pageNum", requestPage)
        mJson.put("pageSize", pageSize)
        mJson.put("projectId", CommonlyUtils.getProjectIds(mContext))
        mJson.put("orderStatus", orderStatus)
        mJson.put("condition", condition)
        mJson.put("currentServiceUid", CommonlyUtils.getUserInfo(mContext).userId)
        mJson.put("categoryId", categoryId)

        bindLife(dataProvider.zhengqiApi.getOrderList(build(mJson)),provider).sub({
            if (requestPage != pageNum) return@sub
            lee("获取成功")
            smartRefreshLayout.finishRefresh(true)
            // Clearing the no-more-data flag on every success lets load-more work again after an
            // earlier page reported the end.
            smartRefreshLayout.setNoMoreData(false)
            // An empty or null result clears the list when pageNum is 1; on a later page it marks
            // the footer as having no more data and keeps the rows already shown.
            if (it.data?.data == null || (it.data != null && it.data?.data?.size == 0)) {
                smartRefreshLayout.finishLoadMore(100, true, true)
                if (pageNum == 1) {
                    var beans = ArrayList<OderListData>()
                    mAdapter.setNewData(beans)
                    return@sub
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    return@sub
                }


            }
            // A non-empty page ends load-more with more data still allowed.
            smartRefreshLayout.finishLoadMore(100, true, false)
            // The result is cast to ArrayList, so a list of another type would throw here.
            var datas = it.data?.data as ArrayList<OderListData>
            if (sizeNull(datas) > 0) {
                if (pageNum == 1) {
                    mAdapter.setNewData(datas)
                } else {
                    mAdapter.addData(datas)
                }
            }else{
                if (pageNum == 1){
                    mAdapter.setNewData(datas)
                }
            }
        },{
            if (requestPage != pageNum) return@sub
            //请求失败
            if (pageNum == 1) {
                // On failure only the first page empties the list; rows from earlier pages stay,
                // and a failed later page is stepped back so it is requested again.
                var beans = ArrayList<OderListData>()
                mAdapter.setNewData(beans)
            }else{
                pageNum--
            }
            // Both indicators are stopped, because a failure can come from either a refresh or a
            // load-more.
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
        })
    }

    /**
     * After a credential upload the list reloads from page 1 and keeps the current search text and
     * category.
     */
    @Receive("orderCredentialUploadSuccess")
    fun orderCredentialUploadSuccess() {
        //上传凭证成功
        pageNum = 1
        initData()
    }
    /**
     * After a cancel event the list reloads from page 1 and keeps the current filters.
     */
    @Receive("orderCancelSuccess")
    fun orderCancelSuccess() {
        //取消订单成功
        pageNum = 1
        initData()
    }


    @Receive("search_order_manage_5")
    fun search_order_manage_5(str: String) {
        //搜索框来消息
        lee("OrderManagerFragment 收到str=" + str)
        // Search text replaces the category filter, so the two filters never apply together.
        condition = str
        categoryId = ""
        pageNum = 1
        //刷新
        initData()
    }

    @Receive("fenlei_search_order_manage_5")
    fun fenlei_search_order_manage_5(str: String) {
        //分类搜索请求过来
        lee("OrderManagerFragment 收到str=" + str)
        // A category search clears the text condition, the reverse of the text search above.
        categoryId = str
        condition = ""
        pageNum = 1
        initData()
    }

    /**
     * Clears both filters and reloads page 1; the str argument is not used.
     */
    @Receive("refresh_order_manage_5")
    fun refresh_order_manage_5(str: String) {
        //刷新代办事项
        categoryId = ""
        condition = ""
        pageNum = 1
        initData()
    }


    /**
     * 刷新监听
     */
    override fun initOnclick() {

        smartRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the request, so initData asks for the next page.
            pageNum++
            initData()
        }

        smartRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            initData()
        }

    }


    /**
     * 分享时使用的订单详情
     */
    var bean: OrderDetailBean? = null

    /**
     * Saves a share record with fixed channel, way and photo flags and an empty jumpPage. The
     * choice dialog opens only when the record comes back with data and bean is set; when bean is
     * null the list reloads instead.
     */
    fun getShareData(orderId: String) {
        var mJson = JSONObject()
        mJson.put("jumpId",orderId)
        mJson.put("jumpPage","")
        mJson.put("shareChannel",1)
        mJson.put("sharePersonId",CommonlyUtils.getUserInfo(activity).userId)
        mJson.put("sharePersonName",CommonlyUtils.getUserInfo(activity).name)
        mJson.put("sharePersonPhone",CommonlyUtils.getUserInfo(activity).mobile)
        mJson.put("shareWay",1)
        mJson.put("photoSharing",1)
        mJson.put("projectId",CommonlyUtils.getProjectIds(activity))
        bindLife(dataProvider.zhengqiApi.saveShareRecord(build(mJson)),provider).sub({
            lee("获取成功 " + it.data)
            if (it.data!=null){
               if (bean!=null){
                   var dialog = ShareOrderResultDialog(activity,mContext,"")
                   dialog.setListener(object :ShareOrderResultDialog.WxDialogShareClickListener{
                       override fun result(type: Int, path: String) {
                           dialog?.dismiss()
                           // Type 1 shares a mini program that combines originalAccountId and path
                           // from the share record with the goods name and image from bean; any
                           // other type builds a poster from theMapSAddress.
                           if (type==1){  //分享小程序
                               ShareProductDialog.sharePayMini(activity,it.data?.originalAccountId, it.data?.path,
                                       bean!!.orderGoodsDeliveryInfo.goodsName,  bean!!.orderGoodsDeliveryInfo.goodsUrl)
                           }else{  //分享海报
                               showShareHaibaoDialog(it.data!!.theMapSAddress)
                           }
                       }
                   })
                   dialog.show()
               }else{
                   initData()
               }
            }
        }, dialog = dialog, activity = activity)
    }

    /**
     *  显示分享订单海报弹窗
     */
    fun showShareHaibaoDialog(theMapSAddress:String){

        // The poster dialog takes the bean loaded during the share chain, so it must run after
        // getOrderDetail has filled it.
        val shareOrderHaiBaoDialog = ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean, 2)
        shareOrderHaiBaoDialog.setListener(object: ShareOrderResultHaiBaoDialog.MyShareClickListener{
            override fun result(type: Int, bitmap: Bitmap) {
                shareOrderHaiBaoDialog?.dismiss()
                // Type 1 sends the poster bitmap to WeChat. Any other type asks for storage
                // permission and then saves the image locally.
                if (type == 1) {
                    ShareUtil.shareToWeChat(activity, 3, bitmap)
                } else {
                    RxPermissions(this@OrderManagerFragment5)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .subscribe {
                            // RxPermissions emits true only when every requested permission is
                            // granted, so refusing either one shows the permission toast.
                            if (it) {
                                if (BitmapUtil.saveBitmapToLocal(
                                        mContext,
                                        bitmap,
                                        FileUtils.getImgSavePath()
                                    )
                                ) {
                                    // saveBitmapToLocal reports success as a boolean, and that
                                    // value picks which toast is shown.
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
        })


        shareOrderHaiBaoDialog.show()
    }



}
