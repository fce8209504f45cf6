/*
 * Shows a paged list of service cards for one status, loading each page from serviceCardOmpPage
 * into WaterCardManageAdapter1 inside a SmartRefreshLayout. The fields status, pageNum and keyword
 * are shared state: initData reads all three to build each request. Pull-to-refresh, the search
 * and the refreshData events reset pageNum to 1, while load-more advances it. Tapping an item
 * opens the card's detail screen. The child buttons either start a fulfilment flow, after checking
 * for existing performance records, or open the product page to renew the card.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.WaterCardManageAdapter1
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ProductDetailActivity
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

class WaterCardManageFragment1 : MyBaseFragment() {

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Card status sent with every page request. initView overwrites it from the fragment
     * arguments.
     */
    private var status = 1
    /**
     * Page index starting at 1. A response for page 1 replaces the adapter's list, and any other
     * page is appended to it.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * Search text, added to the request only when it is not empty.
     */
    private var keyword = ""

    var mAdapter = WaterCardManageAdapter1()


    companion object {
        // Puts status into the arguments bundle so that initView can read it back under the same
        // "status" key.
        fun newInstance(status: Int): WaterCardManageFragment1 {
            val fragment = WaterCardManageFragment1()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water_card_manage
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments that exist but lack the key give -1. Only missing arguments give 0.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==${status}")
        mAdapter.setEmptyId(activity)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            WaterCardDetailActivity.go(activity, mAdapter.data[i].serviceCardId ?: "")
        }
        // Both buttons read the first serviceGoods entry of the tapped card before checking which
        // view was clicked.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = mAdapter.data[i]
            val serviceCardId = bean.serviceCardId
            val goods = bean.serviceGoods
            val surplusNum = goods?.get(0)?.surplusNum!!
            val uid = bean.uid ?: ""
            val userName = bean.userName ?: ""
            val mobile = bean.mobile
            when (view.id) {
                R.id.btn_faqilvyue -> {
                    lee("发起履约")
                    if (surplusNum > 0) {
                        // Asks whether this card already has performance records. A non-empty
                        // result offers the choice dialog. An empty result opens
                        // InitiateLvyueActivity directly.
                        sub(bindLife(dataProvider.zhengqiApi.performanceIdByServiceCard(serviceCardId), provider),
                            {
                                lee("获取成功")
                                val data = it.data
                                if (data != null && data.size > 0) {
                                    showMyDialog(serviceCardId!!, uid, userName, mobile)
                                } else {
                                    InitiateLvyueActivity.go(
                                        activity,
                                        serviceCardId,
                                        uid,
                                        userName,
                                        mobile
                                    )
                                }
                            }, dialog = dialog, activity = activity
                        )
                    } else {
                        // Fulfilment needs a remaining count above zero. For example, surplusNum 0
                        // shows this toast and sends no request.
                        showToast("剩余数量不足，无法发起履约")
                    }
                }
                R.id.btn_xuka -> {
                    lee("续卡")
                    // Opens the product page for the first goods entry, passing true and the whole
                    // card bean.
                    ProductDetailActivity.go(activity, mAdapter.data[i].serviceGoods!![0].goodsId, true, bean)
                }
            }
        }

        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter

        initListener()
    }

    /**
     * Offers three choices, and each one dismisses the dialog first. Cancel just closes it,
     * confirm starts a new fulfilment, and tapping the content text opens LvyueOrderActivity for
     * this card with 1.
     */
    fun showMyDialog(serviceCardId: String, uid: String, userName: String, mobile: String) {

        val dialog = Dialog(activity, R.style.Alert_Dialog);
        val view = View.inflate(activity, R.layout.dialog_create_conventions, null);
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            InitiateLvyueActivity.go(
                activity,
                serviceCardId,
                uid,
                userName,
                mobile
            )
        }
        view.findViewById<TextView>(R.id.tv_content).setOnClickListener {
            dialog.dismiss()
            LvyueOrderActivity.go(
                activity,1,serviceCardId
            )
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true);
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val window = dialog.window
        // The window attributes are edited after setContentView and then assigned back, giving a
        // centred dialog that is full width and as tall as its content.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.dialog_style)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        dialog.show()
    }

    override fun initData() {
        // All project ids from CommonlyUtils go in as a single element of the projectIds array.
        val projectIdArray = JSONArray()
        projectIdArray.put(CommonlyUtils.getProjectIds(activity))
        val map = JSONObject()
        if (keyword.isNotEmpty()) {
            map.put("keyword", keyword)
        }
        map.put("status", status)
        map.put("pageNum", pageNum)
        map.put("pageSize", pageSize)
        map.put("projectIds", projectIdArray)

        val requestPage = pageNum
        sub(bindLife(dataProvider.zhengqiApi.serviceCardOmpPage(map.build()), provider),
            {
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                // Every successful response ends the refresh and re-enables load-more before the
                // page contents are checked.
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)
                // A missing or empty page on page 1 clears the list. On a later page it marks the
                // layout as having no more data.
                if (it.data?.data == null || (it.data?.data!=null && it.data?.data!!.size==0)) {
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        val data = ArrayList<ServiceCardData>()
                        mAdapter.setNewData(data)
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Ends load-more after 100 ms as successful and leaves more data possible.
                    smartRefreshLayout.finishLoadMore(100, true, false)
                    val data = it.data?.data
                    if (data != null) {
                        // The page data is cast to ArrayList before it is handed to the adapter.
                        val list = data as ArrayList<ServiceCardData>
                        if (sizeNull(list) > 0) {
                            if (pageNum == 1) {
                                mAdapter.setNewData(list)
                            } else {
                                mAdapter.addData(list)
                            }
                        } else {
                            // On page 1 the list is replaced even when it is empty, so old rows
                            // never stay after a new search.
                            if (pageNum == 1) {
                                mAdapter.setNewData(list)
                            }
                        }
                    }
                }
            },
            {
                if (requestPage != pageNum) return@sub
                // On failure, only a first-page load clears the list, and later pages keep the
                // rows already shown. Both indicators are finished as failed.
                if (pageNum == 1) {
                    val data = ArrayList<ServiceCardData>()
                    mAdapter.setNewData(data)
                } else {
                    pageNum--
                }
                smartRefreshLayout.finishRefresh(false)
                smartRefreshLayout.finishLoadMore(false)
            })
    }

    /**
     * Apollo event carrying new search text. It resets to page 1, so the results replace the
     * current list.
     */
    @Receive("search_water_card_manager_1")
    fun search_water_card_manager_1(str: String) {
        lee("MyServiceOrderFragment 收到str=${str}")
        keyword = str
        pageNum=1
        initData()
    }

    /**
     * Load-more and refresh both call initData and differ only in how they change pageNum.
     */
    private fun initListener() {
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            initData()
        }
    }

    /**
     * This Apollo event restarts from page 1, so the response replaces the list.
     */
    @Receive("refreshData")
    fun refreshData() {
        pageNum = 1
        initData()
    }

}
