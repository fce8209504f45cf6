/*
 * Shows a paged list of service cards for one status, fetched from the server into a RecyclerView
 * adapter, and sends row and button taps on to detail, purchase and refund screens. The fields
 * pageNum and keyword are shared by every entry point. Pull-to-refresh, search, refreshData and the
 * refund-booking event set pageNum to 1 before calling initData. Load-more adds one to pageNum
 * first. initData replaces the adapter data when pageNum is 1 and appends it otherwise,
 * and it drives the refresh layout's finish states.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.WaterCardManageAdapter2
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ProductDetailActivity
import com.bradedex.housekeeper.jyqf.ui.activity.RefundDeposit1Activity
import com.bradedex.housekeeper.jyqf.ui.activity.RefundDeposit2Activity
import com.bradedex.housekeeper.jyqf.ui.activity.RefundDeposit3Activity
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONArray
import org.json.JSONObject

/**
 * 水卡列表2
 */
class WaterCardManageFragment2 : MyBaseFragment() {

    companion object {
        /**
         * Puts status in the arguments bundle under "status", where initView reads it back.
         */
        fun newInstance(status: Int): WaterCardManageFragment2 {
            val fragment = WaterCardManageFragment2()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout


    override fun getLayoutId(): Int {
        return R.layout.fragment_water_card_manage
    }

    private var status: Int = 0
    /**
     * Pages start at 1, and page 1 is the only one that replaces the list instead of appending to
     * it.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var keyword: String = ""

    var mAdapter = WaterCardManageAdapter2()

    override fun initView(savedInstanceState: Bundle?) {
        // Gives -1 when the arguments exist but have no "status" key, and 0 only when there are no
        // arguments at all.
        status = arguments?.getInt("status", -1) ?: 0

        lee("status==$status")

        mAdapter.setEmptyId(activity)
        // Opens the card detail for the tapped row, passing an empty id when serviceCardId is
        // null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            WaterCardDetailActivity.go(activity, mAdapter.data[position].serviceCardId ?: "")
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            val bean2 = mAdapter.data[position]

            val serviceCardId = bean.serviceCardId
            val origPrice: Int? = bean.serviceGoods?.firstOrNull()?.surplusNum

            val uid = bean.uid ?: ""
            val userName = bean.userName ?: ""
            val mobile = bean.mobile

            when (view.id) {
                R.id.btn_xuka -> {
                    lee("续卡")
                    // Renewal passes the same row item as bean2 along with the true flag, while
                    // rebuy below sends only the goodsId.
                    ProductDetailActivity.go(activity,
                            mAdapter.data[position].serviceGoods?.get(0)!!.goodsId, true, bean2)
                }
                R.id.btn_tuihuanyajin -> {
                    lee("退还押金")

                    // This local status shadows the fragment's status field and holds the first
                    // goods entry. Its status picks the refund step: 3 opens step one with
                    // workOrderId, 2 opens step two with card and user details, and 4, 5 or 7 open
                    // step three. Any other value, or a missing entry, does nothing.
                    val status = bean.serviceGoods?.get(0)
                    if (null != status && status.status == 3) {
                        RefundDeposit1Activity.go(activity, bean.workOrderId)

                    } else if (null != status && status.status == 2) {
                        RefundDeposit2Activity.go(activity, serviceCardId, uid, userName, mobile)

                    } else if (null != status && (status.status == 4 || status.status == 5 || status.status == 7)) {
                        RefundDeposit3Activity.go(activity, serviceCardId)
                    }
                }
                R.id.btn_cxgm -> {
                    lee("重新购买")
                    ProductDetailActivity.go(activity, mAdapter.data[position].serviceGoods?.get(0)!!.goodsId)
                }
            }
        }
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter

        initListener()

    }

    /**
     * Builds a centred, full-width dialog. Confirm opens InitiateLvyueActivity, and tapping the
     * content text opens LvyueOrderActivity with type 1 for the same card. Each of these buttons
     * dismisses the dialog first.
     */
    fun showMyDialog(serviceCardId: String, uid: String, userName: String, mobile: String) {
        val dialog = Dialog(activity, R.style.Alert_Dialog)
        val contentView = View.inflate(activity, R.layout.dialog_create_conventions, null)

        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            InitiateLvyueActivity.go(activity, serviceCardId, uid, userName, mobile)
        }
        contentView.findViewById<TextView>(R.id.tv_content).setOnClickListener {
            dialog.dismiss()
            LvyueOrderActivity.go(activity, 1, serviceCardId)
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(contentView)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Sends one page request built from the current status, pageNum, pageSize and keyword.
     */
    override fun initData() {
        val arrayOf = JSONArray()
        // projectIds is sent as an array that holds a single element from CommonlyUtils.
        arrayOf.put(CommonlyUtils.getProjectIds(activity))

        val params = JSONObject()
        // An empty keyword is left out of the request entirely, so no keyword filter is sent.
        if (keyword.isNotEmpty()) {
            params.put("keyword", keyword)
        }
        params.put("status", status)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("projectIds", arrayOf)
        val requestPage = pageNum
        dataProvider.zhengqiApi.serviceCardOmpPage(build(params)).bindLife(provider).sub({
            if (requestPage != pageNum) return@sub
            lee("获取成功")
            smartRefreshLayout.finishRefresh(true)
            // Clears any earlier no-more-data state on every successful response, so a refresh can
            // load more again.
            smartRefreshLayout.setNoMoreData(false)
            // A null or empty page ends load-more with the no-more flag set. On page 1 the list is
            // cleared. On a later page the loaded rows stay, for example pages 1 and 2 remain when
            // page 3 comes back empty.
            if (null == it.data?.data || (null != it.data?.data && it.data?.data?.size == 0)) {
                smartRefreshLayout.finishLoadMore(100, true, true)
                if (pageNum == 1) {
                    mAdapter.setNewData(arrayListOf())
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                return@sub
            }
            // A non-empty page finishes load-more and still allows further loading.
            smartRefreshLayout.finishLoadMore(100, true, false)

            it.data?.data?.run {
                // Casts the page to ArrayList so it can go straight to setNewData or addData.
                val list = this as ArrayList<ServiceCardData>
                if (list.sizeNull() > 0) {
                    if (pageNum == 1) mAdapter.setNewData(list) else mAdapter.addData(list)
                } else {
                    if (pageNum == 1) mAdapter.setNewData(list)
                }
            }

        }, {
            if (requestPage != pageNum) return@sub
            // A failure clears the list only on page 1. A failed later page leaves the rows
            // already loaded.
            if (pageNum == 1) {
                mAdapter.setNewData(arrayListOf())
            } else {
                pageNum--
            }
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()

        })
    }

    @Receive("search_water_card_manager_2")
    fun search_water_card_manager_2(str: String) {
        lee("MyServiceOrderFragment 收到str=$str")
        keyword = str
        pageNum = 1
        initData()
    }

    //退还押金预约成功
    @Receive("tuihuan_yajin_yuyue_success")
    fun tuihuan_yajin_yuyue_success(str: String) {
        // After a successful refund booking, the keyword filter is cleared and the list reloads
        // from page 1.
        keyword = ""
        pageNum = 1
        initData()
    }


    private fun initListener() {
        smartRefreshLayout.setOnLoadMoreListener {
            // Increases the page before the request. After page 1 the next call asks for page 2
            // and its rows are appended.
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    /**
     * 刷新列表
     */
    @Receive("refreshData")
    fun refreshData() {
        // Restarts from page 1, so this event reloads the list.
        pageNum = 1
        initData()
    }


}
