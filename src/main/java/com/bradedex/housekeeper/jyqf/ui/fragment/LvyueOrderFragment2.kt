/*
 * Shows a paged list of work orders fetched from the server and lets the user accept an order or
 * assign it to a service person. initData builds the request from the status argument and from the
 * keyword, category and user fields. It then either replaces the adapter's rows or appends to
 * them, depending on pageNum. Row buttons store the row's workOrderId and set operationType before
 * anything asynchronous runs, because updateStatus and generateqrcode read those fields later.
 * Apollo events either feed a chosen person into updateStatus or reset the filters and reload page
 * 1.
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
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.LvyueOrderListAdapter
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsData
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.bean.ServicePersonBean
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.SelectServicePersonActivity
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

class LvyueOrderFragment2 : MyBaseFragment() {

    /**
     * Comes from the fragment arguments; the value 0 means no status filter is added to the list
     * request.
     */
    private var status: Int = 0

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    private var type = 0

    /**
     * One-based page index: refresh resets it to 1 and load-more increments it, and initData uses
     * it to choose between replacing and appending rows.
     */
    var pageNum = 1
    /**
     * Must be set before updateStatus runs, since it decides which optional fields are sent: 2 on
     * the accept button, 1 on the assign button.
     */
    var operationType = 1
    var pageSize = 20
    /**
     * keyword, categoryId and userId are left out of the request while empty; the two Apollo
     * filter handlers keep keyword and categoryId from both being set.
     */
    var keyword = ""
    var categoryId = ""
    var userId = ""
    /**
     * Written by the row button handler and by send_service_person_2, and read by updateStatus and
     * generateqrcode.
     */
    var workOrderId = ""
    /**
     * Copied from the tapped row so that showInputConfirmCodeDialog can pass it as realUseCount.
     */
    var subscribeUseCount = 0

    var mAdapter = LvyueOrderListAdapter()


    companion object {
        // The status is kept in the arguments bundle, which Android restores when it recreates the
        // fragment.
        fun newInstance(status: Int): LvyueOrderFragment2 {
            val fragment = LvyueOrderFragment2()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initView(savedInstanceState: Bundle?) {

        // If the bundle has no "status" key this gives -1, which is non-zero and so is sent as a
        // filter; it gives 0 only when arguments is null.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==$status")

        // activity!! throws if the fragment is not attached, so initView must run while it is
        // attached.
        mAdapter.setEmptyId(activity!!)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了一项，进订单详情")
            LvyueOrderDetailsActivity.go(
                    activity!!,
                    mAdapter.data[position].id
            )
        }
        // Row values are stored in fields before branching on the button, so the later popup or
        // the event callback acts on this row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            workOrderId = mAdapter.data[position].id
            val goodsId = mAdapter.data[position].goodsInfo.id
            lee("点击时的工单 ID=${workOrderId}")
            val serviceCardId = mAdapter.data[position].serviceCardId
            subscribeUseCount = mAdapter.data[position].subscribeUseCount
            when (view.id) {
                R.id.btn_qiangdan -> {
                    // 确认要抢单？
                    operationType = 2
                    // updateStatus runs only from onConfirm; the cancel listener is null, so
                    // cancelling only closes the popup.
                    XPopup.Builder(activity)
                            .asConfirm("确认提示", "确认要抢单？", "取消", "确认",
                                    object : OnConfirmListener {
                                        override fun onConfirm() {
                                            updateStatus()
                                        }
                                    }, null, false)
                            .bindLayout(R.layout.dialog_cancle_order)
                            .show()
                }

                R.id.btn_paidan -> {
                    operationType = 1
                    lee("点派单的工单 ID=${workOrderId}")

                    // The chosen person does not come back here; it arrives as the
                    // send_service_person_2 event.
                    SelectServicePersonActivity.go(activity!!, 0, workOrderId, 2, goodsId, "派单", 1)
                }
            }
        }


        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    override fun initData() {

        // Filters are added only when set; for example, with status 0 and an empty keyword, only
        // the paging, community, user, inType and serviceCardId keys are sent.
        val jsonBuild = JSONObject()
        if (categoryId.isNotEmpty()) {
            jsonBuild.put("categoryId", categoryId)
        }
        jsonBuild.put("communityId", CommonlyUtils.getProjectIds(activity))
        val userInfo = CommonlyUtils.getUserInfo(activity)
        jsonBuild.put("currentServiceUid", userInfo.userId)
        if (keyword.isNotEmpty()) {
            jsonBuild.put("keyword", keyword)
        }
        val requestPage = pageNum
        jsonBuild.put("pageNum", requestPage)
        jsonBuild.put("pageSize", pageSize)
        // inType and serviceCardId are read from LvyueOrderActivity at request time, so they must
        // already hold the wanted values.
        jsonBuild.put("inType", LvyueOrderActivity.inType)
        jsonBuild.put("serviceCardId", LvyueOrderActivity.serviceCardId)
        if (status != 0) {
            jsonBuild.put("status", status)
        }
        if (userId.isNotEmpty()) {
            jsonBuild.put("userId", userId)
        }
        val flowable = dataProvider.zhengqiApi.tabulation(jsonBuild.build())
        flowable.bindLife(provider).sub({
            if (requestPage != pageNum) return@sub
            lee("获取成功")
            // Every success first ends the refresh animation and clears any earlier no-more-data
            // state.
            smartRefreshLayout.finishRefresh(true)
            smartRefreshLayout.setNoMoreData(false)
            // An empty page on pageNum 1 clears the list; on a later page it only marks no more
            // data. For example, an empty page 3 keeps the 40 rows already shown.
            if (it.data?.data == null || it.data?.data?.size == 0) {// 空数据的时候
                smartRefreshLayout.finishLoadMore(100, true, true)
                //当前页为1时清空列表
                if (pageNum == 1) {
                    val arrayList: ArrayList<ImplementtheconventionsData> = arrayListOf()
                    mAdapter.setNewData(arrayList)//清空数据
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }else{
                // Page 1 replaces the rows and later pages append. With pageSize 20, page 2 adds
                // up to 20 rows after the first 20.
                smartRefreshLayout.finishLoadMore(100, true, false)
                val data: List<ImplementtheconventionsData>? = it.data?.data
                data?.let {
                    val list = data as ArrayList<ImplementtheconventionsData>
                    val size = list.sizeNull()
                    if (size>0) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    }else{
                        if (pageNum == 1) {
                            mAdapter.setNewData(list)
                        }
                    }
                }
            }
        },{
            if (requestPage != pageNum) return@sub
            // On failure both indicators stop, and only page 1 clears the list; rows loaded by
            // earlier pages stay.
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            //当前页为1时清空列表
            if (pageNum == 1) {
                val arrayList: ArrayList<ImplementtheconventionsData> = arrayListOf()
                mAdapter.setNewData(arrayList)//清空数据
            } else {
                pageNum--
            }
        })
    }

    fun generateqrcode(){
        // The QR dialog opens only when the response carries data; no error callback is passed
        // here.
        val generateqrcode = dataProvider.zhengqiApi.generateqrcode(workOrderId)
        generateqrcode.bindLife(provider).sub({
            val generateqrcodeBean = it.data
            generateqrcodeBean?.let {
                showConfirmCodeDialog(it.qrCode)
            }
        })
    }

    /**
     * The request fields depend on operationType. Values 10 and 11 add the counts, and 1 and 3 add
     * the service person. For example, accepting with 2 sends only the operator fields and
     * workOrderId.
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

        if (operationType == 10 || operationType == 11) {
            json.put("realUseCount", realUseCount)
            json.put("recoveredCount", recoveredCount)
        }

        if (operationType == 1 || operationType == 3) {
            json.put("serviceUid", serviceUid)
            json.put("serviceUname", serviceUname)
            json.put("serviceUphone", serviceUphone)
        }

        // The code is added only when positive: input "0123" sends 123, while "0000" becomes 0 and
        // is omitted.
        if ((code ?: 0) > 0) {
            json.put("code", code)
        }
        json.put("workOrderId", workOrderId)
        lee("调接口时工单 ID=${workOrderId}")
        val convUpdatestatus = dataProvider.zhengqiApi.conventionsUpdatestatus(json.build())
        convUpdatestatus.bindLife(provider).sub({
            // A successful update clears both filters and reloads page 1; the QR step follows only
            // when isShowDialog is true.
            categoryId = ""
            keyword = ""
            refreshData()
            if (isShowDialog == true) {
                generateqrcode()
            }
        }, dialog = dialog,activity = activity)
    }

    //输入验证码弹窗
    fun showInputConfirmCodeDialog(str: String) {
        // Confirm needs exactly four characters after trimming, then calls updateStatus with the
        // current operationType and subscribeUseCount; the counts are sent only when operationType
        // is 10 or 11.
        val dialog = Dialog(activity, R.style.my_dialog_style)
        val inflate = View.inflate(activity, R.layout.dialog_input_confirm_code, null)
        val tv_cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        val tv_code = inflate.findViewById<EditText>(R.id.tv_code)

        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_confirm.setOnClickListener {
            val code = tv_code.text.toString().trim()
            if (code.isEmpty() || code.length != 4) {
                showToast("请输入确认码")
                return@setOnClickListener
            }
            updateStatus(
                realUseCount = subscribeUseCount,
                recoveredCount = 0,
                code = code.toInt()
            )
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(inflate)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置为居中
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation) // 添加动画
        // 宽度全屏，高度自适应
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    //验证码弹窗
    fun showConfirmCodeDialog(str: String) {
        // Shows the image at the given URL through Glide, with R.drawable.error shown if loading
        // fails.
        val dialog = Dialog(activity, R.style.my_dialog_style)
        val inflate = View.inflate(activity, R.layout.dialog_confirm_code, null)
        val tv_confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        // The image view id comes from the com.housekeeper.community R class, not the app's own.
        val iv_code = inflate.findViewById<ImageView>(com.housekeeper.community.R.id.iv_code)
        Glide.with(activity)
                .load(str)
                .apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error))
                .into(iv_code)

        tv_confirm.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(inflate)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置为居中
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation) // 添加动画
        // 宽度全屏，高度自适应
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    var servicePersonBean: ServicePersonBean? = null
    /**
     * Holds the last person received from send_service_person_2.
     */
    var bean: PersonInChargeList? = null

    @Receive("send_service_person_2")
    fun send_service_person_2(personInChargeList: PersonInChargeList) {
        bean = personInChargeList
        // The event's own workOrderId replaces the stored one. updateStatus then uses whatever
        // operationType is current, which is 1 after the assign button.
        workOrderId = personInChargeList.workOrderId
        bean?.let {
            updateStatus(
                serviceUid = bean!!.id,
                serviceUname = bean!!.name,
                serviceUphone = bean!!.loginAcct
            )
        }
    }

    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        // A status change announced elsewhere clears both filters and reloads page 1.
        lee("LvyueOrderFragment2 履约工单状态改变，刷新一下")
        categoryId = ""
        keyword = ""
        refreshData()
    }

    @Receive("refresh_lvyue_order_2")
    fun refresh_lvyue_order_2(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        // A keyword search clears the category, so only one of the two filters is ever active.
        keyword = str
        categoryId = ""
        refreshData()
    }

    @Receive("fenlei_refresh_lvyue_order_2")
    fun fenlei_refresh_lvyue_order_2(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        // A category choice clears the keyword and reloads from page 1, the same way refreshData
        // does.
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }

    fun refreshData() {
        // Every full reload goes through page 1, so initData replaces the rows instead of
        // appending.
        pageNum = 1
        initData()
    }

    override fun initOnclick() {
        smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so initData sees the next page number and
            // appends.
            pageNum++
            initData()
        }

        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            initData()
        }
    }


}
