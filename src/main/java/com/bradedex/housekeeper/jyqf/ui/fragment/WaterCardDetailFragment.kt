/*
 * Shows one of three paged lists for a service card (balance records, empty-barrel records or
 * deposit records) in a single RecyclerView inside a SmartRefreshLayout. The tab index `type`
 * decides which request initData sends, which page counter it reads and which of the three
 * adapters gets attached. `type` comes from the arguments at start and later from
 * WaterCardDetailActivity.selectPosition when the check_water_card_detail_label event arrives.
 * Refresh resets the current tab's counter to 1 and load-more increments it, and both then call
 * initData. Page 1 replaces the adapter's rows and later pages append to them, while taps on a row
 * open a detail screen chosen by the row's type code.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.WaterCardDetailAdapter1
import com.bradedex.housekeeper.jyqf.adapter.WaterCardDetailAdapter2
import com.bradedex.housekeeper.jyqf.adapter.WaterCardDetailAdapter3
import com.bradedex.housekeeper.jyqf.bean.ServiceCardBalanData
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositData
import com.bradedex.housekeeper.jyqf.bean.ServiceCardEmptyBarrelData
import com.bradedex.housekeeper.jyqf.ui.activity.DepositDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.lee
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.lorsalix.apollo.core.annotations.Receive
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.json.JSONObject

/**
 * Built through newInstance so the tab index and card id reach initView in the arguments bundle.
 * The adapters and page counters live as long as the fragment, so each tab keeps its own rows and
 * page position when another tab is shown.
 */
class WaterCardDetailFragment : MyBaseFragment() {

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * 0 selects the balance request, 1 the empty-barrel request and 2 the deposit request. Any
     * other value makes initData, the refresh listeners and the event handler do nothing.
     */
    private var type: Int = 0
    /**
     * One 1-based page counter per tab: pageNum1 for type 0, pageNum2 for type 1 and pageNum3 for
     * type 2. A value of 1 means the next response replaces the list instead of appending to it.
     */
    private var pageNum1: Int = 1
    private var pageNum2: Int = 1
    private var pageNum3: Int = 1
    /**
     * Sent unchanged as pageSize in every request for all three tabs.
     */
    private var pageSize: Int = 5

    /**
     * Only one of these is attached to recycler_view at a time. Each success callback swaps in its
     * own adapter before touching data, but only while its tab is the current `type`.
     */
    var mAdapter1: WaterCardDetailAdapter1 = WaterCardDetailAdapter1()
    var mAdapter2: WaterCardDetailAdapter2 = WaterCardDetailAdapter2()
    var mAdapter3: WaterCardDetailAdapter3 = WaterCardDetailAdapter3()

