/*
 * Shows a paged list of service work orders for the current user and lets staff act on each order.
 * initView wires row and button clicks. Each button click stores the order id in workOrderId and
 * an action code in operationType, then opens another screen, asks for confirmation or shows a
 * code dialog. updateStatus reads those two shared fields to post the status change, then reloads
 * from page one. initData builds the query from the filter fields and pageNum, and the
 * pull-to-refresh, load-more and @Receive handlers change those fields before calling it.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.LvyueOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsData
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.EvaluationDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.SelectServicePersonActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ServiceFinishActivity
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
import www.jinke.com.library.db.UserInfo

class LvyueOrderFragment1 : MyBaseFragment() {

    var servicePersonBean: ServicePersonBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    companion object {
        /**
         * The status goes into the arguments bundle so initView can read it back, including after
         * the system recreates the fragment.
         */
        fun newInstance(status: Int): LvyueOrderFragment1 {
            val fragment = LvyueOrderFragment1()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.smart_refresh_layout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * One-based page index sent to the server. Load-more increments it, while refresh, search,
     * category change and a successful status update set it back to 1; initData replaces the list
     * only when it is 1.
     */
    var pageNum = 1
    /**
     * Set by the tapped action button and read later by updateStatus: 1 dispatch, 2 grab, 3
     * transfer, 10 and 11 hand off to ServiceFinishActivity, 15 submits a confirmation code.
     */
    var operationType = 1//工单操作类型

    var pageSize = 20
    var keyword = ""  //搜索框关键字
    private var status: Int = 0
    var categoryId = ""  //类型ID

    /**
     * Copied from the tapped order and sent as realUseCount when a confirmation code is submitted.
     */
    var subscribeUseCount = 0   //购买单位数

    var userId = ""  // 客户ID 可以指定查某个客户的
    /**
     * Also overwritten by the send_service_person_1 event before the update is posted.
     */
    var workOrderId = ""  //  这边点击一个工单，相应的工单号码 需要暂存在这里。

    var mAdapter = LvyueOrderListAdapter()
    private var type = 0

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments status becomes 0, so initData sends no status filter. If arguments
        // exist without the key, -1 is kept and sent as a filter.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==" + status)
        mAdapter.setEmptyId(activity)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            lee("点击了一项，进订单详情")
            // A row tap only opens that order's details and leaves workOrderId and operationType
            // untouched.
            LvyueOrderDetailsActivity.go(activity, mAdapter.data[i].id)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val datum: ImplementtheconventionsData = mAdapter.data[i]
            // Every child click first records the order id and its subscribe count, because later
            // callbacks (confirm popup, code dialog, person-picker event) act on these fields
            // rather than on the row.
            workOrderId = mAdapter.data[i].id // 获取到工单ID
            val goodsId: String = mAdapter.data[i].goodsInfo.id
            lee("点击时的工单 ID=" + workOrderId)
            mAdapter.data[i].serviceCardId
            subscribeUseCount = mAdapter.data[i].subscribeUseCount

            when (view.id) {
                R.id.btn_paidan -> {
                    // 派单
                    operationType = 1
                    lee("点派单的工单 ID=" + workOrderId)
                    // The person is picked in another screen. The result returns through
                    // send_service_person_1, which calls updateStatus while operationType is still
                    // 1, so the service person fields are included.
                    SelectServicePersonActivity.go(
                            activity,
                            0,
                            workOrderId,
                            1,
                            goodsId,
                            "派单",
                            1
                    )
                }
                R.id.btn_qiangdan -> {
                    // 抢单
                    operationType = 2
                    // Grab needs no extra input: after confirmation updateStatus runs with its
                    // defaults, sending only operator fields, workOrderId and operationType 2.
                    XPopup.Builder(activity)
                            .asConfirm("确认提示", "确认要抢单？", "取消", "确认",
                                    object : OnConfirmListener {
                                        override fun onConfirm() {
                                            updateStatus()
                                        }
                                    },
                                    null, false)
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                }
                R.id.btn_querenma -> {
                    // 输入确认码
                    operationType = 15
                    // Opens the code entry dialog, whose confirm button posts the code with
                    // operationType 15.
                    showInputConfirmCodeDialog("")
                }
                R.id.btn_zhuanpai -> {
                    //转派
                    operationType = 3
                    lee("点转派的工单 ID=" + workOrderId)
                    // Transfer uses the same picker and event path as dispatch; only operationType
                    // 3 and the title differ.
                    SelectServicePersonActivity.go(
                            activity,
                            0,
                            workOrderId,
                            1,
                            goodsId,
                            "转派",
                            1
                    )
                }
                R.id.btn_service_finish -> {
                    operationType = 10
                    // Codes 10 and 11 are not posted here; the order id and code go to
                    // ServiceFinishActivity instead.
                    ServiceFinishActivity.go(activity, workOrderId, operationType)
                }
                R.id.btn_update_queren_neirong -> {
                    operationType = 11
                    ServiceFinishActivity.go(activity, workOrderId, operationType)
                }
                R.id.btnPingjiaXiangqing -> {
                    //评价详情
                    var s = ""
                    // Type 2 orders show a fixed label instead of a quantity. Otherwise the count
                    // is joined to the unit name, so a real use count of 3 with unit "kg" gives
                    // "3kg".
                    if (datum.type == 2) {
                        s = "清算空桶押金"
                    } else {
                        s = datum.realUseCount.toString() + datum.goodsInfo.unitName
                    }
                    EvaluationDetailsActivity.go(activity,
                            datum.evaluateRecord.id,
                            1,
                            datum.goodsInfo.goodsImageUrl,
                            datum.goodsInfo.goodsName,
                            s,
                            datum.currentServiceUname
                    )
                }
                R.id.btn_confirm_code -> {
                    // 显示确认码
                    dataProvider.zhengqiApi.generateqrcode(workOrderId)
                            .bindLife(provider)
                            .sub(
                                    {
                                        it.data?.let {
                                            showConfirmCodeDialog(it.qrCode)
                                        }
                                    }
                            )
                }
                else -> {
                }
            }
        }

        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Optional filters are added only when non-empty, so the server gets no key at all rather
        // than an empty string.
        val params = JSONObject()
        if (categoryId.isNullOrEmpty()) {

        } else {
            params.put("categoryId", categoryId) //按类型查询
        }
        params.put("communityId", CommonlyUtils.getProjectIds(activity))
        val info: UserInfo = CommonlyUtils.getUserInfo(activity)
        params.put("currentServiceUid", info.userId)
        if (keyword.isNullOrEmpty()) {

        } else {
            params.put("keyword", keyword)
        }
        val requestPage = pageNum
        params.put("pageNum", requestPage)
        params.put("pageSize", pageSize)
        // serviceCardId and inType are read from LvyueOrderActivity at request time, so each
        // request uses whatever values it holds then.
        params.put("serviceCardId", LvyueOrderActivity.serviceCardId)
        params.put("inType", LvyueOrderActivity.inType)
        // A status of 0 means no status filter.
        if (status != 0) {
            params.put("status", status)
        }
        if (userId.isNullOrEmpty()) {

        } else {
            params.put("userId", userId)
        }
        dataProvider.zhengqiApi.tabulation(params.build())
                .bindLife(provider)
                .sub(
                        {
                            if (requestPage != pageNum) return@sub
                            lee("获取成功")
                            // Every successful reply ends the refresh spinner and clears the
                            // no-more-data flag before the page is examined, so after a refresh,
                            // load-more is enabled again.
                            smartRefreshLayout.finishRefresh(true)
                            smartRefreshLayout.setNoMoreData(false)
                            if (it.data != null && it.data?.data != null) {
                                val data = it.data?.data
                                if (data != null && data.size == 0) {
                                    // For an empty page, loading ends after 100 ms, marked
                                    // successful with no more data. Page 1 shows the adapter's
                                    // empty view through an empty list, and later pages keep the
                                    // rows already shown.
                                    smartRefreshLayout.finishLoadMore(100, true, true)
                                    //初始数据空显示
                                    if (pageNum == 1) {
                                        var datas: MutableList<ImplementtheconventionsData>
                                                = ArrayList()
                                        mAdapter.setNewData(datas)
                                    } else {
                                        //没有更多数据了
                                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                    }
                                    return@sub
                                }
                                // For a non-empty page, loading ends with more data still allowed.
                                // Page 1 replaces the rows and later pages append them; with
                                // pageSize 20, page 2 adds its 20 rows after the first 20.
                                smartRefreshLayout.finishLoadMore(100, true, false)
                                it.data?.data?.let {
                                    val list = it as ArrayList<ImplementtheconventionsData>
                                    if (list.sizeNull() > 0) {
                                        if (pageNum == 1) {
                                            mAdapter.setNewData(list)
                                        } else {
                                            mAdapter.addData(list)
                                        }
                                    } else {
                                        if (pageNum == 1) {
                                            mAdapter.setNewData(list)
                                        }
                                    }
                                }
                            } else {
                                // A reply without data is handled like an empty page.
                                smartRefreshLayout.finishLoadMore(100, true, true)
                                //初始数据空显示
                                if (pageNum == 1) {
                                    var datas: MutableList<ImplementtheconventionsData> =
                                            ArrayList()
                                    mAdapter.setNewData(datas)
                                } else {
                                    //没有更多数据了
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }

                        },
                        {
                            if (requestPage != pageNum) return@sub
                            // On failure both spinners stop and only page 1 is cleared; later
                            // pages keep their current rows.
                            smartRefreshLayout.finishRefresh()
                            smartRefreshLayout.finishLoadMore()
                            //初始数据空显示
                            if (pageNum == 1) {
                                var datas: MutableList<ImplementtheconventionsData> =
                                        ArrayList()
                                mAdapter.setNewData(datas)
                            } else {
                                pageNum--
                            }
                        }
                )
    }

    fun generateqrcode() {
        // Same request as the btnMoneyBack2 branch. updateStatus calls it after a successful
        // update when isShowDialog is true.
        dataProvider.zhengqiApi.generateqrcode(workOrderId)
                .bindLife(provider)
                .sub(
                        {
                            it.data?.let {
                                showConfirmCodeDialog(it.qrCode)
                            }
                        }
                )
    }
