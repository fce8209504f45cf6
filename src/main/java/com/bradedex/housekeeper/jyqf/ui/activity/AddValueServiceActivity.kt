/*
 * Shows a value-added services screen: a four-column grid of service entries passed in by the
 * caller, plus summary counters that open OrderManagerActivity, WaterCardManageActivity,
 * LvyueOrderActivity or ReservationOrderActivity when tapped. initView reads the entry list from
 * the launching intent. initData runs again on every onResume and scans each entry's plateCode
 * into four flags, which showView turns into the counter blocks that are visible. initData then
 * fetches statistics from zhengqiApi, writes them into the counter views, and sets bubble counts
 * on the matching list entries before handing the list back to the adapter. A counter tap starts a
 * screen and, 200 ms later, posts an Apollo event that names the tab to open.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.OtherServiceAdapter
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.lorsalix.apollo.core.Apollo
import kotlinx.android.synthetic.main.activity_add_value_service.*
import www.jinke.com.library.db.LoginInfo
import www.jinke.com.library.db.UserInfo
import www.jinke.com.library.utils.NetWorksUtils
import www.jinke.com.library.utils.ToastUtils

class AddValueServiceActivity : MTFBaseActivity() {

    /**
     * Read again from CommonlyUtils on every onResume; its leftOrgName labels the project
     * selector.
     */
    private var userInfo: UserInfo? = null

    /**
     * Grid entries taken from the launching intent; the list stays empty when the screen was
     * opened through go(Context). initData writes badge counts into these same objects, so the
     * adapter shows the changed items.
     */
    var mOtherServiceList: ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> = arrayListOf()

    private val mOtherServiceAdapter = OtherServiceAdapter()

    private var projectId = ""
    /**
     * Set by initData from the entry codes and read by showView. The code only ever sets them to
     * true, so a code seen once keeps its block visible for the life of the activity.
     */
    var isHaveOrderManager = false
    var isHaveWaterCardManager = false
    var isHaveLvyueOrderManager = false
    var isHaveYuYueOrder = false

    companion object {
        /**
         * Passes the entry list as a serializable extra, which initView reads back under the same
         * key; a null list is put as a null extra.
         */
        fun go(mActivity: Activity, mOtherServiceList: ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>? = arrayListOf()) {
            val intent = Intent(mActivity, AddValueServiceActivity::class.java)
            intent.putExtra("mOtherServiceList", mOtherServiceList)
            mActivity.startActivity(intent)
        }

        /**
         * Starts the screen with no extras, so initView keeps mOtherServiceList as its empty
         * default, and the grid and the flags stay empty.
         */
        fun go(mActivity: Context) {
            val intent = Intent(mActivity, AddValueServiceActivity::class.java)
            mActivity.startActivity(intent)
        }
    }

    override fun initOnclick() {
        // Each entry opens its page, then asks that page to switch to the matching tab shortly after
        layout_my_service_order?.setOnClickListener {
            LvyueOrderActivity.go(this, 0, "")
            // The 200 ms delay lets the started activity come up before the event is posted. The
            // value 2 here matches layout_fuwuzhong, while layout_daifenpai sends 1.
            Handler().postDelayed({ Apollo.emit<Int>("toLvyueOrderPage", 2) }, 200)
        }

        layout_daifenpai?.setOnClickListener {
            LvyueOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toLvyueOrderPage", 1) }, 200)
        }

        tv_project_name?.setOnClickListener {
            // The project selection screen only opens when the device is connected; offline, a
            // network error toast is shown instead.
            if (NetWorksUtils.isConnected(this@AddValueServiceActivity)) {
                val intent = Intent()
                intent.setClass(this@AddValueServiceActivity, RegisterFirmActivity::class.java)
                intent.putExtra("firmSelect", "1")
                intent.putExtra("flag", "4")
                startActivity(intent)
                TencentCountUtil.count(this@AddValueServiceActivity, "projectSelect")
            } else {

                ToastUtils.show(this@AddValueServiceActivity, R.string.net_error)
            }
        }

        layout_fuwuzhong.setOnClickListener {
            LvyueOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toLvyueOrderPage", 2) }, 200)
        }

        layout_daifukuandingdan?.setOnClickListener {
            OrderManagerActivity.go(this)
            Handler().postDelayed({ Apollo.emit<Int>("toOrderPage", 2) }, 200)
        }

        // This view and its _1 variant do the same thing; showView decides which one is visible.
        tv_yiwancheng_shuika.setOnClickListener {
            WaterCardManageActivity.go(this)
            Handler().postDelayed({ Apollo.emit<Int>("toWaterCardManagePage", 1) }, 200)
        }
        tv_yiwancheng_shuika_1.setOnClickListener {
            WaterCardManageActivity.go(this)
            Handler().postDelayed({ Apollo.emit<Int>("toWaterCardManagePage", 1) }, 200)
        }

        // All four reservation counters open the same target with tab 0, because showView shows
        // either the paired views or the _1 views.
        tv_xzyydd.setOnClickListener {
            ReservationOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toReservationOrderPage", 0) }, 200)
        }
        tv_xzyydd_value.setOnClickListener {
            ReservationOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toReservationOrderPage", 0) }, 200)
        }
        tv_xzyydd_1.setOnClickListener {
            ReservationOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toReservationOrderPage", 0) }, 200)
        }
        tv_xzyydd_value_1.setOnClickListener {
            ReservationOrderActivity.go(this, 0, "")
            Handler().postDelayed({ Apollo.emit<Int>("toReservationOrderPage", 0) }, 200)
        }
        // Both parts of this order counter open tab 3 of the order page, while
        // layout_daifukuandingdan opens tab 2.
        tv_xzgmdd_value.setOnClickListener {
            OrderManagerActivity.go(this)
            Handler().postDelayed({ Apollo.emit<Int>("toOrderPage", 3) }, 200)
        }
        tv_xzgmdd.setOnClickListener {
            OrderManagerActivity.go(this)
            Handler().postDelayed({ Apollo.emit<Int>("toOrderPage", 3) }, 200)
        }
    }

    override fun initView() {
        setTitle("增值服务")
        intent?.run {
            extras?.run {
                // getExtras is null when go(Context) started the screen, so this block is skipped
                // and the empty default list stays.
                mOtherServiceList = getSerializable("mOtherServiceList") as ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>
            }
        }
        mOtherServiceAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // Tapping an entry opens the screen bound to its plateCode. Codes not listed here
                // do nothing, and 5-1-6 only shows a toast.
                val bean = adapter.getItem(position) as LoginInfo.AppListBean.ChildListBeanX.ChildListBean
                when (bean.plateCode) {
                    "5-1-1" -> ProductListActivity.go(this@AddValueServiceActivity)
                    "5-1-2" -> OrderManagerActivity.go(this@AddValueServiceActivity)
                    "5-1-3" -> WaterCardManageActivity.go(this@AddValueServiceActivity)
                    "5-1-4" -> LvyueOrderActivity.go(this@AddValueServiceActivity, 0, "")
                    "5-1-5" -> ReservationOrderActivity.go(this@AddValueServiceActivity, 0, "")
                    "5-1-6" -> showToast("暂未开通")
                    "5-1-7" -> AddressManagerActivity.go(this@AddValueServiceActivity)
                }
            }
        })
        // Four columns; the items come from setNewData in initData.
        recycle_view.layoutManager = GridLayoutManager(this, 4)
        recycle_view.adapter = mOtherServiceAdapter

    }

    override fun initData() {
        // Only codes 5-1-2 to 5-1-5 affect the flags; other entries are just grid items.
        mOtherServiceList?.forEach {
            when (it.plateCode) {
                "5-1-2" -> isHaveOrderManager = true
                "5-1-3" -> isHaveWaterCardManager = true
                "5-1-4" -> isHaveLvyueOrderManager = true
                "5-1-5" -> isHaveYuYueOrder = true
            }
        }
        // The flags must be set before showView reads them. The grid is filled right away, so it
        // shows before the request returns.
        showView()
        mOtherServiceAdapter.setNewData(mOtherServiceList)
        // Fetches statistics for the stored project ids and the current user. The empty error
        // callback leaves the counters and badges as they were.
        dataProvider.zhengqiApi
                .dataStatistics(CommonlyUtils.getProjectIds(this), CommonlyUtils.getUserInfo(this).userId)
                .bindLife(provider)
                .sub({
                    val data = it.data
                    // A response without data changes nothing.
                    data?.run {
                        tv_xzgmdd_value.text = this.newOrdersMonthNum.toString()
                        // The same number goes into both reservation counter variants because only
                        // one of them is visible.
                        tv_xzyydd_value.text = this.newWordOrdersMonthNum.toString()
                        tv_xzyydd_value_1.text = this.newWordOrdersMonthNum.toString()
                        tv_dfkspdd.text = this.waitPayOrderNum.toString()
                        // Both completed-card counters get the value, since showView shows at most
                        // one of tv_yiwancheng_shuika and tv_yiwancheng_shuika_1.
                        tv_ywcsk.text = this.completedServiceCardNum.toString()
                        tv_ywcsk_1.text = this.completedServiceCardNum.toString()
                        tv_daifenpai.text = this.waitWorkOrderNum.toString()
                        tv_wode_fuwudan.text = this.myWorkOrderNum.toString()
                        tv_fuwuzhong.text = this.inServiceWorkOrderNum.toString()

                        // Badge counts on the service grid
                        mOtherServiceList?.forEach { bean ->
                            when (bean.plateCode) {
                                "5-1-2" -> bean.count = this.newOrderBubbleNum
                                "5-1-4" -> bean.count = this.newWorkOrderBubbleNum
                                "5-1-5" -> bean.count = this.newOrderSubscribeBubbleNum
                            }
                        }
                        // Calls setNewData again so the grid redraws with the new count values.
                        mOtherServiceAdapter.setNewData(mOtherServiceList)
                    }
                },
                        {
                        })

    }

    /**
     * Example: with the reservation code present but no order manager code, only the _1
     * reservation pair is shown, and center_view is left untouched. With neither code,
     * layout_new_add_order_lvyue is hidden. Views that a branch does not set keep whatever
     * visibility they already had.
     */
    fun showView() {
        if (isHaveYuYueOrder && isHaveOrderManager) {
            tv_xzyydd_value.visibility = View.VISIBLE
            tv_xzyydd.visibility = View.VISIBLE
            tv_xzgmdd_value.visibility = View.VISIBLE
            tv_xzgmdd.visibility = View.VISIBLE
            center_view.visibility = View.VISIBLE
        } else if (isHaveYuYueOrder && !isHaveOrderManager) {
            tv_xzyydd_1.visibility = View.VISIBLE
            tv_xzyydd_value_1.visibility = View.VISIBLE
        } else if (!isHaveYuYueOrder && isHaveOrderManager) {
            tv_xzgmdd_value.visibility = View.VISIBLE
            tv_xzgmdd.visibility = View.VISIBLE
        } else {
            layout_new_add_order_lvyue.visibility = View.GONE
        }

        // With only the water card code, the _1 card counter replaces the pair and
        // layout_empty_zhanwei becomes INVISIBLE, so it keeps its space. With neither flag, the
        // whole order to-do section and its title are removed.
        if (isHaveOrderManager && isHaveWaterCardManager) {
            layout_daifukuandingdan.visibility = View.VISIBLE
            tv_yiwancheng_shuika.visibility = View.VISIBLE
            tv_yiwancheng_shuika_1.visibility = View.GONE
            layout_empty_zhanwei.visibility = View.GONE
        } else if (!isHaveOrderManager && isHaveWaterCardManager) {
            layout_daifukuandingdan.visibility = View.GONE
            tv_yiwancheng_shuika.visibility = View.GONE
            tv_yiwancheng_shuika_1.visibility = View.VISIBLE
            layout_empty_zhanwei.visibility = View.INVISIBLE
        } else if (isHaveOrderManager && !isHaveWaterCardManager) {
            layout_daifukuandingdan.visibility = View.VISIBLE
            tv_yiwancheng_shuika.visibility = View.GONE
            tv_yiwancheng_shuika_1.visibility = View.GONE
            layout_empty_zhanwei.visibility = View.INVISIBLE
        } else {
            tv_dingdan_daiban.visibility = View.GONE
            layout_dingdan_daiban.visibility = View.GONE
        }

        // This code only ever makes the work order to-dos visible; it never hides them.
        if (isHaveLvyueOrderManager) {
            tv_lvyue_daiban.visibility = View.VISIBLE
            layout_lvyue_daiban.visibility = View.VISIBLE
        }
    }

    override fun getLayoutViewId(): Int = R.layout.activity_add_value_service

    override fun onResume() {
        super.onResume()
        // Read again each time the screen returns, for example after RegisterFirmActivity, so the
        // project name label is refreshed.
        userInfo = CommonlyUtils.getUserInfo(this)
        userInfo?.run {
            projectId = if (StringUtils.isEmpty(this.leftOrgId)) {
                this.leftOrgId
            } else {
                this.leftOrgId
            }
            tv_project_name?.text = this.leftOrgName
        }
        // Runs on every resume, so statistics are fetched again each time and the flags are
        // recomputed from the same list.
        initData()
    }
}
