/*
 * Shows one page at a time of reservation orders, filtered by the status passed in through the
 * fragment's arguments. initData builds a JSON request from the shared fields pageNum, keyword,
 * categoryId and status. On success it either replaces or appends adapter rows, depending on
 * pageNum. The refresh layout's pull and load-more gestures, and the Apollo-received events,
 * change those fields first and then call initData again, so the fields must be set before each
 * request.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ReservationOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject

class ReservationOrderFragment5 : MyBaseFragment() {

    companion object {
        /**
         * Stores status under the "status" key, which initView reads back, defaulting to -1 when
         * the key is absent.
         */
        fun newInstance(status: Int) =
            ReservationOrderFragment5().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
    }

    var subscribeUseCount = 0
    private var type = 0
    private var status = 0
    var pageNum = 1
    var distributionType = 1
    var pageSize = 20
    var keyword = ""
    var categoryId = ""
    var userId = ""
    var orderId = ""
    var item: ReservationOrderList? = null
    var bean: PersonInChargeList? = null
    var mAdapter = ReservationOrderListAdapter()
    var servicePersonBean: ServicePersonBean? = null
    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            status = getInt("status", -1)
        }
        // A status of 0 means no orderStatus filter is sent, and -1 is sent as a filter value.
        lee("status==${status}")
        mAdapter?.setEmptyId(activity)
        // The tapped row's subscribeId comes from the adapter's current data, so it matches
        // whatever the last response left in the list.
        mAdapter?.setOnItemClickListener { _, view, position ->
            lee("点击了一项，进订单详情")
            ReservationOrderDetailsActivity.go(
                activity,
                mAdapter.data[position].subscribeInfoVo.subscribeId
            )

        }
        mAdapter?.setOnItemChildClickListener { _, _, _ ->
        }
        recycler_view?.apply {
            layoutManager =
                LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    /**
     * 获取预约订单列表
     */
    override fun initData() {
        // projectId, currentServiceUid, pageNum and pageSize are always sent, while the other keys
        // are added only when set. For example, status 3 with an empty keyword and category sends
        // only the four base keys plus orderStatus 3.
        val params = JSONObject().apply {
            put(
                "projectId",
                CommonlyUtils.getProjectIds(activity)
            )
            put(
                "currentServiceUid",
                CommonlyUtils.getUserInfo(activity).userId
            )
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            if (categoryId.isNotEmpty()) {
                put("categoryId", categoryId)
            }
            if (status != 0) {
                put("orderStatus", status)
            }
            if (keyword.isNotEmpty()) {
                put("condition", keyword)
            }
        }
        val requestPage = pageNum
        // bindLife ties the request to the fragment's lifecycle provider. The first lambda handles
        // a response and the second resets the list on error.
        dataProvider.zhengqi2Api.getReservationOrderList(params.build())
            .bindLife(provider).sub({
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                smartRefreshLayout.finishRefresh(true)
                // Clears any earlier end-of-list state so that load-more works again after a new
                // page arrives.
                smartRefreshLayout.setNoMoreData(false)//恢复上拉状态
                // True only when the inner list is present and non-empty.
                if (it?.data?.data != null && (it?.data == null || it?.data?.data?.size != 0)) {
                    // SmartRefreshLayout's arguments here are a 100 ms delay, success, and "more
                    // data may follow".
                    smartRefreshLayout.finishLoadMore(100, true, false)

                    it.data?.data?.let {
                        val list: ArrayList<ReservationOrderList> =
                            it as ArrayList<ReservationOrderList>
                        mAdapter?.apply {
                            if (list.sizeNull() > 0) {
                                // Page 1 replaces the rows, and later pages append. For example,
                                // with pageNum 3 and 40 rows already shown, 20 more give 60.
                                when (pageNum == 1) {
                                    true -> {
                                        setNewData(list)
                                    }
                                    false -> addData(list)
                                }
                            } else {
                                when (pageNum == 1) {
                                    true -> {
                                        setNewData(list)
                                    }
                                    false -> {
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null or empty page is treated as the end of the data. On page 1 the list
                    // is cleared so the empty view set in initView shows.
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        mAdapter.setNewData(ArrayList())
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, {
                if (requestPage != pageNum) return@sub
                // Both indicators are stopped, and on later pages the rows already loaded stay
                // visible.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
                if (pageNum == 1) {
                    mAdapter.setNewData(ArrayList())
                } else {
                    pageNum--
                }
            })
    }

    /**
     * 完成订单后，刷新数据
     */
    @Receive("reservationOrderCompleteSuccess_5")
    fun reservationOrderCompleteSuccess_5() {
        lee("reservationOrderCompleteSuccess_5 工单状态改变，刷新一下")
        // Clears both filters so that the reload after a completed order shows the unfiltered
        // list.
        categoryId = ""
        keyword = ""
        refreshData()
    }

    /**
     * 有搜索关键字后，刷新数据
     */
    @Receive("refresh_reservation_order_5")
    fun refresh_reservation_order_5(str: String) {
        lee("ReservationOrderFragment5 收到str=$str")
        // Setting a keyword clears categoryId, so the request carries only one of condition or
        // categoryId.
        keyword = str
        categoryId = ""
        refreshData()
    }

    /**
     * 按分类筛选后，刷新数据
     */
    @Receive("fenlei_refresh_reservation_order_5")
    fun fenlei_refresh_reservation_order_5(str: String) {
        lee("ReservationOrderFragment1 收到str=$str")
        // Setting a category clears the keyword and restarts from page 1, the same as refreshData
        // does.
        this.categoryId = str
        this.keyword = ""
        pageNum = 1
        initData()
    }


    fun refreshData() {
        // Resetting to page 1 makes the success path call setNewData, which replaces the rows
        // instead of appending them.
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // pageNum is raised before the request, so the response is appended as the next page.
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }


}
