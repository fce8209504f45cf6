/*
 * Shows the current user's reservation orders in a paged pull-to-refresh list. The list is fetched
 * from the server and filtered by project, current service user, optional order status, category
 * and search keyword. Tapping a row opens its details, and row buttons either close a deal, take
 * the order, hand it to another person or call the customer. Taking or handing off an order goes
 * through updateStatus, which reads fields set earlier: item, orderId and distributionType come
 * from the button handler, and bean comes from the person-selection event. Apollo events reset the
 * keyword or category filter and reload, and pageNum is the shared cursor: refresh resets it to 1
 * and load-more increments it before initData reads it.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ReservationOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.HetongChengjiaoActivity
import com.bradedex.housekeeper.jyqf.ui.activity.InitiateOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.SelectServicePersonActivity
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.jyqf.utils.toPhone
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

import org.json.JSONObject

/*
 * 待确认1
 */
class ReservationOrderFragment1 : MyBaseFragment() {
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout


    /**
     * Order status filter taken from the arguments; 0 means initData sends no orderStatus.
     */
    private var status = 0

    private var type = 0

    /**
     * One-based page sent to the server; initData replaces the rows when it is 1 and appends them
     * otherwise.
     */
    var pageNum = 1
    var pageSize = 20

    /**
     * Empty means the filter is left out of the request; each event handler clears the other
     * filter, so at most one of keyword and categoryId is set after an event.
     */
    var keyword = ""
    var categoryId = ""
    var userId = ""
    var servicePersonBean: ServicePersonBean? = null
    var subscribeUseCount = 0
    /**
     * Created with the fragment so it exists before initView attaches listeners and the
     * RecyclerView.
     */
    var mAdapter: ReservationOrderListAdapter = ReservationOrderListAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        // The Elvis fallback applies only when there are no arguments at all; arguments without
        // the key give -1, which initData then sends as orderStatus.
        status = arguments?.getInt("status", -1) ?: 0



        lee("status==" + status)


