/*
 * Shows a paged list of reservation orders for the status passed in through the arguments. It
 * loads each page from getReservationOrderList into ReservationOrderListAdapter as the
 * SmartRefreshLayout asks for a refresh or more rows. The @Receive handlers reset the keyword or
 * category filter and reload from page one. A row tap opens the details screen, while the row's
 * action button records item and orderId and opens a bottom dialog that launches the contract or
 * order screens. A received follow-up person triggers updateStatus, which posts an assignment for
 * the recorded orderId and reloads, but only for a dispatch (distributionType 3). The request
 * builders read pageNum, keyword, categoryId, item and orderId, so these must be set before
 * initData or updateStatus runs.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ReservationOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.HetongChengjiaoActivity
import com.bradedex.housekeeper.jyqf.ui.activity.InitiateOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderDetailsActivity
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject

class ReservationOrderFragment3 : MyBaseFragment() {

    /**
     * This is the row whose child button was clicked last; the listener sets it before the dialog
     * opens, and the dialog's handlers read it.
     */
    var item: ReservationOrderList? = null

    companion object {
        /**
         * The status is stored in the arguments so that initView can read it back when the
         * fragment is created.
         */
        fun newInstance(status: Int): ReservationOrderFragment3 {
            val args = Bundle()
            args.putInt("status", status)
            val fragment = ReservationOrderFragment3()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A value of 0 sends no orderStatus filter, so every status is listed.
     */
    private var status: Int = 0

    private var type: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    var mAdapter: ReservationOrderListAdapter = ReservationOrderListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // With arguments present but no "status" key the value is -1, which is nonzero and so is
        // sent as orderStatus; with no arguments it is 0 and no filter is sent.
        status = if (arguments != null) {
            arguments.getInt("status", -1)
        } else {
            0
        }
        lee("status==$status")
        mAdapter?.run {
            setEmptyId(activity as Context)
            setOnItemClickListener { adapter, view, position ->
                lee("点击了一项，进订单详情")
                // The position indexes the adapter's current data, so this opens the subscribeId
                // of the tapped row.
                ReservationOrderDetailsActivity.go(activity as Activity, mAdapter!!.data[position].subscribeInfoVo.subscribeId)
            }
            setOnItemChildClickListener { adapter, view, position ->
                item = mAdapter!!.data[position]
                orderId = mAdapter!!.data[position].subscribeInfoVo.subscribeId
                when (view.id) {
                    R.id.btnChengjiao -> showSelectTypeDialog()
                    R.id.btnLianxiKehu -> {
                        // A missing phone number falls back to an empty string rather than null.
                        toPhone(context as Context, item?.subscribeInfoVo?.orderUserPhone ?: "")
                    }
                }

            }
        }
        recycler_view?.run {
            var lm2 = LinearLayoutManager(mContext)
            layoutManager = lm2
            adapter = mAdapter
        }


    }

    /**
     * The request is built from the current fields, and pageNum later decides whether the result
     * replaces the list or is appended to it.
     */
    override fun initData() {
        var jsonObject = JSONObject()
        jsonObject.put("projectId", CommonlyUtils.getProjectIds(activity as Context))
        jsonObject.put("currentServiceUid", CommonlyUtils.getUserInfo(activity as Context).userId)
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)
        // The optional filters are added only when non-empty, and status only when nonzero.
        if (categoryId.isNotEmpty()) {
            jsonObject.put("categoryId", categoryId)
        }
        if (status != 0) jsonObject.put("orderStatus", status)
        if (keyword.isNotEmpty()) jsonObject.put("condition", keyword)
        val requestPage = pageNum
        dataProvider.zhengqi2Api.getReservationOrderList(build(jsonObject)).bindLife(provider).sub({
            if (requestPage != pageNum) return@sub
            lee("获取成功")
            smartRefreshLayout?.finishRefresh(true)
            // A successful response clears any earlier no-more-data state, so pulling up works
            // again after a refresh.
            smartRefreshLayout?.setNoMoreData(false) //恢复上拉状态

            // A null or empty page ends loading with the no-more-data flag; on page 1 the list is
            // replaced by an empty one so the adapter's empty view shows.
            if (it.data?.data == null || (it.data?.data != null && it.data?.data!!.size == 0)) {
                smartRefreshLayout?.finishLoadMore(100, true, true)
                if (pageNum == 1) {//数据空
                    var list = ArrayList<ReservationOrderList>()
                    mAdapter?.setNewData(list)
                } else {//数据为空
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                return@sub
            }

            smartRefreshLayout?.finishLoadMore(100, true, false)

            // The cast requires the response list to be an ArrayList.
            var list: ArrayList<ReservationOrderList> = it.data!!.data as ArrayList<ReservationOrderList>

            when (list.sizeNull() > 0) {
                true -> {
                    // Page 1 replaces the rows and later pages append; with pageSize 20, pageNum 3
                    // adds rows 41 to 60.
                    if (pageNum == 1) {
                        mAdapter?.setNewData(list)
                    } else {
                        mAdapter?.addData(list)
                    }
                }
                false -> {//没有结果，相当于加载更多
                    if (pageNum == 1) {//刷新请求下来是0条的话，也要默认显示结果为空
                        mAdapter?.setNewData(list)
                    }
                }
            }
        }, {
            if (requestPage != pageNum) return@sub
            // On failure both animations stop; on page 1 the list is emptied, and on later pages
            // the rows already shown stay.
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()

            if (pageNum == 1) {//数据空，显示占位图
                var list = ArrayList<ReservationOrderList>()
                mAdapter?.setNewData(list)
            } else {
                pageNum--
            }
        })
    }

    override fun initOnclick() {
        smartRefreshLayout?.run {
            setOnLoadMoreListener {
                // pageNum is incremented before initData so that the request asks for the next
                // page.
                pageNum++
                initData()
            }
            setOnRefreshListener {
                // A refresh resets pageNum to 1 so that the response replaces the list.
                pageNum = 1
                initData()
            }
        }
    }

    /**
     * Pages are numbered from 1, the value both refreshData and the refresh listener reset to.
     */
    var pageNum = 1

    /**
     * Chooses the service user in updateStatus and the toast shown on success.
     */
    var distributionType = 1

    var pageSize = 20

    var keyword = ""
    var categoryId = ""
    var userId = ""

    var servicePersonBean: ServicePersonBean? = null

    var subscribeUseCount: Int = 0

    var orderId = ""

    @Receive("refresh_reservation_order_3")
    fun refresh_reservation_order_3(str: String) {
        lee("ReservationOrderFragment3 收到str=$str")
        // A new search keyword clears the category, so the two filters never combine.
        this.keyword = str
        this.categoryId = ""
        refreshData()
    }

    @Receive("fenlei_refresh_reservation_order_3")
    fun fenlei_refresh_reservation_order_3(str: String) {
        lee("子页面收到 状态改变，刷新数据 收到str=$str")
        // A category change clears the keyword and reloads from page 1, the same steps refreshData
        // performs.
        this.categoryId = str
        this.keyword = ""
        pageNum = 1
        initData()
    }

    @Receive("reservationOrderCompleteSuccess_3")
    fun reservationOrderCompleteSuccess_3() {
        lee("reservationOrderCompleteSuccess_3 工单状态改变，刷新一下")
        // After an order is completed both filters are cleared, so the reload shows the unfiltered
        // list.
        this.categoryId = ""
        this.keyword = ""
        refreshData()
    }

    fun refreshData() {
        pageNum = 1
        initData()
    }

    /**
     * 跟进人
     */
    var bean: PersonInChargeList? = null

    @Receive("send_genjin_person_4")
    fun send_genjin_person_4(personInChargeList: PersonInChargeList) {
        // ReservationOrderFragment1 hears the same tag and this tab opens no picker, so only a
        // dispatch (type 3, the one updateStatus gives the person to) starts the update; otherwise
        // the person was picked for another tab's order and the last child click's order stays.
        this.bean = personInChargeList//跟进人
        if (this.bean != null && distributionType == 3) {
            updateStatus()
        }
    }

    /**
     * 更新工单状态
     */
    fun updateStatus() {
        var jsonObject = JSONObject()
        jsonObject.put("orderId", orderId)
        jsonObject.put("distributionType", distributionType)
        val orderOperator = JSONObject()
        // The operator fields always describe the logged-in user, whatever the distributionType.
        orderOperator.put("operatorId", CommonlyUtils.getUserInfo(activity as Context).userId)//操作人id
        orderOperator.put("operatorMobile", CommonlyUtils.getUserInfo(activity as Context).mobile)//操作人登录账号
        orderOperator.put("operatorName", CommonlyUtils.getUserInfo(activity as Context).name)//操作人名称
        jsonObject.put("orderOperator", orderOperator)
        // When distributionType is 3 the service user comes from the received bean; otherwise it
        // is the logged-in user, so with type 1 the operator and the service user are the same
        // person.
        when (distributionType) {
            3 -> {
                jsonObject.put("serviceUserId", bean?.id)//服务人员ID
                jsonObject.put("serviceUserMobile", bean?.loginAcct)
                jsonObject.put("serviceUserName", bean?.name)
            }
            else -> {
                jsonObject.put("serviceUserId", CommonlyUtils.getUserInfo(activity as Context).userId)//服务人员ID
                jsonObject.put("serviceUserMobile", CommonlyUtils.getUserInfo(activity as Context).mobile)
                jsonObject.put("serviceUserName", CommonlyUtils.getUserInfo(activity as Context).name)
            }
        }

        lee("调接口参数=$jsonObject")

        // On success a toast picked by distributionType is shown and the list reloads from page 1;
        // types other than 1, 2 and 3 show no toast.
        dataProvider.zhengqi2Api.reservationOrderSend(build(jsonObject)).bindLife(provider).sub({

            when (distributionType) {
                1 -> showToast("接单成功")
                2 -> showToast("转派成功")
                3 -> showToast("派单成功")
            }
            refreshData()
        }, {
            showToast("失败")
        }, dialog, null, activity as Activity)
    }

    /**
     * 展示选择成交方式
     */
    fun showSelectTypeDialog() {
        // Builds the bottom-sheet dialog for choosing between contract completion and order
        // completion for item.
        val selectDialog = Dialog(context, R.style.my_dialog_style)

        val inflate = View.inflate(context, R.layout.dialog_select_chengjiao_fangshi, null)
        val tvCancel = inflate.findViewById<TextView>(R.id.tvCancel)
        val tvHetongChengjiao = inflate.findViewById<TextView>(R.id.tvHetongChengjiao)
        val llDingdanChengjiao = inflate.findViewById<LinearLayout>(R.id.llDingdanChengjiao)

        tvCancel.setOnClickListener { selectDialog.dismiss() }

        tvHetongChengjiao.setOnClickListener {
            // Both options skip navigation when item is null but still dismiss the dialog.
            if (item != null) {
                HetongChengjiaoActivity.go(activity as Activity, item!!.subscribeInfoVo.subscribeId, item!!.subscribeInfoVo.orderUserName, item!!.subscribeInfoVo.goodsName, item!!.orderAddress)
            }
            selectDialog.dismiss()
        }

        llDingdanChengjiao.setOnClickListener {
            if (item != null) InitiateOrderActivity.go(activity as Activity, item!!.subscribeInfoVo.subscribeId, item!!.subscribeInfoVo.goodsUrl, item!!.subscribeInfoVo.goodsName, item!!.subscribeInfoVo.unitName, item!!.subscribeInfoVo.goodsId, item!!.orderAddress)
            selectDialog.dismiss()
        }

        selectDialog.setCanceledOnTouchOutside(true)
        selectDialog.setCancelable(true)

        // This changes the dialog's window background, not the host activity's.
        selectDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        selectDialog.setContentView(inflate)
        val window = selectDialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.my_dialog_animation)
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
        // width at the bottom and is as tall as its content.
        window.setLayout(-1, -2)
        selectDialog.show()
    }
}
