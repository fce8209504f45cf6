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
import android.view.ViewGroup
import android.widget.ImageView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.CommonFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.bean.CategoryList
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment1
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment2
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment3
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment4
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment5
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import kotlinx.android.synthetic.main.activity_lvyue_order.*

/**
 * 履约工单
 */
class LvyueOrderActivity : MTFBaseActivity() {

    companion object {
        /**
         * Two overloads exist because an Activity is also a Context. A call with an Activity picks
         * this more specific one, and any other Context uses the next. Both put the same two
         * extras for initView to read back.
         */
        fun go(mActivity: Activity, inType: Int? = 0, serviceCardId: String) {
            val intent = Intent(mActivity, LvyueOrderActivity::class.java)
            intent.putExtra("inType", inType)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }

        fun go(mActivity: Context, inType: Int? = 0, serviceCardId: String) {
            val intent = Intent(mActivity, LvyueOrderActivity::class.java)
            intent.putExtra("inType", inType)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }

        /**
         * These live in the companion object, so there is one copy per process shared by every
         * instance. Each launch's initView overwrites inType and serviceCardId, and page changes
         * and searches overwrite selectPosition.
         */
        var inType = 0
        var serviceCardId = ""
        var selectPosition = 0
    }

    override fun initView() {
        setTitle("履约工单")
        // If the extras are absent, getInt falls back to 0 and getString falls back to the empty
        // string given here.
        intent?.extras?.apply {
            inType = getInt("inType")
            serviceCardId = getString("serviceCardId", "")
        }
        // The search result goes only to the page that is showing. Page index n maps to event
        // suffix n+1, so page 2 emits "refresh_lvyue_order_3" with the value passed to the click
        // callback.
        search_view?.setButtonClick {
            selectPosition = view_pager?.currentItem ?: 0
            lee("p=")
            when (selectPosition) {
                0 -> {
                    Apollo.emit("refresh_lvyue_order_1", it)
                }
                1 -> {
                    Apollo.emit("refresh_lvyue_order_2", it)
                }
                2 -> {
                    Apollo.emit("refresh_lvyue_order_3", it)
                }
                3 -> {
                    Apollo.emit("refresh_lvyue_order_4", it)
                }
                4 -> {
                    Apollo.emit("refresh_lvyue_order_5", it)
                }
                5 -> {
                    Apollo.emit("refresh_lvyue_order_6", it)
                }
            }
        }
        search_view?.setEditHintText("搜索工单号/客户姓名/手机号/商品名")

    }
    override fun initOnclick() {
        // The filter dialog opens only after categories have loaded. On an empty list it shows a
        // message and starts another fetch, so the user has to tap again once that fetch succeeds.
        iv_menu.setOnClickListener {
            if (typeList1 != null && typeList1.size > 0) {
                showShuaiXuanDialog("")
            } else {
                showMsg("获取分类失败")
                getFenLei()
            }
        }
    }
    override fun getLayoutViewId(): Int {
        return R.layout.activity_lvyue_order
    }
    fun getFenLei() {
        // The category request is keyed by the current user's id and bound to this screen's
        // lifecycle through bindLife. A null data field leaves the previous typeList1 in place.
        sub(
            dataProvider.zhengqiApi.getCategoryListByUid(CommonlyUtils.getUserInfo(mContext).userId).bindLife(
                provider
            ),
            {
                lee("获取分类成功")
                val data = it.data
                if (data != null) {
                    typeList1 = data
                }
            }

        )
    }



    // Other components can switch the pager to page p by emitting "toLvyueOrderPage" with the page
    // index.
    @Receive("toLvyueOrderPage")
    fun toLvyueOrderPage(p:Int) {
        lee("收到toLvyueOrderPage $p ")
        view_pager.currentItem = p
    }


