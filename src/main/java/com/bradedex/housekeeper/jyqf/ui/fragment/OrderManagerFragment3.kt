/*
 * Shows a paged, pull-to-refresh list of orders and lets each row be opened, cancelled, paid
 * offline, linked to its service card or shared. initData builds the list request from pageNum,
 * pageSize, orderStatus, condition and categoryId. The refresh and load-more listeners and the
 * @Receive event handlers change those fields before calling it. Page 1 replaces the adapter data
 * and later pages append to it. Sharing is a chain: fetch the order detail into bean, save a share
 * record, then open a dialog that sends a mini program card or shows a poster that can be shared
 * or saved.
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

class OrderManagerFragment3 : MyBaseFragment() {

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout



    /**
     * Filled from the "order_type" argument in initView: 0 when the fragment has no arguments, -1
     * when the arguments lack that key.
     */
    private var type= 0
    /**
     * Sent unchanged as orderStatus with every list request.
     */
    private var orderStatus= 1
    /**
     * One-based page index: the refresh listener and every event handler reset it to 1, and
     * load-more increments it.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * condition and categoryId are alternative filters; each search handler sets one and clears
     * the other.
     */
    private var condition = ""
    var categoryId = ""

    var mAdapter = OrderManagerListAdapter()
    /**
     * Order detail used by both share dialogs; it is overwritten by every detail response,
     * including one that carries no data.
     */
    var bean: OrderDetailBean? = null


    companion object {
        /**
         * Stores type under "order_type", the key initView reads back.
         */
        fun newInstance (type: Int): OrderManagerFragment3  {
            val fragment = OrderManagerFragment3 ()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.arguments= bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        type= arguments?.getInt("order_type", -1)?:0

        lee("type==$type")
        mAdapter.setEmptyId(activity)
        // Opening a row passes that row's orderId to the detail screen.
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, i ->
            lee("点击了一项，进订单详情")
            OrderDetailsActivity.go (activity, mAdapter.data[i].orderInfo.orderId)
        })

        // Handles buttons inside a row; orderId and serviceCardId are read from the tapped
        // position before dispatching on the view id.
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val bean= mAdapter.data
            val orderId= bean!![position].orderInfo.orderId
            val serviceCardId= bean[position].serviceCard.serviceCardId

            when (view.id){
                R.id.btn_cancle-> {
                    // The order is cancelled only from the confirm callback, with the orderId
                    // of the row tapped.
                    XPopup.Builder(activity)
                        .asConfirm("操作确认", "确定要取消该订单?","再考虑下","确认取消",
                            OnConfirmListener { calcelOrder(orderId)}, null, false)
                        .bindLayout (R.layout.dialog_cancle_order)
                        .show()
                }
                R.id.btn_water_card_confirm-> {
                    // An empty or null serviceCardId shows a toast instead of opening the card
                    // screen.
                    if (!serviceCardId.isNullOrEmpty()) WaterCardDetailActivity.go(activity, serviceCardId)
                    else showToast("服务卡ID为空")
                }

                R.id.btn_line_pay_confirm-> ConfirmLinePayActivity.go(activity, bean[position].orderInfo.orderId)


                R.id.btn_share_user_confirm-> {
                    // Sharing first loads the order detail so the share dialogs have goods name,
                    // goods URL and poster data in bean.
                    dataProvider.zhengqiApi  .getOrderDetail(orderId)
                        .bindLife(provider)
                    .sub({
                         lee("获取成功")
                        val data= it.data
                        this@OrderManagerFragment3.bean= data

                        // Called even when the detail has no data; getShareData then sees a null
                        // bean and reloads the list instead of showing
                        // a dialog.
                        getShareData (orderId)

                    })

                }

            }

        })

        val layoutManager: RecyclerView.LayoutManager? =LinearLayoutManager(mContext)
        recycler_view.layoutManager= layoutManager
        recycler_view.adapter = mAdapter

    }


    //取消订单
    fun calcelOrder(orderId: String){
        // The cancel payload carries the operator's id, mobile and name from the stored user info,
        // plus the order id.
        val json= JSONObject()
        json.put("channel", 1)
        json.put("operatorId", CommonlyUtils.getUserInfo(mContext).userId)
        json.put("operatorMobile", CommonlyUtils.getUserInfo(mContext).mobile)
        json.put("operatorName", CommonlyUtils.getUserInfo(mContext).name)
        json.put("orderId",orderId)

        dataProvider.zhengqiApi .orderCancel(json.build())
            .bindLife(provider)
            .sub({
                 lee("获取成功")

                // Reloads from page 1 so the list is rebuilt with the cancelled order's new state.
                pageNum=1
                initData()
            })
    }


    override fun initData() {
        val json= JSONObject()
        val requestPage = pageNum
        json.put("pageNum",requestPage)
        json.put("pageSize",pageSize)
        json.put("projectId",CommonlyUtils.getProjectIds(mContext))
        json.put("orderStatus",orderStatus)
        json.put("currentServiceUid",CommonlyUtils.getUserInfo(mContext).userId)
        json.put("condition",condition)
        json.put("categoryId",categoryId)

        // Every reload reads the filter fields at call time, so callers must set pageNum,
        // condition and categoryId first.
        dataProvider.zhengqiApi  .getOrderList(json.build())
            .bindLife(provider)
            .sub({
                if (requestPage != pageNum) return@sub
                 lee("获取成功")

                // Each successful response ends the refresh animation and clears any earlier
                // no-more-data state before judging this page.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.setNoMoreData(false);

                // An empty or missing page ends load-more with the no-more-data flag; on page 1 it
                // also clears the list so stale rows disappear.
                if ( it.data?.data==null || it.data?.data?.size==0 ){
                    smartRefreshLayout.finishLoadMore(100,true,true);//传入true表示没有更多数据了
                    if (pageNum==1){
                        mAdapter.setNewData(arrayListOf())
                    } else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@sub
                }


                // A non-empty page ends load-more without the no-more-data flag, so the user can
                // pull for the next page.
                smartRefreshLayout.finishLoadMore(100,true,false);//传入true表示没有更多数据了

                it.data?.data?.sizeNull()?.let { size->
                    if (size > 0) {
                        // Page 1 replaces the rows and later pages append, so loading pages 1 and
                        // 2 of 20 shows up to 40 rows; the cast requires the response list to be
                        // an ArrayList.
                        if (pageNum==1) mAdapter.setNewData(it.data?.data as ArrayList<OderListData>)
                        else  mAdapter.addData(it.data?.data as ArrayList<OderListData>)

                    } else{
                        if (pageNum==1) mAdapter.setNewData(it.data?.data as ArrayList<OderListData>)
                    }
                }
            },{
                if (requestPage != pageNum) return@sub

                // On request failure only page 1 clears the list; both indicators are ended and
                // a failed later page steps pageNum back so the next pull asks for it again.
                if (pageNum==1){
                    mAdapter.setNewData(arrayListOf())
                } else {
                    pageNum--
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            })


    }


    //凭证上传成功
    @Receive("orderCredentialUploadSuccess")
    fun orderCredentialUploadSuccess() {
        // After a credential upload the list restarts from page 1 and keeps the current filters.
        pageNum=1
        initData()
    }

    //订单取消成功
    @Receive("orderCancelSuccess")
    fun orderCancelSuccess() {
        pageNum=1
        initData()
    }

    //搜索
    @Receive("search_order_manage_3")
    fun search_order_manage_3(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A text search replaces the category filter and restarts paging.
        condition=str
        categoryId=""

        pageNum=1

        initData()
    }

    //搜索
    @Receive("fenlei_search_order_manage_3")
    fun fenlei_search_order_manage_3(str: String) {
        lee("OrderManagerFragment 收到str=$str")
        // A category choice replaces the text search and restarts paging.
        categoryId=str
        condition=""

        pageNum=1

        initData()
    }

    //刷新
    @Receive("refresh_order_manage_3")
    fun refresh_order_manage_3(str: String) {
        // A refresh event drops both filters and reloads page 1.
        categoryId=""
        condition= ""

        pageNum=1

        initData()
    }





    override fun initOnclick() {

        // Load-more increments pageNum before the request, so the first pull after page 1 asks for
        // page 2.
        smartRefreshLayout.setOnLoadMoreListener { pageNum++;initData() }
        smartRefreshLayout.setOnRefreshListener { pageNum=1;initData()  }

    }


    fun getShareData(orderId: String) {
        // Records the share of this order by the current user and project; the response supplies
        // the mini program id, path and poster address used below.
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
            .bindLife(provider)
            .sub({
                lee("获取成功 ${it.data}")

                // Nothing is shown when the share record response has no data.
                if (it.data != null){

                    // Without an order detail there is nothing to share, so the list is reloaded
                    // instead.
                    if (bean == null) {
                        initData()
                    }else{

                        val shareWxDialog = ShareOrderResultDialog(activity, mContext, "")
                        shareWxDialog.setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                            override fun result(type: Int, shareContent: String) {
                                shareWxDialog.dismiss()

                                // Choice 1 shares a mini program card built from the share
                                // record's originalAccountId and path and bean's goods name and
                                // URL; any other choice opens the poster dialog.
                                if (type == 1) {   //分享给用户
                                    ShareProductDialog.sharePayMini(
                                        activity, it.data?.originalAccountId, it.data?.path, bean!!.orderGoodsDeliveryInfo.goodsName,
                                        bean!!.orderGoodsDeliveryInfo.goodsUrl
                                    )

                                } else {
                                    showShareHaibaoDialog(it.data!!.theMapSAddress)

                                }

                            }
                        })
                        shareWxDialog.show()

                    }


                }

            },dialog = dialog, activity = activity)

    }


    //显示分享海报
    fun showShareHaibaoDialog(theMapSAddress: String) {
        // The poster dialog receives the poster address from the share record together with bean.
        val shareDialog = ShareOrderResultHaiBaoDialog(activity, theMapSAddress, bean, 2)
        shareDialog.setListener(object : ShareOrderResultHaiBaoDialog.MyShareClickListener {
            override fun result(type: Int, bitmap: Bitmap) {
                shareDialog.dismiss()

                // Choice 1 sends the rendered poster bitmap to WeChat; any other choice saves it.
                if (type == 1) {

                    ShareUtil.shareToWeChat(activity, 3, bitmap)
                } else {

                    //保存
                    RxPermissions(this@OrderManagerFragment3).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (granted) {
                            // Saves into the image path from FileUtils and reports success or
                            // failure by the returned boolean.
                            val isok = BitmapUtil.saveBitmapToLocal(mContext, bitmap, FileUtils.getImgSavePath())
                            if (isok) {
                                ToastUtil.toast(mContext, "保存图片成功")
                            } else {
                                ToastUtil.toast(mContext, "保存失败")
                            }

                        } else {
                            // A refusal only shows a toast; the bitmap is not saved and the
                            // request is not repeated.
                            ToastUtil.toast(mContext, "请授予存储权限后再试")
                        }
                    }

                }

            }
        })
        shareDialog.show()

    }


}
