/*
 * Shows a paged, filterable list of reservation orders for the current user and project, and lets
 * the user accept or dispatch an order. initData builds a JSON query from the fragment's paging
 * and filter fields, then replaces the adapter data on page 1 or appends it on later pages. The
 * refresh and load-more listeners and the received events only change those fields before calling
 * initData. A child click stores the tapped order's id and a distributionType, which updateStatus
 * sends; for dispatch the chosen person arrives later through send_genjin_person_5, which then
 * calls updateStatus.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ReservationOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.SelectServicePersonActivity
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
import org.json.JSONObject

class ReservationOrderFragment2 : MyBaseFragment() {
    companion object {
        /**
         * The status is stored in the arguments under "status", and initView reads it back under
         * the same key.
         */
        fun newInstance(status: Int): ReservationOrderFragment2 {
            val fragment = ReservationOrderFragment2()
            val bundle = Bundle()
            bundle.putInt("status",status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts at 1. Refresh and every filter change reset it to 1, and load-more increments it
     * before loading.
     */
    var pageNum = 1
    /**
     * Operation code read by updateStatus for both the request and the success toast: 1 is accept,
     * 2 is transfer and 3 is dispatch. It must be set before updateStatus runs.
     */
    var distributionType = 1
    var pageSize = 20
    var keyword = ""
    var categoryId = ""
    var userId = ""
    /**
     * Set on each child click and sent as the order id by updateStatus.
     */
    var orderId = ""

    /**
     * Person chosen on the selection screen, used as the service user only when distributionType
     * is 2 or 3.
     */
    var bean: PersonInChargeList? = null
    var mAdapter: ReservationOrderListAdapter = ReservationOrderListAdapter()

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView
    var item: ReservationOrderList? = null

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    var servicePersonBean: ServicePersonBean? = null

    private var type = 0
    var subscribeUseCount = 0
    private var status: Int = 0
    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments give 0, which initData treats as "no orderStatus filter".
        status = arguments?.getInt("status", -1) ?: 0 // 获取传递的状态值
        lee("status==$status")
        val adapter = mAdapter
        if (adapter != null) {
            adapter.setEmptyId(activity)
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                //订单详情
                lee("点击了一项，进订单详情")
                // Opens the details screen with the tapped row's subscribeId.
                ReservationOrderDetailsActivity.go(activity, (mAdapter.data[position] as ReservationOrderList).subscribeInfoVo.subscribeId)
            }
            adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                item = mAdapter.data[position] as ReservationOrderList
                // Stored before branching, so both an immediate accept and a later dispatch use
                // this order's id.
                orderId = (mAdapter.data[position] as ReservationOrderList).subscribeInfoVo.subscribeId
                when (view.id) {
                    R.id.btnJiedan -> {
                        //接单
                        XPopup.Builder(this@ReservationOrderFragment2.activity)
                            .asConfirm(
                                "确认提示", "确认接单，接单后将由你与客户跟进？", "取消", "确认",
                                OnConfirmListener {
                                    //接单后跟进
                                    distributionType = 1
                                    // Accept sends right away with distributionType 1, so
                                    // updateStatus fills the service user from the logged-in user.
                                    updateStatus()
                                }, null, false
                            )
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                    }

                    R.id.btnPaidan -> {
                        //派单
                        distributionType = 3
                        // Dispatch sends nothing here. The chosen person comes back through
                        // send_genjin_person_5, which calls updateStatus with the distributionType
                        // and orderId still held in the fields, so another child click in between
                        // would replace them.
                        SelectServicePersonActivity.go(
                            activity,
                            0, "", 5, item?.subscribeInfoVo?.goodsId ?: "", "选择跟进人员", 2
                        )
                    }
                }
            })
        }
        recycler_view.layoutManager =
            LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    override fun initData() {
        val map = JSONObject()
        // The project, current user and paging keys are sent on every request.
        map.put("projectId", CommonlyUtils.getProjectIds(activity))
        map.put("currentServiceUid",CommonlyUtils.getUserInfo(activity).userId)
        map.put("pageNum", pageNum)
        map.put("pageSize",pageSize)

        // Category, status and keyword are only added when set, so the empty string or a status of
        // 0 leave the list unfiltered.
        if (categoryId.isNotEmpty())
            map.put("categoryId", categoryId)
        if (status != 0) {
            map.put("orderStatus", status)
        }
        if (keyword.isNotEmpty()) {
            //有搜索
            map.put("condition", keyword)
        }
        val params = map.build()

        val requestPage = pageNum
        dataProvider.zhengqi2Api.getReservationOrderList(params).bindLife(provider)
            .sub({
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                // The no-more-data flag is cleared first so that an earlier end of list does not
                // block loading after a new query.
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)
                // An empty result on page 1 shows an empty list, while on a later page it marks
                // the end of data. For example, if page 3 comes back empty, pages 1–2 stay on
                // screen.
                if (it.data?.data == null || it.data?.data?.size == 0) {

                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        val list: ArrayList<ReservationOrderList> = ArrayList()
                        mAdapter.setNewData(list)
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    smartRefreshLayout.finishLoadMore(100, true, false)
                    val lmutableList = it.data?.data as ArrayList<ReservationOrderList>
                    if (lmutableList.sizeNull() > 0) {
                        // Page 1 replaces the rows and later pages append, so with pageSize 20,
                        // page 2 adds rows 21–40.
                        if (pageNum == 1) {
                            mAdapter.setNewData(lmutableList)
                        } else {
                            mAdapter.addData(lmutableList)
                        }
                    } else {
                        if (pageNum == 1) {
                            mAdapter.setNewData(lmutableList)
                        }
                    }
                }

            }, {
                if (requestPage != pageNum) return@sub
                // On failure both indicators stop. Page 1 is emptied, while later pages keep the
                // rows already loaded.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
                if (pageNum == 1) {
                    val list: ArrayList<ReservationOrderList> = ArrayList()
                    mAdapter.setNewData(list)
                } else {
                    pageNum--
                }
            })
    }

    //状态操作：接单/转派/派单
    fun updateStatus() {
        //订单ID
        val jsonObject = JSONObject()
        // The request body holds the order, the operation code, the operator (always the logged-in
        // user) and the service user.
        jsonObject.put("orderId", orderId)
        jsonObject.put("distributionType", distributionType)//工单操作类型
        //工单操作人信息
        val subscribeOperator = JSONObject()
        subscribeOperator.put("operatorId", CommonlyUtils.getUserInfo(activity).userId)
        subscribeOperator.put("operatorMobile", CommonlyUtils.getUserInfo(activity).mobile)
        subscribeOperator.put("operatorName", CommonlyUtils.getUserInfo(activity).name)
        jsonObject.put("orderOperator", subscribeOperator)

        //操作(服务)人员信息
        //如果操作类型是转派(2)或派单(3) 用选中人员的信息
        if (distributionType == 2 || distributionType == 3) {
            jsonObject.put("serviceUserId", bean?.id)
            jsonObject.put("serviceUserMobile", bean?.loginAcct)
            jsonObject.put("serviceUserName", bean?.name)
        } else {
            //其他用当前登录人员信息
            jsonObject.put("serviceUserId", CommonlyUtils.getUserInfo(activity).userId)
            jsonObject.put("serviceUserMobile", CommonlyUtils.getUserInfo(activity).mobile)
            jsonObject.put("serviceUserName", CommonlyUtils.getUserInfo(activity).name)
        }
        lee("调接口参数=$jsonObject")
        dataProvider.zhengqi2Api.reservationOrderSend(jsonObject.build()).bindLife(provider)
            .sub({
                // The toast is chosen from distributionType at response time.
                when (distributionType) {
                    2 -> {
                        showToast("转派成功")
                    }
                    3 -> {
                        showToast("派单成功")
                    }
                    1 -> {
                        showToast("接单成功")
                    }
                }
                // After a successful change the list reloads from page 1 with the current filters.
                refreshData()
            }, {
                showToast("失败")
            }, dialog, activity = activity)
    }

    @Receive("send_genjin_person_5")
    fun send_genjin_person_5(personInChargeList: PersonInChargeList) {
        // The stored person is read by updateStatus, which sends the dispatch for the order saved
        // at click time.
        bean = personInChargeList
        if (bean != null) {
            updateStatus()
        }
    }

    @Receive("reservationOrderCompleteSuccess_2")
    fun reservationOrderCompleteSuccess_2() {
        lee("reservationOrderCompleteSuccess_2 工单状态改变，刷新一下")
        // Both filters are cleared so that the reload shows the full list.
        categoryId = ""
        keyword = ""
        refreshData()
    }

    // 监听数据变化
    @Receive("refresh_reservation_order_2")
    fun refresh_reservation_order_2(str: String) {
        lee("ReservationOrderFragment2 收到str=$str")
        // A search keyword replaces any category filter, and the two are never sent together from
        // these handlers.
        keyword = str
        categoryId = ""
        refreshData()
    }

    @Receive("fenlei_refresh_reservation_order_2")
    fun fenlei_refresh_reservation_order_2(str: String) {
        lee("ReservationOrderFragment2 收到str=$str")
        // A category replaces any keyword. The next two lines do the same as refreshData.
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }

    fun refreshData() {
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        // The page number is raised before the request, so initData asks for the next page.
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }

        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    //获取布局
    override fun getLayoutId(): Int {
        // The layout must contain recycler_view and smartRefreshLayout for the bound views.
        return R.layout.fragment_order_manager
    }
}