/******************************************接口调用相关操作** Start**********************************************/

    @SuppressLint("CheckResult")
    fun updateStatus(
            realUseCount: Int? = 0, recoveredCount: Int? = 0, serviceUid: String? = "",
            serviceUname: String? = "", serviceUphone: String? = "", isShowDialog: Boolean? = false,
            code: Int? = 0
    ) {
        // Every call sends the operator identity from the stored user info. The counts go only
        // with types 10 and 11 and the service person only with 1 and 3, so callers pass just the
        // arguments their type needs.
        val params = JSONObject()
        params.put("operationRemark", "")
        params.put("operationType", operationType)
        params.put("operationUid", CommonlyUtils.getUserInfo(activity).userId)
        params.put("operationUname", CommonlyUtils.getUserInfo(activity).name)
        params.put("operationUphone", CommonlyUtils.getUserInfo(activity).mobile)
        if (operationType == 10 || operationType == 11) {
            params.put("realUseCount", realUseCount)
            params.put("recoveredCount", recoveredCount)
        }
        if (operationType == 1 || operationType == 3) {
            params.put("serviceUid", serviceUid)
            params.put("serviceUname", serviceUname)
            params.put("serviceUphone", serviceUphone)
        }
        // The code is sent only when it is above zero; null or 0 leaves it out, so an entry of
        // "0000" posts no code.
        if ((code ?: 0) > 0) {
            params.put("code", code)
        }
        // 这里的ID 为工单ID
        params.put("workOrderId", workOrderId)
        lee("调接口时工单 ID=" + workOrderId)
        dataProvider.zhengqiApi.conventionsUpdatestatus(params.build())
                .bindLife(provider)     //生命周期管理器
                .sub(
                        {
                            // On success both filters are cleared and the list reloads from page
                            // 1, so the changed order is shown in the unfiltered list.
                            categoryId = ""
                            keyword = ""
                            refreshData()
                            if (isShowDialog == true) {
                                generateqrcode()
                            }
                        },
                        dialog = dialog,
                        activity = activity
                )

    }
