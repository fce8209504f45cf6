/*
 * Shows one status's paged list of orders and lets the user act on each order from buttons in its
 * row. initData builds a JSON query from the filter fields and the current page, plus values read
 * from LvyueOrderActivity and the stored user info, then sends it to tabulation; the result
 * replaces or extends the adapter depending on pageNum. A row-button click records workOrderId,
 * subscribeUseCount and operationType, then opens another screen, shows a code dialog or requests
 * a QR code. updateStatus posts the current operationType for the current workOrderId and reloads
 * from page one, as do the Apollo receivers after resetting filters, so both shared fields must be
 * set before it runs.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.LvyueOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsData
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.json.JSONObject

class LvyueOrderFragment3 : MyBaseFragment() {

    private var type = 0
    /**
     * List filter read from the arguments; 0 means no status is sent to the server.
     */
    private var status = 0
    /**
     * 1-based page index: page 1 replaces the adapter data, higher pages append to it; load-more
     * increments it and every refresh or filter change resets it to 1.
     */
    var pageNum = 1
    /**
     * Operation code posted by updateStatus and set by the row button clicked (10, 3, 11 or 15);
     * updateStatus also uses it to choose which optional fields to send.
     */
    var operationType = 1
    var pageSize = 20

    /**
     * Optional search filters, omitted from the query when empty; each receiver that sets one
     * clears the other, so at most one is active after an event.
     */
    var keyword = ""
    var categoryId = ""

    /**
     * Sent as an extra filter only when non-empty.
     */
    var userId = ""
    /**
     * Order that updateStatus and generateqrcode act on; overwritten by every row-button click and
     * by send_service_person_3.
     */
    var workOrderId = ""
    /**
     * Copied from the clicked row and later passed as realUseCount when a code is confirmed.
     */
    var subscribeUseCount = 0
    var bean: PersonInChargeList? = null
    var servicePersonBean: ServicePersonBean? = null

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    var mAdapter = LvyueOrderListAdapter()

    companion object {
        // The status travels through the arguments Bundle so initView can read it after the
        // fragment is recreated.
        fun newInstance(status: Int): LvyueOrderFragment3 {
            val fragment = LvyueOrderFragment3()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments this yields 0 (no filter); with arguments but no "status" key it
        // yields -1, which is non-zero and therefore sent.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==$status")
        setEmptyId(mAdapter, activity)
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                lee("点击了一项，进订单详情")
                // Whole-row clicks only open the details screen by the row's id; they do not
                // change workOrderId or operationType.
                LvyueOrderDetailsActivity.go(activity, mAdapter.data[i].id)
            }
        })

        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The row's values are saved before the branch so that a later dialog
                // confirmation, event or QR request still refers to this row.
                workOrderId = mAdapter.data[i].id;
                val goodsId = mAdapter.data[i].goodsInfo.id
                lee("点击时的工单 ID=${workOrderId}")
                mAdapter.data[i].serviceCardId
                subscribeUseCount = mAdapter.data[i].subscribeUseCount
                when (view.id) {
                    R.id.btn_service_finish -> { //服务结束（自行结束）
                        operationType = 10
                        ServiceFinishActivity.go(activity, workOrderId, operationType);
                    }
                    R.id.btn_zhuanpai -> {//转派
                        operationType = 3
                        lee("点转派的工单 ID=${workOrderId}")
                        // The reassignment itself is posted later by send_service_person_3, which
                        // relies on operationType still being 3, so another row click in between
                        // changes what is sent.
                        SelectServicePersonActivity.go(activity, 0, workOrderId, 1, goodsId, "转派", 1)
                    }
                    R.id.btn_update_queren_neirong -> {
                        operationType = 11
                        ServiceFinishActivity.go(activity, workOrderId, operationType);
                    }
                    R.id.btn_querenma -> {//填服务码
                        // Confirming the dialog calls updateStatus with the entered code under
                        // this operation type.
                        operationType = 15
                        showInputConfirmCodeDialog("")
                    }
                    R.id.btn_confirm_code -> {//生成二维码
                        generateqrcode()
                    }
                }
            }
        })
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    /**
     * Builds the list query from the current fields and loads one page; a new call uses whatever
     * pageNum the caller set beforehand.
     */
    override fun initData() {
        val submitJSONObject = JSONObject()
        // Local copies pin the filter values read when the request is built.
        val categoryId = categoryId
        if (categoryId.isNotEmpty()) {
            submitJSONObject.put(
                "categoryId",
                categoryId
            )
        }


        submitJSONObject.put("communityId", CommonlyUtils.getProjectIds(activity))
        val userInfo = CommonlyUtils.getUserInfo(activity)
        submitJSONObject.put("currentServiceUid", userInfo.userId)

        val keyword = keyword
        if (keyword.isNotEmpty()) {
            submitJSONObject.put("keyword", keyword)
        }
        val requestPage = pageNum
        submitJSONObject.put("pageNum", requestPage)
        submitJSONObject.put("pageSize", pageSize)
        submitJSONObject.put("inType", LvyueOrderActivity.inType)
        submitJSONObject.put("serviceCardId", LvyueOrderActivity.serviceCardId)

        if (status != 0) {
            submitJSONObject.put("status", status)
        }

        val userId = userId
        if (userId.isNotEmpty()) {
            submitJSONObject.put(
                "userId",
                userId
            )
        }

        // On a non-empty page the rows are shown and load-more stays enabled; on a null or empty
        // page, page 1 is cleared and later pages stop load-more.
        dataProvider.zhengqiApi.tabulation(build(submitJSONObject))
            .bindLife(provider).sub({
                if (requestPage != pageNum) return@sub
                lee("获取成功")
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.setNoMoreData(false);
                if (it.data?.data != null) {
                    if (it.data?.data?.size != 0) {
                        // Success with more data possible; a short final page, e.g. 5 rows with
                        // pageSize 20, still lands here, so load-more ends only after a later page
                        // comes back empty.
                        smartRefreshLayout.finishLoadMore(100, true, false);
                        it.data?.data?.let {
                            val list = it as ArrayList<ImplementtheconventionsData>
                            if (sizeNull(list) > 0) {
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
                        // Returns early so the empty-page handling below runs only for null or
                        // empty data.
                        return@sub
                    }
                }
                // Reached when data is null or has no rows.
                smartRefreshLayout.finishLoadMore(100, true, true);
                if (pageNum == 1) {
                    mAdapter.setNewData(ArrayList<ImplementtheconventionsData>()) //清空屏幕
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
                }
            }, {
                if (requestPage != pageNum) return@sub
                // On failure both indicators stop; page 1 is cleared while later pages keep the
                // rows already shown.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (pageNum == 1) {
                    mAdapter.setNewData(ArrayList<ImplementtheconventionsData>())
                } else {
                    pageNum--
                }
            })
    }

    /***
     * 生成服务码
     */
    fun generateqrcode() {
        // Asks for the service-code image of workOrderId and shows it; nothing is shown when the
        // response data is null.
        dataProvider.zhengqiApi.generateqrcode(workOrderId)
            .bindLife(provider).sub({
                val response = it.data
                response?.let {
                    showConfirmCodeDialog(it.qrCode)
                }
            })
    }

    /**
     * Posts a status change for workOrderId; operator details come from the stored user info and
     * the optional fields sent depend on operationType.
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
        val submitJSONObject = JSONObject()
        submitJSONObject.put("operationRemark", "")
        submitJSONObject.put("operationType", operationType)
        val userInfo = CommonlyUtils.getUserInfo(activity)
        submitJSONObject.put("operationUid", userInfo.userId)
        val userInfo1 = CommonlyUtils.getUserInfo(activity)
        submitJSONObject.put("operationUname", userInfo1.name)
        val userInfo2 = CommonlyUtils.getUserInfo(activity)
        submitJSONObject.put("operationUphone", userInfo2.mobile)
        // Usage counts are sent only for operation types 10 and 11.
        if (operationType == 10 || operationType == 11) {
            submitJSONObject.put("realUseCount", realUseCount)
            submitJSONObject.put("recoveredCount", recoveredCount)
        }

        // Person fields are sent only for types 1 and 3, which is what send_service_person_3
        // supplies.
        if (operationType == 1 || operationType == 3) {
            submitJSONObject.put("serviceUid", serviceUid)
            submitJSONObject.put("serviceUname", serviceUname)
            submitJSONObject.put("serviceUphone", serviceUphone)
        }

        // The code is sent only when positive: null and 0 are dropped, so an entry of "0042" sends
        // 42 but "0000" sends nothing.
        if ((code ?: 0) > 0) {
            submitJSONObject.put("code", code)
        }

        submitJSONObject.put("workOrderId", workOrderId)
        lee("调接口时工单 ID=${workOrderId}")
        dataProvider.zhengqiApi.conventionsUpdatestatus(build(submitJSONObject))
            .bindLife(provider).sub({
                // After success, filters are cleared and the list reloads from page 1; the QR
                // dialog follows only when isShowDialog is true.
                categoryId=""
                keyword=""
                refreshData()
                if (isShowDialog == true) {
                    generateqrcode()
                }
            }, dialog = dialog, activity = activity)
    }

    /**
     * 输入验证码
     */
    fun showInputConfirmCodeDialog(str: String) {
        // Modal dialog for entering a four-character code for the current workOrderId.
        val dialog = Dialog(activity, R.style.my_dialog_style)
        val view = View.inflate(activity, R.layout.dialog_input_confirm_code, null)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCode = view.findViewById<EditText>(R.id.tv_code)
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = tvCode.text.toString().trim()
                // Only an entry exactly four characters long after trimming is accepted; it is
                // converted to Int and the dialog closes, otherwise a prompt is shown and the
                // dialog stays open.
                if (code.isNotEmpty() && code.length == 4) {
                    updateStatus(realUseCount = subscribeUseCount, code = code.toInt());
                    dialog.dismiss()
                } else {
                    showToast("请输入确认码")
                }
            }
        })
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.my_dialog_animation) // 添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * 显示服务码
     */
    fun showConfirmCodeDialog(str: String) {
        // Shows the code image at str, loaded by Glide with an error drawable when loading fails;
        // the button only dismisses the dialog.
        val dialog = Dialog(activity, R.style.my_dialog_style)
        val view = View.inflate(activity, R.layout.dialog_confirm_code, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val ivCode = view.findViewById<ImageView>(com.housekeeper.community.R.id.iv_code)
        Glide.with(activity)
            .load(str)
            .apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error))
            .into(ivCode)
        tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.my_dialog_animation) // 添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * 选择服务人员接口回调，按实体类设置状态
     */
    @Receive("send_service_person_3")
    fun send_service_person_3(personInChargeList: PersonInChargeList) {
        // The event supplies its own workOrderId, so the update targets that order, while
        // operationType keeps the value from the last row click.
        bean = personInChargeList
        workOrderId = personInChargeList.workOrderId
        bean?.let {
            updateStatus(serviceUid = it.id, serviceUname = it.name, serviceUphone = it.loginAcct)
        }
    }

    /**
     * 订单状态有变化
     */
    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        // Any status change drops both filters and reloads from page 1.
        lee("LvyueOrderFragment3 履约工单状态改变，刷新一下")
        categoryId = ""
        keyword = ""
        refreshData()
    }

    /**
     * 按关键字刷新列表
     */
    @Receive("refresh_lvyue_order_3")
    fun refresh_lvyue_order_3(str: String) {
        lee("LvyueOrderFragment 收到str=$str")
        // Keyword search replaces the category filter and reloads from page 1.
        keyword = str
        categoryId=""
        refreshData()
    }

    /**
     * 按分类刷新列表
     */
    @Receive("fenlei_refresh_lvyue_order_3")
    fun fenlei_refresh_lvyue_order_3(str: String) {
        lee("LvyueOrderFragment 收到str=$str")
        // Category filter replaces the keyword; the reset to page 1 and reload match refreshData.
        categoryId = str
        keyword=""
        pageNum=1
        initData()
    }

    /**
     * Shared reset used by the receivers and after updates: back to page 1, then reload.
     */
    fun refreshData() {
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Requests the next page; the result is appended unless it comes back empty.
                pageNum = pageNum + 1
                initData()
            }
        })

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters kept.
                pageNum = 1
                initData()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }


}
