/*
 * Shows one status tab of reservation orders as a paged list loaded from the server and drawn
 * through ReservationOrderListAdapter. initView reads the status argument and attaches the adapter
 * to the RecyclerView. initData builds a query from the paging and filter fields, then either
 * replaces or appends rows depending on pageNum. Pull-to-refresh, load-more and three event
 * receivers all change pageNum, keyword or categoryId and then call initData, so every path shares
 * those fields. Tapping a row opens that order's details screen.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList

import org.json.JSONObject

import www.jinke.com.library.db.UserInfo

class ReservationOrderFragment4 : MyBaseFragment() {
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView
    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    var bean: PersonInChargeList? = null
    var servicePersonBean: ServicePersonBean? = null
    var item: ReservationOrderList? = null
    /**
     * Order status that filters the list; 0 means all statuses, because initData then leaves
     * orderStatus out of the request.
     */
    private var status: Int = 0

    private var type: Int = 0

    var subscribeUseCount: Int = 0

    /**
     * One-based page sent to the server; page 1 replaces the adapter data, any higher page appends
     * to it.
     */
    var pageNum = 1
    var distributionType = 1
    var pageSize: Int = 20
    var keyword: String = ""
    var categoryId: String = ""
    var userId: String = ""
    var orderId: String = ""

    companion object {
        /**
         * Stores status in the arguments Bundle, where initView reads it back, so the tab filter
         * is kept when the fragment is recreated.
         */
        fun newInstance(status: Int): ReservationOrderFragment4 {
            val fragment = ReservationOrderFragment4()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    var mAdapter = ReservationOrderListAdapter()

    override fun getLayoutId() = R.layout.fragment_order_manager

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments at all, status becomes 0 (unfiltered); with arguments that lack the
        // key it becomes -1, which is non-zero and so is sent as orderStatus.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==" + status)
        mAdapter?.apply {
            setEmptyId(activity)
            // The position indexes mAdapter.data directly and casts it to ReservationOrderList, so
            // the adapter must hold only that type.
            setOnItemClickListener { adapter, _, position  ->
                lee("点击了一项，进订单详情")
                ReservationOrderDetailsActivity.go(
                        activity,
                        (mAdapter.data[position] as ReservationOrderList).subscribeInfoVo.subscribeId
                )
            }
            // 子项点击不做处理
            setOnItemChildClickListener { _, _, _ -> }
        }

        recycler_view?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }

    }

    override fun initData() {
        var jsonObject = JSONObject()

        // A new request body is built on every call from the current fields; categoryId and
        // keyword are added only when non-empty.
        jsonObject.put("projectId", CommonlyUtils.getProjectIds(activity))
        val userInfo: UserInfo = CommonlyUtils.getUserInfo(activity)
        jsonObject.put("currentServiceUid", userInfo.userId)

        jsonObject.put("pageNum", pageNum)
        val requestPage = pageNum
        jsonObject.put("pageSize", pageSize)
        if (categoryId.isNotEmpty()) {
            jsonObject.put("categoryId", categoryId)
        }
        if (status != 0) {//为0时不传orderStatus
            jsonObject.put("orderStatus", status)
        }
        if (keyword.isNotEmpty()) {
            jsonObject.put("condition", keyword)
        }


        // Both callbacks stop the refresh and load-more animations, so the header and footer never
        // stay spinning after a request.
        dataProvider.zhengqi2Api.getReservationOrderList(jsonObject.build()).bindLife(provider).sub(
                success = {
                    if (requestPage != pageNum) return@sub
                    lee("获取成功")
                    smartRefreshLayout?.finishRefresh(true)
                    smartRefreshLayout?.setNoMoreData(false)
                    if (it.data?.data != null && it.data?.data?.size != 0) {
                        // Ends load-more after 100 ms, marked as successful and with more data
                        // still possible.
                        smartRefreshLayout?.finishLoadMore(100, true, false)
                        (it.data?.data as ArrayList<ReservationOrderList>?)?.apply {
                            // For example, page 1 returning 20 orders replaces the list, while
                            // page 3 returning 5 orders appends them below the ones already shown.
                            if (sizeNull() > 0) {
                                if (pageNum == 1) {
                                    mAdapter?.setNewData(this)
                                } else {
                                    mAdapter?.addData(this)
                                }
                            } else {
                                if (pageNum == 1) {
                                    mAdapter?.setNewData(this)
                                }
                            }
                        }
                    } else {
                        // An empty or missing result ends load-more with the no-more-data flag
                        // set. Page 1 clears the list so the empty view shows; later pages leave
                        // the rows already loaded in place.
                        smartRefreshLayout?.finishLoadMore(100, true, true)
                        //清空数据
                        if (pageNum == 1) {
                            mAdapter.setNewData(ArrayList())
                        } else {
                            smartRefreshLayout?.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, fail = {
            if (requestPage != pageNum) return@sub
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
            if (pageNum == 1) {
                //清空数据
                mAdapter.setNewData(ArrayList())
            } else {
                pageNum--
            }
        }
        )


    }

    @Receive("reservationOrderCompleteSuccess_4")
    fun reservationOrderCompleteSuccess_4() {
        lee("reservationOrderCompleteSuccess_4 工单状态改变，刷新一下")
        // A finished order clears both filters, so the refresh shows the whole status tab again
        // from page 1.
        categoryId = ""
        keyword = ""
        refreshData()
    }

    @Receive("refresh_reservation_order_4")
    fun refresh_reservation_order_4(str: String) {
        lee("ReservationOrderFragment1 收到str=" + str)
        // A search keyword and a category never apply together: setting one always clears the
        // other.
        keyword = str
        categoryId = ""
        refreshData()
    }

    @Receive("fenlei_refresh_reservation_order_4")
    fun fenlei_refresh_reservation_order_4(str: String) {
        lee("ReservationOrderFragment1 收到str=" + str)
        categoryId = str
        keyword = ""

        // Does the same as refreshData, written out inline.
        pageNum = 1
        initData()
    }

    fun refreshData() {
        pageNum = 1
        initData()
    }


    override fun initOnclick() {
        //上啦加载更多
        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageNum is raised before the request, so initData asks the server for the next
                // page.
                pageNum++
                initData()
            }


        })
        //下拉刷新
        smartRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-down reloads from the first page but keeps the current keyword and
                // category.
                pageNum = 1
                initData()
            }

        })

    }


}