        if (mAdapter != null) {
            mAdapter!!.setEmptyId(activity)
            mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    lee("点击了一项，进订单详情")
                    // Opens the details screen using the subscribeId of the tapped row.
                    ReservationOrderDetailsActivity.go(activity, mAdapter!!.getData()[position].subscribeInfoVo.subscribeId)
                }
            })
            mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The tapped row and its id are kept in fields because the dialog callbacks
                    // and the later person-selection event run after this handler returns and
                    // still need them.
                    item = mAdapter.getData()[position]
                    orderId = mAdapter.getData()[position].subscribeInfoVo.subscribeId
                    when (view.id) {
                        R.id.btnChengjiao -> {
                            showSelectTypeDialog()
                        }

                        R.id.btnJiedan -> {
                            // Only the confirm button acts: it sets type 1 so the current user
                            // becomes the service user, and it submits at once without selecting a
                            // person.
                            XPopup.Builder(activity)
                                    .asConfirm("确认提示", "确认接单，接单后将由你与客户跟进？", "取消", "确认",
                                            OnConfirmListener {
                                                //确认动作
                                                distributionType = 1
                                                updateStatus()

                                            }, null, false)
                                    .bindLayout(R.layout.dialog_cancle_order)
                                    .show()

                        }
                        R.id.btnPaidan -> { // 调选择服务人员

                            // updateStatus is not called here; send_genjin_person_4 calls it once
                            // a PersonInChargeList arrives, and it then reads this type 3.
                            distributionType = 3
                            SelectServicePersonActivity.go(activity, 0, "", 4, item?.subscribeInfoVo?.goodsId
                                    ?: "", "选择跟进人员", 2)

                        }
                        R.id.btnLianxiKehu -> { // 联系客户

                            // A missing phone number falls back to an empty string.
                            toPhone(context!!, item?.subscribeInfoVo?.orderUserPhone
                                    ?: "")

                        }
                    }

                }

            })
        }


        recycler_view.setLayoutManager(LinearLayoutManager(mContext))
        recycler_view.setAdapter(mAdapter)
    }

    /**
     * Sends the order id, distributionType and the current user as operator. For types 2 and 3 the
     * service user comes from bean; for any other type, including 1, the current user assigns the
     * order to themselves. On success it shows a toast for the type and reloads page one; on
     * failure it shows a generic toast.
     */
    fun updateStatus() {


        val params = JSONObject()
        params.put("orderId", orderId)
        params.put("distributionType", distributionType)
        val orderOperatorObject = JSONObject()
        orderOperatorObject.put("operatorId", CommonlyUtils.getUserInfo(activity).userId)   // 操作人id
        orderOperatorObject.put("operatorMobile", CommonlyUtils.getUserInfo(activity).mobile)    // 操作人电话
        orderOperatorObject.put("operatorName", CommonlyUtils.getUserInfo(activity).name)// 操作人名字
        params.put("orderOperator", orderOperatorObject)

        if (distributionType == 2 || distributionType == 3) {
            // If bean is null these values are null, and org.json's put with a null value removes
            // the key instead of storing null.
            params.put("serviceUserId", bean?.id)   //  客服id

            params.put("serviceUserMobile", bean?.loginAcct)//  客服电话
            params.put("serviceUserName", bean?.name)   //客服姓名
        } else {
            //  1  接单
            params.put("serviceUserId", CommonlyUtils.getUserInfo(activity).userId)   //  客服id
            params.put("serviceUserMobile", CommonlyUtils.getUserInfo(activity).mobile)  //  客服电话
            params.put("serviceUserName", CommonlyUtils.getUserInfo(activity).name)  //  客服名字
        }

        lee("调接口参数=" + params)

        dataProvider.zhengqi2Api
                .reservationOrderSend(build(params))
                .bindLife(provider)
                .sub({
                    when (distributionType) {
                        1 -> {
                            showToast("接单成功")
                        }
                        2 -> {
                            showToast("转派成功")
                        }
                        3 -> {
                            showToast("派单成功")
                        }
                    }


                    // Reloads from page one so the handled order shows its new state.
                    refreshData()
                }, {
                    showToast("失败")
                }, dialog, null, activity)

    }


    /**
     * Set to 1 by the confirm dialog and to 3 by the transfer button, and read later by
     * updateStatus; type 2 is treated the same as 3 there.
     */
    var distributionType = 1 // 分配类型
    var item: ReservationOrderList? = null
    var orderId = ""


    var bean: PersonInChargeList? = null

    /**
     * Stores the selected person, then submits with the distributionType and orderId left by the
     * last button press.
     */
    @Receive("send_genjin_person_4")
    fun send_genjin_person_4(personInChargeList: PersonInChargeList) {
        bean = personInChargeList

        if (bean != null) {
            updateStatus()
        }
    }

    /**
     * Bottom dialog offering two ways to close a deal for the stored item; each option dismisses
     * the dialog, and nothing opens when item is null.
     */
    fun showSelectTypeDialog() {
        val dialog = Dialog(context, R.style.my_dialog_style)
        val rootView = View.inflate(context, R.layout.dialog_select_chengjiao_fangshi, null) //获取布局
        rootView.findViewById<TextView>(R.id.tvCancel)
                .setOnClickListener { dialog.dismiss() }


        rootView.findViewById<TextView>(R.id.tvHetongChengjiao)
                .setOnClickListener {
                    item?.let {
                        // Opens the contract screen with the subscription id, customer name, goods
                        // name and order address of the stored row.
                        HetongChengjiaoActivity.go(activity, it.subscribeInfoVo.subscribeId, it.subscribeInfoVo.orderUserName, it.subscribeInfoVo.goodsName, it.orderAddress)
                    }
                    dialog.dismiss()
                }

        rootView.findViewById<LinearLayout>(R.id.llDingdanChengjiao)
                .setOnClickListener {
                    if (item != null) {
                        // Opens the order screen with the stored row's goods details, which the
                        // contract option does not pass.
                        InitiateOrderActivity.go(activity, item!!.subscribeInfoVo.subscribeId,
                                item!!.subscribeInfoVo.goodsUrl,
                                item!!.subscribeInfoVo.goodsName,
                                item!!.subscribeInfoVo.unitName, item!!.subscribeInfoVo.goodsId,
                                item!!.orderAddress)
                    }
                    dialog.dismiss()
                }


        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        //        设置窗口宽度为充满全屏
        val wl = dialog.getWindow()!!
        wl.setGravity(Gravity.BOTTOM) //设置重力
        wl.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(rootView)

        wl.setWindowAnimations(R.style.my_dialog_animation)
        // Full width and content height at the bottom of the screen, applied after setContentView.
        wl.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Resets to the first page, so initData replaces the rows instead of appending them.
     */
    fun refreshData() {
        pageNum = 1
        initData()
    }

    @Receive("reservationOrderCompleteSuccess_1")
    fun reservationOrderCompleteSuccess_1() {
        // A status change elsewhere clears both filters before reloading.
        lee("reservationOrderCompleteSuccess_1 工单状态改变，刷新一下")
        categoryId = ""
        keyword = ""
        refreshData()
    }

    @Receive("refresh_reservation_order_1")
    fun refresh_reservation_order_1(str: String) {
        lee("ReservationOrderFragment1 收到str=" + str)

        // A search keyword replaces any category filter.
        keyword = str
        categoryId = ""
        refreshData()
    }

    @Receive("fenlei_refresh_reservation_order_1")
    fun fenlei_refresh_reservation_order_1(str: String) {
        lee("ReservationOrderFragment1 收到str=" + str)
        // Same effect as refreshData, done inline.
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }

    /**
     * Builds the list query from the shared filters and pageNum. For example, pageNum 2 with 20
     * returned rows appends them, while pageNum 2 with an empty result marks the list as having no
     * more data. pageNum 1 with an empty result clears the list.
     */
    override fun initData() {


        val params = JSONObject()
        params.put("projectId", CommonlyUtils.getProjectIds(activity))
        params.put("currentServiceUid", CommonlyUtils.getUserInfo(activity).userId)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)



        if (categoryId.isNotEmpty()) {
            params.put("categoryId", categoryId)
        }
        if (status != 0) {
            params.put("orderStatus", status)
        }
        if (keyword.isNotEmpty()) {
            params.put("condition", keyword)
        }


        val requestPage = pageNum
        dataProvider.zhengqi2Api
                .getReservationOrderList(build(params))  // reservationOrderList
                .bindLife(provider)
                .sub({
                    if (requestPage != pageNum) return@sub
                    lee("获取成功")
                    smartRefreshLayout.finishRefresh(true) // 下拉刷新完成

                    // Clears any earlier no-more-data state so a new query can page again.
                    smartRefreshLayout.setNoMoreData(false)


                    if (it?.data?.data != null && !(it?.data?.data?.size == 0)) {

                        // Ends the load-more indicator after 100 ms, marked as successful with
                        // more data possible.
                        smartRefreshLayout.finishLoadMore(100, true, false)


                        it?.data?.data?.apply {

                            // The cast requires the server list to be an ArrayList.
                            var list = this as ArrayList<ReservationOrderList>
                            mAdapter?.apply {
                                if (sizeNull(list) > 0) {
                                    if (pageNum == 1) {
                                        setNewData(list)
                                    } else {
                                        addData(list)
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        setNewData(list)
                                    }
                                }

                            }
                        }
                    } else {
                        // A null or empty result ends loading with the no-more-data flag set.
                        smartRefreshLayout.finishLoadMore(100, true, true)

                        if (pageNum == 1) {
                            val list = ArrayList<ReservationOrderList>()
                            // On the first page an empty list replaces the old rows, so the
                            // adapter shows its empty view.
                            mAdapter!!.setNewData(list)
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }

                    }
                }, {
                    if (requestPage != pageNum) return@sub
                    // A failed request stops both indicators; page one is cleared, while later
                    // pages keep the rows already shown.
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                    if (pageNum == 1) {
                        val list = ArrayList<ReservationOrderList>()
                        mAdapter!!.setNewData(list)
                    } else {
                        pageNum -= 1
                    }
                })
    }

    override fun initOnclick() {
        smartRefreshLayout?.setOnLoadMoreListener {
            // Increments before fetching so initData requests the next page.
            pageNum += 1
            initData()
        }
        smartRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager


    }

    companion object {
        /**
         * Stores status in the fragment's arguments, where initView reads it; Android keeps
         * arguments when it recreates the fragment.
         */
        fun newInstance(status: Int): ReservationOrderFragment1 {

            val mFragment = ReservationOrderFragment1()
            val mBundle = Bundle()
            mBundle.putInt("status", status)
            mFragment.arguments = mBundle
            return mFragment
        }
    }

}