    override fun initData() {
        // The category fetch starts here, so the filter menu usually has data by the time the user
        // taps it.
        getFenLei()
        val mFragments = mutableListOf<Fragment>()
        mFragments.add(LvyueOrderFragment1.newInstance(0))
        mFragments.add(LvyueOrderFragment2.newInstance(1))
        mFragments.add(LvyueOrderFragment3.newInstance(2))
        mFragments.add(LvyueOrderFragment4.newInstance(3))
        mFragments.add(LvyueOrderFragment5.newInstance(5))

        // The adapter receives the titles and fragments as parallel lists, so the string array's
        // order has to match the fragment order above.
        val tabLayoutTitle = resources.getStringArray(R.array.lvyue_order_tab_title)
        val datas = arrayListOf<String>()
        datas.addAll(tabLayoutTitle)

        view_pager.adapter =
            CommonFragmentStateAdapter(
                supportFragmentManager,
                mFragments,
                datas
            )
        // A limit equal to the page count keeps all five fragments alive at once. Pages that are
        // not showing still exist and still receive the Apollo events.
        view_pager.offscreenPageLimit = mFragments.size
        sliding_tab_layout.setIndicatorMargin(0f, 0f, 0f, 0f)
        sliding_tab_layout.dividerPadding = 5f
        sliding_tab_layout.setViewPager(view_pager)
        // The listener is added after this call, so the initial page 0 triggers no "refresh" or
        // "check" event from here.
        view_pager.currentItem = 0
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page switch first emits "check_lvyue_order_label". It then refreshes the new
            // page with an empty string, so the page reloads without the search text.
            override fun onPageSelected(position: Int) {
                selectPosition = position
                Apollo.emit("check_lvyue_order_label", "")
                when (selectPosition) {
                    0 -> {
                        Apollo.emit("refresh_lvyue_order_1", "")
                    }
                    1 -> {
                        Apollo.emit("refresh_lvyue_order_2", "")
                    }
                    2 -> {
                        Apollo.emit("refresh_lvyue_order_3", "")
                    }
                    3 -> {
                        Apollo.emit("refresh_lvyue_order_4", "")
                    }
                    4 -> {
                        Apollo.emit("refresh_lvyue_order_5", "")
                    }
                    5 -> {
                        Apollo.emit("refresh_lvyue_order_6", "")
                    }
                }
            }

        })
    }

    // Selection state is stored on the CategoryList items themselves, in isSelect. Choices
    // therefore persist between dialog openings until reset or replaced by a new fetch.
    var typeList1: ArrayList<CategoryList> = ArrayList()
    // The dialog is built fresh on each call from the dialog_order_shuaixuan layout. It renders
    // typeList1 as chips in a FlowLayout.
    fun showShuaiXuanDialog(str: String) {
        val dialog = Dialog(this, R.style.my_dialog_style)
        val contentView = View.inflate(mContext, R.layout.dialog_order_shuaixuan, null)
        val btn_reset = contentView.findViewById<ShapeTextButton>(R.id.btn_reset)
        val btn_commit = contentView.findViewById<ShapeTextButton>(R.id.btn_commit)
        val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
        val fl_product_type =
            contentView.findViewById<FlowLayout>(R.id.flow_layout_order_manager)
        showFlowLayout(fl_product_type, typeList1)



        btn_reset.setOnClickListener {
            // Reset clears every flag and then redraws, because the chips show the old colours
            // until they are rebuilt.
            typeList1?.forEach {
                it.isSelect = false
            }
            showFlowLayout(
                contentView.findViewById<FlowLayout>(R.id.flow_layout_order_manager),
                typeList1
            )
        }
        btn_commit.setOnClickListener {
            // The loop keeps the id of the last selected item. Chip clicks allow only one
            // selection, so this is that item's id, or the empty string when nothing is selected.
            var fenleiid = ""
            typeList1?.forEach {
                if(it.isSelect) fenleiid = it.id
            }
            selectPosition = view_pager?.currentItem ?: 0
            // One general event carries the category id to every listener. Then one page-specific
            // event goes to the page that is showing, using the same index-to-suffix mapping as
            // the search.
            Apollo.emit("search_lv_order_manage_fenlei", fenleiid)
            when (selectPosition) {
                0 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_1", fenleiid)
                }
                1 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_2", fenleiid)
                }
                2 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_3", fenleiid)
                }
                3 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_4", fenleiid)
                }
                4 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_5", fenleiid)
                }
                5 -> {
                    Apollo.emit("fenlei_refresh_lvyue_order_6", fenleiid)
                }
            }
            dialog?.dismiss()
        }
        iv_close.setOnClickListener {
            dialog?.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(contentView)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.my_dialog_animation)
        // The later setLayout call replaces this height, so the dialog ends up full width and 675
        // pixels tall.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 675)
        dialog.show()
    }

    // The layout is rebuilt from scratch on every call, and each chip's colour comes from its
    // item's isSelect flag.
    fun showFlowLayout(
        flowLayout: FlowLayout,
        list: ArrayList<CategoryList>
    ) {
        flowLayout.removeAllViews()
        list.forEachIndexed { index, bean ->
            val toIndex = index
            val item = View.inflate(mContext, R.layout.item_shuaixuan_product_type, null)

            val btn_text = item.findViewById<ShapeTextButton>(R.id.btn_text)
            btn_text.text = bean.name
            if (bean.isSelect) {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn_text.stb_solidColor = ContextCompat.getColor(mContext, R.color.c_d71438)
            } else {
                btn_text.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                btn_text.stb_solidColor =
                    ContextCompat.getColor(mContext, R.color.color_f9f9f9)
            }
            // A tap makes the choice single-select. In a list of three, tapping index 1 leaves the
            // flags as false, true, false. The whole layout is then redrawn through a recursive
            // call. The handler reads typeList1 rather than list, and the two are the same object
            // for both callers in this class.
            btn_text.setOnClickListener {
                typeList1?.forEachIndexed { index, bean1 ->
                    if (index == toIndex) {
                        bean1.isSelect = true
                    } else {
                        bean1.isSelect = false
                    }
                }
                showFlowLayout(flowLayout, typeList1)
            }
            flowLayout.addView(item)
        }
    }



    // This receiver only logs the integer it is sent.
    @Receive("send_service_person")
    fun send_service_person(bean: Int) {
        lee("1111111  $bean")
    }

    // The "toAddValue" event closes this screen.
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }

}
