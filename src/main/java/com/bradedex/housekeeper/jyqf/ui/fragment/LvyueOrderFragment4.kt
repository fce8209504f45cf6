/*
 * Shows one paged list of work orders, loaded from the zhengqiApi tabulation call and narrowed by
 * an optional category, keyword, user and the status given to newInstance. Pull-to-refresh and
 * load-more change pageNum and call initData. Page 1 replaces the adapter contents and later pages
 * append to them. A child click stores the chosen order's id and subscribeUseCount, and
 * updateStatus, generateqrcode and the confirm-code dialog later read them, so that click must
 * come first. Apollo events reset the filters and reload from page 1.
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
import com.bradedex.housekeeper.jyqf.ui.activity.EvaluationDetailsActivity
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

class LvyueOrderFragment4 : MyBaseFragment() {
    /**
     * Id of the order whose child view was last clicked. It stays empty until then, and
     * updateStatus and generateqrcode send whatever it holds.
     */
    var workOrderId = ""
    /**
     * Copied from the clicked item and later sent as realUseCount when the confirm code is
     * submitted.
     */
    var subscribeUseCount = 0

    /**
     * Page numbers start at 1. Refresh paths reset it to 1 and load-more raises it before
     * requesting. Page 1 replaces the list and any other page appends.
     */
    var pageNum = 1
    /**
     * Only a non-zero value is sent as a filter.
     */
    private var status: Int = 0
    private var type = 0

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    var servicePersonBean: ServicePersonBean? = null

    /**
     * Chooses which extra fields updateStatus sends: 10 or 11 add the counts, and 1 or 3 add the
     * service person.
     */
    var operationType = 1

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView
    var pageSize = 20
    var mAdapter: LvyueOrderListAdapter = LvyueOrderListAdapter()

    var bean: PersonInChargeList? = null
    var keyword = ""
    var categoryId = ""
    var userId = ""

    override fun initOnclick() {
        // pageNum is raised before the request, so initData asks for the next page.
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // With no arguments at all this becomes 0, which means unfiltered. A bundle without the
        // key gives -1, and initData does send -1.
        status = arguments?.getInt("status", -1) ?: 0
        lee("status==$status")

        mAdapter.setEmptyId(activity)

        mAdapter.setOnItemClickListener { _, _, position ->
            lee("点击了一项，进订单详情")
            // Opens the detail screen with the tapped item's id.
            LvyueOrderDetailsActivity.go(activity, mAdapter.data[position].id)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            val data = mAdapter.data[position] as ImplementtheconventionsData
            // Kept in fields so that later dialog and status calls act on this order.
            workOrderId = mAdapter.data[position].id
            lee("点击时的工单 ID=$workOrderId")

            val id = mAdapter.data[position].serviceCardId
            subscribeUseCount = mAdapter.data[position].subscribeUseCount

            if (view.id == R.id.btnPingjiaXiangqing) {
                // Type 2 shows a fixed label. Any other type joins count and unit, so a
                // realUseCount of 3 with unitName "L" gives "3L".
                val realUseCount = if (data.type == 2) {
                    "清算空桶押金"
                } else {
                    "${data.realUseCount}${data.goodsInfo.unitName}"
                }
                EvaluationDetailsActivity.go(
                    activity,
                    data.evaluateRecord.id,
                    1,
                    data.goodsInfo.goodsImageUrl,
                    data.goodsInfo.goodsName,
                    realUseCount,
                    data.currentServiceUname
                    )
                // Returns from the lambda only, so no other child view handling runs for this
                // button.
                return@setOnItemChildClickListener
            }


        }

        // The layout manager must be set before the list can show any rows.
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_order_manager
    }

    override fun initData() {
        // Builds the request body, sending empty text filters as absent keys rather than as empty
        // strings.
        val params = JSONObject()
        if (categoryId.isNotEmpty()) {
            params.put("categoryId", categoryId)
        }
        // Project ids and the current user id always go with the request, so the list is limited
        // to that user's orders.
        params.put("communityId", CommonlyUtils.getProjectIds(activity))
        params.put("currentServiceUid", CommonlyUtils.getUserInfo(activity).userId)
        if (keyword.isNotEmpty()) {
            params.put("keyword", keyword)
        }

        val requestPage = pageNum
        params.put("pageNum", requestPage)
        params.put("pageSize", pageSize)
        // These two values are read from LvyueOrderActivity, so every fragment under that activity
        // shares them.
        params.put("inType",LvyueOrderActivity.inType)
        params.put("serviceCardId",LvyueOrderActivity.serviceCardId)
        if (status != 0) {
            params.put("status", status)
        }
        if (userId.isNotEmpty()) {
            params.put("userId", userId)//用户ID
        }
        dataProvider.zhengqiApi.tabulation(params.build())
            .bindLife(provider)
            .sub({
                if (requestPage != pageNum) return@sub

                lee("获取成功")
                // Each success clears an earlier no-more-data state, so load-more can work again
                // after a refresh.
                smartRefreshLayout.finishRefresh(true)
                smartRefreshLayout.setNoMoreData(false)

                var data = it.data?.data
                // A null or empty page stops the load-more animation. On page 1 it clears the
                // list, and on a later page it marks the end of the data.
                if (data == null || data.size == 0) {
                    smartRefreshLayout.finishLoadMore(100, true, true)
                    if (pageNum == 1) {
                        mAdapter.setNewData(ArrayList())
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Stops the load-more animation and leaves more data still allowed.
                    smartRefreshLayout.finishLoadMore(100, true, false)
                    val list = data as ArrayList<ImplementtheconventionsData>
                    if (list.sizeNull() > 0) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    } else {
                        // Reached only when sizeNull reports zero. On page 1 the list is still
                        // reset.
                        if (pageNum == 1) {
                            mAdapter.setNewData(list)
                        }
                    }
                }
            }, {
                if (requestPage != pageNum) return@sub
                // On failure both animations are stopped. Page 1 is cleared so that stale rows
                // from an earlier filter do not stay.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
                if (pageNum == 1) {
                    mAdapter.setNewData(ArrayList())
                } else {
                    pageNum--
                }
            })
    }

    //获取二维码
    //----------------------------------------------------------------
    fun generateqrcode() {
        // Requests a QR code for the current workOrderId. The dialog opens only if the response
        // carries data.
        dataProvider.zhengqiApi.generateqrcode(workOrderId)
            .bindLife(provider)
            .sub({data ->
                data.data?.let {
                    showConfirmCodeDialog(it.qrCode)
                }
            })
    }

    //---------------------------------------------------------------------------------------------------------------------------
    fun updateStatus(
       realUseCount: Int? = 0,
       recoveredCount: Int? = 0,

       serviceUid: String? = "",
       serviceUname: String? = "",
       serviceUphone: String? = "",
       isShowDialog: Boolean? = false,
       code :Int? =0):Unit {
        // The operator's id, name and phone come from the stored user info, read again for each
        // field.
        val map = JSONObject()
        map.put("operationRemark", "")//操作备注
        map.put("operationType", operationType)
        map.put("operationUid", CommonlyUtils.getUserInfo(activity).userId)//操作人员ID
        map.put("operationUname", CommonlyUtils.getUserInfo(activity).name)//操作人员姓名
        map.put("operationUphone", CommonlyUtils.getUserInfo(activity).mobile)//操作人员电话


        // Counts are sent only for operation types 10 and 11, so other types leave them out even
        // when passed.
        if (operationType==10||operationType==11)
        {
            map.put("realUseCount", realUseCount)
            map.put("recoveredCount", recoveredCount)

        }
        // Service person fields are sent only for operation types 1 and 3.
        if (operationType==1||operationType==3){
            map.put("serviceUid", serviceUid)
            map.put("serviceUname", serviceUname)
            map.put("serviceUphone", serviceUphone)
        }

        // A null or zero code is left out. For example, the input "0123" sends 123, while "0000"
        // parses to 0 and sends no code.
        if (code!=null&&code>0){
            map.put("code", code)
        }
        // The order id is read when the call is made, so a later item click changes which order
        // the next call targets.
        map.put("workOrderId", workOrderId)
        lee("调接口时工单 ID=$workOrderId")

        val params = map.build()
        dataProvider.zhengqiApi.conventionsUpdatestatus(params)
            .bindLife(provider)
            .sub({data ->
                categoryId = ""
                keyword = ""
                refreshData()


                // Only an explicit true fetches and shows the QR code after the update.
                if (isShowDialog==true)
                {
                    //确认核销

                    generateqrcode()
                }

            }, dialog = dialog, activity = activity)
    }

    /**
     * Shows an input dialog. The typed code, after trimming, must be exactly four characters
     * before anything is sent.
     */
    fun showInputConfirmCodeDialog(str:String) {//显示输入确认码的弹框
        var showDialogView = Dialog(activity, R.style.my_dialog_style)
        var view = View.inflate(activity, R.layout.dialog_input_confirm_code, null)
        var tv_cancel: TextView = view.findViewById(R.id.tv_cancel)
        var tv_confirm: TextView = view.findViewById(R.id.tv_confirm)
        var ivCode: EditText = view.findViewById(R.id.tv_code)
        tv_cancel.setOnClickListener { showDialogView.dismiss() }
        tv_confirm.setOnClickListener {

            var content: String = ivCode.getText().toString()
            //提交工单
            content = content.trim()
            if (content.isEmpty() || content.length != 4) {
                showToast("请输入确认码")
                return@setOnClickListener
            }
            // Uses the current operationType. isShowDialog keeps its default of false, so no QR
            // code follows. The dialog closes only after the call has been issued.
            updateStatus(realUseCount = subscribeUseCount, recoveredCount = 0, code = content.toInt())
            showDialogView.dismiss()
        }
        // Both outside touches and the back key dismiss the dialog.
        showDialogView.setCanceledOnTouchOutside(true) // 外部点击取消
        showDialogView.setCancelable(true)
        val window = showDialogView.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The content view is set before the window is sized, so that MATCH_PARENT by WRAP_CONTENT
        // applies to the inflated layout.
        showDialogView.setContentView(view)
        window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.my_dialog_animation) //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        showDialogView!!.show()
    }



    /**
     * Shows the QR image, which Glide loads from the given URL. If the load fails the error
     * drawable appears, and the confirm button only closes the dialog.
     */
    fun showConfirmCodeDialog(str:String) {//显示确认码二维码的弹框
        var showDialogView = Dialog(activity, R.style.my_dialog_style)
        var view = View.inflate(activity, R.layout.dialog_confirm_code, null)
        var tv_confirm: TextView = view.findViewById(R.id.tv_confirm)
        var ivCode: ImageView = view.findViewById(com.housekeeper.community.R.id.iv_code)
        Glide.with(activity).load(str).apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.error)).into(ivCode);

        tv_confirm.setOnClickListener {
            showDialogView.dismiss()
        }
        showDialogView.setCanceledOnTouchOutside(true) // 外部点击取消
        showDialogView.setCancelable(true)
        val window = showDialogView.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        showDialogView.setContentView(view)
        window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.my_dialog_animation) //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        showDialogView!!.show()
    }




    //履约工单状态改变后刷新列表
    @Receive("lvyueOrderStatusChange")
    fun lvyueOrderStatusChange() {
        // Any change of an order's status clears both filters and reloads from page 1.
        lee("LvyueOrderFragment4 履约工单状态改变，刷新一下")
        categoryId = ""
        keyword = ""
        refreshData()
    }

    //按关键字刷新
    @Receive("refresh_lvyue_order_4")
    fun refresh_lvyue_order_4(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        // A keyword search clears the category, so at most one of the two filters is active.
        keyword = str
        categoryId = ""
        refreshData()
    }

    //分类刷新
    @Receive("fenlei_refresh_lvyue_order_4")
    fun fenlei_refresh_lvyue_order_4(str: String) {
        lee("LvyueOrderFragment 收到str=" + str)
        // A category choice clears the keyword. Setting pageNum and calling initData here does the
        // same as refreshData.
        categoryId = str
        keyword = ""
        pageNum = 1
        initData()
    }

    /**
     * A single entry point for reloading the first page. It leaves the filters untouched.
     */
    fun refreshData() {

        pageNum = 1
        initData()
    }

    companion object {
        /**
         * Stores status under the "status" key, which initView reads back.
         */
        fun newInstance(status: Int): LvyueOrderFragment4 {
            val fragment = LvyueOrderFragment4()
            val args = Bundle()
            args.putInt("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