/******************************************接口调用相关操作** End**********************************************/

    // 输入确认码
    fun showInputConfirmCodeDialog(str: String) {
        // A new dialog is built on every call; nothing keeps a reference after it is dismissed.
        val mCameraDialog = Dialog(activity, R.style.my_dialog_style)
        val root =
                View.inflate(activity, R.layout.dialog_input_confirm_code, null)
        val tv_cancel: TextView = root.findViewById(R.id.tv_cancel)
        val tv_confirm: TextView = root.findViewById(R.id.tv_confirm)
        val tv_code: EditText = root.findViewById(R.id.tv_code)

        tv_cancel.setOnClickListener { mCameraDialog.dismiss() }
        tv_confirm.setOnClickListener {
            val code: String = tv_code.getText().toString()
            // Exactly four characters are accepted after trimming. Anything else shows a toast and
            // leaves the dialog open.
            if (code.trim().isEmpty() || code.trim().length != 4) {
                showToast("请输入确认码")
            } else {
                // realUseCount is the tapped order's subscribe count and recoveredCount is 0.
                // operationType here is still 15 from the button that opened this dialog.
                updateStatus(realUseCount = subscribeUseCount, recoveredCount = 0, code = code.trim().toInt())
                mCameraDialog.dismiss()
            }
        }
        mCameraDialog.setCanceledOnTouchOutside(true)
        mCameraDialog.setCancelable(true)
        val window = mCameraDialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
// 把该控件设置到dialog中
        mCameraDialog.setContentView(root)
// 得到window窗体
        val window2 = mCameraDialog.window
        // 把dialog显示到指定的位置设置动画载入
        window2!!.setGravity(Gravity.CENTER)
        window2.setWindowAnimations(R.style.my_dialog_animation)
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mCameraDialog.show()
    }

    //显示确认码
    fun showConfirmCodeDialog(str: String) {
        val mCameraDialog = Dialog(activity, R.style.my_dialog_style)
        val root =
                View.inflate(activity, R.layout.dialog_confirm_code, null)
        val tv_confirm: TextView = root.findViewById(R.id.tv_confirm)
        val iv_code: ImageView = root.findViewById(com.housekeeper.community.R.id.iv_code)
        // Glide loads str as the image source, showing the error drawable when loading fails.
        Glide.with(activity)
                .load(str)
                .apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error))
                .into(iv_code)
        // Confirming only closes the dialog; no request is made.
        tv_confirm.setOnClickListener { mCameraDialog.dismiss() }
        mCameraDialog.setCanceledOnTouchOutside(true)
        mCameraDialog.setCancelable(true)
        val window = mCameraDialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
