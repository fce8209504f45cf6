/*
 * Shows reservation orders in five tabbed fragments inside a ViewPager and passes user actions to
 * them as Apollo events named per tab. Tab indexes 0 through 4 map to event suffixes _1 through
 * _5, so a search, a tab switch, a category filter or an order-complete notice reaches only the
 * current page's fragment. A category list fetched from the server in initData backs a bottom
 * filter dialog. Its chips keep their selection in the list items themselves. The companion object
 * holds the launch extras and the selected page index as static state that the event handlers
 * read.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.CommonFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.bean.CategoryList
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment1
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment2
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment3
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment4
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment5
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.jyqf.view.tablayout.SlidingTabLayout
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive

import java.util.ArrayList

class ReservationOrderActivity : MTFBaseActivity() {


    /**
     * Static state, so one value is shared by every instance of this activity and survives after
     * it finishes; initView overwrites inType and serviceCardId from the launching intent.
     */
    companion object {

        var inType=0
        var serviceCardId=""
        /**
         * Index of the last selected page, written by the search button, page changes and the
         * filter commit, and read when forwarding order-complete events; starts at 0, the first
         * tab.
         */
        var selectPosition = 0

        /**
         * Starts this activity with both values as extras; initView reads them back under the same
         * keys, so the keys here and there must match.
         */
        fun go(mActivity: Activity, inType : Int?=0,serviceCardId : String) =
            mActivity.startActivity(Intent(mActivity, ReservationOrderActivity::class.java).apply {
                putExtra("inType",inType)
                putExtra("serviceCardId",serviceCardId)
            })

        fun go(mActivity: Context,inType : Int?=0,serviceCardId : String) =
            mActivity.startActivity(Intent(mActivity, ReservationOrderActivity::class.java).apply {
                putExtra("inType",inType)
                putExtra("serviceCardId",serviceCardId)
            })
    }

    override fun initView() {

        setTitle("预约订单")

        // Runs only when the intent carries extras; otherwise the static values from an earlier
        // launch stay in place.
        intent?.extras?.let {
            inType=it.getInt("inType")
            serviceCardId=it.getString("serviceCardId", "")
        }
        // The search button sends its lambda argument to the current page only, as the payload of
        // that page's refresh event.
        findViewById<SearchView>(R.id.search_view)?.setButtonClick {
            // Reads the pager again instead of trusting selectPosition, and falls back to page 0
            // when the pager is not found.
            selectPosition = findViewById<ViewPager>(R.id.view_pager)?.currentItem ?: 0
            lee("p=")
            // Page index n emits the event with suffix n + 1, for example page 2 emits
            // refresh_reservation_order_3; any index above 4 emits nothing.
            when (selectPosition){
                0->{
                    Apollo.emit("refresh_reservation_order_1",it)
                }
                1->{
                    Apollo.emit("refresh_reservation_order_2",it)
                }
                2->{
                    Apollo.emit("refresh_reservation_order_3",it)
                }
                3->{
                    Apollo.emit("refresh_reservation_order_4",it)
                }
                4->{
                    Apollo.emit("refresh_reservation_order_5",it)
                }
            }
        }
        findViewById<SearchView>(R.id.search_view)?.setEditHintText("搜索工单号/客户姓名/手机号/商品名")
    }

    override fun initOnclick() {
        findViewById<ImageView>(R.id.iv_menu).run {
            setOnClickListener {
                // An empty list means the category request has not succeeded yet. The request is
                // sent again, but the dialog does not open by itself when it returns, so the user
                // has to tap again.
                if (typeList1 != null && typeList1.size > 0) {
                    showShuaiXuanDialog("")
                } else {
                    showMsg("获取分类失败")
                    getFenLei()
                }
            }
        }
    }

    /**
     * Category chips for the filter dialog. Each item's isSelect flag is the only record of the
     * current filter choice.
     */
    var typeList1 = ArrayList<CategoryList>()

    /**
     * Asynchronous; the response is bound to the activity lifecycle through provider, and
     * typeList1 is replaced only when the response has non-null data.
     */
    fun getFenLei() {
        val zhengqiApi = dataProvider.zhengqiApi
        val userinfo = CommonlyUtils.getUserInfo(mContext)
        zhengqiApi.getCategoryListByUid(userinfo.userId).bindLife(provider).sub {
            lee("获取分类成功")
            // Swapping in the new list drops any isSelect flags set on the previous list's items.
            it.data?.let {
                typeList1 = it
            }
        }
    }

    /**
     * Switching pages by Apollo event; if the page changes, the pager's listener then emits that
     * page's refresh event.
     */
    @Receive("toReservationOrderPage")
    fun toReservationOrderPage(p :Int) {
        lee("收到 toReservationOrderPage $p ")
        findViewById<ViewPager>(R.id.view_pager).currentItem = p
    }

    override fun initData() {

        // Sent first so the categories are usually loaded before the user can open the filter
        // dialog.
        getFenLei()

        // Order here decides tab order and therefore which event suffix each fragment's page index
        // maps to.
        val mFragments = mutableListOf<Fragment>()
        mFragments.add(ReservationOrderFragment1.newInstance(0))
        mFragments.add(ReservationOrderFragment2.newInstance(1))
        mFragments.add(ReservationOrderFragment3.newInstance(2))
        mFragments.add(ReservationOrderFragment4.newInstance(3))
        mFragments.add(ReservationOrderFragment5.newInstance(5))

        val stringArray0: Array<String> =
            resources.getStringArray(R.array.reservation_order_tab_title)

        val stringArray1: ArrayList<String> = arrayListOf()

        stringArray0.forEach {
            stringArray1.add(it)
        }

        // Titles come from the resource array in the same order as mFragments, so both must have
        // the same count.
        findViewById<ViewPager>(R.id.view_pager).adapter =
            CommonFragmentStateAdapter(supportFragmentManager, mFragments, stringArray1)
        // A limit equal to the page count keeps all five fragments alive while another page is
        // shown.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = mFragments.size

        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setIndicatorMargin(0f, 0f, 0f, 0f)
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setDividerPadding(5f)
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setViewPager(
            findViewById<ViewPager>(
                R.id.view_pager
            )
        )
        // Set before the page-change listener is added, so opening the activity emits no refresh
        // event for the first page.
        findViewById<ViewPager>(R.id.view_pager).currentItem = 0


        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Each page switch makes the newly shown fragment refresh, with an empty payload.
            override fun onPageSelected(position: Int) {
                selectPosition = position

                when (selectPosition){
                    0->{
                        Apollo.emit("refresh_reservation_order_1","")
                    }
                    1->{
                        Apollo.emit("refresh_reservation_order_2","")
                    }
                    2->{
                        Apollo.emit("refresh_reservation_order_3","")
                    }
                    3->{
                        Apollo.emit("refresh_reservation_order_4","")
                    }
                    4->{
                        Apollo.emit("refresh_reservation_order_5","")
                    }
                }

            }
        })
    }


    /**
     * Builds a bottom dialog each time it is called. The chip state lives in typeList1, so choices
     * made before a close or cancel appear again when the dialog reopens.
     */
    fun showShuaiXuanDialog(str: String) {
        val dialog = Dialog(this, R.style.my_dialog_style)
        val contentView: View = View.inflate(mContext, R.layout.dialog_order_shuaixuan, null)
        val btn_reset = contentView.findViewById<ShapeTextButton>(R.id.btn_reset)
        val btn_commit = contentView.findViewById<ShapeTextButton>(R.id.btn_commit)
        val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
        showFlowLayout(contentView.findViewById(R.id.flow_layout_order_manager), typeList1)
        // Reset clears every selection and redraws the chips, but emits no event until commit is
        // pressed.
        btn_reset.setOnClickListener {
            typeList1?.let {
                it.forEach {
                    it.isSelect = false
                }
            }
            showFlowLayout(contentView.findViewById(R.id.flow_layout_order_manager), typeList1)
        }
        btn_commit.setOnClickListener {

            // Chip clicks allow only one selected item, so this ends as that item's id, or stays
            // empty when nothing is selected.
            var typeId=""
            typeList1?.let {
                it.forEach {
                    if (it.isSelect){
                        typeId=it.id
                    }
                }
            }
            selectPosition = findViewById<ViewPager>(R.id.view_pager)?.currentItem ?: 0
            // One general filter event is always sent, then a second one that only the current
            // page's fragment receives.
            Apollo.emit("search_lv_order_manage_fenlei",typeId)
            when (selectPosition){
                0->{
                    Apollo.emit("fenlei_refresh_reservation_order_1",typeId)
                }
                1->{
                    Apollo.emit("fenlei_refresh_reservation_order_2",typeId)
                }
                2->{
                    Apollo.emit("fenlei_refresh_reservation_order_3",typeId)
                }
                3->{
                    Apollo.emit("fenlei_refresh_reservation_order_4",typeId)
                }
                4->{
                    Apollo.emit("fenlei_refresh_reservation_order_5",typeId)
                }
            }

            dialog.dismiss()

        }
        // Closing emits nothing, so the pages keep whatever filter they last received.
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(contentView)
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.my_dialog_animation)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // This call replaces the previous setLayout, so the height is (360 * 1.875).toInt() = 675
        // pixels at full width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (360 * 1.875).toInt())
        dialog.show()
    }


    /**
     * Redraws every chip from scratch; selected items get white text on the c_d71438 fill and the
     * rest get c_333333 text on color_f9f9f9.
     */
    fun showFlowLayout(
        flowLayout: FlowLayout,
        list: ArrayList<CategoryList>
    ) {

        // Clearing first keeps repeated redraws from stacking duplicate chips.
        flowLayout.removeAllViews()
        list.forEachIndexed { index, it ->
            val inflate: View = View.inflate(mContext, R.layout.item_shuaixuan_product_type, null)
            val btn_text :ShapeTextButton = inflate.findViewById(R.id.btn_text)
            btn_text.text = it.name
            if (it.isSelect) {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn_text.stb_solidColor = ContextCompat.getColor(mContext, R.color.c_d71438)
            } else {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                btn_text.stb_solidColor =
                    ContextCompat.getColor(mContext, R.color.color_f9f9f9)
            }
            // Single choice: the tapped index becomes selected and every other item is cleared,
            // for example tapping index 1 in three items gives false, true, false.
            btn_text.setOnClickListener {
                typeList1?.let {
                    it.forEachIndexed { index1, it ->
                        if (index1==index){
                            it.isSelect=true
                        }else{
                            it.isSelect=false
                        }
                    }
                }

                // Redraws from typeList1, not from the list argument.
                showFlowLayout(flowLayout, typeList1)
            }
            flowLayout.addView(inflate)
        }
    }


    /**
     * Forwards the order-complete notice only to the page in selectPosition, using the same
     * index-to-suffix mapping as the search and tab events.
     */
    @Receive("reservationOrderCompleteSuccess")
    fun reservationOrderCompleteSuccess() {
        lee("首页收到 状态改变，通知子页面刷新")
        when (selectPosition){
            0->{
                Apollo.emit("reservationOrderCompleteSuccess_1","")
            }
            1->{
                Apollo.emit("reservationOrderCompleteSuccess_2","")
            }
            2->{
                Apollo.emit("reservationOrderCompleteSuccess_3","")
            }
            3->{
                Apollo.emit("reservationOrderCompleteSuccess_4","")
            }
            4->{
                Apollo.emit("reservationOrderCompleteSuccess_5","")
            }
        }
    }


    /**
     * Only logs the received value.
     */
    @Receive("send_service_person")
    fun send_service_person(bean :Int) {
        lee("1111111  $bean")
    }

    /**
     * Any toAddValue event closes this screen.
     */
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }

    /**
     * The layout must contain view_pager, search_view, iv_menu and sliding_tab_layout, because the
     * activity looks them up by these ids.
     */
    override fun getLayoutViewId(): Int {
        return R.layout.activity_reservation_order
    }

}