    /**
     * Sent in every request body and passed to DepositDetailsActivity from both deposit-type row
     * clicks. It stays empty when the arguments lack the key.
     */
    var serviceCardId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_service_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keys must match the ones written in newInstance. A missing bundle leaves type 0 and an
        // empty card id.
        arguments?.run { type = getInt("order_type", 0); serviceCardId = getString("serviceCardId","") }
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        // mAdapter1 is attached whatever the tab. The first successful response for tab 1 or 2
        // replaces it.
        recycler_view.adapter = mAdapter1
        // 点击跳转
        mAdapter1.setOnItemClickListener { _, _, i ->
            val orderType = mAdapter1.data[i].type
            val orderId = mAdapter1.data[i]?.orderId
            // Row types 1 and 2 open OrderDetailsActivity and type 3 opens
            // LvyueOrderDetailsActivity, with an empty id when orderId is null. Other type codes
            // do nothing.
            when (orderType) {
                1,2 -> {
                    OrderDetailsActivity.go(activity as Activity,mAdapter1.data[i].orderId)
                }
                3 -> {
                    LvyueOrderDetailsActivity.go(activity as Activity, orderId ?: "")
                }
            }
        }
        mAdapter2.setOnItemClickListener { _, _, i ->
            val orderType = mAdapter2.data?.get(i)?.type
            val orderId = mAdapter2.data?.get(i)?.orderId
            // Empty-barrel rows: types 1 to 3 open LvyueOrderDetailsActivity for the row's order.
            // Type 4 opens deposit details for the whole card rather than for the row.
            when (orderType) {
                1,2,3 -> {
                    LvyueOrderDetailsActivity.go(activity as Activity, orderId ?: "")

                }
                4 -> {
                    DepositDetailsActivity.go(activity as Activity, serviceCardId?:"")
                }
            }
        }
        mAdapter3.setOnItemClickListener { _, _, i ->
            val orderType = mAdapter3.data?.get(i)?.type
            // Deposit rows: type 1 opens order details for the row's orderId, type 2 opens deposit
            // details keyed by the card id, and other codes are ignored.
            when (orderType) {
                1 -> {
                    OrderDetailsActivity.go(activity as Activity,mAdapter3.data[i].orderId)

                }
                2 ->{
                    DepositDetailsActivity.go(activity as Activity, serviceCardId?:"")

                }
            }
        }
        // Registers refresh and load-more only after the views and adapters above are set up,
        // because both handlers go straight into initData.
        initListener()
    }

    private fun initListener() {
        // Load-more advances only the visible tab's counter before fetching. For example, pageNum2
        // going from 1 to 2 makes the next tab-1 response append to mAdapter2.
        smartRefreshLayout!!.setOnLoadMoreListener { it ->
            when (type) {
                0 -> pageNum1++
                1 -> pageNum2++
                2 -> pageNum3++
            }
            initData()
        }
        // Refresh rewinds only the visible tab to page 1, so its response replaces the list and
        // the other tabs keep their counters.
        smartRefreshLayout!!.setOnRefreshListener { it ->
            when (type) {
                0 -> pageNum1 = 1
                1 -> pageNum2 = 1
                2 -> pageNum3 = 1
            }
            initData()

        }
    }


    /**
     * Builds a JSON body from the current tab's page counter, pageSize and serviceCardId, then
     * sends it through bindLife and sub. The first lambda handles a response and the trailing
     * lambda handles a failure.
     */
    override fun initData() {
        // 调用接口 获取数据
        when (type) {
            0 -> {
                val jsonObject = JSONObject()
                jsonObject.put("pageNum", pageNum1)
                jsonObject.put("pageSize", pageSize)
                jsonObject.put("serviceCardId", serviceCardId)
                dataProvider.zhengqiApi.serviceCardBalance(build(jsonObject))
                        .bindLife(provider)
                        .sub({
                            lee("获取成功")
                            // The swap happens inside the callback, and only while tab 0 is
                            // current, so the list shown always belongs to the selected tab.
                            if (type == 0 && recycler_view.adapter != mAdapter1) {
                                recycler_view.adapter = mAdapter1
                            }

                            // A null or empty list on page 1 clears the rows. On a later page it
                            // only marks that no more data exists, so the load-more footer stops
                            // offering further pages.
                            if (it.data?.data == null || (it.data?.data != null && it.data?.data?.size == 0)) {
                                if (pageNum1 == 1) {
                                    val arrayList = mutableListOf<ServiceCardBalanData>()
                                    mAdapter1.setNewData(arrayList)
                                    smartRefreshLayout.finishRefresh()
                                } else {

                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                    smartRefreshLayout.finishRefresh()
                                }
                            } else {
                                // Both finish calls are made because the same request may have
                                // come from a pull-down or from load-more.
                                smartRefreshLayout!!.finishRefresh()
                                smartRefreshLayout.finishLoadMore()
                                if (null != it.data) {
                                    if (null != it.data?.data) {
                                        // Casts the list to ArrayList before handing it to the
                                        // adapter. A non-empty list on page 1 replaces the rows,
                                        // and on later pages it is appended.
                                        val data = it.data?.data as ArrayList<ServiceCardBalanData>
                                        if (data.sizeNull() > 0) {
                                            if (pageNum1 == 1) {
                                                mAdapter1.setNewData(data)
                                            } else {
                                                mAdapter1.addData(data)

                                            }
                                        } else {
                                            if (pageNum1 == 1) {
                                                mAdapter1.setNewData(data)
                                            }
                                        }
                                    }
                                }
                            }

                        }) {
                            // On failure both indicators stop. Page 1 shows an empty list, and a
                            // later page is treated as the end of the data.
                            smartRefreshLayout!!.finishRefresh()
                            smartRefreshLayout!!.finishLoadMore()
                            if (pageNum1 == 1) {
                                val arrayList = mutableListOf<ServiceCardBalanData>()
                                mAdapter1.setNewData(arrayList)
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
            }
            // Empty-barrel records follow the same flow as tab 0, except both indicators are
            // stopped before the adapter swap and data check.
            1 -> {
                val jsonObject = JSONObject()
                jsonObject.put("pageNum", pageNum2)
                jsonObject.put("pageSize", pageSize)
                jsonObject.put("serviceCardId", serviceCardId)
                dataProvider.zhengqiApi.serviceCardEmptyBarrel(build(jsonObject))
                        .bindLife(provider)
                        .sub({
                            lee("获取成功")
                            smartRefreshLayout!!.finishRefresh()
                            smartRefreshLayout.finishLoadMore()
                            if (type == 1 && recycler_view.adapter != mAdapter2) {
                                recycler_view.adapter = mAdapter2
                            }

                            // Same empty-result rule: page 1 clears mAdapter2 and a later page
                            // marks no more data.
                            if (it.data?.data == null || (it.data?.data != null && it.data?.data?.size == 0)) {
                                if (pageNum2 == 1) {
                                    val arrayList = mutableListOf<ServiceCardEmptyBarrelData>()
                                    mAdapter2.setNewData(arrayList)
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()

                                }
                            } else {
                                if (null != it.data) {
                                    if (null != it.data?.data) {
                                        val data = it.data?.data as ArrayList<ServiceCardEmptyBarrelData>
                                        if (data.sizeNull() > 0) {
                                            if (pageNum2 == 1) {
                                                mAdapter2.setNewData(data)
                                            } else {
                                                mAdapter2.addData(data)
                                            }
                                        } else {
                                            if(pageNum2 == 1){
                                                mAdapter2.setNewData(data)
                                            }
                                        }
                                    }
                                }
                            }
                        }) { error ->
                            smartRefreshLayout!!.finishRefresh()
                            // Failure handling mirrors tab 0, using pageNum2 and mAdapter2.
                            smartRefreshLayout!!.finishLoadMore()
                            if (pageNum2 == 1) {
                                val arrayList = mutableListOf<ServiceCardEmptyBarrelData>()
                                mAdapter2.setNewData(arrayList)
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()

                            }
                        }
            }
            // Deposit records follow the same flow, using pageNum3 and mAdapter3.
            2 -> {

                    val jsonObject = JSONObject()
                    jsonObject.put("pageNum", pageNum3)
                    jsonObject.put("pageSize", pageSize)
                    jsonObject.put("serviceCardId", serviceCardId)
                    dataProvider.zhengqiApi.serviceCardDeposit(build(jsonObject))
                            .bindLife(provider)
                            .sub({
                                lee("获取成功")
                                smartRefreshLayout!!.finishRefresh()
                                smartRefreshLayout.finishLoadMore()
                                if (type == 2 && recycler_view.adapter != mAdapter3) {
                                    recycler_view.adapter = mAdapter3
                                }

                                // An empty deposit page 1 leaves an empty list, and an empty later
                                // page ends load-more.
                                if (it.data?.data == null || (it.data?.data != null && it.data?.data?.size == 0)) {
                                    if(pageNum3 == 1){
                                        val arrayList = mutableListOf<ServiceCardDepositData>()
                                        mAdapter3.setNewData(arrayList)
                                    }else {
                                        smartRefreshLayout.finishLoadMoreWithNoMoreData()

                                    }
                                } else {

                                    if (null != it.data) {
                                        if (null != it.data?.data) {
                                            val data = it.data?.data as ArrayList<ServiceCardDepositData>
                                            if (data.sizeNull() > 0) {
                                                if (pageNum3 == 1) {
                                                    mAdapter3.setNewData(data)
                                                } else {
                                                    mAdapter3.addData(data)

                                                }
                                            } else {
                                                if (pageNum3 == 1) {
                                                    mAdapter3.setNewData(data)
                                                }
                                            }
                                        }
                                    }
                                }
                            }) {
                                smartRefreshLayout!!.finishRefresh()
                                smartRefreshLayout!!.finishLoadMore()


                                // Failure on page 1 clears the deposit rows, and failure on a
                                // later page stops further load-more.
                                if (pageNum3 == 1) {
                                    val arrayList = mutableListOf<ServiceCardDepositData>()
                                    mAdapter3.setNewData(arrayList)
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()

                                }

                            }
                }
        }
    }


    /**
     * Apollo event handler for a tab change. It always adopts the activity's static selectPosition
     * as `type`, but resets that tab to page 1 and reloads only when MyTimeUtils.isFirstCheck()
     * returns true or the tab index changed. Otherwise the shown list stays as it was.
     */
    @Receive("check_water_card_detail_label")
    fun check_water_card_detail_label() {
        val tabChanged = type != WaterCardDetailActivity.selectPosition
        type = WaterCardDetailActivity.selectPosition
        when (type) {
            0 -> {
                if(MyTimeUtils.isFirstCheck() || tabChanged){
                    lee("第0个做反应")
                    pageNum1 = 1
                    initData()
                }
            }
            1 -> {
                if(MyTimeUtils.isFirstCheck() || tabChanged) {
                    lee("第1个做反应")
                    pageNum2 = 1
                    initData()
                }
            }
            2 -> {
                if(MyTimeUtils.isFirstCheck() || tabChanged) {
                    lee("第2个做反应")
                    pageNum3 = 1
                    initData()
                }
            }

        }
    }


    companion object {
        /**
         * Creates the fragment with its tab index under order_type and the card id under
         * serviceCardId. These are the keys initView reads, so a fragment made without this method
         * starts on tab 0 with an empty card id.
         */
        fun newInstance(type: Int, serviceCardId: String): WaterCardDetailFragment {
            val f = WaterCardDetailFragment()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            bundle.putString("serviceCardId",serviceCardId)
            f.arguments = bundle
            return f

        }
    }
}
