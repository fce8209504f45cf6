/*
 * Feeds the home screen's fixed pages (index, service, mine) to its ViewPager.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class MainFragmentStateAdapter(
    manager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(manager) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
