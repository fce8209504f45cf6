/*
 * Shows one status tab of a paged work-order list and lets the user change an order's status.
 * newInstance stores the tab's status in the arguments, and initView reads it back. initData
 * builds a JSON query from the shared filter fields (pageNum, keyword, categoryId, status, userId)
 * and either replaces or appends the adapter's rows. Pull-to-refresh, load-more and the Apollo
 * receivers all change those fields before calling initData again. updateStatus and generateqrcode
 * work on workOrderId, which must be set before either is called; a successful update reloads page
 * 1 and can go on to show a QR-code dialog.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.LvyueOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsData
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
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

class LvyueOrderFragment5 : MyBaseFragment() {
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * Page numbers start at 1. Every reload path resets this to 1, and load-more increments it
     * before the request is sent.
     */
    var pageNum = 1
    /**
     * Read by updateStatus to decide which optional fields go into the request body.
     */
    var operationType = 1
    var pageSize = 20
    var keyword: String = ""
    var categoryId: String = ""
    private var status = 0
    var userId: String = ""
    var workOrderId: String = ""
    var mAdapter = LvyueOrderListAdapter()
    /**
     * Passed as realUseCount when the confirm-code dialog submits a code.
     */
    var subscribeUseCount: Int = 0
    var servicePersonBean: ServicePersonBean? = null
    var bean: PersonInChargeList? = null
    private var type: Int = 0

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments the status is 0, which means no status filter is sent. If the
        // arguments exist but lack the key, the value is -1, and -1 is sent as a filter.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==$status")
        mAdapter.setEmptyId(activity)
        // Opens the details screen using the id of the row at the clicked adapter position.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            lee("点击了一项，进订单详情")
            LvyueOrderDetailsActivity.go(activity, mAdapter.data[i].id)
        }
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int,
            ) {

            }

        })
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }



    companion object {
        /**
         * The status is passed through the arguments Bundle rather than a constructor so that
         * initView can read it back.
         */
        fun newInstance(status: Int): LvyueOrderFragment5 {
            val fragment = LvyueOrderFragment5()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // Optional filters are sent only when set: categoryId, keyword and userId when non-empty,
        // and status when non-zero.
        val json = org.json.JSONObject()
        if (categoryId.isNotEmpty()) {
            json.put("categoryId", categoryId)
        }
        json.put(
            "communityId", CommonlyUtils.getProjectIds(activity)
        )
        json.put(
            "currentServiceUid", CommonlyUtils.getUserInfo(activity).userId
        )
        if (keyword.isNotEmpty()) {
            json.put("keyword", keyword)
        }
        val requestPage = pageNum
        json.put("pageNum", requestPage)
        json.put("pageSize", pageSize.toInt())
        // inType and serviceCardId come from values on LvyueOrderActivity, so every tab sends the
        // same ones.
        json.put(
            "inType", LvyueOrderActivity.inType
        )
        json.put("serviceCardId", LvyueOrderActivity.serviceCardId)
        if (status != 0) {
            json.put("status", status.toInt())
        }
        if (userId.isNotEmpty()) {
            json.put("userId", userId)
        }

        dataProvider.zhengqiApi.tabulation(
            json.build()
        ).bindLife(provider).sub({
            if (requestPage != pageNum) return@sub
            lee("获取成功")
            // Every successful reply ends the refresh and clears any earlier no-more-data state
            // before the page result is applied.
            smartRefreshLayout.finishRefresh(true)
            smartRefreshLayout.setNoMoreData(false)
            val list = it.data?.data
            if (list?.isNotEmpty() == true) {
                // The SmartRefreshLayout arguments are a 100 ms delay, success, and "more data may
                // follow".
                smartRefreshLayout.finishLoadMore(100, true, false)
                val newData = list as ArrayList<ImplementtheconventionsData>
                if (newData.sizeNull() > 0) {
                    // Page 1 replaces the list, while later pages are appended to the rows already
                    // shown.
                    if (pageNum == 1) {
                        mAdapter.setNewData(newData)
                    } else {
                        mAdapter.addData(newData)
                    }
                } else {
                    if (pageNum == 1) {
                        mAdapter.setNewData(newData)
                    }
                }
            } else {
                // When the reply is empty, page 1 clears the list. For later pages, for example
                // pageNum 3, the rows from pages 1 and 2 stay and the footer switches to no more
                // data.
                smartRefreshLayout.finishLoadMore(100, true, true)
                if (pageNum == 1) {
                    mAdapter.setNewData(mutableListOf())
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }, {
            if (requestPage != pageNum) return@sub
            // On failure, both indicators are stopped. Only a page-1 request clears the list; a
            // failed load-more keeps the rows already shown.
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (pageNum == 1) {
                mAdapter.setNewData(mutableListOf())
            } else {
                pageNum--
            }
        })
    }
    fun generateqrcode() {
        // Asks the server for the QR code of workOrderId and shows it in a dialog when the reply
        // carries data.
        dataProvider.zhengqiApi.generateqrcode(workOrderId)
            .bindLife(provider).sub({
                it.data?.run {
                    showConfirmCodeDialog(this.qrCode)
                }

            })
    }
    /**
     * Posts a status change for workOrderId. The operator fields always come from the logged-in
     * user, and the other fields depend on operationType.
     */
    fun updateStatus(
        realUseCount: Int? = 0,
        recoveredCount: Int? = 0,
        serviceUid: String? = "",
        serviceUname: String? = "",
        serviceUphone: String? = "",
        isShowDialog: Boolean? = false,
        code: Int? = 0
    ) {
        val json = JSONObject()
        json.put("operationRemark", "")
        json.put("operationType", operationType)
        json.put("operationUid", CommonlyUtils.getUserInfo(activity).userId)
        json.put("operationUname", CommonlyUtils.getUserInfo(activity).name)
        json.put("operationUphone", CommonlyUtils.getUserInfo(activity).mobile)
        // Use and recovery counts are sent only for operation types 10 and 11.
        if (operationType == 10 || operationType == 11) {
            json.put("realUseCount", realUseCount)
            json.put("recoveredCount", recoveredCount)
        }
        // Service-person fields are sent only for operation types 1 and 3.
        if (operationType == 3||operationType==1) {
            json.put("serviceUid", serviceUid)
            json.put("serviceUname", serviceUname)
            json.put("serviceUphone", serviceUphone)
        }
        // The code is sent only when it is positive; a null or 0 code is left out. For example, an
        // input of "0000" parses to 0 and is not sent.
        if ((code ?: 0) >0) {
            json.put("code", code )
        }
        json.put("workOrderId", workOrderId)
        lee("调接口时工单ID=$workOrderId")
        dataProvider.zhengqiApi.conventionsUpdatestatus(json.build())
            .bindLife(provider).sub({
                // After a successful update, both filters are cleared and page 1 is reloaded. The
                // QR code is fetched afterwards only if isShowDialog was true.
                categoryId = ""
                keyword = ""
                refreshData()
                if (isShowDialog == true) {
                    generateqrcode()
                }
            }, dialog = dialog, activity = activity)
    }
    fun showInputConfirmCodeDialog(str: String) {
        val  dialog = Dialog(activity, R.style.my_dialog_style)
        val view = View.inflate(activity, R.layout.dialog_input_confirm_code, null)
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tv_code = view.findViewById<EditText>(R.id.tv_code)
        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            val code=tv_code.text.toString().trim()
            // The dialog accepts exactly four characters, then submits subscribeUseCount as
            // realUseCount, 0 as recoveredCount, and the parsed code.
            if (code.isNotEmpty()&&code.length==4){
                updateStatus(subscribeUseCount, 0, code = code.toInt())
                dialog.dismiss()
            }else{
                showToast("请输入确认码")
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        // The dialog's window is configured after setContentView: it is centred, animated and full
        // width with content height.
        dialog.window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.my_dialog_animation)
            //点击后的动画样式
            setLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )  //dialog的宽高
        }
        dialog.show()
    }


    fun showConfirmCodeDialog(str: String) {
        val  dialog = Dialog(activity, R.style.my_dialog_style)
        val view = View.inflate(activity, R.layout.dialog_confirm_code, null)
        val tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)
        // The image view id is taken from the com.housekeeper.community R class.
        val iv_code = view.findViewById<ImageView>(com.housekeeper.community.R.id.iv_code)
        // The qrCode string from generateqrcode is loaded into the image, and the error drawable
        // is shown if the load fails.
        Glide.with(activity).load(str).apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error)).into(iv_code)
        tv_confirm.setOnClickListener { dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.my_dialog_animation)
            //点击后的动画样式
            setLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )  //dialog的宽高
        }
        dialog.show()
    }

    /**
     * Handles the Apollo tag for an order status change by clearing both filters and reloading
     * page 1.
     */
    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        lee("LvyueOrderFragment5 履约工单状态改变，刷新一下")
        categoryId = ""
        keyword = ""
        refreshData()
    }
    /**
     * Treats the received string as the search keyword, clears the category, and reloads page 1.
     */
    @Receive("refresh_lvyue_order_5")
    fun refresh_lvyue_order_5(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        keyword = str
        categoryId = ""
        refreshData()
    }
    /**
     * Treats the received string as the category and clears the keyword. The same page-1 reset as
     * refreshData is done inline.
     */
    @Receive("fenlei_refresh_lvyue_order_5")
    fun fenlei_refresh_lvyue_order_5(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }
    /**
     * Every reload that must start from the first page goes through here, so the list is replaced
     * rather than appended.
     */
    fun refreshData() {
        pageNum = 1
        initData()
    }


    override fun initOnclick() {
        // Increments pageNum first, so initData requests the next page and appends it.
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }
}