// 把该控件设置到dialog中
        mCameraDialog.setContentView(root)
// 得到window窗体
        val window2 = mCameraDialog.window
        // 把dialog显示到指定的位置设置动画载入
        window2!!.setGravity(Gravity.CENTER)
        window2.setWindowAnimations(R.style.my_dialog_animation)
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mCameraDialog.show()
    }

    /*********
    派单的结果
    传入[PersonInChargeList]对象  选派服务人员的结果
     */
    var bean: PersonInChargeList? = null

    /**
     * Apollo delivers the picker result here. workOrderId is taken from the event so the update
     * targets the order the picker was opened for, while operationType keeps the value the last
     * tapped button set.
     */
    @Receive("send_service_person_1")
    fun send_service_person_1(personInChargeList: PersonInChargeList) {
        bean = personInChargeList
        // 这里的ID 为工单ID
        workOrderId = personInChargeList.workOrderId;
        if (bean != null) {
            updateStatus(
                    serviceUid = bean!!.id,
                    serviceUname = bean!!.name,
                    serviceUphone = bean!!.loginAcct
            )
        }
    }

    /*********
    状态改变的结果
     */
    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        lee("LvyueOrderFragment1 履约工单状态改变，刷新一下")
        // Clears both filters and reloads page 1 when another screen reports an order status
        // change.
        categoryId = ""
        keyword = ""
        refreshData()
    }

    /*********
    搜索查询
     */
    @Receive("refresh_lvyue_order_1")
    fun refresh_lvyue_order_1(str: String) {
        lee("LvyueOrderFragment 收到str=$str")
        // Search replaces the keyword and clears the category, so only one of the two filters
        // applies at a time.
        keyword = str
        categoryId = ""
        refreshData()
    }

    /***************** 分类 **********/
    @Receive("fenlei_refresh_lvyue_order_1")
    fun fenlei_refresh_lvyue_order_1(str: String) {
        lee("LvyueOrderFragment 收到str=$str")
        // Category selection sets the category and clears the keyword, then reloads from page 1
        // the same way refreshData does.
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }

    /**
     * Keeps the current keyword and category and restarts from page 1.
     */
    fun refreshData() {
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // The page number is advanced before the request, so initData asks for the next page
            // and appends it.
            pageNum++
            initData()
        }
        // Pull-to-refresh keeps the current keyword and category and reloads page 1.
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }
}
