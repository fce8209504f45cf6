/*
 * Hosts three service-card list fragments in a swipeable tab pager under a shared search box. A
 * search goes to only one tab: the current pager index is stored in selectPosition and mapped to
 * one of three Apollo channels, search_water_card_manager_1 to _3, which the fragments listen on.
 * Switching tabs sends an empty string on the new tab's channel. Apollo events can also close the
 * screen or jump to a given tab. initView wires the search box and initData builds the pager; both
 * must find their views in activity_water_card_manage.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.CommonFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment1
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment2
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment3
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.jyqf.view.tablayout.SlidingTabLayout
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive

class WaterCardManageActivity : MTFBaseActivity() {
    companion object {
        fun go(mActivity: Activity) = mActivity.startActivity(Intent(mActivity, WaterCardManageActivity::class.java))
        /**
         * Overload for callers that hold only a Context, such as a service or a receiver.
         */
        fun go(mActivity: Context) = mActivity.startActivity(Intent(mActivity, WaterCardManageActivity::class.java))
        // Tab whose list receives the search events
        var selectPosition = 0
    }

    override fun initView() {
        setTitle("服务卡管理")
        findViewById<SearchView>(R.id.search_view).setEditHintText("搜索卡号/商品名/客户姓名/手机号")
        // The click lambda's argument is the typed query, which is forwarded unchanged on the
        // channel for the visible tab.
        findViewById<SearchView>(R.id.search_view).setButtonClick {
            // Falls back to tab 0 if the pager is missing from the layout, so the search still
            // goes to the first list.
            selectPosition = if (findViewById<ViewPager>(R.id.view_pager) == null) {
                0
            } else {
                findViewById<ViewPager>(R.id.view_pager).currentItem
            }
            // The index picks the channel: 0 sends on _1, 1 on _2 and 2 on _3. Any other index
            // sends nothing, so this must change whenever a fourth fragment is added.
            when (selectPosition) {
                0 -> {
                    Apollo.emit<String>("search_water_card_manager_1", it)
                }

                1 -> {
                    Apollo.emit<String>("search_water_card_manager_2", it)
                }

                2 -> {
                    Apollo.emit<String>("search_water_card_manager_3", it)
                }

            }
        }
    }

    /**
     * Builds the pages in a fixed order (index 0 to 2), each created with the argument 1, 2 or 3.
     * That order must match both the search channels and the titles in water_card_tab_title.
     */
    override fun initData() {
        val mFragments = mutableListOf<Fragment>()
        mFragments.add(WaterCardManageFragment1.newInstance(1))
        mFragments.add(WaterCardManageFragment2.newInstance(2))
        mFragments.add(WaterCardManageFragment3.newInstance(3))

        // Tab titles come from a string array resource and are copied into an ArrayList for the
        // adapter. The title at position i labels fragment i.
        val stringArray = resources.getStringArray(R.array.water_card_tab_title)

        val tabList = ArrayList<String>()

        for (string in stringArray) {
            tabList.add(string)
        }

        findViewById<ViewPager>(R.id.view_pager).adapter = CommonFragmentStateAdapter(supportFragmentManager, mFragments, tabList)
        // With the limit equal to the page count (3), the ViewPager keeps every page alive and
        // does not recreate a page when the user swipes away from it.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = mFragments.size
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setIndicatorMargin(0f, 0f, 0f, 0f)
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setDividerPadding(5f)
        // The tab strip is attached only after the adapter is set, so it can read the page count
        // and titles.
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0)

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // On each tab change the newly shown list gets an empty query. For example, moving to
            // index 1 sends "" on search_water_card_manager_2.
            override fun onPageSelected(position: Int) {
                selectPosition = position
                when (selectPosition) {
                    0 -> {
                        Apollo.emit<String>("search_water_card_manager_1", "")
                    }

                    1 -> {
                        Apollo.emit<String>("search_water_card_manager_2", "")
                    }

                    2 -> {
                        Apollo.emit<String>("search_water_card_manager_3", "")
                    }

                }

            }

        })
    }

    /**
     * Apollo event receivers. The two finish handlers close this screen when either event is sent
     * elsewhere.
     */
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }

    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

    /**
     * Jumps to the given tab index. When the index differs from the current one, the ViewPager
     * fires onPageSelected, which sends that tab's empty query.
     */
    @Receive("toWaterCardManagePage")
    fun toWaterCardManagePage(selectPage: Int) {
        findViewById<ViewPager>(R.id.view_pager).currentItem = selectPage
    }

    override fun getLayoutViewId() = R.layout.activity_water_card_manage
}
