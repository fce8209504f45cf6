/*
 * My service orders: two tabs of MyServiceOrderFragment (types 1 and 2) under a search box. A
 * search is posted as the Apollo event "search_my_service_order"; selectPosition tells the pages
 * which tab is shown.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.CommonFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.ui.fragment.MyServiceOrderFragment
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.jyqf.view.tablayout.SlidingTabLayout
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.lorsalix.apollo.core.Apollo

class MyServiceOrderActivity : MTFBaseActivity() {
    companion object {
        fun go(mActivity: Activity) = mActivity.startActivity(Intent(mActivity, MyServiceOrderActivity::class.java))

        // Tab whose list reacts to the search events
        var selectPosition = 0
    }

    override fun initView() {
        setTitle("我的服务单")
        findViewById<SearchView>(R.id.search_view).setButtonClick {
            selectPosition = findViewById<ViewPager>(R.id.view_pager).currentItem
            Apollo.emit<String>("search_my_service_order", it)
        }
    }

    override fun initData() {
        val fragments = mutableListOf<Fragment>(MyServiceOrderFragment.newInstance(1), MyServiceOrderFragment.newInstance(2))
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = CommonFragmentStateAdapter(supportFragmentManager, fragments, listOf("进行中", "已完成"))
        findViewById<SlidingTabLayout>(R.id.sliding_tab_layout).setViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectPosition = position
            }
        })
    }

    override fun getLayoutViewId(): Int = R.layout.activity_my_service_order
}
