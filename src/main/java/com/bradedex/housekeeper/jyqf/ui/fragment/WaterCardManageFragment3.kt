/*
 * Shows a paged, pull-to-refresh list of service cards filtered by one status. initView reads the
 * status, wires the adapter's click handlers and the refresh and load-more listeners. initData
 * sends the keyword, status, page number, page size and project ids, then puts the returned cards
 * into the adapter. The shared pageNum and keyword decide what is fetched and whether a page
 * replaces or extends the list. Refresh and search reset pageNum to 1, while load-more advances
 * it.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.WaterCardManageAdapter3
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

class WaterCardManageFragment3 : MyBaseFragment() {
    companion object {
        /**
         * The status goes into the arguments bundle so initView can read it back, including after
         * the fragment is recreated.
         */
        fun newInstance(status: Int):WaterCardManageFragment3 {
            val fragment = WaterCardManageFragment3()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water_card_manage
    }

    override fun initData() {
        // The project ids from CommonlyUtils are wrapped as a single element of a JSON array.
        val projectIds = JSONArray().put(CommonlyUtils.getProjectIds(activity))
        val params = JSONObject()
        // The keyword is sent only when it is non-empty, so an empty search queries without a
        // keyword filter.
        if(keyword.isNotEmpty()){
            params.put("keyword", keyword)
        }
        params.put("status",status)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("projectIds", projectIds)
        val requestPage = pageNum
        dataProvider
            .zhengqiApi
            .serviceCardOmpPage(params.build())
            .bindLife(provider)
            .sub({
                it ->
                if (requestPage != pageNum) return@sub
                "获取成功".lee()
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)
                // A missing or empty page finishes load-more after 100 ms with no more data. On
                // page 1 the list is cleared so the empty view shows; on later pages the rows
                // already shown stay.
                if(it.data?.data==null
                    ||it.data?.data?.size==0
                ){
                    smartRefreshLayout.finishLoadMore(100,true,true)
                    if(pageNum==1){
                        mAdapter.setNewData(ArrayList<ServiceCardData>())
                    }else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@sub
                }
                // A non-empty page finishes load-more after 100 ms as successful and still able to
                // load more.
                smartRefreshLayout.finishLoadMore(100, true, false)
                it.data?.data?.let { data ->
                    val list = data as ArrayList<ServiceCardData>
                    // Page 1 replaces the adapter data, and later pages append. For example, page
                    // 3 adds up to 20 rows after the 40 already shown.
                    when {
                        list.sizeNull() > 0 -> {
                            if (pageNum == 1) {
                                mAdapter.setNewData(list)
                            } else {
                                mAdapter.addData(list)
                            }
                        }
                        pageNum == 1 ->
                           mAdapter.setNewData(list)
                    }
                }


            }, {
                if (requestPage != pageNum) return@sub
                // On failure, page 1 shows an empty list and later pages keep their rows. Both the
                // refresh and load-more indicators are stopped.
                if(pageNum == 1){
                    mAdapter.setNewData(ArrayList<ServiceCardData>())
                }else{
                    pageNum--
                }
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()

            })

    }

    /**
     * Stays 0 until initView reads the arguments.
     */
    private var status: Int = 0

    override fun initView(savedInstanceState: Bundle?) {

        // With no arguments the status is 0, while a bundle without the key gives -1.
        arguments?.let {
            status = it.getInt("status", -1)
        }?: let{
            status = 0
        }
        "status==$status".lee()
        mAdapter.setEmptyId(activity)



        // Opens the card detail, passing an empty id when serviceCardId is null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            WaterCardDetailActivity.go(
                activity,
                mAdapter.data[position].serviceCardId?:""
            )
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            val serviceCardId = mAdapter.data[position].serviceCardId
            // Falls back to 0 when there is no first goods entry or it has no count.
            val surplusNum = mAdapter.data[position].serviceGoods?.getOrNull(0)?.surplusNum?:0
            val uid = mAdapter.data[position].uid
            val userName = mAdapter.data[position].userName
            val mobile = mAdapter.data[position].mobile

            // Only the rebuy button is handled; it opens the product detail for the first goods
            // entry's id.
            when(view.id){
                R.id.btn_buy_again ->{
                    "重新购买".lee()
                    ProductDetailActivity.go(
                    activity,
                    mAdapter.data[position].serviceGoods?.get(0)?.goodsId ?: ""
                    )
                }


            }


        }

       val myLayoutManager = LinearLayoutManager(mContext)
        recycler_view.layoutManager = myLayoutManager
        recycler_view.adapter = mAdapter

        initListener()
    }


    /**
     * Both the confirm and content taps dismiss the dialog before navigating, and both need an
     * attached activity because of the non-null assertions.
     */
    @SuppressLint("WrongConstant")
    fun showMyDialog(serviceCardId:String,uid:String,userName:String,mobile:String) {
        val dialog = Dialog(activity, R.style.Alert_Dialog)
        val view = View.inflate(activity, R.layout.dialog_create_conventions, null)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            InitiateLvyueActivity.go(activity!!,serviceCardId,uid,userName,mobile)
        }

        view.findViewById<TextView>(R.id.tv_content).setOnClickListener {
            dialog.dismiss()
            LvyueOrderActivity.go(activity!!,1,serviceCardId)
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // This makes the dialog's own window background transparent.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_style)
        // The dialog spans the full width, wraps its content height and sits centred.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }


    /**
     * This single adapter is shared by initData and the click handlers, which index its data by
     * the clicked position.
     */
    var mAdapter: WaterCardManageAdapter3 = WaterCardManageAdapter3()

    /**
     * A search stores the new keyword and restarts from page 1, so the result replaces the list.
     */
    @Receive("search_water_card_manager_3")
    fun search_water_card_manager_3(str: String) {
        "MyServiceOrderFragment 收到str=$str".lee()
        keyword=str
        pageNum=1
        initData()
    }
    /**
     * Pages are 1-based, and 20 rows are requested per page.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var keyword = ""
    private fun initListener() {
        // The page number is incremented before fetching, so the response is appended.
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum =1;
            initData()
        }
    }

    /**
     * This restarts from page 1 and fetches it, so its rows replace the list.
     */
    @Receive("refreshData")
    fun refreshData() {
       pageNum = 1;
        initData()

    }

    /**
     * Both views must be bound before initView and initData use them.
     */
    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView
}
