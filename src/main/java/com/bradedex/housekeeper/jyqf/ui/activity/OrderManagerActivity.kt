/*
 * Hosts seven order-list fragments in a ViewPager with a sliding tab strip, and sends each user
 * action to whichever page is showing by emitting an Apollo event whose name ends in that page's
 * number, 1 to 7. Search text, the category picked in a bottom filter dialog, page switches and an
 * address-change notice each become one emit on the current page's channel. The user's category
 * list is fetched once in initData and kept in typeList1, which the dialog's chip layout both
 * reads and changes as items are selected. selectPosition lives in the companion object and
 * records the current page, so the address-change receiver knows which page to refresh.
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
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment1
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment2
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment3
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment4
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment5
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment6
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment7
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
import kotlinx.android.synthetic.main.activity_order_manager.*

class OrderManagerActivity : MTFBaseActivity() {
    companion object {
        /**
         * Shared by every instance and starting at 0. It is updated on page selection and before
         * each search or filter emit, and read by update_order_address_success, so before any page
         * change the first page is the one refreshed.
         */
        var selectPosition = 0
        /**
         * Both overloads only start this screen with no extras; the Context overload serves
         * callers that are not an Activity.
         */
        fun go(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, OrderManagerActivity::class.java))
        }

        fun go(mActivity: Context) {
            mActivity.startActivity(Intent(mActivity, OrderManagerActivity::class.java))
        }
    }

    /**
     * 根据个人分类的 class
     * */
    var typeList1 = arrayListOf<CategoryList>()

    override fun getLayoutViewId(): Int = R.layout.activity_order_manager

    override fun initView() {
        setTitle("订单管理")
    }

    override fun initOnclick() {
        layout_menu.setOnClickListener {
            showShuaiXuanDialog("")
        }
        // The pager's current item is read at click time rather than relying on selectPosition.
        // The entered text is the payload, and page index 0..6 maps to search_order_manage_1..7,
        // so an index outside that range emits nothing.
        search_view?.setButtonClick {
            selectPosition = view_pager?.currentItem ?: 0
            lee("p=")
            when (selectPosition) {
                0 -> {
                    Apollo.emit("search_order_manage_1", it)
                }

                1 -> {
                    Apollo.emit("search_order_manage_2", it)
                }

                2 -> {
                    Apollo.emit("search_order_manage_3", it)
                }

                3 -> {
                    Apollo.emit("search_order_manage_4", it)
                }

                4 -> {
                    Apollo.emit("search_order_manage_5", it)
                }

                5 -> {
                    Apollo.emit("search_order_manage_6", it)
                }

                6 -> {
                    Apollo.emit("search_order_manage_7", it)
                }
            }
        }
        search_view?.setEditHintText("搜索订单号/姓名/手机号/商品名")
    }

    override fun initData() {
        // List order fixes the page index, and the number passed to newInstance is not the page
        // index (page 1 gets 8, page 6 gets 10), so the two must not be swapped; the titles in
        // order_tab_title are passed alongside and are expected to line up with these seven pages.
        val fragments = mutableListOf<Fragment>(
            OrderManagerFragment1.newInstance(0),
            OrderManagerFragment2.newInstance(8),
            OrderManagerFragment3.newInstance(1),
            OrderManagerFragment4.newInstance(2),
            OrderManagerFragment5.newInstance(3),
            OrderManagerFragment6.newInstance(4),
            OrderManagerFragment7.newInstance(10)
        )
        val mTitleList = resources.getStringArray(R.array.order_tab_title).toCollection(ArrayList<String>())
        view_pager.adapter = CommonFragmentStateAdapter(
            supportFragmentManager, fragments,
            mTitleList
        )
        // A limit equal to the fragment count keeps all seven pages instantiated instead of
        // letting off-screen ones be destroyed.
        view_pager.offscreenPageLimit = fragments.size
        sliding_tab_layout.setIndicatorMargin(0f, 0f, 0f, 0f)
        sliding_tab_layout.setDividerPadding(5f)
        sliding_tab_layout.setViewPager(view_pager)
        view_pager.currentItem = 0
        // The listener is added after currentItem is set to 0, so the initial selection emits no
        // refresh. Only later page changes, including those from toOrderPage, emit
        // refresh_order_manage_N.
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                selectPosition = position
                when (position) {
                    0 -> {
                        Apollo.emit("refresh_order_manage_1", "")
                    }

                    1 -> {
                        Apollo.emit("refresh_order_manage_2", "")
                    }

                    2 -> {
                        Apollo.emit("refresh_order_manage_3", "")
                    }

                    3 -> {
                        Apollo.emit("refresh_order_manage_4", "")
                    }

                    4 -> {
                        Apollo.emit("refresh_order_manage_5", "")
                    }

                    5 -> {
                        Apollo.emit("refresh_order_manage_6", "")
                    }

                    6 -> {
                        Apollo.emit("refresh_order_manage_7", "")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
        // The fetch is asynchronous; until it succeeds typeList1 stays empty and the filter dialog
        // shows no chips.
        getFenLei()
    }

    /**
     * 获取个人分类
     * */
    fun getFenLei() {
        // Only a success callback is given. A null data field leaves the previous list in place;
        // otherwise the returned list object itself becomes typeList1, keeping whatever isSelect
        // flags its items carry.
        bindLife(dataProvider.zhengqiApi.getCategoryListByUid(CommonlyUtils.getUserInfo(mContext).userId), provider).sub({
            lee("获取分类成功")
            it.data?.let {
                typeList1 = it
            }
        })
    }

    /**
     * 打开筛选界面弹窗
     * */
    fun showShuaiXuanDialog(str: String) {
        //展示弹窗
        val dialog = Dialog(this, R.style.my_dialog_style)
        // A new dialog and view are inflated on every open, but selection state lives in
        // typeList1, so choices made earlier reappear.
        val dialogView = View.inflate(mContext, R.layout.dialog_order_shuaixuan, null)
        val btnReset = dialogView.findViewById<ShapeTextButton>(R.id.btn_reset)
        val btnCommit = dialogView.findViewById<ShapeTextButton>(R.id.btn_commit)
        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close)
        //Flow
        showFlowLayout(dialogView.findViewById<FlowLayout>(R.id.flow_layout_order_manager), typeList1)
        // Reset clears every flag and redraws the chips; it neither emits nor closes, so the pages
        // keep their current filter until Commit.
        btnReset.setOnClickListener {
            typeList1.forEach {
                it.isSelect = false
            }
            showFlowLayout(dialogView.findViewById<FlowLayout>(R.id.flow_layout_order_manager), typeList1)
        }
        btnCommit.setOnClickListener {
            // s ends as the id of the last selected item. Chip clicks keep at most one selected,
            // so that is the single choice; with nothing selected, an empty string is emitted.
            var s = ""
            typeList1.forEach {
                if (it.isSelect) {
                    s = it.id
                }
            }
            //获取当前在哪个页面
            selectPosition = view_pager?.currentItem ?: 0
            //确定后刷新
            when (selectPosition) {
                0 -> {
                    Apollo.emit("fenlei_search_order_manage_1", s)
                }

                1 -> {
                    Apollo.emit("fenlei_search_order_manage_2", s)
                }

                2 -> {
                    Apollo.emit("fenlei_search_order_manage_3", s)
                }

                3 -> {
                    Apollo.emit("fenlei_search_order_manage_4", s)
                }

                4 -> {
                    Apollo.emit("fenlei_search_order_manage_5", s)
                }

                5 -> {
                    Apollo.emit("fenlei_search_order_manage_6", s)
                }

                6 -> {
                    Apollo.emit("fenlei_search_order_manage_7", s)
                }
            }
            dialog.dismiss()
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        // Dismissing by outside touch, back or the close icon emits nothing, yet any chip taps
        // already changed typeList1 and remain.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(dialogView)
        val dialogWindow = dialog.window
        // Bottom gravity with full width and content height makes the dialog sit as a sheet along
        // the bottom edge.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    // Rebuilds every chip from scratch on each call. Tapping item i sets isSelect true only for
    // index i in typeList1 and redraws, giving single choice; for three categories, tapping the
    // second leaves flags false, true, false. The click handler indexes typeList1 rather than
    // list, so callers pass typeList1.
    fun showFlowLayout(
        flowLayout: FlowLayout, list: ArrayList<CategoryList>
    ) {
        flowLayout.removeAllViews()
        list.forEachIndexed { i, categoryList ->
            val itemSlt = View.inflate(mContext, R.layout.item_shuaixuan_product_type, null)
            val text = itemSlt.findViewById<ShapeTextButton>(R.id.btn_text)
            text.text = categoryList.name
            // Selected chips use white text on the c_d71438 fill; the rest use c_333333 text on
            // color_f9f9f9.
            if (categoryList.isSelect) {
                text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                text.setStb_solidColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            } else {
                text.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                text.setStb_solidColor(ContextCompat.getColor(mContext, R.color.color_f9f9f9))
            }
            text.setOnClickListener { _ ->
                typeList1.forEachIndexed { j, item ->
                    item.isSelect = i == j
                }
                showFlowLayout(flowLayout, typeList1)
            }
            flowLayout.addView(itemSlt)
        }
    }

    // Any toAddValue event closes this screen.
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }

    // position is a page index; when it differs from the current page the page-change listener
    // fires and emits the matching refresh event.
    @Receive("toOrderPage")
    fun toOrderPage(position: Int) {
        view_pager.currentItem = position
    }

    /**
     * 地址修改成功
     * */
    @Receive("update_order_address_success")
    fun update_order_address_success() {
        // Uses the recorded selectPosition rather than the pager, with the same index-to-event
        // mapping as the page-change listener.
        when (selectPosition) {
            0 -> {
                Apollo.emit("refresh_order_manage_1", "")
            }

            1 -> {
                Apollo.emit("refresh_order_manage_2", "")
            }

            2 -> {
                Apollo.emit("refresh_order_manage_3", "")
            }

            3 -> {
                Apollo.emit("refresh_order_manage_4", "")
            }

            4 -> {
                Apollo.emit("refresh_order_manage_5", "")
            }

            5 -> {
                Apollo.emit("refresh_order_manage_6", "")
            }

            6 -> {
                Apollo.emit("refresh_order_manage_7", "")
            }
        }
    }
}
